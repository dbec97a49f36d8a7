package com.pelvetra.azkals.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.pelvetra.azkals.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows remote pictures in ImageViews. A picture is fetched off the UI thread, kept in memory and
 * in a cache folder of this loader's own, and set only while the view's tag is still its url.
 */
public class ImageLoader {
	private final Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private final File cacheDir;
	/**
	 * At most three pictures download at once; further requests wait in the executor's queue.
	 */
	private final ExecutorService executor = Executors.newFixedThreadPool(3);

	public ImageLoader(Context context, String folderName) {
		cacheDir = new File(context.getCacheDir(), folderName);
		cacheDir.mkdirs();
	}

	/**
	 * Callers tag the view with the url first; the stub picture shows until the download ends.
	 */
	public void DisplayImage(String url, Activity activity, ImageView imageView) {
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setImageResource(R.drawable.stub);
			executor.execute(new PictureLoader(url, activity, imageView));
		}
	}

	private Bitmap getBitmap(String url) throws IOException {
		// Files are named by the url's hashCode; a file already on disk is decoded with no
		// download.
		File file = new File(cacheDir, String.valueOf(url.hashCode()));
		if (!file.exists()) {
			InputStream in = new URL(url).openStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
				out.close();
			}
		}
		// decodeFile returns null when the file can't be decoded, and run then leaves the stub
		// picture in place.
		return BitmapFactory.decodeFile(file.getPath());
	}

	/**
	 * Empties the memory cache and this loader's own folder only; listFiles gives null when the
	 * folder is missing.
	 */
	public void clearCache() {
		memoryCache.clear();
		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	private class PictureLoader implements Runnable {
		private final String url;
		private final Activity activity;
		private final ImageView imageView;

		PictureLoader(String url, Activity activity, ImageView imageView) {
			this.url = url;
			this.activity = activity;
			this.imageView = imageView;
		}

		@Override
		public void run() {
			try {
				final Bitmap bitmap = getBitmap(url);
				if (bitmap == null) {
					return;
				}
				// The bitmap is cached before the tag check, so a later DisplayImage of this url
				// shows it at once even if this view has moved on.
				memoryCache.put(url, bitmap);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// a recycled row may show another url by now
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			} catch (IOException e) {
				// A failed download leaves the stub showing until DisplayImage is called for the
				// url again.
				e.printStackTrace();
			}
		}
	}
}
