/*
 * Stand-in for Leadbolt's AppTracker: no network and no UI; caching a module makes it ready,
 * loading a cached module shows it and uses it up. See README.md.
 */
package com.apptracker.android.track;

import android.content.Context;

import com.apptracker.android.listener.AppModuleListener;

import java.util.HashSet;
import java.util.Set;

public class AppTracker {
    private static AppModuleListener moduleListener;
    private static final Set<String> cachedModules = new HashSet<>();

    public static void setModuleListener(AppModuleListener listener) {
        moduleListener = listener;
    }

    public static void startSession(Context context, String apiKey, boolean registerPush) {
    }

    public static void loadModuleToCache(Context context, String placement) {
        cachedModules.add(placement);
        if (moduleListener != null) {
            moduleListener.onModuleCached(placement);
        }
    }

    public static boolean isAdReady(String placement) {
        return cachedModules.contains(placement);
    }

    public static void loadModule(Context context, String placement) {
        if (cachedModules.remove(placement) && moduleListener != null) {
            moduleListener.onModuleLoaded(placement);
        }
    }
}
