/*
 * Main menu that shows four topics and, on a tap, asks MainActivity through its static listeners
 * to update a button label and swap in the matching fragment. onCreateView sets up the
 * interstitial, sets isGuide to true, looks up its views, adds a banner ad, calls
 * displayInterstitial, and fills the list through MainListAdapter. isGuide is a public static flag
 * that the other fragments set false in onCreateView and back to true in onDetach.
 */
package com.welrovia.guidemehay.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.welrovia.guidemehay.MainActivity;
import com.welrovia.guidemehay.R;
import com.welrovia.guidemehay.adapters.MainListAdapter;

import java.util.ArrayList;

public class GuideFragment extends Fragment implements View.OnClickListener {
    View rootView;
    /**
     * This flag is shared by every instance and by the other fragments. It starts true and is set
     * true again each time this fragment creates its view.
     */
    public static boolean isGuide = true;
    ListView itemList;
    ArrayList<String> arrayList;
    ImageView shareBtn;
    private InterstitialAd interstitial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_guide, container, false);
        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);
        isGuide = true;
        loadUI();
        clickListners();
        loadAds();
        // If the ad requested just above is not ready, this sends another request rather than
        // showing anything.
        displayInterstitial();

        // Positions must match the branches in the click handler. For example, index 1 "Coins"
        // leads to a new CoinsFragment.
        arrayList = new ArrayList<String>();
        arrayList.add("Characters");
        arrayList.add("Coins");
        arrayList.add("Buildings");
        arrayList.add("Products");

        MainListAdapter mainListAdapter = new MainListAdapter(arrayList, rootView.getContext());
        itemList.setAdapter(mainListAdapter);
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each branch calls displayInterstitial, then changeBtnValue with a label, then
                // changeFramgent with a new fragment and true. Both listeners are static fields of
                // MainActivity; if either is null when a row is tapped, the tap throws
                // NullPointerException.
                if (position == 0) {
                    displayInterstitial();
                    MainActivity.changeBtnValueListener.changeBtnValue("Character");
                    MainActivity.changeFragmentListener.changeFramgent(new CharachtersFragment(), true);
                } else if (position == 1) {
                    displayInterstitial();
                    MainActivity.changeBtnValueListener.changeBtnValue("Coins");
                    MainActivity.changeFragmentListener.changeFramgent(new CoinsFragment(), true);
                } else if (position == 2) {
                    displayInterstitial();
                    MainActivity.changeBtnValueListener.changeBtnValue("Building");
                    MainActivity.changeFragmentListener.changeFramgent(new BuildingsFragment(), true);
                } else if (position == 3) {
                    displayInterstitial();
                    MainActivity.changeBtnValueListener.changeBtnValue("Products");
                    MainActivity.changeFragmentListener.changeFramgent(new ProductsFragment(), true);
                }
            }
        });
        return rootView;
    }

    private void clickListners() {
        rootView.setOnClickListener(this);
    }

    private void loadUI() {
        // Both ids must exist in fragment_guide; itemList is used by setAdapter right after this
        // call returns.
        itemList = (ListView) rootView.findViewById(R.id.listView_itemlist);
        shareBtn = (ImageView) rootView.findViewById(R.id.share);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    private void loadAds() {

        // A new smart banner is added to the container of the freshly inflated layout on every
        // onCreateView and then sent a request.
        RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(R.id.bannerAdContainer);
        PublisherAdView mPublisherAdView = new PublisherAdView(getActivity());
        mPublisherAdView.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        mPublisherAdView.setAdSizes(AdSize.SMART_BANNER);
        relativeLayout.addView(mPublisherAdView);

        final PublisherAdRequest publisherAdRequest = new PublisherAdRequest.Builder()
                .build();
        mPublisherAdView.loadAd(publisherAdRequest);
    }

    // Shows the interstitial if it is ready, otherwise requests a new one
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            // When no ad is loaded, only a new request is made, so the tapped topic still opens
            // without an ad.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitial.loadAd(adRequest);
        }
    }
}
