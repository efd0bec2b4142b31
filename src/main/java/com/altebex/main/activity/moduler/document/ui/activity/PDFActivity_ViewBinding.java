/*
 * Connects PDFActivity's view fields to the views in its layout and later disconnects them. The
 * two-argument constructor looks up each id under a root view with findRequiredViewAsType, which
 * throws if a view is missing or has another type, and the one-argument constructor uses the
 * activity window as that root. unbind sets the same twelve fields back to null.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.altebex.main.activity.R;
import com.altebex.main.activity.customview.CircularProgressView;

public class PDFActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null here means the bindings have already been cleared.
     */
    private PDFActivity target;

    @UiThread
    public PDFActivity_ViewBinding(PDFActivity target) {
        // The decor view is the window's top view, so ids anywhere in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PDFActivity_ViewBinding(PDFActivity target, View source) {
        this.target = target;


        // The quoted field description appears only in the exception message when the lookup
        // fails.
        target.circularPv = Utils.findRequiredViewAsType(source, R.id.circular_pv, "field 'circularPv'", CircularProgressView.class);
        target.tvFilename = Utils.findRequiredViewAsType(source, R.id.tv_filename, "field 'tvFilename'", TextView.class);
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_fileSize, "field 'tvFileSize'", TextView.class);
        target.imgFiletype = Utils.findRequiredViewAsType(source, R.id.img_filetype, "field 'imgFiletype'", ImageView.class);
        target.rlDown = Utils.findRequiredViewAsType(source, R.id.rl_down, "field 'rlDown'", RelativeLayout.class);
        target.remotePdfRoot = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remotePdfRoot'", RelativeLayout.class);
        target.pdfviews = Utils.findRequiredViewAsType(source, R.id.pdfviews, "field 'pdfviews'", PDFView.class);
        target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", TextView.class);
        target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
        target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
        target.pageTv1 = Utils.findRequiredViewAsType(source, R.id.pageTv1, "field 'pageTv1'", TextView.class);
        target.pageTv = Utils.findRequiredViewAsType(source, R.id.pageTv, "field 'pageTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PDFActivity target = this.target;
        // A second unbind call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are set to null, so a nested or repeated call hits
        // the check above.
        this.target = null;

        target.circularPv = null;
        target.tvFilename = null;
        target.tvFileSize = null;
        target.imgFiletype = null;
        target.rlDown = null;
        target.remotePdfRoot = null;
        target.pdfviews = null;
        target.iconFinish = null;
        target.teTitle = null;
        target.toolbarTitleText = null;
        target.pageTv1 = null;
        target.pageTv = null;
    }
}
