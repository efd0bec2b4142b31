package com.altebex.main.activity.moduler.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.altebex.main.activity.moduler.home.model.GuideRecord;

import q.c.a.a_2;
import q.c.a.i_2;
import q.c.a.m.c_2;

/**
 * DAO for table "GUIDE_RECORD".
*/
public class GuideRecordDao extends a_2<GuideRecord, Long> {

    /**
     * Matches the table name in createTable and dropTable, so a rename has to change all three
     * strings.
     */
    public static final String TABLENAME = "GUIDE_RECORD";

    /**
     * Properties of entity GuideRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position and matches the offsets in readEntity; id is
         * the primary key, mapped to "_id".
         */
        public final static i_2 Id = new i_2(0, Long.class, "id", true, "_id");
        public final static i_2 UserId = new i_2(1, String.class, "userId", false, "USER_ID");
        /**
         * The column is INTEGER NOT NULL; true is stored as 1 and false as 0.
         */
        public final static i_2 IsShow = new i_2(2, boolean.class, "IsShow", false, "IS_SHOW");
    }


    public GuideRecordDao(q.c.a.p.a_2 config) {
        super(config);
    }
    
    public GuideRecordDao(q.c.a.p.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(q.c.a.m.a_2 db, boolean ifNotExists) {
        // With ifNotExists, repeated creation leaves an existing table as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.a("CREATE TABLE " + constraint + "\"GUIDE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"IS_SHOW\" INTEGER NOT NULL );"); // 2: IsShow
    }

    /** Drops the underlying database table. */
    public static void dropTable(q.c.a.m.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GUIDE_RECORD\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(c_2 stmt, GuideRecord entity) {
        // Bind indexes are 1-based, one above the ordinal: id 1, userId 2, IsShow 3. Clearing
        // first makes a null id or userId bind as SQL NULL, and a null id lets AUTOINCREMENT
        // choose the key.
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.a(2, userId);
        }
        // IsShow is always bound, as 1 or 0.
        stmt.a(3, entity.getIsShow() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GuideRecord entity) {
        // Same binding rules as the method above, for the platform statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getIsShow() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GuideRecord readEntity(Cursor cursor, int offset) {
        // Any nonzero stored value reads back as true, so 2 gives true; userId stays null when its
        // column is NULL.
        GuideRecord entity = new GuideRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.getShort(offset + 2) != 0 // IsShow
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GuideRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsShow(cursor.getShort(offset + 2) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GuideRecord entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity, so later updates find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GuideRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GuideRecord entity) {
        // An entity with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
