/*
 * Each level has a message-only form and a form with a Throwable, all gated by the same LOGFLAG
 * and null-message check. exceptionPrint logs any Throwable at error level under the catch tag,
 * with its toString as the message.
 */
package com.mivivel.csdplatform.lib.log;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. Every method does nothing when LOGFLAG is false or the
 * message is null, so callers need no null check.
 */
public class LogGloble {
	/**
	 * Public and mutable: setting it false silences every method here from then on.
	 */
	public static boolean LOGFLAG = true;
	public static final String COMMCATCH = "catch";

	public static void e(String TAG, String message) {
		if (message == null|| !LOGFLAG)
			return;
		Log.e(TAG, message);
	}

	public static void v(String TAG, String message) {
		if (message == null|| !LOGFLAG)
			return;
		Log.v(TAG, message);
	}

	public static void i(String TAG, String message) {
		if (message == null|| !LOGFLAG)
			return;
		Log.i(TAG, message);
	}

	public static void d(String TAG, String message) {
		if (message == null|| !LOGFLAG)
			return;
		Log.d(TAG, message);
	}

	public static void w(String TAG, String message) {
		if (message == null|| !LOGFLAG)
			return;
		Log.w(TAG, message);
	}

	/**
	 * The Throwable overloads check only the message. A null exception with a non-null message is
	 * still passed to Log.
	 */
	public static void e(String TAG, String s, Throwable exception) {
		if (s == null|| !LOGFLAG)
			return;
		Log.e(TAG, s, exception);
	}

	public static void v(String TAG, String s, Throwable exception) {
		if (s == null|| !LOGFLAG)
			return;
		Log.v(TAG, s, exception);
	}

	public static void i(String TAG, String s, Throwable exception) {
		if (s == null|| !LOGFLAG)
			return;
		Log.i(TAG, s, exception);
	}

	public static void d(String TAG, String s, Throwable exception) {
		if (s == null|| !LOGFLAG)
			return;
		Log.d(TAG, s, exception);
	}

	public static void w(String TAG, String s, Throwable exception) {
		if (s == null|| !LOGFLAG)
			return;
		Log.w(TAG, s, exception);
	}

	public static void exceptionPrint(Throwable exception) {
		// Here the Throwable itself is checked for null, as it also supplies the message.
		if (exception == null || !LOGFLAG)
			return;
		Log.e(COMMCATCH, exception.toString(), exception);
	}
}
