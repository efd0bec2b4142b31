package com.altebex.main.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.h0;
import androidx.annotation.i0;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.altebex.main.activity.R;

/**
 * Holds a typed reference to each view with an ID in activity_voice_live_details, including
 * linearKejian and iconKejian. Fields are final and set once by the constructor.
 */
public abstract class ActivityVoiceLiveDetailsBinding extends ViewDataBinding {
  @h0
  public final RelativeLayout courseListInclude;

  @h0
  public final ImageView iamgLogo;

  @h0
  public final LinearLayout iamgState;

  @h0
  public final ImageView iconKejian;

  @h0
  public final ImageView iconPinglun;

  @h0
  public final ImageView imagJinpin;

  @h0
  public final ImageView imagPic;

  @h0
  public final LinearLayout imageviewFinishList;

  @h0
  public final ImageView imgFenlei;

  @h0
  public final ImageView imgHead;

  @h0
  public final ImageView imgRight;

  @h0
  public final RelativeLayout linearJoin;

  @h0
  public final RelativeLayout linearKejian;

  @h0
  public final RelativeLayout rlComment;

  @h0
  public final SwipeRefreshLayout swipeRefreshLayout;

  @h0
  public final TabLayout tablayout;

  @h0
  public final TextView teTitle;

  @h0
  public final TextView tv1111;

  @h0
  public final TextView tvJoin;

  @h0
  public final TextView tvName;

  @h0
  public final TextView tvNumber;

  @h0
  public final TextView tvRight;

  @h0
  public final TextView tvState;

  @h0
  public final TextView tvTime;

  @h0
  public final TextView tvTimeDaojishi;

  @h0
  public final TextView tvTitle;

  @h0
  public final TextView tvType;

  @h0
  public final TextView tvZhiwei;

  @h0
  public final ViewPager viewpagerView;

  /**
   * The view parameters are positional, and many share a type, so a swapped argument still
   * compiles. Callers must keep this order, with iconKejian before iconPinglun and linearKejian
   * before rlComment.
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
   * Uses the component returned by m_2.a(). The view must be the root of
   * activity_voice_live_details for the cast in the two-argument overload to hold.
   */
  public static ActivityVoiceLiveDetailsBinding bind(@h0 View view) {
    return bind(view, androidx.databinding.m_2.a());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. When false, root only supplies
   * layout parameters; a null root supplies none.
   */
  @h0
  public static ActivityVoiceLiveDetailsBinding inflate(@h0 LayoutInflater inflater,
      @i0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.a());
  }

  @Deprecated
  public static ActivityVoiceLiveDetailsBinding bind(@h0 View view,
      @i0 Object component) {
    // The cast depends on activity_voice_live_details being the layout ID passed here. A view from
    // another layout does not yield this type.
    return (ActivityVoiceLiveDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_voice_live_details);
  }

  @Deprecated
  @h0
  public static ActivityVoiceLiveDetailsBinding inflate(@h0 LayoutInflater inflater,
      @i0 ViewGroup root, boolean attachToRoot, @i0 Object component) {
    return ViewDataBinding.<ActivityVoiceLiveDetailsBinding>inflateInternal(inflater, R.layout.activity_voice_live_details, root, attachToRoot, component);
  }

  @h0
  public static ActivityVoiceLiveDetailsBinding inflate(@h0 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.m_2.a());
  }

  @Deprecated
  @h0
  public static ActivityVoiceLiveDetailsBinding inflate(@h0 LayoutInflater inflater,
      @i0 Object component) {
    // Passes a null root and false, so the view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityVoiceLiveDetailsBinding>inflateInternal(inflater, R.layout.activity_voice_live_details, null, false, component);
  }
}
