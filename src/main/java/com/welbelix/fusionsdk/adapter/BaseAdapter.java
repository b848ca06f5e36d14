/*
 * Holds the behaviour that channel adapters share. Subclasses call the after* methods when their
 * vendor SDK reports init, login, logout, pay, exit or extension results. These methods hand the
 * outcome to the callbacks held by UsLocalSaveHelper, mostly by posting to appActivity's UI
 * thread. Login accounts are checked by the server through ServerClient, and pay notifications go
 * to the server before success or failure is posted. Lifecycle hooks forward to
 * ThirdComponentsUtil, and most capability queries return fixed defaults that subclasses may
 * override. setAppActivity must be called before any posting method; otherwise the post throws,
 * the exception is logged and no callback fires.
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
import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;
import com.welbelix.fusionsdk.helper.GameRoleInfoHelper;
import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.inf.IAdapterHelperCallback;
import com.welbelix.fusionsdk.listener.FusionSDKListener;
import com.welbelix.fusionsdk.net.LoginVerifyCallback;
import com.welbelix.fusionsdk.net.RequestCallback;
import com.welbelix.fusionsdk.net.ServerClient;
import com.welbelix.fusionsdk.resource.ResourceUtil;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.MkUtil;
import com.welbelix.fusionsdk.util.OnlineReportUtil;
import com.welbelix.fusionsdk.util.ThirdComponentsUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseAdapter implements IAdapter {

	/**
	 * Set only through setAppActivity. The UI-thread posts in this class and the afterPayNotify
	 * server calls go through it.
	 */
	Activity appActivity = null;
	private boolean landScape = true; // default to landscape
	/**
	 * Read by isAdapterLoginDialog; it stays false until a subclass calls setIsAdapterLoginDialog.
	 */
	private boolean adapterLoginDialog = false;
	
	/**
	 * Failures always carry failure type 2 with the caller's code and message. An exception thrown
	 * while posting is only logged, and the helper callback is then never called.
	 */
	private void postInitResult(final boolean isSuccess,final int failedCode, final String msg){
		try {
			this.appActivity.runOnUiThread(new Runnable() {
				public void run() {
					if (isSuccess) {
						UsLocalSaveHelper.getInstance().getAdapterHelperCallback().onInitSuccess("");
					} else {
						UsLocalSaveHelper.getInstance().getAdapterHelperCallback().onInitFailed(2, failedCode, msg);
					}
				}
			});
		} catch (Exception e) {
			MkLog.e(e.getMessage(), e);
		}
	}
	
	
	/**
	 * On success the stored login result is cleared before onLogoutSuccess runs, so code reading
	 * UsLocalSaveHelper inside that listener already sees no logged-in account.
	 */
	private void postLogoutResult(final boolean isSuccess, final int failedCode, final String msg){
		try {
			this.appActivity.runOnUiThread(new Runnable() {
				public void run() {
					if(isSuccess){
						UsLocalSaveHelper.getInstance().setSdkUserLoginRet(null);
						UsLocalSaveHelper.getInstance().getUsListener().onLogoutSuccess();
					}else{
						UsLocalSaveHelper.getInstance().getUsListener().onLogoutFailed(2, failedCode, msg);
					}
				}
			});
		} catch (Exception e) {
			MkLog.e(e.getMessage(), e);
		}		
	}
	
	/**
	 * Unlike the init and logout posters, a failed post still reports onPayFailed with code 34002
	 * on the calling thread when a listener is set. This way a pay result is delivered either way.
	 */
	private void postPayResult(final boolean isSuccess, final int failedCode, final String msg){
		try {
			this.appActivity.runOnUiThread(new Runnable() {
				public void run() {
					if (isSuccess) {
						UsLocalSaveHelper.getInstance().getUsListener().onPaySuccess();
					} else {
						UsLocalSaveHelper.getInstance().getUsListener().onPayFailed(2, failedCode, msg);
					}
				}
			});
		} catch (Exception e) {
			MkLog.e(e.getMessage(), e);
			FusionSDKListener usListener = UsLocalSaveHelper.getInstance().getUsListener();
			if (usListener != null) {
				usListener.onPayFailed(2, 34002, e.getMessage());
			}
		}
		
	}
	
	
	/**
	 * Packs the three values under the keys accountName, accountID and token, the same keys
	 * SDKyinhuAdapter fills before calling the map overload.
	 */
	public static ApiLoginAccount getApiLoginAccount(String accountName, String accountID, String token) {
		Map map = new HashMap();
		map.put("accountName", accountName);
		map.put("accountID", accountID);
		map.put("token", token);
		return new ApiLoginAccount(map);
	}

	public static ApiLoginAccount getApiLoginAccount(HashMap map) {
		return new ApiLoginAccount(map);
	}

	/**
	 * Runs on the caller's thread rather than through postInitResult, and skips the call when no
	 * helper callback is registered.
	 */
	@Override
	public void adapterInitFailedStartFsSplash(int failedCode, String msg) {
		IAdapterHelperCallback adapterHelperCallback = UsLocalSaveHelper.getInstance().getAdapterHelperCallback();
		if (adapterHelperCallback != null) {
			adapterHelperCallback.onInitFailed(2, failedCode, msg);
		}
	}

	/**
	 * The success message is the string resource fs_init_success, whereas afterInitSDK reports an
	 * empty message.
	 */
	@Override
	public void adapterInitSuccessStartFsSplash() {
		IAdapterHelperCallback adapterHelperCallback = UsLocalSaveHelper.getInstance().getAdapterHelperCallback();
		if (adapterHelperCallback != null) {
			adapterHelperCallback.onInitSuccess(ResourceUtil.getString("fs_init_success"));
		}
	}

	/**
	 * The varargs array and the isSupport flag are passed unchanged to the listener on the UI
	 * thread.
	 */
	@Override
	public void afterCallExtMethod(final String methodStr, final boolean isSupport, final Object... objs) {
		try {
			appActivity.runOnUiThread(new Runnable() {
				public void run() {
					UsLocalSaveHelper.getInstance().getUsListener().onAfterCallExtMethod(methodStr, isSupport, objs);
				}
			});
		} catch (Exception e) {
			MkLog.e(e.getMessage(), e);
		}
	}
	
	/* exit game sdk */
	@Override
	public void afterExitSDK() {
		try {
			this.appActivity.runOnUiThread(new Runnable() {
				public void run() {
					UsLocalSaveHelper.getInstance().getAdapterHelperCallback().onExitSuccess();
				}
			});
		} catch (Exception e) {
			MkLog.e(e.getMessage(), e);
		}
	}
	
	@Override
	public void afterExtendSDK(final int mark, final String message) {
		try {
			this.appActivity.runOnUiThread(new Runnable() {
				public void run() {
					UsLocalSaveHelper.getInstance().getUsListener().onAfterExtendSDK(mark, message);
				}
			});
		} catch (Exception e) {
			MkLog.e(e.getMessage(), e);
		}
	}
	
	/** init sdk */
	@Override
	public void afterInitSDK() {
		postInitResult(true, 0, "");
	}

	@Override
	public void afterInitSDKFailed(int failedCode, String msg) {
		postInitResult(false, failedCode, msg);
	}

	/**
	 * The account is stored and the logout flag cleared before the server check starts, so local
	 * state reads as logged in while verification is still pending. Online reporting is started
	 * here as well. Only a verification failure reaches the listener; success is just logged.
	 */
	public void afterLoginSDK(Activity activity, ApiLoginAccount apiLoginAccount, final String fromResult, IAdapterCallback mAdapterCallback) {
		UsLocalSaveHelper.getInstance().setSdkUserLoginRet(apiLoginAccount);
		UsLocalSaveHelper.getInstance().setLogoutState(false);
		OnlineReportUtil.getInstance().start(activity);
	    // Read once before the asynchronous call, so the failure goes to the listener that was set
	    // at the moment of login.
	    final FusionSDKListener usListener = UsLocalSaveHelper.getInstance().getUsListener();
	    ServerClient.getInstance().verifyLogin(activity, apiLoginAccount, new LoginVerifyCallback() {

				@Override
				public void onFailed(int failedType, int code, String message) {
					MkLog.w("login verify failed, ErrorCode:" + code + ",ErrorMessage:" + message);
					if (usListener != null) {
						usListener.onLoginFailed(failedType, code, message);
					}
				}

				@Override
				public void onLoginSuccess() {
					MkLog.d("login verify success, from: " + fromResult);
				}

			});
	}

	/**
	 * Sends the account id and token, along with the stored adapter uid and login extras, to
	 * onLoginSuccessBackToGame, always with null as the third argument. Unlike the four-argument
	 * overload, it neither stores the account nor starts server verification.
	 */
	@Override
	public void afterLoginSDK(final ApiLoginAccount apiLoginAccount) { //该回调在主线程中执行
		try {
			this.appActivity.runOnUiThread(new Runnable() {
				public void run() {
					UsLocalSaveHelper.getInstance().getAdapterCallback().onLoginSuccessBackToGame(String.valueOf(apiLoginAccount.getAccountId()), apiLoginAccount.getToken(), null, getSDKApaterUid(), getUsLoginExts());
				}
			});
		} catch (Exception e) {
			MkLog.e(e.getMessage(), e);
		}
	}

	/**
	 * As in the other result posters, the failure type is fixed at 2.
	 */
	@Override
	public void afterLoginSDKFailed(final int failedCode, final String msg) { //在主线中执行回调
		try {
			this.appActivity.runOnUiThread(new Runnable() {
				public void run() {
					UsLocalSaveHelper.getInstance().getUsListener().onLoginFailed(2, failedCode, msg);
				}
			});
		} catch (Exception e) {
			MkLog.e(e.getMessage(), e);
		}
	}

	@Override
	public void afterLogoutSDK() {
		postLogoutResult(true, 0, "");
	}

	@Override
	public void afterLogoutSDKFailed(int failedCode, String msg) {
		postLogoutResult(false, failedCode, msg);
	}

	/** pay sdk */
	public void afterPayNotify(Activity activity, FsOrderInfo fsOrderInfo, JSONObject extJson) {
		MkLog.i("afterPayNotify");
		try {
			ServerClient.getInstance().notifyPay(appActivity, fsOrderInfo, extJson, new RequestCallback() {

				@Override
				public void onSuccess() {
					afterPaySDK();
				}

				@Override
				public void onFailed(final int errorCode, final String errMsg) {
					afterPaySDKFailed(34002, errMsg);
				}
			});
		} catch (Exception e) {
			MkLog.d(e.getMessage(), e);
		}
	}

	/**
	 * Success is handled as in the three-argument form. On failure, the server's own code and
	 * message go to adapterCallback on the UI thread, rather than 34002 through the listener, and
	 * initFSFromExternalApplication is called after that.
	 */
	public void afterPayNotify(final Activity activity, FsOrderInfo fsOrderInfo, JSONObject extJson,
							   final IAdapterCallback adapterCallback) {
		MkLog.i("afterPayNotify");
		try {
			ServerClient.getInstance().notifyPay(appActivity, fsOrderInfo, extJson, new RequestCallback() {

				@Override
				public void onSuccess() {
					afterPaySDK();
				}

				@Override
				public void onFailed(final int errorCode, final String errMsg) {
					appActivity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							adapterCallback.onPaySuccessBackToGame(errorCode, errMsg);
							adapterCallback.initFSFromExternalApplication();
						}
					});
				}
			});
		} catch (Exception e) {
			MkLog.d(e.getMessage(), e);
		}
	}

	@Override
	public void afterPaySDK() {
		postPayResult(true, 0, "");
	}

	@Override
	public void afterPaySDKFailed(int failedCode, String msg) {
		postPayResult(false, failedCode, msg);
	}

	@Override
	public void callExtMethod(Activity activity, String methodStr, Object... objs) {
	}

	/** get value */
	public Activity getAppActivity() {
		return appActivity;
	}

	public String getAppName(Activity activity) {
		return MkUtil.getAppName(activity);
	}

	@Override
	public String getChannelFeatureFsUrl() {
		return null;
	}

	@Override
	public ChannelUserInfo getChannelUserInfo() {
		return null;
	}

	@Override
	public String getExtrasConfig(String itemName) {
		return null;
	}

	@Override
	public int getGameID() {
		return FusionConfigParamsHelper.getInstance().getGameID();
	}

	@Override
	public String getLoginAccount() {
		return String.valueOf(UsLocalSaveHelper.getInstance().getAccountID());
	}

	@Override
	public String getPayTokens() {
		return ""; // pay tokens are not supported
	}

	public String getSDKApaterUid() {
		return UsLocalSaveHelper.getInstance().getSdkAdapterUid();
	}

	@Override
	public String getSdkName() {
		return FusionConfigParamsHelper.getInstance().getSDKName();
	}

	@Override
	public String getSdkParam(String key) {
		return FusionConfigParamsHelper.getInstance().getSDKParam(key);
	}


	public Map getUsLoginExts() {
		return UsLocalSaveHelper.getInstance().getUsLoginExts();
	}

	@Override
	public boolean isAdapterLoginDialog() {
		return adapterLoginDialog;
	}


	@Override
	public boolean isDebugMode() {
		String isDebug = this.getSdkParam("is_debug");
		// Gives true only when the is_debug param equals "true" regardless of case, for example
		// "TRUE"; a missing param gives false.
		return (((isDebug == null) || (!isDebug.toLowerCase(Locale.US).equals("true"))) ? false : true);
	}

	@Override
	public boolean isForeign() {
		return false; //default is domestic
	}

	@Override
	public boolean isLandScape() {
		return landScape;
	}

	@Override
	public boolean isShowLogoutButton() {return false;}

	@Override
	public boolean isShowUserCenter() {
		return false;
	}

	@Override
	public boolean isSupportMethod(String joinType) {
		return false;
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}
	
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onCreate(Activity activity) {
	}

	/**
	 * SDKyinhuAdapter calls this after its own SDK teardown, so third-party components and online
	 * reporting stop last.
	 */
	@Override
	public void onDestroy(Activity activity) {
		ThirdComponentsUtil.getInstance().onDestroy(activity);
		OnlineReportUtil.getInstance();
		OnlineReportUtil.stop();
	}
	
	@Override
	public void onExtend(int type, Activity activity) {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	/**
	 * The pause, resume, start and stop hooks only forward to ThirdComponentsUtil; onCreate,
	 * onRestart and the other empty hooks do nothing at this level.
	 */
	@Override
	public void onPause(Activity activity) {
		ThirdComponentsUtil.getInstance().onPause(activity);
	}

	@Override
	public void onRestart(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
		ThirdComponentsUtil.getInstance().onResume(activity);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}
	
	@Override
	public void onStart(Activity activity) {
		ThirdComponentsUtil.getInstance().onStart(activity);
	}

	@Override
	public void onStop(Activity activity) {
		ThirdComponentsUtil.getInstance().onStop(activity);
	}

	@Override
	public void setAppActivity(Activity activity) {
		this.appActivity = activity;
	}

	public void setIsAdapterLoginDialog(boolean adapterLoginDialog) {
		this.adapterLoginDialog = adapterLoginDialog;
	}

	@Override
	public void setIsLandScape(boolean landScape) {
		this.landScape = landScape;
	}

    public void setUsPayExts(Map usPayExts) {
    	UsLocalSaveHelper.getInstance().setUsPayExts(usPayExts);
    }

	@Override
	public void showFloatView(Activity activity, boolean isShow) {
	}

	@Override
	public void showUserCenter(Activity activity, boolean isLandScape) {
	}
	
	/** submit role info */
	@Override
	public void submitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {
		try {
			MkLog.i("syncSubmitGameRole");
			GameRoleInfoHelper.submit(activity, gameRoleInfo);
			if((gameRoleInfo.getDataType() == 3 || gameRoleInfo.getDataType() == 4)){
				ThirdComponentsUtil.getInstance().submitGameRoleInfo(appActivity, gameRoleInfo);
			}
			if ((gameRoleInfo.getDataType() == 3)) {
				OnlineReportUtil.getInstance().reportEnterGame(activity);
			}
		} catch (Exception e) {
			MkLog.e(e.getMessage(), e);
		}
		
	}

	/**
	 * Switching accounts just runs the subclass's login with the same from tag, without calling
	 * logout first.
	 */
	@Override
	public void switchLogin(Activity activity, String from) {
		login(activity, from);
	}
	
}
