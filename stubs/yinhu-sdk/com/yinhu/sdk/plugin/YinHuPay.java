/* Stand-in for the channel SDK: its billing service, which logs the params and answers unpaid. */
package com.yinhu.sdk.plugin;

import com.yinhu.sdk.YHPayParams;
import com.yinhu.sdk.YHPayResult;
import com.yinhu.sdk.YHSDK;

public class YinHuPay {

	private static final YinHuPay INSTANCE = new YinHuPay();

	public static YinHuPay getInstance() {
		return INSTANCE;
	}

	public void pay(YHPayParams params) {
		YHSDK.log("pay " + params + ": unpaid");
		YHSDK.getInstance().getSDKListener().onPayResult(new YHPayResult());
	}
}
