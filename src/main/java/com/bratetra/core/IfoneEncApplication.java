package com.bratetra.core;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * Application class named in the manifest. It keeps the one Volley request queue of the app and
 * an image loader with an in-memory cache; both are made on first use.
 */
public class IfoneEncApplication extends Application {

	/**
	 * Set in onCreate, which the platform runs before any activity, service or receiver of the app
	 * is created; it is null only before that.
	 */
	private static IfoneEncApplication instance;

	private RequestQueue requestQueue;
	private ImageLoader imageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static synchronized IfoneEncApplication getInstance() {
		return instance;
	}

	/**
	 * Made on first use and kept for the life of the process, so every request of the app goes
	 * through the same queue.
	 */
	private RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		return requestQueue;
	}

	/**
	 * The tag marks the request, so requests of one kind can be told apart in the queue.
	 */
	public <T> void addToRequestQueue(Request<T> req, String tag) {
		req.setTag(tag);
		getRequestQueue().add(req);
	}

	public ImageLoader getImageLoader() {
		if (imageLoader == null) {
			imageLoader = new ImageLoader(getRequestQueue(), new BitmapCache());
		}
		return imageLoader;
	}

	/**
	 * Keeps loaded images by URL, up to an eighth of the memory the VM may use (sizes in KB).
	 */
	private static final class BitmapCache extends LruCache<String, Bitmap> implements
			ImageLoader.ImageCache {

		BitmapCache() {
			// maxMemory is in bytes, so the limit is in KB. For example, 64 MB gives 65536 KB, and
			// an eighth of that is 8192 KB.
			super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
		}

		@Override
		protected int sizeOf(String key, Bitmap value) {
			// Counted in KB to match the unit of the limit. A bitmap under 1 KB counts as 0.
			return value.getByteCount() / 1024;
		}

		@Override
		public Bitmap getBitmap(String url) {
			return get(url);
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			put(url, bitmap);
		}
	}
}
