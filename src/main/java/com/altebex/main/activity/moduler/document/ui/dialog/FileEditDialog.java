/*
 * Shows a bottom action sheet for one file-list entry, then sends each tapped action to a screen,
 * a dialog, the clipboard or a delete request. The constructor builds and shows the sheet at once.
 * Delete opens a second, centred confirmation dialog, whose delete button calls DeletePresenter.
 * The presenter reports back through onSuccess or onError, which close the dialogs. Both dialogs
 * read the same entry bean, and they share the headtxt/foottxt fields used to shorten long names.
 */
package com.altebex.main.activity.moduler.document.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.document.ui.IView.IDeleteFileView;
import com.altebex.main.activity.moduler.document.ui.activity.MoveFileActivity;
import com.altebex.main.activity.moduler.document.ui.activity.ReFiNameActivity;
import com.altebex.main.activity.moduler.document.ui.activity.ReNameActivity;
import com.altebex.main.activity.moduler.document.ui.model.FolderDocumentOneBean;
import com.altebex.main.activity.moduler.document.ui.persenter.DeletePresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.weight.ShareUrlDialog;
import com.altebex.main.activity.views.ToastCustom;
import com.altebex.main.activity.views.dialog.BaseDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FileEditDialog implements IDeleteFileView, View.OnClickListener {
    /**
     * One-shot flag for the sheet's pre-draw listener, so the name is shortened only once even
     * though the listener stays registered.
     */
    private boolean isstate = true;
    /**
     * The entry every action reads: id, name, creator, timestamp, type and URL.
     */
    FolderDocumentOneBean.ResultBean.FileListBean documentBean;
    Dialog mDialog;
    /**
     * Used to start activities, read the clipboard service, send the deletion broadcast and host
     * the result dialogs.
     */
    Activity context;
    /**
     * Same one-shot flag as isstate, kept separately for the delete dialog's listener.
     */
    private boolean isstatede = true;
    /**
     * Shortened-name pieces shared by both pre-draw listeners and overwritten on each truncation;
     * they are only meaningful right after the listener that set them.
     */
    private String headtxt;
    private String foottxt;

    /**
     * Inflates the sheet, wires every action row to this class's onClick and fills it from the
     * bean. It then stretches the content to the full screen width and shows the dialog before
     * returning.
     */
    public FileEditDialog(Activity contxt, FolderDocumentOneBean.ResultBean.FileListBean documentBeans) {
        this.context = contxt;
        this.documentBean = documentBeans;
        View view = LayoutInflater.from(contxt).inflate(R.layout.dialog_file_edit, null);
        ImageView imgFileUrl = view.findViewById(R.id.img_url);
        TextView tvFileName = view.findViewById(R.id.te_filename);
        TextView tvTime = view.findViewById(R.id.te_time);
        TextView tvShare = view.findViewById(R.id.te_share);
        TextView tvCopy = view.findViewById(R.id.te_copy);
        TextView tvEditFile = view.findViewById(R.id.te_editfile);
        TextView tvEditDel = view.findViewById(R.id.te_editdel);
        TextView tvEditName = view.findViewById(R.id.te_editname);
        TextView tvPerName = view.findViewById(R.id.te_person);
        TextView te_editcelcal = view.findViewById(R.id.te_editcelcal);
        tvEditName.setOnClickListener(this);
        tvEditDel.setOnClickListener(this);
        tvEditFile.setOnClickListener(this);
        te_editcelcal.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        mDialog = new Dialog(contxt, R.style.themeDialog);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 底部
        mDialog.setContentView(view);
        // With a null bean only a toast is shown; the sheet is still sized and shown below, with
        // the layout's default texts.
        if (documentBean == null) {
            ToastUtils.showToast(contxt, "为null");
        } else {
            tvFileName.setText(documentBeans.getFiName());
            ViewTreeObserver vto2 = tvFileName.getViewTreeObserver();
            // Line count and line offsets are only known once the TextView has been laid out, so
            // the shortening runs just before the first draw.
            vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (tvFileName == null || TextUtils.isEmpty(documentBeans.getFiName())) {
                        return true;
                    }
                    // setText below causes a new layout and another pre-draw call; clearing the
                    // flag first stops the result from being shortened again.
                    if (isstate) {
                        isstate = false;
                        Layout l = tvFileName.getLayout();
                        int lines = tvFileName.getLineCount();
                        String text = documentBeans.getFiName();
                        // Names of up to three lines are shown unchanged. Longer ones keep most of
                        // the first three lines, then "...", then up to the last six characters.
                        if (lines > 3) {
                            tvFileName.setMaxLines(3);
                            StringBuffer sb = new StringBuffer();
                            // Collects exactly the characters the first three laid-out lines hold,
                            // so sb.length() is what fits in three lines.
                            for (int i = 0; i < 3; i++) {
                                int start = l.getLineStart(i);
                                int end = l.getLineEnd(i);
                                sb.append(tvFileName.getText().subSequence(start, end));
                            }
                            int textLength = 6;
                            // Characters beyond the first three lines. The tail is capped at six
                            // of them, so a short overflow keeps only what overflowed.
                            int lastNLetters = text.length() - sb.length();
                            if (lastNLetters > 6) {
                                textLength = 6;
                            } else {
                                textLength = lastNLetters;
                            }
                            if (!TextUtils.isEmpty(text) && text.length() >= textLength) {
                                foottxt = text.substring(text.length() - textLength, text.length());
                            }
                            if (!TextUtils.isEmpty(sb) && sb.length() >= textLength - 1) {
                                // Example: a 100-character name whose first three lines hold 60
                                // characters gives textLength 6. The head is then the first 53
                                // characters plus "...", and the tail is the last 6, so 62
                                // characters are shown.
                                headtxt = sb.substring(0, sb.length() - textLength - 1) + "...";
                            }
                            tvFileName.setText(headtxt + foottxt);
                        } else {
                            tvFileName.setText(text);
                        }

                    }
                    return true;
                }
            });
            // Type 1 entries get no copy-link or share actions; any other type shows both.
            if (documentBeans.getFiType() == 1) {
                tvCopy.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
            } else {
                tvCopy.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.VISIBLE);
            }
            tvPerName.setText(documentBeans.getCreatedName());
            tvTime.setText(stampToDate(documentBeans.getFiCreatedon()));
            // Type 1 always gets the same icon. For others, file types 1 to 8 pick an icon, and
            // any other value keeps the layout's default image.
            if (documentBeans.getFiType() == 1) {
                imgFileUrl.setImageResource(R.mipmap.wenjianjia_wendang);
            } else {

                switch (documentBeans.getFiFiletype()) {
                    case 1:
                        imgFileUrl.setImageResource(R.mipmap.txt_pdf);
                        break;
                    case 2:
                        imgFileUrl.setImageResource(R.mipmap.docx);
                        break;
                    case 3:
                        imgFileUrl.setImageResource(R.mipmap.xlxs);
                        break;
                    case 4:
                        imgFileUrl.setImageResource(R.mipmap.ppt);
                        break;
                    case 5:
                        imgFileUrl.setImageResource(R.mipmap.jpg_gif_png);
                        break;
                    case 6:
                        imgFileUrl.setImageResource(R.mipmap.dshipin);
                        break;
                    case 7:
                        imgFileUrl.setImageResource(R.mipmap.mp3);
                        break;
                    case 8:
                        imgFileUrl.setImageResource(R.mipmap.txt_pdf);
                        break;
                }

            }
        }
        // Works only after setContentView, which gives the inflated root its layout params; the
        // width is set to the screen's pixel width so the bottom sheet spans the display.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = contxt.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
        mDialog.show();
    }

    private Dialog mShareDialog;

    /**
     * Field initializers run before the constructor body, so the presenter already exists when a
     * delete is confirmed. It reports back through this object's IDeleteFileView methods.
     */
    private final DeletePresenter deletePresenter = new DeletePresenter(this);

    /**
     * Builds the centred delete-confirmation dialog, showing the same name, creator, time and icon
     * as the sheet, and stores it in mShareDialog for the result callbacks.
     */
    public void createClearCatchDialog(Context context) {
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_del_file, null);
        TextView tvClearCatch = (TextView) view.findViewById(R.id.te_filename);
        TextView perClearCatch = (TextView) view.findViewById(R.id.te_person);
        TextView timeClearCatch = (TextView) view.findViewById(R.id.te_time);
        ImageView imgClearCatch = (ImageView) view.findViewById(R.id.img_url);

        TextView tv_dialog_rigth = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = (TextView) view.findViewById(R.id.tv_dialog_left);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) view.findViewById(R.id.rl_ok);

        // The right label reads cancel and the left reads delete. rl_ok only closes the dialog,
        // while rl_cancel starts the deletion.
        tv_dialog_rigth.setText("取消");
        tv_dialog_left.setText("删除");

        tvClearCatch.setText(documentBean.getFiName());
        ViewTreeObserver vto2 = tvClearCatch.getViewTreeObserver();
        // Same three-line shortening as in the constructor, guarded by its own flag but writing
        // the shared headtxt/foottxt fields.
        vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (tvClearCatch == null || TextUtils.isEmpty(documentBean.getFiName())) {
                    return true;
                }
                if (isstatede) {
                    isstatede = false;
                    Layout l = tvClearCatch.getLayout();
                    int lines = tvClearCatch.getLineCount();
                    String text = documentBean.getFiName();
                    if (lines > 3) {
                        tvClearCatch.setMaxLines(3);
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < 3; i++) {
                            int start = l.getLineStart(i);
                            int end = l.getLineEnd(i);
                            sb.append(tvClearCatch.getText().subSequence(start, end));
                        }
                        int textLength = 6;
                        int lastNLetters = text.length() - sb.length();
                        if (lastNLetters > 6) {
                            textLength = 6;
                        } else {
                            textLength = lastNLetters;
                        }
                        if (!TextUtils.isEmpty(text) && text.length() >= textLength) {
                            foottxt = text.substring(text.length() - textLength, text.length());
                        }
                        if (!TextUtils.isEmpty(sb) && sb.length() >= textLength - 1) {
                            headtxt = sb.substring(0, sb.length() - textLength - 1) + "...";
                        }
                        tvClearCatch.setText(headtxt + foottxt);
                    } else {
                        tvClearCatch.setText(text);
                    }

                }
                return true;
            }
        });
        perClearCatch.setText(documentBean.getCreatedName());
        timeClearCatch.setText(stampToDate(documentBean.getFiCreatedon()));
        if (documentBean.getFiType() == 1) {
            imgClearCatch.setImageResource(R.mipmap.wenjianjia_wendang);
        } else {

            // Here file type 6 maps to the same icon as type 7; other values keep the layout
            // default.
            switch (documentBean.getFiFiletype()) {
                case 1:
                    imgClearCatch.setImageResource(R.mipmap.txt_pdf);
                    break;
                case 2:
                    imgClearCatch.setImageResource(R.mipmap.docx);
                    break;
                case 3:
                    imgClearCatch.setImageResource(R.mipmap.xlxs);
                    break;
                case 4:
                    imgClearCatch.setImageResource(R.mipmap.ppt);
                    break;
                case 5:
                    imgClearCatch.setImageResource(R.mipmap.jpg_gif_png);
                    break;
                case 6:
                    imgClearCatch.setImageResource(R.mipmap.mp3);
                    break;
                case 7:
                    imgClearCatch.setImageResource(R.mipmap.mp3);
                    break;
                case 8:
                    imgClearCatch.setImageResource(R.mipmap.txt_pdf);
                    break;

            }

        }

        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        // Sends the entry id as a string plus the member id. The dialog stays open until onSuccess
        // or onError closes it.
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePresenter.deleteFlodersOrFiles(documentBean.getFiId() + "", MainActivity.memberId);
            }
        });

        window.setContentView(view);
        // Full width and content height; the window's gravity was set to centre above.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); //设置窗体宽度
        mShareDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.te_editname:
                // Type 1 and type 2 open different rename screens with the same extras. Any other
                // type opens nothing, but the sheet is still dismissed.
                if (documentBean.getFiType() == 1) {
                    Intent intent = new Intent(context, ReNameActivity.class);
                    intent.putExtra("FildId", documentBean.getFiId());
                    intent.putExtra("FildName", documentBean.getFiName());
                    context.startActivity(intent);
                } else if (documentBean.getFiType() == 2) {
                    Intent intent = new Intent(context, ReFiNameActivity.class);
                    intent.putExtra("FildId", documentBean.getFiId());
                    intent.putExtra("FildName", documentBean.getFiName());
                    context.startActivity(intent);
                }
                mDialog.dismiss();
                break;
            case R.id.te_editdel:
                // The confirmation dialog is built and shown before the sheet is dismissed, and
                // then stands alone.
                createClearCatchDialog(context);
                mDialog.dismiss();
                break;
            case R.id.te_editfile:
                // The move screen receives its extras under the keys "FileID"/"FileName", unlike
                // the rename screens' "FildId"/"FildName".
                Intent intent = new Intent(context, MoveFileActivity.class);
                intent.putExtra("FileID", documentBean.getFiId());
                intent.putExtra("FileName", documentBean.getFiName());
                context.startActivity(intent);
                mDialog.dismiss();
                break;
            case R.id.te_editcelcal:
                mDialog.dismiss();
                break;
            case R.id.te_share:
                new ShareUrlDialog(context, documentBean.getFiName(), documentBean.getCreatedName(), documentBean.getFiUrl(), documentBean.getFiId());
                break;
            case R.id.te_copy:
                // The link's download parameter joins entry id, company id and member id with
                // underscores, e.g. id 42, coid "7", member "9" gives 42_7_9.
                int i = documentBean.getFiId();
                String coid = ExamAdminApplication.sharedPreferences.readCoid();
                String memberId = ExamAdminApplication.sharedPreferences.readMemberId();
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText("https://mgr.docs.example/backstage/static/wap/DocumentDown.html?downLoad=" + i + "_" + coid + "_" + memberId);
                ToastCustom view = ToastCustom.makeText(context, "复制成功", Toast.LENGTH_SHORT);
                // 设置对齐方式，x y偏移量
                view.setGravity(Gravity.CENTER, 0, 0);
                view.show();
                break;
        }
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the device's default time zone. A new
     * formatter is made per call, so no formatter state is shared.
     */
    public String stampToDate(long lt) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    @Override
    public void onError(int code) {
        mDialog.dismiss();
        mShareDialog.dismiss();
        BaseDialog setdialog = new BaseDialog(context);
        if (code == 401) {
            setdialog.setTextTv("您不是超级管理员，无法删除");
        } else if (code == 402) {
            setdialog.setTextTv("此文件夹下有文件，无法删除");
        } else if (code == 403) {
            setdialog.setTextTv("前文件被任务占用无法删除");
        }


        // The single button only closes this message dialog.
        setdialog.setOneButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setdialog.dissmiss();
            }
        }, "好", "#5CC04F");
        setdialog.show();
    }

    @Override
    public void onSuccess(PVNumBean pvNumBean) {
        if (pvNumBean.isResult()) {
            mShareDialog.dismiss();
            Intent intent = new Intent("DELETEDIALOG");
            context.sendBroadcast(intent);
            ToastUtils.showToast(context, "删除成功");
        }
    }

}
