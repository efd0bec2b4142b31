/*
 * Plain holder for one picture record returned after upload. It pairs a numeric attachment id with
 * the same URL and the two boolean flags the picture bean keeps.
 */
package com.altebex.main.activity.moduler.answer.postquestions;

//上传服务器后返回的PicUpBean
public class PicUpBean {
    private int attachId;
    private boolean attachType;
    private String pictureUrl;
    private boolean statetag;

    public int getAttachId() {
        return attachId;
    }

    public void setAttachId(int attachId) {
        this.attachId = attachId;
    }

    public boolean isAttachType() {

        return attachType;
    }

    public void setAttachType(boolean attachType) {
        this.attachType = attachType;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * Named getStatetag here but isStatetag in the picture bean, so code copying between the two
     * calls different getter names.
     */
    public boolean getStatetag() {
        return statetag;
    }

    public void setStatetag(boolean statetag) {
        this.statetag = statetag;
    }
}
