// Stand-in for the BzSDK framework's host, which the game starts and which loads this plug-in.
package com.bzsuper.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BzSDK {
	private static BzSDK instance;

	// What reached the game, one line each, as printed.
	public final List<String> results = new ArrayList<>();

	private Activity context;
	private ActivityCallbackAdapter activityCallback;

	public static BzSDK getInstance() {
		if (instance == null) {
			instance = new BzSDK();
		}
		return instance;
	}

	public void init(Activity context) {
		this.context = context;
	}

	public Activity getContext() {
		return context;
	}

	public void runOnMainThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	// The game's activity ends.
	public void onDestroy() {
		if (activityCallback != null) {
			activityCallback.onDestroy();
		}
	}

	public void onResult(int code, String msg) {
		report("onResult " + code + " " + msg);
	}

	public void onLoginResult(String result) {
		report("onLoginResult " + result);
	}

	public void onLogout() {
		report("onLogout");
	}

	private void report(String line) {
		System.out.println(line);
		results.add(line);
	}
}
