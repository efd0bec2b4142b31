/*
 * Shows a full-width dialog at the top of the screen with one row per file type, and runs the
 * chosen type filter on the current folder. A row tap relabels the hosting activity's filter
 * button, asks OrderTyprPresenter for that folder's files with a numeric type code, and dismisses
 * the dialog. The presenter answers through onSuccess or onError, and onSuccess passes the file
 * list on as a package-local broadcast. The context must be a DocumentActivity, and listfiid must
 * be non-empty whenever a type row is tapped.
 */
package com.altebex.main.activity.moduler.document.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.document.ui.IView.IOrderFileView;
import com.altebex.main.activity.moduler.document.ui.activity.DocumentActivity;
import com.altebex.main.activity.moduler.document.ui.model.FolderDocumentOneBean;
import com.altebex.main.activity.moduler.document.ui.persenter.OrderTyprPresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class FiltrateDialog implements IOrderFileView, View.OnClickListener {
    Activity context;
    //声明自定义的dialog控件
    Dialog mDialog;
    /**
     * Created with this object as its view, so query results arrive in onSuccess and onError
     * below.
     */
    private final OrderTyprPresenter orderTyprPresenter;
    /**
     * Folder ids; only the last entry is used, as the folder whose files are filtered.
     */
    List<Integer> listfiid;

    /**
     * Builds and shows the dialog at once, so creating an instance is all a caller does to open
     * it.
     */
    public FiltrateDialog(Activity context, List<Integer> listfiid) {
        this.orderTyprPresenter = new OrderTyprPresenter(this);
        this.context = context;
        this.listfiid = listfiid;
        //获取自定义的dialog的view控件
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_filtrate, null);
        RelativeLayout relativePpt = (RelativeLayout) view.findViewById(R.id.relative_ppt);
        RelativeLayout relativePdf = (RelativeLayout) view.findViewById(R.id.relative_pdf);
        RelativeLayout relativeExcel = (RelativeLayout) view.findViewById(R.id.relative_excel);
        RelativeLayout relativeWord = (RelativeLayout) view.findViewById(R.id.relative_word);
        RelativeLayout relativeDocument = (RelativeLayout) view.findViewById(R.id.relative_document);
        RelativeLayout relativeImg = (RelativeLayout) view.findViewById(R.id.relative_img);
        RelativeLayout relativeVoice = (RelativeLayout) view.findViewById(R.id.relative_voice);
        RelativeLayout relativeVideo = (RelativeLayout) view.findViewById(R.id.relative_video);
        TextView te_editcelcal = (TextView) view.findViewById(R.id.te_editcelcal);
        te_editcelcal.setOnClickListener(this);
        relativePpt.setOnClickListener(this);
        relativeExcel.setOnClickListener(this);
        relativeWord.setOnClickListener(this);
        relativeDocument.setOnClickListener(this);
        relativeImg.setOnClickListener(this);
        relativeVoice.setOnClickListener(this);
        relativeVideo.setOnClickListener(this);
        relativePdf.setOnClickListener(this);
        mDialog = new Dialog(context, R.style.themeDialog);
        //设置dialog位居顶部
        mDialog.getWindow().setGravity(Gravity.TOP);
        //设置view
        mDialog.setContentView(view);
        //获取view的LayoutParams
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The layout params exist only after setContentView has added the view to the dialog
        // window; a view inflated without a parent returns null before that.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        //设置dialog的宽度为当前手机的屏幕宽度
        layoutParams.width = dm.widthPixels;
        //设置高度为自适应
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
        mDialog.show();
    }

    /**
     * Builds and shows a separate centred dialog from the dialog_del_file layout, full width and
     * wrapping its content. It closes on an outside touch, a back press, or the cancel area.
     */
    public void createClearCatchDialog(Context context) {
        final Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_del_file, null);
        TextView rigthButton = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView leftButton = (TextView) view.findViewById(R.id.tv_dialog_left);
        RelativeLayout cancelLayout = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout okLayout = (RelativeLayout) view.findViewById(R.id.rl_ok);
        // The button captions are set here in code and override whatever the layout defines.
        rigthButton.setText("取消");
        leftButton.setText("删除");

        okLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.dismiss();
            }
        });
        // Content and size are set on the window directly, and setLayout after setContentView
        // makes the window span the screen width.
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Every type row follows the same pattern and differs only in the type code passed last;
        // for example, relative_pdf sends 1 and relative_word sends 2. te_editcelcal only closes
        // the dialog, and other ids are ignored.
        switch (v.getId()) {
            case R.id.te_editcelcal:
                mDialog.dismiss();
                break;
            case R.id.relative_ppt:
                ((DocumentActivity) context).teFiltrate.setText("取消筛选");
                // The label changes before the request is sent, and onError does nothing, so the
                // label stays changed even when the query fails. The folder id is the last entry
                // of listfiid, for example 42 from [1, 7, 42].
                orderTyprPresenter.getFolderListtype(MainActivity.coid, listfiid.get(listfiid.size() - 1), 4);
                mDialog.dismiss();
                break;
            case R.id.relative_pdf:
                ((DocumentActivity) context).teFiltrate.setText("取消筛选");
                orderTyprPresenter.getFolderListtype(MainActivity.coid, listfiid.get(listfiid.size() - 1), 1);
                mDialog.dismiss();
                break;
            case R.id.relative_document:
                ((DocumentActivity) context).teFiltrate.setText("取消筛选");
                orderTyprPresenter.getFolderListtype(MainActivity.coid, listfiid.get(listfiid.size() - 1), 8);
                mDialog.dismiss();
                break;
            case R.id.relative_excel:
                ((DocumentActivity) context).teFiltrate.setText("取消筛选");
                orderTyprPresenter.getFolderListtype(MainActivity.coid, listfiid.get(listfiid.size() - 1), 3);
                mDialog.dismiss();
                break;
            case R.id.relative_img:
                ((DocumentActivity) context).teFiltrate.setText("取消筛选");
                orderTyprPresenter.getFolderListtype(MainActivity.coid, listfiid.get(listfiid.size() - 1), 5);
                mDialog.dismiss();
                break;
            case R.id.relative_voice:
                ((DocumentActivity) context).teFiltrate.setText("取消筛选");
                orderTyprPresenter.getFolderListtype(MainActivity.coid, listfiid.get(listfiid.size() - 1), 7);
                mDialog.dismiss();
                break;
            case R.id.relative_video:
                ((DocumentActivity) context).teFiltrate.setText("取消筛选");
                orderTyprPresenter.getFolderListtype(MainActivity.coid, listfiid.get(listfiid.size() - 1), 6);
                mDialog.dismiss();
                break;
            case R.id.relative_word:
                ((DocumentActivity) context).teFiltrate.setText("取消筛选");
                orderTyprPresenter.getFolderListtype(MainActivity.coid, listfiid.get(listfiid.size() - 1), 2);
                mDialog.dismiss();
                break;
        }
    }

    @Override
    public void onSuccess(FolderDocumentOneBean folderDocumentBeans) {
        // Sends the result only when the response is not null. The action string and the extra key
        // are the same value, so a receiver registered for that action reads the list under the
        // same key.
        String tokenForm = "ORDERFILETYPE";
        if (folderDocumentBeans != null) {
            Intent intent = new Intent(tokenForm);
            // Restricting the broadcast to this app's package keeps other apps from receiving the
            // file list.
            intent.setPackage(context.getPackageName());
            Bundle bundle = new Bundle();
            // putSerializable needs a Serializable, hence the cast; it throws ClassCastException
            // if getFileList returns a List that is not an ArrayList.
            bundle.putSerializable("ORDERFILETYPE", (ArrayList) folderDocumentBeans.getResult().getFileList());//Serializable序列化
            intent.putExtras(bundle);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Errors are ignored, which leaves the filter label changed and sends no broadcast.
     */
    @Override
    public void onError(int code) {

    }
}
