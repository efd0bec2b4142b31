package com.altebex.main.activity.tasks;

import android.content.Context;
import android.widget.ImageView;

import com.guoxiaoxing.phoenix.core.d.a_2;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.smartzheng.launcherstarter.f.d_2;

public class InitPhoneixTask extends d_2 {
    @Override
    public void run() {
        // Registers the loader the picker calls for each image. Every call loads imagePath into
        // the given ImageView.
        Phoenix.config()
                .a(new a_2() {
                    @Override
                    public void loadImage(Context context, ImageView imageView, String imagePath, int maxWidth) {
                        com.bumptech.glide.d_2.f(context).a(imagePath).a(imageView);
                    }
                });
    }
}
