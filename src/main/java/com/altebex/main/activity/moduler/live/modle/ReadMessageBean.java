package com.altebex.main.activity.moduler.live.modle;

/**
 * One message of the unread message list.
 */
public class ReadMessageBean {
}
