/*
 * Each test launches the app against the stub server, waits on the main looper for row counts, and
 * drives the lists as a user would. Footer taps page older items, header taps or pulls fetch the
 * latest, and stopping the server checks failed loads. The remaining tests check layout while
 * replies are parsed, broadcast receivers after a rotation, and the picture caches.
 */
package com.pelvetra.azkals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The four lists fed by the stub server: Headlines, Feeds, Photos and Videos.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedListsTest {

	/**
	 * Clicking must start an ACTION_VIEW intent for exactly this url. getNextStartedActivity takes
	 * the intent off the queue, so each call checks the next start.
	 */
	private static void assertOpens(AzkalsActivity activity, View view, String url) {
		view.performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(url, opened.getDataString());
	}

	@Test
	public void headlinesShowNewestNewsPageOlderOnesAndReloadOnPull() throws Exception {
		AzkalsActivity activity = App.launch().get();
		final ListView list = App.list(activity, "Headlines");
		// The first page holds five headlines, newest first, with news 32 on top.
		App.waitFor(() -> App.rows(list).getCount() == 5);
		View row = App.row(list, 0);
		assertEquals("Christmas charity match: Azkals past and present to play in Manila", App.text(row, R.id.news_title));
		assertEquals("Pinoy Football Daily", App.text(row, R.id.news_source));
		assertTrue(App.text(row, R.id.news_preview).startsWith("Proceeds go to football pitches"));
		assertOpens(activity, row, "http://feeds.example/news/32");

		// "more news" appends 20 older items, then the 7 left, then nothing
		for (int expected : new int[] { 25, 32 }) {
			App.footer(list).performClick();
			App.waitFor(() -> App.rows(list).getCount() == expected);
		}
		// A third tap finds nothing older. The footer turns clickable again when the load ends,
		// the count stays 32, and the footer stays shown.
		App.footer(list).performClick();
		App.waitFor(() -> App.footer(list).isClickable());
		assertEquals(32, App.rows(list).getCount());
		assertEquals(View.VISIBLE, App.footer(list).getVisibility());

		// news 13 has no thumbnail
		ImageView thumbnail = (ImageView) App.row(list, 32 - 13).findViewById(R.id.news_image);
		// Rows run down from news 32, so position 32 - 13 = 19 is news 13. With no thumbnail, its
		// image keeps the placeholder resource.
		assertEquals(R.drawable.ic_image_thumbnail, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());

		// pulling the header down past its height and letting go reloads the list in place
		App.addEntry("news.tsv", "40\t2026-12-12 08:00\tIsland Goal\thttp://feeds.example/news/40\t"
				+ "http://feeds.example/pics/news_40.png\tSquad named for the charity match\tTwenty players called up.");
		list.setSelection(0);
		// The pull is only tracked while the first visible position is 0.
		App.waitFor(() -> list.getFirstVisiblePosition() == 0);
		long now = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 0, 0));
		// The down event is at Y 0 and the move is to Y 600, so the header is padded by 300 px.
		// The test relies on this being taller than the header, which sets the release state, and
		// the up event then starts the reload.
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 600, 0));
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 600, 0));
		App.waitFor(() -> App.text(App.row(list, 0), R.id.news_title).equals("Squad named for the charity match"));
		// News 40 is now on top, while the count stays at 32 instead of growing to 33.
		assertEquals(32, App.rows(list).getCount());
	}

	@Test
	public void feedsShowTweetsPutNewerOnTopAndPageOlderOnes() throws Exception {
		AzkalsActivity activity = App.launch().get();
		final ListView list = App.list(activity, "Feeds");
		App.waitFor(() -> App.rows(list).getCount() == 5);
		View row = App.row(list, 0);
		assertEquals("Azkals", App.text(row, R.id.feed_title));
		assertTrue(App.text(row, R.id.feed_message).startsWith("Good morning! Tickets for the Christmas"));

		// The new tweet is stamped with the current UTC time so that it dates as today.
		SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
		iso.setTimeZone(TimeZone.getTimeZone("UTC"));
		App.addEntry("tweets.tsv", "3000009999\t" + iso.format(new Date()) + "\tPhilYHusband\t100003\t"
				+ "http://feeds.example/pics/avatar_philyhusband.png\tSee you all on the 20th! #azkals");
		// A header tap refreshes the list: the new tweet goes on top and the former first row
		// moves to position 1.
		App.header(list).performClick();
		App.waitFor(() -> App.rows(list).getCount() == 6);
		row = App.row(list, 0);
		assertEquals("PhilYHusband", App.text(row, R.id.feed_title));
		assertTrue(App.text(row, R.id.feed_date).startsWith("Today @ "));
		assertEquals("Azkals", App.text(App.row(list, 1), R.id.feed_title));

		// "more feeds" appends 20 older tweets; the oldest are from 2025
		App.footer(list).performClick();
		App.waitFor(() -> App.rows(list).getCount() == 26);
		// Older dates show as the day, a short month and a two-digit year.
		assertTrue(App.text(App.row(list, 25), R.id.feed_date).matches("\\d{1,2} \\w{3} 25"));
	}

	@Test
	public void feedsKeepTheirTweetsWhenTheServerIsDown() throws Exception {
		AzkalsActivity activity = App.launch().get();
		final ListView list = App.list(activity, "Feeds");
		App.waitFor(() -> App.rows(list).getCount() == 5);
		App.stopStub();
		App.header(list).performClick();
		// The header returning to its tap label marks the failed refresh as finished, and the five
		// loaded tweets remain.
		App.waitFor(() -> App.text(App.header(list), R.id.pull_to_refresh_text).equals("Tap to refresh…"));
		assertEquals(5, App.rows(list).getCount());
	}

	@Test
	public void photosShowRowsOfThreeThumbnailsNewerOnTopOlderBelow() throws Exception {
		AzkalsActivity activity = App.launch().get();
		((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(2);
		// Tab 2 is Media, which holds the Photos list.
		final ListView list = App.list(activity, "Photos");
		App.waitFor(() -> App.rows(list).getCount() == 4);
		final ImageView photo = (ImageView) App.row(list, 0).findViewById(R.id.photo_image_1);
		// This waits for ImageLoader to replace the stub with a downloaded bitmap. The tap then
		// opens the full picture, not the thumbnail.
		App.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
		assertOpens(activity, photo, "http://feeds.example/pics/photo_40_training.png");

		App.addEntry("images.tsv", "41\t2026-12-12 09:00\thttp://feeds.example/pics/photo_41_thumb.png\t"
				+ "http://feeds.example/pics/photo_41.png");
		App.header(list).performClick();
		// Picture 41 takes a row of its own on top, so the rows go from 4 to 5.
		App.waitFor(() -> App.rows(list).getCount() == 5);
		assertOpens(activity, App.row(list, 0).findViewById(R.id.photo_image_1), "http://feeds.example/pics/photo_41.png");
		// the one-tile row drawn in a full row's recycled view hides the slots it doesn't use
		View recycled = App.rows(list).getView(0, App.rows(list).getView(1, null, list), list);
		// Row 1's view is built fresh and handed to row 0 as its convert view, so slot 3 turns
		// INVISIBLE and keeps its space. Drawing row 1 into the same view again makes slot 3
		// visible.
		assertEquals(View.VISIBLE, recycled.findViewById(R.id.photo_image_1).getVisibility());
		assertEquals(View.INVISIBLE, recycled.findViewById(R.id.photo_image_3).getVisibility());
		assertEquals(View.VISIBLE, App.rows(list).getView(1, recycled, list).findViewById(R.id.photo_image_3).getVisibility());

		// "more photos" appends 24 older pictures: 8 rows
		App.footer(list).performClick();
		App.waitFor(() -> App.rows(list).getCount() == 13);
	}

	@Test
	public void videosShowTitleAuthorViewsNewerOnTopOlderBelow() throws Exception {
		AzkalsActivity activity = App.launch().get();
		final ListView list = App.list(activity, "Videos");
		App.waitFor(() -> App.rows(list).getCount() == 5);
		View row = App.row(list, 1);
		assertEquals("Looking ahead to 2027", App.text(row, R.id.video_title));
		assertEquals("by Tactics Corner PH", App.text(row, R.id.video_username));
		assertEquals("1150 views", App.text(row, R.id.video_views_count));
		assertOpens(activity, row, "http://feeds.example/watch?v=az29k73");

		App.addEntry("videos.tsv", "31\t2026-12-12 10:00\t1\tAzkalsTV\thttp://feeds.example/watch?v=az31\t"
				+ "http://feeds.example/pics/video_31.png\tCharity match: the squad");
		App.header(list).performClick();
		App.waitFor(() -> App.rows(list).getCount() == 6);
		// A count of one gives the singular label.
		assertEquals("1 view", App.text(App.row(list, 0), R.id.video_views_count));

		App.footer(list).performClick();
		// "More" adds 20 older videos: 6 + 20 = 26.
		App.waitFor(() -> App.rows(list).getCount() == 26);
	}

	@Test
	public void listsLayOutWhileTheirRepliesAreParsed() throws Exception {
		// the background work runs when the test runs it: between a list's measure and its layout
		final List<Runnable> background = new ArrayList<>();
		// AsyncTask work is queued in background instead of running, so the loop below decides
		// when each task runs.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		final AzkalsActivity activity = App.launch().get();
		final String[] tags = { "Headlines", "Feeds", "Photos", "Videos" };
		App.waitFor(() -> {
			// For each queued task, every list is measured at 480 by 800, the task runs, and then
			// every list lays out. ListView's layout throws when its adapter's count differs from
			// the count it was last notified of, so data changed without notice between measure
			// and layout fails the test.
			while (!background.isEmpty()) {
				for (String tag : tags) {
					App.list(activity, tag).requestLayout();
					App.list(activity, tag).measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
							MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
				}
				background.remove(0).run();
				for (String tag : tags) {
					App.list(activity, tag).layout(0, 0, 480, 800);
				}
			}
			// The condition stays false until every list has rows, and waitFor idles the main
			// looper between tries.
			for (String tag : tags) {
				if (App.rows(App.list(activity, tag)).getCount() == 0) {
					return false;
				}
			}
			return true;
		});
	}

	@Test
	public void listsEndAFailedLoadAndLoadTheLatestOnTheNextTap() throws Exception {
		AzkalsActivity activity = App.launch().get();
		String[] tags = { "Headlines", "Photos", "Videos" };
		// These are the first-page row counts, and Photos counts rows of three.
		int[] rows = { 5, 4, 5 };
		for (int i = 0; i < tags.length; i++) {
			final ListView list = App.list(activity, tags[i]);
			final int expected = rows[i];
			App.waitFor(() -> App.rows(list).getCount() == expected);
		}
		App.stopStub();
		for (String tag : tags) {
			final ListView list = App.list(activity, tag);
			// With the server down, a "more" tap fails. The header returning to its tap label
			// marks the end, and the footer stays shown for another try.
			App.footer(list).performClick();
			App.waitFor(() -> App.text(App.header(list), R.id.pull_to_refresh_text).equals("Tap to refresh…"));
			assertEquals(View.VISIBLE, App.footer(list).getVisibility());
		}
		// the next tap on the header asks for the latest, not for more
		App.stubData();
		// stubData above found the property cleared by stopStub, so it started a new server on a
		// fresh copy of stubs/.
		for (int i = 0; i < tags.length; i++) {
			final ListView list = App.list(activity, tags[i]);
			App.header(list).performClick();
			App.waitFor(() -> App.text(App.header(list), R.id.pull_to_refresh_text).equals("Tap to refresh…"));
			// The header tap brings back the first page, not the page the failed tap asked for.
			assertEquals(rows[i], App.rows(list).getCount());
		}
	}

	@Test
	public void aRotationLeavesEachListOneFirstShownReceiver() throws Exception {
		// recreate destroys the activity and builds a new one, as happens on a rotation.
		App.launch().recreate();
		for (String shown : new String[] { "FEEDS", "PHOTOS", "VIDEOS" }) {
			Intent intent = new Intent("com.pelvetra.azkals.intent.action." + shown + "_FIRST_TIME_VISIBLE");
			// Each action must have exactly one receiver: none is left over from the first
			// instance and none is registered twice.
			assertEquals(shown, 1, shadowOf(getApplication()).getReceiversForIntent(intent).size());
		}
	}

	@Test
	public void picturesAreCachedPerLoaderAndTheMediaCacheIsClearedWhenTheAppEnds() throws Exception {
		ActivityController<AzkalsActivity> app = App.launch();
		final AzkalsActivity activity = app.get();
		// These are the two ImageLoader cache folders, and the avatar below lands in Azkals_media.
		final File media = new File(activity.getCacheDir(), "Azkals_media");
		final File feeds = new File(activity.getCacheDir(), "Azkals_feeds");
		final ListView tweets = App.list(activity, "Feeds");
		App.waitFor(() -> App.rows(tweets).getCount() > 0);
		final ImageView avatar = (ImageView) App.row(tweets, 0).findViewById(R.id.feed_image);
		App.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable && media.list().length > 0);

		// a view that shows another url by the time its picture arrives keeps what it shows
		final String url = "http://feeds.example/pics/recycled.png";
		ImageView recycled = new ImageView(activity);
		// The view's tag names another url, so the finished download must not be set on it.
		recycled.setTag("http://feeds.example/pics/elsewhere.png");
		activity.getMediaImageLoader().DisplayImage(url, activity, recycled);
		// A fresh view gets the bitmap at once only after the download has reached the memory
		// cache, so this waits for the first load to finish.
		App.waitFor(() -> {
			ImageView probe = new ImageView(activity);
			activity.getMediaImageLoader().DisplayImage(url, activity, probe);
			return probe.getDrawable() instanceof BitmapDrawable;
		});
		// The load posts its view update to the UI thread, and the sleep plus one more looper pass
		// let that post run before the check.
		Thread.sleep(100);
		App.waitFor(() -> true);
		assertEquals(R.drawable.stub, shadowOf(recycled.getDrawable()).getCreatedFromResId());

		app.pause().stop().destroy();
		// Destroying the activity empties the media folder and leaves the files in the feeds
		// folder.
		assertEquals(0, media.list().length);
		assertTrue(feeds.list().length > 0);
	}
}
