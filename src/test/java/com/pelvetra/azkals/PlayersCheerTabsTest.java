/*
 * Drives the Info, Cheer and Media tabs of a launched activity through user actions and lifecycle
 * steps. It covers pairing and adding players, opening and restoring a profile, back presses,
 * cheers by tap and by shake, and restoring the chosen tabs. Fragments are found by tag, and the
 * tests wait on the main looper for their views because tab contents attach after a tab change.
 */
package com.pelvetra.azkals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;

import com.pelvetra.azkals.fragments.CheerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;

/**
 * Info's players and profile, back, the cheer by tap and by shake, and the tabs shown again at
 * the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayersCheerTabsTest {

	private static TabHost tabs(AzkalsActivity activity) {
		return (TabHost) activity.findViewById(android.R.id.tabhost);
	}

	/**
	 * Tab 3 holds Info. Its fragment and view appear only after the main looper runs, so the
	 * helper waits before reading the list.
	 */
	private static ListView openInfo(AzkalsActivity activity) throws Exception {
		tabs(activity).setCurrentTab(3);
		App.waitFor(() -> App.fragment(activity, "Info") != null && App.fragment(activity, "Info").getView() != null);
		return App.list(activity, "Info");
	}

	@Test
	public void infoShowsPlayersInPairsAddsTheOthersAndOpensAProfile() throws Exception {
		ActivityController<AzkalsActivity> app = App.launch();
		ListView list = openInfo(app.get());
		// Each row holds two players, and there are four rows before the others are added.
		assertEquals(4, App.rows(list).getCount());
		assertEquals("Phil YoungHusband", App.text(App.row(list, 0), R.id.info_name1));
		assertEquals("James YoungHusband", App.text(App.row(list, 0), R.id.info_name2));

		// The tap goes to the text inside the footer. The rows then go from 4 to 12 and the footer
		// is removed.
		App.footer(list).findViewById(R.id.more_players_text).performClick();
		final ListView loaded = list;
		App.waitFor(() -> App.rows(loaded).getCount() == 12);
		assertEquals(0, list.getFooterViewsCount());

		// a rotation keeps all the players, with no footer to add them again
		AzkalsActivity activity = app.recreate().get();
		list = App.list(activity, "Info");
		// The adapter's whole count, headers and footers included, is 12: the rows and nothing
		// else.
		assertEquals(12, list.getAdapter().getCount());
		assertEquals(0, list.getFooterViewsCount());
		// Row 4 holds players 9 and 10, and Rob Gier is the second of that pair.
		assertEquals("Rob Gier", App.text(App.row(list, 4), R.id.info_name2));

		// info2 is the second player of row 0, James YoungHusband, and his profile opens as the
		// fragment tagged "player".
		App.row(list, 0).findViewById(R.id.info2).performClick();
		App.waitFor(() -> App.fragment(activity, "player") != null && App.fragment(activity, "player").getView() != null);
		View profile = App.fragment(activity, "player").getView();
		assertEquals("James Joseph Placer Younghusband", App.text(profile, R.id.player_full_name));
		assertEquals("4 September 1986", App.text(profile, R.id.player_birth_date));
		assertEquals("Ashford, Middlesex, England", App.text(profile, R.id.player_birth_place));
		assertEquals("1.85m (6ft 1in)", App.text(profile, R.id.player_height));
		assertEquals("Centre midfield", App.text(profile, R.id.player_position));
		assertEquals("7", App.text(profile, R.id.player_jersey));
		assertTrue(App.text(profile, R.id.player_about).length() > 0);

		// the system rebuilds the profile when it restores the app
		Bundle saved = new Bundle();
		// The state saved from the paused activity goes to a new one, whose fragment manager
		// rebuilds the profile.
		app.pause().saveInstanceState(saved).stop();
		AzkalsActivity restored = Robolectric.buildActivity(AzkalsActivity.class).setup(saved).get();
		App.waitFor(() -> App.fragment(restored, "player") != null && App.fragment(restored, "player").getView() != null);
		assertEquals("James Joseph Placer Younghusband", App.text(App.fragment(restored, "player").getView(), R.id.player_full_name));
	}

	@Test
	public void backClosesAnOpenProfileAndOtherwiseLeaves() throws Exception {
		AzkalsActivity activity = App.launch().get();
		ListView list = openInfo(activity);
		// A profile is opened first so the first back press has something to close.
		App.row(list, 0).findViewById(R.id.info1).performClick();
		App.waitFor(() -> App.fragment(activity, "player") != null);

		activity.onBackPressed();
		App.waitFor(() -> App.fragment(activity, "player") == null);
		assertFalse(activity.isFinishing());
		// The default is true, so reading false means the app stored false when the profile
		// closed.
		assertFalse(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("player profile viewed", true));

		activity.onBackPressed();
		// With no profile open, back finishes the activity, and the same holds on the first tab
		// right after launch.
		assertTrue(activity.isFinishing());

		AzkalsActivity onHeadlines = App.launch().get();
		onHeadlines.onBackPressed();
		assertTrue(onHeadlines.isFinishing());
	}

	@Test
	public void cheerPlaysOnTapAndOnShakeOnlyWhileItsTabIsSelected() throws Exception {
		// Every media source reports a 1000 ms length and no preparation delay, so the shadow
		// MediaPlayer can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The shadow SensorManager has no accelerometer until one is added, and ShakeListener asks
		// for the default one when it registers.
		shadowOf(sensors).addSensor(accelerometer);

		AzkalsActivity activity = App.launch().get();
		tabs(activity).setCurrentTab(4);
		App.waitFor(() -> App.fragment(activity, "Cheer") != null && App.fragment(activity, "Cheer").getView() != null);
		Fragment cheer = App.fragment(activity, "Cheer");
		// The fragment's player is read through its mp field, since a new MediaPlayer per cheer
		// shows which action played.
		Field player = CheerFragment.class.getDeclaredField("mp");
		player.setAccessible(true);

		// the fragment's view wraps the cheer layout
		((ViewGroup) cheer.getView()).getChildAt(0).performClick();
		MediaPlayer tapped = (MediaPlayer) player.get(cheer);
		assertTrue(tapped.isPlaying());

		// Three readings of (0, 0, 30) come to about 3.06 g each and arrive together, well inside
		// 500 ms, so the third one triggers a shake. The listener does not use the timestamps.
		for (int i = 0; i < 3; i++) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
					.setValues(new float[] { 0, 0, 30 }).setTimestamp(i).build());
		}
		MediaPlayer shaken = (MediaPlayer) player.get(cheer);
		assertNotSame(tapped, shaken);
		assertTrue(shaken.isPlaying());

		// On another tab the same shake leaves the player unchanged, so no shake reached the
		// cheer.
		tabs(activity).setCurrentTab(0);
		for (int i = 0; i < 3; i++) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
					.setValues(new float[] { 0, 0, 30 }).setTimestamp(i).build());
		}
		assertSame(shaken, player.get(cheer));
	}

	@Test
	public void aNewStartShowsTheTabAndMediaTabChosenLast() throws Exception {
		ActivityController<AzkalsActivity> first = App.launch();
		// Tab 2 is Media and its inner tab 1 is Videos. Once the first activity is destroyed, a
		// new launch must open on both.
		tabs(first.get()).setCurrentTab(2);
		((TabHost) App.fragment(first.get(), "Media").getView().findViewById(android.R.id.tabhost)).setCurrentTab(1);
		first.pause().stop().destroy();

		AzkalsActivity activity = App.launch().get();
		assertEquals("Media", tabs(activity).getCurrentTabTag());
		TabHost media = (TabHost) App.fragment(activity, "Media").getView().findViewById(android.R.id.tabhost);
		assertEquals("Videos", media.getCurrentTabTag());
		final ListView videos = App.list(activity, "Videos");
		assertNotNull(videos);
		// The restored Videos tab still loads its first five rows.
		App.waitFor(() -> App.rows(videos).getCount() == 5);
	}
}
