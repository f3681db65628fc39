/*
 * Tests for the static hence ad helper. For each network name, a load must make an ad ready and a
 * show must use it up. resetLoadAttempts must drop a loaded ad, and getDailyCount must return only
 * today's "phillips" count from the "certify" preferences. Because hence is static, each step
 * depends on the network set just before it.
 */
package com.valtelor.drum.set.gaju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class HenceTest {
    /**
     * A plain Activity is enough as the context for loading ads.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void everyNetworkLoadsReadiesAndShowsItsAd() {
        String[] networks = {"admob", "startapp", "startapp_reward", "facebook", "leadbolt_reward",
                "ironsource", "ironsource_reward", "ironsource_offer", "mopub"};
        for (String network : networks) {
            hence.setNetwork(network);
            hence.loadAd("unit", activity);
            assertTrue(network, hence.isReady());
            hence.showAd();
            assertFalse(network, hence.isReady());
        }
    }

    @Test
    public void notReadyBeforeALoadOrAfterAReset() {
        // "AdMob" is given in mixed case here, unlike the lowercase names above, and still loads.
        hence.setNetwork("AdMob");
        hence.resetLoadAttempts();
        assertFalse(hence.isReady());
        hence.loadAd("unit", activity);
        assertTrue(hence.isReady());
        hence.resetLoadAttempts();
        assertFalse(hence.isReady());
    }

    @Test
    public void dailyCountIsTodaysCertifyCount() {
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        activity.getSharedPreferences("certify", 0).edit()
                .putLong("phillips" + today, 4).putLong("phillips19990101", 9).commit();
        assertEquals(4, hence.getDailyCount(activity));
    }
}
