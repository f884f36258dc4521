/* Stand-in for the maker's framework: the answer to a permission request. */
package com.jh.permission;

import java.util.List;

public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
