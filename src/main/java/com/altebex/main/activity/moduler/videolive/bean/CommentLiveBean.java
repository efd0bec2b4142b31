package com.altebex.main.activity.moduler.videolive.bean;

/**
 * Reply of the list of members who did or did not write an experience of a live; no screen
 * reads its content.
 */
public class CommentLiveBean {
}
