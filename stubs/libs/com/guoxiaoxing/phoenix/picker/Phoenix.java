// Stand-in for the Phoenix picker (com.guoxiaoxing.phoenix.picker.Phoenix): entry point; result() reads the
// files a picker Intent returned (data / clip data uris) as MediaEntity list.
package com.guoxiaoxing.phoenix.picker;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.listener.ImageLoader;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.util.ArrayList;
import java.util.List;

public class Phoenix {
    private static final Phoenix CONFIG = new Phoenix();
    private ImageLoader imageLoader;
    private static android.content.Context context;

    /** The context result() resolves content uris with; set when a picker is started. */
    public static void setContext(android.content.Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static PhoenixOption with() {
        return new PhoenixOption();
    }

    public static Phoenix config() {
        return CONFIG;
    }

    public Phoenix imageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Only each entity's path and MIME type are set here, so duration, width and height stay zero,
     * unlike the library's picked entities. Every entity gets the Intent's one MIME type, and a
     * uri with no readable _data path keeps its uri text as the path.
     */
    public static List<MediaEntity> result(Intent data) {
        List<MediaEntity> list = new ArrayList<>();
        if (data == null) return list;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) add(list, clip.getItemAt(i).getUri(), data);
        } else {
            add(list, data.getData(), data);
        }
        return list;
    }

    private static void add(List<MediaEntity> list, Uri uri, Intent data) {
        if (uri == null) return;
        MediaEntity entity = new MediaEntity();
        entity.setLocalPath(pathOf(uri));
        entity.setMimeType(data.getType());
        list.add(entity);
    }

    private static String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        if (context != null) {
            Cursor c = null;
            try {
                c = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                if (c != null && c.moveToFirst() && c.getString(0) != null) return c.getString(0);
            } catch (RuntimeException ignored) {
                // a provider without a _data column: fall back to the uri text
            } finally {
                if (c != null) c.close();
            }
        }
        return uri.toString();
    }
}
