// Stand-in for the StartApp ad SDK, which no registry here serves. There is no ad server here, so no
// ad is ever received: each call is logged, and a load with a listener answers onFailedToReceiveAd.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class StartAppAd extends Ad {
	static final String TAG = "StartAppAd";

	public enum AdMode {
		REWARDED_VIDEO
	}

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
		Log.i(TAG, "init " + developerId + " " + appId);
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
		Log.i(TAG, "showSplash: no ad server, no splash");
	}

	public void loadAd() {
		Log.i(TAG, "loadAd: no ad server, no ad received");
	}

	public void loadAd(AdMode mode) {
		loadAd(mode, null);
	}

	public void loadAd(AdMode mode, AdEventListener listener) {
		Log.i(TAG, "loadAd " + mode + ": no ad server, no ad received");
		if (listener != null) {
			listener.onFailedToReceiveAd(this);
		}
	}

	public boolean showAd() {
		Log.i(TAG, "showAd: no ad loaded");
		return false;
	}
}
