// Stand-in for OkGo 3 (com.lzy.okgo.db, task records): the Progress records of one task kind, held in memory
// in insertion order and mirrored into a small SQLite table (tag -> serialized record) so tasks can be restored.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class ProgressDao {
    private final String table;
    private final LinkedHashMap<String, Progress> records = new LinkedHashMap<>();
    private SQLiteDatabase db;
    private boolean loaded;

    protected ProgressDao(String table) {
        this.table = table;
    }

    private synchronized void load() {
        if (loaded) return;
        Context context = OkGo.getInstance().getContext();
        if (context == null) return;
        loaded = true;
        // Each task record is stored here as one serialized blob per tag in a separate database
        // file, unlike OkGo, which keeps the Progress fields in their own columns in its okgo.db
        // database.
        db = new SQLiteOpenHelper(context, "okgo_tasks.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE IF NOT EXISTS download (tag TEXT PRIMARY KEY, record BLOB)");
                d.execSQL("CREATE TABLE IF NOT EXISTS upload (tag TEXT PRIMARY KEY, record BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        Cursor c = db.query(table, new String[]{"tag", "record"}, null, null, null, null, "rowid");
        try {
            while (c.moveToNext()) {
                Progress p = deserialize(c.getBlob(1));
                if (p != null && !records.containsKey(p.tag)) {
                    if (p.status == Progress.LOADING || p.status == Progress.WAITING) p.status = Progress.PAUSE;
                    records.put(p.tag, p);
                }
            }
        } finally {
            c.close();
        }
    }

    public synchronized void replace(Progress progress) {
        load();
        records.put(progress.tag, progress);
        if (db == null) return;
        byte[] blob = serialize(progress);
        if (blob == null) return;
        ContentValues values = new ContentValues();
        values.put("tag", progress.tag);
        values.put("record", blob);
        db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void delete(String tag) {
        load();
        records.remove(tag);
        if (db != null) db.delete(table, "tag=?", new String[]{tag});
    }

    public synchronized Progress get(String tag) {
        load();
        return records.get(tag);
    }

    public synchronized List<Progress> getAll() {
        load();
        return new ArrayList<>(records.values());
    }

    protected synchronized List<Progress> byStatus(boolean finished) {
        load();
        List<Progress> list = new ArrayList<>();
        for (Progress p : records.values()) {
            if ((p.status == Progress.FINISH) == finished) list.add(p);
        }
        return list;
    }

    public List<Progress> getFinished() {
        return byStatus(true);
    }

    private static byte[] serialize(Progress progress) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(progress);
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            // A record whose extras cannot be serialized stays in memory only.
            return null;
        }
    }

    private static Progress deserialize(byte[] blob) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(blob));
            return (Progress) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
