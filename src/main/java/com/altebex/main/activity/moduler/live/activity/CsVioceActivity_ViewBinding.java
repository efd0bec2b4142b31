/*
 * Binds CsVioceActivity's views to the activity's fields using ButterKnife's Unbinder pattern, and
 * clears those fields again. A constructor looks up each view id in a root view, checks its type
 * and assigns it to the matching field, so every field is set once construction returns. unbind()
 * reverses this by nulling the same fields and dropping the stored target. Construction must run
 * after the activity's layout is in place and before any code reads these fields. unbind() may be
 * called only once per binding.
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

import com.altebex.main.activity.R;
import com.altebex.main.activity.audioLive.widget.IndicatorView;
import com.altebex.main.activity.audioLive.widget.WrapContentHeightViewPager;
import com.altebex.main.activity.moduler.home.weight.DRecyclerView;
import com.altebex.main.activity.moduler.live.view.view.heart.HeartLayout;
import com.youth.banner.Banner;

public class CsVioceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled in; null once unbind() has run, which is how a second
   * unbind is detected.
   */
  private CsVioceActivity target;

  /**
   * Convenience form that searches the whole window, so the content view must already be set or
   * the first lookup fails.
   */
  @UiThread
  public CsVioceActivity_ViewBinding(CsVioceActivity target) {
    // The decor view is the window's top-level view, so ids anywhere in the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups against the given root; a caller can pass a narrower view, but then every
   * id below must lie inside it.
   */
  @UiThread
  public CsVioceActivity_ViewBinding(CsVioceActivity target, View source) {
    // The target is saved before the lookups, so unbind() can later reach the same activity.
    this.target = target;

    // Each findRequiredViewAsType call throws an IllegalStateException naming the field if the id
    // is absent or the view has another class, so a layout change surfaces here rather than as a
    // later NullPointerException.
    target.commonToolbarBack = Utils.findRequiredViewAsType(source, R.id.common_toolbar_back, "field 'commonToolbarBack'", RelativeLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.commonToolbarTitle = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title, "field 'commonToolbarTitle'", TextView.class);
    // The id and the field name differ here (more_groupface into mInputMoreView), so renaming one
    // side does not require renaming the other.
    target.mInputMoreView = Utils.findRequiredViewAsType(source, R.id.more_groupface, "field 'mInputMoreView'", RelativeLayout.class);
    target.imgset = Utils.findRequiredViewAsType(source, R.id.imgset, "field 'imgset'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.imgShuofang = Utils.findRequiredViewAsType(source, R.id.img_shuofang, "field 'imgShuofang'", ImageView.class);
    target.relativeBot = Utils.findRequiredViewAsType(source, R.id.relative_bot, "field 'relativeBot'", RelativeLayout.class);
    target.relativeBanner = Utils.findRequiredViewAsType(source, R.id.relative_banner, "field 'relativeBanner'", RelativeLayout.class);
    target.chat_miss = Utils.findRequiredViewAsType(source, R.id.chat_miss, "field 'chat_miss'", LinearLayout.class);
    // The chat list and its swipe-to-refresh wrapper are looked up separately; the RecyclerView is
    // not reached through the refresh layout.
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    // The emoji pager and its indicator are project widgets; the requested class must match the
    // class in the layout exactly or the cast check fails.
    target.vpEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'vpEmoji'", WrapContentHeightViewPager.class);
    target.indEmoji = Utils.findRequiredViewAsType(source, R.id.ind_emoji, "field 'indEmoji'", IndicatorView.class);
    target.homeEmoji = Utils.findRequiredViewAsType(source, R.id.home_emoji, "field 'homeEmoji'", LinearLayout.class);
    target.butGolocation = Utils.findRequiredViewAsType(source, R.id.but_golocation, "field 'butGolocation'", Button.class);
    target.ll_outin = Utils.findRequiredViewAsType(source, R.id.ll_outin, "field 'll_outin'", LinearLayout.class);
    target.iv_outin = Utils.findRequiredViewAsType(source, R.id.iv_outin, "field 'iv_outin'", ImageView.class);
    target.tv_outin = Utils.findRequiredViewAsType(source, R.id.tv_outin, "field 'tv_outin'", TextView.class);
    // HeartLayout is a custom view type, so the XML element for heartlayout_watch must be this
    // class or a subclass.
    target.mHeartLayoutWatch = Utils.findRequiredViewAsType(source, R.id.heartlayout_watch, "field 'mHeartLayoutWatch'", HeartLayout.class);
    target.recycler_ll = Utils.findRequiredViewAsType(source, R.id.recycler_ll, "field 'recycler_ll'", LinearLayout.class);
    // The comment list is a DRecyclerView, not the plain RecyclerView used for mRvChat, and the
    // type check enforces that.
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", DRecyclerView.class);
    target.linear_kehuduan = Utils.findRequiredViewAsType(source, R.id.linear_kehuduan, "field 'linear_kehuduan'", LinearLayout.class);
    target.hwatch_yuyin = Utils.findRequiredViewAsType(source, R.id.hwatch_yuyin, "field 'hwatch_yuyin'", Button.class);
    target.hwatch_message = Utils.findRequiredViewAsType(source, R.id.hwatch_message, "field 'hwatch_message'", TextView.class);
    target.hwatch_meiti = Utils.findRequiredViewAsType(source, R.id.hwatch_meiti, "field 'hwatch_meiti'", Button.class);
    target.hwatch_danmu = Utils.findRequiredViewAsType(source, R.id.hwatch_danmu, "field 'hwatch_danmu'", Button.class);
    target.hwatch_dianzan = Utils.findRequiredViewAsType(source, R.id.hwatch_dianzan, "field 'hwatch_dianzan'", Button.class);
    target.hwatch_fasong = Utils.findRequiredViewAsType(source, R.id.hwatch_fasong, "field 'hwatch_fasong'", LinearLayout.class);
    target.hwatch_textll = Utils.findRequiredViewAsType(source, R.id.hwatch_textll, "field 'hwatch_textll'", LinearLayout.class);
    // Another id/field mismatch: hwatch_text_input is stored in chatMessageInput as an EditText.
    target.chatMessageInput = Utils.findRequiredViewAsType(source, R.id.hwatch_text_input, "field 'chatMessageInput'", EditText.class);
    target.hwatch_text_face = Utils.findRequiredViewAsType(source, R.id.hwatch_text_face, "field 'hwatch_text_face'", ImageView.class);
    target.hwatch_text_send = Utils.findRequiredViewAsType(source, R.id.hwatch_text_send, "field 'hwatch_text_send'", ImageView.class);
    // The voice panel is bound as nested groups: container, left and right halves, a tips text,
    // then three item groups, each with its own layout, button and text.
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
    // The media panel follows the same group, button, text pattern with two items.
    target.hwatch_mediall = Utils.findRequiredViewAsType(source, R.id.hwatch_mediall, "field 'hwatch_mediall'", LinearLayout.class);
    target.hwatch_media_picll = Utils.findRequiredViewAsType(source, R.id.hwatch_media_picll, "field 'hwatch_media_picll'", LinearLayout.class);
    target.hwatch_media_picb = Utils.findRequiredViewAsType(source, R.id.hwatch_media_picb, "field 'hwatch_media_picb'", Button.class);
    target.hwatch_media_pict = Utils.findRequiredViewAsType(source, R.id.hwatch_media_pict, "field 'hwatch_media_pict'", TextView.class);
    target.hwatch_media_shill = Utils.findRequiredViewAsType(source, R.id.hwatch_media_shill, "field 'hwatch_media_shill'", LinearLayout.class);
    target.hwatch_media_shib = Utils.findRequiredViewAsType(source, R.id.hwatch_media_shib, "field 'hwatch_media_shib'", Button.class);
    target.hwatch_media_shit = Utils.findRequiredViewAsType(source, R.id.hwatch_media_shit, "field 'hwatch_media_shit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CsVioceActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes the guard above trip on any later call, even if
    // nulling the fields below were to fail partway.
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so code touching these
    // views after unbind gets a NullPointerException.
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
    target.chat_miss = null;
    target.mRvChat = null;
    target.mSwipeRefresh = null;
    target.llContent = null;
    target.mLlEmotion = null;
    target.mRlBottomLayout = null;
    target.vpEmoji = null;
    target.indEmoji = null;
    target.homeEmoji = null;
    target.butGolocation = null;
    target.ll_outin = null;
    target.iv_outin = null;
    target.tv_outin = null;
    target.mHeartLayoutWatch = null;
    target.recycler_ll = null;
    target.recyclerComment = null;
    target.linear_kehuduan = null;
    target.hwatch_yuyin = null;
    target.hwatch_message = null;
    target.hwatch_meiti = null;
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
    target.hwatch_media_shit = null;
  }
}
