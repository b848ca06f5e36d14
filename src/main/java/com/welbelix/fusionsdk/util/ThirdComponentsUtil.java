/*
 * Forwards the SDK's application and activity calls to the classes named in the config. Each call
 * rereads the config, so a change to third_components applies from the next call on. Each named
 * class gets a new instance per call through MkUtil.reflectInvoke. A failure is logged and the
 * next class is still tried.
 */
package com.welbelix.fusionsdk.util;

import android.app.Activity;
import android.app.Application;

import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;

/**
 * Hands each call to every class that the config's third_components names (comma-separated).
 */
public class ThirdComponentsUtil {

	private static final ThirdComponentsUtil INSTANCE = new ThirdComponentsUtil();

	public static ThirdComponentsUtil getInstance() {
		return INSTANCE;
	}

	private void forward(String methodName, Object... args) {
		String names = FusionConfigParamsHelper.getInstance().getSDKParam("third_components");
		if (names == null) {
			return;
		}
		// Entries are trimmed and empty ones are skipped; for example, "a.B, ,c.D" reaches a.B and
		// then c.D.
		for (String name : names.split(",")) {
			if (name.trim().length() > 0) {
				// The result is dropped. A class without the method only causes a logged error.
				MkUtil.reflectInvoke(name.trim(), methodName, args);
			}
		}
	}

	public void initComponents(Application application) { forward("initComponents", application); }
	public void onStart(Activity activity) { forward("onStart", activity); }
	public void onResume(Activity activity) { forward("onResume", activity); }
	public void onPause(Activity activity) { forward("onPause", activity); }
	public void onStop(Activity activity) { forward("onStop", activity); }
	public void onDestroy(Activity activity) { forward("onDestroy", activity); }
	public void submitGameRoleInfo(Activity activity, GameRoleInfo roleInfo) { forward("submitGameRoleInfo", activity, roleInfo); }
}
