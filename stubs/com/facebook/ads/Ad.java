/* Stand-in for Facebook Audience Network's Ad. See README.md. */
package com.facebook.ads;

public interface Ad {
}
