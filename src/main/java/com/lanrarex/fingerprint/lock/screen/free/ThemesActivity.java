package com.lanrarex.fingerprint.lock.screen.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Background picker. Shows each of imageDrawables; a pick saves its index as SELECTED_BACKGROUND
 * in "Share", the file and key that the lock screen reads, and brings the lock screen back.
 */
public class ThemesActivity extends Activity {
	public static int[] imageDrawables = { R.drawable.background_1, R.drawable.background_2,
			R.drawable.background_3, R.drawable.background_4 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.themes);
		LinearLayout backgrounds = (LinearLayout) findViewById(R.id.backgrounds);
		final int height = (int) (120 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < imageDrawables.length; i++) {
			final int index = i;
			ImageView image = new ImageView(this);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setImageResource(imageDrawables[i]);
			image.setPadding(8, 8, 8, 8);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getSharedPreferences("Share", Activity.MODE_PRIVATE).edit()
							.putInt("SELECTED_BACKGROUND", index).commit();
					startActivity(new Intent(ThemesActivity.this, FingerprintScannerActivity.class));
					finish();
				}
			});
			backgrounds.addView(image, LinearLayout.LayoutParams.MATCH_PARENT, height);
		}
	}
}
