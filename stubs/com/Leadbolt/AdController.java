// Stand-in for Leadbolt's com.Leadbolt.AdController (the ad SDK is not to be had): shows nothing
// and logs what it was asked.
package com.Leadbolt;

import android.app.Activity;
import android.util.Log;

public class AdController {
	private final String sectionId;

	public AdController(Activity activity, String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadAd() {
		Log.i("Leadbolt", "loadAd for section " + sectionId);
	}
}
