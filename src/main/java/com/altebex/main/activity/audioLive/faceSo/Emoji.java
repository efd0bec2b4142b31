package com.altebex.main.activity.audioLive.faceSo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * One face: the text that stands for it in a message (its filter, e.g. "[微笑]") and its picture
 * in the assets, read on first use.
 */
public class Emoji {

    private final String filter;
    private final String assetPath;
    private Bitmap icon;
    private boolean iconRead;

    public Emoji(String filter, String assetPath) {
        this.filter = filter;
        this.assetPath = assetPath;
    }

    public String getFilter() {
        return filter;
    }

    /**
     * The picture, or null when it cannot be read.
     */
    public synchronized Bitmap getIcon(Context context) {
        if (!iconRead) {
            iconRead = true;
            try (InputStream in = context.getAssets().open(assetPath)) {
                icon = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                icon = null;
            }
        }
        return icon;
    }
}
