package com.lanrarex.fingerprint.lock.screen.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Brings the lock screen up on screen-on and user-present. An instance already running is
 * brought to the front, so no copy is stacked at each screen-on.
 */
public class ReceiverUnlocker extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent lockScreen = new Intent(context, FingerprintScannerActivity.class);
		lockScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		context.startActivity(lockScreen);
	}
}
