// Stand-in for the channel SDK's login callback.
package com.game.sdk.listener;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;

public interface OnLoginListener {
	void loginSuccess(LogincallBack loginCallBack);

	void loginError(LoginErrorMsg loginErrorMsg);
}
