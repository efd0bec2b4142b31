// Stand-in for LoadSir (com.kingja.loadsir.core.LoadService): puts a frame in the target view's place and
// shows either the target (success) or one registered state view in it.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadService {
    private final FrameLayout frame;
    private final View target;
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final Callback.OnReloadListener listener;

    LoadService(View target, Map<Class<? extends Callback>, Callback> callbacks, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener listener) {
        this.target = target;
        this.callbacks.putAll(callbacks);
        this.listener = listener;
        frame = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(frame, index, params);
        } else if (params != null) {
            frame.setLayoutParams(params);
        }
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) showCallback(defaultCallback);
    }

    public FrameLayout getLoadLayout() {
        return frame;
    }

    /**
     * Both this and showSuccess change the views on the calling thread; LoadSir posts the change
     * to the main thread when it is called from another thread.
     */
    public void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) throw new IllegalArgumentException(callbackClass.getSimpleName() + " is not registered");
        View view = callback.getRootView(frame.getContext(), frame, listener);
        for (int i = frame.getChildCount() - 1; i >= 0; i--) {
            View child = frame.getChildAt(i);
            if (child != target && child != view) frame.removeViewAt(i);
        }
        if (view.getParent() == null) frame.addView(view);
        view.setVisibility(View.VISIBLE);
        target.setVisibility(View.INVISIBLE);
    }

    public void showSuccess() {
        for (int i = frame.getChildCount() - 1; i >= 0; i--) {
            if (frame.getChildAt(i) != target) frame.removeViewAt(i);
        }
        target.setVisibility(View.VISIBLE);
    }
}
