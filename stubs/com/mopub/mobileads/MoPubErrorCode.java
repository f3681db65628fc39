/* Stand-in for the MoPub SDK's MoPubErrorCode; the stand-in interstitial never fails. See README.md. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
