/*
 * Looks up a string resource of the app by its name.
 */
package com.welbelix.fusionsdk.resource;

import android.content.Context;

import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;

public class ResourceUtil {

	public static String getString(String name) {
		Context context = FusionConfigParamsHelper.getInstance().getContext();
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		// getIdentifier gives 0 when there is no such resource, and then null is returned.
		// setFusionConfig must have run first, since the context comes from there.
		return id == 0 ? null : context.getString(id);
	}
}
