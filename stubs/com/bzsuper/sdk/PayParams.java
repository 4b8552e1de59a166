// Stand-in for the BzSDK framework's order, filled by the game.
package com.bzsuper.sdk;

public class PayParams {
	public String orderID;
	public int price;
	public int buyNum;
	public String productId;
	public String productName;
	public String productDesc;
	public int ratio;
	public String roleId;
	public String roleName;
	public int roleLevel;
	public int serverId;
	public String serverName;

	public String getOrderID() { return orderID; }
	public int getPrice() { return price; }
	public int getBuyNum() { return buyNum; }
	public String getProductId() { return productId; }
	public String getProductName() { return productName; }
	public String getProductDesc() { return productDesc; }
	public int getRatio() { return ratio; }
	public String getRoleId() { return roleId; }
	public String getRoleName() { return roleName; }
	public int getRoleLevel() { return roleLevel; }
	public int getServerId() { return serverId; }
	public String getServerName() { return serverName; }
}
