// Stand-in for OkGo 3 (com.lzy.okgo.cookie.store.DBCookieStore): cookies per host, kept in memory and in
// SharedPreferences so they outlive the process.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DBCookieStore implements CookieStore {
    private final SharedPreferences prefs;
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public DBCookieStore(Context context) {
        // Cookies persist here in the SharedPreferences file "okgo_cookie", keyed by host, unlike
        // OkGo's DBCookieStore, which keeps them in a table of its SQLite database.
        prefs = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> newCookies) {
        List<Cookie> list = load(url);
        for (Cookie c : newCookies) {
            for (Iterator<Cookie> it = list.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                if (old.name().equals(c.name()) && old.domain().equals(c.domain()) && old.path().equals(c.path())) it.remove();
            }
            if (c.expiresAt() > System.currentTimeMillis()) list.add(c);
        }
        StringBuilder sb = new StringBuilder();
        for (Cookie c : list) sb.append(c.toString()).append('\n');
        prefs.edit().putString(url.host(), sb.toString()).apply();
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie c : load(url)) {
            if (c.expiresAt() > System.currentTimeMillis() && c.matches(url)) result.add(c);
        }
        return result;
    }

    private List<Cookie> load(HttpUrl url) {
        List<Cookie> list = cookies.get(url.host());
        if (list == null) {
            list = new ArrayList<>();
            String saved = prefs.getString(url.host(), "");
            for (String line : saved.split("\n")) {
                if (line.length() == 0) continue;
                Cookie c = Cookie.parse(url, line);
                if (c != null) list.add(c);
            }
            cookies.put(url.host(), list);
        }
        return list;
    }
}
