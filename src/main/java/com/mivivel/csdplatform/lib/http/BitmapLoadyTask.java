/*
 * Downloads one image over HTTP on a background thread and sets it as an ImageView's background.
 * onPreExecute shows a loading resource and raises a flag shared by all instances, doInBackground
 * fetches the URL passed to executeImage and lowers the flag, and onPostExecute applies the result
 * on the UI thread. A request made while the flag is up is dropped, not queued.
 */
package com.mivivel.csdplatform.lib.http;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.mivivel.csdplatform.lib.log.LogGloble;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 
 * 类描述：
 * 	1.异步加载图片
 * <p>
 * 功能详细描述：异步任务处理,更新图片
 */
public class BitmapLoadyTask extends AsyncTask<String, Void, Drawable> {
	
    /**
     * Static, so it gates every instance: set in onPreExecute, cleared in doInBackground's finally
     * block.
     */
    private static boolean isRequesting = false;
    //更新ImageView
    private ImageView imageView;
    private int loadingResId;
    
    @SuppressWarnings("unused")
	private BitmapLoadyTask() {
    };

    public BitmapLoadyTask(ImageView imageView, int loadingResId) {
        this.imageView = imageView;
        this.loadingResId = loadingResId;
    };
    
    public BitmapLoadyTask(ImageView imageView, int loadingResId, boolean flag) {
        this.imageView = imageView;
        this.loadingResId = loadingResId;
        // Also clears the shared flag, letting this task's executeImage start even while another
        // request is marked in flight.
        isRequesting = false;
    };

    /**
     * 开启异步任务.后台线程
     */
	@Override
	protected Drawable doInBackground(String... params) {
		String imageUrl = params[0];
		HttpURLConnection conn = null;
		try {
			URL url = new URL(imageUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(20 * 1000);
			conn.setRequestProperty("Content-Type", "UTF-8");
			// Any status other than 200 yields null, as does any exception below, and
			// onPostExecute then sets that null, replacing the loading image.
			if (conn.getResponseCode() != 200) {
				return null;
			}
			return new BitmapDrawable(conn.getInputStream()); 
		} catch (Exception e) {
			LogGloble.exceptionPrint(e);
		} finally {
			isRequesting = false;
			// The drawable has read the whole stream by now; this also closes it.
			if (conn != null) conn.disconnect();
		}
		return null;
	}

    /**
	 * 设置图片地址，执行加载图片方法
	 * @param imageUrl
	 */
	public void executeImage(String imageUrl) {
        // When any task holds the flag, this call does nothing and the image is never loaded by
        // this instance.
        if (!isRequesting) this.execute(imageUrl);
    }

	/***
	 * onPostExecute()：这里的返回值就是doInBackground()的返回值
	 */
	@Override
	protected void onPostExecute(Drawable result) {
		imageView.setBackgroundDrawable(result);
	}

	@Override
	protected void onPreExecute() {
		isRequesting = true;
		super.onPreExecute();
		imageView.setBackgroundResource(loadingResId);
	}
}
