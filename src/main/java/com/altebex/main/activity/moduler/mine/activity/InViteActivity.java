/*
 * Builds an invite link from the stored member name, company name, ids and head image, then draws
 * it as a QR code once the image view has been laid out, and shows the company name. Taps on the
 * bound views go through widgetClick, which opens a share dialog with that link, copies it to the
 * clipboard with a brief on-screen marker, saves a snapshot of part of the layout as a JPEG in
 * external storage, or closes the screen. The url field is set in initView and read by every
 * action, so initView must run before any click is handled. Screen sizing follows a 375 dp design
 * width.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.BitmapUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.mine.ShareInviteDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;

import me.jessyan.autosize.internal.CustomAdapt;

public class InViteActivity extends BaseActivity implements CustomAdapt {
    @BindView(R.id.img_QRcode)
    ImageView imgQRcode;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.rl_copy)
    RelativeLayout rlCopy;
    private Bitmap mBitmap;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_save_left)
    RelativeLayout rlSaveleft;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    private Bitmap logoBitmap;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    /**
     * Invite link assigned in initView; it is encoded into the QR code, shared and copied, and
     * stays null until initView runs.
     */
    private String url;

    @Override
    public int bindLayout() {
        return R.layout.activity_in_vite;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(InViteActivity.this).statusBarDarkFont(true).statusBarColor(R.color.lvv).init();
        // Values are read once here, so later changes to the stored profile or to the MainActivity
        // ids show up only when the screen is set up again.
        url = "https://mgr.company.example/backstage/static/wap/QrCode.html?merName=" + ExamAdminApplication.sharedPreferences.readMEMBERNAME() + "&coName=" + ExamAdminApplication.sharedPreferences.readCOALLNAME() + "&memberId=" + MainActivity.memberId + "&coId=" + MainActivity.coid + "&userId=" + MainActivity.userId + "&userImg=" + ExamAdminApplication.sharedPreferences.readHEADIMG() + "";
        logoBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo);
        imgQRcode.post(new Runnable() { // 这里UI已经绘制完，可以获得正确的宽和高，然后通过post回到主线程去生成二维码
            @Override
            public void run() {
                // Width is passed for both sides, giving a square code as wide as the view; the
                // last argument is null, so no logo is placed in the code.
                mBitmap = CodeUtils.createImage(url, imgQRcode.getWidth(), imgQRcode.getWidth(), null);
                imgQRcode.setImageBitmap(mBitmap);
            }
        });
        tvCompanyName.setText(ExamAdminApplication.sharedPreferences.readCOALLNAME());
    }

    /**
     * 复制内容到剪切板
     *
     * @param copyContent
     * @param context
     */
    public void copyContentToClipboard(String copyContent, Context context) {
        // Puts the text on the primary clip under a fixed label, then shows imageView as a
        // confirmation and hides it 2000 ms later through a Handler on the calling thread's
        // looper.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", copyContent);
        clipboard.setPrimaryClip(clipData);
        imageView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {

    }

    @Override
    @OnClick({R.id.rl_save, R.id.rl_copy, R.id.rl_share, R.id.img_finish})
    public void widgetClick(View v) {
        // Each case matches one id in the OnClick list above; any other id falls through with no
        // effect.
        switch (v.getId()) {
            case R.id.rl_share:
                // Title and content are built from the stored member and company names, and the
                // same link used for the QR code is passed with the stored company logo.
                String title = ExamAdminApplication.sharedPreferences.readMEMBERNAME() + "邀请你加入" + ExamAdminApplication.sharedPreferences.readCOALLNAME();
                String content = ExamAdminApplication.sharedPreferences.readCOALLNAME() + " 正在使用企胜力学习，点击立即申请加入";
                new ShareInviteDialog(this, title, content, url, ExamAdminApplication.sharedPreferences.readCOLOGO());
                break;
            case R.id.rl_copy:
                copyContentToClipboard(url, this);
                break;
            case R.id.rl_save:
                // The folder sits directly under the external storage root, and mkdir creates only
                // this one level.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/qishengli"); // 保存路径
                if (!file.exists()) {
                    file.mkdir();
                }
                String fileName = System.currentTimeMillis() + ".jpg"; // 保存图片名，用当前时间设置不会重复
                File ImagePath = new File(file, fileName);
                // Only the rlSaveleft layout is captured, not the whole screen, and BitmapUtil
                // writes that bitmap to the timestamped file.
                BitmapUtil.bitmapToFile(this, BitmapUtil.view2Bitmap(rlSaveleft), ImagePath);
                break;
            case R.id.img_finish:
                finish();
                break;
        }
    }

    /**
     * No presenter is created; this screen does its work inside the activity.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Together with getSizeInDp, this tells the screen-adaptation library to scale by width
     * against a 375 dp design, so 375 dp in a layout spans the full screen width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}
