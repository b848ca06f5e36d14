/*
 * Checks the configured channel adapter under Robolectric against a local SdkServer, with a
 * Recorder of host and game callbacks. Channel calls are seen through the channel's YHSDK log
 * lines, and server calls through SdkServer.REQUESTS. Server results arrive on worker threads, so
 * those tests wait through Recorder.await or Recorder.until instead of reading at once.
 */
package com.welbelix.fusionsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.Log;

import com.welbelix.fusionsdk.adapter.*;
import com.welbelix.fusionsdk.entity.*;
import com.welbelix.fusionsdk.helper.*;
import com.welbelix.fusionsdk.util.*;
import com.yinhu.sdk.*;
import com.yinhu.sdk.plugin.YinHuUser;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Properties;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

	/** A third-party component, as the config's third_components would name it. */
	public static class Component {
		/**
		 * Each method logs under the tag Component so the lifecycle test can see the call order.
		 * It has no onResume or onStop, so those calls reach only the channel.
		 */
		public void onStart(Activity activity) { Log.d("Component", "onStart"); }
		public void onPause(Activity activity) { Log.d("Component", "onPause"); }
		public void onDestroy(Activity activity) { Log.d("Component", "onDestroy"); }
	}

	private Activity activity;
	private BaseAdapter adapter;
	private Recorder recorder;

	@Before
	public void setUp() throws Exception {
		// setup() runs the activity through create, start and resume before the adapter is made.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		adapter = (BaseAdapter) AdapterFactory.create(activity);
		adapter.setAppActivity(activity);
		recorder = new Recorder().register();
		// The server listens at the configured server_url, so ServerClient's posts reach it.
		SdkServer.start(adapter.getSdkParam("server_url"));
	}

	/** Changes a loaded config value, as another fusion_config.properties would. */
	private static void setConfig(String key, String value) throws Exception {
		// Writes into the private Properties by reflection. The change lasts until setFusionConfig
		// replaces that object.
		Field field = FusionConfigParamsHelper.class.getDeclaredField("config");
		field.setAccessible(true);
		((Properties) field.get(FusionConfigParamsHelper.getInstance())).setProperty(key, value);
	}

	/** What these tags logged, a "tag message" a line. */
	private static String logs(String... tags) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Log lines keep the order in which they were logged, which the lifecycle test depends
			// on.
			if (Arrays.asList(tags).contains(item.tag)) {
				text.append(item.tag).append(' ').append(item.msg).append('\n');
			}
		}
		return text.toString();
	}

	/**
	 * Level 30 and VIP v5 are the values that the channel log assertions look for.
	 */
	private static GameRoleInfo role(int dataType) {
		GameRoleInfo role = new GameRoleInfo();
		role.setDataType(dataType);
		role.setRoleLevel(30);
		role.setVipLevel("v5");
		return role;
	}

	@Test
	public void createPicksTheConfiguredChannelAdapter() {
		assertTrue(adapter instanceof SDKyinhuAdapter);
		assertSame(adapter, AdapterFactory.getAdapter());
	}

	@Test
	public void initReportsTheChannelAnswerAndTheSplashResults() throws Exception {
		// Cleared first, so the check after initSDK shows that is_debug "True" turned it on.
		YHLogger.DEBUG_MODES = false;
		setConfig("is_debug", "True");
		adapter.initSDK(activity);
		assertTrue(YHLogger.DEBUG_MODES);
		adapter.adapterInitSuccessStartFsSplash();
		adapter.adapterInitFailedStartFsSplash(5, "splash");
		adapter.initSDK(null);
		// In order, the test expects initSDK's success with an empty message, the channel text
		// from the splash success, and the splash failure as failedType 2. Then initSDK without an
		// activity fails with code 11002.
		assertEquals("[onInitSuccess[], onInitSuccess[初始化成功], onInitFailed[2, 5, splash], "
				+ "onInitFailed[2, 11002, init failed: no activity]]", recorder.calls.toString());
	}

	@Test
	public void channelLoginReachesTheGame() throws Exception {
		adapter.initSDK(activity);
		YinHuUser.getInstance().enterAccount(4242, "hero");
		adapter.switchLogin(activity, "game");
		// The channel's account 4242 becomes the userID, the token is 36 characters of UUID form,
		// and the extension is null.
		assertTrue(recorder.await("onLoginSuccessBackToGame").matches("onLoginSuccessBackToGame\\[4242, [0-9a-f-]{36}, null, .*"));
		adapter.afterLoginSDKFailed(7, "no");
		// A channel failure reaches the game with failedType 2 and the channel's own code and
		// message.
		assertEquals("onLoginFailed[2, 7, no]", recorder.await("onLoginFailed"));
	}

	@Test
	public void logoutClearsTheSavedLoginBeforeTellingTheGame() throws Exception {
		adapter.initSDK(activity);
		// A login is saved first so that logout has one to clear.
		UsLocalSaveHelper.getInstance().setSdkUserLoginRet(BaseAdapter.getApiLoginAccount("hero", "4242", "t"));
		adapter.logout(activity);
		assertEquals("onLogoutSuccess[null]", recorder.await("onLogoutSuccess"));
		adapter.afterLogoutSDKFailed(3, "x");
		assertEquals("onLogoutFailed[2, 3, x]", recorder.await("onLogoutFailed"));
	}

	@Test
	public void payReachesTheChannelFromOneOnly() throws Exception {
		adapter.initSDK(activity);
		FsOrderInfo order = new FsOrderInfo();
		// 0.5 is below the minimum of 1: the user sees a toast, and the channel logs no pay.
		order.setPayMoney(0.5f);
		adapter.pay(activity, order, role(3), null);
		// Runs whatever the pay posted to the main looper before the toast is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("充值金额不能小于1", ShadowToast.getTextOfLatestToast());
		assertFalse(logs("YHSDK").contains("pay"));
		order.setPayMoney(6);
		order.setUsBillNo("bill-1");
		adapter.pay(activity, order, role(3), null);
		shadowOf(Looper.getMainLooper()).idle();
		// The channel gets the bill number as extension, a price of 6, and the role's level and
		// VIP, and it answers unpaid.
		assertTrue(logs("YHSDK").matches("(?s).*pay \\{.*extension=bill-1, price=6, .*roleLevel=30, .*vip=v5\\}: unpaid\n"));
		adapter.afterPaySDK();
		adapter.afterPaySDKFailed(4, "f");
		AdapterFactory.create(activity).afterPaySDKFailed(4, "f");
		// The direct results keep the order of the calls; only the code of the following failure,
		// 34002, is checked.
		assertTrue(recorder.calls.toString().startsWith("[onInitSuccess[], onPaySuccess[], onPayFailed[2, 4, f], onPayFailed[2, 34002, "));
	}

	@Test
	public void roleDataReachesTheServerAndTypesOneToFiveTheChannel() throws Exception {
		// A saved login fills account_id and lets the "enter" report through.
		UsLocalSaveHelper.getInstance().setSdkUserLoginRet(BaseAdapter.getApiLoginAccount("hero", "77", "t"));
		adapter.submitGameRoleInfo(activity, role(3));
		// Type 9 still goes to the server, but the log must hold exactly one submitExtraData line,
		// the one for type 3.
		adapter.submitGameRoleInfo(activity, role(9));
		assertTrue(logs("YHSDK").matches("YHSDK submitExtraData \\{.*roleLevel=30, .*others=v5, gameName=FusionSDK, dataType=3\\}\n"));
		// Server requests arrive on worker threads, so the check polls. JSON keys keep the order
		// they were put in, and an unset server_id is sent as 0.
		Recorder.until(() -> SdkServer.REQUESTS.toString().contains("/role/submit {\"data_type\":3,\"server_id\":0,\"role_level\":30,")
				&& SdkServer.REQUESTS.toString().contains("/online/report {\"type\":\"enter\""));
	}

	@Test
	public void exitAsksTheChannel() throws Exception {
		adapter.exit(activity);
		// exit only asks the channel; the host hears of it later through afterExitSDK.
		assertEquals("YHSDK exit\n", logs("YHSDK"));
		assertTrue(adapter.isShowExitDialog());
		adapter.afterExitSDK();
		assertEquals("onExitSuccess[]", recorder.await("onExitSuccess"));
	}

	@Test
	public void lifecycleReachesTheChannelThenTheComponents() throws Exception {
		// The nested class's binary name (AdapterTest$Component) is what Class.forName accepts.
		setConfig("third_components", Component.class.getName());
		adapter.onStart(activity);
		adapter.onResume(activity);
		adapter.onPause(activity);
		adapter.onStop(activity);
		adapter.onRestart(activity);
		adapter.onDestroy(activity);
		adapter.onNewIntent(new Intent());
		adapter.onActivityResult(activity, 1, 2, null);
		adapter.onConfigurationChanged(new Configuration());
		// The channel gets each call before the components do. onRestart, onNewIntent,
		// onActivityResult and onConfigurationChanged reach only the channel.
		assertEquals("YHSDK onStart\nComponent onStart\nYHSDK onResume\nYHSDK onPause\nComponent onPause\nYHSDK onStop\n"
				+ "YHSDK onRestart\nYHSDK onDestroy\nComponent onDestroy\nYHSDK onNewIntent\nYHSDK onActivityResult 1 2\n"
				+ "YHSDK onConfigurationChanged\n", logs("YHSDK", "Component"));
	}

	@Test
	public void extensionResultsReachTheGame() throws Exception {
		adapter.afterCallExtMethod("share", true, "a");
		adapter.afterExtendSDK(3, "done");
		// The varargs reach the game as an array, shown as [a].
		assertEquals("[onAfterCallExtMethod[share, true, [a]], onAfterExtendSDK[3, done]]", recorder.calls.toString());
	}

	@Test
	public void settingsComeFromTheConfigAndTheApp() throws Exception {
		// game_id 1001 and sdk_name YinHu come from the test's fusion_config.properties.
		assertEquals(1001, adapter.getGameID());
		assertEquals("YinHu", adapter.getSdkName());
		assertFalse(adapter.isDebugMode());
		setConfig("is_debug", "yes");
		// Only "True"-style values turn debug on; "yes" leaves it off.
		assertFalse(adapter.isDebugMode());
	}

	@Test
	public void serverChecksTheLoginAndOnlineReportsRunUntilDestroy() throws Exception {
		// The uid is cleared so the wait below sees the value that this login sets.
		UsLocalSaveHelper.getInstance().setSdkAdapterUid(null);
		// An empty token is refused by the server with code 1001, reported with failedType 1.
		adapter.afterLoginSDK(activity, BaseAdapter.getApiLoginAccount("hero", "4242", ""), "game", null);
		assertEquals("onLoginFailed[1, 1001, account id and token are required]", recorder.await("onLoginFailed"));
		adapter.afterLoginSDK(activity, BaseAdapter.getApiLoginAccount("hero", "4242", "tok"), "game", null);
		// The server's uid joins the game id and the account id: 1001 and 4242 give 1001_4242.
		Recorder.until(() -> "1001_4242".equals(UsLocalSaveHelper.getInstance().getSdkAdapterUid()));
		assertEquals("4242", adapter.getLoginAccount());
		// The "online" report carries game_id 1001 and the saved account 4242, keys in the order
		// put.
		Recorder.until(() -> SdkServer.REQUESTS.contains("/online/report {\"type\":\"online\",\"game_id\":1001,\"account_id\":\"4242\"}"));
		adapter.onDestroy(activity);
		// onDestroy is expected to stop the report timer, whose daemon thread then disappears.
		Recorder.until(() -> !Thread.getAllStackTraces().toString().contains(OnlineReportUtil.REPORT_THREAD));
	}

	@Test
	public void payNoticeAnswersFromTheServer() throws Exception {
		// The bill was never marked paid, so the server's code 34002 reaches the game with
		// failedType 2.
		FsOrderInfo order = new FsOrderInfo();
		order.setUsBillNo("bill-unpaid");
		adapter.afterPayNotify(activity, order, null);
		assertEquals("onPayFailed[2, 34002, bill bill-unpaid is unpaid]", recorder.await("onPayFailed"));
		// With the host callback passed, the game hears onPaySuccessBackToGame with 2001 and the
		// server's message, then initFSFromExternalApplication.
		adapter.afterPayNotify(activity, order, null, UsLocalSaveHelper.getInstance().getAdapterCallback());
		recorder.await("initFSFromExternalApplication");
		// subList(1, 3) skips the first recorded call, the failure from the first notice.
		assertEquals("[onPaySuccessBackToGame[2001, bill bill-unpaid is unpaid], initFSFromExternalApplication[]]",
				recorder.calls.subList(1, 3).toString());
		// Once the bill is marked paid, the server answers 0 and the game gets onPaySuccess.
		SdkServer.markPaid("bill-paid");
		order.setUsBillNo("bill-paid");
		adapter.afterPayNotify(activity, order, null);
		recorder.await("onPaySuccess[");
	}

	@Test
	@Config(application = YHApplication.class)
	public void channelApplicationEventsReachTheSdkApplication() {
		// With the channel's application, the SDK's config context is that same application
		// object.
		Application application = RuntimeEnvironment.getApplication();
		assertSame(application, FusionConfigParamsHelper.getInstance().getContext());
		application.onConfigurationChanged(new Configuration(application.getResources().getConfiguration()));
		// No SDK log line means the config read did not fail and no error was logged.
		assertEquals("", logs(MkLog.TAG));
	}

	@Test
	public void reflectInvokeOfAnUnknownClassLogsAndGivesNull() {
		// Class.forName throws for an unknown class; the failure is logged and null is returned.
		assertNull(MkUtil.reflectInvoke("no.such.Component", "onStart", new Object[0]));
		assertTrue(logs(MkLog.TAG).startsWith("FusionSDK reflectInvoke no.such.Component.onStart failed"));
	}
}
