/*
 * Binds the watch screen's views to the activity's fields: a PLVideoView, chat and comment lists,
 * toolbar parts, the row of tv_50 to tv_150 text views, and the hwatch_ text, voice and media
 * panels. The one-argument constructor passes the window's decor view to the two-argument one.
 * That constructor resolves every id with a required lookup and casts each view to its field's
 * declared type. The activity stays referenced in a private field until unbind. Unbind throws if
 * called twice, and otherwise sets every bound field back to null.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.altebex.main.activity.R;
import com.altebex.main.activity.audioLive.ShowChangeLayout;
import com.altebex.main.activity.moduler.course.View.VideoGestureRelativeLayout;
import com.altebex.main.activity.moduler.home.weight.DRecyclerView;
import com.altebex.main.activity.moduler.live.view.view.heart.HeartLayout;

public class CsHWatchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; null means unbind has already run, which is the check unbind relies
   * on.
   */
  private CsHWatchActivity target;

  /**
   * Searches from the window's decor view, so the content view must be set first; otherwise the
   * first lookup, common_toolbar, throws.
   */
  @UiThread
  public CsHWatchActivity_ViewBinding(CsHWatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills fields top to bottom; a failure part way through leaves the earlier fields assigned and
   * the later ones untouched, with no Unbinder returned to clear them.
   */
  @UiThread
  public CsHWatchActivity_ViewBinding(CsHWatchActivity target, View source) {
    this.target = target;

    // Field names need not match ids: this field is commonToolbar while the id is common_toolbar,
    // and the description string carries the field name, so an error here reports field
    // 'commonToolbar'.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", RelativeLayout.class);
    target.chat_miss = Utils.findRequiredViewAsType(source, R.id.chat_miss, "field 'chat_miss'", LinearLayout.class);
    // Same pattern: the id rv_chat_list fills mRvChat, so a search of the layout for the field
    // name will not find it.
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
    // The cast fails with IllegalStateException if the layout puts any view other than an androidx
    // SwipeRefreshLayout under swipe_chat.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.recycler_ll = Utils.findRequiredViewAsType(source, R.id.recycler_ll, "field 'recycler_ll'", LinearLayout.class);
    // DRecyclerView is an app class, so the layout must declare it or a subclass here; a plain
    // RecyclerView under recycler_comment would fail the cast.
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", DRecyclerView.class);
    target.comments_ll = Utils.findRequiredViewAsType(source, R.id.comments_ll, "field 'comments_ll'", LinearLayout.class);
    target.comments_miss = Utils.findRequiredViewAsType(source, R.id.comments_miss, "field 'comments_miss'", LinearLayout.class);
    target.comments_count = Utils.findRequiredViewAsType(source, R.id.comments_count, "field 'comments_count'", TextView.class);
    target.recycler_comments = Utils.findRequiredViewAsType(source, R.id.recycler_comments, "field 'recycler_comments'", RecyclerView.class);
    // The id here is VideoView with a capital V, and the view must be a PLVideoView from the
    // PLDroid player library.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'mVideoView'", PLVideoView.class);
    target.relativeIsshow = Utils.findRequiredViewAsType(source, R.id.relative_Isshow, "field 'relativeIsshow'", RelativeLayout.class);
    target.imageFengmian = Utils.findRequiredViewAsType(source, R.id.image_fengmian, "field 'imageFengmian'", ImageView.class);
    target.imgPuaseCenterPlay = Utils.findRequiredViewAsType(source, R.id.img_puase_center_play, "field 'imgPuaseCenterPlay'", ImageView.class);
    target.relativePortrait = Utils.findRequiredViewAsType(source, R.id.relative_portrait, "field 'relativePortrait'", LinearLayout.class);
    // viewlinea is bound untyped, so the layout may use any View under view_linea without failing
    // a cast.
    target.viewlinea = Utils.findRequiredView(source, R.id.view_linea, "field 'viewlinea'");
    target.tvIsshow = Utils.findRequiredViewAsType(source, R.id.tv_Isshow, "field 'tvIsshow'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_Speed, "field 'tvSpeed'", TextView.class);
    target.tvNumpeople = Utils.findRequiredViewAsType(source, R.id.tv_numpeople, "field 'tvNumpeople'", TextView.class);
    target.relativeSpend = Utils.findRequiredViewAsType(source, R.id.relative_spend, "field 'relativeSpend'", RelativeLayout.class);
    target.tvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_liveState, "field 'tvLiveState'", TextView.class);
    target.imgset = Utils.findRequiredViewAsType(source, R.id.imgset, "field 'imgset'", ImageView.class);
    target.butGolocation = Utils.findRequiredViewAsType(source, R.id.but_golocation, "field 'butGolocation'", Button.class);
    // The back area and the title are looked up by their own ids, separately from commonToolbar,
    // so each id must exist in the tree even if they are nested inside the toolbar.
    target.commonToolbarBack = Utils.findRequiredViewAsType(source, R.id.common_toolbar_back, "field 'commonToolbarBack'", RelativeLayout.class);
    target.commonToolbarTitle = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title, "field 'commonToolbarTitle'", TextView.class);
    target.CoverView = Utils.findRequiredViewAsType(source, R.id.CoverView, "field 'CoverView'", RelativeLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.LoadingView, "field 'loadingView'", LinearLayout.class);
    // Field and id differ here and on the next line: rl_allgetstory fills
    // videoGestureRelativeLayout and rl_getstory fills showChangeLayout, and the cast checks both
    // against their app classes.
    target.videoGestureRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_allgetstory, "field 'videoGestureRelativeLayout'", VideoGestureRelativeLayout.class);
    target.showChangeLayout = Utils.findRequiredViewAsType(source, R.id.rl_getstory, "field 'showChangeLayout'", ShowChangeLayout.class);
    target.relativeShade = Utils.findRequiredViewAsType(source, R.id.relative_shade, "field 'relativeShade'", RelativeLayout.class);
    // The tv_close field is cast to ImageView, so the layout must hold an image widget under that
    // id.
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", ImageView.class);
    // The five ids tv_50, tv_75, tv_1, tv_125 and tv_150 each fill a field of the same name, and
    // all five are cast to TextView.
    target.tv_50 = Utils.findRequiredViewAsType(source, R.id.tv_50, "field 'tv_50'", TextView.class);
    target.tv_75 = Utils.findRequiredViewAsType(source, R.id.tv_75, "field 'tv_75'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_125 = Utils.findRequiredViewAsType(source, R.id.tv_125, "field 'tv_125'", TextView.class);
    target.tv_150 = Utils.findRequiredViewAsType(source, R.id.tv_150, "field 'tv_150'", TextView.class);
    target.relativeLandtitle = Utils.findRequiredViewAsType(source, R.id.relative_landtitle, "field 'relativeLandtitle'", RelativeLayout.class);
    target.landback = Utils.findRequiredViewAsType(source, R.id.landback, "field 'landback'", RelativeLayout.class);
    target.landtitle = Utils.findRequiredViewAsType(source, R.id.landtitle, "field 'landtitle'", TextView.class);
    target.relativeLoading = Utils.findRequiredViewAsType(source, R.id.relative_loading, "field 'relativeLoading'", RelativeLayout.class);
    target.rl_show = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rl_show'", RelativeLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    // The id more_groupface fills mInputMoreView, another case where an error names the field
    // rather than the id.
    target.mInputMoreView = Utils.findRequiredViewAsType(source, R.id.more_groupface, "field 'mInputMoreView'", RelativeLayout.class);
    target.ll_outin = Utils.findRequiredViewAsType(source, R.id.ll_outin, "field 'll_outin'", LinearLayout.class);
    target.iv_outin = Utils.findRequiredViewAsType(source, R.id.iv_outin, "field 'iv_outin'", ImageView.class);
    target.tv_outin = Utils.findRequiredViewAsType(source, R.id.tv_outin, "field 'tv_outin'", TextView.class);
    // HeartLayout is an app view, so heartlayout_watch must be declared with that class or a
    // subclass.
    target.mHeartLayoutWatch = Utils.findRequiredViewAsType(source, R.id.heartlayout_watch, "field 'mHeartLayoutWatch'", HeartLayout.class);
    target.linear_kehuduan = Utils.findRequiredViewAsType(source, R.id.linear_kehuduan, "field 'linear_kehuduan'", LinearLayout.class);
    // From here on, field names match their ids, except chatMessageInput below.
    target.hwatch_message = Utils.findRequiredViewAsType(source, R.id.hwatch_message, "field 'hwatch_message'", TextView.class);
    target.hwatch_meiti = Utils.findRequiredViewAsType(source, R.id.hwatch_meiti, "field 'hwatch_meiti'", Button.class);
    target.hwatch_yuyin = Utils.findRequiredViewAsType(source, R.id.hwatch_yuyin, "field 'hwatch_yuyin'", Button.class);
    target.hwatch_danmu = Utils.findRequiredViewAsType(source, R.id.hwatch_danmu, "field 'hwatch_danmu'", Button.class);
    target.hwatch_dianzan = Utils.findRequiredViewAsType(source, R.id.hwatch_dianzan, "field 'hwatch_dianzan'", Button.class);
    target.hwatch_fasong = Utils.findRequiredViewAsType(source, R.id.hwatch_fasong, "field 'hwatch_fasong'", LinearLayout.class);
    target.hwatch_textll = Utils.findRequiredViewAsType(source, R.id.hwatch_textll, "field 'hwatch_textll'", LinearLayout.class);
    // The only EditText in this binding; its id hwatch_text_input differs from the field name
    // chatMessageInput.
    target.chatMessageInput = Utils.findRequiredViewAsType(source, R.id.hwatch_text_input, "field 'chatMessageInput'", EditText.class);
    target.hwatch_text_face = Utils.findRequiredViewAsType(source, R.id.hwatch_text_face, "field 'hwatch_text_face'", ImageView.class);
    target.hwatch_text_send = Utils.findRequiredViewAsType(source, R.id.hwatch_text_send, "field 'hwatch_text_send'", ImageView.class);
    // The voice groups follow a container, Button, TextView pattern per suffix
    // (startll/startb/startt, tingll/tingb/tingt, longll/longb/longt), and each view gets its own
    // type check.
    target.hwatch_voicell = Utils.findRequiredViewAsType(source, R.id.hwatch_voicell, "field 'hwatch_voicell'", LinearLayout.class);
    target.hwatch_voice_leftll = Utils.findRequiredViewAsType(source, R.id.hwatch_voice_leftll, "field 'hwatch_voice_leftll'", LinearLayout.class);
    target.hwatch_voice_rightll = Utils.findRequiredViewAsType(source, R.id.hwatch_voice_rightll, "field 'hwatch_voice_rightll'", LinearLayout.class);
    target.hwatch_voice_tips = Utils.findRequiredViewAsType(source, R.id.hwatch_voice_tips, "field 'hwatch_voice_tips'", TextView.class);
    target.hwatch_voice_startll = Utils.findRequiredViewAsType(source, R.id.hwatch_voice_startll, "field 'hwatch_voice_startll'", LinearLayout.class);
    target.hwatch_voice_startb = Utils.findRequiredViewAsType(source, R.id.hwatch_voice_startb, "field 'hwatch_voice_startb'", Button.class);
    target.hwatch_voice_startt = Utils.findRequiredViewAsType(source, R.id.hwatch_voice_startt, "field 'hwatch_voice_startt'", TextView.class);
    target.hwatch_voice_tingll = Utils.findRequiredViewAsType(source, R.id.hwatch_voice_tingll, "field 'hwatch_voice_tingll'", LinearLayout.class);
    target.hwatch_voice_tingb = Utils.findRequiredViewAsType(source, R.id.hwatch_voice_tingb, "field 'hwatch_voice_tingb'", Button.class);
    target.hwatch_voice_tingt = Utils.findRequiredViewAsType(source, R.id.hwatch_voice_tingt, "field 'hwatch_voice_tingt'", TextView.class);
    target.hwatch_voice_longll = Utils.findRequiredViewAsType(source, R.id.hwatch_voice_longll, "field 'hwatch_voice_longll'", LinearLayout.class);
    target.hwatch_voice_longb = Utils.findRequiredViewAsType(source, R.id.hwatch_voice_longb, "field 'hwatch_voice_longb'", Button.class);
    target.hwatch_voice_longt = Utils.findRequiredViewAsType(source, R.id.hwatch_voice_longt, "field 'hwatch_voice_longt'", TextView.class);
    // The media panel repeats the same three-part pattern for the pic and shi groups; the last
    // lookup below is the final point where construction can fail.
    target.hwatch_mediall = Utils.findRequiredViewAsType(source, R.id.hwatch_mediall, "field 'hwatch_mediall'", LinearLayout.class);
    target.hwatch_media_picll = Utils.findRequiredViewAsType(source, R.id.hwatch_media_picll, "field 'hwatch_media_picll'", LinearLayout.class);
    target.hwatch_media_picb = Utils.findRequiredViewAsType(source, R.id.hwatch_media_picb, "field 'hwatch_media_picb'", Button.class);
    target.hwatch_media_pict = Utils.findRequiredViewAsType(source, R.id.hwatch_media_pict, "field 'hwatch_media_pict'", TextView.class);
    target.hwatch_media_shill = Utils.findRequiredViewAsType(source, R.id.hwatch_media_shill, "field 'hwatch_media_shill'", LinearLayout.class);
    target.hwatch_media_shib = Utils.findRequiredViewAsType(source, R.id.hwatch_media_shib, "field 'hwatch_media_shib'", Button.class);
    target.hwatch_media_shit = Utils.findRequiredViewAsType(source, R.id.hwatch_media_shit, "field 'hwatch_media_shit'", TextView.class);
  }

  /**
   * Overrides must call super, because only this body clears the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the instance field can be cleared before the activity's
    // fields are touched.
    CsHWatchActivity target = this.target;
    // Guards against a second unbind: after the first call the field is null, so a repeat throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    // Every field assigned in the constructor is set back to null here in the same order, so the
    // activity keeps no view references after unbind and cannot use these fields afterwards.
    target.commonToolbar = null;
    target.chat_miss = null;
    target.mRvChat = null;
    target.mSwipeRefresh = null;
    target.llContent = null;
    target.recycler_ll = null;
    target.recyclerComment = null;
    target.comments_ll = null;
    target.comments_miss = null;
    target.comments_count = null;
    target.recycler_comments = null;
    // Only the field is cleared; this method calls nothing on the video view itself.
    target.mVideoView = null;
    target.relativeIsshow = null;
    target.imageFengmian = null;
    target.imgPuaseCenterPlay = null;
    target.relativePortrait = null;
    target.viewlinea = null;
    target.tvIsshow = null;
    target.tvSpeed = null;
    target.tvNumpeople = null;
    target.relativeSpend = null;
    target.tvLiveState = null;
    target.imgset = null;
    target.butGolocation = null;
    target.commonToolbarBack = null;
    target.commonToolbarTitle = null;
    target.CoverView = null;
    target.loadingView = null;
    target.videoGestureRelativeLayout = null;
    target.showChangeLayout = null;
    target.relativeShade = null;
    target.tv_close = null;
    target.tv_50 = null;
    target.tv_75 = null;
    target.tv_1 = null;
    target.tv_125 = null;
    target.tv_150 = null;
    target.relativeLandtitle = null;
    target.landback = null;
    target.landtitle = null;
    target.relativeLoading = null;
    target.rl_show = null;
    target.imgClose = null;
    target.mInputMoreView = null;
    target.ll_outin = null;
    target.iv_outin = null;
    target.tv_outin = null;
    target.mHeartLayoutWatch = null;
    target.linear_kehuduan = null;
    target.hwatch_message = null;
    target.hwatch_meiti = null;
    target.hwatch_yuyin = null;
    target.hwatch_danmu = null;
    target.hwatch_dianzan = null;
    target.hwatch_fasong = null;
    target.hwatch_textll = null;
    target.chatMessageInput = null;
    target.hwatch_text_face = null;
    target.hwatch_text_send = null;
    target.hwatch_voicell = null;
    target.hwatch_voice_leftll = null;
    target.hwatch_voice_rightll = null;
    target.hwatch_voice_tips = null;
    target.hwatch_voice_startll = null;
    target.hwatch_voice_startb = null;
    target.hwatch_voice_startt = null;
    target.hwatch_voice_tingll = null;
    target.hwatch_voice_tingb = null;
    target.hwatch_voice_tingt = null;
    target.hwatch_voice_longll = null;
    target.hwatch_voice_longb = null;
    target.hwatch_voice_longt = null;
    target.hwatch_mediall = null;
    target.hwatch_media_picll = null;
    target.hwatch_media_picb = null;
    target.hwatch_media_pict = null;
    target.hwatch_media_shill = null;
    target.hwatch_media_shib = null;
    // The last field cleared matches the last one bound, so adding a binding means adding both its
    // lookup in the constructor and its null assignment here.
    target.hwatch_media_shit = null;
  }
}
