/*
 * Reads a whole number from one of two text fields and shows it in a popup dialog whose button
 * opens the coins guide page in WebViewActivity. onCreateView sets up the interstitial, looks up
 * the fields and buttons, attaches click listeners, adds a banner ad and calls displayInterstitial
 * at once. Each button parses its own field into the shared value field and passes it to
 * showResults, which builds the dialog, shows it and wires its two image buttons. Touching the
 * second field also calls displayInterstitial. GuideFragment.isGuide stays false from onCreateView
 * until onDetach.
 */
package com.welrovia.guidemehay.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.welrovia.guidemehay.R;
import com.welrovia.guidemehay.WebViewActivity;

public class CoinsFragment extends Fragment implements View.OnClickListener {
    View rootView;
    Button btn_value1, btn_value2;
    EditText edittext_value1, edittext_value2;
    /**
     * This holds the last number parsed by either button. Both write it, so it reflects the most
     * recent press, and it starts at 0.
     */
    long value = 0;
    private InterstitialAd interstitial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_simpcalc, container, false);
        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);
        // loadUI must come before clickListners and the touch listeners below, which all use the
        // fields it assigns.
        loadUI();
        clickListners();
        loadAds();
        // If the ad requested just above is not ready yet, this call sends a second request
        // instead of showing anything.
        displayInterstitial();

        GuideFragment.isGuide = false;
        edittext_value1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch to the field's own handling, so focus and
                // typing work as usual; this listener adds nothing.
                return false;
            }
        });

        edittext_value2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // This runs for every touch event delivered to the field, for example both the
                // press and the release of one tap, so a single tap can call displayInterstitial
                // more than once.
                try {
                    displayInterstitial();
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Invalid Value..!", Toast.LENGTH_SHORT).show();
                }

                // Returning false lets the field still take focus and accept input after the ad
                // call.
                return false;
            }
        });

        return rootView;
    }

    /**
     * Must run after loadUI, which assigns btn_value1 and btn_value2. Before that, both fields are
     * null.
     */
    private void clickListners() {
        rootView.setOnClickListener(this);
        btn_value1.setOnClickListener(this);
        btn_value2.setOnClickListener(this);
    }

    private void loadUI() {
        edittext_value1 = (EditText) rootView.findViewById(R.id.editTxtValue1);
        edittext_value2 = (EditText) rootView.findViewById(R.id.editTxtValue2);
        btn_value1 = (Button) rootView.findViewById(R.id.btn_dark_elixer);
        btn_value2 = (Button) rootView.findViewById(R.id.btn_golden_elixer);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dark_elixer:
                try {
                    // Empty text gives the "required" toast. Anything else goes to
                    // Integer.parseInt, where text that is not a whole number or exceeds the int
                    // range (for example "3000000000") throws and shows "Invalid Value..!". For
                    // example, "25" becomes 25, is widened to long and is stored in value.
                    if (!edittext_value1.getText().toString().equals("")) {

                        value = Integer.parseInt(edittext_value1.getText().toString());
                        showResults(value, "Coins : ");
                    } else {
                        Toast.makeText(getActivity(), "One Field is required", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Invalid Value..!", Toast.LENGTH_SHORT).show();
                }

                break;
            // The second button follows the same steps on the second field and passes the same
            // title, so both buttons produce an identical popup for the same number.
            case R.id.btn_golden_elixer:

                try {
                    if (!edittext_value2.getText().toString().equals("")) {

                        value = Integer.parseInt(edittext_value2.getText().toString());
                        showResults(value, "Coins : ");
                    } else {
                        Toast.makeText(getActivity(), "One Field is required", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Invalid Value..!", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    public void showResults(final long number, String title) {
        // Each call builds its own dialog, so pressing a button again opens another popup rather
        // than reusing one.
        final Dialog myDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        myDialog.setContentView(R.layout.result_popup);
        try {
            myDialog.cancel();
            myDialog.dismiss();
        } catch (Exception e) {

        }
        // If show throws, the method returns before any dialog view is looked up, so no listener
        // is attached.
        try {
            myDialog.show();
        } catch (Exception e) {
            return;
        }

        ImageView get_Donuts = (ImageView) myDialog.findViewById(R.id.btn_get_donuts);
        ImageView cancelButton = (ImageView) myDialog.findViewById(R.id.cancel);
        TextView message = (TextView) myDialog.findViewById(R.id.donutscount);
        ImageView image_Donuts = (ImageView) myDialog.findViewById(R.id.donutsImage);
        TextView txt_title = (TextView) myDialog.findViewById(R.id.txtDonuts);
        txt_title.setText(title);

        // The number is padded with leading spaces and followed by "  x  "; for 25 the text is "
        // 25  x  ".
        message.setText("     " + number + "  x  ");
        if (title.equals("Coins : ")) {
            image_Donuts.setImageResource(R.drawable.character);
        } else {
            image_Donuts.setImageResource(R.drawable.character);
        }


        // This opens the coins guide page and then closes the dialog. A failed launch is only
        // printed, and the dialog still closes because dismissal comes after the try.
        get_Donuts.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", "http://guide.example/coins/");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                myDialog.dismiss();
                myDialog.cancel();


            }
        });

        // This only closes the dialog, with no navigation.
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                myDialog.dismiss();
                myDialog.cancel();


            }
        });
    }

    @Override
    public void onDetach() {

        // This restores the flag cleared in onCreateView, so GuideFragment.isGuide reads true once
        // this fragment detaches.
        GuideFragment.isGuide = true;
        super.onDetach();
    }

    private void loadAds() {
        // This expects bannerAdContainer in fragment_simpcalc; a new smart banner is added and
        // requested on each onCreateView.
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

            // When no ad is loaded, nothing is shown and a fresh request replaces the pending one,
            // so a later touch or press may display it.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            interstitial.loadAd(adRequest);
        }
    }
}
