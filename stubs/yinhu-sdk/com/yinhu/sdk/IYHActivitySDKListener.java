/* Stand-in for the channel SDK: the listener that the adapter registers. */
package com.yinhu.sdk;

import android.view.KeyEvent;

import com.yinhu.sdk.verify.UToken;

public interface IYHActivitySDKListener {

	void onResult(int index, String resultMsg);
	void onInitResult(InitResult initResult);
	void onAuthResult(UToken uToken);
	void onLoginResult(String loginResult);
	void onSwitchAccount();
	void onSwitchAccount(String prevUserName);
	void onLogout();
	void onPayResult(YHPayResult payResult);
	void onSureQuitResult();
	void onCancelQuitResult();
	void onKeyDowns(int keyCode, KeyEvent event);
}
