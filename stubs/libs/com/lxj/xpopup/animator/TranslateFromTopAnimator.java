// Stand-in for XPopup (com.lxj.xpopup.animator): PopupAnimation.TranslateFromTop, sliding the view down into place.
package com.lxj.xpopup.animator;

public class TranslateFromTopAnimator extends PopupAnimator {
    private float startY;
    private float endY;

    @Override
    public void initAnimator() {
        endY = targetView.getTranslationY();
        startY = endY - Math.max(targetView.getMeasuredHeight(), targetView.getResources().getDisplayMetrics().heightPixels / 3);
        targetView.setTranslationY(startY);
    }

    @Override
    public void animateShow() {
        targetView.animate().translationY(endY).setDuration(getDuration()).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().translationY(startY).setDuration(getDuration()).start();
    }
}
