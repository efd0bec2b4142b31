/*
 * Shows a full-width bottom dialog with three actions for the current folder: pick files to
 * upload, create a new document, or shoot with the camera. Uploading opens the Phoenix media
 * picker, and the other two start activities that receive the last id of listfiParent as the FiID
 * extra. Before shooting, the device's ability to record is checked. Below Android 6.0 this opens
 * the microphone directly through getRecordState; from 6.0 on it asks for camera, microphone and
 * storage permissions one after another.
 */
package com.altebex.main.activity.moduler.document.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.moduler.document.ui.activity.JCameraActivity;
import com.altebex.main.activity.moduler.document.ui.activity.NewPaperFileActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class UpFileDialog implements View.OnClickListener {
    Activity context;
    //声明自定义的dialog控件
    Dialog mDialog;

    /**
     * The empty list set here is replaced by the constructor argument, so the caller's list is the
     * one read; it must be non-empty when new file or shoot is tapped.
     */
    List<Integer> listfiParent = new ArrayList<>();

    /**
     * Creating an instance opens the dialog; there is no separate show call.
     */
    public UpFileDialog(Activity context, List<Integer> listfiParent) {
        this.context = context;
        this.listfiParent = listfiParent;
        //获取自定义的dialog的view控件
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_upfile, null);
        TextView te_upfile = (TextView) view.findViewById(R.id.te_upfile);
        TextView te_newfile = (TextView) view.findViewById(R.id.te_newfile);
        TextView te_shoot = (TextView) view.findViewById(R.id.te_shoot);
        TextView te_editcelcal = (TextView) view.findViewById(R.id.te_editcelcal);

        te_upfile.setOnClickListener(this);
        te_newfile.setOnClickListener(this);
        te_shoot.setOnClickListener(this);
        te_editcelcal.setOnClickListener(this);

        mDialog = new Dialog(context, R.style.themeDialog);
        //设置dialog位居底部
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置view
        mDialog.setContentView(view);
        //获取view的LayoutParams
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The layout params are read after setContentView, once the view is attached to the dialog
        // window and has them.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        //设置dialog的宽度为当前手机的屏幕宽度
        layoutParams.width = dm.widthPixels;
        //设置高度为自适应
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
        mDialog.show();
    }


    /**
     * Probes the microphone by recording one buffer at 44100 Hz mono 16-bit, and releases the
     * recorder on every path. Returns 1 when at least one sample was read, -1 when recording did
     * not start, and -2 when startRecording threw or the read gave nothing.
     */
    public int getRecordState() {
        int minBuffer = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The recorder buffer is 100 times the minimum; for example, a minimum of 3584 bytes gives
        // 358400.
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, (minBuffer * 100));
        // The read array holds minBuffer shorts, so one read asks for that many samples.
        short[] point = new short[minBuffer];
        int readSize = 0;
        try {
            audioRecord.startRecording();//检测是否可以进入初始化状态
        } catch (Exception e) {
            audioRecord.release();
            return -2;
        }
        // startRecording can return without throwing and still leave the recorder not recording,
        // so the state is checked separately.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
            audioRecord.release();
            return -1;
        }
        readSize = audioRecord.read(point, 0, point.length);
        // Zero and a negative error code both count as no usable audio.
        if (readSize <= 0) {
            //检测是否可以获取录音结果
            audioRecord.stop();
            audioRecord.release();
            return -2;
        } else {
            audioRecord.stop();
            audioRecord.release();
            return 1;
        }
    }

    /**
     * Reads the Camera object's private mHasPermission field by reflection; if the field is
     * missing or cannot be read, it returns true.
     */
    public boolean isHasPermission(Camera mCamera) {
        try {
            Field mHasPermissionField = mCamera.getClass().getDeclaredField("mHasPermission");
            mHasPermissionField.setAccessible(true);
            return (boolean) mHasPermissionField.get(mCamera);
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.te_upfile:
                // Opens the picker for all media types with up to 10 selections, four columns, no
                // camera tile and no GIFs, with preview and crop enabled and a 160 by 160 crop
                // size.
                Phoenix.with()
                        .pickerType(PhoenixOption.z)
                        .mediaType(com.guoxiaoxing.phoenix.core.model.MimeType.ofAll())
                        .maxCount(10)
                        .minCount(0)
                        .columnCount(4)
                        .showCamera(false)
                        .showGif(false)
                        .enablePreview(true)
                        .enableCrop(true)
                        .cropMode(1024)
                        .maxFileSize(2018)
                        .cropWidth(160).cropHeight(160)
                        .enableClickSound(false)
                        .sortType(1024 * 500).start(context, 1, 0);
                // The dialog closes as soon as the picker is launched, without waiting for a
                // selection.
                mDialog.dismiss();


                break;
            case R.id.te_newfile:
                Intent newfile_intent = new Intent(context, NewPaperFileActivity.class);
                // get(size - 1) takes the last entry; for [3, 9] the new document opens with FiID
                // 9.
                newfile_intent.putExtra("FiID", listfiParent.get(listfiParent.size() - 1));
                context.startActivity(newfile_intent);
                mDialog.dismiss();
                break;

            case R.id.te_shoot:

                // Below Android 6.0 no runtime permissions are requested, so the microphone is
                // tested directly. Any result other than 1 does nothing and leaves the dialog
                // open.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    int state = getRecordState();
                    if (state == 1) {
                        Intent intent = new Intent(context, JCameraActivity.class);
                        intent.putExtra("FiID", listfiParent.get(listfiParent.size() - 1));
                        context.startActivity(intent);
                        mDialog.dismiss();
                    }

                } else {
                    // Each requestEach emits once here because it asks for a single permission.
                    // The next permission is requested only inside the granted branch, so camera,
                    // then microphone, then storage must all be granted before JCameraActivity
                    // starts.
                    RxPermissions rxPermissions = new RxPermissions(context);
                    rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission cameraPermission) throws Exception {
                            if (cameraPermission.granted) {
                                //获取照相机权限
                                rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            //获取麦克风权限
                                            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                                                @Override
                                                public void accept(Permission fileperMission) throws Exception {
                                                    // Only after storage is granted does the camera
                                                    // screen open and the dialog close. Either kind of
                                                    // denial, at any of the three steps, shows the same
                                                    // toast and keeps the dialog open.
                                                    if (fileperMission.granted) {
                                                        //获取读写权限
                                                        Intent intent = new Intent(context, JCameraActivity.class);
                                                        intent.putExtra("FiID", listfiParent.get(listfiParent.size() - 1));
                                                        context.startActivity(intent);
                                                        mDialog.dismiss();
                                                    } else if (fileperMission.shouldShowRequestPermissionRationale) {
                                                        //拒绝不再询问了
                                                        ToastUtils.showToast(context, "请开启存储权限");
                                                    } else {
                                                        //拒绝了
                                                        ToastUtils.showToast(context, "请开启存储权限");
                                                    }
                                                }
                                            });
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            //拒绝不再询问了
                                            ToastUtils.showToast(context, "请开启录音权限");
                                        } else {
                                            //拒绝了
                                            ToastUtils.showToast(context, "请开启录音权限");
                                        }
                                    }
                                });

                            } else if (cameraPermission.shouldShowRequestPermissionRationale) {
                                //拒绝不再询问了
                                ToastUtils.showToast(context, "请开启拍照权限");
                            } else {
                                //拒绝了
                                ToastUtils.showToast(context, "请开启拍照权限");
                            }
                        }
                    });


                }


                break;

            case R.id.te_editcelcal:
                mDialog.dismiss();
                break;
        }
    }
}
