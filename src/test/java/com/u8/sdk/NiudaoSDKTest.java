/*
 * Checks NiudaoSDK against HuosdkManager, which holds on to what it is given: each test resets the
 * NiudaoSDK, BzSDK and HuosdkManager singletons and starts a fresh activity. It then asserts on
 * two things: the lines BzSDK records in results and the fields HuosdkManager keeps from each
 * call. HuosdkManager answers through the main looper, so every call is followed by idle() before
 * anything is checked. Outcomes HuosdkManager never produces itself, a failed login or a paid
 * order, are forced by calling the listener it stored.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.SDKParams;
import com.bzsuper.sdk.UserExtraData;
import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.PaymentCallbackInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NiudaoSDKTest {
	private static final String ORDER_ID = "12345678901234567890123";
	private Activity activity;
	private NiudaoSDK sdk;
	private HuosdkManager channel;
	private List<String> results;

	@Before
	public void setUp() throws Exception {
		// The three singletons outlive a test under Robolectric: start each test with new ones.
		for (Class<?> type : new Class<?>[] {NiudaoSDK.class, BzSDK.class, HuosdkManager.class}) {
			// Each class must keep a static field named instance; if one is renamed, this throws
			// NoSuchFieldException and every test fails in setUp.
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			// The field is static, so the receiver passed is null.
			instance.set(null, null);
		}
		activity = Robolectric.setupActivity(Activity.class);
		BzSDK.getInstance().init(activity);
		results = BzSDK.getInstance().results;
		sdk = NiudaoSDK.getInstance();
		sdk.initSDK(activity, new SDKParams());
		// Lets the posted init answer arrive, so each test begins with results holding exactly the
		// init line.
		idle();
		// Fetched after the reset and init, so it is the fresh singleton whose fields the tests
		// read.
		channel = HuosdkManager.getInstance();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Throws IndexOutOfBoundsException when nothing has been reported yet.
	 */
	private String last() {
		return results.get(results.size() - 1);
	}

	private void login() {
		sdk.login();
		idle();
	}

	/**
	 * Sets only the id and price; productId and productDesc stay null, which the pay test relies
	 * on.
	 */
	private static PayParams order(String orderID) {
		PayParams order = new PayParams();
		order.orderID = orderID;
		order.price = 6;
		return order;
	}

	@Test
	public void initReportsSuccessAndSetsUpChannel() {
		assertEquals("[onResult 1 init success]", results.toString());
		assertFalse(channel.directLogin);
		assertEquals(500, channel.floatX);
		assertEquals(200, channel.floatY);
	}

	@Test
	public void loginReportsChannelAccount() throws Exception {
		// A second initSDK before login; the account must still be user_id 1, because the new
		// HuosdkManager numbers accounts with ++accounts starting from 0.
		sdk.initSDK(activity, new SDKParams());
		login();
		// Strips the prefix BzSDK.onLoginResult adds, leaving the JSON the plug-in passed up.
		JSONObject account = new JSONObject(last().substring("onLoginResult ".length()));
		assertEquals("1", account.getString("user_id"));
		assertFalse(account.getString("user_token").isEmpty());
		assertTrue(sdk.isLogined());
		assertTrue(channel.floatViewShown);
	}

	@Test
	public void loginWithoutNetworkOpensNoLoginPage() {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, SDKTools.isNetworkAvailable returns false.
		shadowOf(manager).setActiveNetworkInfo(null);
		login();
		assertEquals("onResult 0 The network now is unavailable", last());
		assertFalse(results.toString().contains("onLoginResult"));
		assertFalse(sdk.isLogined());
	}

	@Test
	public void failedLoginReportsCodeAndBlocksPay() {
		login();
		LoginErrorMsg error = new LoginErrorMsg();
		error.code = 7;
		channel.loginListener.loginError(error);
		// The channel's code 7 must be carried into the message.
		assertEquals("onResult 5 login failed.resultCode:7", last());
		sdk.pay(order(ORDER_ID));
		idle();
		assertEquals("onResult 2 The sdk is not logined.", last());
		// Still null because showPay was never reached.
		assertNull(channel.payParam);
	}

	@Test
	public void switchLoginSignsInNextAccount() throws Exception {
		login();
		// HuosdkManager.logout hands this type to the logout listener; with 3, the next showLogin
		// gives account 2.
		channel.logoutType = 3;
		sdk.switchLogin();
		idle();
		assertEquals("2", new JSONObject(last().substring("onLoginResult ".length())).getString("user_id"));
		assertFalse(results.contains("onLogout"));
	}

	@Test
	public void logoutTypesOneAndTwoReportLogout() {
		for (int type = 1; type <= 2; type++) {
			login();
			// Clears the login lines, so only what logout reports is compared.
			results.clear();
			channel.logoutType = type;
			sdk.logout();
			idle();
			assertEquals("[onLogout]", results.toString());
			assertFalse(sdk.isLogined());
		}
	}

	@Test
	public void submitGameDataSendsRoleToChannel() {
		UserExtraData data = new UserExtraData();
		data.dataType = 4;
		data.roleLevel = "12";
		data.serverID = 3;
		sdk.submitGameData(data);
		idle();
		// The role level goes from the String "12" to the int 12, and the server id from the int 3
		// to the String "3".
		assertEquals(12, channel.roleInfo.role_level);
		assertEquals("3", channel.roleInfo.server_id);
		assertEquals(4, channel.roleInfo.role_type);
	}

	@Test
	public void payRefusesBadOrderIdsAndSendsGoodOrders() {
		login();
		for (String orderID : new String[] {"", "1234567890123456789012"}) {
			sdk.pay(order(orderID));
			idle();
			assertEquals("订单号异常,请稍候重试", ShadowToast.getTextOfLatestToast());
			// Null means HuosdkManager.showPay was never called for the refused id.
			assertNull(channel.payParam);
		}

		// Each of null, the empty string and "0" counts as missing and must be replaced by the
		// defaults checked below.
		for (String none : new String[] {null, "", "0"}) {
			PayParams order = order(ORDER_ID);
			order.productId = none;
			order.productDesc = none;
			sdk.pay(order);
			idle();
			assertEquals("111", channel.payParam.product_id);
			assertEquals("产品描述", channel.payParam.product_desc);
			assertEquals(ORDER_ID, channel.payParam.ext);
			// HuosdkManager answers every showPay with paymentError("unpaid"), which must surface
			// as code 11.
			assertEquals("onResult 11 unpaid", last());
		}

		PayParams order = order(ORDER_ID);
		order.productId = "p6";
		order.productDesc = "six";
		sdk.pay(order);
		idle();
		assertEquals("p6", channel.payParam.product_id);
		assertEquals("six", channel.payParam.product_desc);
		// The int price 6 must reach the channel as the float 6.
		assertEquals(6f, channel.payParam.product_price, 0f);

		PaymentCallbackInfo paid = new PaymentCallbackInfo();
		paid.msg = "paid";
		// The paid path is reached only by calling the stored payment listener directly.
		channel.payListener.paymentSuccess(paid);
		assertEquals("onResult 10 paid", last());
	}

	@Test
	public void exitAsksAndCancelKeepsRunning() {
		sdk.exit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出确认", shadowOf(dialog).getTitle().toString());
		assertTrue(dialog.isShowing());
		// The positive button carries the cancel label; pressing it must only close the dialog.
		assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void activityEndRecyclesChannel() {
		login();
		BzSDK.getInstance().onDestroy();
		// Only HuosdkManager.recycle clears floatViewShown, so BzSDK.onDestroy must reach it
		// through the registered ActivityCallbackAdapter.
		assertFalse(channel.floatViewShown);
	}
}
