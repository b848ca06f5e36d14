/*
 * Each call posts one JSON body to server_url plus a path on a new thread, then routes the answer.
 * A login check saves the server's uid and then calls the LoginVerifyCallback. A pay notice calls
 * the RequestCallback. A report only logs a non-zero answer. Every callback runs on that worker
 * thread, not on the main thread.
 */
package com.welbelix.fusionsdk.net;

import android.app.Activity;

import com.welbelix.fusionsdk.entity.ApiLoginAccount;
import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;
import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.util.MkLog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Client of the SDK's server: JSON POSTed to server_url plus a path, off the main thread. The
 * answer is {"code":0,...}, or another code with "msg".
 */
public class ServerClient {

	private static final ServerClient INSTANCE = new ServerClient();

	public static ServerClient getInstance() {
		return INSTANCE;
	}

	/** Checks a channel login; the uid that the server answers becomes the sdk adapter uid. */
	public void verifyLogin(Activity activity, ApiLoginAccount account, LoginVerifyCallback callback) {
		// The login callback goes in the third slot, so send saves the uid before onLoginSuccess
		// runs.
		send("/login/check", null, callback, "account_id", account.getAccountId(), "token", account.getToken());
	}

	/** Tells the server of a pay; it answers code 0 once the bill is paid. */
	public void notifyPay(Activity activity, FsOrderInfo order, JSONObject extJson, RequestCallback callback) {
		// Goes through the RequestCallback slot. extJson may be null, and putOpt then leaves ext
		// out of the body.
		send("/pay/notify", callback, null, "bill_no", order.getUsBillNo(), "pay_money", order.getPayMoney(),
				"goods_id", order.getGoodsId(), "ext", extJson);
	}

	public void report(String path, Object... namesAndValues) {
		// There is no callback: the answer is only logged when its code is not 0.
		send(path, null, null, namesAndValues);
	}

	private void send(final String path, final RequestCallback callback, final LoginVerifyCallback loginCallback, final Object... namesAndValues) {
		// A new thread per request: results arrive off the main thread and in no fixed order
		// between requests.
		new Thread(new Runnable() {
			public void run() {
				JSONObject answer;
				try {
					JSONObject body = new JSONObject();
					// Names are at even indexes and values follow at odd ones. putOpt leaves out
					// null values. An odd count throws, which lands in the catch below and gives
					// code -1.
					for (int i = 0; i < namesAndValues.length; i += 2) {
						body.putOpt((String) namesAndValues[i], namesAndValues[i + 1]);
					}
					// Added after the pairs, so it overwrites any game_id a caller passed.
					body.put("game_id", FusionConfigParamsHelper.getInstance().getGameID());
					// verifyLogin passes its own account_id, so it is not replaced by the saved
					// login. Other requests get the saved one, or none if no one is logged in.
					if (!body.has("account_id")) {
						body.putOpt("account_id", UsLocalSaveHelper.getInstance().getAccountID());
					}
					answer = post(path, body);
				} catch (Exception e) {
					MkLog.e(path + " failed", e);
					// An empty answer makes every failure (network, bad URL, bad JSON) end as code
					// -1 with the default msg, so callbacks still run.
					answer = new JSONObject();
				}
				int code = answer.optInt("code", -1);
				String msg = answer.optString("msg", "no answer from the server");
				if (code != 0) {
					MkLog.w(path + " answered " + code + ": " + msg);
				}
				// A login callback takes precedence over a request callback. For example, in the
				// tests, account 4242 of game 1001 gets the uid 1001_4242, which is saved before
				// onLoginSuccess.
				if (loginCallback != null && code == 0) {
					UsLocalSaveHelper.getInstance().setSdkAdapterUid(answer.optString("uid"));
					loginCallback.onLoginSuccess();
				} else if (loginCallback != null) {
					// failedType 1 marks a failure from the SDK's server rather than the channel.
					loginCallback.onFailed(1, code, msg);
				} else if (callback != null && code == 0) {
					callback.onSuccess();
				} else if (callback != null) {
					callback.onFailed(code, msg);
				}
			}
		}).start();
	}

	private JSONObject post(String path, JSONObject body) throws Exception {
		// A missing server_url makes the URL start with "null", which is not a valid URL and ends
		// as code -1.
		String url = FusionConfigParamsHelper.getInstance().getSDKParam("server_url") + path;
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
		OutputStream out = connection.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		// The \A delimiter reads the whole answer as one token. An empty answer throws
		// NoSuchElementException, and an HTTP error status throws on getInputStream; both end as
		// code -1.
		Scanner answer = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
		try {
			return new JSONObject(answer.next());
		} finally {
			answer.close();
		}
	}
}
