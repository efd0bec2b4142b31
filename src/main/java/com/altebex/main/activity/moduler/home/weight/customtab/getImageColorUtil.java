/*
 * Loads an image URL as a bitmap through Glide, has Palette find its dominant colour
 * asynchronously, and passes a darkened, 80% opaque version of that colour to the listener. The
 * listener runs only when a dominant swatch exists. A null activity, a failed load or an exception
 * while starting palette generation produces no callback.
 */
package com.altebex.main.activity.moduler.home.weight.customtab;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.altebex.main.activity.R;

public class getImageColorUtil {
    public static void getColorFromUrl(String url, final OnGetColorListener listener, Activity activity) {
        if (activity == null) return;
        Glide.with(activity).asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            try {
                                Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                                    @Override
                                    public void onGenerated(Palette palette) {
                                        Palette.Swatch befoSwatch = palette.getDominantSwatch();
                                        colorBurn(R.color.f7);
                                        if (befoSwatch != null) {
                                            colorBurn(befoSwatch.getRgb());
                                        }

                                        if (listener != null && befoSwatch != null) {
                                            int stroke = colorBurn(befoSwatch.getRgb());
                                            listener.onGetColor(stroke);
                                        }
                                    }
                                });
                            } catch (Exception e) {

                            }
                        }
                    }
                });
    }


    /**
     * Each channel is scaled to 90% and floored, then alpha 0.8 is applied. For example 0xFF6432
     * gives red 229, green 90, blue 45 and alpha 204, which is 0xCCE55A2D.
     */
    public static int colorBurn(int RGBValues) {
        int red = RGBValues >> 16 & 0xFF;
        int green = RGBValues >> 8 & 0xFF;
        int blue = RGBValues & 0xFF;


        Math.floor(blue * 0.99);
        red = (int) Math.floor(red * 0.90);//红色
        green = (int) Math.floor(green * 0.90);//绿色
        blue = (int) Math.floor(blue * 0.90);//蓝色
        return getColorWithAlpha(0.8f, Color.rgb(red, green, blue));
    }


    public static int getColorWithAlpha(float alpha, int baseColor) {
        // Alpha is clamped to 0–255 before shifting. Because rgb keeps only the low 24 bits, the
        // addition acts like OR-ing in the alpha byte, which replaces the alpha Color.rgb set.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    public interface OnGetColorListener {
        void onGetColor(int color);
    }
}
