/*
 * Renders live chat room messages in a RecyclerView through a multi-type quick adapter, choosing a
 * row layout from each message's type code. For every row, convert first runs setContent, which
 * fills the avatar, name, time label, revoke notice and the body for that message type. It then
 * runs setStatus, which shows sending progress, failure and the revoke or delete buttons, and
 * finally setOnClick, which registers the child views whose taps the adapter forwards. setContent
 * and setStatus both tell the viewer's own messages apart by comparing the stored member id with
 * the message's member id. The previous item, read by adapter position, decides whether a time
 * label appears.
 */
package com.altebex.main.activity.audioLive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.UIUtils;
import com.altebex.main.activity.audioLive.ChatRoomSocketActivity;
import com.altebex.main.activity.audioLive.faceSo.FaceManagerso;
import com.altebex.main.activity.audioLive.utils.DateTimeUtil;
import com.altebex.main.activity.audioLive.vp.MessageListBody;
import com.altebex.main.activity.moduler.msgList.GlideUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

public class ChatSocketAdapter extends BaseQuickAdapter<MessageListBody, BaseViewHolder> {


    /*聊天室消息类型*/
    //文本
    private static final int TYPE_SEND_TEXT = 1;
    private static final int TYPE_RECEIVE_TEXT = 2;
    //图片
    private static final int TYPE_SEND_IMAGE = 3;
    private static final int TYPE_RECEIVE_IMAGE = 4;
    //自定义
    private static final int TYPE_RECEIVE_CUSTOMENDLIVE = 12;

    private static final int TYPE_RECEIVE_CUSTOMCreatGROUP = 11;
    //音频
    private static final int TYPE_SEND_AUDIO = 9;
    private static final int TYPE_RECEIVE_AUDIO = 10;
    //视频
    private static final int TYPE_SEND_VIDEO = 5;
    private static final int TYPE_RECEIVE_VIDEO = 6;
    //其他
    private static final int TYPE_SEND_FILE = 7;
    private static final int TYPE_RECEIVE_FILE = 8;
    /**
     * Each send type shares its layout with the matching receive type, so a row looks the same
     * whichever id of the pair is used.
     */
    private static final int SEND_TEXT = R.layout.item_text_receive;
    private static final int RECEIVE_TEXT = R.layout.item_text_receive;
    private static final int SEND_IMAGE = R.layout.item_image_receive;
    private static final int RECEIVE_IMAGE = R.layout.item_image_receive;
    private static final int SEND_VIDEO = R.layout.item_video_receive;
    private static final int RECEIVE_VIDEO = R.layout.item_video_receive;
    private static final int SEND_AUDIO = R.layout.item_audio_receive_seekbar;
    private static final int RECEIVE_AUDIO = R.layout.item_audio_receive_seekbar;

    private static final int RECEIVE_CUSTOMENDLIVE = R.layout.message_adapter_customendlive;
    private static final int RECEIVE_CUSTOMCreatGROUP = R.layout.message_adapter_customgroup;


    /**
     * 语音消息宽度
     */
    private static final int AUDIO_MIN_WIDTH = UIUtils.getPxByDp(100);
    /**
     * The audio bubble grows from the minimum width with message length and is clamped to the
     * maximum; both widths are converted from dp to pixels once, when the class loads.
     */
    private static final int AUDIO_MAX_WIDTH = UIUtils.getPxByDp(170);
    /**
     * Longest side, in raw pixels, of the box an image is fitted into; 120 * 3 gives 360.
     */
    private static final int DEFAULT_MAX_SIZE = 120 * 3;
    /**
     * Chooses the group card's state label in setContent.
     */
    boolean isAdmin = false;
    /**
     * Shown on the group card as the host name.
     */
    String speakerName = "";

