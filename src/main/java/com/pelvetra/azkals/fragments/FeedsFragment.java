/*
 * Shows the results of a Twitter search in a pull-to-refresh list, newest first, with a footer
 * button for older entries. The refresh listener runs GetFeedsTask, which in the background calls
 * getLatestFeeds or getMoreFeeds according to loadingType. Those methods query the shared twitter
 * client, add RowTweet rows to mTweets and move the sinceId and maxId bounds. Back on the UI
 * thread the task copies mTweets into CustomAdapter and sets the list position. CustomAdapter
 * fills recycled rows through Wrapper, and the receiver registered in onActivityCreated is removed
 * in onDetach.
 */
package com.pelvetra.azkals.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import com.pelvetra.azkals.utils.ImageLoader;
import com.pelvetra.azkals.utils.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import twitter4j.Query;
import twitter4j.QueryResult;
import twitter4j.Tweet;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;

public class FeedsFragment extends ListFragment implements AzkalsConstants
{
	private View mRoot;
	private LayoutInflater mInflater;
	private AzkalsActivity activity;
	private ImageLoader imageLoader;
	private PullToRefreshListView pTRLV;
	
	private Twitter twitter;
	private CustomAdapter mAdapter;
	private ArrayList<RowTweet> mTweets;
	/**
	 * Id of the newest loaded tweet; 0 means nothing has loaded yet, and getLatestFeeds then does
	 * a first full load instead of a newer-only query.
	 */
	private long sinceId;
	/**
	 * One below the id of the oldest loaded tweet, used as the upper bound for the next page of
	 * older tweets.
	 */
	private long maxId;
	@SuppressWarnings("unused")
	private boolean toasted = false;
	private boolean shouldShowMore = false;
	// 0 is latest, 1 is more
	private int loadingType = LOADING_TYPE_REFRESH;
	/**
	 * List position to select after a "more" load; it counts the pull-to-refresh header, so it is
	 * one past the matching mTweets index.
	 */
	private int selectionOfList = 1;
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mRoot = inflater.inflate(R.layout.pull_to_refresh_list, null);
		return mRoot;
	}
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        
		// Because the instance is retained, fields such as mAdapter and mTweets can already be set
		// when this runs again, so the null check below keeps the loaded tweets instead of
		// starting over.
		setRetainInstance(true);
        
        activity = (AzkalsActivity)getActivity();
        mInflater = LayoutInflater.from(activity);
        imageLoader = activity.getFeedsImageLoader();
        twitter = new TwitterFactory().getInstance();
        // listen for the feeds list becoming visible for the first time
        IntentFilter intentFilter = new IntentFilter(FEEDS_FIRST_TIME_VISIBLE_INTENT);
        activity.registerReceiver(br, intentFilter);
        
        if (mAdapter == null)
        {
            mTweets = new ArrayList<RowTweet>();
            // The adapter shows a copy of mTweets, which GetFeedsTask fills in the background.
            mAdapter = new CustomAdapter(activity, R.layout.feeds_item, new ArrayList<RowTweet>());
        }
        pTRLV = (PullToRefreshListView) getListView();
        pTRLV.setAdapter(mAdapter);
        pTRLV.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener()
        {
            public void onRefresh()
            {
                pTRLV.onClickedMore();
                GetFeedsTask getDataTask = new GetFeedsTask();
                getDataTask.execute();
            }
        });
        pTRLV.setFooterView(R.string.more_feeds, moreListener);
		// GetFeedsTask reads loadingType in doInBackground, so it must be set before the refresh
		// starts; here it makes the first load fetch the latest tweets.
		loadingType = LOADING_TYPE_REFRESH;
        pTRLV.prepareForRefresh();
        pTRLV.onRefresh();
    }
	
	@Override
	public void onDetach()
	{
		// Pairs with registerReceiver in onActivityCreated. The receiver touches pTRLV, so it must
		// not outlive the fragment's time in this activity.
		activity.unregisterReceiver(br);
		super.onDetach();
	}

	public void getLatestFeeds()
	{
		try
		{
			Query query = new Query(AZKALS_TWITTER_ACCOUNTS);
        	// The refresh query takes 5 results, while getMoreFeeds pages through 20 at a time.
        	query.setRpp(5);
        	if (sinceId != 0) query.setSinceId(sinceId);
			
			QueryResult result = twitter.search(query);
			List<Tweet> tweets = result.getTweets();
			
			// An empty result leaves mTweets, sinceId and maxId as they were.
			if (tweets.size() != 0)
			{
				// The first result is taken as the newest, so its id becomes the next sinceId.
				long newSINCEID = tweets.get(0).getId();
				long newMAXID = 0;
				
				if (sinceId != 0)
				{
					// since sinceId was used, we're loading the newer tweets
					// and inserting them at the top; maxId stays unchanged
					sinceId = newSINCEID;
					for (int i = 0; i < tweets.size(); i++)
					{
						Tweet t = tweets.get(i);
						Date ds = t.getCreatedAt();
						String dsString = ds.toString();
						newMAXID = t.getId();
						Log.d("TWITTER", dsString + " - @" + t.getFromUser() + " - " + t.getText() + " - " + t.getProfileImageUrl());
						RowTweet rt = new RowTweet(t.getFromUser(), t.getText(), t.getProfileImageUrl(), ds);
						// Inserting at index i keeps the new batch in order above the old rows:
						// with [C, B] loaded and [E, D] returned, the list becomes [E, D, C, B].
						mTweets.add(i, rt);
					}
				}
				else
				{
			        // no sinceId previously, This is only first time pull to refresh runs
			        sinceId = newSINCEID;
					for (Tweet t : tweets)
					{
						Date ds = t.getCreatedAt();
						String dsString = ds.toString();
						newMAXID = t.getId();
						Log.d("TWITTER", dsString + " - @" + t.getFromUser() + " - " + t.getText() + " - " + t.getProfileImageUrl());
						RowTweet rt = new RowTweet(t.getFromUser(), t.getText(), t.getProfileImageUrl(), ds);
						mTweets.add(rt);
					}
					// For example, if the oldest tweet in the first load has id 1000, maxId
					// becomes 999, so the next "more" page begins below that tweet rather than
					// repeating it.
					maxId = newMAXID - 1;
				}
				Log.d("TWITTER", "sinceId - " + sinceId + " untilId - " + maxId);
			}
		}
		catch (TwitterException te)
		{
			// The failure is only logged; onPostExecute still runs and shows the list as it was.
			te.printStackTrace();
			Log.d("TWITTER", "Failed to search tweets: " + te.getMessage());
		}
	}
	
	public void getMoreFeeds()
	{
		try
		{
			Query query = new Query(AZKALS_TWITTER_ACCOUNTS);
        	query.setRpp(20);
			query.setMaxId(maxId);
			
			QueryResult result = twitter.search(query);
			List<Tweet> tweets = result.getTweets();
			
			if (tweets.size() != 0)
			{
				// Points at the first row this page will add: with 5 tweets loaded, the selection
				// is 6, counting the header.
				selectionOfList = mTweets.size() + 1;
				long newMAXID = 0;
				Log.d("TWITTER", "untilId - " + maxId);
				for (Tweet t : tweets)
				{
					Date ds = t.getCreatedAt();
					String dsString = ds.toString();
					newMAXID = t.getId();
					Log.d("TWITTER", dsString + " - @" + t.getFromUser() + " - " + t.getText() + " - " + t.getProfileImageUrl());
					RowTweet rt = new RowTweet(t.getFromUser(), t.getText(), t.getProfileImageUrl(), ds);
					mTweets.add(rt);
				}
				// The last tweet in the page is the oldest, so the bound moves just below it for
				// the following page.
				maxId = newMAXID - 1;
			}
			else
			{
				// no more tweets, keep the selection at the end of the list
				selectionOfList = mTweets.size();
			}
		}
		catch (TwitterException te)
		{
			te.printStackTrace();
			Log.d("TWITTER", "Failed to search tweets: " + te.getMessage());
		}
	}

	private View.OnClickListener moreListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			Log.d("TWITTER", "more tweets");
			// Switches the task to older tweets before starting a refresh; onPostExecute sets the
			// type back to refresh afterwards.
			loadingType = LOADING_TYPE_MORE;
			pTRLV.prepareForRefresh();
			pTRLV.onRefresh();
		}
    };
	
	private class CustomAdapter extends ArrayAdapter<RowTweet>
	{
		public CustomAdapter(Context context, int resource, ArrayList<RowTweet> objects)
		{
			super(context, resource, objects);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Reuses a recycled row when the list offers one, so the layout is inflated and its
			// Wrapper created only for new rows.
			View view = convertView;
			Wrapper wrapper;
			RowTweet rowTweet = getItem(position);
			
			if(view == null)
			{
				view = mInflater.inflate(R.layout.feeds_item, null);
				wrapper = new Wrapper(view);
				view.setTag(wrapper);
			}
			else
			{
				wrapper = (Wrapper) view.getTag();
			}
			
			wrapper.setBackgroundColor(position);
			
			wrapper.getTitleTextView().setText(rowTweet.getTitle());
			wrapper.getDateTextView().setText(rowTweet.getDate());
			wrapper.getMessageTextView().setText(rowTweet.getMessage());
			// Tags the ImageView with its current URL so a recycled row records which tweet's
			// picture it now belongs to.
			wrapper.getImageView().setTag(rowTweet.getImageUrl());
			// imageLoader for images downloading and caching
			imageLoader.DisplayImage(rowTweet.getImageUrl(), activity, wrapper.getImageView());

			return view;
		}
	}
	
	private class Wrapper
	{
		/**
		 * Row view whose children are looked up once, on first use, and then kept in the fields
		 * below.
		 */
		private final View wrapperRoot;
		private ImageView imageV = null;
		private TextView titleText = null;
		private TextView dateText = null;
		private TextView messageText = null;
		
		public Wrapper(View root)
		{
			wrapperRoot = root;
		}
		
		public ImageView getImageView()
		{
			if(imageV == null)
				imageV = (ImageView)wrapperRoot.findViewById(R.id.feed_image);

			return imageV;
		}

		public TextView getTitleTextView()
		{
			if(titleText == null)
				titleText = (TextView)wrapperRoot.findViewById(R.id.feed_title);
			
			return titleText;
		}

		public TextView getDateTextView()
		{
			if(dateText == null)
				dateText = (TextView)wrapperRoot.findViewById(R.id.feed_date);
			
			return dateText;
		}

		public TextView getMessageTextView()
		{
			if(messageText == null)
				messageText = (TextView)wrapperRoot.findViewById(R.id.feed_message);
			
			return messageText;
		}
		
		public void setBackgroundColor(int position)
		{
			// Alternates row colours by position: even rows are white and odd rows light grey.
			if(position % 2 == 0)
				wrapperRoot.setBackgroundColor(Color.WHITE);
			else
				wrapperRoot.setBackgroundColor(Color.parseColor("#EDEDED"));
		}
	}
	
    private class GetFeedsTask extends AsyncTask<Void, Void, Void>
	{	
    	@Override
		protected Void doInBackground(Void... params)
		{
			// Runs off the UI thread and changes mTweets, which is why the adapter keeps its own
			// list and is only refilled in onPostExecute.
			if (loadingType == LOADING_TYPE_REFRESH) getLatestFeeds();
			else if (loadingType == LOADING_TYPE_MORE) getMoreFeeds();
			
			return null;
		}
		
		@Override
        protected void onPostExecute(Void result)
        {
			// Replaces the adapter's contents with a full copy of mTweets on the UI thread, which
			// also picks up rows inserted at the top.
			mAdapter.clear();
			mAdapter.addAll(mTweets);
			if (mTweets.size() != 0) shouldShowMore = true;
			pTRLV.onLoadMoreComplete(shouldShowMore);
			// After a refresh the list goes to position 1, just below the header; after a "more"
			// load it goes to selectionOfList.
			if (loadingType == LOADING_TYPE_REFRESH) pTRLV.onRefreshComplete(1);
			else if (loadingType == LOADING_TYPE_MORE) pTRLV.onRefreshComplete(selectionOfList);
			// Resetting here means a later pull always loads the latest tweets unless the footer
			// button changes the type again.
			loadingType = LOADING_TYPE_REFRESH;
        }
		
		@Override
	    protected void onCancelled()
	    {
			// Same completion steps as onPostExecute, minus the adapter refill, so the list leaves
			// its loading state after a cancel.
			if (mTweets.size() != 0) shouldShowMore = true;
			pTRLV.onLoadMoreComplete(shouldShowMore);
			pTRLV.onRefreshComplete(loadingType);
			if (loadingType == LOADING_TYPE_REFRESH) pTRLV.onRefreshComplete(1);
			else if (loadingType == LOADING_TYPE_MORE) pTRLV.onRefreshComplete(selectionOfList);
			loadingType = LOADING_TYPE_REFRESH;
	    }
	}
    
	private class RowTweet
	{
		protected String mTitle;
		protected String mMessage;
		protected String mImageUrl;
		protected Date mDate;
		
		RowTweet(String title, String message, String url, Date date)
		{
			mTitle = title;
			mMessage = message;
			mImageUrl = url;
			mDate = date;
		}
		
		public String getTitle()
		{
			return mTitle;
		}
		public String getMessage()
		{
			return mMessage;
		}
		public String getImageUrl()
		{
			return mImageUrl;
		}
		
		public String getDate()
		{
			// Compares the tweet date and the current time, both formatted with CALENDAR_FORMAT_1;
			// if they differ, CALENDAR_FORMAT_4 is used.
			SimpleDateFormat sdf1 = new SimpleDateFormat(CALENDAR_FORMAT_1);
			Date now = new Date();
			String mDateFormatted1 = sdf1.format(mDate);
			String nowFormatted1 = sdf1.format(now);
			String mDateFormatted2;
			if (mDateFormatted1.equalsIgnoreCase(nowFormatted1))
			{
				SimpleDateFormat sdf2 = new SimpleDateFormat(CALENDAR_FORMAT_2);
				mDateFormatted2 = sdf2.format(mDate);
				String nowFormatted2 = sdf2.format(now);
				// When the CALENDAR_FORMAT_2 strings also match, the result is "Today @ " plus the
				// CALENDAR_FORMAT_3 text; if not, the CALENDAR_FORMAT_2 text is returned as it is.
				if (mDateFormatted2.equalsIgnoreCase(nowFormatted2))
				{
					SimpleDateFormat sdf3 = new SimpleDateFormat(CALENDAR_FORMAT_3);
					String mDateFormatted3 = sdf3.format(mDate);
					mDateFormatted2 = "Today @ " + mDateFormatted3;
				}
			}
			else
			{
				SimpleDateFormat sdf4 = new SimpleDateFormat(CALENDAR_FORMAT_4);
				mDateFormatted2 = sdf4.format(mDate);
			}
			return mDateFormatted2;
		}
	}
	
	// Called whenever the feeds list becomes visible for the first time;
	// scrolls past the pull-to-refresh header.
    private BroadcastReceiver br = new BroadcastReceiver()
    {
    	@Override
    	public void onReceive(Context context, Intent intent)
    	{
    		// Checks the action again even though the filter has only this one action, so any
    		// other intent is ignored.
    		if (intent.getAction().equals(FEEDS_FIRST_TIME_VISIBLE_INTENT))
			{
				pTRLV.setSelection(1);
			}
    	}
    };

}
