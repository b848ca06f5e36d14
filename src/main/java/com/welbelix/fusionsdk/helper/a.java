package com.welbelix.fusionsdk.helper;

import android.app.Activity;

import com.welbelix.fusionsdk.entity.GameRoleInfo;

/**
 * Sends the game's role data to the SDK's server.
 */
public class a {

	public static void a(Activity activity, GameRoleInfo role) {
		com.welbelix.fusionsdk.a.a.a().a("/role/submit", "data_type", role.getDataType(), "server_id", role.getServerID(),
				"server_name", role.getServerName(), "role_id", role.getRoleID(), "role_name", role.getRoleName(),
				"role_level", role.getRoleLevel(), "coin_num", role.getCoinNum(), "role_category", role.getRoleCategory(),
				"vip_level", role.getVipLevel());
	}
}
