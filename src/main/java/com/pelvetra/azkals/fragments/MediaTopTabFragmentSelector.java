/*
 * Hosts a two-tab strip, photos then videos, whose content frames are filled with PhotosFragment
 * and VideosFragment through the activity's fragment manager. Each fragment is added only when no
 * fragment with its tab tag exists yet. onAttach takes the activity's preferences, onCreateView
 * builds the tabs, and onActivityCreated restores the last tab index, hooks the listener and makes
 * sure both child fragments are in place. Each tab change writes the new index back to the
 * preferences, and the first switch to videos in this instance's life sends a broadcast.
 */
package com.pelvetra.azkals.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.pelvetra.azkals.AzkalsActivity;
import com.pelvetra.azkals.R;
import com.pelvetra.azkals.constants.AzkalsConstants;

public class MediaTopTabFragmentSelector extends Fragment implements TabHost.OnTabChangeListener,
        AzkalsConstants {
    private View mRoot;
    private AzkalsActivity activity;
    private FragmentManager fm;
    private int mCurrentTab;

    SharedPreferences prefs;
    SharedPreferences.Editor edit;

    private TabHost mTabHost;
    /**
     * Cleared on the first videos selection; the instance is retained, so a recreated activity
     * does not send the broadcast again.
     */
    private boolean isVideosFirst = true;

    public MediaTopTabFragmentSelector() {
        super();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        prefs = activity.getPreferences(Context.MODE_PRIVATE);
        edit = prefs.edit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.top_tab_fragment, null);

        mTabHost = (TabHost) mRoot.findViewById(android.R.id.tabhost);
        setupTabs();

        return mRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setRetainInstance(true);

        activity = (AzkalsActivity) getActivity();
        fm = getFragmentManager();

        // The saved index is shown once the listener is set, so the tab's own set-up runs.
        mCurrentTab = prefs.getInt(LAST_SELECTED_MEDIA_TAB, 0);

        mTabHost.setOnTabChangedListener(this);
        mTabHost.setCurrentTab(mCurrentTab);

        // Both frames are filled here whichever tab is current, so the tab not selected already
        // has its fragment; the by-tag check stops a repeated call from adding a second copy.
        updatePhotosTab();
        updateVideosTab();
    }

    @Override
    public void onTabChanged(String tabId) {
        // Tab tags map to the indices given by the addTab order in setupTabs: photos 0, videos 1.
        // Any other tag leaves mCurrentTab unchanged, and that value is still written back below.
        if (TAB_PHOTOS.equals(tabId)) {
            mCurrentTab = 0;
            updatePhotosTab();
        } else if (TAB_VIDEOS.equals(tabId)) {
            mCurrentTab = 1;
            if (isVideosFirst) {
                isVideosFirst = false;
                Intent i = new Intent();
                i.setAction(VIDEOS_FIRST_TIME_VISIBLE_INTENT);
                activity.sendBroadcast(i);
            }
            updateVideosTab();
        }
        edit.putInt(LAST_SELECTED_MEDIA_TAB, mCurrentTab);
        edit.commit();
    }

    private void setupTabs() {
        // setup must run before addTab when the TabHost is found with findViewById rather than
        // supplied by a TabActivity.
        mTabHost.setup(); // important!
        mTabHost.addTab(newTab(TAB_PHOTOS, R.string.tab_photos,
                R.id.tab_top_1));
        mTabHost.addTab(newTab(TAB_VIDEOS, R.string.tab_videos,
                R.id.tab_top_2));
    }

    /**
     * The indicator is inflated against the tabs widget for its layout parameters but not
     * attached, since addTab places it; the content id names an existing frame, which the update
     * methods fill.
     */
    private TabHost.TabSpec newTab(String tag, int labelId, int tabContentId) {
        View indicator = LayoutInflater.from(getActivity()).inflate(R.layout.top_tab,
                (ViewGroup) mRoot.findViewById(android.R.id.tabs), false);
        ((TextView) indicator.findViewById(R.id.tab_text)).setText(labelId);

        TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tag);
        tabSpec.setIndicator(indicator);
        tabSpec.setContent(tabContentId);
        return tabSpec;
    }

    // Manually attach Fragments to FrameLayouts
    private void updatePhotosTab() {
        if (fm.findFragmentByTag(TAB_PHOTOS) == null) {
            fm.beginTransaction()
                    .replace(R.id.tab_top_1, new PhotosFragment(), TAB_PHOTOS).commit();
        }
    }

    private void updateVideosTab() {
        if (fm.findFragmentByTag(TAB_VIDEOS) == null) {
            fm.beginTransaction()
                    .replace(R.id.tab_top_2, new VideosFragment(), TAB_VIDEOS).commit();
        }
    }
}
