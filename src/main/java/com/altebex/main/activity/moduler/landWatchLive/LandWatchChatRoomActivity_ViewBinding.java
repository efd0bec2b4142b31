/*
 * Binds the views of LandWatchChatRoomActivity's layout to its fields and later clears them,
 * following ButterKnife's Unbinder contract. The constructors look up each view id under a root
 * view, cast it to the field's type and store the activity. unbind() then nulls the same fields
 * and drops the stored activity, so both halves must list the same fields. A binding is used once:
 * after unbind() it holds no target, and a second unbind() throws.
 */
package com.altebex.main.activity.moduler.landWatchLive;

import android.view.View;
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

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.altebex.main.activity.R;
import com.altebex.main.activity.audioLive.widget.IndicatorView;
import com.altebex.main.activity.audioLive.widget.WrapContentHeightViewPager;
import com.altebex.main.activity.customview.CircularProgressView;

public class LandWatchChatRoomActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind(), whose null check relies
   * on it to detect a second call.
   */
  private LandWatchChatRoomActivity target;

  /**
   * Convenience constructor that searches the whole window's decor view. The layout must already
   * be set, or the first required lookup throws.
   */
  @UiThread
  public LandWatchChatRoomActivity_ViewBinding(LandWatchChatRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding path. Each call finds the id under source and casts it to the given class. A
   * missing view, or one of another type, throws IllegalStateException quoting the field
   * description, so binding stops at the first mismatch and the fields after it stay unset.
   */
  @UiThread
  public LandWatchChatRoomActivity_ViewBinding(LandWatchChatRoomActivity target, View source) {
    // Stored before any lookup. If a lookup then throws, the constructor never returns, so no
    // caller ends up holding a half-built binding.
    this.target = target;

    target.commonToolbarBack = Utils.findRequiredViewAsType(source, R.id.common_toolbar_back, "field 'commonToolbarBack'", RelativeLayout.class);
    target.commonToolbarTitle = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title, "field 'commonToolbarTitle'", TextView.class);
    // mInputMoreView comes from more_groupface, so the field name and the id do not match.
    // Renaming either side must keep this pairing.
    target.mInputMoreView = Utils.findRequiredViewAsType(source, R.id.more_groupface, "field 'mInputMoreView'", RelativeLayout.class);
    target.imgset = Utils.findRequiredViewAsType(source, R.id.imgset, "field 'imgset'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", RelativeLayout.class);
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.iconPhoto = Utils.findRequiredViewAsType(source, R.id.icon_photo, "field 'iconPhoto'", ImageView.class);
    target.rlSendtupian = Utils.findRequiredViewAsType(source, R.id.rl_sendtupian, "field 'rlSendtupian'", RelativeLayout.class);
    target.iconVideo = Utils.findRequiredViewAsType(source, R.id.icon_video, "field 'iconVideo'", ImageView.class);
    target.rlSendvideo = Utils.findRequiredViewAsType(source, R.id.rl_sendvideo, "field 'rlSendvideo'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // Two text inputs are bound: chatMessageInput from edit_text here, and
    // chatMessageinputkehuduan from chat_message_input_kehuduan further down. Their field names
    // differ only in the case of one letter, so edits must keep them apart.
    target.chatMessageInput = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'chatMessageInput'", EditText.class);
    target.faceBtn = Utils.findRequiredViewAsType(source, R.id.face_btn, "field 'faceBtn'", ImageView.class);
    // moreBtn is bound to img_fasong_txtmsg rather than to an id containing "more".
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.img_fasong_txtmsg, "field 'moreBtn'", ImageView.class);
    target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.linearMedia = Utils.findRequiredViewAsType(source, R.id.linear_media, "field 'linearMedia'", LinearLayout.class);
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    target.iconBarrage = Utils.findRequiredViewAsType(source, R.id.icon_barrage, "field 'iconBarrage'", ImageView.class);
    target.relativebarrage = Utils.findRequiredViewAsType(source, R.id.relativebarrage, "field 'relativebarrage'", RelativeLayout.class);
    target.iconComments = Utils.findRequiredViewAsType(source, R.id.icon_comments, "field 'iconComments'", ImageView.class);
    target.relativecomments = Utils.findRequiredViewAsType(source, R.id.relativecomments, "field 'relativecomments'", RelativeLayout.class);
    target.linearBarrage = Utils.findRequiredViewAsType(source, R.id.linear_barrage, "field 'linearBarrage'", LinearLayout.class);
    // vpEmoji and indEmoji use the app's own widget classes. The layout must declare exactly those
    // types, or subclasses of them, for the cast to succeed.
    target.vpEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'vpEmoji'", WrapContentHeightViewPager.class);
    target.indEmoji = Utils.findRequiredViewAsType(source, R.id.ind_emoji, "field 'indEmoji'", IndicatorView.class);
    target.homeEmoji = Utils.findRequiredViewAsType(source, R.id.home_emoji, "field 'homeEmoji'", LinearLayout.class);
    target.relativesend = Utils.findRequiredViewAsType(source, R.id.relativesend, "field 'relativesend'", RelativeLayout.class);
    target.linearBarrageone = Utils.findRequiredViewAsType(source, R.id.linear_barrageone, "field 'linearBarrageone'", LinearLayout.class);
    target.linearKehuduan = Utils.findRequiredViewAsType(source, R.id.linear_kehuduan, "field 'linearKehuduan'", LinearLayout.class);
    target.chatMessageinputkehuduan = Utils.findRequiredViewAsType(source, R.id.chat_message_input_kehuduan, "field 'chatMessageinputkehuduan'", EditText.class);
    // The video surface is the player library's PLVideoTextureView; binding it only stores the
    // reference and does not start playback.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'mVideoView'", PLVideoTextureView.class);
    // relativePortrait is a LinearLayout in this layout, unlike the RelativeLayout field of the
    // same name in PLVideoTextureActivity.
    target.relativePortrait = Utils.findRequiredViewAsType(source, R.id.relative_portrait, "field 'relativePortrait'", LinearLayout.class);
    target.relativeIsshow = Utils.findRequiredViewAsType(source, R.id.relative_Isshow, "field 'relativeIsshow'", RelativeLayout.class);
    target.tvIsshow = Utils.findRequiredViewAsType(source, R.id.tv_Isshow, "field 'tvIsshow'", TextView.class);
    target.linearState = Utils.findRequiredViewAsType(source, R.id.linear_state, "field 'linearState'", LinearLayout.class);
    target.imgText = Utils.findRequiredViewAsType(source, R.id.img_text, "field 'imgText'", ImageView.class);
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    target.imagePhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imagePhoto'", ImageView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_Speed, "field 'tvSpeed'", TextView.class);
    target.relativeChonglu = Utils.findRequiredViewAsType(source, R.id.relative_chonglu, "field 'relativeChonglu'", RelativeLayout.class);
    target.relativeFasong = Utils.findRequiredViewAsType(source, R.id.relative_fasong, "field 'relativeFasong'", RelativeLayout.class);
    target.tvVoiceState = Utils.findRequiredViewAsType(source, R.id.tv_voice_state, "field 'tvVoiceState'", TextView.class);
    target.tvJishiPausePlay = Utils.findRequiredViewAsType(source, R.id.tv_jishi_pause_play, "field 'tvJishiPausePlay'", TextView.class);
    target.imgLuzhiState = Utils.findRequiredViewAsType(source, R.id.img_luzhi_state, "field 'imgLuzhiState'", ImageView.class);
    // CircularProgressView is a custom view from the app and is held to the same exact-type rule
    // as the emoji widgets.
    target.progressCircular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressCircular'", CircularProgressView.class);
    target.tvShousuo = Utils.findRequiredViewAsType(source, R.id.tv_shousuo, "field 'tvShousuo'", TextView.class);
    target.linearVoice = Utils.findRequiredViewAsType(source, R.id.linear_voice, "field 'linearVoice'", LinearLayout.class);
    target.imgTxtShouqi = Utils.findRequiredViewAsType(source, R.id.img_txt_shouqi, "field 'imgTxtShouqi'", ImageView.class);
    target.linearTxt = Utils.findRequiredViewAsType(source, R.id.linear_txt, "field 'linearTxt'", LinearLayout.class);
    target.imageFengmian = Utils.findRequiredViewAsType(source, R.id.image_fengmian, "field 'imageFengmian'", ImageView.class);
    target.imgPuaseCenterPlay = Utils.findRequiredViewAsType(source, R.id.img_puase_center_play, "field 'imgPuaseCenterPlay'", ImageView.class);
    // Last lookup. In total 53 fields are bound, and each has a matching null assignment in
    // unbind().
    target.tvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_liveState, "field 'tvLiveState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the stored reference can be cleared before the fields are nulled.
    LandWatchChatRoomActivity target = this.target;
    // A second call finds the stored target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of these assignments does not matter. The set of fields must match the constructor
    // exactly, or a view stays referenced after unbind.
    target.commonToolbarBack = null;
    target.commonToolbarTitle = null;
    target.mInputMoreView = null;
    target.imgset = null;
    target.commonToolbar = null;
    target.mRvChat = null;
    target.mSwipeRefresh = null;
    target.iconPhoto = null;
    target.rlSendtupian = null;
    target.iconVideo = null;
    target.rlSendvideo = null;
    target.llContent = null;
    target.chatMessageInput = null;
    target.faceBtn = null;
    target.moreBtn = null;
    target.mLlEmotion = null;
    target.mRlBottomLayout = null;
    target.linearMedia = null;
    target.recyclerComment = null;
    target.iconBarrage = null;
    target.relativebarrage = null;
    target.iconComments = null;
    target.relativecomments = null;
    target.linearBarrage = null;
    target.vpEmoji = null;
    target.indEmoji = null;
    target.homeEmoji = null;
    target.relativesend = null;
    target.linearBarrageone = null;
    target.linearKehuduan = null;
    target.chatMessageinputkehuduan = null;
    target.mVideoView = null;
    target.relativePortrait = null;
    target.relativeIsshow = null;
    target.tvIsshow = null;
    target.linearState = null;
    target.imgText = null;
    target.imgVoice = null;
    target.imagePhoto = null;
    target.tvSpeed = null;
    target.relativeChonglu = null;
    target.relativeFasong = null;
    target.tvVoiceState = null;
    target.tvJishiPausePlay = null;
    target.imgLuzhiState = null;
    target.progressCircular = null;
    target.tvShousuo = null;
    target.linearVoice = null;
    target.imgTxtShouqi = null;
    target.linearTxt = null;
    target.imageFengmian = null;
    target.imgPuaseCenterPlay = null;
    target.tvLiveState = null;
  }
}
