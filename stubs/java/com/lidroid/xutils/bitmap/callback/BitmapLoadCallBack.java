// Stand-in for xUtils 2 BitmapLoadCallBack: receives the loaded bitmap (and must show it itself) or the failure.
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

/**
 * Unlike the library's callback, this has no onLoadStarted or onLoading progress hooks.
 */
public abstract class BitmapLoadCallBack<T extends View> {

	public abstract void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
			BitmapLoadFrom from);

	/** drawable is the config's load-failed drawable (may be null). */
	public abstract void onLoadFailed(T container, String uri, Drawable drawable);
}
