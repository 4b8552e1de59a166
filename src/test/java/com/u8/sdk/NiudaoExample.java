package com.u8.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.SDKParams;
import com.bzsuper.sdk.UserExtraData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The game's part: it starts BzSDK and calls each job of the plug-in; BzSDK prints what reaches the game.
@RunWith(RobolectricTestRunner.class)
public class NiudaoExample {
	@Test
	public void run() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		BzSDK.getInstance().init(activity);
		NiudaoSDK sdk = NiudaoSDK.getInstance();

		sdk.initSDK(activity, new SDKParams());
		shadowOf(Looper.getMainLooper()).idle();
		sdk.login();
		shadowOf(Looper.getMainLooper()).idle();

		UserExtraData role = new UserExtraData();
		role.dataType = 2;
		role.roleLevel = "12";
		role.serverID = 3;
		sdk.submitGameData(role);
		shadowOf(Looper.getMainLooper()).idle();

		PayParams order = new PayParams();
		order.orderID = "20261216000000000000001";
		order.price = 6;
		order.buyNum = 1;
		order.productName = "60 diamonds";
		order.roleLevel = 12;
		order.serverId = 3;
		sdk.pay(order);
		shadowOf(Looper.getMainLooper()).idle();

		sdk.logout();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
