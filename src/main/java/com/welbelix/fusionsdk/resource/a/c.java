package com.welbelix.fusionsdk.resource.a;

import android.content.Context;

import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;

/**
 * The app's string resources, looked up by name.
 */
public class c {

	public static String a(String name) {
		Context context = FusionConfigParamsHelper.getInstance().getContext();
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? null : context.getString(id);
	}
}
