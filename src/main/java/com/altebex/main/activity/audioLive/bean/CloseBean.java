package com.altebex.main.activity.audioLive.bean;

/**
 * Reply of the voice-live close request (ApiService.close); no caller reads it.
 */
public class CloseBean {
}
