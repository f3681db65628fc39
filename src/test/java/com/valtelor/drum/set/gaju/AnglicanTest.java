/*
 * Robolectric tests for the anglican wait screen and for how collective treats its reply. The
 * first test starts anglican with a 3000 ms "nifty" extra and advances the main looper clock, so
 * the screen must still be open at 2000 ms and closed with RESULT_OK and a "result" extra at 3000
 * ms. The second sends collective.onActivityResult a cancelled reply and a reply with another
 * request code before the right pair, and only that last reply may use up the ready hence ad.
 */
package com.valtelor.drum.set.gaju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnglicanTest {

    @Test
    public void returnsOkWithTheResultExtraAfterTheDelay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), anglican.class).putExtra("nifty", 3000L);
        anglican activity = Robolectric.buildActivity(anglican.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(activity.isFinishing());
        // The further 1000 ms brings the total to the 3000 ms given in the extra.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().hasExtra("result"));
    }

    @Test
    public void theHostShowsTheAdOnlyForAnOkReplyTo789() {
        collective host = CollectiveTest.launch();
        host.onActivityResult(789, Activity.RESULT_CANCELED, null);
        host.onActivityResult(1, Activity.RESULT_OK, null);
        // launch() leaves a hence ad loaded under the bundled settings, and neither earlier reply
        // has used it.
        assertTrue(hence.isReady());
        host.onActivityResult(789, Activity.RESULT_OK, new Intent().putExtra("result", ""));
        assertFalse(hence.isReady());
    }
}
