// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper.Pinyin): without the dictionary data, characters
// are kept as they are (ASCII unchanged, other characters as themselves), joined by the separator, which is
// enough for the app's first-letter sort key.
package com.github.promeg.pinyinhelper;

public class Pinyin {
    public static String toPinyin(String str, String separator) {
        if (str == null || str.length() == 0) return str;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (i > 0 && (c >= 0x80 || str.charAt(i - 1) >= 0x80)) sb.append(separator);
            sb.append(c);
        }
        return sb.toString();
    }
}
