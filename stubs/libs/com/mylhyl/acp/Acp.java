// Stand-in for Acp (com.mylhyl.acp.Acp): asks for permissions (through RxPermissions when the context is an
// activity) and tells the listener which were granted, from the host's real permission state.
package com.mylhyl.acp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class Acp {
    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(AcpOptions options, final AcpListener listener) {
        final List<String> denied = new ArrayList<>();
        if (context instanceof Activity) {
            new RxPermissions((Activity) context).requestEach(options.getPermissions()).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) {
                    if (!permission.granted) denied.add(permission.name);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                }
            }, new io.reactivex.functions.Action() {
                @Override
                public void run() {
                    report(denied, listener);
                }
            });
            return;
        }
        // When the context is not an activity, this stub only checks the permissions already held
        // and asks the user nothing. Acp instead starts its own activity to request them.
        for (String p : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        report(denied, listener);
    }

    private static void report(List<String> denied, AcpListener listener) {
        if (listener == null) return;
        if (denied.isEmpty()) listener.onGranted();
        else listener.onDenied(denied);
    }
}
