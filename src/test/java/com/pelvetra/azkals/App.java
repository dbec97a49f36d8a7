package com.pelvetra.azkals;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;

/**
 * Test helpers: the stub server on a copy of stubs/ (once per test JVM), the app's start as
 * Robolectric launches it, and waiting on the main looper for what the background work brings.
 */
final class App {
	private App() {
	}

	/** Folder of the stub server's data; a test may add entries to its files. */
	static File stubData() throws Exception {
		String dir = System.getProperty("azkals.stub.data");
		if (dir == null) {
			Path copy = Files.createTempDirectory("stub");
			for (File f : new File("stubs").listFiles()) {
				Files.copy(f.toPath(), copy.resolve(f.getName()));
			}
			final Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
					"stubs/StubServer.java", copy.toString()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
			Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
			BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
			for (String line; !"stub server ready".equals(line = out.readLine());) {
				assertTrue("stub server did not start", line != null);
			}
			dir = copy.toString();
			System.setProperty("azkals.stub.data", dir);
		}
		return new File(dir);
	}

	static ActivityController<AzkalsActivity> launch() throws Exception {
		stubData();
		return Robolectric.buildActivity(AzkalsActivity.class).setup();
	}

	static Fragment fragment(AzkalsActivity activity, String tag) {
		return activity.getSupportFragmentManager().findFragmentByTag(tag);
	}

	/** Runs the main looper until the condition holds, for 20 seconds at most. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (condition.call()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
