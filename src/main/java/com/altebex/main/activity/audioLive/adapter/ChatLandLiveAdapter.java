/*
 * Binds live-room chat messages to rows by their numeric type: 0 text with emoji handling, 1
 * voice, 2 image, 3 video and 4 system. The constructor's delegate maps each message type to a
 * view-type code, and each code to a receive-side layout. For every row, convert fills in the
 * content, sets the progress and failure markers from the message state, and registers the voice
 * bubble for child clicks. Image rows are fitted into a 360-pixel box by aspect ratio, and voice
 * rows grow with clip length between two dp bounds. Some bindings are skipped while the shared
 * AudioPlayer is playing.
 */
package com.altebex.main.activity.audioLive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.UIUtils;
import com.altebex.main.activity.audioLive.bean.MessageSocketBody;
import com.altebex.main.activity.audioLive.faceSo.FaceManagerso;
import com.altebex.main.activity.audioLive.utils.AudioPlayer;
import com.altebex.main.activity.moduler.msgList.GlideUtils;

import java.io.File;
import java.util.List;

public class ChatLandLiveAdapter extends BaseQuickAdapter<MessageSocketBody, BaseViewHolder> {
    /**
     * Bounds for the voice bubble width, converted from dp once when the class loads. A bubble
     * starts at the minimum and grows 6 dp per second of audio.
     */
    private static final int AUDIO_MIN_WIDTH = UIUtils.getPxByDp(100);
    private static final int AUDIO_MAX_WIDTH = UIUtils.getPxByDp(200);
   
    public ChatLandLiveAdapter(Context context, List<MessageSocketBody> data) {
        super(data);
        //按消息类型区分布局
        setMultiTypeDelegate(
                new MultiTypeDelegate<MessageSocketBody>() {
                    @Override
                    protected int getItemType(MessageSocketBody imMessageEntity) {
                        if (imMessageEntity.getAlType() == 0) {
                            //文本消息
                            return TYPE_RECEIVE_TEXT;
                        }
                        else if (2 == imMessageEntity.getAlType()) {
                            //图片消息
                            return TYPE_RECEIVE_IMAGE;
                        }
                        else if (3 == imMessageEntity.getAlType()) {
                            //视频消息
                            return TYPE_RECEIVE_VIDEO;
                        }
                        else if (1 == imMessageEntity.getAlType()) {
                            //语音消息
                            return TYPE_RECEIVE_AUDIO;
                        }
                        else if (4 == imMessageEntity.getAlType()) {
                            //系统消息
                            return TYPE_RECEIVE_CUSTOMCreatGROUP;
                        }
                        else  {
                            return 0;
                        }

                    }
                });
        // Send and receive codes for a kind share one receive layout, and getItemType above only
        // ever returns receive codes.
        getMultiTypeDelegate()
                //文本消息
                .registerItemType(TYPE_SEND_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                //图片消息
                .registerItemType(TYPE_SEND_IMAGE, RECEIVE_IMAGE)
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)
                //视频消息
                .registerItemType(TYPE_SEND_VIDEO, RECEIVE_VIDEO)
                .registerItemType(TYPE_RECEIVE_VIDEO, RECEIVE_VIDEO)
                //语音消息
                .registerItemType(TYPE_SEND_AUDIO, SEND_AUDIO)
                .registerItemType(TYPE_RECEIVE_AUDIO, RECEIVE_AUDIO)
                //系统消息
                .registerItemType(TYPE_RECEIVE_CUSTOMCreatGROUP, RECEIVE_CUSTOMCreatGROUP);
    }

    /**
     * 显示赋值
     */
    @Override
    protected void convert(BaseViewHolder helper, MessageSocketBody item) {
        // Rows are recycled, so all three steps run again on every bind. Content and sizing come
        // first, then the state markers, then click registration.
        setContent(helper, item);
        setStatus(helper, item);
        setOnClick(helper, item);
    }
// 消息状态  发送中3  接收1 失败2

