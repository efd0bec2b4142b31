/*
 * Drop-down filter panel for the document screen: tapping one of eight file-type rows records a
 * numeric type code, asks OrderTyprPresenter for the folder listing of that type and closes the
 * panel. The presenter answers through the IOrderFileView callbacks, and onSuccess broadcasts the
 * list together with the type code stored by the tap, so filetype is the state carried from
 * request to result. Showing and dismissing toggle the filter icon on the hosting
 * DocumentActivity.
 */
package com.altebex.main.activity.popu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.document.ui.IView.IOrderFileView;
import com.altebex.main.activity.moduler.document.ui.activity.DocumentActivity;
import com.altebex.main.activity.moduler.document.ui.model.FolderDocumentOneBean;
import com.altebex.main.activity.moduler.document.ui.persenter.OrderTyprPresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class FiltratePopup extends PartShadowPopupView  implements IOrderFileView, View.OnClickListener {
    Context context;
    /**
     * Folder id list supplied by the caller; each request uses only its last element, so it must
     * hold at least one id or get(size-1) throws.
     */
    List<Integer>listfiid;
    private  OrderTyprPresenter orderTyprPresenter;
    /**
     * Type code of the most recent tap, read later by onSuccess; it stays 0 until a row is tapped.
     */
    private int filetype = 0;
    public FiltratePopup( @NonNull Context context, List<Integer> listfiid) {
        super(context);
        this.context=context;
        this.listfiid=listfiid;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_filtrate;
    }
    @Override
    public void onClick(View view) {
        // Each row maps to a fixed code: pdf 1, word 2, excel 3, ppt 4, img 5, video 6, voice 7,
        // document 8. For example, tapping ll_excel sets 3 and requests MainActivity.coid with the
        // last folder id and type 3. Dismiss follows the request; onSuccess needs only the context
        // field and filetype, not the panel's views.
        switch (view.getId()){
            case R.id.ll_ppt:
                filetype=4;
                orderTyprPresenter.getFolderListtype(MainActivity.coid,listfiid.get(listfiid.size()-1),filetype);
                dismiss();
                break;
            case R.id.ll_excel:
                filetype=3;
                orderTyprPresenter.getFolderListtype(MainActivity.coid,listfiid.get(listfiid.size()-1),filetype);
                dismiss();
                break;
            case R.id.ll_word:
                filetype=2;
                orderTyprPresenter.getFolderListtype(MainActivity.coid,listfiid.get(listfiid.size()-1),filetype);
                dismiss();
                break;
            case R.id.ll_document:
                filetype=8;
                orderTyprPresenter.getFolderListtype(MainActivity.coid,listfiid.get(listfiid.size()-1),filetype);
                dismiss();
                break;
            case R.id.ll_img:
                filetype=5;
                orderTyprPresenter.getFolderListtype(MainActivity.coid,listfiid.get(listfiid.size()-1),filetype);
                dismiss();
                break;
            case R.id.ll_voice:
                filetype=7;
                orderTyprPresenter.getFolderListtype(MainActivity.coid,listfiid.get(listfiid.size()-1),filetype);
                dismiss();
                break;
            case R.id.ll_video:
                filetype=6;
                orderTyprPresenter.getFolderListtype(MainActivity.coid,listfiid.get(listfiid.size()-1),filetype);
                dismiss();
                break;
            case R.id.ll_pdf:
                filetype=1;
                orderTyprPresenter.getFolderListtype(MainActivity.coid,listfiid.get(listfiid.size()-1),filetype);
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Created before the row listeners are bound below, so no tap can reach onClick without a
        // presenter.
        orderTyprPresenter = new OrderTyprPresenter(this);
        LinearLayout ll_ppt = (LinearLayout) findViewById(R.id.ll_ppt);
        LinearLayout ll_pdf = (LinearLayout) findViewById(R.id.ll_pdf);
        LinearLayout ll_excel = (LinearLayout) findViewById(R.id.ll_excel);
        LinearLayout ll_word = (LinearLayout) findViewById(R.id.ll_word);
        LinearLayout ll_document = (LinearLayout) findViewById(R.id.ll_document);
        LinearLayout ll_img = (LinearLayout) findViewById(R.id.ll_img);
        LinearLayout ll_voice = (LinearLayout) findViewById(R.id.ll_voice);
        LinearLayout ll_video = (LinearLayout) findViewById(R.id.ll_video);
        ll_ppt.setOnClickListener(this);
        ll_excel.setOnClickListener(this);
        ll_word.setOnClickListener(this);
        ll_document.setOnClickListener(this);
        ll_img.setOnClickListener(this);
        ll_voice.setOnClickListener(this);
        ll_video.setOnClickListener(this);
        ll_pdf.setOnClickListener(this);
    }

    /**
     * The cast requires the popup's context to be a DocumentActivity; any other context throws
     * ClassCastException here on dismiss and in onShow on show.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        ((DocumentActivity)context).filtrateIconshrink();
    }

    @Override
    protected void onShow() {
        super.onShow();
        ((DocumentActivity)context).filtrateIconUnfold();
    }

    @Override
    public void onSuccess(FolderDocumentOneBean userInfoBean) {
        // A null result sends nothing. The file list is cast to ArrayList so it can go into the
        // Bundle as Serializable; receivers read the type under FILETYPE and the list under
        // ORDERFILETYPE, the same string as the action.
        if(userInfoBean!=null){
            // Hand the filtered file list to the document screen via broadcast
            Intent intent = new Intent("ORDERFILETYPE");
            Bundle src = new Bundle();
            src.putInt("FILETYPE",filetype);
            src.putSerializable("ORDERFILETYPE", (ArrayList) userInfoBean.getResult().getFileList());
            intent.putExtras(src);
            context.sendBroadcast(intent);
        }
    }
    @Override
    public void onError(int msg) {

    }
}
