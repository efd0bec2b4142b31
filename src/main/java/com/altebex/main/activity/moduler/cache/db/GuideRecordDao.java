/*
 * Maps GuideRecord objects to rows of the GUIDE_RECORD table for greenDAO: a row id, a user id and
 * a flag stored as an integer. It creates and drops the table, binds the three fields into
 * statement parameters 1 to 3, and reads them from a cursor starting at a given offset. It also
 * writes the row id back into the entity after an insert. Column order, Property ordinals and bind
 * and read positions must stay in step.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.altebex.main.activity.moduler.home.model.GuideRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "GUIDE_RECORD".
*/
public class GuideRecordDao extends AbstractDao<GuideRecord, Long> {

    public static final String TABLENAME = "GUIDE_RECORD";

    /**
     * Properties of entity GuideRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        /**
         * The Java property name is IsShow while the column is IS_SHOW; the boolean lives in an
         * INTEGER NOT NULL column.
         */
        public final static Property IsShow = new Property(2, boolean.class, "IsShow", false, "IS_SHOW");
    }


    public GuideRecordDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public GuideRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GUIDE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"IS_SHOW\" INTEGER NOT NULL );"); // 2: IsShow
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GUIDE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GuideRecord entity) {
        // Clearing first keeps a null id or userId as NULL rather than a leftover from the
        // previous entity bound to this statement; a NULL id makes SQLite assign one on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // The flag is stored as 1 for true and 0 for false, and it is always bound because the
        // column is NOT NULL.
        stmt.bindLong(3, entity.getIsShow() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GuideRecord entity) {
        // Same binding as the DatabaseStatement overload above, for the raw Android statement;
        // both must change together.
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
        // The flag reads back as true for any nonzero value, so a stored 1 gives true and 0 gives
        // false; only id and userId can come back null.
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
        // Stores the rowid SQLite assigned, so a record inserted without an id can later be
        // updated or deleted by key.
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
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
