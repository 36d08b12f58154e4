// Stand-in for AdMob's com.google.ads.AdRequest (the ad SDK is not to be had): keeps the testing flag.
package com.google.ads;

public class AdRequest {
	boolean testing;

	public void setTesting(boolean testing) {
		this.testing = testing;
	}
}
