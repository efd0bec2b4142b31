/*
 * Slide-in animator for a popup: initAnimator records the view's resting translation, then makes
 * it transparent and sets its translationY to minus its measured height. animateShow slides and
 * fades it to the resting values, and animateDismiss slides it back to the start values.
 */
package com.altebex.main.activity.popu;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class FromTopAnimator extends PopupAnimator {
    private float startTranslationX;
    private float startTranslationY;
    private float defTranslationX;
    private float defTranslationY;

    @Override
    public void animateShow() {
        targetView.animate()
                .translationX(defTranslationX)
                .translationY(defTranslationY)
                .alpha(1)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(1000)
                .withLayer()
                .start();
    }

    @Override
    public void animateDismiss() {
        // Returns to the saved start offset over 1000 ms; alpha stays 1, so the view remains
        // opaque while it slides away.
        targetView.animate()
                .translationX(startTranslationX)
                .translationY(startTranslationY)
                .alpha(1)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(1000)
                .withLayer()
                .start();
    }

    @Override
    public void initAnimator() {
        defTranslationX = targetView.getTranslationX();
        defTranslationY = targetView.getTranslationY();

        targetView.setAlpha(0f);
        // Uses the measured height, so initAnimator must run after measurement; a view 300 px tall
        // starts at translationY -300 and animateShow moves it to the saved rest value.
        targetView.setTranslationY(-targetView.getMeasuredHeight());
        startTranslationX = targetView.getTranslationX();
        startTranslationY = targetView.getTranslationY();
    }
}
