/*
 * Exposes the app's own permission name as a compile-time string constant.
 */
package com.fentenia.treppe;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.fentenia.treppe.permission.C2D_MESSAGE";
    }
}
