/*
 * Connects a chat-room activity's view fields to the views in its inflated layout, and later
 * disconnects them. The constructor looks up each resource id inside a root view, checks its
 * class, and writes it into the matching field of the activity. unbind() sets the same fields back
 * to null and drops the stored activity, so one binding can be cleared only once. The activity's
 * layout must already be in place before construction, and unbind() belongs after the views are no
 * longer used.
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

import com.altebex.main.activity.R;
import com.altebex.main.activity.audioLive.widget.IndicatorView;
import com.altebex.main.activity.audioLive.widget.WrapContentHeightViewPager;
import com.altebex.main.activity.moduler.home.weight.DRecyclerView;
import com.youth.banner.Banner;

/**
 * Holds one binding between a ChatRoomSocketActivity and its views; the fields it fills are
 * assigned directly, so they must stay non-private in the activity.
 */
public class ChatRoomSocketActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can reach the same activity; null means the binding has already been
   * cleared.
   */
  private ChatRoomSocketActivity target;

  /**
   * Searches the whole window through the activity's decor view, so setContentView must have run
   * first, or every lookup below will fail.
   */
  @UiThread
  public ChatRoomSocketActivity_ViewBinding(ChatRoomSocketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view to search under, which allows binding against a view other than the
   * window's decor view; both constructors end up here.
   */
  @UiThread
  public ChatRoomSocketActivity_ViewBinding(ChatRoomSocketActivity target, View source) {
    // Stored before the lookups; if one lookup throws, the fields assigned before it keep their
    // values and the later ones stay untouched.
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; the quoted field name
    // only labels the error raised when the view is missing or has another type.
    target.commonToolbarBack = Utils.findRequiredViewAsType(source, R.id.common_toolbar_back, "field 'commonToolbarBack'", RelativeLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.commonToolbarTitle = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title, "field 'commonToolbarTitle'", TextView.class);
    target.mInputMoreView = Utils.findRequiredViewAsType(source, R.id.more_groupface, "field 'mInputMoreView'", RelativeLayout.class);
    target.imgset = Utils.findRequiredViewAsType(source, R.id.imgset, "field 'imgset'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", RelativeLayout.class);
    // The banner field gets the Banner widget class from the com.youth.banner library, so the
    // layout must use that exact widget for this id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.imgShuofang = Utils.findRequiredViewAsType(source, R.id.img_shuofang, "field 'imgShuofang'", ImageView.class);
    target.relativeBot = Utils.findRequiredViewAsType(source, R.id.relative_bot, "field 'relativeBot'", RelativeLayout.class);
    target.relativeBanner = Utils.findRequiredViewAsType(source, R.id.relative_banner, "field 'relativeBanner'", RelativeLayout.class);
    // Two different lists are bound here and below: mRvChat as a plain RecyclerView, and
    // recyclerComment later as the DRecyclerView subclass.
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
    // Despite its name, relativeToptier is checked as a LinearLayout; changing this element's type
    // in the layout requires changing the class passed here and the field's type together.
    target.relativeToptier = Utils.findRequiredViewAsType(source, R.id.relative_toptier, "field 'relativeToptier'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.voiceInputSwitch = Utils.findRequiredViewAsType(source, R.id.voice_input_switch, "field 'voiceInputSwitch'", ImageView.class);
    target.chatMessageInput = Utils.findRequiredViewAsType(source, R.id.chat_message_input, "field 'chatMessageInput'", EditText.class);
    target.chatVoiceInput = Utils.findRequiredViewAsType(source, R.id.chat_voice_input, "field 'chatVoiceInput'", Button.class);
    target.faceBtn = Utils.findRequiredViewAsType(source, R.id.face_btn, "field 'faceBtn'", ImageView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.more_btn, "field 'moreBtn'", ImageView.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'sendBtn'", Button.class);
    // The field name mLlEmotion and the id rlEmotion differ, so search by the id when tracing this
    // view back to the layout.
    target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.relativeAudioRecord = Utils.findRequiredViewAsType(source, R.id.relative_audio_record, "field 'relativeAudioRecord'", RelativeLayout.class);
    target.linearMedia = Utils.findRequiredViewAsType(source, R.id.linear_media, "field 'linearMedia'", LinearLayout.class);
    target.linearTextEmoji = Utils.findRequiredViewAsType(source, R.id.linear_text_emoji, "field 'linearTextEmoji'", LinearLayout.class);
    // Looked up as DRecyclerView, a project widget type; a plain RecyclerView at this id would not
    // pass the type check.
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", DRecyclerView.class);
    target.iconBarrage = Utils.findRequiredViewAsType(source, R.id.icon_barrage, "field 'iconBarrage'", ImageView.class);
    target.iconBarrageone = Utils.findRequiredViewAsType(source, R.id.icon_barrageone, "field 'iconBarrageone'", ImageView.class);
    target.relativebarrage = Utils.findRequiredViewAsType(source, R.id.relativebarrage, "field 'relativebarrage'", RelativeLayout.class);
    target.iconComments = Utils.findRequiredViewAsType(source, R.id.icon_comments, "field 'iconComments'", ImageView.class);
    target.relativecomments = Utils.findRequiredViewAsType(source, R.id.relativecomments, "field 'relativecomments'", RelativeLayout.class);
    target.linearBarrage = Utils.findRequiredViewAsType(source, R.id.linear_barrage, "field 'linearBarrage'", LinearLayout.class);
    // The emoji pager and its IndicatorView are separate views, each bound on its own; nothing
    // here links the indicator to the pager.
    target.vpEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'vpEmoji'", WrapContentHeightViewPager.class);
    target.indEmoji = Utils.findRequiredViewAsType(source, R.id.ind_emoji, "field 'indEmoji'", IndicatorView.class);
    target.homeEmoji = Utils.findRequiredViewAsType(source, R.id.home_emoji, "field 'homeEmoji'", LinearLayout.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.tvShiting = Utils.findRequiredViewAsType(source, R.id.tv_shiting, "field 'tvShiting'", TextView.class);
    // The one lookup that uses findRequiredView with no class, so viewLine is typed as a plain
    // View and any view type at this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.relativebarrageone = Utils.findRequiredViewAsType(source, R.id.relativebarrageone, "field 'relativebarrageone'", RelativeLayout.class);
    target.relativecommentsone = Utils.findRequiredViewAsType(source, R.id.relativecommentsone, "field 'relativecommentsone'", RelativeLayout.class);
    target.tvChonglu = Utils.findRequiredViewAsType(source, R.id.tv_chonglu, "field 'tvChonglu'", TextView.class);
    target.relativeCilck = Utils.findRequiredViewAsType(source, R.id.relative_cilck, "field 'relativeCilck'", RelativeLayout.class);
    // iconLuzhi is a Button even though the names next to it belong to image views, while
    // iconLuzhiClick just below is an ImageView.
    target.iconLuzhi = Utils.findRequiredViewAsType(source, R.id.icon_luzhi, "field 'iconLuzhi'", Button.class);
    target.iconLuzhiClick = Utils.findRequiredViewAsType(source, R.id.icon_luzhi_click, "field 'iconLuzhiClick'", ImageView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // The field name relativeMoshiselect does not match the id relative_moshi_select in form; both
    // must change together if either is renamed.
    target.relativeMoshiselect = Utils.findRequiredViewAsType(source, R.id.relative_moshi_select, "field 'relativeMoshiselect'", RelativeLayout.class);
    target.iconClickCancel = Utils.findRequiredViewAsType(source, R.id.icon_click_cancel, "field 'iconClickCancel'", ImageView.class);
    target.iconCancel = Utils.findRequiredViewAsType(source, R.id.icon_cancel, "field 'iconCancel'", ImageView.class);
    target.iconFuzhu = Utils.findRequiredViewAsType(source, R.id.icon_fuzhu, "field 'iconFuzhu'", ImageView.class);
    target.iconLong = Utils.findRequiredViewAsType(source, R.id.icon_long, "field 'iconLong'", ImageView.class);
    target.relativesend = Utils.findRequiredViewAsType(source, R.id.relativesend, "field 'relativesend'", RelativeLayout.class);
    target.linearBarrageone = Utils.findRequiredViewAsType(source, R.id.linear_barrageone, "field 'linearBarrageone'", LinearLayout.class);
    target.linearKehuduan = Utils.findRequiredViewAsType(source, R.id.linear_kehuduan, "field 'linearKehuduan'", LinearLayout.class);
    // A second message EditText, separate from chatMessageInput above; each field reads its own
    // id, so text in one is not seen through the other.
    target.chatMessageinputkehuduan = Utils.findRequiredViewAsType(source, R.id.chat_message_input_kehuduan, "field 'chatMessageinputkehuduan'", EditText.class);
    // Last required lookup; if any id above is absent from the layout, construction fails before
    // this point and the activity has no usable binding.
    target.butGolocation = Utils.findRequiredViewAsType(source, R.id.but_golocation, "field 'butGolocation'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the view fields are reset through that
    // local.
    ChatRoomSocketActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once for each
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so the binding counts as released as soon as this check has
    // passed.
    this.target = null;

    // Each bound field is reset in the same order it was assigned, so the activity keeps no
    // references to its views after unbinding.
    target.commonToolbarBack = null;
    target.imgClose = null;
    target.commonToolbarTitle = null;
    target.mInputMoreView = null;
    target.imgset = null;
    target.commonToolbar = null;
    target.banner = null;
    target.tvCurrent = null;
    target.tvCount = null;
    target.tv = null;
    target.imgShuofang = null;
    target.relativeBot = null;
    target.relativeBanner = null;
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
    // viewLine is cleared like the typed fields, even though it was bound without a class check.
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
    // Last field reset; a field added to the constructor must also be nulled here, or the activity
    // keeps a reference to that view after unbind().
    target.butGolocation = null;
  }
}
