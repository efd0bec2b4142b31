/*
 * Adapter for a live-room chat list built on BaseQuickAdapter: a MultiTypeDelegate maps each
 * MessageListBody's msMsgtype to one row layout, and convert binds every row by calling
 * setContent, then setStatus, then setOnClick. setContent fills avatars, revoke text, time headers
 * and type-specific content (text with emoji, scaled image, video cover, voice bar), and hands
 * voice rows to the static refreshVoice. The static fields playingPosition, seekBarMax and
 * seekBarCurProgress are shared state that refreshVoice reads and writes, so they carry playback
 * progress from the MediaPlayerVoice singleton into whichever row is rebound. setStatus runs after
 * setContent because it overrides the revoke and delete visibility that setContent sets from
 * ownership alone.
 */
package com.altebex.main.activity.audioLive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.UIUtils;
import com.altebex.main.activity.audioLive.faceSo.FaceManagerso;
import com.altebex.main.activity.audioLive.utils.DateTimeUtil;
import com.altebex.main.activity.audioLive.utils.MediaPlayerVoice;
import com.altebex.main.activity.audioLive.vp.MessageListBody;
import com.altebex.main.activity.moduler.msgList.GlideUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

public class ChatLandLivetAdapter extends BaseQuickAdapter<MessageListBody, BaseViewHolder> {
    /**
     * Target length in pixels for the longer side of an image in getImageParams; the shorter side
     * is scaled to keep the aspect ratio.
     */
    private static final int DEFAULT_MAX_SIZE = 360;
    /**
     * Adapter position of the voice row that is playing, or -1 when none is; it is static, so
     * every adapter instance and refreshVoice share one value.
     */
    public static int playingPosition = -1;
    //• seekbar的相关的变量的偏移量，因为播放的时候不是seekbar界面，所以数据保存下来。
    public static int seekBarMax, seekBarCurProgress;
    private static final int RECEIVE_TEXT = R.layout.item_text_receive;

    /**
     * Each send layout here is the same resource as its receive counterpart, so sent and received
     * messages of one kind render with the same row.
     */
    private static final int SEND_TEXT = R.layout.item_text_receive;
    private static final int SEND_IMAGE = R.layout.item_image_receive;
    private static final int RECEIVE_IMAGE = R.layout.item_image_receive;
    //• 发送和接收语音
    private static final int RECEIVE_AUDIO = R.layout.item_audio_receive_seekbar;
    private static final int SEND_AUDIO = R.layout.item_audio_receive_seekbar;
    //• 发送和接收视频
    private static final int SEND_VIDEO = R.layout.item_video_receive;
    private static final int RECEIVE_VIDEO = R.layout.item_video_receive;
    private static final int RECEIVE_CUSTOMCreatGROUP = R.layout.message_adapter_customgroup;


    /**
     * 发送文本
     */
    private static final int TYPE_SEND_TEXT = 1;
    /**
     * 接收文本
     */
    private static final int TYPE_RECEIVE_TEXT = 2;
    /**
     * 发送图片
     */
    private static final int TYPE_SEND_IMAGE = 3;
    /**
     * 接收图片
     */
    private static final int TYPE_RECEIVE_IMAGE = 4;
    /**
     * 发送视频
     */
    private static final int TYPE_SEND_VIDEO = 5;
    /**
     * 接收视频
     */
    private static final int TYPE_RECEIVE_VIDEO = 6;
    /**
     * 发送文件
     */
    private static final int TYPE_SEND_FILE = 7;
    /**
     * 接收文件
     */
    private static final int TYPE_RECEIVE_FILE = 8;
    /**
     * Item type codes are the keys the delegate returns and registerItemType maps to layouts; they
     * are separate from the server's msMsgtype values.
     */
    private static final int TYPE_SEND_AUDIO = 9;
    private static final int TYPE_RECEIVE_AUDIO = 10;
    private static final int TYPE_RECEIVE_CUSTOMCreatGROUP = 11;

    /**
     * Computed once at class load from dp, so they are in pixels; setContent bounds the voice
     * bubble width between them.
     */
    private static final int AUDIO_MIN_WIDTH = UIUtils.getPxByDp(100);
    private static final int AUDIO_MAX_WIDTH = UIUtils.getPxByDp(170);
    /**
     * Chooses the label and colour of the custom -1 row in setContent: true shows the live badge,
     * false the replay badge.
     */
    boolean isAdmin = false;
    /**
     * Shown after the host label on the custom -1 row.
     */
    String speakerName = "";

