/*
 * Maps sensor angles to a requested landscape orientation on the given activity. Angles near 90
 * select reverse landscape, angles near 180 or 270 select landscape, and angles near 0 select
 * reverse landscape.
 */
package com.altebex.main.activity.moduler.landWatchLive;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

public class SreenOrientationListener extends OrientationEventListener {
    Activity context;
    public SreenOrientationListener(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // ORIENTATION_UNKNOWN is reported when the device lies close to flat, so no change is
        // requested.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        // Angles from 10 to 350 change the orientation only in the windows 81–99, 171–189 and
        // 261–279. For example, 45 changes nothing and 270 gives landscape.
        if ((orientation <= 350) && (orientation >= 10)){
            if ((orientation > 80) && (orientation < 100)){
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                String log = "orientation" + orientation;

            }else if ((orientation > 170) && (orientation < 190)){
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                String log = "orientation" + 180;
            }else if ((orientation > 260) && (orientation < 280)){
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                String log = "orientation" + orientation;

            }
        }else {
            // Covers the angles 0–9 and 351–359; for example, 355 gives reverse landscape.
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            String log = "orientation" + 0;
        }


    }
}
