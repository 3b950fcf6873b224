/*
 * Keeps the application context in a static field so code without a Context can reach it.
 */
package com.rallerex.music.modle;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
	private static Context context;

	/**
	 * Returns null until onCreate has run.
	 */
	public static Context getAppContext() {
		return context;
	}

	@Override
	public void onCreate() {
		// 得到应用程序的上下文，供整个程序使用的
		context = getApplicationContext();
	}
}
