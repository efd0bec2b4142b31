/*
 * Registers an image loader in Phoenix's global config that loads each image path into the given
 * ImageView with Glide.
 */
package com.altebex.main.activity.tasks;

import android.content.Context;
import android.widget.ImageView;

import com.guoxiaoxing.phoenix.core.listener.ImageLoader;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.smartzheng.launcherstarter.task.Task;

public class InitPhoneixTask extends Task {
    @Override
    public void run() {
        Phoenix.config()
                .imageLoader(new ImageLoader() {
                    @Override
                    public void loadImage(Context context, ImageView imageView, String imagePath, int maxWidth) {
                        // Glide loads the path as given; the maxWidth argument is not passed on.
                        com.bumptech.glide.Glide.with(context).load(imagePath).into(imageView);
                    }
                });
    }
}
