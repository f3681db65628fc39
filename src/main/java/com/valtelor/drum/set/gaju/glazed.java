/*
 * Shows eight promoted apps: each label comes from one string resource and each icon opens a store
 * listing for the package name kept in another string resource. The background is set from a
 * bundled bitmap, and the menu's share action sends a text link to this app's own store page.
 * openMarketListing is static and takes any Context, so other classes can open a listing without
 * this activity.
 */
package com.valtelor.drum.set.gaju;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class glazed extends Activity {

	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	/**
	 * The View parameter fits the signature Android requires for a click handler named in a
	 * layout's onClick attribute; it simply closes the screen.
	 */
	public void exits(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payod);
		prefs = getSharedPreferences("economic", MODE_PRIVATE);

		TextView app1 = findViewById(R.id.amex);
		app1.setText(R.string.minimal);
		ImageView icon1 = findViewById(R.id.wagner);
		// Each icon passes glazed.this as the Context and its own package-name string; the label
		// and icon ids are paired by layout position.
		icon1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openMarketListing(glazed.this, getString(R.string.taruntapan));
			}
		});

		TextView app2 = findViewById(R.id.vedmohan);
		app2.setText(R.string.encryption);
		ImageView icon2 = findViewById(R.id.allies);
		icon2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openMarketListing(glazed.this, getString(R.string.wiley));
			}
		});

		TextView app3 = findViewById(R.id.cultural);
		app3.setText(R.string.checkboxes);
		ImageView icon3 = findViewById(R.id.ekadant);
		icon3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openMarketListing(glazed.this, getString(R.string.lantern));
			}
		});

		TextView app4 = findViewById(R.id.male);
		app4.setText(R.string.rollover);
		ImageView icon4 = findViewById(R.id.bhishma);
		icon4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openMarketListing(glazed.this, getString(R.string.lobby));
			}
		});

		TextView app5 = findViewById(R.id.recreation);
		app5.setText(R.string.clown);
		ImageView icon5 = findViewById(R.id.grassroots);
		icon5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openMarketListing(glazed.this, getString(R.string.premises));
			}
		});

		TextView app6 = findViewById(R.id.impose);
		app6.setText(R.string.shakira);
		ImageView icon6 = findViewById(R.id.kuala);
		icon6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openMarketListing(glazed.this, getString(R.string.behavior));
			}
		});

		TextView app7 = findViewById(R.id.acting);
		app7.setText(R.string.whisper);
		ImageView icon7 = findViewById(R.id.seized);
		icon7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openMarketListing(glazed.this, getString(R.string.photon));
			}
		});

		TextView app8 = findViewById(R.id.grabbed);
		app8.setText(R.string.tenants);
		ImageView icon8 = findViewById(R.id.trial);
		icon8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openMarketListing(glazed.this, getString(R.string.worthy));
			}
		});

		RelativeLayout mainLL = findViewById(R.id.mainLL);
		mainLL.setBackgroundColor(Color.rgb(0, 0, 0));
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.arul);
		BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
		// The bitmap drawable replaces the black color set just above as the layout's background.
		mainLL.setBackgroundDrawable(bitmapDrawable);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// Sends the store link for this app's own package as plain text; the intent is started
		// directly, so Android shows its own app picker.
		case R.id.action_share:
			Intent sharingIntent = new Intent();
			sharingIntent.setAction(Intent.ACTION_SEND);
			sharingIntent.putExtra(Intent.EXTRA_TEXT,
					"http://play.google.com/store/apps/details?id="
							+ getPackageName());
			sharingIntent.setType("text/plain");
			startActivity(sharingIntent);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	/**
	 * Asks the package manager which activities can open a market URI for the given package. If
	 * one belongs to the Play Store app (com.android.vending), the intent is aimed at that
	 * component explicitly, so no chooser appears. Otherwise a web listing for the same package is
	 * opened in whatever app handles it.
	 */
	public static void openMarketListing(Context context, String appPackageName) {
		final Intent rateIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + appPackageName));
		final PackageManager pm = context.getPackageManager();
		final List<ResolveInfo> otherApps = pm
				.queryIntentActivities(rateIntent, 0);
		boolean isGooglePlaySupported = false;
		// Stops at the first Play Store activity found; others in the list are ignored.
		for (final ResolveInfo otherApp : otherApps) {
			if (otherApp.activityInfo.applicationInfo.packageName
					.equals("com.android.vending")) {
				final ActivityInfo otherAppActivity = otherApp.activityInfo;
				final ComponentName componentName = new ComponentName(
						otherAppActivity.applicationInfo.packageName,
						otherAppActivity.name);
				// NEW_TASK lets a non-Activity Context start it and opens the store in its own
				// task; RESET_TASK_IF_NEEDED and CLEAR_TOP bring an already open store task to
				// this listing instead of stacking a new one.
				rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				rateIntent.setComponent(componentName);
				context.startActivity(rateIntent);
				isGooglePlaySupported = true;
				break;
			}
		}
		// Fall back to the web listing when the Play Store app is not installed; NEW_TASK again
		// lets a non-Activity Context start it
		if (!isGooglePlaySupported) {
			context.startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="
							+ appPackageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

}
