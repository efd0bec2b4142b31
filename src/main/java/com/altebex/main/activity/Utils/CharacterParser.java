package com.altebex.main.activity.Utils;

/**
 * Chinese text to pinyin for sorting and searching names.
 */
public class CharacterParser {

    private static CharacterParser characterParser;

    public static synchronized CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    /**
     * The pinyin of the whole text in lower case without separators, e.g. "张三" gives
     * "zhangsan"; other characters stay as they are.
     */
    public String getSelling(String chs) {
        return PinyinUtils.getPingYin(chs).replace("/", "").toLowerCase();
    }
}
