/*
 * Loads video entries in pages from YouTubeRestClient and parses each JSON reply with Gson on a
 * background task into the accumulated list mItems. The entries are shown in a pull-to-refresh
 * list whose rows open the video through an ACTION_VIEW intent. onActivityCreated and the footer's
 * "more" click set loadingType and ask the list to refresh. The list's refresh listener calls
 * getVideos, and its response handler starts ParseResponseTask. The task and the failure path
 * finish the list's loading state and put loadingType back to refresh, while latestVideoId and
 * lastVideoId carry the paging bounds from one request to the next.
 */
package com.pelvetra.azkals.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvetra.azkals.AzkalsActivity;
import com.pelvetra.azkals.R;
import com.pelvetra.azkals.constants.AzkalsConstants;
import com.pelvetra.azkals.http.clients.YouTubeRestClient;
import com.pelvetra.azkals.models.VideosEntry;
import com.pelvetra.azkals.models.VideosFeed;
import com.pelvetra.azkals.models.YouTubeSearchResponse;
import com.pelvetra.azkals.utils.ImageLoader;
import com.pelvetra.azkals.utils.PullToRefreshListView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class VideosFragment extends ListFragment implements AzkalsConstants {

	private AzkalsActivity activity;
    private View mRoot;
    
    private PullToRefreshListView pTRLV;
    
    /**
     * Holds every entry parsed so far; the adapter has its own list and is refilled from this one
     * after each parse, so background writes here don't touch what the view is reading.
     */
    private ArrayList<TileItem> mItems;
    private CustomAdapter mAdapter;
    private ImageLoader imageLoader;
    
    private LayoutInflater mInflater;
    
    /**
     * Class and package of the first resolving activity whose name contains "youtube", cached by
     * getYouTubeIntent so the package manager is queried only until a match is found.
     */
    private String youtubePackage = null;
    private String youtubeName = null;

    private Gson gson;
    
    /**
     * Turns true once any item has been loaded and nothing here sets it back to false, so the
     * footer keeps being offered from then on.
     */
    private boolean shouldShowMore = false;
	
	/**
	 * Chooses both the request parameters in getVideos and which parse method runs; every
	 * completion path resets it to refresh, so a "more" setting lasts for one load only.
	 */
	private int loadingType = LOADING_TYPE_REFRESH;
	/**
	 * -1 means no feed has been parsed yet; latestVideoId becomes the AFTER bound of refresh
	 * requests and lastVideoId the BEFORE bound of "more" requests.
	 */
	private int latestVideoId = -1;
	private int lastVideoId = -1;
	private boolean isFirstLoad = true;
	
	/**
	 * List position to select after a "more" load, set by parseMoreVideos before it appends.
	 */
	private int selectionOfList = 1;
	
	/**
	 * On the first-visible broadcast, moves the list to position 1, the same position a finished
	 * refresh selects.
	 */
	private BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(VIDEOS_FIRST_TIME_VISIBLE_INTENT)) {
            	pTRLV.setSelection(1);
            }
        }
    };
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.pull_to_refresh_list, null);
        return mRoot;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
        activity = (AzkalsActivity) getActivity();
        mInflater = LayoutInflater.from(activity);
        imageLoader = activity.getMediaImageLoader();
        gson = activity.getGson();
        
        IntentFilter intentFilter = new IntentFilter(VIDEOS_FIRST_TIME_VISIBLE_INTENT);
        // Registered against the activity here and removed in onDetach, so the receiver lives as
        // long as this fragment is attached to that activity.
        activity.registerReceiver(br, intentFilter);
        
        // setRetainInstance(true) keeps fields when the activity is recreated, so this check
        // reuses an existing adapter and items instead of starting empty.
        if (mAdapter == null) {
            mItems = new ArrayList<TileItem>();
            mAdapter = new CustomAdapter(activity, R.layout.video_item, new ArrayList<TileItem>());
        }
        
        pTRLV = (PullToRefreshListView) getListView();

        pTRLV.setAdapter(mAdapter);
        
        pTRLV.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
            	pTRLV.onClickedMore();
            	getVideos();
            }
        });
        
        pTRLV.setFooterView(R.string.more_videos, moreListener);

        // The initial load runs as a refresh; with latestVideoId still -1 its request carries no
        // AFTER bound.
        loadingType = LOADING_TYPE_REFRESH;
		pTRLV.prepareForRefresh();
		pTRLV.onRefresh();
    }
    
    @Override
    public void onDetach() {
    	activity.unregisterReceiver(br);
    	super.onDetach();
    }
    
    public void getVideos(){
    	RequestParams params = new RequestParams();	
    	String max = "5";
    	
    	// The first call of either kind asks for 5 results and clears isFirstLoad; every later
    	// call asks for 20.
    	if(!isFirstLoad)
    		max = "20";
    	else
    		isFirstLoad = false;
    	
    	// Example: the first refresh sends max 5 only; a later refresh after latestVideoId 42
    	// sends max 20 and AFTER 42; a "more" load after lastVideoId 30 sends max 20 and BEFORE
    	// 30.
    	if(loadingType == LOADING_TYPE_REFRESH){
    		params.put(MAX_RESULTS_PARAM, max);
    		
    		if(latestVideoId != -1)
        		params.put(AFTER_VIDEO_PARAM, Integer.toString(latestVideoId));
    	}else if(loadingType == LOADING_TYPE_MORE){
    		params.put(MAX_RESULTS_PARAM, max);
    		params.put(BEFORE_VIDEO_PARAM, Integer.toString(lastVideoId));
    	}
    	Log.d("YOUTUBE", params.toString());
    
    	YouTubeRestClient.get(params, aHttpRH);
    }
    
    /**
     * Switches the next load to "more" and then starts it through the same list refresh a pull
     * uses.
     */
    private View.OnClickListener moreListener = new View.OnClickListener() {
	 	   public void onClick(View v) {
	 		  Log.d("YOUTUBE", "more videos");
	    	  loadingType = LOADING_TYPE_MORE;
	    	  pTRLV.prepareForRefresh();
	    	  pTRLV.onRefresh();
	       }
	   };
    
	   private AsyncHttpResponseHandler aHttpRH = new AsyncHttpResponseHandler() {
	    	
	    	@Override
	    	public void onStart() {
	    	
	    	}
	    	
	    	@Override
	        public void onSuccess(String response) {
	        	Log.d("YOUTUBE", response);
	        	// A null body starts no parse.
	        	if(response != null)
	        		new ParseResponseTask(response).execute();
	        	
	        }
	    	
	    	@Override
			public void onFailure(Throwable e) {
				e.printStackTrace();
				// Nothing comes to parse, so the load ends here as a cancelled parse ends it.
				pTRLV.onLoadMoreComplete(shouldShowMore);
				if(loadingType == LOADING_TYPE_REFRESH)
					pTRLV.onRefreshComplete(1);
				else if(loadingType == LOADING_TYPE_MORE)
					pTRLV.onRefreshComplete(selectionOfList);
				loadingType = LOADING_TYPE_REFRESH;
			}
	    	
	    	@Override
	    	public void onFinish() {
	    		
			}
	    	
    	};
    
	private class ParseResponseTask extends AsyncTask<Void, Void, Void>{

		private String response = null;
		
		public ParseResponseTask(String response){
			this.response = response;
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			try {
	        	// Runs off the UI thread: parseLatestVideos and parseMoreVideos add to mItems, and
	        	// the adapter takes a copy of it only in onPostExecute, on the UI thread.
	        	YouTubeSearchResponse sResponse = gson.fromJson(response, YouTubeSearchResponse.class);
	        	VideosFeed feed = sResponse.videosFeed;
	        	
	        	if(loadingType == LOADING_TYPE_REFRESH){
	        		parseLatestVideos(feed);
	        	}else if(loadingType == LOADING_TYPE_MORE){
	        		parseMoreVideos(feed);
	        	}
	        	
	        } catch (JsonParseException e) {
	            // A reply Gson can't parse is only logged; mItems stays as it was and
	            // onPostExecute still rebuilds the adapter from it.
	            e.printStackTrace();
	        }
			return null;
		}
		
		@Override
        protected void onPostExecute(Void result) {
			// Replaces the adapter's contents with all of mItems, here on the UI thread after
			// parsing has finished.
			mAdapter.clear();
			mAdapter.addAll(mItems);
        	
        	if(mItems.size() != 0){
        		shouldShowMore = true;
        	}	
        	
        	pTRLV.onLoadMoreComplete(shouldShowMore);
        	
        	// After a refresh the list ends on position 1; after "more" it ends at
        	// selectionOfList, next to the first newly appended row.
        	if(loadingType == LOADING_TYPE_REFRESH)
        		pTRLV.onRefreshComplete(1);
        	else if(loadingType == LOADING_TYPE_MORE)
        		pTRLV.onRefreshComplete(selectionOfList);
        	
        	loadingType = LOADING_TYPE_REFRESH;
			
		}
		
		@Override
	    protected void onCancelled() {
			// Same completion as onPostExecute but without refilling the adapter, so entries
			// already parsed into mItems appear only after the next completed load.
			if(mItems.size() != 0){
        		shouldShowMore = true;
        	}	
        	
        	pTRLV.onLoadMoreComplete(shouldShowMore);
        	
        	if(loadingType == LOADING_TYPE_REFRESH)
        		pTRLV.onRefreshComplete(1);
        	else if(loadingType == LOADING_TYPE_MORE)
        		pTRLV.onRefreshComplete(selectionOfList);
        	
        	loadingType = LOADING_TYPE_REFRESH;
	    	
	    }
		
	}
	
	private void parseMoreVideos(VideosFeed feed){
		if(feed.videosEntry != null){

			// Records the position just past the current items before appending, e.g. 5 items give
			// 6; a feed without entries gives the current size, 5.
			selectionOfList = mItems.size()+1;
			// The feed's lastVideoId becomes the BEFORE bound of the next "more" request.
			lastVideoId = feed.lastVideoId;
			
			for (VideosEntry entry : feed.videosEntry){
				String title = entry.title;
            	String video = entry.videoUrl;
            	String image = entry.tbUrl;
            	String date = entry.publishedDate;
            	String author = entry.author;
            	int views = entry.viewCount;

            	TileItem ti = new TileItem(title, video, image, date, author, views);
            	mItems.add(ti);
			}
		} else{
			
			selectionOfList = mItems.size();
			
		}
	}
	
	private void parseLatestVideos(VideosFeed feed){
		// A feed with no entries leaves both items and bounds unchanged.
		if(feed.videosEntry != null){
			
        	// After the first load, new entries go to the top in feed order: entry i is inserted
        	// at index i, so [A,B] with feed [X,Y] becomes [X,Y,A,B]; lastVideoId is kept so
        	// "more" still continues from the bottom.
        	if(latestVideoId != -1){
        		latestVideoId = feed.latestVideoId;
        		for(int i = 0; i < feed.videosEntry.size(); i++){
        			VideosEntry entry = feed.videosEntry.get(i);
        			String title = entry.title;
                	String video = entry.videoUrl;
                	String image = entry.tbUrl;
                	String date = entry.publishedDate;
                	String author = entry.author;
                	int views = entry.viewCount;

                	TileItem ti = new TileItem(title, video, image, date, author, views);
                	mItems.add(i, ti);
        		}
        	}else{
        		// First load: both bounds come from this feed and entries are appended to the
        		// empty list.
        		lastVideoId = feed.lastVideoId;
        		latestVideoId = feed.latestVideoId;
        		for(VideosEntry entry: feed.videosEntry){
        			String title = entry.title;
                	String video = entry.videoUrl;
                	String image = entry.tbUrl;
                	String date = entry.publishedDate;
                	String author = entry.author;
                	int views = entry.viewCount;

                	TileItem ti = new TileItem(title, video, image, date, author, views);
                	mItems.add(ti);
        		}
        	}
        } 
	}
	
    /**
     * One row's data, copied field by field from a VideosEntry by the parse methods.
     */
    private class TileItem {
        
        protected String mTitle;
        protected String mVideoUrl;
        protected String mImageUrl;
        protected String mAuthor;
        protected String mDate;
        protected int mViews;
        
        TileItem(String title, String video, String image, String date, String author, int views) {
            mTitle = title;
            mVideoUrl = video;
            mImageUrl = image;
            mAuthor = author;
            mDate = date;
            mViews = views;
        }
        
        public String getTitle() {
            return mTitle;
        }
        
        public String getVideoUrl() {
            return mVideoUrl;
        }
        
        public String getImageUrl() {
            return mImageUrl;
        }
        
        public String getDate() {
            return mDate;
        }
        
        public String getAuthor() {
            return mAuthor;
        }
        
        /**
         * Counts below 2 take the singular: 0 gives "0 view", 1 gives "1 view", 2 gives "2 views".
         */
        public String getViews() {        	
        	return (mViews < 2) ? Integer.toString(mViews)+" view" : Integer.toString(mViews)+" views";
        }

    }
    
    /**
     * Stored as the row view's tag so a recycled row looks up each child view at most once.
     */
    private class Wrapper {
        private final View wrapperRoot;
        private ImageView imageV = null;
        private TextView titleText = null;
        private TextView authorText = null;
        private TextView viewsText = null;
        
        public Wrapper(View root) {
            wrapperRoot = root;
        }
        
        public ImageView getImageView() {
            if (imageV == null)
                imageV = (ImageView) wrapperRoot.findViewById(R.id.video_image);
            return imageV;
        }
        
        public TextView getTitleTextView() {
            if (titleText == null)
                titleText = (TextView) wrapperRoot.findViewById(R.id.video_title);
            return titleText;
        }
        
        public TextView getAuthorTextView() {
            if (authorText == null)
                authorText = (TextView) wrapperRoot.findViewById(R.id.video_username);
            return authorText;
        }
        
        public TextView getViewsTextView() {
            if (viewsText == null)
                viewsText = (TextView) wrapperRoot.findViewById(R.id.video_views_count);
            return viewsText;
        }
        
        public void setOnClickListener(View.OnClickListener l) {
            wrapperRoot.setOnClickListener(l);
        }
    }
    
    private class CustomAdapter extends ArrayAdapter<TileItem> {

        public CustomAdapter(Context context, int resource, ArrayList<TileItem> objects) {
            super(context, resource, objects);            
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Wrapper wrapper;
            View v = convertView;
            final TileItem tileItem = getItem(position);
            
            // Inflates only when there is no recycled row; otherwise the wrapper saved in the tag
            // is reused.
            if (v == null) {
                v = mInflater.inflate(R.layout.video_item, null);
                wrapper = new Wrapper(v);
                v.setTag(wrapper);
            } else {
                wrapper = (Wrapper) v.getTag();
            }
            
            wrapper.getTitleTextView().setText(tileItem.getTitle());
            wrapper.getImageView().setTag(tileItem.getImageUrl());
            // The click listener is set on every bind so a recycled row opens its current item's
            // video, not the one it showed before.
            wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent playIntent = getYouTubeIntent(activity, tileItem.getVideoUrl());
                    startActivity(playIntent);
                }
            });
            imageLoader.DisplayImage(tileItem.getImageUrl(), activity, wrapper.getImageView());
            // The author is shown with a "by " prefix and the view count as built by getViews.
            wrapper.getAuthorTextView().setText("by "+tileItem.getAuthor());
            wrapper.getViewsTextView().setText(tileItem.getViews());
            return v;
        }
    }
    
    /**
     * Builds an ACTION_VIEW intent for the URL and pins the cached class if there is one.
     * Otherwise it asks the package manager which activities resolve the intent and pins the first
     * whose class name contains "youtube", caching it. With no match the intent stays implicit and
     * the system chooses the handler.
     */
    public Intent getYouTubeIntent(Context context, String url) {
        Intent vIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        
        if (youtubePackage != null && youtubeName != null) {
            vIntent.setClassName(youtubePackage, youtubeName);
        } else if (youtubePackage == null || youtubeName == null) {
            // check to see if youtube app is installed
            List<ResolveInfo> acts = context.getPackageManager().queryIntentActivities(vIntent, 0);
            
            for (int i = 0; i < acts.size(); i++) {
                ResolveInfo ri = acts.get(i);
                
                if (ri.activityInfo.name.contains("youtube")) {
                    youtubePackage = ri.activityInfo.packageName;
                    youtubeName = ri.activityInfo.name;
                    vIntent.setClassName(youtubePackage, youtubeName);
                    break;
                }
            }
        }
        
        return vIntent;
    }
}
