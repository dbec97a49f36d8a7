/*
 * Builds a five-tab bottom TabHost and adds each tab's content fragment into its container under
 * the tab's tag. Every tab change stores the chosen index in the activity's preferences, where
 * AzkalsActivity and CheerFragment read it. The feeds and media tabs also broadcast once, the
 * first time each is shown. In onActivityCreated the order matters: tab width, then the tabs, then
 * the listener, then restoring the saved index.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.pelvetra.azkals.AzkalsActivity;
import com.pelvetra.azkals.R;
import com.pelvetra.azkals.constants.AzkalsConstants;

public class BottomTabFragmentSelector extends Fragment implements TabHost.OnTabChangeListener, AzkalsConstants {

	private View mRoot;
	private TabHost mTabHost;
	private LinearLayout mLL;
	
	/**
	 * These flags belong to this instance, which is retained, so each first-time broadcast goes
	 * out at most once for it.
	 */
	private boolean isPhotosFirst = true;
	private boolean isFeedsFirst = true;
	private int mCurrentTab;
	private int mTabWidth = 0;
	
	private AzkalsActivity activity;
	private FragmentManager fm;
	private SharedPreferences prefs;
	private SharedPreferences.Editor edit;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// This is the same preferences store AzkalsActivity reads for back handling.
		prefs = activity.getPreferences(Context.MODE_PRIVATE);
		edit = prefs.edit();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRoot = inflater.inflate(R.layout.bottom_tab_fragment, null);
		mTabHost = (TabHost) mRoot.findViewById(android.R.id.tabhost);
		mLL = (LinearLayout) mRoot.findViewById(R.id.padding_top);
		return mRoot;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setRetainInstance(true);
		
		activity = (AzkalsActivity) getActivity();
		fm = getFragmentManager();
		
		// scale the tab
		mTabWidth = activity.getScreenWidth() / 5;
		
		setupTabs();
		
		// Restores the stored index and shows that tab once the listener is set, so the tab's own
		// set-up runs.
		mCurrentTab = prefs.getInt(LAST_SELECTED_TAB, 0);
		
		mTabHost.setOnTabChangedListener(this);
		mTabHost.setCurrentTab(mCurrentTab);
		// TabHost selects tab 0 on its own when the first tab is added. Restoring index 0 then
		// changes nothing and may not call the listener, so headlines, feeds and media are added
		// directly here. Info and cheer are only created when their tab is selected.
		updateHeadlinesTab();
		updateFeedsTab();
		updateMediaTab();
	}

	@Override
	public void onTabChanged(String tabId) {
		if (TAB_HEADLINES.equals(tabId)) {
			mCurrentTab = 0;
			mLL.setVisibility(View.VISIBLE);
			updateHeadlinesTab();
		} else if (TAB_FEEDS.equals(tabId)) {
			mCurrentTab = 1;
			mLL.setVisibility(View.VISIBLE);
			if (isFeedsFirst) {
				isFeedsFirst = false;
				// announce that the tab is shown for the first time
				Intent i = new Intent();
				i.setAction(FEEDS_FIRST_TIME_VISIBLE_INTENT);
				activity.sendBroadcast(i);
			}
			updateFeedsTab();
		} else if (TAB_MEDIA.equals(tabId)) {
			mCurrentTab = 2;
			// The padding row is hidden only for media, whose content is a
			// MediaTopTabFragmentSelector with its own tabs.
			mLL.setVisibility(View.GONE);
			if (isPhotosFirst) {
				isPhotosFirst = false;
				// announce that the tab is shown for the first time
				Intent i = new Intent();
				i.setAction(PHOTOS_FIRST_TIME_VISIBLE_INTENT);
				activity.sendBroadcast(i);
			}
			updateMediaTab();
		} else if (TAB_INFO.equals(tabId)) {
			mCurrentTab = 3;
			mLL.setVisibility(View.VISIBLE);
			openInfoTab();
		} else if (TAB_CHEER.equals(tabId)) {
			mCurrentTab = 4;
			mLL.setVisibility(View.VISIBLE);
			openCheerTab();
		}
		
		// save current tab
		edit.putInt(LAST_SELECTED_TAB, mCurrentTab);
		// The stored numbers must match the tab order in setupTabs. AzkalsActivity checks for 3
		// (info) and CheerFragment checks for 4 (cheer).
		edit.commit();
	}
	
	private void setupTabs() {
		mTabHost.setup();
		mTabHost.addTab(newTab(TAB_HEADLINES, R.drawable.ic_menu_headlines, R.string.tab_headlines, R.id.tab_1));
		mTabHost.addTab(newTab(TAB_FEEDS, R.drawable.ic_menu_feeds, R.string.tab_feeds, R.id.tab_2));
		mTabHost.addTab(newTab(TAB_MEDIA, R.drawable.ic_menu_media, R.string.tab_media, R.id.tab_3));
		mTabHost.addTab(newTab(TAB_INFO, R.drawable.ic_menu_info, R.string.tab_info, R.id.tab_4));
		mTabHost.addTab(newTab(TAB_CHEER, R.drawable.ic_menu_cheer, R.string.tab_cheer, R.id.tab_5));
	}
	
	private TabHost.TabSpec newTab(String tag, int iconId, int labelId, int tabContentId) {
		// Inflating against the tabs widget with attachToRoot false gives the indicator its layout
		// params without adding it; the TabHost adds it.
		View indicator = LayoutInflater.from(getActivity()).inflate(
				R.layout.bottom_tab,
				(ViewGroup) mRoot.findViewById(android.R.id.tabs), false);
		
		ImageView icon = (ImageView) indicator.findViewById(R.id.tab_image);
		icon.setImageResource(iconId);
		
		TextView tabTV = (TextView) indicator.findViewById(R.id.tab_text);
		tabTV.setText(labelId);
		tabTV.setWidth(mTabWidth);
		
		TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tag);
		tabSpec.setIndicator(indicator);
		// The content id is also the container that the matching update or open method fills.
		tabSpec.setContent(tabContentId);
		return tabSpec;
	}
	
	private void updateHeadlinesTab() {
		// When a fragment with this tag is already registered, for example after a restore, no
		// second transaction is made.
		if (fm.findFragmentByTag(TAB_HEADLINES) == null)
			fm.beginTransaction().replace(R.id.tab_1, new HeadlinesFragment(), TAB_HEADLINES).commit();
	}
	
	private void updateFeedsTab() {
		if (fm.findFragmentByTag(TAB_FEEDS) == null)
			fm.beginTransaction().replace(R.id.tab_2, new FeedsFragment(),TAB_FEEDS).commit();
	}
	
	private void updateMediaTab() {
		if (fm.findFragmentByTag(TAB_MEDIA) == null)
			fm.beginTransaction().replace(R.id.tab_3, new MediaTopTabFragmentSelector(),TAB_MEDIA).commit();
	}
	
	private void openInfoTab() {
		if (fm.findFragmentByTag(TAB_INFO) == null)
			fm.beginTransaction().replace(R.id.tab_4, new InfoFragment(),TAB_INFO).commit();
	}
	
	private void openCheerTab() {
		if (fm.findFragmentByTag(TAB_CHEER) == null)
			fm.beginTransaction().replace(R.id.tab_5, new CheerFragment(),TAB_CHEER).commit();
	}
}
