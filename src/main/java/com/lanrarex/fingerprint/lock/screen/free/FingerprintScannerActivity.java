/*
 * Shows a lock screen styled as a fingerprint scanner. Holding a finger on the touch area runs a
 * scan line up and down, and lifting it during the last pass closes the activity, while lifting it
 * earlier resets the prompt. A thread started in onResume posts to the handler h once a second to
 * redraw the clock and date, and onPause stops it by clearing runIt. The "max" preferences hold
 * the pass count and whether a receiver for screen-on and user-present broadcasts is registered,
 * and the "Share" preferences pick the background image. Ad calls and a promotional dialog are
 * started from creation, menu items, the back key and click handlers.
 */
package com.lanrarex.fingerprint.lock.screen.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FingerprintScannerActivity extends Activity {
	TextView scan,clock,date;
	ImageView fingerImage, lock;
	FrameLayout fingerPrintViewScanner;
	AnimationDrawable anim;
	RelativeLayout touchableFingerView;
	MediaPlayer dotMP, deniedMP;
	String [] daysOfTheWeek={"Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday"};
	/**
	 * Indexed directly by Calendar.MONTH, which runs from 0 for January to 11 for December.
	 */
	String [] monthsOfYear={"January", "February", "March", "April", "May", "June", "July", "August","September","October", "November","December"};
	Thread glint;
	Thread timer;
	private SharedPreferences appSharedPrefs;
	private SharedPreferences.Editor prefsEditor;
	/**
	 * Defaults to 3 and is replaced in onResume by the stored "max" value. It sets both how many
	 * scan passes are needed and how often the lock icon fade repeats.
	 */
	private int numberOfScans=3;
	/**
	 * Created on the thread that builds the activity, so handleMessage runs there and may touch
	 * views. Every message, whatever its contents, rebuilds the clock and date from the current
	 * time.
	 */
	Handler h=new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Date thisdate = new Date();

			Calendar cal = Calendar.getInstance();
			cal.setTime(thisdate);
			
			String min = cal.get(Calendar.MINUTE) + "";

			int hr = cal.get(Calendar.HOUR_OF_DAY);
			// Converts the 24-hour value to 12-hour form: 0 becomes 12, 1 to 12 stay as they are,
			// and 13 to 23 lose 12, so 15 becomes 3.
			if (hr - 12 <= 0) {
				if (hr == 0)
					hr = 12;

			}

			else
				hr = hr - 12;

			String hour = hr + "";

			// Pads single digits, so hour 3 and minute 7 show as "03:07".
			clock.setText((hour.length() == 1 ? "0" + hour : hour) + ":"+ (min.length() > 1 ? min : "0" + min));
			TextView timeAM = (TextView) findViewById(R.id.textView4);
			// Tests the raw hour: 11 gives AM, while 12 gives 0, which is not below 0, so noon
			// shows PM.
			timeAM.setText((cal.get(Calendar.HOUR_OF_DAY) - 12 < 0) ? "AM" : "PM");
			int month = cal.get(Calendar.MONTH);
			int day = cal.get(Calendar.DAY_OF_MONTH);
			// Gives text such as "Monday, March 5", with the weekday taken from sayDayName.
			date.setText(sayDayName(thisdate)+", "+ monthsOfYear[month] + " "+ day );			
		}
	};
	/**
	 * Written on the main thread and read by the timer thread, so it is volatile to make the
	 * change visible across threads.
	 */
	volatile boolean runIt=true;
	/**
	 * True from ACTION_DOWN until ACTION_UP. The end listener of the downward pass reads it to
	 * decide whether the scan loop goes on.
	 */
	boolean touched=false;
	ReceiverUnlocker mReceiver=new ReceiverUnlocker();
	private final String MC_DEV_HASH = "YOUR_MOBILECORE_DEV_HASH";
	private String fontPath = "sf.ttf";
	private String STARTAPP_DEV_ID;
	private StartAppAd startAppAd;
	private SharedPreferences preferences;
	private int selectedResult;
	/**
	 * Formats the full weekday name with the default locale. Any exception from formatting gives
	 * an empty string instead.
	 */
	public static String sayDayName(Date d) {
	    DateFormat f = new SimpleDateFormat("EEEE");
	    String s;
		try {
			s = f.format(d);
		} catch (Exception e) {
			e.printStackTrace();
			s="";
		}
	    return s;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		// The "max" file holds the lock flag, the pass count and the saved CATEGORY value.
		appSharedPrefs = getSharedPreferences("max",Activity.MODE_PRIVATE);
		prefsEditor = appSharedPrefs.edit();
		// The receiver is registered only while the lock flag is set, and the flag defaults to
		// true.
		if(appSharedPrefs.getBoolean("lock", true)){
			IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
			filter.addAction(Intent.ACTION_USER_PRESENT);
			registerReceiver(mReceiver, filter);
		}
		
		STARTAPP_DEV_ID = getResources().getString(R.string.startapp_dev_id);
		
		// StartApp is initialised before any StartAppAd is created or loaded. A rewarded video is
		// preloaded here, and MobileCore ad units are set up right after.
		StartAppAd.init(this, STARTAPP_DEV_ID, "YOUR_STARTAPP_APP_ID");
        startAppAd = new StartAppAd(this);
        StartAppAd.showSplash(this, savedInstanceState);
        
		startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
		mobileCoreinitAllADS();
		
		fingerPrintViewScanner =  (FrameLayout) findViewById(R.id.scanner);
		fingerImage=(ImageView) findViewById(R.id.finger_image);
		fingerImage.setBackgroundResource(R.drawable.anim_transition);
		// The cast only holds while anim_transition is a frame animation. The frames are started
		// and stopped by startScannerAnimation and stopScannerAnimation.
		anim = (AnimationDrawable) fingerImage.getBackground();

		touchableFingerView = (RelativeLayout) findViewById(R.id.touchableView);
		touchableFingerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// On press, the frame animation starts and the scanner overlay is shown.
				// translating() resets round to 0 and builds the pass loop, and the lock icon
				// begins to fade.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					startScannerAnimation();
					touched=true;
					scan.setTextColor(Color.WHITE);
					scan.setText("Verifying Identity...");
					scan.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
					fingerPrintViewScanner.setVisibility(View.VISIBLE);
					fingerPrintViewScanner.startAnimation(translating());	
					lock.startAnimation(fading());
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					touched=false;
					// round counts downward passes that have begun. With numberOfScans 3, lifting
					// the finger after the third downward pass starts but before it ends unlocks.
					// Lifting earlier resets the prompt, and holding past it lets the end listener
					// show "Access denied".
					if(round==(numberOfScans)){
						scan.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
						scan.setText("Unlocked");
						scan.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
						fingerPrintViewScanner.setVisibility(View.INVISIBLE);
						fingerPrintViewScanner.clearAnimation();
						playLockSounds();
						finish();
					}
					else{
						stopScannerAnimation();
						scan.setTextColor(Color.WHITE);
						scan.setText("Place your finger to unlock");
						showMobileCoreStickeez();
						scan.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
						fingerPrintViewScanner.clearAnimation();
						fingerPrintViewScanner.setVisibility(View.INVISIBLE);
						lock.clearAnimation();
					}
				}
				// Returning true consumes the gesture, so the matching ACTION_UP reaches this
				// listener.
				return true;
			}
		});

		clock = (TextView) findViewById(R.id.textView1);
		scan = (TextView) findViewById(R.id.textView3);
		scan.setTextColor(Color.WHITE);
		scan.setText("Place your finger to unlock");
		scan.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
		lock = (ImageView) findViewById(R.id.imageView1);
		clock.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
		date = (TextView) findViewById(R.id.textView2);
		date.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
		final TextView timeAM = (TextView) findViewById(R.id.textView4);
		timeAM.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
		preferences = getSharedPreferences("Share", Activity.MODE_PRIVATE); 
		// The stored index picks an entry of ThemesActivity.imageDrawables, and 0 is used when
		// nothing is stored.
		selectedResult = preferences.getInt("SELECTED_BACKGROUND", 0);
		View v = findViewById(R.id.main_layout);
		v.setBackgroundResource(ThemesActivity.imageDrawables[selectedResult]);
		showAppPromoDialog();
	}

	/**
	 * The positive button is labelled No and only dismisses. The negative button, labelled Yes,
	 * opens a store page through a market: URI.
	 */
	private void showAppPromoDialog() {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        switch (which){
		        case DialogInterface.BUTTON_POSITIVE:
		            //No button clicked
		        	dialog.dismiss();
		            break;

		        case DialogInterface.BUTTON_NEGATIVE:
		            //Yes button clicked
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=com.mobitap.extreemetruck"));
					startActivity(intent);
		            break;
		        }
		    }
		};

		android.app.AlertDialog.Builder customBuilder = new android.app.AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Dialog));
		customBuilder.setTitle("MONSTER TRUCK DRIVER");
		customBuilder.setIcon(R.drawable.truck);
		customBuilder.setMessage("Check out this addictive 3D monster truck driver with unlimited levels.Download now!! Its FREE!").setPositiveButton("No", dialogClickListener).setNegativeButton("Yes", dialogClickListener);
		AlertDialog dialog=customBuilder.create();
		dialog.show();
		// getButton returns the button only after show(), so the styling has to come after
		// dialog.show().
		Button b = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		// setBackground exists from API 16, so older devices use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			b.setBackground(getResources().getDrawable(R.drawable.button));
		}
		else{
			b.setBackgroundDrawable(getResources().getDrawable(R.drawable.button));
		}
		
	}

	public void onAdvertClick(View v){
		showStartAppInterstitials();
	}

	@Override
	protected void onPause() {
		// Stores the chosen background index under "CATEGORY" in the "max" file before the
		// activity pauses.
		SharedPreferences.Editor appSharedPrefsEditor = appSharedPrefs.edit();
		appSharedPrefsEditor.putInt("CATEGORY", selectedResult);
		appSharedPrefsEditor.commit();
		super.onPause();
		// The timer loop sees the cleared flag on its next check, at most about a second later.
		runIt = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterListener();
		if (dotMP != null)
			dotMP.release();
		if (deniedMP != null)
			deniedMP.release();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the preferences so values changed while paused take effect. If "max" is absent,
		// the current numberOfScans is kept.
		appSharedPrefs = getSharedPreferences("max",Activity.MODE_PRIVATE);
		prefsEditor = appSharedPrefs.edit();
		numberOfScans=appSharedPrefs.getInt("max", numberOfScans);
		runIt = true;
		// An older timer still alive is interrupted so that only one thread posts ticks. Its sleep
		// throws InterruptedException and its run method returns.
		if (timer != null)
			if (timer.isAlive())
				timer.interrupt();
		timer = new Thread(new Runnable() {
			public void run() {
				// The loop ends once runIt reads false, which onPause sets, or when onResume
				// interrupts it to start a new timer.
				while (runIt) {
					h.sendEmptyMessage(0);
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						return;
					}
				}
			}
		});
		timer.start();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Opening themes starts ThemesActivity and finishes this one.
		if(item.getItemId() == R.id.themes){
			startActivity(new Intent(FingerprintScannerActivity.this,ThemesActivity.class));
			finish();
		}
		if (item.getItemId() == R.id.menu_settings) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.settings);
			dialog.setTitle("Maximum number of scan (" + numberOfScans + ")");
			SeekBar sb = (SeekBar) dialog.findViewById(R.id.seekBar1);
			// The bar holds the count minus one, so progress 0 means 1 pass and progress 4 means
			// 5. Every change is committed and shown in the title at once.
			sb.setProgress(numberOfScans - 1);
			sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
					prefsEditor.putInt("max", progress + 1);
					prefsEditor.commit();
					numberOfScans = progress + 1;
					dialog.setTitle("Maximum number of scan (" + numberOfScans+ ")");

				}
			});
			dialog.show();
		}
		if(item.getItemId() == R.id.top_apps){
			showStartAppInterstitials();
		}
		else if (item.getItemId() == R.id.item1) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.lockscreen_checkbox);
			dialog.setTitle("Set as a lock screen");
			((CheckBox)dialog.findViewById(R.id.checkBox1)).setChecked(appSharedPrefs.getBoolean("lock", true));
			((CheckBox)dialog.findViewById(R.id.checkBox1)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					prefsEditor.putBoolean("lock", isChecked);
					prefsEditor.commit();
					if(isChecked){
						IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
						filter.addAction(Intent.ACTION_USER_PRESENT);
						// Checking the box registers a fresh receiver and replaces mReceiver.
						// Unchecking unregisters the receiver and clears the field.
						registerReceiver(mReceiver = new ReceiverUnlocker(), filter);
					}else{
						unregisterListener();
					}
				}
			});
			dialog.show();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
	 * That exception is swallowed here, and in that case mReceiver keeps its value.
	 */
	private void unregisterListener() {
		try{
			if(mReceiver != null){
				unregisterReceiver(mReceiver);
				mReceiver=null;
			}
		}catch(IllegalArgumentException e){
			
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key returns false after the superclass call. The back key also shows the
		// promotional dialog and a MobileCore interstitial.
		super.onKeyDown(keyCode, event);
		if(keyCode == KeyEvent.KEYCODE_BACK){
			showAppPromoDialog();
			showMobileCoreInterstitial();
		}
		return false;
	}
	/**
	 * Start the scanner animation
	 */
	protected void startScannerAnimation() {
		anim.start();
	}

	/**
	 * Stop the scanner animation
	 */
	protected void stopScannerAnimation() {
		if (anim != null) {
			anim.stop();
		}
	}

	/**
	 * Incremented when each downward pass starts. It is reset to 0 by translating() and after
	 * "Access denied".
	 */
	int round=0;
	/**
	 * Animate the fingerPrintViewScanner view from top of the container to the
	 * bottom
	 * 
	 * @return Animation
	 */
	Animation translating() {
		round = 0;
		// Converts 180dp to pixels and adds 0.5, so a density of 2.0 gives an offset of 360.5
		// pixels for the end of the downward move.
		final float scale = getResources().getDisplayMetrics().density;		
		final Animation up_down=new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.ABSOLUTE, (180.0f * scale + 0.5f));
		
		try {
			up_down.setDuration(500);

			final Animation down_up=new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE,(180.0f * scale + 0.5f), Animation.RELATIVE_TO_SELF, 0.0f);
			down_up.setDuration(500);

			// The two 500 ms animations chain through their listeners: each upward pass ends by
			// starting a downward one, and a downward pass may start the next upward one.
			up_down.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationStart(Animation animation) {
					try {
						if (dotMP == null) {
							// The tick player is created on first use and reused for every pass.
							// onDestroy releases it.
							dotMP = MediaPlayer.create(FingerprintScannerActivity.this, R.raw.dot);
						}
						dotMP.start();
					} catch (Exception e) {
					}
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationEnd(Animation animation) {
					fingerPrintViewScanner.startAnimation(down_up);
				}
			});

			down_up.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationStart(Animation animation) {
					round++;
					try {
						if (dotMP == null) {
							dotMP = MediaPlayer.create(FingerprintScannerActivity.this, R.raw.dot);
						}
						dotMP.start();
					} catch (Exception e) {
					}
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationEnd(Animation animation) {
					// Once the finger has lifted, the chain stops here. Otherwise it loops until
					// round reaches numberOfScans, then shows the denial, resets round and hides
					// the overlay.
					if (touched) {
						if (round < (numberOfScans)) {
							fingerPrintViewScanner.startAnimation(up_down);
						} else {
							round = 0;
							scan.setTextColor(Color.RED);
							scan.setText("Access denied");
							try {
								if (deniedMP == null) {
									// The denial player is created lazily like the tick player,
									// and onDestroy releases it too.
									deniedMP = MediaPlayer.create(FingerprintScannerActivity.this, R.raw.denied);
								}
								deniedMP.start();
							} catch (Exception e) {}
							
							fingerPrintViewScanner.setVisibility(View.INVISIBLE);
							lock.clearAnimation();
						}
					}
				}
			});
		} catch (Exception e) {
		}

		return up_down;
	}

	Animation fading() {
		// Fades the icon from full opacity to 0.1 over one second. With a repeat count of
		// numberOfScans, it runs 1 + numberOfScans times unless cleared on release or denial.
		Animation anim = new AlphaAnimation(1, 0.1f);
		anim.setDuration(1000);
		anim.setRepeatCount(numberOfScans);
		return anim;
	}

	public void showDialog(){
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        // Here the positive button is labelled Yes and opens the store page, and the
		        // negative button dismisses.
		        switch (which){
		        case DialogInterface.BUTTON_POSITIVE:
		            //Yes button clicked
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=com.mobitap.extreemetruck"));
					startActivity(intent);
		            break;

		        case DialogInterface.BUTTON_NEGATIVE:
		            //No button clicked
		        	dialog.dismiss();
		        	break;
		        }
		    }
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Sound Volume Booster");
		builder.setIcon(R.drawable.sound_booster_icon);
		builder.setMessage("Do you want to amplify and play high quality sounds from your phone? Then this app will do just that. Wanna try?")
		       .setPositiveButton("Yes", dialogClickListener)
		       .setNegativeButton("No", dialogClickListener)
		       .show();
	}

	/**
	 * Opens the themes screen, finishing this activity, and then asks MobileCore for an
	 * interstitial.
	 */
	public void onPromo1Click(View v){
		startThemesActivity();
		showMobileCoreInterstitial();
	}

	private void startThemesActivity() {
		startActivity(new Intent(FingerprintScannerActivity.this,ThemesActivity.class));
		finish();
	}
	/**
	 * Opens the store page with a toast and then asks MobileCore for an interstitial.
	 */
	public void onPromo2Click(View v){
		appPromo();
		showMobileCoreInterstitial();
	}
	
	/**
	 * Opens the store page and then loads a StartApp rewarded video to show.
	 */
	public void onPromo3Click(View v){
		appPromo();
		showStartAppVideoAd();
	}
	/**
	 * Shows a StartApp interstitial followed by a MobileCore one.
	 */
	public void onPromo4Click(View v){
		showStartAppInterstitials();
		showMobileCoreInterstitial();
	}
	/**
	 * Shows a StartApp interstitial and then loads a StartApp rewarded video.
	 */
	public void onPromo5Click(View v){
		showStartAppInterstitials();
		showStartAppVideoAd();
	}
	public void onPromo6Click(View v){
		showStartAppInterstitials();
		showMobileCoreInterstitial();
	}
	
	/**
	 * Builds a VIEW intent for a market: URI, so the store page opens in whatever app handles that
	 * scheme.
	 */
	private void appPromo() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.mobitap.extreemetruck"));
		startActivity(intent);
		Toast.makeText(FingerprintScannerActivity.this, "Get the most amazing truck driving game.!", Toast.LENGTH_LONG)
		.show();
	}
	public void playLockSounds() {
		// A new player is created on every unlock. It starts just before finish() and is released
		// once it has played.
		MediaPlayer mp=MediaPlayer.create(FingerprintScannerActivity.this, R.raw.iphone_lock_sound);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
		mp.start();
	}
	
	public void mobileCoreinitAllADS() {
        // Registers the listed ad units and preloads an interstitial for the MAIN_MENU trigger, so
        // the first call to showMobileCoreInterstitial has one ready.
        MobileCore.init(this, MC_DEV_HASH, MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNITS.DIRECT_TO_MARKET, MobileCore.AD_UNITS.NATIVE_ADS, MobileCore.AD_UNITS.STICKEEZ);
        MobileCore.loadAdUnit(MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNIT_TRIGGER.MAIN_MENU);
    }
    private void showMobileCoreInterstitial() {
    	// Shows the loaded interstitial and then loads the next one for the same trigger.
    	MobileCore.showInterstitial(this, MobileCore.AD_UNIT_TRIGGER.MAIN_MENU, null);
		MobileCore.loadAdUnit(MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNIT_TRIGGER.MAIN_MENU);
    }
    private void showMobileCoreStickeez() {
    	// Shows the sticker unit with the GAME_LEVEL_END_WIN trigger but reloads it for MAIN_MENU.
    	MobileCore.showStickee(this, MobileCore.AD_UNIT_TRIGGER.GAME_LEVEL_END_WIN);
		MobileCore.loadAdUnit(MobileCore.AD_UNITS.STICKEEZ, MobileCore.AD_UNIT_TRIGGER.MAIN_MENU);
    }
	private void showStartAppInterstitials() {
		// Shows the current StartApp ad, then loads a replacement for the next call.
		startAppAd.showAd();
		startAppAd.loadAd();
	}
	public void showStartAppVideoAd() {
		// Each call creates its own StartAppAd. The video is shown once it loads, and a load
		// failure falls back to a MobileCore interstitial.
		final StartAppAd rewardedVideo = new StartAppAd(this);
        rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
			
			@Override
			public void onReceiveAd(Ad ad) {
				rewardedVideo.showAd();
			}
			
			@Override
			public void onFailedToReceiveAd(Ad ad) {
				showMobileCoreInterstitial();
				
			}
		});
	}
}
