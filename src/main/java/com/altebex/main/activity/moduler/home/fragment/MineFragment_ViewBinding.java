/*
 * Connects MineFragment's view fields to the views of its inflated layout: the image views, the
 * text views and the LinearLayout rows the fragment declares. Construction fills every field from
 * the source view by id, and unbind clears them again. The two lists must stay in step, and unbind
 * works only once per instance.
 */
package com.altebex.main.activity.moduler.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altebex.main.activity.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * Must run on the UI thread with source as the fragment's inflated root; any listed id that is
     * missing from it stops binding with an exception naming the field.
     */
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // Each lookup also casts the view to the field's type, so a layout that swaps one of these
        // views for another class fails here, at bind time.
        target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.imag_pic, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
        target.imag_more = Utils.findRequiredViewAsType(source, R.id.imag_more, "field 'imag_more'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
        target.linear_mine = Utils.findRequiredViewAsType(source, R.id.linear_mine, "field 'linear_mine'", LinearLayout.class);
        target.linear_qiyeguanli = Utils.findRequiredViewAsType(source, R.id.linear_qiyeguanli, "field 'linear_qiyeguanli'", LinearLayout.class);
        target.me_share = Utils.findRequiredViewAsType(source, R.id.me_share, "field 'me_share'", ImageView.class);
        target.linear_huizhang = Utils.findRequiredViewAsType(source, R.id.linear_huizhang, "field 'linear_huizhang'", LinearLayout.class);
        target.linear_zhengshu = Utils.findRequiredViewAsType(source, R.id.linear_zhengshu, "field 'linear_zhengshu'", LinearLayout.class);
        target.Linear_huancun = Utils.findRequiredViewAsType(source, R.id.Linear_huancun, "field 'Linear_huancun'", LinearLayout.class);
        target.linear_lishi = Utils.findRequiredViewAsType(source, R.id.linear_lishi, "field 'linear_lishi'", LinearLayout.class);
        target.linear_fankui = Utils.findRequiredViewAsType(source, R.id.linear_fankui, "field 'linear_fankui'", LinearLayout.class);
        target.linear_guanli = Utils.findRequiredViewAsType(source, R.id.linear_guanli, "field 'linear_guanli'", LinearLayout.class);
        target.linear_help = Utils.findRequiredViewAsType(source, R.id.linear_help, "field 'linear_help'", LinearLayout.class);
        target.linear_set = Utils.findRequiredViewAsType(source, R.id.linear_set, "field 'linear_set'", LinearLayout.class);
        // line_view is looked up with findRequiredView and no cast, so it is bound as a plain
        // View.
        target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
        target.linearCredit = Utils.findRequiredViewAsType(source, R.id.linear_credit, "field 'linearCredit'", LinearLayout.class);
        target.linearProblem = Utils.findRequiredViewAsType(source, R.id.linear_problem, "field 'linearProblem'", LinearLayout.class);
        target.linearMineProblem = Utils.findRequiredViewAsType(source, R.id.linear_mine_problem, "field 'linearMineProblem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second call finds target already null and throws, which exposes double unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here. A field added there must also be
        // cleared here, or the fragment keeps that view after unbinding.
        target.mSimpleDraweeView = null;
        target.imag_more = null;
        target.tv_name = null;
        target.tv_introduce = null;
        target.tv_company = null;
        target.tv_position = null;
        target.linear_mine = null;
        target.linear_qiyeguanli = null;
        target.me_share = null;
        target.linear_huizhang = null;
        target.linear_zhengshu = null;
        target.Linear_huancun = null;
        target.linear_lishi = null;
        target.linear_fankui = null;
        target.linear_guanli = null;
        target.linear_help = null;
        target.linear_set = null;
        target.line_view = null;
        target.linearCredit = null;
        target.linearProblem = null;
        target.linearMineProblem = null;
    }
}
