// Stand-in for AopArms (cn.com.superLei.aoparms.common.utils.ArmsCache): a file cache of serializable
// objects under the app's cache dir, one file per key.
package cn.com.superLei.aoparms.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ArmsCache {
    private static final Map<String, ArmsCache> INSTANCES = new HashMap<>();
    private final File dir;

    private ArmsCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ArmsCache get(Context context) {
        File dir = new File(context.getCacheDir(), "ArmsCache");
        ArmsCache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ArmsCache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File fileOf(String key) {
        return new File(dir, String.valueOf(key.hashCode()) + "_" + Integer.toHexString(key.length()));
    }

    public synchronized void put(String key, Serializable value) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)));
            try {
                out.writeUTF(key);
                out.writeObject(value);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            fileOf(key).delete();
        }
    }

    public synchronized Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) return null;
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                if (!key.equals(in.readUTF())) return null;
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        return fileOf(key).delete();
    }
}
