/*
 * Hosts the main layout and creates the helpers its fragments share in onCreate: two image
 * loaders, one Gson instance and the screen size. Back presses read the tab index and
 * player-profile flag that the fragments keep in this activity's preferences.
 */
package com.pelvetra.azkals;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Display;

import com.pelvetra.azkals.constants.AzkalsConstants;
import com.pelvetra.azkals.utils.ImageLoader;
import com.google.gson.Gson;

public class AzkalsActivity extends FragmentActivity implements AzkalsConstants {
	
	// shared helpers
	public ImageLoader feedsImageLoader;
	public ImageLoader mediaImageLoader;
	public Gson gson;
	private SharedPreferences prefs;
	
	// screen dimensions
	public Display m_display;
	public int m_nScreenW;
	public int m_nScreenH;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The two loaders get different names, and only the media loader's cache is cleared in
		// onDestroy.
		feedsImageLoader = new ImageLoader(this, "Azkals_feeds");
		mediaImageLoader = new ImageLoader(this, "Azkals_media");
		gson = new Gson();
		prefs = getPreferences(MODE_PRIVATE);
		
        m_display = getWindowManager().getDefaultDisplay();
        m_nScreenW = m_display.getWidth();
        m_nScreenH = m_display.getHeight();
        
		// The helpers are assigned before the layout is set, so fragments that read them from
		// onActivityCreated find them ready.
		setContentView(R.layout.main);
	}

	@Override
	public void onBackPressed() {
		// check if currently on the info (players) tab
		if (prefs.getInt(LAST_SELECTED_TAB, 0) != 3)
			super.onBackPressed();
		else {
			// Index 3 is the info tab in the selector's tab order. While a player profile is open
			// there, back sends a broadcast for the listener to return to the player list instead
			// of leaving the activity.
			boolean playerProfileIsViewed = prefs.getBoolean(PLAYER_PROFILE_VIEWED, false);
			if (playerProfileIsViewed) {
				// send a broadcast to go back to the players list
				Intent backIntent = new Intent();
				backIntent.setAction(BACK_TO_PLAYERS_INTENT);
				sendBroadcast(backIntent);
			}
			else
				super.onBackPressed();
		}
	}
	
	public ImageLoader getFeedsImageLoader() {
		return feedsImageLoader;
	}
	
	public ImageLoader getMediaImageLoader() {
		return mediaImageLoader;
	}
	
	public Gson getGson() {
		return gson;
	}
	
	@Override
	public Display getDisplay() {
		return m_display;
	}
	
	public int getScreenWidth() {
		return m_nScreenW;
	}
	
	public int getScreenHeight() {
		return m_nScreenH;
	}
	
	@Override
	protected void onDestroy() {
		mediaImageLoader.clearCache();
		super.onDestroy();
	}
}
