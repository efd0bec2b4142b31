/*
 * Wires the notice detail screen's views into a NotifiDetailsActivity's fields and clears them
 * again. Six required ids are looked up with ButterKnife's Utils, which throws if an id is missing
 * or its view is of another class. unbind may run only once, and afterwards the activity's view
 * fields are null.
 */
package com.altebex.main.activity.moduler.study.inform;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class NotifiDetailsActivity_ViewBinding implements Unbinder {
    private NotifiDetailsActivity target;

    @UiThread
    public NotifiDetailsActivity_ViewBinding(NotifiDetailsActivity target) {
        // Delegates with the window decor view, so the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotifiDetailsActivity_ViewBinding(NotifiDetailsActivity target, View source) {
        this.target = target;

        target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", LinearLayout.class);
        target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        target.tvNoticeName = Utils.findRequiredViewAsType(source, R.id.tv_notice_name, "field 'tvNoticeName'", TextView.class);
        target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifiDetailsActivity target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconFinish = null;
        target.toolbarTitleText = null;
        target.tvNoticeTitle = null;
        target.tvNoticeName = null;
        target.tvNoticeTime = null;
        target.webview = null;
    }
}
