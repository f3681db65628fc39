/*
 * Runs a prompt screen that loads counters and settings from private SharedPreferences, chooses
 * which image and buttons to show, and may start an ad load through hence. onCreate reads
 * everything into fields and a judith object. The click listeners and onResume then read those
 * fields and close the activity, and most writes update the stored preference and the matching
 * field together. The main button opens the store listing, a developer page or glazed; the
 * secondary button may record a splash and call hence.launchOrShow, after which limit decides how
 * many resumes end the screen.
 */
package com.valtelor.drum.set.gaju;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.Iterator;

public class clutter extends Activity {
    String appName;
    public Activity c;
    long totalSetCount;
    private InterstitialAd interstitialAd;
    long setCount;
    /**
     * Stays 0 until the secondary button parses it from "yashpal"; onResume uses it to choose
     * between finishing on the second or the third resume.
     */
    long limit;
    long savedCount;
    String label;
    SharedPreferences prefs;
    /**
     * Counts onResume calls since onCreate reset it; the first resume is the screen's own start.
     */
    long resumeCount;
    long downloadCount;
    long totalDownloadCount;
    long splashCount;
    long adCount;
    long storedCount;
    long totalSplashCount;
    /**
     * In-memory copy of the stored "attempted" count, raised alongside it.
     */
    long rateAttempts;
    /**
     * In-memory copy of the stored "legends" count, raised alongside it when the rate layout is
     * shown.
     */
    long rateShownCount;
    Button secondaryButton;
    Button nextButton;
    /**
     * Reopened from prefs before each group of writes and applied right after, so no edit is held
     * across calls.
     */
    SharedPreferences.Editor editor;
    judith settings;

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.resumeCount = 0L;
        this.settings = new judith();
        // The preference file name comes from a string resource; every key read below lives in
        // that one file.
        this.prefs = getSharedPreferences(getString(R.string.sullivan), MODE_PRIVATE);
        this.settings.quality = this.prefs.getString("clearwater", null);
        this.settings.shortcut = this.prefs.getString("detainees", null);
        this.settings.count = this.prefs.getLong("entries", 0L);
        this.settings.duration = this.prefs.getLong("cameroon", 0L);
        this.settings.fileSize = this.prefs.getLong("orbitz", 0L);
        this.settings.endTime = this.prefs.getLong("tory", 0L);
        this.settings.startTime = this.prefs.getLong("samiran", 0L);
        this.settings.status = this.prefs.getString("jivitesh", null);
        this.settings.country = this.prefs.getString("stevie", null);
        this.settings.title = this.prefs.getString("textbook", null);
        this.adCount = this.prefs.getLong("emaan", 0L);
        this.splashCount = this.prefs.getLong("splash", 0L);
        this.storedCount = this.prefs.getLong("tuners", 0L);
        this.totalSplashCount = this.prefs.getLong("condemned", 0L);
        this.setCount = this.prefs.getLong("harekrishna", 0L);
        this.downloadCount = this.prefs.getLong("severity", 0L);
        this.totalSetCount = this.prefs.getLong("arcadia", 0L);
        this.totalDownloadCount = this.prefs.getLong("shreyash", 0L);
        this.savedCount = this.prefs.getLong("mcdonald", 0L);
        this.rateAttempts = this.prefs.getLong("attempted", 0L);
        this.rateShownCount = this.prefs.getLong("legends", 0L);
        setContentView(R.layout.sendmail);
        this.nextButton = findViewById(R.id.couture);
        this.secondaryButton = findViewById(R.id.risks);
        this.nextButton.setOnClickListener(new MainClickListener(this));
        this.secondaryButton.setOnClickListener(new ContinueClickListener(this));
        ImageView imageView = findViewById(R.id.rate_5star_img);
        Button button = findViewById(R.id.japesh);
        button.setVisibility(View.GONE);
        button.setOnClickListener(new CloseClickListener(this));
        // After any ad or splash, any rate attempt, or three showings of the rate layout, the
        // alternative image is used and the rate layout is skipped.
        if (this.adCount + this.splashCount != 0 || this.rateAttempts >= 1 || this.rateShownCount >= 3) {
            imageView.setImageResource(R.drawable.pronounced);
        } else {
            imageView.setImageResource(R.drawable.england);
            // Rate prompt: hide the secondary button, center the main one and show the close button.
            if ((this.settings.duration == 0 || this.settings.shortcut.equals("")) && this.setCount > this.settings.startTime && this.settings.status.equals("RATE") || this.totalSetCount + this.totalDownloadCount > 10 && this.setCount + this.downloadCount > 1) {
                findViewById(R.id.risks).setVisibility(View.GONE);
                Button centeredButton = findViewById(R.id.couture);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) centeredButton.getLayoutParams();
                // Removing ALIGN_PARENT_RIGHT lets CENTER_IN_PARENT take effect.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                centeredButton.setLayoutParams(layoutParams);
                button.setVisibility(View.VISIBLE);
                // Raising both the stored and in-memory counts keeps this run's later checks and
                // future runs in step.
                this.editor = this.prefs.edit();
                this.editor.putLong("legends", this.prefs.getLong("legends", 0L) + 1);
                this.editor.apply();
                this.rateShownCount++;
            }
        }
        ((TextView) findViewById(R.id.good)).setText(this.prefs.getString("reflex", null));
        // Needs a non-empty shortcut and a non-zero endTime, plus one of: the "AD" status past
        // startTime with zero duration, a positive duration, or the rate layout having been shown.
        if (!this.settings.shortcut.equals("") && this.settings.endTime != 0 && (this.settings.duration == 0 && this.setCount > this.settings.startTime && this.settings.status.equals("AD") || this.settings.duration > 0 || this.rateShownCount > 0)) {
            // The network is set before the load so the load uses it.
            hence.setNetwork(this.settings.quality);
            hence.loadAd(this.settings.shortcut, this);
        }
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        // Releases hence's resources before the activity itself is torn down.
        hence.destroy();
        super.onDestroy();
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        this.resumeCount++;
        // Launching an ad or another screen pauses this one, and coming back calls onResume again.
        // With limit 0 the second resume (count 2) finishes; otherwise the screen survives until
        // the third.
        if (this.limit == 0) {
            if (this.resumeCount > 1) {
                finish();
            }
        } else if (this.resumeCount > 2) {
            finish();
        }
    }

    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Hands every activity result to hence.
        hence.onActivityResult(requestCode, resultCode, intent);
    }

    // Opens the listing in the Play Store app if present, otherwise in the browser.
    public static void openMarketListing(Context context, String appPackageName) {
        boolean opened;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        // Walks every activity that can handle the market URI and stops at the first one from the
        // Play Store package.
        Iterator<ResolveInfo> it = context.getPackageManager().queryIntentActivities(intent, 0).iterator();
        while (true) {
            if (!it.hasNext()) {
                opened = false;
                break;
            }
            ResolveInfo next = it.next();
            if (next.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activityInfo = next.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // NEW_TASK is needed when the context is not an Activity; the other flags reset or
                // clear an existing store task so the listing shows on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                opened = true;
                break;
            }
        }
        if (opened) {
            return;
        }
        // Web fallback; if nothing can open it either, startActivity throws
        // ActivityNotFoundException, which MainClickListener catches.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
    }

    class MainClickListener implements View.OnClickListener {
        final clutter activity;

        MainClickListener(clutter owner) {
            this.activity = owner;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Same test that chose the rate image in onCreate, so the rate action goes with the
            // rate layout.
            if (this.activity.adCount + this.activity.splashCount == 0 && this.activity.rateAttempts < 1 && this.activity.rateShownCount < 3) {
                try {
                    clutter.openMarketListing(this.activity, this.activity.getPackageName());
                    // The attempt is counted only if openMarketListing returned without throwing.
                    this.activity.editor = this.activity.prefs.edit();
                    this.activity.editor.putLong("attempted", this.activity.prefs.getLong("attempted", 0L) + 1);
                    this.activity.editor.apply();
                    this.activity.rateAttempts++;
                } catch (ActivityNotFoundException unused) {
                    this.activity.finish();
                }
            } else if ((this.activity.setCount + this.activity.downloadCount) % 2 == 0 && this.activity.settings.country.toLowerCase().equals("both") || this.activity.settings.country.toLowerCase().equals("publisher")) {
                // The developer id is the stored "textbook" value, read again from prefs rather
                // than from settings.title.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + this.activity.prefs.getString("textbook", null)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    this.activity.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    this.activity.finish();
                }
            } else {
                this.activity.startActivity(new Intent(this.activity, glazed.class));
            }
            // Every branch ends here, so the screen closes after any action, even after a catch
            // has already called finish.
            this.activity.finish();
        }
    }

    class ContinueClickListener implements View.OnClickListener {
        final clutter activity;

        ContinueClickListener(clutter owner) {
            this.activity = owner;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Closes when any of these is true: the stored splash count has reached "tory", no ad
            // path is enabled, hence.getDailyCount reports 5 or more, or a rate attempt has already
            // been made.
            if (this.activity.prefs.getLong("tory", 0L) <= this.activity.prefs.getLong("splash", 0L) || (this.activity.settings.duration != 0 || this.activity.setCount <= this.activity.settings.startTime || !this.activity.settings.status.equals("AD")) && this.activity.prefs.getLong("cameroon", 0L) <= 0 && this.activity.rateShownCount <= 0 || hence.getDailyCount(this.activity) >= 5 || this.activity.prefs.getLong("attempted", 0L) >= 1) {
                this.activity.finish();
            } else if (hence.isReady() && hence.getDailyCount(this.activity) < 5) {
                this.activity.editor = this.activity.prefs.edit();
                // Both the session "splash" and the running "condemned" counts rise, in prefs and
                // in the fields.
                this.activity.editor.putLong("splash", 1 + this.activity.prefs.getLong("splash", 0L));
                this.activity.editor.putLong("condemned", 1 + this.activity.prefs.getLong("condemned", 0L));
                this.activity.editor.apply();
                this.activity.splashCount++;
                this.activity.totalSplashCount++;
                // "yashpal" is split on commas and its second field becomes limit; a stored "3,2"
                // gives 2.
                clutter.this.limit = Long.parseLong(this.activity.prefs.getString("yashpal", "").split(",")[1]);
                // The resume that follows this launch counts toward the limit checked in onResume.
                hence.launchOrShow(clutter.this.limit);
            } else {
                this.activity.finish();
            }
        }
    }

    class CloseClickListener implements View.OnClickListener {
        final clutter activity;

        CloseClickListener(clutter owner) {
            this.activity = owner;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Closes the screen without touching any counter.
            this.activity.finish();
        }
    }
}
