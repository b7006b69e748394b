// Stand-in for the StartApp ad SDK, which no registry here serves: told whether an ad load succeeded.
package com.startapp.android.publish;

public interface AdEventListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}
