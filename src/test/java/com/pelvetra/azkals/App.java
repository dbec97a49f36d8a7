package com.pelvetra.azkals;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Test helpers: the stub server on a copy of stubs/ (once per test JVM), the app's start as
 * Robolectric launches it, and waiting on the main looper for what the background work brings.
 */
final class App {
	private static Process server;

	private App() {
	}

	/** Folder of the stub server's data; a test may add entries to its files. */
	static File stubData() throws Exception {
		// The property marks a running server, so only the first call copies stubs/ and starts it.
		String dir = System.getProperty("azkals.stub.data");
		if (dir == null) {
			// Tests append to the copy, never to stubs/ itself.
			Path copy = Files.createTempDirectory("stub");
			for (File f : new File("stubs").listFiles()) {
				Files.copy(f.toPath(), copy.resolve(f.getName()));
			}
			server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
					"stubs/StubServer.java", copy.toString()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
			final Process started = server;
			// Ends the server with the JVM even when no test calls stopStub.
			Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
			BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
			// Blocks until the server prints its ready line; a null line means it ended first.
			for (String line; !"stub server ready".equals(line = out.readLine());) {
				assertTrue("stub server did not start", line != null);
			}
			dir = copy.toString();
			System.setProperty("azkals.stub.data", dir);
		}
		return new File(dir);
	}

	/** Takes the stub server down; the next stubData() or launch() starts it again. */
	static void stopStub() throws Exception {
		// Needs a server started in this JVM; clearing the property makes the next start use a
		// fresh copy, without the entries added so far.
		server.destroy();
		server.waitFor();
		System.clearProperty("azkals.stub.data");
	}

	/** Adds a line to one of the stub server's data files. */
	static void addEntry(String file, String line) throws Exception {
		Files.write(stubData().toPath().resolve(file), (line + "\n").getBytes(StandardCharsets.UTF_8),
				StandardOpenOption.APPEND);
	}

	static ActivityController<AzkalsActivity> launch() throws Exception {
		stubData();
		return Robolectric.buildActivity(AzkalsActivity.class).setup();
	}

	static Fragment fragment(AzkalsActivity activity, String tag) {
		return activity.getSupportFragmentManager().findFragmentByTag(tag);
	}

	static ListView list(AzkalsActivity activity, String tag) {
		return ((ListFragment) fragment(activity, tag)).getListView();
	}

	/** The list's own rows, without the header and the footer. */
	static ListAdapter rows(ListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/** The row as the list shows it, scrolled into view. */
	static View row(final ListView list, int position) throws Exception {
		// Adapter positions count the header, so row 0 is list position 1.
		int shown = position + list.getHeaderViewsCount();
		list.setSelection(shown);
		waitFor(() -> !list.isLayoutRequested());
		// getChildAt counts from the first visible child, not from the adapter's start.
		return list.getChildAt(shown - list.getFirstVisiblePosition());
	}

	static View header(ListView list) {
		return list.getAdapter().getView(0, null, list);
	}

	static View footer(ListView list) {
		return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Runs the main looper until the condition holds, for 20 seconds at most. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// Runs queued main-thread work; the sleep lets the background threads get on.
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
			if (condition.call()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
