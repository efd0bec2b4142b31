/*
 * Converts Chinese text to pinyin and, in a private helper, expands the candidate readings for
 * each position into every full spelling.
 */
package com.altebex.main.activity.Utils;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 转换拼音的工具类
 */
public class PinyinUtils {
    // 输入汉字,返回拼音
    public static String getPingYin(String str) {
        // TinyPinyin places "/" between the converted characters.
        return Pinyin.toPinyin(str, "/");
    }

    /**
     * Builds the cartesian product of each position's candidate keys and ignores the map values;
     * e.g. [{zhang,chang},{san}] gives "zhangsan,changsan", in unspecified Hashtable order.
     */
    private static String parseTheChineseByObject(List<Map<String, Integer>> list) {
        Map<String, Integer> previous = null;
// 多音字组合转换
        for (int i = 0; i < list.size(); i++) {
            Map<String, Integer> current = new Hashtable<String, Integer>();
            if (previous != null) {
// 遍历前一组字符串
                for (String s : previous.keySet()) {
// 追加当前拼音
                    Iterator<String> it = list.get(i).keySet().iterator();
                    while (it.hasNext()) {
                        // Keys go into a Hashtable, so identical combined spellings collapse into
                        // one entry.
                        current.put(s + it.next(), 1);
                    }
                }
                if (current.size() > 0) {
                    previous.clear();
                }
            } else {
                Iterator<String> it = list.get(i).keySet().iterator();
                while (it.hasNext()) {
                    current.put(it.next(), 1);
                }
            }

            // An empty position leaves previous untouched, so that position is skipped; an empty
            // list leaves previous null and the result is an empty string.
            if (current.size() > 0) {
                previous = current;
            }
        }

        StringBuilder sb = new StringBuilder();
        if (previous != null) {
            Iterator<String> it = previous.keySet().iterator();
            while (it.hasNext()) {
                sb.append(it.next());
                sb.append(",");
            }
        }

        if (sb.length() > 0) {
// 去除末尾的逗号
            sb = new StringBuilder(sb.substring(0, sb.length() - 1));
        }

        return sb.toString();
    }
}
