package com.altebex.main.activity.moduler.cache.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Broadcasts inside the app between the cache screens (the download adapter tells the chapter
 * screen what changed): receivers are registered not exported, and sent intents are limited to
 * the app's own package.
 */
public class BroadCastManager {

    private static BroadCastManager broadCastManager;

    private BroadCastManager() {
    }

    public static synchronized BroadCastManager getInstance() {
        if (broadCastManager == null) {
            broadCastManager = new BroadCastManager();
        }
        return broadCastManager;
    }

    public void registerReceiver(Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
    }

    public void unregisterReceiver(Activity activity, BroadcastReceiver receiver) {
        activity.unregisterReceiver(receiver);
    }

    public void sendBroadCast(Activity activity, Intent intent) {
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
    }
}
