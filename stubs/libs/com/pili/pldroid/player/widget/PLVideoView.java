// Stand-in for Qiniu PLDroidPlayer's PLVideoView (vendor SDK, not on a registry): a video view that
// reports the playback events of the path it is given (see VideoViewBase); it decodes nothing.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVideoView extends VideoViewBase {

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
