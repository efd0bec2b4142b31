/*
 * Declares two interfaces for video playback control. The nested MediaControl covers playback
 * commands and queries: start, stop, pause, resume, seek, position and duration, full-screen state
 * and switching, and collecting. The outer interface covers the control UI: showing or hiding it,
 * optionally with a timeout, enabling the seek bar, signalling completion, setting the collected
 * flag and changing screen mode.
 */
package com.altebex.main.activity.moduler.live.stream;

public interface MediaControllerInterface {

    /**
     * getDuration, getCurrentPosition and seekTo all use long values for playback positions.
     */
    interface MediaControl {

        /**
         * 播放器开始播放
         */
        void VideoStart();

        /**
         * 播放器停止
         */
        void VideoStop();

        /**
         * 视频是否正在播放
         */
        boolean isPlaying();

        boolean isPausing();

        /**
         * 视频播放时长
         */
        long getDuration();

        /**
         * 获取当前播放时长
         */
        long getCurrentPosition();

        /**
         * 当前播放进度
         */
        void seekTo(long i);

        /**
         * 视频播放暂停
         */
        void VideoPause();

        /**
         * 视频播放恢复
         */
        void VideoResume();

        /**
         * 是否处于全屏的状态
         */
        boolean isFullScreen();

        /**
         * 来切换屏幕模式，是全屏还是半屏
         */
        void actionForFullScreen();

        /**
         * 是否收藏
         */
        void toCollect();

    }

    /**
     * 控制进度条显示
     */
    void setSeekBarEnabled(boolean enabled);

    /**
     * 调用视屏播放完毕的方法
     */
    void isCompleted();

    void setCollected(boolean canDownloadFile);

    /**
     * 显示控制控件
     */
    void show();

    /**
     * 显示控制控件，超时后自动隐藏
     *
     * @param timeout
     */
    void show(int timeout);

    /**
     * 隐藏控制
     */
    void hide();

    /**
     * 是否是显示状态
     */
    boolean isShowing();

    /**
     * 判断当前界面是全屏还是半屏 如果是全屏，转换成半屏
     */

    void To_change_screen(int i, int FullScreen);

}
