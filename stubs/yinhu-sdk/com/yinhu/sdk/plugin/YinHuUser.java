/*
 * Stand-in for the channel SDK: its account service. enterAccount plays the person at its login screen;
 * login() then signs that account in with a new token.
 */
package com.yinhu.sdk.plugin;

import com.yinhu.sdk.UserExtraData;
import com.yinhu.sdk.YHSDK;
import com.yinhu.sdk.verify.UToken;

import java.util.UUID;

public class YinHuUser {

	private static final YinHuUser INSTANCE = new YinHuUser();

	private int enteredUserID;
	private String enteredUsername;
	private String signedInUsername;

	public static YinHuUser getInstance() {
		return INSTANCE;
	}

	public void enterAccount(int userID, String username) {
		enteredUserID = userID;
		enteredUsername = username;
	}

	public void login() {
		if (enteredUsername == null) {
			YHSDK.log("login: no account entered");
			return;
		}
		signedInUsername = enteredUsername;
		YHSDK.getInstance().getSDKListener().onAuthResult(new UToken(enteredUserID, enteredUsername, UUID.randomUUID().toString()));
	}

	/** Signs the account out and reports the switch with its name. */
	public void switchLogin() {
		String prevUserName = signedInUsername;
		signedInUsername = null;
		YHSDK.getInstance().getSDKListener().onSwitchAccount(prevUserName);
	}

	public void submitExtraData(UserExtraData data) {
		YHSDK.log("submitExtraData " + data);
	}

	public void exit() {
		YHSDK.log("exit");
	}
}
