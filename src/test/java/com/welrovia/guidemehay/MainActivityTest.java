/*
 * Robolectric tests that drive MainActivity through its views and back key, then check which
 * fragment fills fragment_view, the guide button's label, the dialogs and toasts shown and the
 * intents started. JUnit makes a new instance per test, so each test begins with a freshly set up
 * activity showing the menu. The helpers call idle after each click so that posted work, such as a
 * committed fragment transaction, has run before anything is checked.
 */
package com.welrovia.guidemehay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welrovia.guidemehay.fragments.BuildingsFragment;
import com.welrovia.guidemehay.fragments.GuideFragment;
import com.welrovia.guidemehay.fragments.MoreApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The app's store listing: sharing must append "&hl=en" to it, while rating must open it as
     * is.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.welrovia.guidemehay";

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row index serves as both position and id, and no row view is passed.
     */
    private static void clickRow(ListView list, int position) {
        list.performItemClick(null, position, position);
        idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_view);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Opens a section from the guide menu. */
    private void openSection(int menuRow) {
        clickRow((ListView) activity.findViewById(R.id.listView_itemlist), menuRow);
    }

    private String guideLabel() {
        return ((Button) activity.findViewById(R.id.btn_guide)).getText().toString();
    }

    /** The url of the guide page that the last tap opened. */
    private String openedGuideUrl() {
        // Taking the next started intent removes it from the queue, so a later read sees only what
        // started after it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("url");
    }

    private TextView popupText(Dialog popup, int id) {
        return (TextView) popup.findViewById(id);
    }

    /**
     * Other tests open sections by these indexes: 0 Characters, 1 Coins, 2 Buildings, 3 Products.
     */
    @Test
    public void menuListsTheFourSections() {
        ListView menu = (ListView) activity.findViewById(R.id.listView_itemlist);
        assertEquals(4, menu.getAdapter().getCount());
        assertEquals("Characters", menu.getAdapter().getItem(0));
        assertEquals("Coins", menu.getAdapter().getItem(1));
        assertEquals("Buildings", menu.getAdapter().getItem(2));
        assertEquals("Products", menu.getAdapter().getItem(3));
    }

    @Test
    public void menuRowShowsItsSectionAndRelabelsGuideButton() {
        openSection(2);
        assertTrue(shown() instanceof BuildingsFragment);
        // Choosing Buildings relabels the guide button to the singular "Building".
        assertEquals("Building", guideLabel());
    }

    @Test
    public void characterRowOpensItsGuidePage() {
        openSection(0);
        // Row 0 of the character list is expected to open its page in WebViewActivity, passed as
        // the url extra.
        clickRow((ListView) activity.findViewById(R.id.listView_charachterlist), 0);
        assertEquals("http://guide.example/tom/", openedGuideUrl());
    }

    @Test
    public void buildingRowOpensItsGuidePage() {
        openSection(2);
        clickRow((ListView) activity.findViewById(R.id.listView_buildinglist), 3);
        assertEquals("http://guide.example/Animal/", openedGuideUrl());
    }

    @Test
    public void productRowOpensItsGuidePage() {
        openSection(3);
        clickRow((ListView) activity.findViewById(R.id.listView_levellist), 11);
        assertEquals("http://guides.example/Platinum/", openedGuideUrl());
    }

    @Test
    public void coinsShowsPopupThatOpensCoinsPageOrCloses() {
        openSection(1);
        ((EditText) activity.findViewById(R.id.editTxtValue1)).setText("250");
        // With 250 entered, the popup shows the count padded with spaces and followed by "x"; its
        // get button starts the coins page and closes the popup.
        click(R.id.btn_dark_elixer);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Coins : ", popupText(popup, R.id.txtDonuts).getText().toString());
        assertEquals("     250  x  ", popupText(popup, R.id.donutscount).getText().toString());
        popup.findViewById(R.id.btn_get_donuts).performClick();
        assertEquals("http://guide.example/coins/", openedGuideUrl());
        assertFalse(popup.isShowing());

        // The second popup is cancelled, and since the first start was already taken from the
        // queue, a null here proves cancel started nothing.
        click(R.id.btn_dark_elixer);
        popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.cancel).performClick();
        assertFalse(popup.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void coinsRejectsEmptyAndNonIntegerFields() {
        openSection(1);
        // An empty field gets a toast and no popup; a decimal such as 12.5 is rejected as not an
        // integer, and no dialog is shown in either case.
        click(R.id.btn_golden_elixer);
        assertEquals("One Field is required", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.editTxtValue1)).setText("12.5");
        click(R.id.btn_dark_elixer);
        assertEquals("Invalid Value..!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void guideButtonReturnsToMenu() {
        openSection(0);
        // From a section, the guide button brings back the menu and restores the label "Guide".
        click(R.id.btn_guide);
        assertTrue(shown() instanceof GuideFragment);
        assertEquals("Guide", guideLabel());
    }

    @Test
    public void moreAppsShowsStorePage() {
        click(R.id.btn_MoreApss);
        assertTrue(shown() instanceof MoreApps);
        WebView page = (WebView) shown().getView().findViewById(R.id.webView_Donuts);
        // The shadow records the last url handed to loadUrl, so this checks what the fragment
        // asked for.
        assertEquals("https://play.google.com/store/apps/developer?id=welrovia", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void shareSendsStoreLink() {
        click(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE_PAGE + "&hl=en", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backInSectionResetsGuideLabel() {
        openSection(3);
        // Back inside a section returns to the menu instead of finishing, and the label goes back
        // to "Guide".
        activity.onBackPressed();
        idle();
        assertEquals("Guide", guideLabel());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnMenuAsksToRateAndRateOpensStore() {
        activity.onBackPressed();
        // With nothing stored under "purchase", back on the menu shows the rating dialog; rating
        // stores 1 there (0 is the default when absent), opens the store listing and finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("purchase", 0));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(STORE_PAGE), view.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnMenuWithSeveralEntriesAsksOnceAndKeepsTheMenu() {
        openSection(3);
        // After a section and then the guide button, one back press must show exactly one dialog
        // and leave the menu in place.
        click(R.id.btn_guide);
        activity.onBackPressed();
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(shown() instanceof GuideFragment);
    }

    @Test
    public void backOnMenuNotNowFinishes() {
        activity.onBackPressed();
        // Not now finishes the activity without opening the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.not_now).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backOnMenuAfterRatingFinishesWithoutAsking() {
        // Seeding "purchase" with 1 mimics an earlier rating, so back finishes at once without a
        // dialog.
        activity.SharedPrefDataCount("purchase", 1);
        activity.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushLinkOpensItsUrl() {
        // The payload under the com.parse.Data extra is JSON; its url key is expected to open in a
        // view intent as soon as the activity is set up.
        Intent push = new Intent().putExtra("com.parse.Data", "{\"url\": \"http://guide.example/news/\"}");
        MainActivity pushed = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        Intent view = shadowOf(pushed).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://guide.example/news/"), view.getData());
    }

    @Test
    public void pushThatIsNotJsonStartsNothingAndOpensMenu() {
        // A payload that is not JSON must not stop setup: nothing is started and the menu is shown
        // as usual.
        Intent push = new Intent().putExtra("com.parse.Data", "not json");
        MainActivity pushed = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        assertNull(shadowOf(pushed).getNextStartedActivity());
        assertTrue(pushed.getSupportFragmentManager().findFragmentById(R.id.fragment_view) instanceof GuideFragment);
    }
}
