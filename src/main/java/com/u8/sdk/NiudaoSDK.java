/*
 * Bridges the game's BzSDK facade to HuosdkManager: it initializes the channel SDK, runs login,
 * logout, role reporting, payment and the exit prompt, and passes each outcome back to BzSDK as a
 * JSON login result or a numbered onResult code. A single instance holds the Activity, the manager
 * and a state enum whose ordinal order is compared to gate login and payment. login() works by
 * setting isLogin and re-running initSDK, whose init-success callback then opens the login screen.
 * Logout, role reporting and payment are posted through BzSDK.runOnMainThread.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.bzsuper.sdk.ActivityCallbackAdapter;
import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.SDKParams;
import com.bzsuper.sdk.SDKTools;
import com.bzsuper.sdk.UserExtraData;
import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;

import org.json.JSONObject;

public class NiudaoSDK {
	/**
	 * Created on the first getInstance call and reused afterwards, so the state and isLogin flag
	 * below persist across calls.
	 */
	private static NiudaoSDK instance = null;

	private HuosdkManager sdkManager;
	
	private Activity context;
	
	/**
	 * Constant order matters: login() and isLogined() compare ordinals, so reordering the enum
	 * changes which states count as initialized or logged in.
	 */
	private SDKState state = SDKState.StateDefault;
	/**
	 * Set by login() and cleared by the next init-success callback, so init only opens the login
	 * screen when a login was asked for.
	 */
	private boolean isLogin = false;

	private NiudaoSDK() {

	}

	enum SDKState{
		StateDefault,
		StateIniting,
		StateInited,
		StateLogin,
		StateLogined
	};
	
	public static NiudaoSDK getInstance(){
		if(instance == null){
			instance = new NiudaoSDK();
		}
		return instance;
	}

	// 初始化游戏数据
	public void initSDK(Activity context, SDKParams params) {
		// Must be stored before initSDK, since initSdk and the exit dialog both use this.context.
		this.context = context;

		parseSDKParams(params);

		this.initSDK();		
	}
	
	public void initSDK() {
		
		this.state = SDKState.StateIniting;
		
		
		//获取HuoSdkManager对象
		boolean firstInit = sdkManager == null;
		 // firstInit is read before this assignment, so the listeners below are registered on the
		 // first call only and repeated initSDK calls don't stack duplicate callbacks.
		 sdkManager = HuosdkManager.getInstance();
		
		
		//设置是否直接登录游戏 true为直接进入游戏,false为显示登录页面
		sdkManager.setDirectLogin(false);
		
		
		//设置悬浮按钮的位置
		sdkManager.setFloatInitXY(500, 200);
		
		//初始化SDK
		sdkManager.initSdk(context, new OnInitSdkListener() {
			
			@Override
			public void initSuccess(String code, String msg) {
				// Consumes the pending login request once; a plain re-init with isLogin false
				// shows nothing.
				if(isLogin){
				isLogin = false;
				//直接打开登录界面
				sdkManager.showLogin(false);
				}
			}
			
			@Override
			public void initError(String code, String msg) {
			}
		});
		
		
		if (firstInit) {
			sdkManager.addLogoutListener(new OnLogoutListener() {

				@Override
				public void logoutSuccess(int type, String code, String msg) {
					// Logout types 1 and 2 both drop back to StateInited and tell BzSDK; type 3
					// reopens the login screen without changing state.
					if (type == 1) {
						state = SDKState.StateInited;
						BzSDK.getInstance().onLogout();
					}

					if (type == 2) {
						state = SDKState.StateInited;
						BzSDK.getInstance().onLogout();
					}

					if (type == 3) {
						// 游戏切换账号分支接口,该接口设置参数为true显示登录界面 为false的时候自动登录,请务必区别true和false的使用场合
						sdkManager.showLogin(true);
					}
				}

				@Override
				public void logoutError(int type, String code, String msg) {
				}
			});
			
			//监听登陆信息
			sdkManager.addLoginListener(new OnLoginListener() {
				@Override
				public void loginSuccess(LogincallBack loginCallBack) {
					
					state = SDKState.StateLogined;
					
					sdkManager.showFloatView();

						// The token JSON is sent even if put throws, in which case it may be
						// partial or empty.
						JSONObject ret = new JSONObject();
						try {
							ret.put("user_id", loginCallBack.mem_id);
							ret.put("user_token", loginCallBack.user_token);
						} catch (Exception e) {
							e.printStackTrace();
						}
						BzSDK.getInstance().onLoginResult(ret.toString());
				}

				@Override
				public void loginError(LoginErrorMsg loginErrorMsg) {
					
					state = SDKState.StateInited;
					
					// Code 5 reports the failure with the channel's error code appended, after
					// state falls back to StateInited.
					BzSDK.getInstance().onResult(5, "login failed."+"resultCode:"+loginErrorMsg.code);

				}
			});
		}
		
		// Replaced on every initSDK call; on Activity destroy the manager is recycled.
		BzSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
			
			
			@Override
			public void onDestroy() {
				super.onDestroy();
				//调用结束
				sdkManager.recycle();
			}

		});

		
		// Success is reported right after initSdk is started, without waiting for the channel's
		// init callback.
		BzSDK.getInstance().onResult(1, "init success");
		
		this.state = SDKState.StateInited;
	}
	
	private void parseSDKParams(SDKParams params){

	}

	// 登录
	public void login() {
		
		// From StateDefault (ordinal 0) or StateIniting (1) this runs initSDK once here and again
		// at the end, and only the second run happens with isLogin set.
		if(this.state.ordinal() < SDKState.StateInited.ordinal()){
			this.initSDK();
		}
		
		// Code 0 means no network; the login flag is left untouched.
		if (!SDKTools.isNetworkAvailable(BzSDK.getInstance().getContext())) {
			BzSDK.getInstance().onResult(0,"The network now is unavailable");
			return;
		}
		
		this.isLogin = true;

		this.initSDK();

	}
	
	//切换账号
	public void switchLogin() {
		// Switching accounts is just a logout; the logout listener decides what happens next.
		logout();

	}

	// 登出
	public void logout(){
		
		BzSDK.getInstance().runOnMainThread(new Runnable(){

			@Override
			public void run() {
				sdkManager.logout();
			}
			
		});
		
	}

	
	// 显示个人中心
	public void showUserCenter() {
		
	}

	public void exit() {
		
		// The positive button labeled cancel does nothing, while the neutral button labeled
		// confirm ends the process with System.exit(0).
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setTitle("退出确认");
		builder.setMessage("确定退出吗？");
		builder.setCancelable(true);
		builder.setPositiveButton("取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						//没反应
					}
				});
		
		builder.setNeutralButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						//退出
						System.exit(0);
					}
				});
		
		builder.show();

	}

	// 提交游戏数据
	public void submitGameData(final UserExtraData data){
		BzSDK.getInstance().runOnMainThread(new Runnable(){

			@Override
			public void run() {
		// Balance and VIP are fixed at 1 and the guild name is empty; only ids, names, level,
		// times and data type come from the game data.
		RoleInfo rInfo=new RoleInfo();
		rInfo.setRolelevel_ctime(data.getRoleCreateTime()+"");// 角色创建时间
		rInfo.setRolelevel_mtime(data.getRoleLevelUpTime()+"");// 角色升级时间
		rInfo.setParty_name("");// 公会名字
		rInfo.setRole_balence(1f);
		rInfo.setRole_id(data.getRoleID());// 角色id:
		rInfo.setRole_level(Integer.valueOf(data.getRoleLevel()));// 角色等级
		rInfo.setRole_name(data.getRoleName());// 角色名字
		rInfo.setRole_vip(1);// 角色vip
		rInfo.setServer_id(data.getServerID() + "");// 服务器id
		rInfo.setServer_name(data.getServerName());// 服务器名字
		rInfo.setRole_type(data.getDataType());// 角色类型
		sdkManager.setRoleInfo(rInfo, new SubmitRoleInfoCallBack() {
			@Override
			public void submitSuccess() {
			}
			@Override
			public void submitFail(String msg) {
			}
		});
			}
			
		});

	}

	// 支付
	public void pay(final PayParams data) {
		
		// Only StateLogined passes; otherwise code 2 is reported and nothing is shown.
		if(!this.isLogined()){
			BzSDK.getInstance().onResult(2, "The sdk is not logined.");
			return;
		}
		
		if (!SDKTools.isNetworkAvailable(BzSDK.getInstance().getContext())) {
			BzSDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}
		
		// An order id shorter than 23 characters, e.g. 20, only shows a toast and returns without
		// any onResult callback.
		if ("".equals(data.getOrderID()) || data.getOrderID().length() < 23) {
			
			BzSDK.getInstance().runOnMainThread(new Runnable(){
				@Override
				public void run() {
					Toast.makeText(context, "订单号异常,请稍候重试", Toast.LENGTH_SHORT).show();
				}
			});
			return;
			
		}
		
		BzSDK.getInstance().runOnMainThread(new Runnable(){
			@Override
			public void run() {
				RoleInfo rInfo = new RoleInfo();
				// Both timestamps are the current time in seconds, not values from the pay data.
				rInfo.setRolelevel_ctime(System.currentTimeMillis() / 1000L + "");// 角色创建时间
				rInfo.setRolelevel_mtime(System.currentTimeMillis() / 1000L + "");// 角色升级时间
				rInfo.setParty_name("");// 公会名字
				rInfo.setRole_balence(1f);
				rInfo.setRole_id(data.getRoleId());// 角色id:
				rInfo.setRole_level(data.getRoleLevel());// 角色等级
				rInfo.setRole_name(data.getRoleName());// 角色名字
				rInfo.setRole_vip(1);// 角色vip
				rInfo.setServer_id(data.getServerId() + "");// 服务器id
				rInfo.setServer_name(data.getServerName());// 服务器名字
				rInfo.setRole_type(1);// 角色类型

				CustomPayParam payParam = new CustomPayParam();
				payParam.setCp_order_id(data.getOrderID());// cp 的订单号

				payParam.setProduct_price(data.getPrice());// 订单的总价格
				payParam.setProduct_count(data.getBuyNum());// 购买数量
				// An empty, null or "0" product id falls back to "111".
				if ("".equals(data.getProductId()) || data.getProductId() == null) {
					payParam.setProduct_id("111");// 商品id
				} else {
					if ("0".equals(data.getProductId())) {
						payParam.setProduct_id("111");// 商品id
					} else {
						payParam.setProduct_id(data.getProductId());
					}
				}

				payParam.setProduct_name(data.getProductName());// 商品名称

				String defaultDesc = "产品描述";
				// Same fallback rule as the product id, using the default description.
				if ("".equals(data.getProductDesc()) || data.getProductDesc() == null) {
					payParam.setProduct_desc(defaultDesc);// 商品描述
				} else {
					if ("0".equals(data.getProductDesc())) {
						payParam.setProduct_desc(defaultDesc);// 商品描述
					} else {
						payParam.setProduct_desc(data.getProductDesc());
					}
				}

				payParam.setExchange_rate(data.getRatio());// 游戏币兑换比比例
				// The product name doubles as the currency name, and the order id is sent again as
				// the custom ext data.
				payParam.setCurrency_name(data.getProductName());// 游戏货币名：游戏币、金币、钻石等
				payParam.setExt(data.getOrderID());// cp 的自定义数据
				payParam.setRoleinfo(rInfo);
				// Already on the main thread here, so this is a second post that delays showPay by
				// one more turn.
				BzSDK.getInstance().runOnMainThread(new Runnable(){
					@Override
					public void run() {
			
						sdkManager.showPay(payParam,new OnPaymentListener() {
							@Override
							public void paymentSuccess(PaymentCallbackInfo payInfo) {
								// Code 10 is success and 11 is failure; concatenating with ""
								// turns a null msg into the text "null".
								BzSDK.getInstance().onResult(10, ""+ payInfo.msg);
								
							}
			
							@Override
							public void paymentError(PaymentErrorMsg msgInfo) {
								BzSDK.getInstance().onResult(11, ""+ msgInfo.msg);
							}
						});
					}
					
				});
			}
			
		});

	}
	
	public boolean isLogined(){
		// StateLogined is the last constant, so only that state counts as logged in.
		return this.state.ordinal() >= SDKState.StateLogined.ordinal();
	}

}
