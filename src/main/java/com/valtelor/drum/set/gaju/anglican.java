/*
 * Shows a full-screen, title-less screen with a centered white waiting message, then closes itself
 * with an OK result after a delay read from the launching intent. The delay is the long extra
 * under "nifty", or 0 when the intent carries no extras. A CountDownTimer whose interval equals
 * its total length fires onFinish once the delay has passed. onFinish returns an empty "result"
 * extra and finishes.
 */
package com.valtelor.drum.set.gaju;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class anglican extends Activity {
    Bundle extras;
    long delayMillis;

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.extras = getIntent().getExtras();
        // If extras exist but lack "nifty", getLong also gives 0, so either way a missing delay
        // makes the timer finish almost at once.
        if (this.extras == null) {
            this.delayMillis = 0L;
        } else {
            this.delayMillis = this.extras.getLong("nifty");
        }
        // Must be requested before setContentView or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        TextView textView = new TextView(this);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        textView.setText("Please wait, ad is loading...");
        // In sp, so the text scales with the user's font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        textView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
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
                // Callers get an empty string under "result" together with RESULT_OK.
                intent.putExtra("result", "");
                anglican.this.setResult(RESULT_OK, intent);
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
