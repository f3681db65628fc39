/* Stand-in for Leadbolt's AppModuleListener. See README.md. */
package com.apptracker.android.listener;

public interface AppModuleListener {
    void onModuleLoaded(String type);

    void onModuleCached(String type);

    void onModuleClosed(String type, boolean completed);

    void onModuleFailed(String type, String message, boolean isActive);

    void onModuleClicked(String type);
}
