/*
 * Lists four characters and, on a tap, tries to show an interstitial ad and then opens that
 * character's guide page in WebViewActivity. onCreateView creates and requests the interstitial,
 * looks up the list, sets the root click listener, adds a banner ad and finally fills the list
 * through ChrarchterListAdapter. Every row, row 0 included, calls displayInterstitial before
 * starting the activity. The static flag GuideFragment.isGuide is held false from onCreateView
 * until onDetach.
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
import com.welrovia.guidemehay.adapters.ChrarchterListAdapter;

import java.util.ArrayList;

public class CharachtersFragment extends Fragment implements View.OnClickListener {
    View rootView;
    ListView char_ItemList;
    ArrayList<String> char_ArrayList;
    private InterstitialAd interstitial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_charachters, container, false);
        // The interstitial field has to be set before any row can be tapped, since each tap branch
        // calls displayInterstitial, which reads it.
        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);
        // loadUI assigns char_ItemList, which setAdapter below needs; moving this call after the
        // list setup would throw NullPointerException.
        loadUI();
        clickListners();
        loadAds();
        GuideFragment.isGuide = false;


        // List indexes and the click branches must agree. For example, "Greg" is index 2, and the
        // position 2 branch opens Greg's page.
        char_ArrayList = new ArrayList<>();
        char_ArrayList.add("Tom");
        char_ArrayList.add("Alfred");
        char_ArrayList.add("Greg");
        char_ArrayList.add("Angus");

        ChrarchterListAdapter charListAdapter = new ChrarchterListAdapter(char_ArrayList, rootView.getContext());
        char_ItemList.setAdapter(charListAdapter);
        char_ItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All four branches have the same shape and differ only in the page passed under
                // "url". Any other position is ignored.
                if (position == 0) {
                    try {
                        displayInterstitial();
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", "http://guide.example/tom/");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (position == 1) {
                    try {
                        displayInterstitial();
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", "http://guide.example/Alfred/");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (position == 2) {
                    try {
                        displayInterstitial();
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", "http://guide.example/Greg/");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (position == 3) {
                    try {
                        displayInterstitial();
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", "http://guide.example/Angus/");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return rootView;
    }

    private void clickListners() {
        rootView.setOnClickListener(this);
    }

    private void loadUI() {
        // The id must exist in fragment_charachters, otherwise char_ItemList stays null and
        // onCreateView fails at setAdapter.
        char_ItemList = (ListView) rootView.findViewById(R.id.listView_charachterlist);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public void onDetach() {
        // This undoes the assignment made in onCreateView, so GuideFragment.isGuide is true again
        // after this fragment detaches.
        GuideFragment.isGuide = true;
        super.onDetach();
    }

    private void loadAds() {
        // Each onCreateView adds one new smart banner to the container of the newly inflated
        // layout and sends it a request.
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

            // When no ad is loaded, nothing is shown and only a fresh request is made, so the
            // current tap opens its page without an ad.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            interstitial.loadAd(adRequest);
        }
    }

}
