/*
 * Shows a bottom sheet that shares one web link to WEIXIN or WEIXIN_CIRCLE, and holds the static
 * share helper behind it. The constructor inflates the sheet, wires both share rows and the cancel
 * button to this object's onClick, and shows the dialog at once. Each share click calls shareWeb
 * with a fixed title, description and logo address, then dismisses. Results come back through the
 * static shareListener, which toasts with the static context, so they appear on whichever activity
 * was passed to the most recent constructor call.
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

public class ShareDialog implements View.OnClickListener {
    /**
     * Static and overwritten by every constructor call; shareListener reads it when a share result
     * arrives.
     */
    public static Activity context;

    /**
     * One listener for all shares; each toast starts with the platform name, and failures also
     * append the exception text.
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
    Dialog mDialog;
    /**
     * Link shared by both share rows, set once in the constructor.
     */
    String url;

    public ShareDialog(Activity context, String url) {
        this.url = url;
        // Writes the static field through this, replacing any context an earlier dialog left.
        this.context = context;
        View contentview = LayoutInflater.from(context)
                .inflate(R.layout.dialog_share, null);
        // Bound to the weixin row, which onClick sends to SHARE_MEDIA.WEIXIN; qqzone below is the
        // WEIXIN_CIRCLE row.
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
        // Must follow setContentView: inflating with a null parent leaves the view without layout
        // params, and the window supplies them when the view is set.
        ViewGroup.LayoutParams layoutParams = contentview.getLayoutParams();
        // Stretches the sheet to the full screen width in pixels while its height fits the
        // content.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentview.setLayoutParams(layoutParams);
        mDialog.show();
    }

    /**
     * Builds a web-link share with title, description and thumbnail, then starts it on the given
     * platform.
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
        // A null or empty imagurl falls back to the drawable resource shareimg; otherwise the
        // remote image with the style query appended is used.
        if (TextUtils.isEmpty(imagurl)) {
            UMImage imag = new UMImage(context, shareimg);
            web.setThumb(imag);
        } else {
            web.setThumb(image);
        }

        // Results go to the static shareListener, so its toasts use ShareDialog.context, not the
        // context passed here.
        new ShareAction(context).setPlatform(shareMeida).withMedia(web)
                .setCallback(shareListener).share();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linelayout_pop_share_weixin:
                shareWeb(context, url, "全球社会企业家生态论坛",
                        "全球社会企业家生态论坛直播详情",
                        "https://cdn.app-host.example/images/luntanlogo.png",
                        R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                // Dismissed right after share() is called, without waiting for the result.
                mDialog.dismiss();
                break;
            case R.id.linelayout_pop_share_pengyouquan:
                shareWeb(context, url, "全球社会企业家生态论坛",
                        "全球社会企业家生态论坛直播详情",
                        "https://cdn.app-host.example/images/luntanlogo.png",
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
