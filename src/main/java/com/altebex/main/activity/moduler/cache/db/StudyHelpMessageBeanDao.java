/*
 * Maps StudyHelpMessageBean objects to the study_db SQLite table through greenDAO's AbstractDao,
 * using three columns: an autoincrement _id, a nullable CUID text and an IS_SHOW flag. The
 * Properties ordinals, the CREATE TABLE order, the bind positions (ordinal plus one) and the
 * cursor offsets (offset plus ordinal) must stay in step. The boolean isShow is stored as INTEGER
 * 1 or 0, and any nonzero value reads back as true. After an insert, updateKeyAfterInsert writes
 * the generated row id into the entity's ID.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.altebex.main.activity.moduler.course.model.StudyHelpMessageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
* DAO for table "study_db".
*/
public class StudyHelpMessageBeanDao extends AbstractDao<StudyHelpMessageBean, Long> {

    /**
     * The table name differs from the entity name; it is the name quoted in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "study_db";

    /**
     * Properties of entity StudyHelpMessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property CUID = new Property(1, String.class, "CUID", false, "CUID");
        /**
         * isShow is a primitive boolean, so its column is NOT NULL and holds 1 or 0.
         */
        public final static Property IsShow = new Property(2, boolean.class, "isShow", false, "IS_SHOW");
    }


    public StudyHelpMessageBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public StudyHelpMessageBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement gets IF NOT EXISTS and does nothing when study_db
        // already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"study_db\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"CUID\" TEXT," + // 1: CUID
                "\"IS_SHOW\" INTEGER NOT NULL );"); // 2: isShow
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"study_db\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyHelpMessageBean entity) {
        // Clearing first stops a CUID from the previous entity staying bound when this entity's
        // CUID is null.
        stmt.clearBindings();
 
        // An unbound ID leaves _id NULL, so SQLite assigns it.
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String CUID = entity.getCUID();
        if (CUID != null) {
            stmt.bindString(2, CUID);
        }
        // true binds 1L and false binds 0L.
        stmt.bindLong(3, entity.getIsShow() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyHelpMessageBean entity) {
        // Must stay identical to the DatabaseStatement overload above, or the two write paths
        // store different columns.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String CUID = entity.getCUID();
        if (CUID != null) {
            stmt.bindString(2, CUID);
        }
        stmt.bindLong(3, entity.getIsShow() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // getLong would return 0 for NULL, so the isNull check keeps a missing key as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Long getKey(StudyHelpMessageBean entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(StudyHelpMessageBean entity) {
        // Returns true once ID is set, for example after updateKeyAfterInsert.
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public StudyHelpMessageBean readEntity(Cursor cursor, int offset) {
        // getShort(offset + 2) != 0 turns any nonzero stored value, such as 1 or 2, into true, and
        // 0 into false.
        StudyHelpMessageBean entity = new StudyHelpMessageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CUID
            cursor.getShort(offset + 2) != 0 // isShow
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StudyHelpMessageBean entity, int offset) {
        // Uses the same column mapping as the constructor path, written through setters into an
        // existing instance.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCUID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsShow(cursor.getShort(offset + 2) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StudyHelpMessageBean entity, long rowId) {
        // Copies the row id from SQLite into ID so the object now refers to its row.
        entity.setID(rowId);
        return rowId;
    }

}
