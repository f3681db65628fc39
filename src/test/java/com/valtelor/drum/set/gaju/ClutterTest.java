/*
 * Tests for the clutter end screen, driven by values committed to the preferences file named by
 * R.string.sullivan. settings() writes a shared base of keys, each test commits it with a few
 * extra keys, and open() then builds clutter through setup(). The checks look at the star colour,
 * which buttons are visible, counters in the preferences, and the activity or link each button
 * starts. Later steps inside a test build on what earlier steps committed.
 */
package com.valtelor.drum.set.gaju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ClutterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is MODE_PRIVATE; tests commit here before open(), so the values are in place when
     * clutter runs its setup.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.sullivan), 0);

    /** The preferences collective leaves for the end screen; duration is "cameroon". */
    private SharedPreferences.Editor settings(String status, String country, long duration) {
        return prefs.edit().putString("clearwater", "admob").putString("detainees", "unit")
                .putLong("cameroon", duration).putLong("tory", 2).putLong("samiran", 1)
                .putString("jivitesh", status).putString("stevie", country)
                .putString("textbook", "DrumSetGaju").putString("yashpal", "3000,3000");
    }

    private static int imageColor(clutter activity) {
        ImageView image = activity.findViewById(R.id.rate_5star_img);
        // Samples one pixel inside the star; callers OR in 0xff000000 to force full alpha, so only
        // the RGB part is compared with Color.rgb.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(32, 32);
    }

    private static clutter open() {
        return Robolectric.buildActivity(clutter.class).setup().get();
    }

    private String nextUrl() {
        // The store and publisher links are started through the application, so their data URI is
        // read from the application's started intents.
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void ratePromptOpensTheStoreListingAndCountsTheAttempt() {
        // Status RATE, country "both", duration 0 and "harekrishna" 2 give the 255,190,0 star,
        // hide risks and show japesh.
        settings("RATE", "both", 0).putLong("harekrishna", 2).commit();
        clutter activity = open();
        assertEquals(Color.rgb(255, 190, 0), imageColor(activity) | 0xff000000);
        assertEquals(View.GONE, activity.findViewById(R.id.risks).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.japesh).getVisibility());
        // Opening the screen in this state raises "legends" from 0 to 1.
        assertEquals(1, prefs.getLong("legends", 0));

        activity.findViewById(R.id.couture).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.valtelor.drum.set.gaju", nextUrl());
        // The click records the attempt in "attempted" and closes the screen.
        assertEquals(1, prefs.getLong("attempted", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterAnAdTheMainButtonOpensThePublisherPageOrMoreApps() {
        // With "emaan" at 1 and country "publisher" the star takes the 0,150,136 colour and the
        // main button opens the developer page.
        settings("RATE", "publisher", 3).putLong("emaan", 1).putLong("harekrishna", 1).commit();
        clutter activity = open();
        assertEquals(Color.rgb(0, 150, 136), imageColor(activity) | 0xff000000);
        activity.findViewById(R.id.couture).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=DrumSetGaju", nextUrl());

        // Only the keys written by settings() are overwritten, so "emaan" and "harekrishna" stay
        // at 1; country "both" then sends the button to glazed.
        settings("RATE", "both", 3).commit();
        open().findViewById(R.id.couture).performClick();
        assertEquals(glazed.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Adding "severity" 1 to that same state sends the button back to the developer page.
        prefs.edit().putLong("severity", 1).commit();
        open().findViewById(R.id.couture).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=DrumSetGaju", nextUrl());
    }

    @Test
    public void continueShowsTheEndScreenAdAndCountsItUnlessARateWasAttempted() {
        // Status AD with one earlier "emaan": the risks button starts anglican for a result, and
        // its 3000 ms "nifty" matches the values in "yashpal".
        settings("AD", "both", 3).putLong("emaan", 1).commit();
        clutter activity = open();
        activity.findViewById(R.id.risks).performClick();
        ShadowActivity.IntentForResult wait = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(anglican.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(3000L, wait.intent.getLongExtra("nifty", 0));
        // Starting that wait screen raises both "splash" and "condemned" from 0 to 1.
        assertEquals(1, prefs.getLong("splash", 0));
        assertEquals(1, prefs.getLong("condemned", 0));

        // With "splash" reset and a rate attempt recorded, the same button only closes the screen
        // and counts nothing.
        prefs.edit().putLong("splash", 0).putLong("attempted", 1).commit();
        activity = open();
        activity.findViewById(R.id.risks).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, prefs.getLong("splash", 0));
    }

    @Test
    public void theCloseButtonAndAReturnToTheScreenCloseIt() {
        settings("RATE", "both", 0).putLong("harekrishna", 2).commit();
        clutter activity = open();
        activity.findViewById(R.id.japesh).performClick();
        assertTrue(activity.isFinishing());

        ActivityController<clutter> controller = Robolectric.buildActivity(clutter.class).setup();
        // A full pause, stop, restart and resume brings the screen back to the front, and that
        // return alone finishes it.
        controller.pause().stop().restart().start().resume();
        assertTrue(controller.get().isFinishing());
    }
}
