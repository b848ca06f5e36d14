/*
 * Holds the one process-wide copy of the SDK's config and of the application context.
 * setFusionConfig must run before any getter: until then getContext is null and every param is
 * missing.
 */
package com.welbelix.fusionsdk.helper;

import android.content.Context;

import com.welbelix.fusionsdk.util.MkLog;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The SDK's config, read from assets/fusion_config.properties.
 */
public class FusionConfigParamsHelper {

	private static final FusionConfigParamsHelper INSTANCE = new FusionConfigParamsHelper();

	private Properties config = new Properties();
	private Context context;

	public static FusionConfigParamsHelper getInstance() {
		return INSTANCE;
	}

	public void setFusionConfig(Context context) {
		// Keeps the application context, so holding it does not keep an activity alive.
		this.context = context.getApplicationContext();
		Properties loaded = new Properties();
		try {
			// On any read failure the error is logged and the config becomes whatever was loaded
			// before the failure, often nothing at all.
			InputStream in = context.getAssets().open("fusion_config.properties");
			loaded.load(new InputStreamReader(in, "UTF-8"));
			in.close();
		} catch (Exception e) {
			MkLog.e("fusion_config.properties can't be read", e);
		}
		// The whole Properties object is replaced, so keys from an earlier load do not survive a
		// reload.
		config = loaded;
	}

	public Context getContext() {
		return context;
	}

	public String getSDKName() {
		return getSDKParam("sdk_name");
	}

	public int getGameID() {
		// A missing game_id gives 0, and surrounding spaces are trimmed ("1001 " gives 1001). A
		// value that is not a number throws NumberFormatException.
		return Integer.parseInt(config.getProperty("game_id", "0").trim());
	}

	public String getSDKParam(String key) {
		return config.getProperty(key);
	}
}
