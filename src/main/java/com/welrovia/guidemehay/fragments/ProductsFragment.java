/*
 * Shows a fixed list of twelve product names. When one is tapped, it tries to show a full-screen
 * interstitial ad and opens WebViewActivity with that product's guide page in the "url" extra.
 * onCreateView drives everything: it inflates the layout, starts loading the interstitial, binds
 * the list through loadUI, adds a banner ad, fills the list and attaches the tap handler. The
 * static GuideFragment.isGuide flag is shared with other code: it is cleared when this view is
 * created and set again in onDetach.
 */
package com.welrovia.guidemehay.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.welrovia.guidemehay.R;
import com.welrovia.guidemehay.WebViewActivity;
import com.welrovia.guidemehay.adapters.ProductListAdapter;

import java.util.ArrayList;

public class ProductsFragment extends Fragment implements View.OnClickListener{
	
	/**
	 * Created and first loaded in onCreateView, then reused by every tap through
	 * displayInterstitial, which either shows it or asks for another load.
	 */
	private InterstitialAd interstitial;
	View rootView;
	/**
	 * The order of these names must match the position branches in the item click handler, which
	 * picks the page by index alone.
	 */
	ArrayList<String> level_ArrayList;
	ListView level_ItemList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_products, container, false);
		interstitial = new InterstitialAd(getActivity());
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // Loading is asynchronous, so starting it here, before any tap, gives the ad time to be
	    // ready when displayInterstitial first checks isLoaded.
	    interstitial.loadAd(adRequest);
		
		// Must run before setAdapter below, because level_ItemList stays null until loadUI looks
		// it up.
		loadUI();
		clickListners();
		loadAds();
		GuideFragment.isGuide = false;
		
		level_ArrayList = new ArrayList<String>();
	
		level_ArrayList.add("Bread");
		level_ArrayList.add("Corn bread");
		level_ArrayList.add("Cookie");
		level_ArrayList.add("Raspberry muffin");
		level_ArrayList.add("Blackberry muffin");
		level_ArrayList.add("Pizza");
		level_ArrayList.add("Spicy pizza");
		level_ArrayList.add("Potato bread");
		level_ArrayList.add("Frutti di Mare pizza");
		level_ArrayList.add("Silver bar");
		level_ArrayList.add("Gold bar");
		level_ArrayList.add("Platinum bar");

		
		ProductListAdapter levelListAdapter = new ProductListAdapter(level_ArrayList, rootView.getContext());
		level_ItemList.setAdapter(levelListAdapter);
		
		// Each position from 0 to 11 follows the same steps with a different page: call
		// displayInterstitial, then start WebViewActivity with the page in the "url" extra. For
		// example, position 3 is the fourth name added, "Raspberry muffin", and opens that
		// muffin's page. A position with no branch does nothing.
		level_ItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				if (position == 0)
				{
					try {
						// The activity is started right after this call whether or not an ad was
						// shown, so a tap never waits for the ad.
						displayInterstitial();
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						intent.putExtra("url", "http://guides.example/Bread/");
						startActivity(intent);
						
					} catch (Exception e) {
						// An exception from showing the ad or starting the activity is only
						// printed, so that tap opens nothing and the list stays usable.
						e.printStackTrace();
					}
				}
				else if (position == 1) 
				{
					try {
						displayInterstitial();
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						intent.putExtra("url", "http://guides.example/Corn-bread/");
						startActivity(intent);
						
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				else if (position == 2) 
				{
					try {
						displayInterstitial();
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						intent.putExtra("url", "http://guides.example/Cookie/");
						startActivity(intent);
						
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				else if (position == 3) 
				{
					try {
						displayInterstitial();
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						intent.putExtra("url", "http://guides.example/Raspberry-muffin/");
						startActivity(intent);
						
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				else if (position == 4) 
				{
					try {
						displayInterstitial();
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						intent.putExtra("url", "http://guides.example/Blackberry-muffin/");
						startActivity(intent);
						
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				else if (position == 5) 
				{
					try {
						displayInterstitial();
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						intent.putExtra("url", "http://guides.example/Pizza/");
						startActivity(intent);
						
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				else if (position == 6) 
				{
					try {
						displayInterstitial();
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						intent.putExtra("url", "http://guides.example/Spicy-pizza/");
						startActivity(intent);
						
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				else if (position == 7) 
				{
					try {
						displayInterstitial();
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						intent.putExtra("url", "http://guides.example/Potato-bread/");
						startActivity(intent);
						
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				else if (position == 8) 
				{
					try {
						displayInterstitial();
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						intent.putExtra("url", "http://guides.example/Frutti/");
						startActivity(intent);
						
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				else if (position == 9) 
				{
					try {
						displayInterstitial();
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						intent.putExtra("url", "http://guides.example/Silver-bar/");
						startActivity(intent);
						
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				else if (position == 10) 
				{
					try {
						displayInterstitial();
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						intent.putExtra("url", "http://guides.example/Gold/");
						startActivity(intent);
						
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				else if (position == 11) 
				{
					try {
						displayInterstitial();
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						intent.putExtra("url", "http://guides.example/Platinum/");
						startActivity(intent);
						
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				
			}
		});// end on item click 
		
		return rootView;
	}

	private void clickListners() {
		
		// Registers this fragment's onClick, whose switch has only a default case that does
		// nothing.
		rootView.setOnClickListener(this);		
	}

	private void loadUI() {

		// If the layout lacks this id, the field is null and setAdapter in onCreateView throws.
		level_ItemList = (ListView)rootView.findViewById(R.id.listView_levellist);
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		default:
			break;
		}
		
	}
	
	public void onDetach() 
	{
		// Restores the flag cleared in onCreateView before the superclass detach runs.
		GuideFragment.isGuide = true;
		super.onDetach();
	}
	
	/**
	 * Builds a smart-banner publisher ad view in code and attaches it to bannerAdContainer, which
	 * must be a RelativeLayout or the cast throws ClassCastException.
	 */
	private void loadAds()
	 {
			// Add ads to the layout
			RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.bannerAdContainer);

			PublisherAdView adView = new PublisherAdView(getActivity());
		    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
		    adView.setAdSizes(AdSize.SMART_BANNER);
		    layout.addView(adView);
		    PublisherAdRequest publisherAdRequest = new PublisherAdRequest.Builder()
	        .build();
		    // The request completes asynchronously, and the banner fills in once it returns.
		    adView.loadAd(publisherAdRequest);
		    
	 }
	/**
	 * If the ad has finished loading, it is shown. Otherwise nothing is shown for this tap and a
	 * fresh load is requested, so a later tap can show it.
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
