/*
 * Connects ChatLandLiveActivity's view fields to the views of its layout, and later disconnects
 * them. The constructor looks up each view by its resource id under a root view and writes it
 * straight into the activity's field. On the way it checks that the view exists and has the
 * field's declared type. unbind reverses this by setting each of those fields to null and
 * forgetting the activity, so it can succeed only once per binding. The layout must be in place
 * before a binding is built, and the fields read null after unbind.
 */
package com.altebex.main.activity.audioLive;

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
import com.altebex.main.activity.audioLive.widget.IndicatorView;
import com.altebex.main.activity.audioLive.widget.WrapContentHeightViewPager;
import com.altebex.main.activity.moduler.course.View.VideoGestureRelativeLayout;

/**
 * Writes directly into the activity's fields without setters, so those fields cannot be private;
 * this class and the activity share a package.
 */
public class ChatLandLiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind treats null here as the sign
   * that bindings were already cleared.
   */
  private ChatLandLiveActivity target;

  @UiThread
  public ChatLandLiveActivity_ViewBinding(ChatLandLiveActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the window, which needs the content view set first; otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the lookups can be limited to any view subtree that holds all the
   * ids below.
   */
  @UiThread
  public ChatLandLiveActivity_ViewBinding(ChatLandLiveActivity target, View source) {
    // Stored before any lookup. If a lookup throws, the constructor never returns, and the fields
    // assigned before the failure stay set on the activity.
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id under source and casts it to the given
    // class. A missing id, or a view of another type, throws IllegalStateException whose message
    // names the quoted field. Field and id names need not match: mInputMoreView comes from
    // more_groupface.
    target.mInputMoreView = Utils.findRequiredViewAsType(source, R.id.more_groupface, "field 'mInputMoreView'", RelativeLayout.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", RelativeLayout.class);
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.iconVoice = Utils.findRequiredViewAsType(source, R.id.icon_voice, "field 'iconVoice'", ImageView.class);
    target.iconPhoto = Utils.findRequiredViewAsType(source, R.id.icon_photo, "field 'iconPhoto'", ImageView.class);
    target.rlSendtupian = Utils.findRequiredViewAsType(source, R.id.rl_sendtupian, "field 'rlSendtupian'", RelativeLayout.class);
    target.iconVideo = Utils.findRequiredViewAsType(source, R.id.icon_video, "field 'iconVideo'", ImageView.class);
    target.rlSendvideo = Utils.findRequiredViewAsType(source, R.id.rl_sendvideo, "field 'rlSendvideo'", RelativeLayout.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    target.iconText = Utils.findRequiredViewAsType(source, R.id.icon_text, "field 'iconText'", ImageView.class);
    target.rlText = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'rlText'", RelativeLayout.class);
    target.iconMedia = Utils.findRequiredViewAsType(source, R.id.icon_media, "field 'iconMedia'", ImageView.class);
    target.rlMedia = Utils.findRequiredViewAsType(source, R.id.rl_media, "field 'rlMedia'", RelativeLayout.class);
    target.iconCourseware = Utils.findRequiredViewAsType(source, R.id.icon_courseware, "field 'iconCourseware'", ImageView.class);
    target.rlCourseware = Utils.findRequiredViewAsType(source, R.id.rl_courseware, "field 'rlCourseware'", RelativeLayout.class);
    // The declared type, not the name, decides the check: relative_toptier must be a LinearLayout
    // in the layout, and binding fails if it is a RelativeLayout.
    target.relativeToptier = Utils.findRequiredViewAsType(source, R.id.relative_toptier, "field 'relativeToptier'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.voiceInputSwitch = Utils.findRequiredViewAsType(source, R.id.voice_input_switch, "field 'voiceInputSwitch'", ImageView.class);
    target.chatMessageInput = Utils.findRequiredViewAsType(source, R.id.chat_message_input, "field 'chatMessageInput'", EditText.class);
    target.chatVoiceInput = Utils.findRequiredViewAsType(source, R.id.chat_voice_input, "field 'chatVoiceInput'", Button.class);
    target.faceBtn = Utils.findRequiredViewAsType(source, R.id.face_btn, "field 'faceBtn'", ImageView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.more_btn, "field 'moreBtn'", ImageView.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'sendBtn'", Button.class);
    // Same pattern: id rlEmotion must resolve to a LinearLayout, matching the type of the
    // mLlEmotion field.
    target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.relativeAudioRecord = Utils.findRequiredViewAsType(source, R.id.relative_audio_record, "field 'relativeAudioRecord'", RelativeLayout.class);
    target.linearMedia = Utils.findRequiredViewAsType(source, R.id.linear_media, "field 'linearMedia'", LinearLayout.class);
    target.linearTextEmoji = Utils.findRequiredViewAsType(source, R.id.linear_text_emoji, "field 'linearTextEmoji'", LinearLayout.class);
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    target.iconBarrage = Utils.findRequiredViewAsType(source, R.id.icon_barrage, "field 'iconBarrage'", ImageView.class);
    target.iconBarrageone = Utils.findRequiredViewAsType(source, R.id.icon_barrageone, "field 'iconBarrageone'", ImageView.class);
    target.relativebarrage = Utils.findRequiredViewAsType(source, R.id.relativebarrage, "field 'relativebarrage'", RelativeLayout.class);
    target.iconComments = Utils.findRequiredViewAsType(source, R.id.icon_comments, "field 'iconComments'", ImageView.class);
    target.relativecomments = Utils.findRequiredViewAsType(source, R.id.relativecomments, "field 'relativecomments'", RelativeLayout.class);
    target.linearBarrage = Utils.findRequiredViewAsType(source, R.id.linear_barrage, "field 'linearBarrage'", LinearLayout.class);
    // Project widgets are checked like platform ones: vp_emoji must be a
    // WrapContentHeightViewPager and ind_emoji an IndicatorView, or the binding throws.
    target.vpEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'vpEmoji'", WrapContentHeightViewPager.class);
    target.indEmoji = Utils.findRequiredViewAsType(source, R.id.ind_emoji, "field 'indEmoji'", IndicatorView.class);
    target.homeEmoji = Utils.findRequiredViewAsType(source, R.id.home_emoji, "field 'homeEmoji'", LinearLayout.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.tvShiting = Utils.findRequiredViewAsType(source, R.id.tv_shiting, "field 'tvShiting'", TextView.class);
    // findRequiredView only checks that the id exists and returns it as a plain View, so view_line
    // may be any view type; viewlinea below works the same way.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.relativebarrageone = Utils.findRequiredViewAsType(source, R.id.relativebarrageone, "field 'relativebarrageone'", RelativeLayout.class);
    target.relativecommentsone = Utils.findRequiredViewAsType(source, R.id.relativecommentsone, "field 'relativecommentsone'", RelativeLayout.class);
    target.tvChonglu = Utils.findRequiredViewAsType(source, R.id.tv_chonglu, "field 'tvChonglu'", TextView.class);
    target.relativeCilck = Utils.findRequiredViewAsType(source, R.id.relative_cilck, "field 'relativeCilck'", RelativeLayout.class);
    // iconLuzhi is bound as a Button, not an ImageView, so the layout's icon_luzhi element has to
    // be a Button or a subclass of it.
    target.iconLuzhi = Utils.findRequiredViewAsType(source, R.id.icon_luzhi, "field 'iconLuzhi'", Button.class);
    target.iconLuzhiClick = Utils.findRequiredViewAsType(source, R.id.icon_luzhi_click, "field 'iconLuzhiClick'", ImageView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.relativeMoshiselect = Utils.findRequiredViewAsType(source, R.id.relative_moshi_select, "field 'relativeMoshiselect'", RelativeLayout.class);
    target.iconClickCancel = Utils.findRequiredViewAsType(source, R.id.icon_click_cancel, "field 'iconClickCancel'", ImageView.class);
    target.iconCancel = Utils.findRequiredViewAsType(source, R.id.icon_cancel, "field 'iconCancel'", ImageView.class);
    target.iconFuzhu = Utils.findRequiredViewAsType(source, R.id.icon_fuzhu, "field 'iconFuzhu'", ImageView.class);
    target.iconLong = Utils.findRequiredViewAsType(source, R.id.icon_long, "field 'iconLong'", ImageView.class);
    target.relativesend = Utils.findRequiredViewAsType(source, R.id.relativesend, "field 'relativesend'", RelativeLayout.class);
    target.linearBarrageone = Utils.findRequiredViewAsType(source, R.id.linear_barrageone, "field 'linearBarrageone'", LinearLayout.class);
    target.linearKehuduan = Utils.findRequiredViewAsType(source, R.id.linear_kehuduan, "field 'linearKehuduan'", LinearLayout.class);
    target.chatMessageinputkehuduan = Utils.findRequiredViewAsType(source, R.id.chat_message_input_kehuduan, "field 'chatMessageinputkehuduan'", EditText.class);
    // The id here is VideoView, with capitals, and resource ids are matched exactly. The view must
    // be a PLVideoView from the player library.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'mVideoView'", PLVideoView.class);
    target.relativeIsshow = Utils.findRequiredViewAsType(source, R.id.relative_Isshow, "field 'relativeIsshow'", RelativeLayout.class);
    target.imageFengmian = Utils.findRequiredViewAsType(source, R.id.image_fengmian, "field 'imageFengmian'", ImageView.class);
    target.imgPuaseCenterPlay = Utils.findRequiredViewAsType(source, R.id.img_puase_center_play, "field 'imgPuaseCenterPlay'", ImageView.class);
    target.relativePortrait = Utils.findRequiredViewAsType(source, R.id.relative_portrait, "field 'relativePortrait'", LinearLayout.class);
    target.viewlinea = Utils.findRequiredView(source, R.id.view_linea, "field 'viewlinea'");
    // tv_Isshow and relative_Isshow also carry a capital letter in the id, so a layout using
    // all-lowercase names would fail these lookups.
    target.tvIsshow = Utils.findRequiredViewAsType(source, R.id.tv_Isshow, "field 'tvIsshow'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_Speed, "field 'tvSpeed'", TextView.class);
    target.tvNumpeople = Utils.findRequiredViewAsType(source, R.id.tv_numpeople, "field 'tvNumpeople'", TextView.class);
    target.relativeSpend = Utils.findRequiredViewAsType(source, R.id.relative_spend, "field 'relativeSpend'", RelativeLayout.class);
    target.tvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_liveState, "field 'tvLiveState'", TextView.class);
    target.imgset = Utils.findRequiredViewAsType(source, R.id.imgset, "field 'imgset'", ImageView.class);
    target.butGolocation = Utils.findRequiredViewAsType(source, R.id.but_golocation, "field 'butGolocation'", Button.class);
    target.commonToolbarBack = Utils.findRequiredViewAsType(source, R.id.common_toolbar_back, "field 'commonToolbarBack'", RelativeLayout.class);
    target.commonToolbarTitle = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title, "field 'commonToolbarTitle'", TextView.class);
    // CoverView keeps the capitalised id as its field name, while the LoadingView id fills the
    // lowercase loadingView field.
    target.CoverView = Utils.findRequiredViewAsType(source, R.id.CoverView, "field 'CoverView'", RelativeLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.LoadingView, "field 'loadingView'", LinearLayout.class);
    // Two ids map to fields with different names: rl_allgetstory fills videoGestureRelativeLayout
    // and rl_getstory fills showChangeLayout, each checked against its own custom class.
    target.videoGestureRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_allgetstory, "field 'videoGestureRelativeLayout'", VideoGestureRelativeLayout.class);
    target.showChangeLayout = Utils.findRequiredViewAsType(source, R.id.rl_getstory, "field 'showChangeLayout'", ShowChangeLayout.class);
    target.relativeShade = Utils.findRequiredViewAsType(source, R.id.relative_shade, "field 'relativeShade'", RelativeLayout.class);
    // tv_close is an ImageView despite the tv prefix; a TextView in the layout under that id would
    // fail the type check.
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", ImageView.class);
    // tv_50 through tv_150 are five separate required lookups, so each of the five ids must exist
    // in the layout.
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
    // Lookups run in this order and stop at the first failure, so a bad id late in the list still
    // leaves every earlier field assigned.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  /**
   * Overrides must call this version, as CallSuper marks. Calling unbind a second time throws
   * IllegalStateException rather than silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the binding's own reference can be cleared before the view fields are
    // touched.
    ChatLandLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, which turns the null check above into the guard against a
    // second unbind.
    this.target = null;

    // Each field set in the constructor is nulled here in the same order. A field added to the
    // constructor needs a matching line here, or the activity keeps that view after unbind.
    target.mInputMoreView = null;
    target.commonToolbar = null;
    target.mRvChat = null;
    target.mSwipeRefresh = null;
    target.iconVoice = null;
    target.iconPhoto = null;
    target.rlSendtupian = null;
    target.iconVideo = null;
    target.rlSendvideo = null;
    target.rlVoice = null;
    target.iconText = null;
    target.rlText = null;
    target.iconMedia = null;
    target.rlMedia = null;
    target.iconCourseware = null;
    target.rlCourseware = null;
    target.relativeToptier = null;
    target.llContent = null;
    target.voiceInputSwitch = null;
    target.chatMessageInput = null;
    target.chatVoiceInput = null;
    target.faceBtn = null;
    target.moreBtn = null;
    target.sendBtn = null;
    target.mLlEmotion = null;
    target.mRlBottomLayout = null;
    target.relativeAudioRecord = null;
    target.linearMedia = null;
    target.linearTextEmoji = null;
    target.recyclerComment = null;
    target.iconBarrage = null;
    target.iconBarrageone = null;
    target.relativebarrage = null;
    target.iconComments = null;
    target.relativecomments = null;
    target.linearBarrage = null;
    target.vpEmoji = null;
    target.indEmoji = null;
    target.homeEmoji = null;
    target.tvTishi = null;
    target.tvShiting = null;
    target.viewLine = null;
    target.relativebarrageone = null;
    target.relativecommentsone = null;
    target.tvChonglu = null;
    target.relativeCilck = null;
    target.iconLuzhi = null;
    target.iconLuzhiClick = null;
    target.relative = null;
    target.relativeMoshiselect = null;
    target.iconClickCancel = null;
    target.iconCancel = null;
    target.iconFuzhu = null;
    target.iconLong = null;
    target.relativesend = null;
    target.linearBarrageone = null;
    target.linearKehuduan = null;
    target.chatMessageinputkehuduan = null;
    // Only the reference is dropped; unbind calls no method on the video view.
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
    // After this last clear the activity holds none of the bound views, and any code reading these
    // fields afterwards gets null.
    target.imgClose = null;
  }
}
