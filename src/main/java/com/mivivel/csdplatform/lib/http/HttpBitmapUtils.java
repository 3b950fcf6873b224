/*
 * Process-wide image loader that sends display requests to one of two xUtils BitmapUtils
 * instances, each with memory and disk caching on. displayBig uses the large-image instance, while
 * every displaySmall overload and getSmallUtils use the small-image one, keeping the two kinds of
 * image in separate caches. getInstance lazily builds the single object and refreshes its context
 * on each call, and the clear methods empty both instances' caches together.
 */
package com.mivivel.csdplatform.lib.http;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.widget.CircularImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 类描述： 1. 图片加载工具类
 */
public class HttpBitmapUtils {

	private static final String TAG = HttpBitmapUtils.class.getSimpleName();

	private static HttpBitmapUtils mInstance;

	/**
	 * Not set by the constructor; getInstance assigns it after construction, so it holds the most
	 * recent caller's context.
	 */
	private Context context;
	// BitmapUtils大图类
	private BitmapUtils mBitmapBigUtils;
	// BitmapUtils小图类
	private BitmapUtils mBitmapSmallUtils;

	private Map<String, HttpViewHelper> mBigUris;

	private HttpBitmapUtils(Context context) {

		// 获得BitmapUtils对象
		mBitmapBigUtils = new BitmapUtils(context);
		// 图片缓存到内存
		mBitmapBigUtils.configMemoryCacheEnabled(true);
		// 将图片缓存到磁盘
		mBitmapBigUtils.configDiskCacheEnabled(true);

		// A second, independent instance so small images have their own caches apart from the
		// large ones.
		mBitmapSmallUtils = new BitmapUtils(context);
		mBitmapSmallUtils.configMemoryCacheEnabled(true);
		mBitmapSmallUtils.configDiskCacheEnabled(true);
		if (this.mBigUris == null) {
			this.mBigUris = new HashMap<String, HttpViewHelper>();
		}
	}

	/**
	 * Synchronized so concurrent first calls build one object; the BitmapUtils instances are
	 * created from the first caller's context only, and later calls just overwrite the context
	 * field.
	 */
	public synchronized static HttpBitmapUtils getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new HttpBitmapUtils(context);
		}
		mInstance.setContext(context);
		return mInstance;
	}

	public void clearDiskCache() {
		this.mBitmapBigUtils.clearDiskCache();
		this.mBitmapSmallUtils.clearDiskCache();
	}

	public void clearMemoryCache() {
		this.mBitmapBigUtils.clearMemoryCache();
		this.mBitmapSmallUtils.clearMemoryCache();
	}

	/**
	 * Only this display method is synchronized; displaySmall calls are not serialized against it
	 * or each other.
	 */
	public synchronized <T extends View> void displayBig(T container, String uri,
			BitmapLoadCallBack<View> callback) {
		LogGloble.i(TAG, "displayBig uri:" + uri);
		mBitmapBigUtils.display(container, uri, callback);
	}

	public <T extends View> void displaySmall(T container, String uri,
			BitmapLoadCallBack<T> callback) {
		LogGloble.i(TAG, "displaySmall uri:" + uri);
		mBitmapSmallUtils.display(container, uri, callback);
	}
	
	public <T extends View> void displaySmall(ImageView container, String uri) {
		LogGloble.i(TAG, "displaySmall uri:" + uri);
		mBitmapSmallUtils.display(container, uri);
	}

	public <T extends View> void displaySmall(ImageView container, String uri,
			BitmapDisplayConfig displayConfig) {
		LogGloble.i(TAG, "displaySmall uri:" + uri);
		mBitmapSmallUtils.display(container, uri, displayConfig);
	}

	public <T extends View> void displaySmall(ImageView container, String uri,
			BitmapDisplayConfig displayConfig,
			BitmapLoadCallBack<View> callBack) {
		LogGloble.i(TAG, "displaySmall uri:" + uri);
		mBitmapSmallUtils.display(container, uri, displayConfig, callBack);
	}

	public <T extends View> void displaySmall(CircularImageView container, String uri) {
		LogGloble.i(TAG, "displaySmall uri:" + uri);
		mBitmapSmallUtils.display(container, uri);
	}

	public Context getContext() {
		return context;
	}
	
	public BitmapUtils getSmallUtils() {
		return mBitmapSmallUtils;
	}

	public void setContext(Context context) {
		this.context = context;
	}
}
