// Stand-in for LoadSir (com.kingja.loadsir.callback.Callback): one page state (loading, empty, error...)
// drawn from the layout onCreateView names.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;

    protected abstract int onCreateView();

    /** Return true when the state handles the tap itself; otherwise the service's reload listener runs. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public View getRootView(Context context, ViewGroup parent, final OnReloadListener listener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            final Context ctx = context;
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadEvent(ctx, rootView)) return;
                    if (listener != null) listener.onReload(v);
                }
            });
        }
        return rootView;
    }
}
