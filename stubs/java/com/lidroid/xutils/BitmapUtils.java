// Stand-in for xUtils 2 BitmapUtils: loads http(s) URLs or local file paths into views, with memory and disk caches.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
		Thread t = new Thread(r, "xutils-bitmap");
		t.setDaemon(true);
		return t;
	});

	private final Context context;
	private final File diskDir;
	private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(
			(int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};
	/** The uri each view waits for; a late result for an older uri is dropped. Main thread only. */
	private final Map<View, String> pending = new WeakHashMap<View, String>();
	private volatile boolean memoryCacheEnabled = true;
	private volatile boolean diskCacheEnabled = true;

	public BitmapUtils(Context context) {
		this.context = context;
		this.diskDir = new File(context.getCacheDir(), "xBitmapCache");
	}

	public BitmapUtils configMemoryCacheEnabled(boolean enabled) {
		memoryCacheEnabled = enabled;
		return this;
	}

	public BitmapUtils configDiskCacheEnabled(boolean enabled) {
		diskCacheEnabled = enabled;
		return this;
	}

	public <T extends View> void display(T container, String uri) {
		display(container, uri, null, null);
	}

	public <T extends View> void display(T container, String uri, BitmapDisplayConfig config) {
		display(container, uri, config, null);
	}

	public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
		display(container, uri, null, callBack);
	}

	/** Without a callback the bitmap (or the failed drawable) is set on an ImageView container. */
	public <T extends View> void display(final T container, final String uri, BitmapDisplayConfig config,
			final BitmapLoadCallBack<T> callBack) {
		final BitmapDisplayConfig cfg = config != null ? config : new BitmapDisplayConfig();
		pending.put(container, uri);
		Bitmap cached = uri == null || !memoryCacheEnabled ? null : memory.get(uri);
		if (uri == null || uri.isEmpty() || cached != null) {
			deliver(container, uri, cached, cfg, BitmapLoadFrom.MEMORY_CACHE, callBack);
			return;
		}
		setDrawable(container, cfg.getLoadingDrawable());
		EXECUTOR.execute(() -> {
			final BitmapLoadFrom[] from = {BitmapLoadFrom.URI};
			final Bitmap bitmap = load(uri, from);
			new Handler(Looper.getMainLooper()).post(() -> {
				if (uri.equals(pending.get(container))) {
					deliver(container, uri, bitmap, cfg, from[0], callBack);
				}
			});
		});
	}

	/** Drops the uri from the memory cache and the disk cache. */
	public void clearCache(String uri) {
		memory.remove(uri);
		diskFile(uri).delete();
	}

	public void clearMemoryCache() {
		memory.evictAll();
	}

	public void clearDiskCache() {
		File[] files = diskDir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	/**
	 * Without a callback, a loaded bitmap goes only onto an ImageView here, whereas the library's
	 * default callback sets it as the background of other views.
	 */
	private <T extends View> void deliver(T container, String uri, Bitmap bitmap, BitmapDisplayConfig cfg,
			BitmapLoadFrom from, BitmapLoadCallBack<T> callBack) {
		pending.remove(container);
		if (bitmap == null) {
			if (callBack != null) {
				callBack.onLoadFailed(container, uri, cfg.getLoadFailedDrawable());
			} else {
				setDrawable(container, cfg.getLoadFailedDrawable());
			}
		} else if (callBack != null) {
			callBack.onLoadCompleted(container, uri, bitmap, cfg, from);
		} else if (container instanceof ImageView) {
			((ImageView) container).setImageBitmap(bitmap);
		}
	}

	/**
	 * Other views are left unchanged in this stub, whereas the library's callback sets the
	 * drawable as their background.
	 */
	private static void setDrawable(View container, Drawable drawable) {
		if (drawable != null && container instanceof ImageView) {
			((ImageView) container).setImageDrawable(drawable);
		}
	}

	/** Worker thread. http(s) images go through the disk cache; anything else is a local path. */
	private Bitmap load(String uri, BitmapLoadFrom[] from) {
		try {
			byte[] data;
			if (uri.startsWith("http://") || uri.startsWith("https://")) {
				File cached = diskFile(uri);
				if (diskCacheEnabled && cached.isFile()) {
					data = Files.readAllBytes(cached.toPath());
					from[0] = BitmapLoadFrom.DISK_CACHE;
				} else {
					data = fetch(uri);
					if (diskCacheEnabled) {
						diskDir.mkdirs();
						File tmp = new File(diskDir, cached.getName() + ".tmp");
						try (FileOutputStream out = new FileOutputStream(tmp)) {
							out.write(data);
						} catch (IOException e) {
							Log.w("BitmapUtils", "cannot cache " + uri, e);
						}
						tmp.renameTo(cached);
					}
				}
			} else {
				data = Files.readAllBytes(new File(uri.startsWith("file://") ? uri.substring(7) : uri).toPath());
			}
			Bitmap bitmap = decode(data);
			if (bitmap != null && memoryCacheEnabled) {
				memory.put(uri, bitmap);
			}
			return bitmap;
		} catch (Exception e) {
			Log.w("BitmapUtils", "cannot load " + uri, e);
			return null;
		}
	}

	private static byte[] fetch(String uri) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(uri).openConnection();
		try {
			c.setConnectTimeout(15000);
			c.setReadTimeout(15000);
			int code = c.getResponseCode();
			if (code < 200 || code > 299) {
				throw new IOException("HTTP " + code + " for " + uri);
			}
			try (InputStream in = c.getInputStream()) {
				return in.readAllBytes();
			}
		} finally {
			c.disconnect();
		}
	}

	/** Decodes with a power-of-two sample size so the larger side stays near the screen's larger side. */
	private Bitmap decode(byte[] data) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, o);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int max = Math.max(1, Math.max(dm.widthPixels, dm.heightPixels));
		o.inSampleSize = 1;
		while (Math.max(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= max) {
			o.inSampleSize *= 2;
		}
		o.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(data, 0, data.length, o);
	}

	private File diskFile(String uri) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(uri).getBytes(StandardCharsets.UTF_8));
			return new File(diskDir, String.format("%032x", new BigInteger(1, md5)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
