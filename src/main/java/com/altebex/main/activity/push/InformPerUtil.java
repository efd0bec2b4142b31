package com.altebex.main.activity.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification permission of the app: whether notifications are allowed, and the way to the
 * system page where the user turns them on.
 */
public class InformPerUtil {

    public interface onNotifyStatusLitener {
        /**
         * Notifications are allowed.
         */
        void goNext();

        /**
         * Notifications are off; the user has to turn them on in the settings.
         */
        void goSet();
    }

    public static void getNotifyStatus(Activity activity, onNotifyStatusLitener litener) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            litener.goNext();
        } else {
            litener.goSet();
        }
    }

    /**
     * Opens the app's notification settings (the app details page before Android O).
     */
    public static void gotoSet(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
