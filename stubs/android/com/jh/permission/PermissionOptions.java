/* Stand-in for the maker's framework: the permissions to ask for. */
package com.jh.permission;

public class PermissionOptions {
    private final String[] permissions;

    private PermissionOptions(String[] permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
    }

    public String[] getPermissions() {
        return permissions.clone();
    }

    public static class Builder {
        private String[] permissions;

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public PermissionOptions build() {
            return new PermissionOptions(permissions);
        }
    }
}
