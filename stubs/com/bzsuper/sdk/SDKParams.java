// Stand-in for the BzSDK framework's channel settings; this plug-in reads none.
package com.bzsuper.sdk;

public class SDKParams {
}
