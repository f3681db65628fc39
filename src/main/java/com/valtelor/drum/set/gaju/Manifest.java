/*
 * Holds the app's permission name as a string constant in a nested class.
 */
package com.valtelor.drum.set.gaju;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.valtelor.drum.set.gaju.permission.C2D_MESSAGE";
    }
}
