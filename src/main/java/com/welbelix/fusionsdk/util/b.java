package com.welbelix.fusionsdk.util;

import android.app.Activity;

import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Online reporting of the saved login to the SDK's server.
 */
public class b {

	public static final String REPORT_THREAD = "fs-online-report";

	private static b instance;
	private Timer reports;

	public static synchronized b a() {
		if (instance == null) {
			instance = new b();
		}
		return instance;
	}

	/** Reports the saved login as online at once, then every minute. */
	public synchronized void d(Activity activity) {
		if (reports != null) {
			reports.cancel();
		}
		reports = new Timer(REPORT_THREAD, true);
		reports.schedule(new TimerTask() {
			public void run() {
				report("online");
			}
		}, 0, 60000);
	}

	/** Reports that the saved login entered the game. */
	public void a(Activity activity) {
		report("enter");
	}

	/** Stops the reports and drops the instance. */
	public static synchronized void b() {
		if (instance != null && instance.reports != null) {
			instance.reports.cancel();
		}
		instance = null;
	}

	private void report(String type) {
		if (UsLocalSaveHelper.getInstance().getAccountID() == null) {
			return;
		}
		com.welbelix.fusionsdk.a.a.a().a("/online/report", "type", type);
	}
}
