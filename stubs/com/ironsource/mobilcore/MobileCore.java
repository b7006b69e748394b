// Stand-in for the MobileCore ad SDK, which no registry here serves. There is no ad server here, so
// no ad is ever loaded or shown: each call is logged.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

public class MobileCore {
	static final String TAG = "MobileCore";

	public enum LOG_TYPE {
		PRODUCTION
	}

	public enum AD_UNITS {
		INTERSTITIAL, DIRECT_TO_MARKET, NATIVE_ADS, STICKEEZ
	}

	public enum AD_UNIT_TRIGGER {
		MAIN_MENU, GAME_LEVEL_END_WIN
	}

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... units) {
		Log.i(TAG, "init " + logType + " " + Arrays.toString(units));
	}

	public static void loadAdUnit(AD_UNITS unit, AD_UNIT_TRIGGER trigger) {
		Log.i(TAG, "loadAdUnit " + unit + " " + trigger + ": no ad server, nothing loaded");
	}

	/** The callback is never called: no interstitial is shown, so none closes. */
	public static void showInterstitial(Activity activity, AD_UNIT_TRIGGER trigger, Object callback) {
		Log.i(TAG, "showInterstitial " + trigger + ": no ad loaded");
	}

	public static void showStickee(Activity activity, AD_UNIT_TRIGGER trigger) {
		Log.i(TAG, "showStickee " + trigger + ": no ad loaded");
	}
}
