// Stand-in for the BzSDK framework's adapter of the game activity's callbacks.
package com.bzsuper.sdk;

public class ActivityCallbackAdapter {
	public void onDestroy() {
	}
}
