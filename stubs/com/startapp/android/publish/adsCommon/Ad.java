/* Stand-in for the StartApp SDK's Ad. See README.md. */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
