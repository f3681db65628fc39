/*
 * Tests for the collective wallpaper screen: the gallery and preview, the set, download and share
 * buttons, syncing settings with the in-process database at "VC" plus R.string.sullivan, and the
 * gallery's ad turns. setUp runs AsyncTask work inline and empties the database path, so each test
 * starts with nothing stored. launch() builds the activity and idles the main looper so work
 * posted during setup, such as the database read, has run before any check. Several tests relaunch
 * inside one test, and later steps build on the preferences and hence state left by earlier ones.
 */
package com.valtelor.drum.set.gaju;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class CollectiveTest {
    /**
     * Expected colours of the bundled wallpapers: the first one is checked against RED and the
     * third against BLUE.
     */
    static final int RED = Color.rgb(200, 40, 40);
    static final int BLUE = Color.rgb(40, 80, 200);

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * collective reads and writes its settings here, and stored() and the tests use the same path.
     */
    private final String path = "VC" + app.getString(R.string.sullivan);

    @Before
    public void setUp() {
        // AsyncTask work then runs on the calling thread, so file writes and image loads finish
        // before the next test line.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // setValue(null) removes the entry, so no test sees settings stored by an earlier one.
        FirebaseDatabase.getInstance().getReference(path).setValue(null);
    }

    static collective launch() {
        collective activity = Robolectric.buildActivity(collective.class).setup().get();
        // The database reference posts its single-value callback to the main looper, so without
        // this idle the stored settings would not yet be applied.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static int previewColor(collective activity) {
        ImageView preview = activity.findViewById(R.id.palmer);
        return ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(5, 5);
    }

    /** JPEG moves a colour by a few steps. */
    static void assertColor(int expected, int actual) {
        // Each of red, green and blue may differ by less than 8, alpha is ignored, and the actual
        // colour in hex is the failure message.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    private void installPlayServices() {
        // GoogleApiAvailability reports SUCCESS once the package manager knows this package name,
        // which turns the database sync on.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private judith stored() {
        // A one-element array lets the anonymous listener hand back the value; it is filled only
        // when idle() runs the posted callback.
        final judith[] value = new judith[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        value[0] = dataSnapshot.getValue(judith.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the path holds nothing.
        return value[0];
    }

    /**
     * Only count changes between calls: with 100 the stored cameroon and tory values reach the
     * preferences, with 0 they come out as 0.
     */
    private static judith remote(long count) {
        judith config = new judith();
        config.quality = "facebook";
        config.shortcut = "fb-unit";
        config.count = count;
        config.duration = 7;
        config.endTime = 4;
        config.fileSize = 2;
        config.category = "0,0";
        return config;
    }

    @Test
    public void startShowsThumbnailsAndFirstWallpaper() {
        collective activity = launch();
        Gallery gallery = activity.findViewById(R.id.liberties);
        // The three bundled wallpapers give three gallery items.
        assertEquals(3, gallery.getCount());
        ImageView thumb = (ImageView) gallery.getChildAt(0);
        assertColor(RED, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(1, 1));
        assertColor(RED, previewColor(activity));
    }

    @Test
    public void pickingAWallpaperShowsItInThePreview() {
        collective activity = launch();
        ((Gallery) activity.findViewById(R.id.liberties)).setSelection(2);
        // Idles the main looper so any work posted by the selection has reached the preview before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertColor(BLUE, previewColor(activity));
    }

    @Test
    @Config(shadows = WallpaperRecorder.class)
    public void setGivesTheWallpaperToTheSystemAndOpensTheEndScreen() {
        collective activity = launch();
        activity.findViewById(R.id.barrels).performClick();
        assertColor(RED, WallpaperRecorder.received.getPixel(5, 5));
        // collective leaves its message under "reflex", and clutter, started with the same intent,
        // must show that text.
        assertEquals("Your wallpaper is set successfully.", activity.prefs.getString("reflex", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(clutter.class.getName(), next.getComponent().getClassName());
        clutter end = Robolectric.buildActivity(clutter.class, next).setup().get();
        assertEquals("Your wallpaper is set successfully.", ((TextView) end.findViewById(R.id.good)).getText().toString());
    }

    private File downloaded() {
        // The expected file sits in the public Downloads folder and is named R.string.basudha
        // followed by "_wall1.jpg".
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                app.getString(R.string.basudha) + "_wall1.jpg");
    }

    @Test
    public void downloadWithPermissionCopiesTheDrawableAndAddsItToTheGallery() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        collective activity = launch();
        activity.findViewById(R.id.fixtures).performClick();
        // Downloading the same wallpaper again replaces the file.
        activity.findViewById(R.id.fixtures).performClick();
        // The saved file must hold the raw bytes of the wall1 drawable, not a re-encoded bitmap.
        try (InputStream in = app.getResources().openRawResource(R.drawable.wall1)) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(downloaded().toPath()));
        }
        // The first insert goes to the external images table, which adds the file to the gallery.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
        assertEquals("Your wallpaper is downloaded as Download/drumset_wall1.jpg",
                activity.prefs.getString("reflex", null));
        assertEquals(clutter.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadWithoutPermissionAsksAndOnlyAGrantWrites() {
        collective activity = launch();
        activity.findViewById(R.id.fixtures).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Without the permission the click only asks for it, using request code 101.
        assertEquals(101, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // A denial writes nothing; the same request answered with a grant carries out the
        // download.
        activity.onRequestPermissionsResult(101, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(downloaded().exists());
        activity.onRequestPermissionsResult(101, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(downloaded().exists());
    }

    @Test
    public void shareWritesAPngAndOffersItThroughTheFileProvider() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        collective activity = launch();
        activity.findViewById(R.id.fares).performClick();
        // The PNG goes under the cache directory's images folder, which the FileProvider serves as
        // the content URI checked below.
        assertTrue(new File(app.getCacheDir(), "images/image.png").length() > 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.valtelor.drum.set.gaju/images/image.png", uri.toString());
        assertEquals("image/png", send.getType());
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void firstLaunchWithPlayServicesUploadsTheBundledSettings() {
        installPlayServices();
        // With Play services present and nothing stored at the path, launch uploads the values of
        // the string resources quality, engaging and nigel.
        launch();
        judith uploaded = stored();
        assertNotNull(uploaded);
        assertEquals(app.getString(R.string.quality), uploaded.quality);
        assertEquals(app.getString(R.string.engaging), uploaded.category);
        assertEquals(Long.parseLong(app.getString(R.string.nigel)), uploaded.count);
    }

    @Test
    public void storedSettingsReplaceTheBundledOnesAndAFailedRollZeroesTheAds() {
        installPlayServices();
        FirebaseDatabase.getInstance().getReference(path).setValue(remote(100));
        collective activity = launch();
        // Stored quality, category, duration and endTime arrive in the preferences as clearwater,
        // yashpal, cameroon and tory.
        assertEquals("facebook", activity.prefs.getString("clearwater", null));
        assertEquals("0,0", activity.prefs.getString("yashpal", null));
        assertEquals(7, activity.prefs.getLong("cameroon", 0));
        assertEquals(4, activity.prefs.getLong("tory", 0));

        FirebaseDatabase.getInstance().getReference(path).setValue(remote(0));
        activity = launch();
        // A default of -1 makes sure the key was written as 0 rather than left missing.
        assertEquals(0, activity.prefs.getLong("cameroon", -1));
        assertEquals(0, activity.prefs.getLong("tory", -1));
    }

    @Test
    public void withoutPlayServicesTheBundledSettingsStay() {
        // Without the Play services package the sync is skipped: the preferences keep the bundled
        // quality and the stored entry stays as written.
        FirebaseDatabase.getInstance().getReference(path).setValue(remote(100));
        collective activity = launch();
        assertEquals(app.getString(R.string.quality), activity.prefs.getString("clearwater", null));
        assertEquals("facebook", stored().quality);
    }

    private static void viewUpToTheAdTurn(collective activity) {
        Gallery gallery = activity.findViewById(R.id.liberties);
        // Puts counter one below the "orbitz" value, so the single getView call below reaches the
        // gallery's ad turn.
        activity.counter = (int) activity.prefs.getLong("orbitz", 0) - 1;
        gallery.getAdapter().getView(0, null, gallery);
    }

    @Test
    public void theAdTurnOfTheGalleryOpensTheWaitScreenOrShowsTheAdAtOnce() {
        collective activity = launch();
        // The bundled settings make launch load a hence ad.
        assertTrue(hence.isReady());
        viewUpToTheAdTurn(activity);
        ShadowActivity.IntentForResult wait = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(anglican.class.getName(), wait.intent.getComponent().getClassName());
        // Request code 789 is the one collective.onActivityResult answers by showing the ad, as
        // AnglicanTest checks.
        assertEquals(789, wait.requestCode);
        assertEquals(3000L, wait.intent.getLongExtra("nifty", 0));
        // Each ad turn that goes ahead adds one to "emaan".
        assertEquals(1, activity.prefs.getLong("emaan", 0));

        // Clears started intents so the null check below sees only what the second activity
        // starts.
        shadowOf(app).clearNextStartedActivities();
        activity = launch();
        // With "yashpal" set to "0,3000" the turn starts no wait screen and shows the ready ad at
        // once, leaving hence not ready.
        activity.prefs.edit().putString("yashpal", "0,3000").commit();
        viewUpToTheAdTurn(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(hence.isReady());
    }

    @Test
    public void noGalleryAdAfterFiveClicksTodayOrARateAttempt() {
        // Today's count is keyed "phillips" plus the date as yyyyMMdd in the "certify" file; 5
        // there stops both the load and the turn.
        String today = "phillips" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        app.getSharedPreferences("certify", 0).edit().putLong(today, 5).commit();
        collective activity = launch();
        assertFalse(hence.isReady());
        viewUpToTheAdTurn(activity);
        assertEquals(0, activity.prefs.getLong("emaan", 0));

        app.getSharedPreferences("certify", 0).edit().clear().commit();
        activity = launch();
        // A recorded rate attempt also stops the turn: nothing is started and "emaan" stays 0.
        activity.prefs.edit().putLong("attempted", 1).commit();
        viewUpToTheAdTurn(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, activity.prefs.getLong("emaan", 0));
    }
}
