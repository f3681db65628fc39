/*
 * Tests for the glazed screen that lists other apps. The first test checks eight label views
 * against their strings, then opens store listings: with no store app resolving market links it
 * opens the https web page, and once a Play Store activity is registered for the market URI it
 * opens that one. It also calls openMarketListing with the application Context, outside any
 * Activity. The second test checks the share menu item's text and that the close button finishes
 * the screen.
 */
package com.valtelor.drum.set.gaju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlazedTest {

    @Test
    public void showsTheEightAppsAndOpensTheirListings() {
        glazed activity = Robolectric.buildActivity(glazed.class).setup().get();
        // Label views and their expected strings are paired by index.
        int[] labels = {R.id.amex, R.id.vedmohan, R.id.cultural, R.id.male, R.id.recreation, R.id.impose, R.id.acting, R.id.grabbed};
        int[] texts = {R.string.minimal, R.string.encryption, R.string.checkboxes, R.string.rollover, R.string.clown, R.string.shakira, R.string.whisper, R.string.tenants};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(activity.getString(texts[i]), ((TextView) activity.findViewById(labels[i])).getText().toString());
        }

        activity.findViewById(R.id.wagner).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        // No app resolves market links yet, so the wagner button opens the https listing for
        // R.string.taruntapan.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getString(R.string.taruntapan), web.getDataString());

        String market = "market://details?id=" + activity.getString(R.string.worthy);
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        // Registering a store activity for this exact market URI lets the trial click resolve it;
        // the started intent then names that package in its component.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), store);
        activity.findViewById(R.id.trial).performClick();
        Intent listing = shadowOf(activity).getNextStartedActivity();
        assertEquals(market, listing.getDataString());
        assertEquals("com.android.vending", listing.getComponent().getPackageName());

        // Without the store app, a non-Activity Context can still open the web listing.
        glazed.openMarketListing(activity.getApplicationContext(), "com.example.more.app1");
        // The call was made with the application Context, so the intent is read from the
        // application's shadow, not the activity's.
        Intent fromApp = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.more.app1", fromApp.getDataString());
    }

    @Test
    public void shareSendsTheStoreLinkAndCloseFinishes() {
        glazed activity = Robolectric.buildActivity(glazed.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text uses http, while the listings opened in the other test use https.
        assertEquals("http://play.google.com/store/apps/details?id=com.valtelor.drum.set.gaju", share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }
}
