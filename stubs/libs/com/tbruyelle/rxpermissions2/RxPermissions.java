// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2.RxPermissions): answers from the host's real
// permission state (ContextCompat.checkSelfPermission); permissions not yet held are asked for through a
// headless fragment and answered when the system reports the result.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public RxPermissions(Fragment fragment) {
        // Requests then go through the host activity's fragment manager, whereas RxPermissions
        // attaches its helper fragment to this fragment's child fragment manager.
        this.activity = fragment.getActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per name, in the order given. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String p : permissions) {
                    if (!isGranted(p)) missing.add(p);
                }
                // With no permissions given, requestEach completes with nothing and request gives
                // false, where RxPermissions throws IllegalArgumentException. An activity that is
                // not a FragmentActivity only gets the current state here, and no system prompt is
                // shown.
                if (missing.isEmpty() || !(activity instanceof FragmentActivity)) {
                    for (String p : permissions) emitter.onNext(current(p));
                    emitter.onComplete();
                    return;
                }
                RequestFragment fragment = fragmentOf((FragmentActivity) activity);
                fragment.ask(missing.toArray(new String[0]), new Runnable() {
                    @Override
                    public void run() {
                        for (String p : permissions) emitter.onNext(current(p));
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /** true once every permission is held. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> list) {
                for (Permission p : list) {
                    if (!p.granted) return false;
                }
                return !list.isEmpty();
            }
        }).toObservable();
    }

    private Permission current(String p) {
        boolean granted = isGranted(p);
        return new Permission(p, granted, !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, p));
    }

    private static RequestFragment fragmentOf(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless fragment that receives the system's answer to a permission request. */
    public static class RequestFragment extends Fragment {
        private int nextCode = 42;
        private final android.util.SparseArray<Runnable> byCode = new android.util.SparseArray<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @SuppressWarnings("deprecation")
        void ask(String[] permissions, Runnable onResult) {
            int code = nextCode++;
            byCode.put(code, onResult);
            requestPermissions(permissions, code);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            Runnable r = byCode.get(requestCode);
            byCode.remove(requestCode);
            if (r != null) r.run();
        }
    }
}
