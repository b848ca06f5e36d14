/*
 * Sends a role's data to the SDK's server; the channel is not involved here.
 */
package com.welbelix.fusionsdk.helper;

import android.app.Activity;

import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.net.ServerClient;

public class GameRoleInfoHelper {

	public static void submit(Activity activity, GameRoleInfo role) {
		// The values follow their names in pairs. ServerClient adds game_id and the saved
		// account_id, and only logs the answer.
		ServerClient.getInstance().report("/role/submit", "data_type", role.getDataType(), "server_id", role.getServerID(),
				"server_name", role.getServerName(), "role_id", role.getRoleID(), "role_name", role.getRoleName(),
				"role_level", role.getRoleLevel(), "coin_num", role.getCoinNum(), "role_category", role.getRoleCategory(),
				"vip_level", role.getVipLevel());
	}
}
