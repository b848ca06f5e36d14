/*
 * Small Android helpers, plus the reflective call that ThirdComponentsUtil uses to reach
 * configured classes by name.
 */
package com.welbelix.fusionsdk.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.lang.reflect.Method;

public class MkUtil {

	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	public static void showTip(final Activity activity, final String msg) {
		// Posts to the UI thread, so this can be called from ServerClient's worker threads.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Calls the method of that name whose parameters take args, on a new instance of the class.
	 * Failures are logged and give null.
	 */
	public static Object reflectInvoke(String className, String methodName, Object[] args) {
		try {
			Class<?> clazz = Class.forName(className);
			// A new instance on each call, so a component keeps no state between calls. The class
			// needs a no-argument constructor that this code can reach.
			Object target = clazz.getDeclaredConstructor().newInstance();
			// Searches the class before its superclasses and runs the first match found. Overloads
			// in one class come in the order that getDeclaredMethods gives.
			for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
				for (Method method : c.getDeclaredMethods()) {
					if (method.getName().equals(methodName) && takes(method.getParameterTypes(), args)) {
						method.setAccessible(true);
						return method.invoke(target, args);
					}
				}
			}
			MkLog.e("reflectInvoke: " + className + " has no " + methodName + " for these arguments");
		} catch (Exception e) {
			MkLog.e("reflectInvoke " + className + "." + methodName + " failed", e);
		}
		return null;
	}

	private static boolean takes(Class<?>[] types, Object[] args) {
		// Overloads with a different parameter count never match.
		if (types.length != args.length) {
			return false;
		}
		for (int i = 0; i < types.length; i++) {
			// A null argument matches any parameter. A boxed argument never matches a primitive
			// parameter: int.class.isInstance(5) is false.
			if (args[i] != null && !types[i].isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}
}
