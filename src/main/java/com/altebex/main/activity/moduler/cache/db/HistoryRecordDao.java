/*
 * Maps HistoryRecord objects to the SQLite table "record_history" through greenDAO's AbstractDao.
 * The table has an auto-increment Long key and three nullable text columns: user id, tag path and
 * record data. Properties gives each column's ordinal and name for query builders, and createTable
 * and dropTable issue the DDL. bindValues copies fields into statement parameters, and readEntity
 * rebuilds objects from cursor rows. Property ordinals, DDL column order, bind indexes and cursor
 * offsets all follow one sequence, so a column that is added or moved must be changed in every one
 * of them.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.altebex.main.activity.moduler.course.model.HistoryRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class HistoryRecordDao extends AbstractDao<HistoryRecord, Long> {

    public static final String TABLENAME = "record_history";

    /**
     * Properties of entity HistoryRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key property, stored in the "_id" column; its ordinal 0 is cursor position
         * offset+0 and bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Tagpath = new Property(2, String.class, "tagpath", false, "TAGPATH");
        public final static Property RecordData = new Property(3, String.class, "recordData", false, "RECORD_DATA");//历史
    }


    public HistoryRecordDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public HistoryRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so calling this on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"record_history\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"TAGPATH\" TEXT," + // 2: tagpath
                "\"RECORD_DATA\" TEXT);"); // 3: recordData
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"record_history\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryRecord entity) {
        // Bindings are cleared first so that a null field, which is skipped below, is written as
        // NULL instead of keeping a value bound for an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, one above the property ordinal: id (ordinal 0) binds
            // to 1, and recordData (ordinal 3) binds to 4.
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String tagpath = entity.getTagpath();
        if (tagpath != null) {
            stmt.bindString(3, tagpath);
        }

        String recordData = entity.getRecordData();
        if (recordData != null) {
            stmt.bindString(4, recordData);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String tagpath = entity.getTagpath();
        if (tagpath != null) {
            stmt.bindString(3, tagpath);
        }

        String recordData = entity.getRecordData();
        if (recordData != null) {
            stmt.bindString(4, recordData);
        }

    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns, at offset+0; a NULL there yields a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order id, userId, tagpath, recordData, and each NULL column
        // becomes Java null.
        HistoryRecord entity = new HistoryRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryRecord entity, int offset) {
        // Refills an existing object instead of creating one, reading the same four cursor
        // positions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTagpath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecordData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));

    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryRecord entity, long rowId) {
        // rowId is the value SQLite generated for the AUTOINCREMENT key; writing it back lets a
        // later update or delete of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryRecord entity) {
        // Unlike getKey, this reads entity without a null check, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls for this entity type.
        return true;
    }
}
