/*
 * Runs one session through NiudaoSDK in order (init, login, role data, a six-unit order, logout)
 * and asserts nothing, so the lines BzSDK prints are what to read. HuosdkManager posts its answers
 * to the main looper, so each call is followed by idling it so that the answer arrives before the
 * next call.
 */
package com.u8.sdk;

import android.app.Activity;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.SDKParams;
import com.bzsuper.sdk.UserExtraData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The game's part: it starts BzSDK and calls each job of the plug-in; BzSDK prints what reaches the game.
@RunWith(RobolectricTestRunner.class)
public class NiudaoExample {
	@Test
	public void run() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		BzSDK.getInstance().init(activity);
		NiudaoSDK sdk = NiudaoSDK.getInstance();

		sdk.initSDK(activity, new SDKParams());
		ShadowLooper.idleMainLooper();
		sdk.login();
		ShadowLooper.idleMainLooper();

		UserExtraData role = new UserExtraData();
		role.dataType = 2;
		role.roleLevel = "12";
		role.serverID = 3;
		sdk.submitGameData(role);
		ShadowLooper.idleMainLooper();

		PayParams order = new PayParams();
		// Twenty-three characters, like ORDER_ID in NiudaoSDKTest; that test shows an empty or
		// 22-character id is refused with a toast.
		order.orderID = "20261216000000000000001";
		order.price = 6;
		order.buyNum = 1;
		order.productName = "60 diamonds";
		order.roleLevel = 12;
		order.serverId = 3;
		sdk.pay(order);
		ShadowLooper.idleMainLooper();

		sdk.logout();
		ShadowLooper.idleMainLooper();
	}
}
