// Stand-in for AdMob's com.google.ads.AdSize (the ad SDK is not to be had): the banner size only.
package com.google.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width, height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
