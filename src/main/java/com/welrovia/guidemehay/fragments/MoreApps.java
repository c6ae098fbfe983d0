/*
 * Inflates the shared web view layout and loads the store's developer page into its web view
 * whenever the fragment's view is created.
 */
package com.welrovia.guidemehay.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.welrovia.guidemehay.R;

/**
 * Shows the store's page of the maker's apps in a web view.
 */
public class MoreApps extends Fragment {
    View rootView;
    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves the attaching to the fragment manager, which adds the returned view
        // to container itself.
        rootView = inflater.inflate(R.layout.webview_fragment, container, false);
        webView = (WebView) rootView.findViewById(R.id.webView_Donuts);
        webView.loadUrl("https://play.google.com/store/apps/developer?id=welrovia");
        return rootView;
    }
}