    /**
     * The list passed in becomes the adapter's data; the type delegate is installed before any
     * layouts are registered on it.
     */
    public ChatSocketAdapter(Context context, List<MessageListBody> datas, boolean isadmin, String speakerName) {
        super(datas);
        this.isAdmin = isadmin;
        this.speakerName = speakerName;
        setMultiTypeDelegate(new MultiTypeDelegate<MessageListBody>() {

            @Override
            protected int getItemType(MessageListBody entity) {
                // Message codes map as follows: 0 text, 1 audio, 2 image, 3 video, -1 and 4 the
                // group card, 5 the end-live card. No code maps to a send type. Any other code
                // falls back to the received text row.
                if (entity.getMsMsgtype() == 0) {
                    return TYPE_RECEIVE_TEXT;
                } else if (2 == entity.getMsMsgtype()) {
                    return TYPE_RECEIVE_IMAGE;
                } else if (3 == entity.getMsMsgtype()) {
                    return TYPE_RECEIVE_VIDEO;
                } else if (1 == entity.getMsMsgtype()) {
                    return TYPE_RECEIVE_AUDIO;
                } else if (-1 == entity.getMsMsgtype() ||
                        4 == entity.getMsMsgtype()) {
                    return TYPE_RECEIVE_CUSTOMCreatGROUP;

                } else if (5 == entity.getMsMsgtype()) {
                    return TYPE_RECEIVE_CUSTOMENDLIVE;
                } else {
                    return TYPE_RECEIVE_TEXT;
                }
            }
        });

        // Links each type id to its row layout, including the send ids, so the layout for every
        // type the delegate can return is known before rows are created.
        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE)
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)
                .registerItemType(TYPE_SEND_VIDEO, SEND_VIDEO)
                .registerItemType(TYPE_RECEIVE_VIDEO, RECEIVE_VIDEO)
                .registerItemType(TYPE_SEND_AUDIO, SEND_AUDIO)
                .registerItemType(TYPE_RECEIVE_AUDIO, RECEIVE_AUDIO)
                .registerItemType(TYPE_RECEIVE_CUSTOMCreatGROUP, RECEIVE_CUSTOMCreatGROUP)
                .registerItemType(TYPE_RECEIVE_CUSTOMENDLIVE, RECEIVE_CUSTOMENDLIVE);
    }

    /**
     * Scales params so the longer side becomes DEFAULT_MAX_SIZE and the shorter side keeps the
     * aspect ratio, using integer division. For w 400 and h 200, width is 360 and height is
     * 200*360/400 = 180. If either side is 0, the params come back unchanged, which also avoids
     * dividing by zero. The object passed in is modified and returned.
     */
    private ViewGroup.LayoutParams getImageParams
            (ViewGroup.LayoutParams params, int w, int h) {
        int bounds = DEFAULT_MAX_SIZE;
        if (w != 0 && h != 0) {
            if (w > h) {
                params.width = bounds;
                params.height = h * bounds / w;
            } else {
                // Portrait or square case: for w 200 and h 300, width is 200*360/300 = 240 and
                // height is 360.
                params.width = w * bounds / h;
                params.height = bounds;
            }
        }
        return params;
    }

    /**
     * Fills the row in a fixed order: first the avatar and revoke button for ordinary messages,
     * then either the revoke notice or the normal body with time label, name and type-specific
     * content. Each branch sets visibility explicitly because recycled rows keep the state of the
     * last message they showed.
     */
    private void setContent(BaseViewHolder helper, MessageListBody item) {
        // Types -1, 4 and 5 are the card rows, so the avatar and revoke button are only set for
        // the other types.
        if (item.getMsMsgtype() != -1 &&
                item.getMsMsgtype() != 4 &&
                item.getMsMsgtype() != 5) {
            String coinTy1pe = (ExamAdminApplication.sharedPreferences.readMemberId() + "---------" + item.getMsMemberid());
            // Own-message test: the stored member id string is compared with the message's member
            // id turned into a string, so the ids must match in text form.
            if (ExamAdminApplication.sharedPreferences.readMemberId().equals("" + item.getMsMemberid())) {
                helper.getView(R.id.message_revoke).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.message_revoke).setVisibility(View.GONE);
            }

            GlideDownLoadImage.getInstance().myloadCircleImage
                    (item.getMsUserheadpic(), (ImageView) helper.getView(R.id.chat_item_header));

        }

        // State 2 marks a revoked message: the notice replaces the message body, with different
        // wording for the viewer's own messages.
        if (item.getMsState() == 2) {
            String coinType = (ExamAdminApplication.sharedPreferences.readMemberId() + "-------------------" + item.getMsMemberid());
            if (ExamAdminApplication.sharedPreferences.readMemberId().equals("" + item.getMsMemberid())) {
                helper.setText(R.id.item_revoke, "您撤回了一条消息");
            } else {

                helper.setText(R.id.item_revoke, item.getMsUsername() + "撤回了一条消息");
            }
            helper.getView(R.id.item_revoke).setVisibility(View.VISIBLE);
            helper.getView(R.id.relative_isrevoke).setVisibility(View.GONE);
        } else {
            // Only ordinary rows switch the notice off and the body back on here.
            if (item.getMsMsgtype() != -1 &&
                    item.getMsMsgtype() != 4 &&
                    item.getMsMsgtype() != 5) {
                helper.getView(R.id.item_revoke).setVisibility(View.GONE);
                helper.getView(R.id.relative_isrevoke).setVisibility(View.VISIBLE);
            }
            // The end-live card (type 5) gets nothing more; every other type goes on to the time
            // label, name and body.
            if (item.getMsMsgtype() != 5) {

                int position = helper.getAdapterPosition();
                // The first row never shows a time label. A later row shows one only when at least
                // 180000 ms (3 minutes) passed since the previous item: 200000 ms apart shows the
                // label, 60000 ms apart hides it.
                if (position >= 1) {
                    long time = getItem(position - 1).getMsCreatedon();

                    if (item.getMsCreatedon() - time < 180000) {
                        helper.getView(R.id.item_tv_time).setVisibility(View.GONE);
                    } else {
                        helper.setText(R.id.item_tv_time, DateTimeUtil.getTimeFormatText(new Date(item.getMsCreatedon())));
                        helper.getView(R.id.item_tv_time).setVisibility(View.VISIBLE);
                    }
                } else {
                    helper.getView(R.id.item_tv_time).setVisibility(View.GONE);

                }
                //名字
                helper.setText(R.id.user_name_tv, (item.getMsUsername() + ""));
                // Group card: admins see a live label on an orange background, and everyone else
                // sees a replay label on the theme colour, plus the host name from the
                // constructor.
                if (item.getMsMsgtype() == -1 || item.getMsMsgtype() == 4) {
                    if (isAdmin) {
                        helper.setText(R.id.icon_livestate, "直播中");
                        helper.setBackgroundColor(R.id.icon_livestate, Color.parseColor("#FF9D12"));

                    } else {
                        helper.setText(R.id.icon_livestate, "回放");
                        helper.setBackgroundColor(R.id.icon_livestate, mContext.getResources().getColor(R.color.dominant_hue));
                    }
                    helper.setText(R.id.tv_content_name, "主播人 ：" + speakerName);
                } else {
                    //文本消息
                    if (item.getMsMsgtype() == 0) {
                        // Sets the raw text first, then lets the emoji helper process the same
                        // view with the same content.
                        helper.setText(R.id.chat_item_content_text, item.getMsContent());
                        FaceManagerso.handlerEmojiText(helper.getView(R.id.chat_item_content_text), item.getMsContent());
                        //图片
                    } else if (item.getMsMsgtype() == 2) {
                        // The image box is always fitted to a 200 x 300 shape, so every picture
                        // gets a 240 x 360 pixel frame whatever its real size.
                        helper.getView(R.id.bivPic).setLayoutParams(getImageParams(helper.getView(R.id.bivPic).getLayoutParams(), 200, 300));
                        Glide.with(mContext).load(item.getMsContent()).into((ImageView) helper.getView(R.id.bivPic));
                        //视频
                    } else if (item.getMsMsgtype() == 3) {
                        // Content containing http is treated as a remote video: a snapshot query
                        // asking for the frame at time 0 is appended so a still loads as the
                        // thumbnail. Otherwise the local thumbnail file is used if it exists, else
                        // the content path itself.
                        if (item.getMsContent().indexOf("http") != -1) {
                            String strUrl = item.getMsContent() + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto";
                            Glide.with(mContext).load(strUrl).into((ImageView) helper.getView(R.id.bivPic));
                        } else {
                            File videoPath = new File(item.getThumbpath());
                            if (videoPath.exists()) {
                                GlideUtils.loadChatImage(mContext, item.getThumbpath(), helper.getView(R.id.bivPic));
                            } else {
                                GlideUtils.loadChatImage(mContext, item.getMsContent(), helper.getView(R.id.bivPic));
                            }

                        }
                        //音频
                    } else if (item.getMsMsgtype() == 1) {

                        // The play icon is disabled here; playback state and view updates are
                        // handed to refreshVoice below.
                        helper.getView(R.id.ivAudioicon).setEnabled(false);

                        ViewGroup.LayoutParams lp = helper.getView
                                (R.id.relatice_length).getLayoutParams();
                        // Width is 100 dp plus 2 dp per second, capped at 170 dp: 20 s gives about
                        // 140 dp, while 40 s would give 180 dp and is clamped to 170.
                        lp.width = AUDIO_MIN_WIDTH + UIUtils.getPxByDp(
                                item.getMsSecond() * 2);
                        if (lp.width > AUDIO_MAX_WIDTH) {
                            lp.width = AUDIO_MAX_WIDTH;
                        }
                        helper.getView(R.id.relatice_length).setLayoutParams(lp);
                        helper.getView(R.id.msg_content_ll).setBackgroundResource(R.drawable.zuo_lanse);
                        helper.setText(R.id.tvDuration, item.getMsSecond()
                                + " s");
                        // Hidden first, then shown again only when the message is unread.
                        helper.getView(R.id.icon_read).setVisibility(View.GONE);
                        // The previous item's creation time is passed on only when position is
                        // above 1; otherwise 0 is sent.
                        long lastTime = 0;
                        if (position > 1) {
                            lastTime = getItem(position - 1).getMsCreatedon();
                        }
                        if (item.getRead()) {
                            helper.getView(R.id.icon_read).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.icon_read).setVisibility(View.VISIBLE);
                        }
                        // Hands the message, its audio views, the context, the position and the
                        // previous time to the activity, which updates the voice row.
                        ChatRoomSocketActivity.refreshVoice(item, helper.getView
                                (R.id.ivAudioicon), helper.getView(R.id.icon_read), (SeekBar) (helper.getView(R.id.pro)), helper.getView
                                (R.id.tvDuration), helper.getView(R.id.relatice_length),
                                helper.getView(R.id.chat_item_header), mContext, helper.getView(R.id.item_tv_time), position, lastTime);
                    }
                }

            }
        }
    }

    /**
     * 点击事件
     */
    private void setOnClick(BaseViewHolder helper, MessageListBody item) {

        // Registers child ids with the adapter so taps on them reach its child click listener.
        // Every type gets the revoke, delete, failure and content views, and audio rows add the
        // icon, unread dot, download and status views.
        int itemType = item.getMsMsgtype();
        helper.addOnClickListener(R.id.message_revoke);
        helper.addOnClickListener(R.id.message_delete);
        helper.addOnClickListener(R.id.chat_item_fail);
        if (itemType == 1) {
            helper.addOnClickListener(R.id.msg_content_ll);
            helper.addOnClickListener(R.id.icon_read);
            helper.addOnClickListener(R.id.ivAudioicon);
            helper.addOnClickListener(R.id.message_sending_pbdownload);
            helper.addOnClickListener(R.id.message_status_iv);

        } else if (itemType == 2) {
            helper.addOnClickListener(R.id.msg_content_ll);
            helper.addOnClickListener(R.id.chat_item_fail);
        } else if (itemType == 3) {
            helper.addOnClickListener(R.id.msg_content_ll);
        } else {
            helper.addOnClickListener(R.id.msg_content_ll);
        }
    }

    /**
     * 显示用户发送状态
     */
    private void setStatus(BaseViewHolder helper, MessageListBody item) {
        // Only text, audio and video (0, 1, 3) and images (2) have send states, and both branches
        // apply the same rules. State 3 shows progress and delete, 2 shows the failure marker and
        // delete, 1 shows revoke only on the viewer's own messages, and any other state just hides
        // progress and failure.
        int msgType = item.getMsMsgtype();
        if (msgType == 0 || msgType == 1
                || msgType == 3) {

            int status = item.getSendmsgState();
            //发送中
            if (status == 3) {
                // setVisible hides with INVISIBLE, so hidden views keep their space in the row.
                helper.setVisible(R.id.chat_item_progress, true)
                        .setVisible(R.id.chat_item_fail, false).setVisible(R.id.message_revoke, false)
                        .setVisible(R.id.message_delete, true);

                //发送失败
            } else if (status == 2) {
                helper.setVisible(R.id.chat_item_progress, false)
                        .setVisible(R.id.chat_item_fail, true).setVisible(R.id.message_revoke, false)
                        .setVisible(R.id.message_delete, true);
                //发送成功，自己的消息可撤回
            } else if (status == 1) {
                if (ExamAdminApplication.sharedPreferences.readMemberId().equals("" + item.getMsMemberid())) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false).setVisible(R.id.message_revoke, true)
                            .setVisible(R.id.message_delete, false);
                } else {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false).setVisible(R.id.message_revoke, false)
                            .setVisible(R.id.message_delete, false);
                }
            } else {
                // Revoke and delete are left as earlier steps set them.
                helper.setVisible(R.id.chat_item_progress, false)
                        .setVisible(R.id.chat_item_fail, false);
            }
        } else if (msgType == 2) {
            //图片
            int status = item.getSendmsgState();
            if (status == 3) {
                //显示加载圈
                helper.setVisible(R.id.chat_item_progress, true)
                        .setVisible(R.id.chat_item_fail, false).setVisible(R.id.message_revoke, false)
                        .setVisible(R.id.message_delete, true);
            } else if (status == 2) {
                helper.setVisible(R.id.chat_item_progress, false)
                        .setVisible(R.id.chat_item_fail, true).setVisible(R.id.message_revoke, false)
                        .setVisible(R.id.message_delete, true);
            } else if (status == 1) {
                if (ExamAdminApplication.sharedPreferences.readMemberId().equals("" + item.getMsMemberid())) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false).setVisible(R.id.message_revoke, true)
                            .setVisible(R.id.message_delete, false);
                } else {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false).setVisible(R.id.message_revoke, false)
                            .setVisible(R.id.message_delete, false);
                }
            } else {
                helper.setVisible(R.id.chat_item_progress, false)
                        .setVisible(R.id.chat_item_fail, false);
            }
        }

        // Keeps revoke and delete from showing together, with revoke taking priority; the null
        // check covers layouts that lack either view.
        if (helper.getView(R.id.message_revoke) != null && helper.getView(R.id.message_delete) != null) {
            if (helper.getView
                    (R.id.message_revoke).getVisibility() == View.VISIBLE) {
                helper.getView(R.id.message_delete).setVisibility(View.GONE);
            } else {
                if (helper.getView
                        (R.id.message_delete).getVisibility() == View.VISIBLE) {
                    helper.getView(R.id.message_revoke).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Order matters: setStatus overrides the revoke visibility set by setContent, and its final
     * revoke/delete rule sees both results.
     */
    @Override
    protected void convert(BaseViewHolder helper, MessageListBody item) {
        setContent(helper, item);
        setStatus(helper, item);
        setOnClick(helper, item);

    }

}
