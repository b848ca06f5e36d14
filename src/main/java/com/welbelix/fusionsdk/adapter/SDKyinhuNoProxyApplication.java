/*
 * Serves as the vendor's application listener. It forwards the attach, configuration-change and
 * create hooks by reflection to the class named by getGameApplication. During create it also calls
 * YvLoginInit's initApplicationOnCreate with the vendor Application. The reflection failures
 * caught there are only printed as stack traces.
 */
package com.welbelix.fusionsdk.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.welbelix.fusionsdk.util.MkUtil;
import com.yinhu.sdk.IApplicationListener;
import com.yinhu.sdk.YHSDK;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SDKyinhuNoProxyApplication implements IApplicationListener {

	private String gameApplicationStr = "";

	/**
	 * Fills the name in lazily. The field starts empty and nothing in this class sets it
	 * elsewhere, so every call returns the FusionSDKApplication class name.
	 */
	private String getGameApplication() {
		if (TextUtils.isEmpty(gameApplicationStr)) {
			gameApplicationStr = "com.welbelix.fusionsdk.FusionSDKApplication";
		}
		return gameApplicationStr;
	}

	@Override
	public void onProxyAttachBaseContext(Context base) {
		MkUtil.reflectInvoke(getGameApplication(), "attachBaseContext", new Object[]{base});
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
		MkUtil.reflectInvoke(getGameApplication(), "onConfigurationChanged", new Object[]{newConfig});
		
	}

	@Override
	public void onProxyCreate() {
		// The Application instance held by YHSDK is the single argument passed to initComponents.
		MkUtil.reflectInvoke(getGameApplication(), "initComponents", new Object[]{YHSDK.getInstance().getApplication()});
		// YvLoginInit is looked up by reflection since it may not be packaged
		try {
			Class<?> classYvLoginInit = Class.forName("com.yunva.im.sdk.lib.YvLoginInit");
			Method methodYvLoginInit = classYvLoginInit.getMethod("initApplicationOnCreate", Context.class, String.class);
			methodYvLoginInit.invoke(null, YHSDK.getInstance().getApplication() , "YOUR_YUNVA_APP_ID");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}
}
