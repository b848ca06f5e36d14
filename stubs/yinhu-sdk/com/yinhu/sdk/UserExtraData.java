/* Stand-in for the channel SDK: the role data it takes; toString lists what was set. */
package com.yinhu.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserExtraData {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void setServerID(int serverID) { values.put("serverID", serverID); }
	public void setServerName(String serverName) { values.put("serverName", serverName); }
	public void setRoleID(String roleID) { values.put("roleID", roleID); }
	public void setRoleName(String roleName) { values.put("roleName", roleName); }
	public void setRoleLevel(String roleLevel) { values.put("roleLevel", roleLevel); }
	public void setMoneyNum(int moneyNum) { values.put("moneyNum", moneyNum); }
	public void setRoleGameName(String roleGameName) { values.put("roleGameName", roleGameName); }
	public void setOthers(String others) { values.put("others", others); }
	public void setGameName(String gameName) { values.put("gameName", gameName); }
	public void setDataType(int dataType) { values.put("dataType", dataType); }

	@Override
	public String toString() {
		return values.toString();
	}
}
