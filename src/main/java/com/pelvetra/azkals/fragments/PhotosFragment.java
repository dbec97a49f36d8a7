/*
 * Loads photo thumbnails through an image-search REST client and shows them in a pull-to-refresh
 * list, three tiles per row. A refresh asks for images after latestImageId and puts them at the
 * top; the footer's more button switches loadingType so the next request asks for images before
 * lastImageId and appends them. getPhotos sends the request, and the response handler hands the
 * body to ParseResponseTask. That task parses with Gson off the UI thread into mItems, then copies
 * mItems into the adapter and ends the list's loading state on the UI thread. loadingType is read
 * by the request, the parse and the completion, and is set back to refresh when a load ends.
 */
package com.pelvetra.azkals.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.LinearLayout;

import com.pelvetra.azkals.AzkalsActivity;
import com.pelvetra.azkals.R;
import com.pelvetra.azkals.constants.AzkalsConstants;
import com.pelvetra.azkals.http.clients.GoogleImagesRestClient;
import com.pelvetra.azkals.models.GoogleImagesSearchResponse;
import com.pelvetra.azkals.models.ImagesEntry;
import com.pelvetra.azkals.models.ImagesFeed;
import com.pelvetra.azkals.utils.ImageLoader;
import com.pelvetra.azkals.utils.PullToRefreshListView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class PhotosFragment extends ListFragment implements AzkalsConstants {
    private View mRoot;
    private AzkalsActivity activity;
    private LayoutInflater mInflater;
    private Gson gson;
    private ImageLoader imageLoader;

    /**
     * Side of each square tile: a third of the screen width less 20, so a 720-pixel screen gives
     * 240 - 20 = 220.
     */
    private int mPhotoImageSize;

    /**
     * Each inner list is one list row of up to three tiles. The adapter shows a copy of this
     * list, taken on the UI thread after each load.
     */
    private ArrayList<ArrayList<TileItem>> mItems;
    private CustomAdapter mAdapter;
    private PullToRefreshListView pTRLV;
    /**
     * Set true once any row exists and never set false again; passed to onLoadMoreComplete at the
     * end of every load.
     */
    private boolean shouldShowMore = false;
    // 0 = latest photos, 1 = more (older) photos
    private int loadingType = LOADING_TYPE_REFRESH;

    /**
     * Ids reported by the server; -1 means no parse has set them yet. A refresh sends
     * latestImageId with the after parameter, and a more load sends lastImageId with the before
     * parameter.
     */
    private int latestImageId = -1;
    private int lastImageId = -1;
    /**
     * The first request asks for 12 results and every later one for 24; the flag lasts as long as
     * the retained instance.
     */
    private boolean isFirstLoad = true;

    /**
     * List position handed to onRefreshComplete after a more load; parseMoreImages sets it from
     * the row count.
     */
    private int selectionOfList = 1;

    /**
     * Moves the list selection to position 1 when the photos-visible broadcast arrives.
     */
    private BroadcastReceiver br = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(PHOTOS_FIRST_TIME_VISIBLE_INTENT)) {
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

        mPhotoImageSize = activity.getScreenWidth() / 3 - 20;

        IntentFilter intentFilter = new IntentFilter(PHOTOS_FIRST_TIME_VISIBLE_INTENT);
        // The receiver is registered here and unregistered in onDetach, so each activity the
        // retained fragment joins holds it only while the fragment is attached.
        activity.registerReceiver(br, intentFilter);

        // The instance is retained, so mAdapter and mItems survive activity recreation and
        // existing rows are kept. The adapter starts on its own empty list and gets rows only when
        // onPostExecute copies mItems.
        if (mAdapter == null) {
            mItems = new ArrayList<ArrayList<TileItem>>();
            mAdapter = new CustomAdapter(activity, R.layout.photo_item, new ArrayList<ArrayList<TileItem>>());
        }

        pTRLV = (PullToRefreshListView) getListView();
        pTRLV.setDividerHeight(0);

        pTRLV.setAdapter(mAdapter);
        // getPhotos reads loadingType when it is called, so the mode set before this runs decides
        // whether the request asks for newer or older images.
        pTRLV.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                pTRLV.onClickedMore();

                getPhotos();
            }
        });

        pTRLV.setFooterView(R.string.more_photos, moreListener);

        // Each time the fragment joins an activity, a refresh starts with the same
        // prepareForRefresh and onRefresh pair the more button uses. loadingType is forced to
        // refresh first so a pending more mode does not carry over.
        loadingType = LOADING_TYPE_REFRESH;
        pTRLV.prepareForRefresh();
        pTRLV.onRefresh();
    }

    @Override
    public void onDetach() {
        activity.unregisterReceiver(br);
        super.onDetach();
    }

    private View.OnClickListener moreListener = new View.OnClickListener() {
        public void onClick(View v) {
            Log.d("PHOTOS", "more photos");

            // This sets "more" mode for the next request. onPostExecute, onCancelled and onFailure
            // reset it to 0.
            loadingType = LOADING_TYPE_MORE;

            pTRLV.prepareForRefresh();
            pTRLV.onRefresh();
        }
    };

    /*
     * Get all the latest photos
     */
    public void getPhotos() {
        // Example: the first call with no ids yet sends only max results 12; a later refresh sends
        // 24 plus the after id, and a more load sends 24 plus the before id. isFirstLoad is
        // cleared when the first request is built, not when it succeeds.
        RequestParams params = new RequestParams();
        String max = "12";
        if (isFirstLoad == false) {
            max = "24";
        } else {
            isFirstLoad = false;
        }

        if (loadingType == LOADING_TYPE_REFRESH) {
            params.put(MAX_RESULTS_PARAM, max);
            if (latestImageId != -1) {
                params.put(AFTER_IMAGE_PARAM, Integer.toString(latestImageId));
            }
        } else if (loadingType == LOADING_TYPE_MORE) {
            params.put(MAX_RESULTS_PARAM, max);
            params.put(BEFORE_IMAGE_PARAM, Integer.toString(lastImageId));
        }
        Log.d("PHOTOS", params.toString());

        GoogleImagesRestClient.get(params, aHttpRH);
    }

    private AsyncHttpResponseHandler aHttpRH = new AsyncHttpResponseHandler() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(String response) {
            Log.d("PHOTOS", response);
            if (response != null) {
                new ParseResponseTask(response).execute();
            }
        }

        @Override
        public void onFailure(Throwable e) {
            e.printStackTrace();
            // Nothing comes to parse, so the load ends here as a cancelled parse ends it.
            pTRLV.onLoadMoreComplete(shouldShowMore);
            if (loadingType == LOADING_TYPE_REFRESH) {
                pTRLV.onRefreshComplete(1);
            } else if (loadingType == LOADING_TYPE_MORE) {
                pTRLV.onRefreshComplete(selectionOfList);
            }
            loadingType = LOADING_TYPE_REFRESH;
        }

        @Override
        public void onFinish() {

        }
    };

    private class ParseResponseTask extends AsyncTask<Void, Void, Void> {
        private String response = null;

        public ParseResponseTask(String r) {
            response = r;
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Runs off the UI thread and only adds to mItems; the adapter is untouched until
            // onPostExecute. A JsonParseException leaves mItems as it was, and onPostExecute still
            // runs.
            try {
                GoogleImagesSearchResponse sResponse = gson.fromJson(response, GoogleImagesSearchResponse.class);
                ImagesFeed feed = sResponse.imagesFeed;

                if (loadingType == LOADING_TYPE_REFRESH) {
                    parseLatestImages(feed);
                } else if (loadingType == LOADING_TYPE_MORE) {
                    parseMoreImages(feed);
                }
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void res) {
            // Runs on the UI thread, so the adapter takes the rows added in the background here.
            mAdapter.clear();
            mAdapter.addAll(mItems);

            if (mItems.size() != 0) {
                shouldShowMore = true;
            }

            pTRLV.onLoadMoreComplete(shouldShowMore);

            // A refresh returns the list to position 1; a more load uses selectionOfList, computed
            // during the parse.
            if (loadingType == LOADING_TYPE_REFRESH) {
                pTRLV.onRefreshComplete(1);
            } else if (loadingType == LOADING_TYPE_MORE) {
                pTRLV.onRefreshComplete(selectionOfList);
            }

            loadingType = LOADING_TYPE_REFRESH;
        }

        @Override
        protected void onCancelled() {
            // onCancelled runs instead of onPostExecute, so the adapter is not refreshed from
            // mItems here; the loading state ends the same way.
            if (mItems.size() != 0) {
                shouldShowMore = true;
            }
            pTRLV.onLoadMoreComplete(shouldShowMore);

            if (loadingType == LOADING_TYPE_REFRESH) {
                pTRLV.onRefreshComplete(1);
            } else if (loadingType == LOADING_TYPE_MORE) {
                pTRLV.onRefreshComplete(selectionOfList);
            }

            loadingType = LOADING_TYPE_REFRESH;
        }
    }

    /**
     * Two cases decide where rows go. Once latestImageId is known, new entries form rows inserted
     * at the top, and lastImageId is left alone. On the first parse both ids are taken from the
     * feed and rows are appended. A null entry list changes nothing.
     */
    private void parseLatestImages(ImagesFeed feed) {
        if (feed.imagesEntry != null) {
            if (latestImageId != -1) {
                latestImageId = feed.latestImageId;
                int k = 0;
                // Rows are cut three entries at a time: the inner loop advances i until j = i + 3
                // or the end. With 7 entries, i runs 0-2, 3-5 and 6, giving rows of 3, 3 and 1
                // tiles.
                for (int i = 0; i < feed.imagesEntry.size();) {
                    int j = i + 3;
                    ArrayList<TileItem> tiList = new ArrayList<TileItem>();
                    for (; i < j && i < feed.imagesEntry.size(); i++) {
                        ImagesEntry entry = feed.imagesEntry.get(i);
                        String image = entry.imageUrl;
                        String tb = entry.tbUrl;
                        String date = entry.lastUpdate;
                        TileItem ti = new TileItem(image, tb, date);
                        tiList.add(ti);
                    }
                    // k keeps the new rows in server order above the old ones: with 2 new rows
                    // they land at indices 0 and 1, pushing the old first row to index 2.
                    mItems.add(k, tiList);
                    k++;
                }
            } else {
                lastImageId = feed.lastImageId;
                latestImageId = feed.latestImageId;

                for (int i = 0; i < feed.imagesEntry.size();) {
                    int j = i + 3;
                    ArrayList<TileItem> tiList = new ArrayList<TileItem>();
                    for (; i < j && i < feed.imagesEntry.size(); i++) {
                        ImagesEntry entry = feed.imagesEntry.get(i);
                        String image = entry.imageUrl;
                        String tb = entry.tbUrl;
                        String date = entry.lastUpdate;
                        TileItem ti = new TileItem(image, tb, date);
                        tiList.add(ti);
                    }
                    mItems.add(tiList);
                }
            }
        }
    }

    /**
     * selectionOfList is taken before appending, so it is the old row count plus one: with 4 rows
     * and 2 new ones it is 5. Without entries it is the plain row count, and lastImageId keeps its
     * value.
     */
    private void parseMoreImages(ImagesFeed feed) {
        if (feed.imagesEntry != null) {
            selectionOfList = mItems.size() + 1;
            lastImageId = feed.lastImageId;
            for (int i = 0; i < feed.imagesEntry.size();) {
                int j = i + 3;
                ArrayList<TileItem> tiList = new ArrayList<TileItem>();
                for (; i < j && i < feed.imagesEntry.size(); i++) {
                    ImagesEntry entry = feed.imagesEntry.get(i);
                    String image = entry.imageUrl;
                    String tb = entry.tbUrl;
                    String date = entry.lastUpdate;
                    TileItem ti = new TileItem(image, tb, date);
                    tiList.add(ti);
                }
                mItems.add(tiList);
            }
        } else {
            selectionOfList = mItems.size();
        }
    }

    /**
     * One photo: the full image URL opened on click, the thumbnail URL shown in the grid, and the
     * entry's update date.
     */
    private class TileItem {
        protected String mImageUrl;
        protected String mTbUrl;
        protected String mDate;

        TileItem(String image, String tb, String date) {
            mImageUrl = image;
            mTbUrl = tb;
            mDate = date;
        }

        public String getImageUrl() {
            return mImageUrl;
        }

        public String getTbUrl() {
            return mTbUrl;
        }

        public String getDate() {
            return mDate;
        }
    }

    private class CustomAdapter extends ArrayAdapter<ArrayList<TileItem>> {

        public CustomAdapter(Context context, int textViewResourceId,
                ArrayList<ArrayList<TileItem>> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, final View convertView, ViewGroup parent) {
            // Row views are recycled: a new view gets a Wrapper stored as its tag, and a reused
            // one gets its Wrapper back, so the three ImageViews are looked up once per view.
            View view = convertView;
            Wrapper wrapper;
            if (view == null) {
                view = mInflater.inflate(R.layout.photo_item, null);
                wrapper = new Wrapper(view);
                view.setTag(wrapper);
            } else {
                wrapper = (Wrapper) view.getTag();
            }

            final ArrayList<TileItem> tiList = getItem(position);

            // Only the first tiList.size() slots are filled and shown; the others are hidden, so a
            // recycled view shows no tiles from an earlier, fuller row.
            for (int i = 0; i < tiList.size(); i++) {
                final TileItem tileItem = tiList.get(i);
                ImageView imageV = wrapper.getImageView(i);
                imageV.setVisibility(View.VISIBLE);
                // Each tile is set to a mPhotoImageSize square, whatever the layout declares.
                imageV.setLayoutParams(new LinearLayout.LayoutParams(
                        mPhotoImageSize, mPhotoImageSize));
                imageV.setTag(tileItem.getTbUrl());
                // A click opens the full image URL with ACTION_VIEW, while the grid loads only the
                // thumbnail URL.
                imageV.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent readIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(tileItem.getImageUrl()));
                        startActivity(readIntent);
                    }
                });
                imageLoader.DisplayImage(tileItem.getTbUrl(), activity,
                        imageV);
            }
            for (int i = tiList.size(); i < 3; i++) {
                wrapper.getImageView(i).setVisibility(View.INVISIBLE);
            }

            return view;
        }
    }

    /**
     * Holds the three ImageViews of one row view in slot order, so getView can index them 0 to 2;
     * a higher index makes ArrayList.get throw.
     */
    private class Wrapper {
        private final View wrapperRoot;
        private ArrayList<ImageView> imageV;
        private ImageView imageV1 = null;
        private ImageView imageV2 = null;
        private ImageView imageV3 = null;
        private Integer[] photoIds = { R.id.photo_image_1, R.id.photo_image_2, R.id.photo_image_3 };

        public Wrapper(View root) {
            wrapperRoot = root;
            imageV = new ArrayList<ImageView>();
            for (int i = 0; i < 3; i++) {
                imageV.add(i, (ImageView) wrapperRoot.findViewById(photoIds[i]));
            }
        }

        public ImageView getImageView(int index) {
            return imageV.get(index);
        }
    }
}
