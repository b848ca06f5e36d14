/*
 * Stand-in for the channel SDK: its application class. It creates the IApplicationListener whose class the
 * manifest's meta-data YH_APPLICATION_PROXY_NAME names, and forwards its events to it.
 */
package com.yinhu.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

public class YHApplication extends Application {

	private IApplicationListener listener;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		try {
			String name = base.getPackageManager().getApplicationInfo(base.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("YH_APPLICATION_PROXY_NAME");
			listener = (IApplicationListener) Class.forName(name).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			Log.e("YHApplication", "no application listener", e);
			return;
		}
		listener.onProxyAttachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		YHSDK.getInstance().setApplication(this);
		if (listener != null) {
			listener.onProxyCreate();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (listener != null) {
			listener.onProxyConfigurationChanged(newConfig);
		}
	}
}