    /**
     * 按图片宽高比例计算显示尺寸
     *
     * @param item
     */
    private ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams params, MessageSocketBody item) {
        // A zero width or height returns the params unchanged, which also keeps the divisions
        // below from dividing by zero.
        if (item.getAlWidth() == 0 || item.getAlHeight() == 0) {
            return params;
        }

        // The params object is changed in place. Example: 1200x800 gives width 360 and height
        // 360*800/1200 = 240. 600x900 gives width 360*600/900 = 240 and height 360. A square image
        // takes the else branch and becomes 360x360.
        if (item.getAlWidth() > item.getAlHeight()) {
            //image too wide
            params.width = DEFAULT_MAX_SIZE;
            params.height = DEFAULT_MAX_SIZE * item.getAlHeight() / item.getAlWidth();
        } else {
            params.width = DEFAULT_MAX_SIZE * item.getAlWidth() / item.getAlHeight();
            params.height = DEFAULT_MAX_SIZE;
        }
        return params;
    }

    /**
     * @param holder
     * @param item
     */
    private void setContent(final BaseViewHolder holder, final MessageSocketBody item) {
        if (item.getAlType() == 4) {
            //系统消息
            holder.setText(R.id.tv_content_name, item.getAlContent() + "");
        }
        else if (item.getAlType() == 0) {
            //文本消息
            holder.setText(R.id.chat_item_content_text, item.getAlContent());
            // Sets the plain text first, then passes the same content and TextView to
            // FaceManagerso for emoji handling.
            FaceManagerso.handlerEmojiText((TextView) holder.getView(R.id.chat_item_content_text), item.getAlContent());
        }
        else if (item.getAlType() == 2) {
            //图片消息
            holder.getView(R.id.bivPic).setLayoutParams(getImageParams(holder.getView(R.id.bivPic).getLayoutParams(), item));
            //获取图片宽度和高度之后处理宽高
            if (TextUtils.isEmpty(item.getAllocalPath())) {  //如果本地消息体中图片地址为空
                // With no local path, the content string is loaded. A local path is used only
                // while that file still exists; otherwise loading falls back to the content
                // string.
                GlideUtils.loadChatImage(mContext, item.getAlContent(), (ImageView) holder.getView(R.id.bivPic));
            }

            else {
                //如果本地消息体中图片地址不为空
                if (new File(item.getAllocalPath()).exists()) {
                    //如果图片已存在
                    GlideUtils.loadChatImage(mContext, item.getAllocalPath(), (ImageView) holder.getView(R.id.bivPic));
                } else {
                    //如果图片已不存在
                    GlideUtils.loadChatImage(mContext, item.getAlContent(), (ImageView) holder.getView(R.id.bivPic));
                }

            }
        }
        else if (item.getAlType() == 3) {
            //视频消息
            if (!TextUtils.isEmpty(item.getAllocalPath()) && new File(item.getAllocalPath()).exists()) {
                //如果图片已存在
                GlideUtils.loadChatImage(mContext, item.getAllocalPath(), (ImageView) holder.getView(R.id.bivPic));
            } else {
                //如果图片已不存在
                GlideUtils.loadChatImage(mContext, item.getAlContent(), (ImageView) holder.getView(R.id.bivPic));
            }
        }
        else if (item.getAlType() == 1) {
            //语音消息
            if (!AudioPlayer.getInstance().getMediaPlayer().isPlaying()) {
                //音频控件长度
                ViewGroup.LayoutParams layoutParams = holder.getView(R.id.relatice_length).getLayoutParams();
                //获取当前音频时长
                layoutParams.width = AUDIO_MIN_WIDTH + UIUtils.getPxByDp(item.getAlSecond() * 6);
                // Example: a 10-second clip gives 100 dp + 60 dp = 160 dp, while 20 seconds gives
                // 220 dp, which is clamped to the 200 dp maximum. While audio is playing this
                // whole block is skipped, so the recycled row keeps its last width, duration text
                // and background.
                if (layoutParams.width > AUDIO_MAX_WIDTH)
                    layoutParams.width = AUDIO_MAX_WIDTH;
                holder.getView(R.id.relatice_length).setLayoutParams(layoutParams);
                holder.getView(R.id.msg_content_ll).setBackgroundResource(R.drawable.zuo_lanse);
                //音频时长
                holder.setText(R.id.tvDuration, item.getAlSecond() + "\"");
                //已读未读
                holder.getView(R.id.icon_read).setVisibility((View.GONE));
            }
            //时间判断
            int position = holder.getAdapterPosition();
            MessageSocketBody MsgBean = getItem(position);
            long currentTime = MsgBean.getAlTime();

        }
    }

    /**
     * @param item 点击事件
     */
    private void setOnClick(final BaseViewHolder holder, final MessageSocketBody item) {
        // Only voice rows register msg_content_ll as a child-click view, so the adapter's
        // item-child-click listener fires for voice bubbles only.
        if (item.getAlType() == 1) {
            //如果是音频消息
            holder.addOnClickListener(R.id.msg_content_ll);
        }
    }

    /**
     * @param item 处理左侧样式类型   处理右侧样式类型
     */
    private void setStatus(final BaseViewHolder holder, final MessageSocketBody item) {
        // The default round avatar is set only when nothing is playing. Otherwise the header keeps
        // the image it last showed.
        if (!AudioPlayer.getInstance().getMediaPlayer().isPlaying()) {

            GlideDownLoadImage.getInstance().loadCircleImage(R.mipmap.yonghumorentouxiang, (ImageView) holder.getView(R.id.chat_item_header));
        }


        // Message states: 3 is sending, 2 is failed and 1 is done. Any other state leaves both
        // markers as the recycled row had them. Type 4 has no case, so system rows skip this step.
        switch (item.getAlType()) {
            case 0://文本消息
            case 1://语音消息
            case 3://视频消息

                if (item.getMessageState() == 3) {
                    //发送中
                    holder.setVisible(R.id.chat_item_progress, true).setVisible(R.id.chat_item_fail, false);

                } else if (item.getMessageState() == 2) {
                    //失败
                    holder.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, true);
                } else if (item.getMessageState() == 1) {
                    //成功
                    holder.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, false);
                }
                break;

            // Image rows never show the progress spinner, even while sending. Only a failed state
            // shows the fail icon.
            case 2://图片消息
                if (item.getMessageState() == 3) {
                    //发送中
                    holder.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, false);

                } else if (item.getMessageState() == 2) {
                    //失败
                    holder.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, true);
                } else if (item.getMessageState() == 1) {
                    //成功
                    holder.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, false);
                }
                break;

        }
    }

    /**
     * Pixel size of the longer image side in getImageParams. It is used as is and is not converted
     * from dp.
     */
    private static final int DEFAULT_MAX_SIZE = 360;
    /*item类型*/
    private static final int TYPE_SEND_TEXT = 1;
    private static final int TYPE_RECEIVE_TEXT = 2;
    private static final int TYPE_SEND_IMAGE = 3;
    private static final int TYPE_RECEIVE_IMAGE = 4;
    private static final int TYPE_SEND_VIDEO = 5;
    private static final int TYPE_RECEIVE_VIDEO = 6;
    private static final int TYPE_SEND_FILE = 7;
    private static final int TYPE_RECEIVE_FILE = 8;
    private static final int TYPE_SEND_AUDIO = 9;
    private static final int TYPE_RECEIVE_AUDIO = 10;
    private static final int TYPE_RECEIVE_CUSTOMCreatGROUP = 11;
    /*布局样式*/
    private static final int RECEIVE_TEXT = R.layout.item_text_receive;
    private static final int RECEIVE_IMAGE = R.layout.item_image_receive;
    private static final int RECEIVE_VIDEO = R.layout.item_video_receive;
    /**
     * Both audio codes use this same seekbar receive layout.
     */
    private static final int SEND_AUDIO = R.layout.item_audio_receive_seekbar;
    private static final int RECEIVE_AUDIO = R.layout.item_audio_receive_seekbar;
    //系统消息
    private static final int RECEIVE_CUSTOMCreatGROUP = R.layout.message_adapter_customgroup;
}
