/*
 * Sends every SDK log line to Android's log under one tag.
 */
package com.welbelix.fusionsdk.util;

import android.util.Log;

public class MkLog {

	/**
	 * The tests filter log lines by this tag.
	 */
	public static final String TAG = "FusionSDK";

	/**
	 * String.valueOf turns a null message into the text "null".
	 */
	public static void d(String msg) { Log.d(TAG, String.valueOf(msg)); }
	public static void d(String msg, Throwable tr) { Log.d(TAG, String.valueOf(msg), tr); }
	public static void i(String msg) { Log.i(TAG, String.valueOf(msg)); }
	public static void w(String msg) { Log.w(TAG, String.valueOf(msg)); }
	public static void e(String msg) { Log.e(TAG, String.valueOf(msg)); }
	public static void e(String msg, Throwable tr) { Log.e(TAG, String.valueOf(msg), tr); }
}
