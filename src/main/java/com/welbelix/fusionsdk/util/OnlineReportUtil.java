/*
 * Sends presence reports for the saved login to /online/report. There is one "enter" report when
 * the game is entered, and "online" reports from a timer that start restarts and stop ends.
 */
package com.welbelix.fusionsdk.util;

import android.app.Activity;

import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.net.ServerClient;

import java.util.Timer;
import java.util.TimerTask;

public class OnlineReportUtil {

	public static final String REPORT_THREAD = "fs-online-report";

	private static OnlineReportUtil instance;
	private Timer reports;

	public static synchronized OnlineReportUtil getInstance() {
		if (instance == null) {
			instance = new OnlineReportUtil();
		}
		return instance;
	}

	/** Reports the saved login as online at once, then every minute. */
	public synchronized void start(Activity activity) {
		// Cancelling any running timer first means repeated starts leave a single timer.
		if (reports != null) {
			reports.cancel();
		}
		// A daemon thread, so it does not keep the process alive. The tests wait for its name to
		// disappear after onDestroy.
		reports = new Timer(REPORT_THREAD, true);
		// A delay of 0 and a period of 60000 ms: one report now, then one each minute.
		reports.schedule(new TimerTask() {
			public void run() {
				report("online");
			}
		}, 0, 60000);
	}

	public void reportEnterGame(Activity activity) {
		report("enter");
	}

	/** Stops the reports and drops the instance. */
	public static synchronized void stop() {
		// The instance is dropped even without a timer, so the next getInstance starts fresh.
		if (instance != null && instance.reports != null) {
			instance.reports.cancel();
		}
		instance = null;
	}

	private void report(String type) {
		// With no saved login, nothing is sent, but the timer keeps running.
		if (UsLocalSaveHelper.getInstance().getAccountID() == null) {
			return;
		}
		ServerClient.getInstance().report("/online/report", "type", type);
	}
}