    public ChatLandLivetAdapter(Context context, List<MessageListBody> data, boolean isAdmin, String speakename) {
        super(data);
        this.isAdmin = isAdmin;
        this.speakerName = speakename;

        setMultiTypeDelegate(new MultiTypeDelegate<MessageListBody>() {
            @Override
            protected int getItemType(MessageListBody entity) {
                // Only receive types are returned: msMsgtype 0 is text, 2 image, 3 video, 1 voice
                // and -1 the custom group row, and any other code falls back to the text layout.
                if (entity.getMsMsgtype() == 0) {
                    return TYPE_RECEIVE_TEXT;
                } else if (2 == entity.getMsMsgtype()) {
                    return TYPE_RECEIVE_IMAGE;
                } else if (3 == entity.getMsMsgtype()) {
                    return TYPE_RECEIVE_VIDEO;
                } else if (1 == entity.getMsMsgtype()) {
                    return TYPE_RECEIVE_AUDIO;
                } else if (-1 == entity.getMsMsgtype()) {
                    return TYPE_RECEIVE_CUSTOMCreatGROUP;
                } else {
                    return TYPE_RECEIVE_TEXT;
                }
            }
        });

        // Every type the delegate can return must be registered here with a layout, or the library
        // has no layout to inflate for it.
        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE)
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)
                .registerItemType(TYPE_SEND_VIDEO, SEND_VIDEO)
                .registerItemType(TYPE_RECEIVE_VIDEO, RECEIVE_VIDEO)
                .registerItemType(TYPE_SEND_AUDIO, SEND_AUDIO)
                .registerItemType(TYPE_RECEIVE_AUDIO, RECEIVE_AUDIO)
                //• 自定义邀请类型
                .registerItemType(TYPE_RECEIVE_CUSTOMCreatGROUP, RECEIVE_CUSTOMCreatGROUP);

    }

    /**
     * @param params 对应的bitmap的参数
     * @param w,相应的bitMap的宽的高度
     * @param h,相应bitmap的高的高度
     */

    private ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams params, int w, int h) {
        // Scales to fit the longer side to DEFAULT_MAX_SIZE with integer division; for w=200,
        // h=300 the else branch gives width 200*360/300=240 and height 360. A zero width or height
        // leaves params unchanged, which also avoids dividing by zero.
        if (w != 0 && h != 0) {
            if (w > h) {
                params.width = DEFAULT_MAX_SIZE;
                params.height = h * DEFAULT_MAX_SIZE / w;
            } else {
                params.width = w * DEFAULT_MAX_SIZE / h;
                params.height = DEFAULT_MAX_SIZE;
            }
        }
        return params;
    }

    /**
     * Binds one voice row's play icon, seek bar and duration text, and installs a seek listener
     * that drives the MediaPlayerVoice singleton. Static, so it reads only its arguments and the
     * shared static playback fields.
     */
    public static void refreshVoice(MessageListBody msg, ImageView ivPlayImage, ImageView itemReadView,
                                    SeekBar seekBar, TextView tvDuration, RelativeLayout relatice_length, ImageView chat_item_header,
                                    final Context mContext, TextView tvTime, final int position, long lastMsgTime) {

        String payloads = "---" + msg.getPayloads();
        // Only hides the unread marker; the visible case is already set by setContent before this
        // call.
        if (msg.getRead()) {
            //• 当前消息已读的，隐藏
            itemReadView.setVisibility(View.GONE);
        }
        // msg.getPayloads() is dereferenced here and at the enabled check below, so it must not be
        // null. Only a row whose payload equals "Payloads" takes the shared playback state; every
        // other voice row is reset to idle.
        if (msg.getPayloads().equals("Payloads")) {
            // The play icon and playingPosition follow the singleton's global state, not this
            // message, so this row claims the playing position while anything is playing.
            if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
                playingPosition = position;
                //• 当前seek正在播放语音的时候显示的是暂停
                ivPlayImage.setImageResource(R.drawable.voice_zantingbofang);
            } else {
                playingPosition = -1;
                //• 停止播放的时候，显示的是播放
                ivPlayImage.setImageResource(R.drawable.voice_kaishibofang);
            }

            //• 当前的positon如果，和正在播放语音的position一直那么现在创建的这个View就设置为当前播放状态,每次定位加载时候，
            seekBar.setMax(seekBarMax);
            // Example: seekBarCurProgress 4500 ms shows "5 s" (4500/1000+1), so progress under a
            // second never shows 0.
            seekBar.setProgress(seekBarCurProgress);
            //• 文本的赋值是需要加1，保证语音不至于为零。但是如果离开界面的时候，就不需要在这儿加上1了、直接 赋值为0即可。
            tvDuration.setText((seekBarCurProgress / 1000 + 1) + " s");

            // Overwrites the text just set; for seekBarMax 12000 the row shows "12s", the full
            // length with no +1.
            if (!MediaPlayerVoice.getInstance().isPlayingRecord()) {
                //•丢失焦点的时候，直接将文本的内容修改为max 的值，不需要加上1、
                tvDuration.setText((seekBarMax / 1000 + "s"));
            }
        } else {
            //• 需要重新处理创建的view,确定该操作不会对在其他地方影响。
            seekBar.setMax(0);
            // Resetting max and progress to 0 clears state left by a recycled view that last
            // showed the playing row.
            seekBar.setProgress(0);
            // Idle rows show the message's stored length in seconds instead of the shared
            // progress.
            tvDuration.setText((msg.getMsSecond() + "s"));
            ivPlayImage.setImageResource(R.drawable.voice_kaishibofang);
        }


        // Dragging is possible only on the row that holds the playback payload.
        if (msg.getPayloads().equals("Payloads")) {
            seekBar.setEnabled(true);
        } else {
            seekBar.setEnabled(false);
        }
        // A new listener replaces the old one on every bind, so progress_meidia starts at 0 for
        // each binding and holds the last non-zero progress seen.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress_meidia;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Updates the text only while a player exists; progress 0 is ignored so resets
                // such as setProgress(0) neither change the text nor overwrite the stored
                // position.
                if (MediaPlayerVoice.getInstance().getMediaPlayer() != null) {
                    if (progress == 0) {
                        return;
                    }
                    progress_meidia = progress;
                    tvDuration.setText(progress_meidia / 1000 + "s");

                }
            }

            // Stopping the timer first keeps its progress updates from fighting the user's drag.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //• 开始拖动进度条的时候，停止计时器、避免重叠。界面值一直改变。
                MediaPlayerVoice.getInstance().cancelTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Without a player the drag ends with no effect. Otherwise the timer restarts,
                // then the bar and text are set to the dragged point (7200 ms shows "7s"), the
                // player seeks to those milliseconds, and playback resumes.
                if (MediaPlayerVoice.getInstance().getMediaPlayer() != null) {
                    // The dragged row becomes the playing position even if it was not the one
                    // marked before.
                    playingPosition = position;
                    //• 停止拖动进度条的时候，重新开始计时器
                    MediaPlayerVoice.getInstance().startTimer();
                    //• 手动滑动seekbar的时候，要重新设置 seekbar的位置
                    //• 文本信息和滑动到位置
                    seekBar.setProgress(progress_meidia);
                    tvDuration.setText(progress_meidia / 1000 + "s");
                    //• 手动滑动播放到相应位置
                    MediaPlayerVoice.getInstance().getMediaPlayer().seekTo(progress_meidia);
                    //• 设置播放状态
                    MediaPlayerVoice.getInstance().onRestartPlayRecord();
                }
            }
        });

    }


    /**
     * Fills a row's visible content. Type -1 rows skip the revoke button and avatar, as well as
     * the toggles between revoke text and message body.
     */
    private void setContent(BaseViewHolder helper, MessageListBody msg) {

        if (msg.getMsMsgtype() != -1) {
            //•不同的消息的时候设置不同的View是否显示
            String memberInfo = ExamAdminApplication.sharedPreferences.readMemberId() + "---------" + msg.getMsMemberid();
            // The member id is compared as a string with the message's id turned into text, so the
            // revoke button shows only on the current member's own messages; setStatus may
            // override this afterwards.
            if (ExamAdminApplication.sharedPreferences.readMemberId().equals("" + msg.getMsMemberid())) {
                helper.getView(R.id.message_revoke).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.message_revoke).setVisibility(View.GONE);
            }

            GlideDownLoadImage.getInstance().myloadCircleImage(msg.getMsUserheadpic(), (ImageView) helper.getView(R.id.chat_item_header));
        }

        // State 2 marks a revoked message: the body container is hidden and a notice replaces it,
        // with "you" for the current member and the sender's name for others.
        if (msg.getMsState() == 2) {
            //• 自己撤回时显示“您撤回了一条消息”，别人撤回时显示“xxx撤回了一条消息”
            String member = ExamAdminApplication.sharedPreferences.readMemberId() + "-------------------" + msg.getMsMemberid();
            if (ExamAdminApplication.sharedPreferences.readMemberId().equals("" + msg.getMsMemberid())) {

                helper.setText(R.id.item_revoke, "您撤回了一条消息");
            } else {
                helper.setText(R.id.item_revoke, msg.getMsUsername() + "撤回了一条消息");
            }
            helper.getView(R.id.item_revoke).setVisibility(View.VISIBLE);
            helper.getView(R.id.relative_isrevoke).setVisibility(View.GONE);
        } else {
            // Custom -1 rows keep their layout as inflated, so only typed rows switch back to
            // showing the body.
            if (msg.getMsMsgtype() != -1) {
                helper.getView(R.id.item_revoke).setVisibility(View.GONE);
                helper.getView(R.id.relative_isrevoke).setVisibility(View.VISIBLE);
            }
            // The header time is judged against the item right above in the list, using the
            // holder's current adapter position.
            int position = helper.getAdapterPosition();
            //•判断列表中当前item和上一个item,是否处于同一段时间，超过3min，显示 item的时间
            if (position >= 1) {
                long lasttime = getItem(position - 1).getMsCreatedon();
                int time = 3 * 60 * 1000;
                // Shows the timestamp only when at least 180000 ms (3 minutes) passed since the
                // previous item: 10:00:00 then 10:03:00 shows it, 10:02:59 hides it. Position 0
                // never shows a time here.
                if (msg.getMsCreatedon() - lasttime >= time) {
                    helper.setText(R.id.item_tv_time, DateTimeUtil.getTimeFormatText(new Date(msg.getMsCreatedon())));
                    helper.getView(R.id.item_tv_time).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.item_tv_time).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.item_tv_time).setVisibility(View.GONE);
            }

            helper.setText(R.id.user_name_tv, "" + msg.getMsUsername());
            if (msg.getMsMsgtype() == -1) {
                //• 正在直播的状态
                if (isAdmin) {
                    // The custom row's badge follows isAdmin only, not any state carried by the
                    // message.
                    helper.setText(R.id.icon_livestate, "直播中");
                    helper.setBackgroundColor(R.id.icon_livestate, Color.parseColor("#FF9D12"));
                } else {
                    helper.setText(R.id.icon_livestate, "回放");
                    helper.setBackgroundColor(R.id.icon_livestate, Color.parseColor("#21C76F"));
                }
                helper.setText(R.id.tv_content_name, "主播人 ：" + speakerName);
            } else if (msg.getMsMsgtype() == 0) {
                //• 普通文本消息展示、可以简单的把表情含义显示。
                helper.setText(R.id.chat_item_content_text, msg.getMsContent());
                // The content is set as plain text first, then passed again to FaceManagerso with
                // the same view for emoji handling.
                FaceManagerso.handlerEmojiText((TextView) helper.getView(R.id.chat_item_content_text), msg.getMsContent());
            } else if (msg.getMsMsgtype() == 2) {
                //• 普通图片消息发送和接收、需要考虑图片的宽度信息来处理、相应的图片效果，如果图片根据都差不多、怎么显示都可以，种消息无所谓怎么显示
                helper.getView(R.id.bivPic).setLayoutParams(getImageParams(helper.getView(R.id.bivPic).getLayoutParams(), 200, 300));
                // mContext is the base adapter's context field; the constructor's context argument
                // is not stored here.
                Glide.with(mContext).load(msg.getMsContent()).into((ImageView) helper.getView(R.id.bivPic));
            } else if (msg.getMsMsgtype() == 3) {
                //• 视频消息，是根据地址拿到第一帧的图比飞得到相应的缩略图。
                //• 当前是请求的地址是普通的地址，需要展示的是本地的缩率图，比较麻烦。
                //• 判断当前的消息是网络地址，还是本地的封面图。
                if (msg.getMsContent().indexOf("http") != -1) {
                    //• 取出当前视频的第一帧的图。
                    String urlvideo = msg.getMsContent() + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto";
                    Glide.with(mContext).load(urlvideo).into((ImageView) helper.getView(R.id.bivPic));
                } else {
                    //• 设置本地留存的视频封面图片即可。
                    if (msg.getThumbpath() != null && new File(msg.getThumbpath()).exists()) {
                        //• 本地缩略图存在
                        GlideUtils.loadChatImage(mContext, msg.getThumbpath(), (ImageView) helper.getView(R.id.bivPic));
                    } else {
                        //• 否则直接加载消息内容地址
                        GlideUtils.loadChatImage(mContext, msg.getMsContent(), (ImageView) helper.getView(R.id.bivPic));
                    }

                }
            } else if (msg.getMsMsgtype() == 1) {
                //• 语音消息展示，是有两个View相片组成，相应的需要把控的字段，是语音是否可读，和消息的时长。

                //• 修改相应的布局的scrollview的relaticLayout的宽度来进行处理
                ViewGroup.LayoutParams layoutParams = helper.getView(R.id.relatice_length).getLayoutParams();
                //• relLength 的长度，有时长计算出来, 考虑展示的效果，直接乘以2会比较好
                layoutParams.width = AUDIO_MIN_WIDTH + UIUtils.getPxByDp(msg.getMsSecond() * 2);
                //• 避免超长的时候，造成布局焦点
                if (layoutParams.width > AUDIO_MAX_WIDTH) {
                    layoutParams.width = AUDIO_MAX_WIDTH;
                }

                // The edited params must be set back on the view for the new width to take effect
                // on a recycled row.
                helper.getView(R.id.relatice_length).setLayoutParams(layoutParams);

                //• 语音背景颜色设置
                helper.getView(R.id.msg_content_ll).setBackgroundResource(R.drawable.zuo_lanse);
                //• 语音时长的展示
                helper.setText(R.id.tvDuration, msg.getMsSecond() + " s");
                //• 设置语音的新加载的时候，相应的内容
                helper.getView(R.id.icon_read).setVisibility(View.GONE);
                //• 通过参数，语音播放或者是停止播放图标才能收到影响。
                long lasttime = 0;
                //• 第一条消息是不需要就是上一条的时间
                if (position > 1) {
                    //• 取上一条消息的时间
                    lasttime = getItem(position - 1).getMsCreatedon();
                }
                //• 可以播放或者已经播放过了,播放过就隐藏该image
                if (msg.getRead()) {
                    helper.getView(R.id.icon_read).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.icon_read).setVisibility(View.VISIBLE);
                }

                // Must run after the duration and unread marker are set, since refreshVoice may
                // overwrite both from the shared playback state.
                refreshVoice(msg, (ImageView) helper.getView(R.id.ivAudioicon), (ImageView) helper.getView(R.id.icon_read), (SeekBar) helper.getView(R.id.pro), (TextView) helper.getView(R.id.tvDuration)
                        , (RelativeLayout) helper.getView(R.id.relatice_length), (ImageView) helper.getView(R.id.chat_item_header), mContext, (TextView) helper.getView(R.id.item_tv_time), position
                        , lasttime);

            }
        }
    }

    //• 设置相应的点击事件
    private void setOnClick(BaseViewHolder helper, MessageListBody msg) {
        // Registered ids are reported through the adapter's child click listener; the revoke,
        // delete and resend views are registered for every type, and further ids depend on the
        // message type.
        int msgType = msg.getMsMsgtype();
        helper.addOnClickListener(R.id.message_revoke);
        helper.addOnClickListener(R.id.message_delete);
        helper.addOnClickListener(R.id.chat_item_fail);
        // Voice rows expose the bubble, unread marker, play icon and the re-download and status
        // views as separate click targets.
        if (msgType == 1) {
            //• 语音消息展示，是有两个View相片组成。msg_content_ll、relativeLayout。
            helper.addOnClickListener(R.id.msg_content_ll);
            helper.addOnClickListener(R.id.icon_read);
            //• 单独处理语音播放动画
            helper.addOnClickListener(R.id.ivAudioicon);
            //• 重新下载
            helper.addOnClickListener(R.id.message_sending_pbdownload);
            helper.addOnClickListener(R.id.message_status_iv);
        } else if (msgType == 2) {
            //• msg_content_ll 的点击事件
            helper.addOnClickListener(R.id.msg_content_ll);
            //• 重新下载或者失败重发
            helper.addOnClickListener(R.id.chat_item_fail);
        } else if (msgType == 3) {
            //• msg_content_ll 的点击事件
            helper.addOnClickListener(R.id.msg_content_ll);
        }
    }

    //• 设置状态的一些相应的属性值。总共状态为4中
    private void setStatus(BaseViewHolder helper, MessageListBody msg) {
        // Send states: 3 sending, 2 failed, 1 sent; any other value resets only the progress and
        // fail views, leaving revoke and delete as setContent or the layout left them. Types 0, 1,
        // 3 and 2 follow the same rules; type -1 rows skip this part.
        int msgType = msg.getMsMsgtype();
        if (msgType == 0 || msgType == 1 || msgType == 3) {
            int sendState = msg.getSendmsgState();
            // While sending or after failure, the row offers delete and hides revoke, whoever the
            // sender is.
            if (sendState == 3) {
                //• 正在发送中
                helper.setVisible(R.id.chat_item_progress, true).setVisible(R.id.chat_item_fail, false)
                        .setVisible(R.id.message_revoke, false).setVisible(R.id.message_delete, true);
            } else if (sendState == 2) {
                //• 发送失败
                helper.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, true)
                        .setVisible(R.id.message_revoke, false).setVisible(R.id.message_delete, true);
            } else if (sendState == 1) {
                //• 发送成功
                if (ExamAdminApplication.sharedPreferences.readMemberId().equals("" + msg.getMsMemberid())) {
                    //• 自己发送的消息才可以撤回
                    helper.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, false)
                            .setVisible(R.id.message_revoke, true).setVisible(R.id.message_delete, false);
                } else {
                    helper.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, false)
                            .setVisible(R.id.message_revoke, false).setVisible(R.id.message_delete, false);
                }
            } else {
                //• 初始没有状态，也就是刚开始刚进来加载从缓存中获取的图片和文本等消息
                helper.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, false);

            }
        } else if (msgType == 2) {
            int sendState = msg.getSendmsgState();
            if (sendState == 3) {
                //• 正在发送中
                helper.setVisible(R.id.chat_item_progress, true).setVisible(R.id.chat_item_fail, false)
                        .setVisible(R.id.message_revoke, false).setVisible(R.id.message_delete, true);
            } else if (sendState == 2) {
                //• 发送失败
                helper.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, true)
                        .setVisible(R.id.message_revoke, false).setVisible(R.id.message_delete, true);
            } else if (sendState == 1) {
                //• 发送成功
                //• 自己发送的消息才可以撤回
                if (ExamAdminApplication.sharedPreferences.readMemberId().equals("" + msg.getMsMemberid())) {
                    helper.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, false)
                            .setVisible(R.id.message_revoke, true).setVisible(R.id.message_delete, false);
                } else {
                    helper.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, false)
                            .setVisible(R.id.message_revoke, false).setVisible(R.id.message_delete, false);
                }
            } else {
                //• 初始没有状态，也就是刚开始刚进来加载从缓存中获取的图片和文本等消息
                helper.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, false);
            }
        }
        // Runs only when the layout has both views, and keeps them from showing together: if
        // revoke is visible, delete is hidden, so revoke wins a tie.
        if (helper.getView(R.id.message_revoke) != null && helper.getView(R.id.message_delete) != null) {
            if (helper.getView(R.id.message_revoke).getVisibility() == View.VISIBLE) {
                helper.getView(R.id.message_delete).setVisibility(View.GONE);
            } else if (helper.getView(R.id.message_delete).getVisibility() == View.VISIBLE) {
                helper.getView(R.id.message_revoke).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The order matters: setStatus must follow setContent to override its ownership-based revoke
     * visibility, and its final check reads the visibilities both have set.
     */
    @Override
    protected void convert(BaseViewHolder helper, MessageListBody item) {
        setContent(helper, item);
        setStatus(helper, item);
        setOnClick(helper, item);
    }
}
