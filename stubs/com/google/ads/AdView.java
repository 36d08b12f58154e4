// Stand-in for AdMob's com.google.ads.AdView (the ad SDK is not to be had): an empty banner View
// that fetches nothing from the network and logs what it was asked.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/**
 * A plain View; the SDK's is a RelativeLayout.
 */
public class AdView extends View {
	static final String TAG = "AdMob";

	private final AdSize size;

	public AdView(Activity activity, AdSize size, String publisherId) {
		super(activity);
		this.size = size;
		Log.i(TAG, "AdView " + size.width + "x" + size.height + " for " + publisherId);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (size.width * density), (int) (size.height * density));
	}

	public void loadAd(AdRequest request) {
		Log.i(TAG, "loadAd, testing=" + request.testing);
	}
}
