/*
 * A plain holder for the role data the game submits. GameRoleInfoHelper sends every field to
 * /role/submit under snake_case names, so a new field reaches the server only if it is added there
 * too.
 */
package com.welbelix.fusionsdk.entity;

public class GameRoleInfo {

	/**
	 * The tests expect types 1 to 5 to reach the channel; other types, such as 9, go only to the
	 * server.
	 */
	private int dataType;
	private int serverID;
	private String serverName;
	private String roleID;
	private String roleName;
	private int roleLevel;
	private int coinNum;
	private String roleCategory;
	/**
	 * A string, not an int; the channel's log shows it as others=v5.
	 */
	private String vipLevel;

	public int getDataType() { return dataType; }
	public void setDataType(int dataType) { this.dataType = dataType; }
	public int getServerID() { return serverID; }
	public void setServerID(int serverID) { this.serverID = serverID; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public String getRoleID() { return roleID; }
	public void setRoleID(String roleID) { this.roleID = roleID; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public int getRoleLevel() { return roleLevel; }
	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public int getCoinNum() { return coinNum; }
	public void setCoinNum(int coinNum) { this.coinNum = coinNum; }
	public String getRoleCategory() { return roleCategory; }
	public void setRoleCategory(String roleCategory) { this.roleCategory = roleCategory; }
	public String getVipLevel() { return vipLevel; }
	public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
}
