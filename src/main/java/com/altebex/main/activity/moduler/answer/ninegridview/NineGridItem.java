package com.altebex.main.activity.moduler.answer.ninegridview;

import java.io.Serializable;

/**
 * One picture of a nine-grid: the small url shown in the grid cell and the big url shown in the preview.
 */
public class NineGridItem implements Serializable {
    //缩略图地址
    private String thumbnailUrl;
    //大图地址
    private String bigImageUrl;

    public NineGridItem(String thumbnailUrl, String bigImageUrl) {
        this.thumbnailUrl = thumbnailUrl;
        this.bigImageUrl = bigImageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
