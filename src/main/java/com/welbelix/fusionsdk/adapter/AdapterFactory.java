/*
 * Builds the one channel adapter for the process. create loads the fusion config from the
 * activity, reads the SDK name and instantiates the matching IAdapter by reflection. It keeps the
 * result in a static field that getAdapter returns later, so getAdapter yields null until a create
 * call has succeeded.
 */
package com.welbelix.fusionsdk.adapter;

import android.app.Activity;

import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;
import com.welbelix.fusionsdk.util.MkLog;

import java.util.Locale;

public final class AdapterFactory {

	/**
	 * A failed create returns null but leaves this field as it was, so getAdapter keeps returning
	 * any adapter built earlier.
	 */
	private static IAdapter adapter = null;
	
	public static IAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Loads the config, then instantiates the class for the SDK name. For example, "YinHu" becomes
	 * com.welbelix.fusionsdk.adapter.SDKyinhuAdapter.
	 */
	public static IAdapter create(Activity activity) {
        
		String sdkName = null;
		
		FusionConfigParamsHelper.getInstance().setFusionConfig(activity);
		sdkName= FusionConfigParamsHelper.getInstance().getSDKName();

		if(sdkName==null||sdkName.length()<=0){
			MkLog.e("sdkName不能为空！");
			return null;
		}
		
		// Lowercasing with Locale.US keeps the class name the same whatever the device's default
		// locale is.
		String className = "com.welbelix.fusionsdk.adapter.SDK" + sdkName.toLowerCase(Locale.US) + "Adapter";
		
		try {
			Class myClass = Class.forName(className);
			adapter = (IAdapter) myClass.newInstance();		
		} catch (Exception e) {
			MkLog.e(e.getMessage(), e);
			MkLog.e("找不到"+sdkName+"对应的实现类");
			return null;
		}
        
		return adapter;
	}
	
}
