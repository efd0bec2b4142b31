// Stand-in for the Phoenix picker (com.guoxiaoxing.phoenix.core.model.MimeType): which media the picker offers.
package com.guoxiaoxing.phoenix.core.model;

public class MimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** The Intent type for a media kind. */
    public static String intentType(int mediaType) {
        if (mediaType == 1) return "image/*";
        if (mediaType == 2) return "video/*";
        return "*/*";
    }
}
