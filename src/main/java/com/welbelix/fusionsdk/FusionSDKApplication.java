package com.welbelix.fusionsdk;

import android.app.Application;

import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;
import com.welbelix.fusionsdk.util.ThirdComponentsUtil;

/**
 * The SDK's application part; the channel's application reaches it through
 * SDKyinhuNoProxyApplication. attachBaseContext and onConfigurationChanged are Application's own.
 */
public class FusionSDKApplication extends Application {

	public void initComponents(Application application) {
		FusionConfigParamsHelper.getInstance().setFusionConfig(application);
		ThirdComponentsUtil.getInstance().initComponents(application);
	}
}
