/*
 * Shows a pop-up image dialog described by a HomePopUpBean and opens its target when the image is
 * tapped. The constructor loads the bean's picture with Glide, rounds the corners with a 30 px
 * radius, and wires the image and close icon to onClick; show() must be called separately. A tap
 * on the image picks a destination from the bean's type and then cancels the dialog, while the
 * close icon only cancels.
 */
package com.altebex.main.activity.moduler.home.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.activity.HomePopUpWebActivity;
import com.altebex.main.activity.moduler.home.model.HomePopUpBean;

import me.jessyan.autosize.internal.CustomAdapt;

public class VIpCouponDialog implements View.OnClickListener, CustomAdapt {

    private final Dialog dialog;
    private final LinearLayout linear;
    private ImageView giftbag_img, giftbag_img_close;
    /**
     * Static, so each new dialog replaces the context earlier ones use for starting activities.
     */
    private static Context context;
    private String pic;
    private String url;

    private String livepage;
    private String celetitle;

    private HomePopUpBean homePopUpBean;
    private int productid;

    public VIpCouponDialog(Context mContext, HomePopUpBean homePopUpBean) {
        context = mContext;
        this.homePopUpBean = homePopUpBean;
        // getResult() must be non-null, since the picture address is read during construction.
        this.pic = homePopUpBean.getResult().getPicUrl();
        View viewLayout = LayoutInflater.from(this.context).inflate(R.layout.dialog_lviebag, null);
        giftbag_img = viewLayout.findViewById(R.id.giftbag_img);
        linear = viewLayout.findViewById(R.id.linear_img);
        RequestOptions mRequestOptions = new RequestOptions();
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(mContext).load(pic).apply(options).into(giftbag_img);
        giftbag_img_close = viewLayout.findViewById(R.id.giftbag_img_close);
        dialog = new Dialog(this.context, R.style.themeDialog);
        dialog.setContentView(viewLayout);
        giftbag_img.setOnClickListener(this);
        giftbag_img_close.setOnClickListener(this);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.giftbag_img:
                // getType() is compared without a null check, so the type must not be null; any
                // type other than "1" or "2" opens nothing and only cancels.
                if (homePopUpBean.getResult().getType().equals("1")) {
                    Intent intent = new Intent(context, HomePopUpWebActivity.class);
                    // Type "1" treats the bean's url as a web address, passed to
                    // HomePopUpWebActivity under the extra key URL.
                    intent.putExtra("URL", homePopUpBean.getResult().getUrl());
                    context.startActivity(intent);
                } else if (homePopUpBean.getResult().getType().equals("2")) {
                    Intent intent = new Intent();
                    // Type "2" appends url to the package name with no separator: package
                    // com.example.app plus .ui.DetailActivity gives
                    // com.example.app.ui.DetailActivity, so url must carry its own leading dot.
                    intent.setClassName(context, 
                            context.getPackageName() + homePopUpBean.getResult().getUrl());
                    context.startActivity(intent);
                }
                dialog.cancel();
                break;
            case R.id.giftbag_img_close:
                dialog.cancel();
                break;
        }
    }
}
