/*
 * Shows the same bottom share sheet as ShareDialog, but the shared link is a download page for one
 * file, built from a file id and title, and the caller supplies the share title and description.
 * The constructor stores title and des, builds the sheet, computes url, then shows the dialog. A
 * share row click passes all three to shareWeb with an empty image address and dismisses. Share
 * results toast through the static shareListener using the static context, which the most recent
 * constructor call set.
 */
package com.altebex.main.activity.moduler.home.weight;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUrlDialog implements View.OnClickListener {
    /**
     * Static, so every new ShareUrlDialog replaces it; shareListener reads it when a result
     * arrives.
     */
    public static Activity context;
    Dialog mDialog;
    String title;
    String des;
    String url;
    /**
     * Separate from ShareDialog's listener, so its toasts use this class's context field.
     */
    public static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast(context, platform + "分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast(context, platform + "分享失败了" + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast(context, platform + "分享取消了");
        }
    };

    public ShareUrlDialog(Activity context,String title,String des,String url,int FileId) {
        this.title = title;
        this.des = des;
        this.context = context;
        View contentview = LayoutInflater.from(context)
                .inflate(R.layout.dialog_share, null);
        LinearLayout xinlang = contentview
                .findViewById(R.id.linelayout_pop_share_weixin);
        LinearLayout qqzone = contentview
                .findViewById(R.id.linelayout_pop_share_pengyouquan);
        RelativeLayout btn_cancel = contentview
                .findViewById(R.id.btn_cancel);
        xinlang.setOnClickListener(this);
        qqzone.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        mDialog = new Dialog(context, R.style.themeDialog);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.setContentView(contentview);
        // Read after setContentView, which supplies the layout params that the null-parent inflate
        // left out.
        ViewGroup.LayoutParams layoutParams = contentview.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentview.setLayoutParams(layoutParams);
        // FileId and title go straight into the query string: FileId 42 and title Report give a
        // url ending in ?fileId=42&fileName=Report. It is set before show(), so it is ready before
        // any row can be clicked.
        this.url="https://mgr.app-host.example/backstage/static/wap/Download.html?fileId="+FileId+"&fileName="+title;
        mDialog.show();
    }

    /**
     * Same share builder as ShareDialog.shareWeb: a remote thumbnail from imagurl with a style
     * query appended, or the drawable shareimg when imagurl is null or empty, then a share on the
     * chosen platform that reports to this class's shareListener.
     */
    public static void shareWeb(Activity context, String url, String title,
                                String content, String imagurl, int shareimg,
                                SHARE_MEDIA shareMeida) {

        UMImage image = new UMImage(context,
                imagurl + "?x-oss-process=style/300X300");
        image.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        if (TextUtils.isEmpty(imagurl)) {
            UMImage imag = new UMImage(context, shareimg);
            web.setThumb(imag);
        } else {
            web.setThumb(image);
        }

        new ShareAction(context).setPlatform(shareMeida).withMedia(web)
                .setCallback(shareListener).share();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linelayout_pop_share_weixin:
                // The empty image address makes shareWeb fall back to the ic_launcher mipmap, so
                // these shares always carry that thumbnail.
                shareWeb(context, url, title,
                        des,
                        "",
                        R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                // Dismissed straight after the share starts; the result toast arrives later
                // through shareListener.
                mDialog.dismiss();
                break;
            case R.id.linelayout_pop_share_pengyouquan:
                shareWeb(context, url, title,
                        des,
                        "",
                        R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                mDialog.dismiss();
                break;
            case R.id.btn_cancel:
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
