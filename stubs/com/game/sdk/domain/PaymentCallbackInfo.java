// Stand-in for the channel SDK's paid order.
package com.game.sdk.domain;

public class PaymentCallbackInfo {
	public String msg;
}
