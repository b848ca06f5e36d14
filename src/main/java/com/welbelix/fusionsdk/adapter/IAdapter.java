/*
 * Contract between the SDK and one channel adapter. Requests go out through initSDK, login,
 * switchLogin, submitGameRoleInfo, pay, logout and exit. The channel's outcomes come back through
 * the after… methods, and the Failed forms of these carry a code and a message. The on… methods
 * carry the activity lifecycle to the channel. Example.java calls setAppActivity and initSDK
 * before login, and logs in before it pays.
 */
package com.welbelix.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.welbelix.fusionsdk.entity.ApiLoginAccount;
import com.welbelix.fusionsdk.entity.ChannelUserInfo;
import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.GameRoleInfo;

import org.json.JSONObject;

/**
 * What the SDK asks of a channel adapter; AdapterFactory creates the one that the config names.
 */
public interface IAdapter {

	/**
	 * In the tests, a splash failure reaches the host as onInitFailed with failedType 2 and the
	 * given code and message.
	 */
	void adapterInitFailedStartFsSplash(int failedCode, String msg);
	void adapterInitSuccessStartFsSplash();
	void afterCallExtMethod(String methodStr, boolean isSupport, Object... objs);
	void afterExitSDK();
	void afterExtendSDK(int mark, String message);
	void afterInitSDK();
	void afterInitSDKFailed(int failedCode, String msg);
	/**
	 * The account's accountID and token are what the SDK's server checks at /login/check.
	 */
	void afterLoginSDK(ApiLoginAccount apiLoginAccount);
	void afterLoginSDKFailed(int failedCode, String msg);
	void afterLogoutSDK();
	void afterLogoutSDKFailed(int failedCode, String msg);
	void afterPaySDK();
	/**
	 * In the tests this reaches the game as onPayFailed with failedType 2, meaning the channel.
	 */
	void afterPaySDKFailed(int failedCode, String msg);
	void callExtMethod(Activity activity, String methodStr, Object... objs);
	void exit(Activity activity);
	String getChannelFeatureFsUrl();
	ChannelUserInfo getChannelUserInfo();
	String getExtrasConfig(String itemName);
	int getGameID();
	String getLoginAccount();
	String getPayTokens();
	String getSdkName();
	/**
	 * Example.java reads server_url through this, which is a key of fusion_config.properties.
	 */
	String getSdkParam(String key);
	void initSDK(Activity activity);
	boolean isAdapterLoginDialog();
	boolean isDebugMode();
	boolean isForeign();
	boolean isLandScape();
	boolean isShowExitDialog();
	boolean isShowLogoutButton();
	boolean isShowUserCenter();
	boolean isSupportMethod(String joinType);
	void login(Activity activity, String fromResult);
	void logout(Activity activity);
	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
	void onBackPressed();
	void onConfigurationChanged(Configuration newConfig);
	void onCreate(Activity activity);
	void onDestroy(Activity activity);
	void onExtend(int type, Activity activity);
	void onNewIntent(Intent intent);
	void onPause(Activity activity);
	void onRestart(Activity activity);
	void onResume(Activity activity);
	void onSaveInstanceState(Bundle outState);
	void onStart(Activity activity);
	void onStop(Activity activity);
	/**
	 * extraInfo may be null; Example.java and the tests pass null.
	 */
	void pay(Activity activity, FsOrderInfo orderInfo, GameRoleInfo roleInfo, JSONObject extraInfo);
	void setAppActivity(Activity activity);
	void setIsLandScape(boolean landScape);
	void showFloatView(Activity activity, boolean isShow);
	void showUserCenter(Activity activity, boolean isLandScape);
	void submitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo);
	void switchLogin(Activity activity, String from);
}
