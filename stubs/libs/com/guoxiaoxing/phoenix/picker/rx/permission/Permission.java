// Stand-in for the Phoenix picker (com.guoxiaoxing.phoenix.picker.rx.permission.Permission).
package com.guoxiaoxing.phoenix.picker.rx.permission;

public class Permission {
    private final String name;
    private final boolean granted;
    private final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    public String getName() {
        return name;
    }

    public boolean getGranted() {
        return granted;
    }

    public boolean getShouldShowRequestPermissionRationale() {
        return shouldShowRequestPermissionRationale;
    }
}
