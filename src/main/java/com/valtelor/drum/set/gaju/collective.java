/*
 * Runs a wallpaper picker: two string arrays of drawable names become matching lists of resource
 * ids, a Gallery shows the thumbnails, and the selected item's full image is decoded on a
 * background AsyncTask into a preview ImageView. Buttons set the selected image as wallpaper, copy
 * it into the public Downloads folder and the media store, or share a PNG copy through a
 * FileProvider. On start it seeds SharedPreferences from bundled string resources, then overwrites
 * them with a judith object read once from Firebase Realtime Database, or uploads the bundled one
 * when none is stored. Counters in those preferences, a random roll and the gallery's view count
 * decide when the hence helpers are called.
 */
package com.valtelor.drum.set.gaju;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * A gallery position is used both as an index into thumbnailResIds (for display) and into
 * wallpaperResIds and the derived array (for preview, wallpaper, download and share), so all three
 * must keep the same order and length.
 */
public class collective extends Activity implements
		AdapterView.OnItemSelectedListener, View.OnClickListener {

	private Gallery gallery;
	private ImageView wallpaperView;
	/**
	 * Written by downloadWallpaper and read by onWallpaperDownloaded to build its message, so the
	 * download must run first.
	 */
	String selectedName;
	/**
	 * 1 means download and 2 means share; recorded before asking for storage permission so
	 * onRequestPermissionsResult can finish the action the user tapped.
	 */
	private int pendingAction;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	/**
	 * Drawn once per onCreate in the range 1 to 100 and reused when the remote config arrives, so
	 * both the bundled and the remote threshold are tested against the same draw.
	 */
	long roll;
	private Bitmap currentBitmap;
	/**
	 * The in-flight preview decode; cleared when it finishes and cancelled on a new selection or
	 * on destroy.
	 */
	private WallpaperLoader loader;
	private ArrayList<Integer> thumbnailResIds;
	private ArrayList<Integer> wallpaperResIds;

	FirebaseDatabase database;
	/**
	 * counted is cleared in onResume and set once tallyUsage records a use; while it is true,
	 * selecting an item starts no new preview load.
	 */
	boolean loading, counted;
	/**
	 * Counts getView calls from the adapter and is compared with the "orbitz" preference to pace
	 * tallyUsage.
	 */
	int counter = 0;
	/**
	 * Bundled defaults read from string resources; also the object uploaded to Firebase when the
	 * remote path is empty.
	 */
	judith settings;
	String label;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the adapter is attached, because getCount reads thumbnailResIds.
		initResIds();
		setContentView(R.layout.zakir);

		PackageInfo pInfo;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		gallery = findViewById(R.id.liberties);
		ImageAdapter adapter = new ImageAdapter(this);

		gallery.setAdapter(adapter);
		gallery.setOnItemSelectedListener(this);
		// Selection callbacks fire only after a fling settles, so items scrolled past are not each
		// decoded.
		gallery.setCallbackDuringFling(false);
		final View setWallpaperButton = findViewById(R.id.barrels);
		setWallpaperButton.setOnClickListener(this);
		final View setDownloadButton = findViewById(R.id.fixtures);
		setDownloadButton.setOnClickListener(this);
		final View setShareButton = findViewById(R.id.fares);
		setShareButton.setOnClickListener(this);

		wallpaperView = findViewById(R.id.palmer);
		counter = 0;
		// The same resource string names the preferences file and forms the Firebase path "VC"
		// plus that string.
		prefs = getSharedPreferences(getString(R.string.sullivan), MODE_PRIVATE);
		settings = new judith();
		settings.quality = getString(R.string.quality);
		settings.shortcut = getString(R.string.rooted);
		// These resources must hold plain integers; parseLong throws NumberFormatException
		// otherwise, and these lines are outside the try below.
		settings.count = Long.parseLong(getString(R.string.nigel));
		settings.duration = Long.parseLong(getString(R.string.awards));
		settings.fileSize = Long.parseLong(getString(R.string.bimal));
		settings.endTime = Long.parseLong(getString(R.string.virtual));
		settings.startTime = Long.parseLong(getString(R.string.picking));
		settings.status = getString(R.string.everquest);
		settings.country = getString(R.string.freely);
		settings.title = getString(R.string.ribs);
		settings.category = getString(R.string.engaging);

		// Every onCreate zeroes the emaan, splash, harekrishna, severity and legends counters and
		// copies the bundled settings under their keys.
		editor = prefs.edit();
		editor.putLong("guestbook", prefs.getLong("mcdonald", 0) + 1);
		editor.putLong("emaan", 0);
		editor.putLong("splash", 0);
		editor.putLong("harekrishna", 0);
		editor.putLong("severity", 0);
		editor.putLong("legends", 0);

		editor.putString("clearwater", settings.quality);
		editor.putString("detainees", settings.shortcut);
		editor.putLong("entries", settings.count);
		editor.putLong("cameroon", settings.duration);
		editor.putLong("orbitz", settings.fileSize);
		editor.putLong("tory", settings.endTime);
		editor.putLong("samiran", settings.startTime);
		editor.putString("jivitesh", settings.status);
		editor.putString("stevie", settings.country);
		editor.putString("textbook", settings.title);
		editor.putString("yashpal", settings.category);

		hence.resetLoadAttempts();

		roll = new Random().nextInt(100) + 1;

		// Example: with count 40, a roll of 55 zeroes "cameroon" while a roll of 25 keeps it,
		// so about 40 launches in 100 keep a nonzero value.
		if (roll > settings.count) {
			editor.putLong("cameroon", 0);
		}

		// apply writes to disk asynchronously, but the in-memory values are visible at once to the
		// reads just below.
		editor.apply();

		// The "detainees" key was written just above, so the null default of getString is not
		// reached here.
		if (hence.getDailyCount(this) < 5
				&& !prefs.getString("detainees", null).equals("")
				&& (prefs.getLong("cameroon", 0) != 0 || prefs.getLong(
						"splash", 0) != 0)) {
			hence.setNetwork(prefs.getString("clearwater", null));
			hence.loadAd(prefs.getString("detainees", null), collective.this);

		}

		// Catches only exceptions raised while starting the read; the listener callbacks run
		// later, outside this try.
		try {

			// The remote read is attempted only when Google Play services reports SUCCESS;
			// otherwise a toast is shown and the bundled values stay in place.
			if (isPlayServicesAvailable(collective.this)) {

				database = FirebaseDatabase.getInstance();

				DatabaseReference ref = database.getReference("VC"
						+ getString(R.string.sullivan));

				// A single-value listener reads the path once and is not called again for later
				// changes.
				ref.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot dataSnapshot) {

						Log.e("ContentValues", "configuration is fetched");
						// Null when nothing is stored at the path, which leads to the upload
						// branch below.
						judith config = dataSnapshot.getValue(judith.class);

						// Remote values overwrite the same keys as the bundled ones; here a failed
						// roll zeroes "tory" as well as "cameroon".
						if (config != null) {
							editor = prefs.edit();
							editor.putLong("mcdonald",
									prefs.getLong("openCount", 0) + 1);
							editor.putLong("emaan", 0);
							editor.putLong("splash", 0);

							editor.putString("clearwater", config.quality);
							editor.putString("detainees", config.shortcut);
							editor.putLong("entries", config.count);
							editor.putLong("cameroon", config.duration);
							editor.putLong("orbitz", config.fileSize);
							editor.putLong("tory", config.endTime);
							editor.putLong("samiran", config.startTime);
							editor.putString("jivitesh", config.status);
							editor.putString("stevie", config.country);
							editor.putString("textbook", config.title);
							editor.putString("yashpal", config.category);

							if (roll > config.count) {
								editor.putLong("cameroon", 0);
								editor.putLong("tory", 0);
							}

							editor.apply();

							// Only "cameroon" is tested here; "splash" was just set to 0, so this
							// matches the onCreate condition.
							if (hence.getDailyCount(collective.this) < 5
									&& !prefs.getString("detainees", null)
											.equals("")
									&& prefs.getLong("cameroon", 0) != 0) {

								hence.setNetwork(prefs.getString("clearwater", null));
								hence.loadAd(prefs.getString("detainees", null), collective.this);

							}

						} else {
							// No remote configuration yet: publish the bundled defaults
							// Stores the bundled settings at the same path, so later launches find
							// a config and take the branch above.
							ref.setValue(settings);

						}
					}

					@Override
					public void onCancelled(DatabaseError databaseError) {

						// A cancelled or refused read only shows a toast; the preferences keep the
						// bundled values.
						Toast.makeText(collective.this, "pradyun", Toast.LENGTH_LONG)
								.show();
					}
				});

			} else {
				Toast.makeText(collective.this, "contact", Toast.LENGTH_LONG)
						.show();
			}
		} catch (Exception e) {

			Toast.makeText(collective.this, "gasoline", Toast.LENGTH_LONG).show();

		}
	}

	/**
	 * Returns true if the folder already exists or mkdirs creates it together with any missing
	 * parents, and false only when creation fails.
	 */
	public static boolean ensureFolder(String folderName) {
		File file = new File(folderName);

		if (!file.exists()) {
			if (!file.mkdirs()) {
				Log.e("practiced :: ", "deco creating Image folder");
				return false;
			}
		}
		return true;
	}

	private void initResIds() {
		// 24 is only the starting capacity; the lists grow to fit the arrays.
		thumbnailResIds = new ArrayList<Integer>(24);
		wallpaperResIds = new ArrayList<Integer>(24);
		Resources res = getResources();
		String packageName = getApplication().getPackageName();
		loadResIds(res, packageName, R.array.derived,
				R.array.christine);
	}

	/**
	 * Each name is resolved to a drawable id; names with no matching drawable (getIdentifier
	 * returns 0) are skipped, which moves every later entry one position earlier.
	 */
	private void loadResIds(Resources res, String packageName,
			int wallpaperArrayResId, int thumbnailArrayResId) {
		String[] names = res.getStringArray(wallpaperArrayResId);

		for (String name : names) {
			int resId = res.getIdentifier(name, "drawable", packageName);
			if (resId != 0) {
				wallpaperResIds.add(resId);
			}
		}

		names = res.getStringArray(thumbnailArrayResId);

		for (String name : names) {
			int resId = res.getIdentifier(name, "drawable", packageName);
			if (resId != 0) {
				thumbnailResIds.add(resId);
			}
		}
	}

	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		// Stops an unfinished decode for the previous selection so only the latest one reaches the
		// preview.
		if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
			loader.cancel();
		}
		if (!counted) {
			loader = (WallpaperLoader) new WallpaperLoader(this)
					.execute(position);
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

	/**
	 * Items and ids are just the position; the view shows the thumbnail id at that index.
	 */
	private class ImageAdapter extends BaseAdapter {
		collective activity;
		private LayoutInflater inflater;

		ImageAdapter(collective context) {
			activity = context;
			inflater = context.getLayoutInflater();
		}

		public int getCount() {
			return activity.thumbnailResIds.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Since counter is at least 1 after this increment, an "orbitz" of 0 never triggers;
			// with "orbitz" 10, every tenth view request calls tallyUsage and restarts the count.
			counter++;
			if (activity.counter == prefs.getLong("orbitz", 0)) {
				activity.tallyUsage();
				activity.counter = 0;
			}
			ImageView image;

			// Reuses the recycled view when the Gallery passes one and inflates a new one only
			// otherwise.
			if (convertView == null) {
				image = (ImageView) inflater.inflate(R.layout.skill, parent, false);
			} else {
				image = (ImageView) convertView;
			}

			int thumbRes = activity.thumbnailResIds.get(position);
			image.setImageResource(thumbRes);
			Drawable thumbDrawable = image.getDrawable();
			// getDrawable is null when the resource could not be loaded; that case is logged
			// instead of dithered.
			if (thumbDrawable != null) {
				thumbDrawable.setDither(true);
			} else {
				Log.e("incident System",
						String.format(
								"theaters decoding thumbnail resId=%d for wallpaper #%d",
								thumbRes, position));
			}

			return image;
		}
	}

	private void requestStoragePermission() {

		ActivityCompat.requestPermissions(collective.this,
				new String[] {
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE }, 101);
	}

	public boolean hasStoragePermission() {
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Streams the raw resource straight to the system wallpaper; on IOException it only logs, and
	 * onWallpaperSet is not called.
	 */
	private void setAsWallpaper(int position) {
		try {

			InputStream wallpaper = getResources().openRawResource(wallpaperResIds.get(position));
			setWallpaper(wallpaper);
			wallpaper.close();

			setResult(RESULT_OK);
			onWallpaperSet();

		} catch (IOException e) {
			Log.e("incident System", "unique to set wallpaper: " + e);
		}
	}

	/**
	 * Records at most one use per resume and only when all gates pass: emaan below cameroon or
	 * splash nonzero, attempted below 1, hence.isReady true, and hence.getDailyCount below 5.
	 * Example: with "cameroon" 3, emaan can rise to 3 per onCreate, which resets it to 0.
	 */
	private void tallyUsage() {

		if (prefs.getLong("emaan", 0) < prefs.getLong("cameroon",
				0) || prefs.getLong("splash", 0) != 0) {
			if (prefs.getLong("attempted", 0) < 1) {

				if (hence.isReady()) {
					if (hence.getDailyCount(this) < 5) {
						if (!counted) {
							// Only the first comma-separated field of "yashpal" is parsed; if that
							// field is empty or not numeric, parseLong throws.
							String[] delays = prefs.getString("yashpal",
									"").split(",");
							hence.launchOrShow(Long.parseLong(delays[0]));

							editor = prefs.edit();
							editor.putLong("emaan",
									prefs.getLong("emaan", 0) + 1);
							editor.putLong("sammy",
									prefs.getLong("tuners", 0) + 1);
							editor.apply();
							counted = true;
						}
					}
				}
			}

		}
	}

	@Override
	public void onClick(View view) {

		// Setting the wallpaper needs no storage check; download and share need runtime
		// WRITE_EXTERNAL_STORAGE on API 23 and later, and below that the install-time grant is
		// assumed.
		switch (view.getId()) {

		case R.id.barrels:
			setAsWallpaper(gallery.getSelectedItemPosition());
			break;

		case R.id.fixtures:

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

				if (hasStoragePermission() == true) {

					if (downloadWallpaper(gallery.getSelectedItemPosition()))
						onWallpaperDownloaded();

				} else

				{
					pendingAction = 1;
					requestStoragePermission();
				}

			} else {
				if (downloadWallpaper(gallery.getSelectedItemPosition()))
					onWallpaperDownloaded();
			}

			break;

		case R.id.fares:

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

				if (hasStoragePermission() == true) {
					shareWallpaper(gallery.getSelectedItemPosition());

				} else {
					pendingAction = 2;
					requestStoragePermission();

				}

			} else {
				shareWallpaper(gallery.getSelectedItemPosition());
			}

			break;

		}

	}

	/**
	 * Leaves a result message under "reflex", bumps two counters, then opens clutter.
	 */
	public void onWallpaperSet() {
		editor = prefs.edit();
		editor.putString("reflex",
				"Your wallpaper is set successfully.");
		editor.putLong("harekrishna", prefs.getLong("harekrishna", 0) + 1);
		editor.putLong("arcadia", prefs.getLong("arcadia", 0) + 1);
		editor.apply();

		startActivity(new Intent(collective.this, clutter.class));
	}

	/**
	 * The message path is built from the same resource string and selectedName that
	 * downloadWallpaper used for the file name.
	 */
	public void onWallpaperDownloaded() {
		editor = prefs.edit();
		editor.putString(
				"reflex",
				"Your wallpaper is downloaded as Download/"
						+ getString(R.string.basudha) + "_" + selectedName
						+ ".jpg");

		editor.putLong("severity", prefs.getLong("severity", 0) + 1);
		editor.putLong("shreyash", prefs.getLong("shreyash", 0) + 1);
		editor.apply();

		startActivity(new Intent(collective.this, clutter.class));
	}

	/**
	 * Writes a PNG of the full image to cache/images/image.png, replacing the previous one each
	 * time, and shares it as a content URI. The FileProvider authority passed here must match a
	 * provider declared for the app, and the read-grant flag lets the receiving app open the URI.
	 */
	private void shareWallpaper(int position) {
		Bitmap b = BitmapFactory.decodeStream(getResources().openRawResource(
				wallpaperResIds.get(position)));

		try {
			File file = new File(getCacheDir(), "images");
			file.mkdirs();
			FileOutputStream outStream = new FileOutputStream(file + "/"
					+ "image.png");
			b.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			outStream.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		File file = new File(getCacheDir(), "images");
		Uri uri = FileProvider.getUriForFile(this,
				"com.valtelor.drum.set.gaju", new File(file, "image.png"));

		if (uri != null) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(shareIntent, "Choose an app"));
		}
	}

	@Override
	protected void onDestroy() {
		// Cancels a running preview decode so it does not touch the activity after destroy.
		hence.destroy();

		super.onDestroy();
		if (loader != null
				&& loader.getStatus() != WallpaperLoader.Status.FINISHED) {
			loader.cancel(true);
			loader = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// counted is cleared so tallyUsage can record once more in this resume.
		loading = false;

		counted = false;

		// Repeats the onCreate condition, so the hence calls can run both at creation and on every
		// return to the foreground.
		if (hence.getDailyCount(this) < 5
				&& !prefs.getString("detainees", null).equals("")
				&& (prefs.getLong("cameroon", 0) != 0 || prefs.getLong(
						"splash", 0) != 0)) {

			hence.setNetwork(prefs.getString("clearwater", null));
			hence.loadAd(prefs.getString("detainees", null), this);

		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// Only the first result is checked; it corresponds to WRITE_EXTERNAL_STORAGE, the first
		// permission requested.
		if (grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (pendingAction == 1) {
				if (downloadWallpaper(gallery.getSelectedItemPosition()))
					onWallpaperDownloaded();
			}
			if (pendingAction == 2) {
				shareWallpaper(gallery.getSelectedItemPosition());
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every activity result goes to hence.onActivityResult, and super is not called.
		hence.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Decodes the full-size drawable at the given gallery position off the UI thread and swaps it
	 * into the preview on completion.
	 */
	class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {
		BitmapFactory.Options options;

		collective activity;

		WallpaperLoader(collective activity) {
			this.activity = activity;
			options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		/**
		 * requestCancelDecode asks BitmapFactory to abort a decode already in progress, and
		 * cancel(true) marks the task cancelled; onPostExecute checks both.
		 */
		void cancel() {

			options.requestCancelDecode();
			super.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			if (isCancelled())
				return null;

			try {

				// An OutOfMemoryError on a large image gives null, which onPostExecute ignores.
				return BitmapFactory.decodeResource(activity.getResources(),
						activity.wallpaperResIds.get(params[0]), options);
			} catch (OutOfMemoryError e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap b) {
			if (b == null)
				return;

			// A bitmap that finishes after a cancel is recycled instead of shown.
			if (!isCancelled() && !options.mCancel) {

				// The previous bitmap is recycled before the new one replaces it, so only one
				// full-size preview stays in memory.
				if (activity.currentBitmap != null)
					activity.currentBitmap.recycle();

				activity.wallpaperView.setImageBitmap(b);
				activity.currentBitmap = b;

				Drawable drawable = activity.wallpaperView.getDrawable();
				drawable.setFilterBitmap(true);
				drawable.setDither(true);

				activity.wallpaperView.postInvalidate();

				activity.loader = null;

			} else {
				b.recycle();
			}
		}
	}

	/**
	 * The position picks a name from the derived array, and the bytes copied come from the
	 * drawable looked up again by that name, saved as the basudha resource string, an underscore,
	 * the name and ".jpg" in the public Downloads folder.
	 */
	private boolean downloadWallpaper(int position) {
		selectedName = getResources().getStringArray(R.array.derived)[position];
		String location = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
				+ "/"
				+ getString(R.string.basudha)
				+ "_"
				+ selectedName + ".jpg";

		File destinationFile = new File(location);

		InputStream in = this.getResources().openRawResource(
				this.getResources().getIdentifier(selectedName, "drawable",
						this.getPackageName()));
		try {
			copyStream(in, destinationFile);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

	}

	public void copyStream(InputStream is, File destinationFile)
			throws IOException {

		// Creates the parent folders and the file first, then replaces its contents in 1 KB chunks
		// until read reports no more bytes.
		destinationFile.getParentFile().mkdirs();
		destinationFile.createNewFile();

		OutputStream os = new FileOutputStream(destinationFile);
		try {
			byte[] buffer = new byte[1024];
			int length;
			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}
		} finally {
			is.close();
			os.close();
		}

		addToGallery(destinationFile);

	}

	/**
	 * Inserts a MediaStore row pointing at the file path so gallery apps can list it, with the
	 * current time as its date taken.
	 */
	private void addToGallery(File file) {

		ContentValues image = new ContentValues();

		image.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
		image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		image.put(MediaStore.Images.ImageColumns.DATE_TAKEN,
				System.currentTimeMillis());

		getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
	}

	/**
	 * True only when Google Play services reports SUCCESS for this device.
	 */
	public boolean isPlayServicesAvailable(Context context) {

		final GoogleApiAvailability googleAPI = GoogleApiAvailability
				.getInstance();
		final int result = googleAPI.isGooglePlayServicesAvailable(context);
		return result == ConnectionResult.SUCCESS;
	}

}
