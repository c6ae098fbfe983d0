/*
 * Displays the URL passed in the "url" intent extra in a WebView that has JavaScript on and file
 * access off, and shows an interstitial and a banner ad. A null URL or one with a javascript
 * scheme is not loaded.
 */
package com.welrovia.guidemehay;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class WebViewActivity extends Activity {

	
	private WebView webView;
	String url;
	private InterstitialAd interstitial;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_fragment);

		webView = (WebView) findViewById(R.id.webView_Donuts);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(false);
		url = getIntent().getStringExtra("url");
		// For " JavaScript:alert(1)", trimming gives the scheme "JavaScript", which is rejected
		// regardless of case; a URL with no scheme passes.
		if (isLoadable(url)) {
			webView.loadUrl(url);
		}
		
		this.interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_WEBVIEW_INTERSTITIAL_AD_UNIT_ID");

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);

		displayInterstitial();
		
		
		
		loadAds();

	}
	
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		finish();
	}

	private static boolean isLoadable(String url) {
		if (url == null) {
			return false;
		}
		String scheme = Uri.parse(url.trim()).getScheme();
		return scheme == null || !"javascript".equalsIgnoreCase(scheme.trim());
	}
	
	/**
	 * The banner view is added to bannerAdContainer before its load request, using the smart
	 * banner size.
	 */
	private void loadAds() {

		RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.bannerAdContainer);

		PublisherAdView adView = new PublisherAdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSizes(AdSize.SMART_BANNER);
		adContainer.addView(adView);

		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

		adView.loadAd(adRequest);

	}
	
	/**
	 * Sends a new load request first, so the ad shows only if an earlier load has already
	 * finished.
	 */
	public void displayInterstitial() {

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);

		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

}
