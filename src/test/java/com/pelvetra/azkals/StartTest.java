/*
 * Checks the app's start under Robolectric: after launch, the tab host labels five tabs with
 * Headlines current. Five named fragments already have views, and App.fragment finds nothing for
 * Info and Cheer.
 */
package com.pelvetra.azkals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, as its host here runs it: Robolectric launches AzkalsActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsFiveTabsWithHeadlinesSelected() throws Exception {
		AzkalsActivity activity = App.launch().get();
		TabHost tabHost = (TabHost) activity.findViewById(android.R.id.tabhost);
		// Robolectric's TabHost keeps the tab specs itself
		for (String label : new String[] { "Headlines", "Feeds", "Media", "Info", "Cheer" }) {
			// The tab host's shadow finds each spec by its tag, and the spec's shadow turns its
			// indicator into a view.
			View indicator = shadowOf(shadowOf(tabHost).getSpecByTag(label)).getIndicatorAsView();
			assertEquals(label, ((TextView) indicator.findViewById(R.id.tab_text)).getText().toString());
		}
		assertEquals("Headlines", tabHost.getCurrentTabTag());
		// Photos and Videos have no tab label but must already be built, unlike the Info and Cheer
		// tabs.
		for (String built : new String[] { "Headlines", "Feeds", "Media", "Photos", "Videos" }) {
			assertNotNull(built, App.fragment(activity, built).getView());
		}
		assertNull(App.fragment(activity, "Info"));
		assertNull(App.fragment(activity, "Cheer"));
	}
}
