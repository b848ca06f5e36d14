package com.welbelix.fusionsdk.listener;

/**
 * The game's listener. failedType is 1 for the SDK's server and 2 for the channel.
 */
public interface FusionSDKListener {

	void onLoginFailed(int failedType, int failedCode, String msg);
	void onLogoutSuccess();
	void onLogoutFailed(int failedType, int failedCode, String msg);
	void onPaySuccess();
	void onPayFailed(int failedType, int failedCode, String msg);
	void onAfterCallExtMethod(String methodStr, boolean isSupport, Object... objs);
	void onAfterExtendSDK(int mark, String message);
}
