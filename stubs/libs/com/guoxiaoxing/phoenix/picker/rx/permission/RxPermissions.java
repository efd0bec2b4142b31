// Stand-in for the Phoenix picker (com.guoxiaoxing.phoenix.picker.rx.permission.RxPermissions): the same
// answers as RxPermissions 2, from the host's real permission state.
package com.guoxiaoxing.phoenix.picker.rx.permission;

import android.app.Activity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class RxPermissions {
    private final com.tbruyelle.rxpermissions2.RxPermissions delegate;

    public RxPermissions(Activity activity) {
        delegate = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
    }

    public Observable<Permission> requestEach(String... permissions) {
        return delegate.requestEach(permissions).map(new Function<com.tbruyelle.rxpermissions2.Permission, Permission>() {
            @Override
            public Permission apply(com.tbruyelle.rxpermissions2.Permission p) {
                return new Permission(p.name, p.granted, p.shouldShowRequestPermissionRationale);
            }
        });
    }
}
