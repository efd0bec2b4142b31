// Stand-in for Umeng push's PushAgent (vendor SDK, not on a registry). There is no push server:
// register() succeeds with a device token made from the app's package name and the device's
// ANDROID_ID; enable/disable and aliases succeed and are kept in memory; callbacks come on the
// main looper. No message ever arrives from outside.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class PushAgent {

    private static PushAgent instance;
    // read by the served Umeng common SDK (UMConfigure.init) to tell a push SDK of 6.2.0 or later
    private static boolean isZyb;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> aliases = new HashMap<>();
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
    private boolean enabled = true;
    private int notificationPlaySound;
    private int displayNotificationNumber;
    private boolean enableForeground;
    private int muteDurationSeconds;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        final String token = deviceToken();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }
        });
    }

    /**
     * The token is the SHA-1 of the package name, a colon and the ANDROID_ID, written as 40
     * lowercase hex characters, not one issued by Umeng's server; without an ANDROID_ID the seed
     * ends at the colon.
     */
    private String deviceToken() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = context.getPackageName() + ":" + (androidId == null ? "" : androidId);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void enable(final IUmengCallback callback) {
        enabled = true;
        answer(callback);
    }

    public void disable(final IUmengCallback callback) {
        enabled = false;
        answer(callback);
    }

    private void answer(final IUmengCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void setAlias(String alias, String type, final UTrack.ICallBack callback) {
        synchronized (aliases) {
            aliases.put(type, alias);
        }
        aliasAnswer(callback, true, "alias set");
    }

    public void deleteAlias(String alias, String type, final UTrack.ICallBack callback) {
        boolean removed;
        synchronized (aliases) {
            removed = alias != null && alias.equals(aliases.get(type));
            if (removed) {
                aliases.remove(type);
            }
        }
        aliasAnswer(callback, removed, removed ? "alias deleted" : "alias not found");
    }

    private void aliasAnswer(final UTrack.ICallBack callback, final boolean success, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onMessage(success, message);
                }
            }
        });
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    /**
     * This and the three setters below only keep the value, where Umeng's PushAgent applies it to
     * the notifications it shows; nothing here reads these fields.
     */
    public void setNotificationPlaySound(int mode) {
        notificationPlaySound = mode;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setEnableForeground(Context context, boolean enable) {
        enableForeground = enable;
    }

    public void setMuteDurationSeconds(int seconds) {
        muteDurationSeconds = seconds;
    }
}
