/*
 * Shows a pull-to-refresh list of news headlines fetched through GoogleNewsRestClient, and hands a
 * tapped headline's URL to an ACTION_VIEW intent. Each load runs in three steps. getHeadlines
 * sends the request, the response handler starts ParseResponseTask, and the task's background step
 * fills mItems while its UI step copies mItems into the adapter and ends the list's loading state.
 * loadingType is the shared switch for a load: the footer's listener sets it to the "more" mode
 * before a refresh, each step reads it, and the end of a load sets it back to refresh. lastNewsId
 * carries the paging cursor from one parse to the next "more" request.
 */
package com.pelvetra.azkals.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvetra.azkals.AzkalsActivity;
import com.pelvetra.azkals.R;
import com.pelvetra.azkals.constants.AzkalsConstants;
import com.pelvetra.azkals.http.clients.GoogleNewsRestClient;
import com.pelvetra.azkals.models.GoogleNewsSearchResponse;
import com.pelvetra.azkals.models.NewsEntry;
import com.pelvetra.azkals.models.NewsFeed;
import com.pelvetra.azkals.utils.ImageLoader;
import com.pelvetra.azkals.utils.PullToRefreshListView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class HeadlinesFragment extends ListFragment implements AzkalsConstants {
	private AzkalsActivity activity;
	
	private View mRoot;
	private PullToRefreshListView pTRLV;
	private CustomAdapter mAdapter;
	private ImageLoader imageLoader;
	/**
	 * Master item list. The parse methods write it on a worker thread, and it is read on the UI
	 * thread when the adapter is refilled. Its size sets how many entries a refresh asks for.
	 */
	private ArrayList<TileItem> mItems = new ArrayList<HeadlinesFragment.TileItem>();

	private LayoutInflater mInflater;
	private Gson gson;

	/**
	 * Turns true once a load ends with any items and is never set back to false; it is passed to
	 * the list each time a load ends.
	 */
	private boolean shouldShowMore = false;
	private int loadingType = LOADING_TYPE_REFRESH;
	private int latestNewsId = -1;
	/**
	 * Paging cursor taken from the latest parsed feed and sent as the "before" parameter of the
	 * next more-news request; it stays -1 until a feed with entries arrives.
	 */
	private int lastNewsId = -1;
	/**
	 * Position handed to onRefreshComplete when a more-news load ends; parseMoreNews sets it.
	 */
	private int selectionOfList = 1;

	/**
	 * Parsing is handed to an AsyncTask so the JSON is decoded off the UI thread; failures are
	 * logged, end the load and leave the list unchanged.
	 */
	private AsyncHttpResponseHandler aHttpRH = new AsyncHttpResponseHandler() {
		@Override
		public void onStart() {
		}

		@Override
		public void onSuccess(String response) {
			Log.d("NEWS", response);
			if(response!=null){
				new ParseResponseTask(response).execute();
			}
		}

		@Override
		public void onFailure(Throwable e) {
			e.printStackTrace();
			// Nothing comes to parse, so the load ends here as a cancelled parse ends it.
			pTRLV.onLoadMoreComplete(shouldShowMore);
			if(loadingType == LOADING_TYPE_REFRESH){
				pTRLV.onRefreshComplete(1);
			} else if(loadingType == LOADING_TYPE_MORE){
				pTRLV.onRefreshComplete(selectionOfList);
			}
			loadingType = LOADING_TYPE_REFRESH;
		}

		@Override
		public void onFinish() {

		}
	};

	private OnClickListener moreListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Log.d("NEWS", "more news");
			// Must be set before the refresh starts, because getHeadlines and the parse both read
			// it to choose the paged request and the append path.
			loadingType = LOADING_TYPE_MORE;
			pTRLV.prepareForRefresh();
			pTRLV.onRefresh();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRoot = inflater.inflate(R.layout.pull_to_refresh_list, null);
		return mRoot;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With the instance retained, the adapter and mItems outlive a configuration change, so
		// the null check below builds them only on the first creation.
		setRetainInstance(true);

		activity = (AzkalsActivity) getActivity();
		mInflater = LayoutInflater.from(activity);
		imageLoader = activity.getMediaImageLoader();
		gson = activity.getGson();

		if (mAdapter == null) {
			mItems = new ArrayList<TileItem>();
			// The adapter shows a copy of mItems, which the parse fills in the background.
			mAdapter = new CustomAdapter(activity, R.layout.video_item, new ArrayList<TileItem>());
		}

		pTRLV = (PullToRefreshListView) getListView();
		pTRLV.setAdapter(mAdapter);
		// Both the pull gesture and the footer button lead here; loadingType tells getHeadlines
		// which kind of request to build.
		pTRLV.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				pTRLV.onClickedMore();
				getHeadlines();
			}
		});

		pTRLV.setFooterView(R.string.more_news, moreListener);
		// Starts the first load in refresh mode as soon as the list is ready.
		loadingType = LOADING_TYPE_REFRESH;
		pTRLV.prepareForRefresh();
		pTRLV.onRefresh();
	}

	/**
	 * Builds the request for the current loadingType and sends it; the reply arrives in aHttpRH. A
	 * refresh asks for as many entries as are already shown, so the list keeps its length: with 12
	 * items shown max is "12", and with none it stays at the default "5". A more-news request asks
	 * for 20 entries before lastNewsId.
	 */
	public void getHeadlines() {
		RequestParams params = new RequestParams();
		String max = "5";
		
		if (loadingType == LOADING_TYPE_REFRESH) { // 0 if first load or pull to refresh
			if(mItems.size()!=0){
				max = Integer.toString(mItems.size());
			}
			params.put(MAX_RESULTS_PARAM, max);
		} else if (loadingType == LOADING_TYPE_MORE) { // 1 if more news
			max = "20";
			params.put(MAX_RESULTS_PARAM, max);
			params.put(BEFORE_NEWS_PARAM, Integer.toString(lastNewsId));
		}
		
		Log.d("NEWS", params.toString());
		GoogleNewsRestClient.get(params, aHttpRH);
	}

	private class ParseResponseTask extends AsyncTask<Void, Void, Void> {
		private String response = null;
		
		public ParseResponseTask(String r){
			response = r;
		}
		
		@Override
		protected void onPreExecute() {
			
		}

		/**
		 * Runs on a worker thread. A JsonParseException is logged, and the UI step then shows
		 * whatever mItems already holds.
		 */
		@Override
		protected Void doInBackground(Void... arg0) {
			try{
				// The feed element of the decoded response holds the entries and the paging ids
				// the parse methods read.
				GoogleNewsSearchResponse sResponse = gson.fromJson(response, GoogleNewsSearchResponse.class);
				NewsFeed feed = sResponse.newsFeed;
				if(loadingType == LOADING_TYPE_REFRESH){
					parseLatestNews(feed);
				} else if(loadingType == LOADING_TYPE_MORE){
					parseMoreNews(feed);
				}
			} catch(JsonParseException e){
				e.printStackTrace();
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Void arg0) {
			// Notify the loading more operation has finished: the adapter takes the items here,
			// on the UI thread
			mAdapter.clear();
			mAdapter.addAll(mItems);
			if (mItems.size() != 0){
				shouldShowMore = true;
			}
			pTRLV.onLoadMoreComplete(shouldShowMore);
			if(loadingType == LOADING_TYPE_REFRESH){
				// position in list to snap to
				pTRLV.onRefreshComplete(1);
			} else if(loadingType == LOADING_TYPE_MORE){
				pTRLV.onRefreshComplete(selectionOfList);
			}
			// Reset so the next pull-to-refresh, which never sets loadingType itself, is treated
			// as a refresh.
			loadingType = LOADING_TYPE_REFRESH;
		}
		
		@Override
		protected void onCancelled() {
			if (mItems.size() != 0){
				shouldShowMore = true;
			}
			pTRLV.onLoadMoreComplete(shouldShowMore);
			pTRLV.onRefreshComplete(loadingType);
			if(loadingType == LOADING_TYPE_REFRESH){
				pTRLV.onRefreshComplete(1);
			} else if(loadingType == LOADING_TYPE_MORE){
				pTRLV.onRefreshComplete(selectionOfList);
			}
			loadingType = LOADING_TYPE_REFRESH;
		}
	}
	/**
	 * Replaces items in place from the top and appends any extra entries, so refreshed rows keep
	 * their positions. With 5 items held and 7 entries returned, indices 0 to 4 are overwritten
	 * and two are added; with 3 entries returned, indices 3 and 4 keep their earlier items. A feed
	 * without entries changes nothing, not even the paging ids.
	 */
	private void parseLatestNews(NewsFeed feed){
		if(feed.newsEntry!=null){
			lastNewsId = feed.lastNewsId;
			latestNewsId = feed.latestNewsId;
			
			int previousNumberOfItems = mItems.size();
			
			TileItem ti;
			int i = 0; // counter
			try{
				for (NewsEntry entry : feed.newsEntry) {
					String id = entry.newsId;
					String title = entry.title;
					String news = entry.newsUrl;
					String tb = entry.tbUrl;
					String preview = entry.contentPreview;
					String publisher = entry.publisher;
					String date = entry.publishedDate;
					
					ti = new TileItem(id, title, news, tb, preview, publisher, date);
					if (i < previousNumberOfItems) {
						mItems.set(i, ti);
					} else {
						mItems.add(ti);
					}
					
					i++;
				}
			} catch(IllegalStateException e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Appends the page to the end of mItems. selectionOfList becomes one past the old count, so
	 * with 5 items held it is 6; when the feed has no entries it becomes the current count, here
	 * 5.
	 */
	private void parseMoreNews(NewsFeed feed){
		if(feed.newsEntry!=null){
			selectionOfList = mItems.size()+1;
			TileItem ti;
			
			lastNewsId = feed.lastNewsId;
			
			for (NewsEntry entry : feed.newsEntry) {
				String id = entry.newsId;
				String title = entry.title;
				String news = entry.newsUrl;
				String tb = entry.tbUrl;
				String preview = entry.contentPreview;
				String publisher = entry.publisher;
				String date = entry.publishedDate;
				
				ti = new TileItem(id, title, news, tb, preview, publisher, date);
				
				mItems.add(ti);
			}
		} else {
			selectionOfList = mItems.size();
		}
	}
	
	/**
	 * Binds each TileItem to a recycled news_item row; the Wrapper stored in the row's tag caches
	 * the row's child views.
	 */
	private class CustomAdapter extends ArrayAdapter<TileItem> {
		public CustomAdapter(Context context, int resource, ArrayList<TileItem> objects) {
			super(context, resource, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			Wrapper wrapper;
			final TileItem tileItem = getItem(position);

			if (view == null) {
				view = mInflater.inflate(R.layout.news_item, null);
				wrapper = new Wrapper(view);
				view.setTag(wrapper);
			} else {
				wrapper = (Wrapper) view.getTag();
			}

			wrapper.getTitleTextView().setText(tileItem.getTitle());
			// Set on every bind, because a recycled row must open the URL of the item it now
			// shows, not the one it was created for.
			wrapper.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent playIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(tileItem.getNewsUrl()));
					startActivity(playIntent);
				}
				
			});
			
			String tbUrl = tileItem.getTbUrl();
			// An empty thumbnail URL gets the bundled placeholder; otherwise ImageLoader fetches
			// the image. In both branches the image view's tag is set to the id or URL of the item
			// the row now shows.
			if(tbUrl.equalsIgnoreCase("")){
				wrapper.getImageView().setTag(tileItem.getId());
				wrapper.getImageView().setImageResource(R.drawable.ic_image_thumbnail);
			} else{
				wrapper.getImageView().setTag(tbUrl);
				imageLoader.DisplayImage(tbUrl, activity, wrapper.getImageView());
			}
			
			wrapper.getSourceTextView().setText(tileItem.getPublisher());
			wrapper.getPreviewTextView().setText(tileItem.getPreview());
			return view;
		}
	}

	/**
	 * Holds one row's child views, looking each up by id on first use and reusing it on later
	 * binds of the same row.
	 */
	private class Wrapper {
		private final View wrapperRoot;

		private ImageView imageV = null;
		private TextView titleText = null;
		private TextView sourceText = null;
		private TextView dateText = null;
		private TextView previewText = null;

		public Wrapper(View root) {
			wrapperRoot = root;
		}

		public ImageView getImageView() {
			if (imageV == null) {
				imageV = (ImageView) wrapperRoot.findViewById(R.id.news_image);
			}
			return imageV;
		}

		public TextView getTitleTextView() {
			if (titleText == null) {
				titleText = (TextView) wrapperRoot.findViewById(R.id.news_title);
			}
			return titleText;
		}

		public TextView getSourceTextView() {
			if (sourceText == null) {
				sourceText = (TextView) wrapperRoot.findViewById(R.id.news_source);
			}
			return sourceText;
		}
		
		public TextView getDateTextView(){
			if(dateText==null){
				dateText = (TextView) wrapperRoot.findViewById(R.id.news_date);
			}
			return dateText;
		}
		
		public TextView getPreviewTextView() {
			if (previewText == null) {
				previewText = (TextView) wrapperRoot.findViewById(R.id.news_preview);
			}
			return previewText;
		}
		
		public void setOnClickListener(View.OnClickListener l) {
			wrapperRoot.setOnClickListener(l);
		}
	}

	/**
	 * Value holder for one news entry, built from a NewsEntry by the parse methods.
	 */
	private class TileItem {
		protected String mId;
		protected String mTitle;
		protected String mNewsUrl;
		protected String mTbUrl;
		protected String mPreview;
		protected String mPublisher;
		protected String mDate;
		
		TileItem(String id, String title, String news, String tb, String preview, String publisher, String date) {
			mId = id;
			mTitle = title;
			mNewsUrl = news;
			mTbUrl = tb;
			mPreview = preview;
			mPublisher = publisher;
			mDate = date;
		}
		
		public String getId() {
			return mId;
		}
		
		public String getTitle() {
			return mTitle;
		}

		public String getNewsUrl(){
			return mNewsUrl;
		}
		public String getTbUrl() {
			return mTbUrl;
		}
		
		public String getPreview(){
			return mPreview;
		}
		
		public String getPublisher(){
			return mPublisher;
		}
		
		public String getDate(){
			return mDate;
		}
	}
}
