/*
 * Launches the app as a launcher would and records the lock screen. The package manager's launch
 * intent names the activity class, and the activity is built and set up from that intent. After a
 * pause that lets the clock thread tick, the clock, date, prompt and latest dialog are printed.
 * The screen and the dialog, centred, are drawn onto one bitmap and saved as a PNG.
 */
package com.lanrarex.fingerprint.lock.screen.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start, with Robolectric as the phone: the launcher's MAIN/LAUNCHER intent opens the lock
 * screen, the clock ticks, and what the screen shows is printed and drawn to
 * target/lock-screen.png. Run it with: mvn test -Dtest=LockScreenStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LockScreenStart {
	@Test
	public void start() throws Exception {
		// The phone's decoder: each of the app's sounds exists and plays for a tenth of a second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// getLaunchIntentForPackage returns null when no activity handles MAIN/LAUNCHER, and the
		// next line would then throw.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// A real 1.2 s sleep gives the timer thread time to post a tick, and the idle that follows
		// runs it on the main looper.
		Thread.sleep(1200);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Clock:  " + text(activity, R.id.textView1) + " " + text(activity, R.id.textView4));
		System.out.println("Date:   " + text(activity, R.id.textView2));
		System.out.println("Prompt: " + text(activity, R.id.textView3));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " - " + shadowOf(dialog).getMessage() + " ["
				+ dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "] ["
				+ dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "]");

		View screen = activity.getWindow().getDecorView();
		View dialogView = dialog.getWindow().getDecorView();
		// The bitmap uses the decor view's laid-out size. The qualifiers fix it at 360x640 dp at
		// xhdpi (2x), which is 720x1280 px.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		screen.draw(canvas);
		// Centres the dialog on the screen. For example, a 600 px wide dialog on the 720 px screen
		// is shifted right by (720-600)/2 = 60 px.
		canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
		dialogView.draw(canvas);
		try (FileOutputStream out = new FileOutputStream("target/lock-screen.png")) {
			// The path is relative to the working directory. Quality 100 is ignored for PNG, which
			// is lossless.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/lock-screen.png");
	}

	private static CharSequence text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText();
	}
}
