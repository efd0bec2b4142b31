// Stand-in for Umeng push's UMessage (vendor SDK, not on a registry): one push message with its
// display fields, custom payload, extras and the activity a click opens. The push stand-in never
// receives a message from outside.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UMessage {

    public String title;
    public String text;
    public String ticker;
    public String custom;
    public String activity;
    public String url;
    public int builder_id;
    public Map<String, String> extra = new HashMap<>();

    /** The message as JSON, the shape the push service delivers it in. */
    public JSONObject getRaw() {
        JSONObject raw = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            body.put("title", title);
            body.put("text", text);
            body.put("ticker", ticker);
            body.put("custom", custom);
            body.put("activity", activity);
            body.put("url", url);
            body.put("builder_id", builder_id);
            raw.put("body", body);
            raw.put("extra", new JSONObject(extra));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return raw;
    }
}
