// Stand-in for the channel SDK's paid order.
package com.game.sdk.domain;

public class PaymentCallbackInfo {
	public double money;
	public String msg;
}
