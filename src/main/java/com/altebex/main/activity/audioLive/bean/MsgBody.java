package com.altebex.main.activity.audioLive.bean;

/**
 * Common base of the chat message bodies (file, image, group header) held by MessageInfoSocket.
 */
public class MsgBody {
}
