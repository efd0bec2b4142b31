/*
 * Builds a bottom-anchored action sheet for one document-list entry, with copy-link, share, move,
 * rename and delete actions. Clicks route through onClick: copy and share act in place, while move
 * and rename open activities. Delete opens a second, centred confirmation dialog whose confirm
 * area calls DeletePresenter. The presenter reports back through onSuccess or onError, which
 * dismiss both dialogs, so those callbacks rely on the confirmation dialog having been created
 * first.
 */
package com.altebex.main.activity.moduler.document.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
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

/**
 * 文档管理-单文件操作弹框
 */
public class SinglefunctionDialog implements IDeleteFileView, View.OnClickListener {
    private String foottxt;
    private String headtxt;
    private boolean isstate = true;
    private boolean isstatede = true;
    /**
     * The presenter gets this instance as its IDeleteFileView, so delete results come back to
     * onError and onSuccess here.
     */
    private final DeletePresenter deletePresenter = new DeletePresenter(this);
    Activity context;
    Dialog mDialog;
    /**
     * The entry the sheet acts on. Its fiId, fiName, fiType and createdName feed every action, so
     * every click path reads it without a null check.
     */
    FolderDocumentOneBean.ResultBean.FileListBean documentBean;

    public SinglefunctionDialog(Activity context, FolderDocumentOneBean.ResultBean.FileListBean documentBean) {
        this.context = context;
        this.documentBean = documentBean;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_file_select_edit, null);
        LinearLayout ll_copy  = view.findViewById(R.id.ll_copy);
        LinearLayout  ll_share = view.findViewById(R.id.ll_share);
        LinearLayout ll_move_file = view.findViewById(R.id.ll_move_file);
        LinearLayout ll_delete = view.findViewById(R.id.ll_delete);
        LinearLayout ll_editname = view.findViewById(R.id.ll_editname);
        ll_editname.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        ll_move_file.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        ll_copy.setOnClickListener(this);
        // Created before the null check, so a null bean still inflates and builds a dialog, which
        // is then dropped.
        mDialog = new Dialog(context, R.style.themeDialog);
        Window win = mDialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        mDialog.setContentView(view);
        // A null bean shows a toast and the dialog is not kept, so show() does nothing.
        if( documentBean ==null){
            ToastUtils.showToast(context, "为null");
            mDialog = null;
        }
        //判断是否是文件夹 文件夹 隐藏复制 分享
        else if (documentBean.getFiType() ==1){
            ll_copy.setVisibility(View.GONE);
            ll_share.setVisibility(View.GONE);
        }else {
            ll_copy.setVisibility(View.VISIBLE);
            ll_share.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Stretches the sheet to the full screen width in pixels, while the height wraps the
        // action rows.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(lp);
    }

    /**
     * Holds the delete confirmation; it stays null until createClearCatchDialog runs, and the
     * delete callbacks dereference it.
     */
    private Dialog mShareDialog;

    /**
     * Shows the delete confirmation with the entry creator's name. The right label reads cancel
     * and the left reads delete; they match the click handlers below, where rl_cancel runs the
     * delete and rl_ok only closes.
     */
    public void createClearCatchDialog(Context context) {
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_del_file, null); //显示弹框的部分
        TextView te_person = view.findViewById(R.id.te_person);
        TextView tv_dialog_rigth = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = (TextView) view.findViewById(R.id.tv_dialog_left);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) view.findViewById(R.id.rl_ok);

        tv_dialog_rigth.setText("取消");
        tv_dialog_left.setText("删除");
        te_person.setText(documentBean.getCreatedName());

        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });

        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a string by concatenation, so an fiId of 57 is sent as
                // "57" together with the static member id.
                deletePresenter.deleteFlodersOrFiles("" + documentBean.getFiId(), MainActivity.memberId);
            }
        });

        window.setContentView(view); //添加自定义view到dialog
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Copy and share leave the sheet open; move, delete and rename dismiss it after starting
        // their action.
        switch (v.getId()) {
            case R.id.ll_copy:
                int fileID = documentBean.getFiId();
                String coId = ExamAdminApplication.sharedPreferences.readCoid();
                String readMemberId = ExamAdminApplication.sharedPreferences.readMemberId();
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The download key joins file id, company id and member id with underscores, so
                // ids 12, "7" and "33" give "12_7_33".
                cm.setText("https://files.example/app_backstage/static/wap/DocumentDown.html?downLoad=" + fileID + "_" + coId + "_" + readMemberId);
                ToastCustom toastCustom = ToastCustom.makeText(context, "复制成功", Toast.LENGTH_SHORT);
                toastCustom.setGravity(Gravity.CENTER, 0, 0);
                toastCustom.show();

                break;
            case R.id.ll_share:
                // Opens the share dialog directly from its constructor; no reference is kept here.
                new ShareUrlDialog(context, documentBean.getFiName(),documentBean.getCreatedName(),documentBean.getFiUrl(), documentBean.getFiId());
                break;
            case R.id.ll_move_file: //移动
                Intent intent1 = new Intent(context, MoveFileActivity.class);
                intent1.putExtra("FileID", documentBean.getFiId());
                intent1.putExtra("FileName", documentBean.getFiName());
                context.startActivity(intent1);
                mDialog.dismiss();
                break;
            case R.id.ll_delete://删除
                // The confirmation is built before the sheet is dismissed, so mShareDialog exists
                // by the time the presenter can call back.
                this.createClearCatchDialog(context);
                mDialog.dismiss();
                break;
            case R.id.ll_editname://重命名
                // A type of 1 goes to folder rename and 2 goes to file rename; any other type
                // starts nothing but still closes the sheet.
                if (documentBean.getFiType() ==1) {
                    //文件夹重命名
                    Intent intent = new Intent(context, ReNameActivity.class);
                    intent.putExtra("FildId", documentBean.getFiId());
                    intent.putExtra("FildName", documentBean.getFiName());
                    context.startActivity(intent);
                }else if (documentBean.getFiType() ==2){
                    //文件命名
                    Intent intent = new Intent(context, ReFiNameActivity.class);
                    intent.putExtra("FildId", documentBean.getFiId());
                    intent.putExtra("FildName", documentBean.getFiName());
                    context.startActivity(intent);
                }
                mDialog.dismiss();
                break;
        }
    }

    @Override
    public void onError(int nocontent) {
        mDialog.dismiss();
        mShareDialog.dismiss();
        final BaseDialog setdialog = new BaseDialog(context);
        if (nocontent == 401) {
            setdialog.setTextTv("您不是超级管理员，无法删除");

        } else if (nocontent == 402) {
            setdialog.setTextTv("此文件夹下有文件，无法删除");
        } else if (nocontent == 403) {
            setdialog.setTextTv("前文件被任务占用无法删除");
        }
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
        // Only a true result closes the confirmation, broadcasts the "DELETEDIALOG" action so
        // listeners can refresh, and toasts. A false result leaves the confirmation open with no
        // message.
        if (pvNumBean.isResult()) {
            mShareDialog.dismiss();
            Intent intent = new Intent("DELETEDIALOG");
            context.sendBroadcast(intent);
            ToastUtils.showToast(context, "删除成功");

        }
    }

    /**
     * Does nothing when the constructor dropped the dialog because of a null bean.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    /*时间戳转换成字符窜*/
    public String stampToDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }
}
