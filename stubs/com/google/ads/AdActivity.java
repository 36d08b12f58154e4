// Stand-in for AdMob's com.google.ads.AdActivity (the ad SDK is not to be had): opens nothing
// and logs the request it was asked to launch.
package com.google.ads;

import android.util.Log;

import unnamed.AdActivityRequest;
import unnamed.AdContext;

public class AdActivity {
	public static void launchAdActivity(AdContext adContext, AdActivityRequest request) {
		Log.i(AdView.TAG, "launchAdActivity " + request.type + " " + request.params);
	}
}
