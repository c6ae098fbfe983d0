/*
 * Hosts a single fragment area whose content is swapped by a Guide button and a More Apps button,
 * and publishes itself through two static listener fields so fragments can ask it to change the
 * fragment or the Guide button's label. onCreate first treats any launch extras as a JSON
 * notification payload, then loads an interstitial ad, stores a "count" preference and shows
 * GuideFragment. A back press checks GuideFragment.isGuide and the "purchase" preference to choose
 * between resetting the button label, showing the rate dialog and finishing. Choosing rate in that
 * dialog stores "purchase" = 1, so later back presses no longer show the dialog.
 */
package com.welrovia.guidemehay;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.welrovia.guidemehay.fragments.GuideFragment;
import com.welrovia.guidemehay.fragments.MoreApps;
import com.welrovia.guidemehay.listener.ChangeBtnValueListener;
import com.welrovia.guidemehay.listener.ChangeFragmentListener;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class MainActivity extends FragmentActivity implements ChangeFragmentListener, ChangeBtnValueListener {

	Fragment currentFragment;
	/**
	 * Both static listeners point at the live activity; onDestroy clears them only while they
	 * still refer to this instance, so a newer instance's registration is kept.
	 */
	public static ChangeFragmentListener changeFragmentListener;
	public static ChangeBtnValueListener changeBtnValueListener;
	Button btn_Guide, btn_MoreApps;
	private SharedPreferences preffCheckRate;
	private InterstitialAd interstitial;
	/**
	 * Never changed in this class, so onCreate stores 0 under "count".
	 */
	int count = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any exception other than JSONException thrown while handling the extras, for example
		// when no app can open the URL, is swallowed here so layout setup still runs.
		try {
			Bundle extras = getIntent().getExtras();

			if (extras != null) {
				receiveNotification(extras);
			}
		} catch (Exception e) {
		}
		setContentView(R.layout.activity_main);
		changeFragmentListener = this;
		// Create an interstitial.
		this.interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_MAIN_INTERSTITIAL_AD_UNIT_ID");

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		// loadAd is asynchronous, so the ad is shown here only if it has already finished loading;
		// otherwise this call sends another load request.
		displayInterstitial();

		btn_Guide = (Button) findViewById(R.id.btn_guide);
		btn_MoreApps = (Button) findViewById(R.id.btn_MoreApss);
		// Set after btn_Guide is looked up, so a changeBtnValue callback made through this field
		// can reach the button.
		changeBtnValueListener = this;

		preffCheckRate = PreferenceManager.getDefaultSharedPreferences(this);

		SharedPrefDataCount("count", count);

		addFragment(new GuideFragment(), true);
		btn_Guide.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				btn_Guide.setText("Guide");
				try {
					// popBackStack only queues the pop, so the entry count stays the same while
					// the loop runs: with 3 entries it queues 2 pops and leaves the bottom entry,
					// and a new GuideFragment is then pushed on top.
					for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount() - 1; i++) {
						getSupportFragmentManager().popBackStack();
					}
					addFragment(new GuideFragment(), true);

				} catch (Exception e) {
				}
			}
		});

		btn_MoreApps.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					// Same trimming as the Guide button: all entries but the bottom one are queued
					// for popping before MoreApps replaces the content.
					for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount() - 1; i++) {
						getSupportFragmentManager().popBackStack();
					}

					addFragment(new MoreApps(), true);

				} catch (Exception e) {

				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		if (changeFragmentListener == this) changeFragmentListener = null;
		if (changeBtnValueListener == this) changeBtnValueListener = null;
		super.onDestroy();
	}

	public void shareClick(View v) {
		initShareIntent();

	}

	/**
	 * Sends the app's store page link as plain text through a system chooser titled "Share with".
	 */
	private void initShareIntent() {

		String sharebody = "https://play.google.com/store/apps/details?id=com.welrovia.guidemehay&hl=en";

		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, sharebody);
		startActivity(Intent.createChooser(sharingIntent, "Share with"));

	}

	/**
	 * Shows the popuprate layout in a full-screen translucent dialog; both of its buttons finish
	 * this activity, and only the rate button records the rating first.
	 */
	public void rateApp(Context con) {
		Dialog myDialog = null;
		try {

			myDialog = new Dialog(con, android.R.style.Theme_Translucent_NoTitleBar);
			myDialog.setContentView(R.layout.popuprate);
			try {
				myDialog.cancel();
				myDialog.dismiss();
			} catch (Exception q) {
			}
			myDialog.show();
			ImageView btn_rate, btn_notNow;
			btn_rate = (ImageView) myDialog.findViewById(R.id.btn_rate);
			btn_notNow = (ImageView) myDialog.findViewById(R.id.not_now);

			final Dialog finalDialog = myDialog;

			btn_rate.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Writing "purchase" = 1 before leaving makes onBackPressed skip the rate
					// dialog from then on.
					SharedPrefDataCount("purchase", 1);
					String url = "https://play.google.com/store/apps/details?id=com.welrovia.guidemehay";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
					finish();

					finalDialog.dismiss();
					finalDialog.cancel();
				}
			});

			btn_notNow.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				
					finish();
					finalDialog.dismiss();
					finalDialog.cancel();

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Overwrites the int stored under TagName in the default preferences; commit writes it
	 * synchronously before returning.
	 */
	public void SharedPrefDataCount(String TagName, int value) {
		SharedPreferences sharedpreferences = PreferenceManager
				.getDefaultSharedPreferences(this);

		SharedPreferences.Editor editor = sharedpreferences.edit();

		editor.putInt(TagName, value);

		editor.commit();
	}

	/**
	 * Uses replace, so whatever is in fragment_view is removed first; commitAllowingStateLoss lets
	 * the commit go ahead after state is saved, at the risk of the change being lost on restore.
	 */
	private void addFragment(Fragment fragment, boolean addToBackStack) {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		if (addToBackStack) {
			ft.addToBackStack(null);
		}
		currentFragment = fragment;
		ft.replace(R.id.fragment_view, currentFragment).commitAllowingStateLoss();
	}

	/**
	 * Adds the fragment on top of the existing content without removing it, and
	 * executePendingTransactions applies it before the method returns.
	 */
	public void replaceFragment(Fragment fragment, boolean addToBackStack) {
		FragmentManager mngr = getSupportFragmentManager();
		FragmentTransaction ft = mngr.beginTransaction();
		if (addToBackStack) {
			ft.addToBackStack(null);
		}
		currentFragment = fragment;

		ft.add(R.id.fragment_view, currentFragment).commitAllowingStateLoss();
		getSupportFragmentManager().executePendingTransactions();

	}

	/**
	 * Requests from fragments go through addFragment, so they replace the current content.
	 */
	@Override
	public void changeFramgent(Fragment fragment, boolean addToBackStack) {

		addFragment(fragment, addToBackStack);

	}

	/**
	 * If isGuide is false, only the label is reset and the default back handling runs. Otherwise,
	 * with 1 back-stack entry and "purchase" still 0, the rate dialog is shown and the press is
	 * consumed. With "purchase" = 1, finish is called once per entry before the default handling
	 * runs. With an empty back stack the loop is skipped and the default handling runs.
	 */
	@Override
	public void onBackPressed() {

		if(!GuideFragment.isGuide) {
			btn_Guide.setText("Guide");
		} else {

			for (int i = 0; i < getSupportFragmentManager()
					.getBackStackEntryCount(); i++) {

				if (preffCheckRate.getInt("purchase", 0) != 1) {

					rateApp(this);
					return;
				} else {
					finish();
				}
			}
		}
		super.onBackPressed();
	}

	/**
	 * Parses the string extra "com.parse.Data" as JSON and opens its "url" value with ACTION_VIEW;
	 * a malformed payload or a missing "url" key is logged as a JSONException.
	 */
	private void receiveNotification(Bundle bundle) {

		try {
			String data;

			if (bundle != null) {
				data = bundle.getString("com.parse.Data");
			} else {
				data = "";
			}

			JSONObject jObject = new JSONObject(data);

			Log.d("Parse Custom Receiver", ">>onReceive()<< SHOW TOAST!");

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(jObject.getString("url")));
			startActivity(intent);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lets fragments set the Guide button's label through changeBtnValueListener.
	 */
	@Override
	public void changeBtnValue(String value) {
		btn_Guide.setText(value);

	}

	/**
	 * Shows the interstitial if it is loaded; otherwise it only starts a new load and shows
	 * nothing this time.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		} else {
			AdRequest adRequest = new AdRequest.Builder().build();

			interstitial.loadAd(adRequest);
		}
	}

}
