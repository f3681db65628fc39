package com.valtelor.drum.set.gaju;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Full-screen placeholder that shows a loading message, then returns RESULT_OK with an empty
 * "result" extra after the delay passed in as "nifty".
 */
public class anglican extends Activity {
    Bundle extras;
    long delayMillis;

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.extras = getIntent().getExtras();
        Bundle intentExtras = this.extras;
        // With no extras the delay stays 0, so the timer finishes almost at once and the screen
        // closes right away.
        if (intentExtras == null) {
            this.delayMillis = 0L;
        } else {
            this.delayMillis = intentExtras.getLong("nifty");
        }
        // Feature 1 is FEATURE_NO_TITLE. It must be requested before setContentView or Android
        // throws.
        requestWindowFeature(1);
        // 1024 is FLAG_FULLSCREEN, which hides the status bar.
        getWindow().setFlags(1024, 1024);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        TextView textView = new TextView(this);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        textView.setText("Please wait, ad is loading...");
        // Unit 2 is sp, so the text scales with the user's font-size setting.
        textView.setTextSize(2, 20.0f);
        textView.setTextColor(-1);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 13 is CENTER_IN_PARENT. The value -1 (TRUE) turns the rule on.
        layoutParams.addRule(13, -1);
        relativeLayout.addView(textView, layoutParams);
        setContentView(relativeLayout);
        // Closes the screen with an OK result once the delay has passed.
        new CountDownTimer(this.delayMillis, this.delayMillis) {
            @Override // android.os.CountDownTimer
            public void onTick(long millisUntilFinished) {
            }

            @Override // android.os.CountDownTimer
            public void onFinish() {
                Intent intent = new Intent();
                intent.putExtra("result", "");
                anglican.this.setResult(-1, intent);
                anglican.this.finish();
            }
        }.start();
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
    }
}
