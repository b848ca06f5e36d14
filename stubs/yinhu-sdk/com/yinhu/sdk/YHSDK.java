/* Stand-in for the channel SDK: its entry point. init answers at once; the lifecycle calls are logged under the tag YHSDK. */
package com.yinhu.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class YHSDK {

	private static final YHSDK INSTANCE = new YHSDK();

	private IYHActivitySDKListener listener;
	private Application application;

	public static YHSDK getInstance() {
		return INSTANCE;
	}

	public void setSDKListener(IYHActivitySDKListener listener) {
		this.listener = listener;
	}

	public IYHActivitySDKListener getSDKListener() {
		return listener;
	}

	/** Answers onResult(1, ...), or onResult(2, ...) when there is no activity. */
	public void init(Activity activity) {
		log("init " + activity);
		if (activity == null) {
			listener.onResult(2, "init failed: no activity");
		} else {
			listener.onResult(1, "init success");
		}
	}

	public void runOnMainThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	void setApplication(Application application) {
		this.application = application;
	}

	public Application getApplication() {
		return application;
	}

	public void onCreate() { log("onCreate"); }
	public void onStart() { log("onStart"); }
	public void onResume() { log("onResume"); }
	public void onPause() { log("onPause"); }
	public void onStop() { log("onStop"); }
	public void onRestart() { log("onRestart"); }
	public void onDestroy() { log("onDestroy"); }
	public void onNewIntent(Intent intent) { log("onNewIntent"); }
	public void onConfigurationChanged(Configuration newConfig) { log("onConfigurationChanged"); }
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		log("onActivityResult " + requestCode + " " + resultCode);
	}

	public static void log(String msg) {
		Log.d("YHSDK", msg);
	}
}
