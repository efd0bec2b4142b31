package com.altebex.main.activity.moduler.course.model;

/**
 * One search keyword of the search history lists.
 */
public class KeyWord {

    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
