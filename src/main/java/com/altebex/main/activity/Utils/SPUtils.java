/*
 * Persists a string-to-integer map as a JSON array of {"year": key, "month": value} objects under
 * "examtype" in the "map" preferences file, and reads it back. For example, {"A":3} is stored as
 * [{"year":"A","month":3}].
 */
package com.altebex.main.activity.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

public class SPUtils {
    public static Map<String, Integer> getMap(Context context) {
        Map<String, Integer> map = new HashMap<>();
        SharedPreferences sp = context.getSharedPreferences("map", Context.MODE_PRIVATE);
        String json = sp.getString("examtype", "");

        // No stored value yields an empty map.
        if (json.length() > 0) {
            JSONTokener jsonParser = new JSONTokener(json);
            JSONArray jsonArray = null;
            try {
                jsonArray = (JSONArray) jsonParser.nextValue();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // A repeated year overwrites the earlier entry.
                    map.put(jsonObject.getString("year"), jsonObject.getInt("month"));
                }
            } catch (JSONException e) {
                // On a parse error the map keeps the entries read before it, and the exception is
                // only printed.
                e.printStackTrace();
            }

        }

        return map;
    }

    public static void setMap(Context context, Map<String, Integer> map) {
        // A null map writes nothing and leaves the old value in place.
        if (map != null) {
            JSONStringer jsonText = new JSONStringer();

            try {
                jsonText.array();
                Iterator<String> it = map.keySet().iterator();

                while (it.hasNext()) {
                    String key = it.next();
                    jsonText.object();
                    jsonText.key("year");
                    jsonText.value(key);
                    jsonText.key("month");
                    jsonText.value(map.get(key));
                    jsonText.endObject();

                }
                jsonText.endArray();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SharedPreferences sp = context.getSharedPreferences("map", Context.MODE_PRIVATE);
            // apply queues the disk write in the background, unlike the commit calls in
            // MySharedPreferences; the in-memory value is visible to getMap at once.
            sp.edit().putString("examtype", jsonText.toString()).apply();
        }
    }
}
