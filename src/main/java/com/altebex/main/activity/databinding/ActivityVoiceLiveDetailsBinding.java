/*
 * Exposes the views of activity_voice_live_details as final fields of a binding object, so
 * activity code uses typed references instead of looking each view up. It matches the video
 * details binding but adds the iconKejian and linearKejian views. Callers obtain an instance
 * through the static bind or inflate methods, which give ViewDataBinding the layout id and get
 * back the concrete binding. Forms without a component argument take
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking forms. The protected
 * constructor receives every view already resolved by a subclass.
 */
package com.altebex.main.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.altebex.main.activity.R;

public abstract class ActivityVoiceLiveDetailsBinding extends ViewDataBinding {
  /**
   * The fields are final and set only in the constructor, so each instance is tied for life to the
   * views of the one tree it was created from.
   */
  @NonNull
  public final RelativeLayout courseListInclude;

  @NonNull
  public final ImageView iamgLogo;

  @NonNull
  public final LinearLayout iamgState;

  @NonNull
  public final ImageView iconKejian;

  @NonNull
  public final ImageView iconPinglun;

  @NonNull
  public final ImageView imagJinpin;

  @NonNull
  public final ImageView imagPic;

  @NonNull
  public final LinearLayout imageviewFinishList;

  @NonNull
  public final ImageView imgFenlei;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RelativeLayout linearJoin;

  @NonNull
  public final RelativeLayout linearKejian;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView teTitle;

  @NonNull
  public final TextView tv1111;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDaojishi;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvZhiwei;

  @NonNull
  public final ViewPager viewpagerView;

  /**
   * The 29 view parameters are matched by position only. A subclass that swaps two arguments of
   * the same type, for example iconKejian and iconPinglun, still compiles but fills the fields
   * with the wrong views.
   */
  protected ActivityVoiceLiveDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout courseListInclude, ImageView iamgLogo,
      LinearLayout iamgState, ImageView iconKejian, ImageView iconPinglun, ImageView imagJinpin,
      ImageView imagPic, LinearLayout imageviewFinishList, ImageView imgFenlei, ImageView imgHead,
      ImageView imgRight, RelativeLayout linearJoin, RelativeLayout linearKejian,
      RelativeLayout rlComment, SwipeRefreshLayout swipeRefreshLayout, TabLayout tablayout,
      TextView teTitle, TextView tv1111, TextView tvJoin, TextView tvName, TextView tvNumber,
      TextView tvRight, TextView tvState, TextView tvTime, TextView tvTimeDaojishi,
      TextView tvTitle, TextView tvType, TextView tvZhiwei, ViewPager viewpagerView) {
    // Hands the component, root and observed-field count to ViewDataBinding before the assignments
    // below.
    super(_bindingComponent, _root, _localFieldCount);
    this.courseListInclude = courseListInclude;
    this.iamgLogo = iamgLogo;
    this.iamgState = iamgState;
    this.iconKejian = iconKejian;
    this.iconPinglun = iconPinglun;
    this.imagJinpin = imagJinpin;
    this.imagPic = imagPic;
    this.imageviewFinishList = imageviewFinishList;
    this.imgFenlei = imgFenlei;
    this.imgHead = imgHead;
    this.imgRight = imgRight;
    this.linearJoin = linearJoin;
    this.linearKejian = linearKejian;
    this.rlComment = rlComment;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tablayout = tablayout;
    this.teTitle = teTitle;
    this.tv1111 = tv1111;
    this.tvJoin = tvJoin;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRight = tvRight;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTimeDaojishi = tvTimeDaojishi;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvZhiwei = tvZhiwei;
    this.viewpagerView = viewpagerView;
  }

  /**
   * Uses the component returned by DataBindingUtil.getDefaultComponent(). The view must be the root of
   * activity_voice_live_details for the cast in the two-argument overload to hold.
   */
  public static ActivityVoiceLiveDetailsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoiceLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether LayoutInflater adds the result to root or only uses root for
    // layout parameters, leaving attachment to the caller.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the other component-taking ones are deprecated. The default-component forms
   * above forward to them.
   */
  @Deprecated
  public static ActivityVoiceLiveDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by this layout id and returns a plain
    // ViewDataBinding. A view from another layout fails at this cast.
    return (ActivityVoiceLiveDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_voice_live_details);
  }

  @Deprecated
  @NonNull
  public static ActivityVoiceLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument on inflateInternal gives the result this type without a cast.
    return ViewDataBinding.<ActivityVoiceLiveDetailsBinding>inflateInternal(inflater, R.layout.activity_voice_live_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceLiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below with the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoiceLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the new tree is not attached anywhere until the caller
    // adds it.
    return ViewDataBinding.<ActivityVoiceLiveDetailsBinding>inflateInternal(inflater, R.layout.activity_voice_live_details, null, false, component);
  }
}
