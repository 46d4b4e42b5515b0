// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves:
// only the members the app calls, written from its callers.
package com.hjq.permissions;

import android.Manifest;

/** Names of the permission groups the app asks for. */
public final class Permission {

    private Permission() {
    }

    public static final class Group {

        private Group() {
        }

        /** Reading and writing shared storage. */
        public static final String[] STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
