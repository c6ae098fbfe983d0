/*
 * Starts WebViewActivity with a url extra and checks, through the shadow, which url its web view
 * was asked to load.
 */
package com.welrovia.guidemehay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Builds the activity fresh for each url and returns null when loadUrl was never called.
     */
    private static String loadedUrl(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", url);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.webView_Donuts)).getLastLoadedUrl();
    }

    @Test
    public void loadsTheUrlExtra() {
        assertEquals("http://guide.example/Greg/", loadedUrl("http://guide.example/Greg/"));
    }

    @Test
    public void loadsNoJavascriptUrl() {
        // A javascript: url, even with a leading space and mixed case, must load nothing, so the
        // last loaded url stays null.
        assertNull(loadedUrl(" JavaScript:alert(1)"));
    }
}
