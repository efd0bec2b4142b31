/*
 * Turns a rotation angle carried in arg1 of a message whose what is 888 into a requested landscape
 * orientation on the activity given at construction. Every message, handled or not, is then passed
 * on to the base Handler.
 */
package com.altebex.main.activity.moduler.landWatchLive;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

public class ChangeOrientationHandler extends Handler {

    private Activity activity ;

    public ChangeOrientationHandler(Activity activity) {
        this.activity = activity ;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 888 ) {
            int b = msg.arg1 ;
            // Angles from 46 to 224 pick reverse landscape and 226 to 359 pick landscape. An angle
            // of 45 or less, exactly 225, or 360 or more leaves the orientation unchanged.
            if (b > 45 && b < 225) {
                // 反向横屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }else if(b > 225 && b < 360) {
                // 横屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        super.handleMessage(msg);
    }
}
