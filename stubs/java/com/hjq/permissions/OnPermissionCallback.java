// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves:
// only the members the app calls, written from its callers.
package com.hjq.permissions;

import java.util.List;

/** Told the outcome of {@link XXPermissions#request}. */
public interface OnPermissionCallback {

    /** {@code all} is true when every asked permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** {@code never} is true when a denied permission can no longer be asked for ("don't ask again"). */
    void onDenied(List<String> permissions, boolean never);
}
