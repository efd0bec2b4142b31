package com.altebex.main.activity.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public class PermissionUtil {

    /**
     * Request code of the camera permission request; the screens' onRequestPermissionsResult
     * handles it as case 0.
     */
    public static final int REQUEST_CAMERA = 0;

    /**
     * true when the camera permission is held. Otherwise it is requested from the screen (when
     * the context is an Activity) and false is returned; the answer arrives in the screen's
     * onRequestPermissionsResult.
     */
    public static boolean hasCameraPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
        return false;
    }
}
