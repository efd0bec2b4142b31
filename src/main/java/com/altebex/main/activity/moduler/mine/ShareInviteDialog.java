/*
 * Builds and shows a bottom-anchored share sheet as soon as it is constructed. Two options send a
 * web link with the given title and description to the WEIXIN or WEIXIN_CIRCLE target through
 * UMeng's ShareAction. The cancel option only dismisses the sheet. Every constructor call
 * overwrites the static context field, and the static shareListener uses that field for its result
 * toasts. Toasts therefore appear on whichever activity built a dialog most recently.
 */
package com.altebex.main.activity.moduler.mine;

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

public class ShareInviteDialog implements View.OnClickListener {
    Dialog mDialog;
    /**
     * Static so the static shareListener can reach it; it holds the activity from the latest
     * constructor call.
     */
    public static Activity context;

    /**
     * Captured at construction and reused by onClick for both share targets; headurl is stored but
     * never read here.
     */
    String  title,des,url,headurl;
    public ShareInviteDialog(Activity context,String title,String des,String url,String headurl) {
        this.title=title;
        this.des=des;
        this.url=url;
        this.headurl=headurl;
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        LinearLayout linelayout_pop_share_weixin = contentView.findViewById(R.id.linelayout_pop_share_weixin);
        LinearLayout linelayout_pop_share_pengyouquan = contentView.findViewById(R.id.linelayout_pop_share_pengyouquan);
        RelativeLayout btn_cancel = contentView.findViewById(R.id.btn_cancel);
        linelayout_pop_share_weixin.setOnClickListener(this);
        linelayout_pop_share_pengyouquan.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        // themeDialog styling is applied, then the window is pinned to the bottom edge before the
        // content is attached.
        mDialog = new Dialog(context, R.style.themeDialog);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.setContentView(contentView);
        // Layout params are read only after setContentView, because a view inflated with a null
        // root has none until it is attached.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the sheet to the full screen width in pixels, for example 1080 on a
        // 1080-pixel-wide display, with height wrapping the content.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(layoutParams);
        // Showing from the constructor means creating an instance is enough to display the sheet.
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Both share branches dismiss the sheet right after handing off to shareWeb. The share
        // result arrives later through shareListener.
        switch (v.getId()) {
            case R.id.linelayout_pop_share_weixin:
                // An empty imgUrl is passed, so shareWeb always takes its local-resource thumbnail
                // branch, using the app logo.
                shareWeb(context, url, title, des, "", R.mipmap.logo, SHARE_MEDIA.WEIXIN);
                mDialog.dismiss();
                break;
            case R.id.linelayout_pop_share_pengyouquan:
                shareWeb(context,  url, title, des, "", R.mipmap.logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                mDialog.dismiss();
                break;
            case R.id.btn_cancel:
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }
    /**
     * onStart does nothing; the other three callbacks toast the platform name with a success,
     * failure or cancel message. The failure toast also includes the throwable's text.
     */
    public static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast(ShareInviteDialog.context, platform + "分享成功了");
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast(ShareInviteDialog.context, platform + "分享失败了" + t.toString());
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast(ShareInviteDialog.context, platform + "分享取消了");
        }
    };
    /**
     * Builds a UMWeb from the link, title and description, picks a thumbnail, and starts the share
     * with shareListener as the callback.
     */
    public static void shareWeb(Activity context, String shareUrl, String title, String des, String imgUrl, int localImg, SHARE_MEDIA platform) {
        UMImage image ;
        // This remote image has a style query appended to imgUrl and SCALE compression, but it
        // becomes the thumbnail only when imgUrl is non-empty.
        image = new UMImage(context, imgUrl+"?x-oss-process=style/300X300");
        image.compressStyle = UMImage.CompressStyle.SCALE;

        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);
        web.setDescription(des);
        // Example: when imgUrl is "", TextUtils.isEmpty is true and the thumbnail comes from the
        // localImg drawable resource id.
        if (TextUtils.isEmpty(imgUrl)){
            web.setThumb(new UMImage(context, localImg));
        }else {
            web.setThumb(image);
        }
        new ShareAction(context).setPlatform(platform).withMedia(web).setCallback(shareListener).share();

    }

}
