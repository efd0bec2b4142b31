/*
 * Pairs a list of image URL strings with an index position; the constructor sets both. The list is
 * stored by reference, so later changes made by the caller show through. Nothing checks the index
 * against the list size.
 */
package com.altebex.main.activity.moduler.document.ui.model;

import java.util.List;

public class WorkUrlBean {
    private List<String> ImgUrlList;
    private int IndexPosition;

    public WorkUrlBean(List<String> imgUrlList, int indexPosition) {
        ImgUrlList = imgUrlList;
        IndexPosition = indexPosition;
    }

    public List<String> getImgUrlList() {
        return ImgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        ImgUrlList = imgUrlList;
    }

    public int getIndexPosition() {
        return IndexPosition;
    }

    public void setIndexPosition(int indexPosition) {
        IndexPosition = indexPosition;
    }
}
