/*
 * Binds the views of a course player screen to fields of CoursePlayerActivity and routes twenty of
 * those views' clicks to the activity's single onClick(View) handler. The constructor looks up
 * each view by resource id in a source view tree, casts it to the field's type, and stores it on
 * the activity. For clickable views it also keeps the view in a field of this binder. That lets
 * unbind() later detach the listener after it has nulled every activity field. Construction must
 * happen once the layout is in place, and unbind() may run only once per binder.
 */
package com.altebex.main.activity.moduler.course.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.course.View.CustomExpandableListView;
import com.altebex.main.activity.moduler.course.View.ShowChangeLayout;
import com.altebex.main.activity.moduler.course.View.VideoGestureRelativeLayout;

/**
 * An Unbinder whose lifetime runs from construction to unbind(). While bound, target is non-null
 * and each of the twenty click-view fields holds the same view object that was given a listener.
 */
public class CoursePlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared as the first state change in unbind(), so a null value
   * marks this binder as already unbound.
   */
  private CoursePlayerActivity target;

  /**
   * Each field from here down holds a view that received a click listener, even when the activity
   * already holds the same view. unbind() needs the reference to call setOnClickListener(null),
   * because by then the activity's copies have been nulled.
   */
  private View relativeAllClickView;
  private View tvBlackClickView;
  private View teCacheClickView;
  private View imgSuopingClickView;
  private View imgListClickView;
  private View imgUitilClickView;
  private View imgPauseVideoClickView;
  private View ivFullScreenClickView;
  private View teSelectallClickView;
  private View teSaveOkClickView;
  private View imgCenterPlayClickView;
  private View tvOneClickView;
  private View tvOdClickView;
  private View tvOddClickView;
  private View tvTwoClickView;
  private View rlBackupplayClickView;
  private View iconCachestateClickView;
  private View relativeKuiClickView;
  private View tvBuyClickView;
  private View tvBlackBuyClickView;

  /**
   * Convenience entry point for binding the whole window of the activity, as opposed to a separate
   * view tree.
   */
  @UiThread
  public CoursePlayerActivity_ViewBinding(CoursePlayerActivity target) {
    // The decor view is the root of the window, so ids are found anywhere in the content the
    // activity has set. If this runs before the layout is inflated, the first required lookup
    // fails with an exception.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the views under source, which may be any view tree that holds these ids. Every lookup
   * here is required, so one id missing from the layout in use aborts the whole binding with an
   * exception.
   */
  @UiThread
  public CoursePlayerActivity_ViewBinding(final CoursePlayerActivity target, View source) {
    this.target = target;

    // Reused scratch reference for clickable views: each one is looked up once, then cast for the
    // activity field and wired to a listener from that same reference.
    View view;
    // findRequiredViewAsType both finds the view and casts it. The quoted text names the field,
    // and the library puts it in the exception message when the id is absent or the view has
    // another type.
    target.imgCourseurl = Utils.findRequiredViewAsType(source, R.id.img_courseurl, "field 'imgCourseurl'", ImageView.class);
    target.imgBofangHeng = Utils.findRequiredViewAsType(source, R.id.img_bofang_heng, "field 'imgBofangHeng'", ImageView.class);
    target.progressCourse = Utils.findRequiredViewAsType(source, R.id.progress_course, "field 'progressCourse'", ProgressBar.class);
    // Bound as a plain View with no cast, so any view class in the layout is accepted for this id.
    target.viewAlpha = Utils.findRequiredView(source, R.id.view_alpha, "field 'viewAlpha'");
    // Clickable views take two steps: a required lookup, whose description names both the field
    // and the onClick method, and then a separate cast.
    view = Utils.findRequiredView(source, R.id.relative_all, "field 'relativeAll' and method 'onClick'");
    // castView throws if the element with this id is not a RelativeLayout. The layout must declare
    // that exact type (or a subclass) for this id.
    target.relativeAll = Utils.castView(view, R.id.relative_all, "field 'relativeAll'", RelativeLayout.class);
    // Kept so unbind() can remove the listener after target.relativeAll has been nulled.
    relativeAllClickView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after an earlier one it
    // handled, so fast repeated taps do not fire onClick several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binder calls the same activity method with the tapped view,
        // so onClick must tell them apart by the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.teFanhui = Utils.findRequiredViewAsType(source, R.id.te_fanhui, "field 'teFanhui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'onClick'");
    // The cast, not the field name, sets the type: this id must map to a RelativeLayout in the
    // layout.
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", RelativeLayout.class);
    tvBlackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field name uses underscores, unlike its neighbours; the string passed here matches the
    // activity field as it is written.
    target.te_course_title = Utils.findRequiredViewAsType(source, R.id.te_course_title, "field 'te_course_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.te_cache, "field 'teCache' and method 'onClick'");
    target.teCache = Utils.castView(view, R.id.te_cache, "field 'teCache'", TextView.class);
    teCacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_suoping, "field 'imgSuoping' and method 'onClick'");
    target.imgSuoping = Utils.castView(view, R.id.img_suoping, "field 'imgSuoping'", ImageView.class);
    imgSuopingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_list, "field 'imgList' and method 'onClick'");
    target.imgList = Utils.castView(view, R.id.img_list, "field 'imgList'", ImageView.class);
    imgListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_uitil, "field 'imgUitil' and method 'onClick'");
    target.imgUitil = Utils.castView(view, R.id.img_uitil, "field 'imgUitil'", ImageView.class);
    imgUitilClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearHengRight = Utils.findRequiredViewAsType(source, R.id.linear_heng_right, "field 'linearHengRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_pause_video, "field 'imgPauseVideo' and method 'onClick'");
    target.imgPauseVideo = Utils.castView(view, R.id.img_pause_video, "field 'imgPauseVideo'", ImageView.class);
    imgPauseVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teCurrenttime = Utils.findRequiredViewAsType(source, R.id.te_currenttime, "field 'teCurrenttime'", TextView.class);
    target.sbCourseVideo = Utils.findRequiredViewAsType(source, R.id.sb_course_video, "field 'sbCourseVideo'", SeekBar.class);
    target.teDuration = Utils.findRequiredViewAsType(source, R.id.te_duration, "field 'teDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'ivFullScreen' and method 'onClick'");
    // Also cast to RelativeLayout, so the full-screen control is a container whose whole area
    // takes the click.
    target.ivFullScreen = Utils.castView(view, R.id.iv_full_screen, "field 'ivFullScreen'", RelativeLayout.class);
    ivFullScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // The field name and the resource id differ here, so a search by id will not find this line
    // under the field's name.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_course_video_title, "field 'tabLayout'", TabLayout.class);
    // Bound to the AndroidX ViewPager class, so the layout must use that class for this id and not
    // a different pager widget.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_course_video, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.te_selectall, "field 'teSelectall' and method 'onClick'");
    target.teSelectall = Utils.castView(view, R.id.te_selectall, "field 'teSelectall'", TextView.class);
    teSelectallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_save_ok, "field 'teSaveOk' and method 'onClick'");
    target.teSaveOk = Utils.castView(view, R.id.te_save_ok, "field 'teSaveOk'", TextView.class);
    teSaveOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineBottom = Utils.findRequiredViewAsType(source, R.id.line_bottom, "field 'lineBottom'", RelativeLayout.class);
    target.lvCourseDirectory = Utils.findRequiredViewAsType(source, R.id.lv_course_directory, "field 'lvCourseDirectory'", ListView.class);
    view = Utils.findRequiredView(source, R.id.img_center_play, "field 'imgCenterPlay' and method 'onClick'");
    target.imgCenterPlay = Utils.castView(view, R.id.img_center_play, "field 'imgCenterPlay'", ImageView.class);
    imgCenterPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to the app's own CustomExpandableListView. A plain ExpandableListView in the layout
    // under this id would fail the cast.
    target.elvCourseDirectory = Utils.findRequiredViewAsType(source, R.id.elv_course_directory, "field 'elvCourseDirectory'", CustomExpandableListView.class);
    target.relativeList = Utils.findRequiredViewAsType(source, R.id.relative_list, "field 'relativeList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClick'");
    // These four views share the tv prefix but are cast to ImageView, so the layout must declare
    // image views for them.
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", ImageView.class);
    tvOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_od, "field 'tvOd' and method 'onClick'");
    target.tvOd = Utils.castView(view, R.id.tv_od, "field 'tvOd'", ImageView.class);
    tvOdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_odd, "field 'tvOdd' and method 'onClick'");
    target.tvOdd = Utils.castView(view, R.id.tv_odd, "field 'tvOdd'", ImageView.class);
    tvOddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", ImageView.class);
    tvTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvCachee = Utils.findRequiredViewAsType(source, R.id.tv_cachee, "field 'tvCachee'", TextView.class);
    target.iconBackplay = Utils.findRequiredViewAsType(source, R.id.icon_backplay, "field 'iconBackplay'", ImageView.class);
    target.teWeizhi = Utils.findRequiredViewAsType(source, R.id.te_weizhi, "field 'teWeizhi'", TextView.class);
    // Like the other clickable views, this one only becomes interactive through the listener set
    // just below. Without it, taps on the view would not reach the activity's onClick.
    view = Utils.findRequiredView(source, R.id.rl_backupplay, "field 'rlBackupplay' and method 'onClick'");
    target.rlBackupplay = Utils.castView(view, R.id.rl_backupplay, "field 'rlBackupplay'", RelativeLayout.class);
    rlBackupplayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The SurfaceView is only stored on the activity here; this binder attaches no callbacks to
    // it.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.m_surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.icon_cachestate, "field 'iconCachestate' and method 'onClick'");
    target.iconCachestate = Utils.castView(view, R.id.icon_cachestate, "field 'iconCachestate'", ImageView.class);
    iconCachestateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here through relativeCachestate are bound for display only and receive no
    // listener from this binder.
    target.imgYinl = Utils.findRequiredViewAsType(source, R.id.img_yinl, "field 'imgYinl'", ImageView.class);
    target.seekbarYin = Utils.findRequiredViewAsType(source, R.id.seekbar_yin, "field 'seekbarYin'", SeekBar.class);
    target.imgYinlfoot = Utils.findRequiredViewAsType(source, R.id.img_yinlfoot, "field 'imgYinlfoot'", ImageView.class);
    target.relativeFine = Utils.findRequiredViewAsType(source, R.id.relative_fine, "field 'relativeFine'", RelativeLayout.class);
    target.imgLiangdu = Utils.findRequiredViewAsType(source, R.id.img_liangdu, "field 'imgLiangdu'", ImageView.class);
    target.seekbarLd = Utils.findRequiredViewAsType(source, R.id.seekbar_ld, "field 'seekbarLd'", SeekBar.class);
    target.imgLdfoot = Utils.findRequiredViewAsType(source, R.id.img_ldfoot, "field 'imgLdfoot'", ImageView.class);
    target.relativeFinebot = Utils.findRequiredViewAsType(source, R.id.relative_finebot, "field 'relativeFinebot'", RelativeLayout.class);
    target.relativeCachestate = Utils.findRequiredViewAsType(source, R.id.relative_cachestate, "field 'relativeCachestate'", RelativeLayout.class);
    // Bound to the app's custom ShowChangeLayout type; the layout must declare that class for this
    // id.
    target.rl_getstory = Utils.findRequiredViewAsType(source, R.id.rl_getstory, "field 'rl_getstory'", ShowChangeLayout.class);
    // Bound to the app's custom VideoGestureRelativeLayout type. Any touch handling it does lives
    // in that class, not in this binder.
    target.rl_allgetstory = Utils.findRequiredViewAsType(source, R.id.rl_allgetstory, "field 'rl_allgetstory'", VideoGestureRelativeLayout.class);
    target.imgSelectcheck = Utils.findRequiredViewAsType(source, R.id.img_selectcheck, "field 'imgSelectcheck'", ImageView.class);
    target.viewAlphaheng = Utils.findRequiredView(source, R.id.view_alphaheng, "field 'viewAlphaheng'");
    view = Utils.findRequiredView(source, R.id.relative_kui, "field 'relativeKui' and method 'onClick'");
    target.relativeKui = Utils.castView(view, R.id.relative_kui, "field 'relativeKui'", RelativeLayout.class);
    relativeKuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field and resource id share the generic name framelayout. The id must refer to an
    // actual FrameLayout, or the cast fails.
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.imgNobuy = Utils.findRequiredViewAsType(source, R.id.img_nobuy, "field 'imgNobuy'", ImageView.class);
    target.linearloding = Utils.findRequiredViewAsType(source, R.id.linearloding, "field 'linearloding'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    target.rlNobuy = Utils.findRequiredViewAsType(source, R.id.rl_nobuy, "field 'rlNobuy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_blackBuy, "field 'tvBlackBuy' and method 'onClick'");
    // The last clickable binding. Because all lookups come before their listeners and any missing
    // view throws, an exception partway through leaves the activity with only some fields set.
    target.tvBlackBuy = Utils.castView(view, R.id.tv_blackBuy, "field 'tvBlackBuy'", RelativeLayout.class);
    tvBlackBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the field clearing below after the binder's
    // own field has been nulled.
    CoursePlayerActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, this binder counts as
    // unbound.
    this.target = null;

    // Nulling each activity field drops the references to views that hold the window's context.
    // Any activity code that reads these fields after unbind() will see null.
    target.imgCourseurl = null;
    target.imgBofangHeng = null;
    target.progressCourse = null;
    target.viewAlpha = null;
    target.relativeAll = null;
    target.ivBack = null;
    target.teFanhui = null;
    target.tvBlack = null;
    target.te_course_title = null;
    target.teCache = null;
    target.rlTop = null;
    target.imgSuoping = null;
    target.imgList = null;
    target.imgUitil = null;
    target.linearHengRight = null;
    target.imgPauseVideo = null;
    target.teCurrenttime = null;
    target.sbCourseVideo = null;
    target.teDuration = null;
    target.ivFullScreen = null;
    target.rlBottom = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.teSelectall = null;
    target.teSaveOk = null;
    target.lineBottom = null;
    target.lvCourseDirectory = null;
    target.imgCenterPlay = null;
    target.elvCourseDirectory = null;
    target.relativeList = null;
    target.tvOne = null;
    target.tvOd = null;
    target.tvOdd = null;
    target.tvTwo = null;
    target.linTop = null;
    target.viewLine = null;
    target.tvCachee = null;
    target.iconBackplay = null;
    target.teWeizhi = null;
    target.rlBackupplay = null;
    target.mSurfaceView = null;
    target.iconCachestate = null;
    target.imgYinl = null;
    target.seekbarYin = null;
    target.imgYinlfoot = null;
    target.relativeFine = null;
    target.imgLiangdu = null;
    target.seekbarLd = null;
    target.imgLdfoot = null;
    target.relativeFinebot = null;
    target.relativeCachestate = null;
    target.rl_getstory = null;
    target.rl_allgetstory = null;
    target.imgSelectcheck = null;
    target.viewAlphaheng = null;
    target.relativeKui = null;
    target.framelayout = null;
    target.imgNobuy = null;
    target.linearloding = null;
    target.tvBuy = null;
    target.rlBuy = null;
    target.rlNobuy = null;
    target.tvBlackBuy = null;

    // Each listener is an anonymous inner class that captures the activity through the final
    // target parameter. Clearing it removes the path from the view back to the activity.
    relativeAllClickView.setOnClickListener(null);
    // Dropping the binder's own reference after clearing the listener leaves the binder holding no
    // views.
    relativeAllClickView = null;
    tvBlackClickView.setOnClickListener(null);
    tvBlackClickView = null;
    teCacheClickView.setOnClickListener(null);
    teCacheClickView = null;
    imgSuopingClickView.setOnClickListener(null);
    imgSuopingClickView = null;
    imgListClickView.setOnClickListener(null);
    imgListClickView = null;
    imgUitilClickView.setOnClickListener(null);
    imgUitilClickView = null;
    imgPauseVideoClickView.setOnClickListener(null);
    imgPauseVideoClickView = null;
    ivFullScreenClickView.setOnClickListener(null);
    ivFullScreenClickView = null;
    teSelectallClickView.setOnClickListener(null);
    teSelectallClickView = null;
    teSaveOkClickView.setOnClickListener(null);
    teSaveOkClickView = null;
    imgCenterPlayClickView.setOnClickListener(null);
    imgCenterPlayClickView = null;
    tvOneClickView.setOnClickListener(null);
    tvOneClickView = null;
    tvOdClickView.setOnClickListener(null);
    tvOdClickView = null;
    tvOddClickView.setOnClickListener(null);
    tvOddClickView = null;
    tvTwoClickView.setOnClickListener(null);
    tvTwoClickView = null;
    rlBackupplayClickView.setOnClickListener(null);
    rlBackupplayClickView = null;
    iconCachestateClickView.setOnClickListener(null);
    iconCachestateClickView = null;
    relativeKuiClickView.setOnClickListener(null);
    relativeKuiClickView = null;
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;
    // The last of the twenty listener-and-field pairs; the set handled here matches the twenty
    // views given listeners in the constructor, one for one.
    tvBlackBuyClickView.setOnClickListener(null);
    tvBlackBuyClickView = null;
  }
}
