// Stand-in for the BzSDK framework's role data, filled by the game.
package com.bzsuper.sdk;

public class UserExtraData {
	public int dataType;
	public String roleID;
	public String roleName;
	public String roleLevel;
	public int serverID;
	public String serverName;
	public long roleCreateTime;
	public long roleLevelUpTime;

	public int getDataType() { return dataType; }
	public String getRoleID() { return roleID; }
	public String getRoleName() { return roleName; }
	public String getRoleLevel() { return roleLevel; }
	public int getServerID() { return serverID; }
	public String getServerName() { return serverName; }
	public long getRoleCreateTime() { return roleCreateTime; }
	public long getRoleLevelUpTime() { return roleLevelUpTime; }
}
