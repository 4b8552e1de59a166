// Stand-in for the channel's sign-in and payment SDK; it answers every payment unpaid.
package com.game.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;

import java.util.UUID;

public class HuosdkManager {
	private static HuosdkManager instance;

	// Answers come later, as after the channel's page or network call.
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int accounts;

	public boolean directLogin;
	public int floatX;
	public int floatY;
	public boolean floatViewShown;
	// The player's choice on the channel's logout page: 1 logs out, 3 switches account.
	public int logoutType = 1;
	public OnLoginListener loginListener;
	public OnLogoutListener logoutListener;
	public OnPaymentListener payListener;
	public RoleInfo roleInfo;
	public CustomPayParam payParam;

	public static HuosdkManager getInstance() {
		if (instance == null) {
			instance = new HuosdkManager();
		}
		return instance;
	}

	public void setDirectLogin(boolean directLogin) {
		this.directLogin = directLogin;
	}

	public void setFloatInitXY(int x, int y) {
		floatX = x;
		floatY = y;
	}

	public void initSdk(Context context, final OnInitSdkListener listener) {
		handler.post(() -> listener.initSuccess("200", "init success"));
	}

	public void addLoginListener(OnLoginListener listener) {
		loginListener = listener;
	}

	public void addLogoutListener(OnLogoutListener listener) {
		logoutListener = listener;
	}

	public void showLogin(boolean showPage) {
		final LogincallBack account = new LogincallBack(String.valueOf(++accounts), UUID.randomUUID().toString());
		handler.post(() -> loginListener.loginSuccess(account));
	}

	public void logout() {
		final int type = logoutType;
		handler.post(() -> logoutListener.logoutSuccess(type, "200", "logout"));
	}

	public void setRoleInfo(RoleInfo roleInfo, final SubmitRoleInfoCallBack callBack) {
		this.roleInfo = roleInfo;
		handler.post(callBack::submitSuccess);
	}

	public void showPay(CustomPayParam payParam, final OnPaymentListener listener) {
		this.payParam = payParam;
		payListener = listener;
		final PaymentErrorMsg unpaid = new PaymentErrorMsg("unpaid");
		handler.post(() -> listener.paymentError(unpaid));
	}

	public void showFloatView() {
		floatViewShown = true;
	}

	public void recycle() {
		floatViewShown = false;
	}
}
