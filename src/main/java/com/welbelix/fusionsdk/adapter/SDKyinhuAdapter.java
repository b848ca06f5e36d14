/*
 * Connects the fusion layer to the YHSDK vendor SDK. initSDK registers one listener that turns
 * vendor init, auth and account-switch events into BaseAdapter after* calls, and then initialises
 * the SDK. Login, logout, pay and role submission become YinHuUser and YinHuPay calls, and login
 * and pay run through YHSDK.runOnMainThread. Every lifecycle hook calls YHSDK first and
 * BaseAdapter second. initSDK must run before login, because only its listener turns auth results
 * into afterLoginSDK.
 */
package com.welbelix.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.util.MkUtil;
import com.yinhu.sdk.IYHActivitySDKListener;
import com.yinhu.sdk.InitResult;
import com.yinhu.sdk.UserExtraData;
import com.yinhu.sdk.YHLogger;
import com.yinhu.sdk.YHPayParams;
import com.yinhu.sdk.YHPayResult;
import com.yinhu.sdk.YHSDK;
import com.yinhu.sdk.plugin.YinHuPay;
import com.yinhu.sdk.plugin.YinHuUser;
import com.yinhu.sdk.verify.UToken;

import java.util.HashMap;

import org.json.JSONObject;

public class SDKyinhuAdapter extends BaseAdapter {

	/**
	 * Copies the role fields into the vendor's UserExtraData. The role level is sent as text, the
	 * VIP level goes in the others field and the game name comes from MkUtil's app name.
	 */
	private void onSubmitGameRoleInfo(Activity activity, GameRoleInfo info, int type) {
		UserExtraData data = new UserExtraData();
		data.setServerID(info.getServerID());// 服务器ID
		data.setServerName(info.getServerName());// 服务器名称
		data.setRoleID(info.getRoleID());// 游戏角色ID
		data.setRoleName(info.getRoleName());// 游戏角色名称
		data.setRoleLevel(String.valueOf(info.getRoleLevel()));// 游戏角色等级
		data.setMoneyNum(info.getCoinNum());// 角色游戏币数量
		data.setRoleGameName(info.getRoleCategory());// 游戏角色类别
		data.setOthers(info.getVipLevel());
		data.setGameName(MkUtil.getAppName(activity));
		data.setDataType(type);
		YinHuUser.getInstance().submitExtraData(data);
		
	}

	@Override
	public void exit(Activity activity) {
		YinHuUser.getInstance().exit();
	}

	@Override
	public void initSDK(Activity activity) {
		// Vendor logging follows the is_debug config param read through isDebugMode.
		YHLogger.DEBUG_MODES = isDebugMode();
		YHSDK.getInstance().setSDKListener(new IYHActivitySDKListener() {
			
			@Override
			public void onSwitchAccount(String prevUserName) {
				afterLogoutSDK();
			}
			
			@Override
			public void onSwitchAccount() {
			}
			
			@Override
			public void onSureQuitResult() {
			}
			
			@Override
			public void onResult(int index, String resultMsg) {
				// Index 1 is reported as init success and index 2 as init failure with code 11002;
				// any other index is ignored.
				if (index == 1) {
					afterInitSDK();
				} else if (index == 2) {
					afterInitSDKFailed(11002, resultMsg);
				}
			}
			
			@Override
			public void onPayResult(YHPayResult payResult) {
			}
			
			@Override
			public void onLoginResult(String loginResult) {
				
			}
			
			@Override
			public void onLogout() {
			}
			
			@Override
			public void onKeyDowns(int keyCode, KeyEvent event) {
			}
			
			@Override
			public void onInitResult(InitResult initResult) {
			}
			
			@Override
			public void onCancelQuitResult() {
			}
			
			@Override
			public void onAuthResult(UToken uToken) {
				// The user ID is stored as a string under the "accountID" key, which getAccountId reads.
				HashMap map = new HashMap();
				map.put("accountID", String.valueOf(uToken.getUserID()));
				map.put("accountName", uToken.getUsername());
				map.put("token", uToken.getToken());
				// Goes through the single-argument afterLoginSDK, which posts the id and token to
				// the game on the UI thread without server verification.
				afterLoginSDK(getApiLoginAccount(map));
			}
		});
		YHSDK.getInstance().init(activity);
		// onCreate is forwarded here because this class does not override the onCreate hook and
		// BaseAdapter's version is empty.
		YHSDK.getInstance().onCreate();
	}

