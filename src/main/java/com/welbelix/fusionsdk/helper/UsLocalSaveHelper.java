/*
 * One shared instance holds the callbacks and the login state. The SDK's worker threads read it,
 * while the adapter sets it on the main thread. The host and game callbacks must be set before any
 * result is delivered.
 */
package com.welbelix.fusionsdk.helper;

import com.welbelix.fusionsdk.adapter.IAdapterCallback;
import com.welbelix.fusionsdk.entity.ApiLoginAccount;
import com.welbelix.fusionsdk.inf.IAdapterHelperCallback;
import com.welbelix.fusionsdk.listener.FusionSDKListener;

import java.util.Map;

/**
 * What the SDK keeps in memory: the callbacks of the host and the game, and the current login.
 */
public class UsLocalSaveHelper {

	private static final UsLocalSaveHelper INSTANCE = new UsLocalSaveHelper();

	private IAdapterHelperCallback adapterHelperCallback;
	private IAdapterCallback adapterCallback;
	private FusionSDKListener usListener;
	/**
	 * volatile because ServerClient's worker threads read it through getAccountID while the main
	 * thread replaces it.
	 */
	private volatile ApiLoginAccount sdkUserLoginRet;
	private boolean logoutState;
	/**
	 * Written by ServerClient's worker thread after a successful login check, then read elsewhere,
	 * so it is volatile.
	 */
	private volatile String sdkAdapterUid;
	private Map usLoginExts;
	private Map usPayExts;

	public static UsLocalSaveHelper getInstance() {
		return INSTANCE;
	}

	public IAdapterHelperCallback getAdapterHelperCallback() { return adapterHelperCallback; }
	public void setAdapterHelperCallback(IAdapterHelperCallback callback) { adapterHelperCallback = callback; }
	public IAdapterCallback getAdapterCallback() { return adapterCallback; }
	public void setAdapterCallback(IAdapterCallback callback) { adapterCallback = callback; }
	public FusionSDKListener getUsListener() { return usListener; }
	public void setUsListener(FusionSDKListener listener) { usListener = listener; }
	public void setSdkUserLoginRet(ApiLoginAccount account) { sdkUserLoginRet = account; }
	public void setLogoutState(boolean logout) { logoutState = logout; }
	public String getSdkAdapterUid() { return sdkAdapterUid; }
	public void setSdkAdapterUid(String uid) { sdkAdapterUid = uid; }
	public Map getUsLoginExts() { return usLoginExts; }
	public void setUsPayExts(Map exts) { usPayExts = exts; }

	/**
	 * The volatile field is read once into a local, so the null check and getAccountId see the
	 * same login. A null result makes ServerClient send no account_id and makes OnlineReportUtil
	 * skip its report.
	 */
	public String getAccountID() {
		ApiLoginAccount account = sdkUserLoginRet;
		return account == null ? null : account.getAccountId();
	}
}
