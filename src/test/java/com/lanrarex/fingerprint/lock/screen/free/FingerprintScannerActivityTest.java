/*
 * Robolectric tests that drive the lock screen activity through its lifecycle, touch events, menu
 * items, dialogs and broadcasts, then check its views, saved preferences, started intents and log
 * lines. Each test builds a fresh activity. Helpers simulate a clock tick, a finger held through a
 * chosen number of scan passes, and clicks on views found by their text. The timer thread and the
 * main looper are kept in step by polling: tick clears the clock label and idles until something
 * writes it again. Ad calls are checked by counting log lines under a tag whose message starts
 * with a given word.
 */
package com.lanrarex.fingerprint.lock.screen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FingerprintScannerActivityTest {
	/**
	 * Expected data string of each store intent that the promo, truck and booster buttons start.
	 * It is compared exactly, so a change to the target in the activity must be made here too.
	 */
	private static final String STORE = "market://details?id=com.mobitap.extreemetruck";
	/**
	 * Started activities are read from this application's shadow, and the preference files "max"
	 * and "Share" are read from it with mode 0 (private).
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void phoneDecodesSounds() {
		// Reports each sound the activity opens as 100 ms long with no prepare delay, so
		// MediaPlayer has data for every source.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	@After
	public void runChoreographer() {
		// releaseInPass pauses frames with a static flag, so unpausing after every test keeps the
		// pause from leaking into the next one.
		ShadowChoreographer.setPaused(false);
	}

	private FingerprintScannerActivity start() {
		// setup() runs create, start, postCreate, resume and visible, so the timer and the promo
		// dialog are already running when a test gets the activity.
		return Robolectric.buildActivity(FingerprintScannerActivity.class).setup().get();
	}

	private static String text(FingerprintScannerActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Lets the timer thread send its next tick and handles it on the main thread. */
	private static void tick(FingerprintScannerActivity activity) throws InterruptedException {
		// Clearing the label first means any non-empty text proves a fresh tick. The loop polls at
		// most 300 times with 10 ms sleeps, about 3 s, so a stopped timer leaves the label empty
		// instead of hanging the test.
		activity.clock.setText("");
		for (int i = 0; i < 300 && activity.clock.getText().length() == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static void touch(FingerprintScannerActivity activity, int action) {
		long now = SystemClock.uptimeMillis();
		// The event goes straight to the finger view rather than through the window, so its touch
		// listener gets it without hit testing. Down time and event time are both now.
		activity.touchableFingerView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	/** Holds the finger down until the scan reaches the given pass, then lifts it. */
	private static void releaseInPass(FingerprintScannerActivity activity, int pass) {
		// With frames paused, each idleFor(16 ms) advances by about one frame, so the scan
		// animation moves in step with the loop below.
		ShadowChoreographer.setPaused(true);
		touch(activity, MotionEvent.ACTION_DOWN);
		// Runs at most 1000 frames, about 16 s of virtual time, and stops on the first frame where
		// round reaches pass. For pass 3 it stops as soon as round becomes 3.
		for (int i = 0; i < 1000 && activity.round < pass; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		// Fails here if the scan never reached the pass, so the finger is never lifted in the
		// wrong state.
		assertEquals(pass, activity.round);
		touch(activity, MotionEvent.ACTION_UP);
	}

	private void click(FingerprintScannerActivity activity, String word) {
		ArrayList<View> found = new ArrayList<>();
		// Matches views whose text contains the word, ignoring case. get(0) takes the first match
		// and throws when nothing matches. The idle afterwards runs whatever the click posted.
		activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent nextStarted() {
		// Each call removes one intent from the queue, so back-to-back calls see successive starts
		// and get null once the queue is empty.
		return shadowOf(app).getNextStartedActivity();
	}

	private static int logged(String tag, String start) {
		// Counts messages by prefix, not calls of one method. For example, "loadAd" matches both a
		// plain load and "loadAd REWARDED_VIDEO".
		return (int) ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start)).count();
	}

	@Test
	public void startShowsClockDatePromptBackgroundPromoAndAds() throws Exception {
		FingerprintScannerActivity activity = start();
		tick(activity);
		// Expects a 12-hour clock with hours 01 to 12 and a separate AM/PM label. The date is a
		// weekday name, a month name and a day with no leading zero.
		assertTrue(text(activity, R.id.textView1).matches("(0[1-9]|1[0-2]):[0-5][0-9]"));
		assertTrue(text(activity, R.id.textView4).matches("AM|PM"));
		assertTrue(text(activity, R.id.textView2).matches("[A-Z][a-z]+day, [A-Z][a-z]+ [1-9][0-9]?"));
		assertEquals("Place your finger to unlock", text(activity, R.id.textView3));
		assertEquals(ThemesActivity.imageDrawables[0],
				shadowOf(activity.findViewById(R.id.main_layout).getBackground()).getCreatedFromResId());
		AlertDialog promo = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(promo.isShowing());
		assertEquals("MONSTER TRUCK DRIVER", shadowOf(promo).getTitle());
		// One init line under each ad tag shows that setup initialises each ad SDK exactly once.
		assertEquals(1, logged("StartAppAd", "init"));
		assertEquals(1, logged("MobileCore", "init"));
	}

	@Test
	public void clockTicksWhileResumedAndStopsOnPause() throws Exception {
		ActivityController<FingerprintScannerActivity> controller = Robolectric.buildActivity(FingerprintScannerActivity.class).setup();
		FingerprintScannerActivity activity = controller.get();
		tick(activity);
		tick(activity);
		assertFalse(activity.clock.getText().length() == 0);
		controller.pause();
		// Waits up to 3 s for the timer thread to end after pause. The tick after it must then
		// leave the label empty.
		activity.timer.join(3000);
		tick(activity);
		assertEquals("", activity.clock.getText().toString());
	}

	@Test
	public void releaseInTheLastPassUnlocks() {
		FingerprintScannerActivity activity = start();
		// 3 is the default maximum, as the settings title below shows, so lifting in pass 3
		// unlocks and finishes.
		releaseInPass(activity, 3);
		assertEquals("Unlocked", activity.scan.getText().toString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void earlierReleasePutsThePromptBack() {
		FingerprintScannerActivity activity = start();
		// Lifting before the maximum brings the prompt back, hides the scanner line and logs one
		// sticky-ad request.
		releaseInPass(activity, 2);
		assertEquals("Place your finger to unlock", activity.scan.getText().toString());
		assertEquals(View.INVISIBLE, activity.fingerPrintViewScanner.getVisibility());
		assertFalse(activity.isFinishing());
		assertEquals(1, logged("MobileCore", "showStickee"));
	}

	@Test
	public void holdingPastTheLastPassDeniesAccess() {
		FingerprintScannerActivity activity = start();
		touch(activity, MotionEvent.ACTION_DOWN);
		assertEquals("Verifying Identity...", activity.scan.getText().toString());
		// Frames are not paused here, so a single idle is expected to carry the scan past the last
		// pass while the finger is still down.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Access denied", activity.scan.getText().toString());
		assertEquals(Color.RED, activity.scan.getCurrentTextColor());
		touch(activity, MotionEvent.ACTION_UP);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void scanCountIsSavedAndUsedByTheNextScan() {
		FingerprintScannerActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.menu_settings);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Maximum number of scan (3)", shadowOf(dialog).getTitle());
		((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(0);
		assertEquals("Maximum number of scan (1)", shadowOf(dialog).getTitle());
		assertEquals(1, app.getSharedPreferences("max", 0).getInt("max", 0));
		// With the maximum at 1, pass 1 is already the last pass, so lifting there unlocks.
		releaseInPass(activity, 1);
		assertEquals("Unlocked", activity.scan.getText().toString());
	}

	@Test
	public void lockScreenSwitchRegistersAndUnregistersTheReceiver() {
		FingerprintScannerActivity activity = start();
		// The lock setting defaults to on, so screen-on starts the lock screen.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(FingerprintScannerActivity.class.getName(), nextStarted().getComponent().getClassName());
		shadowOf(activity).clickMenuItem(R.id.item1);
		CheckBox lock = (CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.checkBox1);
		assertTrue(lock.isChecked());
		lock.setChecked(false);
		// Unchecking saves lock=false at once, and the next screen-on starts nothing.
		assertFalse(app.getSharedPreferences("max", 0).getBoolean("lock", true));
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(nextStarted());

		lock.setChecked(true);
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = nextStarted();
		assertEquals(FingerprintScannerActivity.class.getName(), started.getComponent().getClassName());
		// The reorder-to-front flag shows that a running lock screen is brought forward instead of
		// a new copy being stacked.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
	}

	@Test
	public void pickedThemeIsSavedAndShownOnTheLockScreen() {
		FingerprintScannerActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.themes);
		// Opening themes finishes the lock screen. The themes activity is then built from the
		// intent it started, and its child at index 2 is clicked.
		assertTrue(activity.isFinishing());
		ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class, nextStarted()).setup().get();
		((android.view.ViewGroup) themes.findViewById(R.id.backgrounds)).getChildAt(2).performClick();
		assertEquals(2, app.getSharedPreferences("Share", 0).getInt("SELECTED_BACKGROUND", 0));
		assertTrue(themes.isFinishing());
		// The lock screen started by the pick is built from the next queued intent and must use
		// drawable 2 as its background.
		activity = Robolectric.buildActivity(FingerprintScannerActivity.class, nextStarted()).setup().get();
		assertEquals(ThemesActivity.imageDrawables[2],
				shadowOf(activity.findViewById(R.id.main_layout).getBackground()).getCreatedFromResId());
	}

	@Test
	public void promoDialogOpensTheStoreOrClosesAndBackShowsItAgain() {
		FingerprintScannerActivity activity = start();
		AlertDialog promo = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button opens the store, while the positive button only dismisses the dialog
		// and starts nothing.
		promo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(STORE, nextStarted().getDataString());
		promo.show();
		promo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(promo.isShowing());
		assertNull(nextStarted());

		// Back is sent as a down/up pair. It does not finish the activity; it shows a new promo
		// dialog and logs one interstitial request.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNotSame(promo, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(1, logged("MobileCore", "showInterstitial"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void adsAndPromoButtonsAskForTheirAds() {
		FingerprintScannerActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.top_apps);
		click(activity, "Ads");
		// The count is 2 after a single click, so one showAd line was already logged before it.
		assertEquals(2, logged("StartAppAd", "showAd"));
		click(activity, "Truck");
		assertEquals(STORE, nextStarted().getDataString());
		assertEquals("Get the most amazing truck driving game.!", ShadowToast.getTextOfLatestToast());
		click(activity, "Video");
		assertEquals(3, logged("StartAppAd", "showAd"));
		// The video asked for at the start, then the promo's.
		assertEquals(2, logged("StartAppAd", "loadAd REWARDED_VIDEO"));
		// Truck's interstitial, then the video's fallback when no video is received.
		assertEquals(2, logged("MobileCore", "showInterstitial"));
	}

	@Test
	public void soundBoosterDialogOpensTheStoreOrCloses() {
		FingerprintScannerActivity activity = start();
		// showDialog is called directly, not through a menu. Its positive button opens the store
		// and its negative button dismisses it.
		activity.showDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sound Volume Booster", shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(STORE, nextStarted().getDataString());
		activity.showDialog();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void sayDayNameGivesTheWeekday() {
		// GregorianCalendar months are zero-based, so the month argument 11 is the twelfth month.
		assertEquals("Wednesday", FingerprintScannerActivity.sayDayName(new GregorianCalendar(2026, 11, 16).getTime()));
	}
}