	@Override
	public boolean isShowExitDialog() {
		return true; // need to show exit dialog
	}

	@Override
	public void login(Activity activity, String fromResult) {
		YHSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				YinHuUser.getInstance().login();
			}
		});
	}

	@Override
	public void logout(Activity activity) {
		// Logout is the vendor's switch-login call; the listener's onSwitchAccount(String) is
		// where afterLogoutSDK gets reported.
		YinHuUser.getInstance().switchLogin();
	}
	
	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		YHSDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(activity, requestCode, resultCode, data);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		YHSDK.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onDestroy(Activity activity) {
		YHSDK.getInstance().onDestroy();
		super.onDestroy(activity);
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		YHSDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}
	
	@Override
	public void onPause(Activity activity) {
		YHSDK.getInstance().onPause();
		super.onPause(activity);
	}
	
	@Override
	public void onRestart(Activity activity) {
		YHSDK.getInstance().onRestart();
		super.onRestart(activity);
	}
	
	@Override
	public void onResume(Activity activity) {
		YHSDK.getInstance().onResume();
		super.onResume(activity);
	}
	
	@Override
	public void onStart(Activity activity) {
		YHSDK.getInstance().onStart();
		super.onStart(activity);
	}
	
	@Override
	public void onStop(Activity activity) {
		YHSDK.getInstance().onStop();
		super.onStop(activity);
	}
	
	@Override
	public void pay(Activity activity, final FsOrderInfo orderInfo, final GameRoleInfo roleInfo, JSONObject extraInfo) {
		// The amount is cast to int both here and for setPrice, so any fraction is dropped: 0.99
		// is rejected with a tip, while 1.99 passes and is charged as 1.
		if((int) orderInfo.getPayMoney()<1){
			MkUtil.showTip(activity, "充值金额不能小于1");
			return ;
		}
		
		YHSDK.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				YHPayParams payParams = new YHPayParams();
				payParams.setBuyNum(orderInfo.getGoodsCount()); //道具数量
				payParams.setCoinNum(roleInfo.getCoinNum()); //游戏内充值货币的数量
				payParams.setExtension(orderInfo.getUsBillNo());//外部订单号
				payParams.setPrice((int) orderInfo.getPayMoney());//交易金额
				payParams.setProductId(orderInfo.getGoodsId());//游戏内道具ID
				payParams.setProductName(orderInfo.getGoodsName());//游戏内道具名称
				payParams.setProductDesc(orderInfo.getGoodsDesc());//游戏内道具描述
				payParams.setRoleId(roleInfo.getRoleID());//用户在游戏内的角色ID
				payParams.setRoleLevel(roleInfo.getRoleLevel());//用户在游戏内的角色等级
				payParams.setRoleName(roleInfo.getRoleName());//用户在游戏内的角色名称
				payParams.setServerId(String.valueOf(roleInfo.getServerID()));//区服ID
				payParams.setServerName(roleInfo.getServerName());//区服名字
				payParams.setVip(roleInfo.getVipLevel());//VIP等级
				YinHuPay.getInstance().pay(payParams);
			}
		});
	}
	
	@Override
	public void submitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {
		super.submitGameRoleInfo(activity, gameRoleInfo);
		// The base submission has already run for every data type. Types 1 to 5 are then sent to
		// the vendor under the same number, and any other value stays 0 and is not sent.
		int type = 0;
		if (gameRoleInfo.getDataType() == 1) {
			type = 1;
		} else if (gameRoleInfo.getDataType() == 3) {
			type = 3;
		} else if (gameRoleInfo.getDataType() == 2) {
			type = 2;
		} else if (gameRoleInfo.getDataType() == 4) {
			type = 4;
		} else if (gameRoleInfo.getDataType() == 5) {
			type = 5;
		}
		if (type != 0) {
			onSubmitGameRoleInfo(activity, gameRoleInfo, type);
		}
	}
	
	
}
