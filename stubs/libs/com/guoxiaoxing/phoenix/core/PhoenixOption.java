// Stand-in for the Phoenix picker (com.guoxiaoxing.phoenix.core.PhoenixOption): the picker's settings;
// start() launches a system picker Intent for the chosen media kind.
package com.guoxiaoxing.phoenix.core;

import android.app.Activity;
import android.content.Intent;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Records picker settings through chained setters, and start then opens a system capture or
 * content Intent, unlike the library, which opens its own picker screen. Only pickerType,
 * mediaType and maxCount reach that Intent. The other settings are stored and never read, and
 * start ignores its type argument.
 */
public class PhoenixOption {
    /** Picker type: pick media from the device. */
    public static final int z = 1;
    /** Picker type: take a picture. */
    public static final int C = 2;

    public static final String EXTRA_OPTION = "phoenix_option_max";

    private int pickerType = z;
    private int mediaType = MimeType.ofAll();
    private int maxCount = 9;
    private int minCount;
    private int columnCount = 4;
    private boolean showCamera;
    private boolean showGif;
    private boolean enablePreview;
    private boolean enableCrop;
    private int cropMode;
    private int maxFileSize;
    private int cropWidth;
    private int cropHeight;
    private boolean enableClickSound;
    private int theme;
    private int sortType;
    private List<MediaEntity> pickedMediaList = new ArrayList<>();

    public PhoenixOption pickerType(int pickerType) { this.pickerType = pickerType; return this; }

    public PhoenixOption mediaType(int mediaType) { this.mediaType = mediaType; return this; }

    public PhoenixOption maxCount(int maxCount) { this.maxCount = maxCount; return this; }

    public PhoenixOption minCount(int minCount) { this.minCount = minCount; return this; }

    public PhoenixOption columnCount(int columnCount) { this.columnCount = columnCount; return this; }

    public PhoenixOption showCamera(boolean showCamera) { this.showCamera = showCamera; return this; }

    public PhoenixOption showGif(boolean showGif) { this.showGif = showGif; return this; }

    public PhoenixOption enablePreview(boolean enablePreview) { this.enablePreview = enablePreview; return this; }

    public PhoenixOption enableCrop(boolean enableCrop) { this.enableCrop = enableCrop; return this; }

    public PhoenixOption cropMode(int cropMode) { this.cropMode = cropMode; return this; }

    public PhoenixOption maxFileSize(int maxFileSize) { this.maxFileSize = maxFileSize; return this; }

    public PhoenixOption cropWidth(int cropWidth) { this.cropWidth = cropWidth; return this; }

    public PhoenixOption cropHeight(int cropHeight) { this.cropHeight = cropHeight; return this; }

    public PhoenixOption enableClickSound(boolean enableClickSound) { this.enableClickSound = enableClickSound; return this; }

    public PhoenixOption theme(int theme) { this.theme = theme; return this; }

    public PhoenixOption sortType(int sortType) { this.sortType = sortType; return this; }

    public PhoenixOption pickedMediaList(List<MediaEntity> pickedMediaList) {
        this.pickedMediaList = pickedMediaList;
        return this;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /** Opens the picker; the chosen files come back to activity.onActivityResult under requestCode. */
    public void start(Activity activity, int type, int requestCode) {
        com.guoxiaoxing.phoenix.picker.Phoenix.setContext(activity);
        Intent intent;
        if (pickerType == C) {
            intent = new Intent(mediaType == MimeType.ofVideo() ? android.provider.MediaStore.ACTION_VIDEO_CAPTURE
                    : android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(MimeType.intentType(mediaType));
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        }
        intent.putExtra(EXTRA_OPTION, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
