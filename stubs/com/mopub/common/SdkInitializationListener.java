/* Stand-in for the MoPub SDK's SdkInitializationListener. See README.md. */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
