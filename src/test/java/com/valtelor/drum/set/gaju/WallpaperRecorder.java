package com.valtelor.drum.set.gaju;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;

/**
 * Test shadow that keeps the wallpaper handed to the system. Robolectric 4.18.1's own
 * ShadowWallpaperManager names a class that SDK 35 lacks, so it cannot load there.
 */
@Implements(WallpaperManager.class)
public class WallpaperRecorder {
    static Bitmap received;

    @Implementation
    protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) {
        received = BitmapFactory.decodeStream(data);
        return 1;
    }
}
