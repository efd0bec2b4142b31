package com.altebex.main.activity.audioLive.vp;

import java.util.List;

/**
 * Wraps the message list delivered to onMsgListSuccess. result stays null until it is set.
 */
public class MsgListSocketBean {

    private List<MessageListBody> result;

    public List<MessageListBody> getResult() {
        return result;
    }

    public void setResult(List<MessageListBody> result) {
        this.result = result;
    }
}
