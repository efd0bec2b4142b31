/*
 * Control runs from show() to the listener, which receives this view so it can call displayFile
 * back with a local file. displayFile checks the file, takes its type from the extension and
 * creates the reader view on first use. The reader is kept in mTbsReaderView, where later files
 * and onStopDisplay find it. The message TextView is also created once and added on top, so
 * repeated failures only change its text. onStopDisplay does nothing until a reader has been
 * created.
 */
package com.altebex.main.activity.moduler.document.openfile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * Shows a document file (word, excel, ppt, txt...) inside the page with the X5 reader. show()
 * asks the listener for the file (onGetFilePath); displayFile opens it, and a missing or empty
 * file is reported to onError (the page then downloads it again). Where the reader can't open
 * the file, a line saying so is shown instead.
 */
public class SuperFileView2 extends FrameLayout implements TbsReaderView.ReaderCallback {

    private static final String TAG = "SuperFileView2";

    private TbsReaderView mTbsReaderView;
    private OnGetFilePathListener mOnGetFilePathListener;
    private TextView mMessageView;

    public SuperFileView2(Context context) {
        this(context, null);
    }

    public SuperFileView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperFileView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        this.mOnGetFilePathListener = listener;
    }

    public void show() {
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file, Activity activity) {
        // A zero-length file counts as missing, so an empty file goes to onError instead of the
        // reader; the null check comes first so exists() is never called on null.
        if (file == null || !file.exists() || file.length() == 0) {
            TLog.d(TAG, "文件不存在: " + file);
            if (mOnGetFilePathListener != null) {
                mOnGetFilePathListener.onError(this);
            }
            return;
        }
        String type = getFileType(file.getName());
        TbsReaderView readerView = getReaderView(activity);
        // preOpen gets the bare extension, e.g. "docx" for "report.docx"; a reader that could not
        // be created (null) falls to the message branch just as an unsupported type does.
        if (readerView != null && readerView.preOpen(type, false)) {
            // The reader is given a temp directory under the app cache as KEY_TEMP_PATH; mkdirs is
            // only tried when it is absent, and its result is not checked.
            File tempDir = new File(activity.getCacheDir(), "TbsReaderTemp");
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            Bundle bundle = new Bundle();
            bundle.putString(TbsReaderView.KEY_FILE_PATH, file.getPath());
            bundle.putString(TbsReaderView.KEY_TEMP_PATH, tempDir.getPath());
            readerView.openFile(bundle);
        } else {
            TLog.d(TAG, "无法打开: " + file.getPath());
            showMessage("暂不支持打开此文件");
        }
    }

    public void onStopDisplay() {
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }

    private TbsReaderView getReaderView(Context context) {
        if (mTbsReaderView == null) {
            try {
                mTbsReaderView = new TbsReaderView(context, this);
                // Added to fill this FrameLayout, so the reader covers the whole view.
                addView(mTbsReaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            } catch (RuntimeException | LinkageError e) {
                TLog.d(TAG, "TbsReaderView: " + e);
                mTbsReaderView = null;
            }
        }
        return mTbsReaderView;
    }

    private void showMessage(String text) {
        if (mMessageView == null) {
            mMessageView = new TextView(getContext());
            mMessageView.setGravity(Gravity.CENTER);
            addView(mMessageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mMessageView.setText(text);
    }

    private static String getFileType(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int i = name.lastIndexOf('.');
        // With no dot the type is empty; "a." also gives an empty type, and "a.tar.gz" gives "gz".
        return i <= -1 ? "" : name.substring(i + 1);
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView2 mSuperFileView2);

        void onError(SuperFileView2 mSuperFileView2);
    }
}
