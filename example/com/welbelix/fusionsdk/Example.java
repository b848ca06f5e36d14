/*
 * Runs the host through one full session under Robolectric: starts the local SdkServer at the
 * configured server_url, initialises the adapter, logs a channel account in, submits role data,
 * pays twice, then logs out, exits and destroys. Each await names the callback that the step
 * before it should produce.
 */
package com.welbelix.fusionsdk;

import android.app.Activity;

import com.welbelix.fusionsdk.adapter.*;
import com.welbelix.fusionsdk.entity.*;
import com.yinhu.sdk.YHApplication;
import com.yinhu.sdk.plugin.YinHuUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import sdkserver.SdkServer;

/** The host's part in one run; see the README. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YHApplication.class)
public class Example {

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Recorder game = new Recorder().register();
		BaseAdapter adapter = (BaseAdapter) AdapterFactory.create(activity);
		SdkServer.start(adapter.getSdkParam("server_url"));
		adapter.setAppActivity(activity);
		adapter.initSDK(activity);
		// The channel account is entered before login so that the channel has an account to answer
		// with.
		YinHuUser.getInstance().enterAccount(8001, "player8001");
		adapter.login(activity, "example");
		game.await("onLoginSuccessBackToGame");
		GameRoleInfo role = new GameRoleInfo();
		role.setDataType(3);
		role.setRoleName("Knight");
		adapter.submitGameRoleInfo(activity, role);
		FsOrderInfo order = new FsOrderInfo();
		// A pay of 0.5 is below the minimum of 1, so the tests expect only a toast and no call to
		// the channel.
		order.setPayMoney(0.5f);
		adapter.pay(activity, order, role, null);
		System.out.println("toast " + ShadowToast.getTextOfLatestToast());
		order.setPayMoney(6);
		order.setUsBillNo("bill-42");
		adapter.pay(activity, order, role, null);
		// bill-42 is never marked paid on the server, so the notice ends in onPayFailed.
		adapter.afterPayNotify(activity, order, null);
		game.await("onPayFailed");
		adapter.logout(activity);
		game.await("onLogoutSuccess");
		adapter.exit(activity);
		adapter.onDestroy(activity);
	}
}
