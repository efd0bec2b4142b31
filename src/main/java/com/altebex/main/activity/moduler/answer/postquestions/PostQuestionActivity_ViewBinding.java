/*
 * Binds the views that PostQuestionActivity declares with @BindView. The constructor finds each
 * view by id inside the source view and assigns it to the matching activity field. unbind clears
 * the fields and the stored target, and throws if it has already been called.
 */
package com.altebex.main.activity.moduler.answer.postquestions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class PostQuestionActivity_ViewBinding implements Unbinder {
    private PostQuestionActivity target;

    @UiThread
    public PostQuestionActivity_ViewBinding(PostQuestionActivity target) {
        // With no source given, views are looked up in the activity window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostQuestionActivity_ViewBinding(PostQuestionActivity target, View source) {
        this.target = target;

        // Throws if an id is missing or the view has another type; the string names the field in
        // that error.
        target.imgRule = Utils.findRequiredViewAsType(source, R.id.img_rule, "field 'imgRule'", ImageView.class);
        target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
        target.editDetails = Utils.findRequiredViewAsType(source, R.id.edit_details, "field 'editDetails'", EditText.class);
        target.xrecyclerPic = Utils.findRequiredViewAsType(source, R.id.xrecyclerPic, "field 'xrecyclerPic'", RecyclerView.class);
        target.tvCurrentimg = Utils.findRequiredViewAsType(source, R.id.tv_currentimg, "field 'tvCurrentimg'", TextView.class);
        target.teQuestion = Utils.findRequiredViewAsType(source, R.id.te_question, "field 'teQuestion'", TextView.class);
        target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", TextView.class);
        target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostQuestionActivity target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgRule = null;
        target.editTitle = null;
        target.editDetails = null;
        target.xrecyclerPic = null;
        target.tvCurrentimg = null;
        target.teQuestion = null;
        target.iconFinish = null;
        target.teTitle = null;
    }
}
