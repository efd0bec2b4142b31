/*
 * Wraps the list of pictures a NineGridViewGroup shows, keeping the caller's list itself rather
 * than a copy.
 */
package com.altebex.main.activity.moduler.answer.ninegridview;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures a NineGridViewGroup shows, in order.
 */
public class NineGridViewAdapter {
    private List<NineGridItem> imageInfo;

    public NineGridViewAdapter(ArrayList<NineGridItem> imageInfo) {
        this.imageInfo = imageInfo;
    }

    public List<NineGridItem> getImageInfo() {
        return imageInfo;
    }
}
