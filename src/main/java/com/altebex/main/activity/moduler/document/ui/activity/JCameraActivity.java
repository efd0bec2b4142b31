/*
 * initDataAfter launches the camera app at once. onActivityResult takes the picture from the
 * "data" extra, writes it as a JPEG file and broadcasts the file's location within this app's
 * package. It finishes the activity in every outcome. The view is an empty FrameLayout, since
 * nothing is shown while the camera is open.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍摄: takes a picture with the camera and hands it to the documents screen for upload into
 * folder "FiID" (broadcast "JCamera" with type 5, the picture's path and name and FIID), then
 * closes. Nothing is sent when the picture is cancelled.
 */
public class JCameraActivity extends BaseActivity {

    private static final int REQUEST_CAPTURE = 1;

    private int fiId;

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View bindView() {
        return new FrameLayout(this);
    }

    @Override
    public void initView(View view) {
        // -1 when no folder is given; this value is passed on in the broadcast unchanged.
        fiId = getIntent().getIntExtra("FiID", -1);
    }

    @Override
    public void initDataAfter() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, "无法打开相机");
            finish();
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        Bitmap bitmap = null;
        // No output file is requested, so the camera returns only a small bitmap in the "data"
        // extra; a cancel or a missing extra leaves bitmap null and skips saving.
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            bitmap = (Bitmap) data.getExtras().get("data");
        }
        if (bitmap != null) {
            // The millisecond timestamp keeps the names of separate shots apart.
            String name = "IMG_" + System.currentTimeMillis() + ".jpg";
            File dir = getExternalFilesDir("JCamera");
            // Falls back to internal storage when the external files directory is not available.
            if (dir == null) {
                dir = new File(getFilesDir(), "JCamera");
            }
            dir.mkdirs();
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                Intent intent = new Intent("JCamera");
                // setPackage keeps the broadcast inside this app.
                intent.setPackage(getPackageName());
                intent.putExtra("type", 5);
                intent.putExtra("path", file.getAbsolutePath());
                intent.putExtra("FIName", name);
                intent.putExtra("FIID", fiId);
                sendBroadcast(intent);
            } catch (IOException e) {
                // The broadcast comes after compress inside the try, so a failed write sends
                // nothing.
                ToastUtils.showToast(this, "保存失败");
            }
        }
        finish();
    }
}
