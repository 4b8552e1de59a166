// Stand-in for the channel SDK's failed login.
package com.game.sdk.domain;

public class LoginErrorMsg {
	public int code;
}
