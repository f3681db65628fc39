/* Stand-in for the ironSource SDK's Placement. See README.md. */
package com.ironsource.mediationsdk.model;

public class Placement {
}
