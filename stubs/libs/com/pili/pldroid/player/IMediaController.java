// Stand-in for Qiniu PLDroidPlayer's IMediaController (vendor SDK, not on a registry): the control
// bar a video view shows on touch and that drives the view through MediaPlayerControl.
package com.pili.pldroid.player;

public interface IMediaController {

    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void hide();

    boolean isShowing();

    interface MediaPlayerControl {
        void start();

        void pause();

        boolean isPlaying();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long position);
    }
}
