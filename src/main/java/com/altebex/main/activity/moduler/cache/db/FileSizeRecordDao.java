/*
 * Maps FileSizeRecord objects to rows of the record_fileSize table for greenDAO. It creates and
 * drops the table, binds an entity's id, size and url into statement parameters 1 to 3, and reads
 * them back from a cursor starting at a given column offset. The column order in createTable, the
 * Property ordinals and the bind and read positions must stay in step. After an insert, the row id
 * SQLite assigned is written back into the entity as its key.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.altebex.main.activity.moduler.document.ui.model.FileSizeRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "record_fileSize".
*/
public class FileSizeRecordDao extends AbstractDao<FileSizeRecord, Long> {

    public static final String TABLENAME = "record_fileSize";

    /**
     * Properties of entity FileSizeRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the cursor columns counted from offset; Id is flagged as the primary
         * key and mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileSize = new Property(1, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property FileUrl = new Property(2, String.class, "fileUrl", false, "FILE_URL");
    }


    public FileSizeRecordDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public FileSizeRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing for an existing table; with false,
        // creating it a second time makes SQLite throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"record_fileSize\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 1: fileSize
                "\"FILE_URL\" TEXT);"); // 2: fileUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"record_fileSize\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileSizeRecord entity) {
        // Clearing first leaves a parameter unbound, that is NULL, when id or url is null, instead
        // of keeping the previous entity's value on this compiled statement; a NULL id lets SQLite
        // assign a fresh one on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // fileSize is a primitive long and its column is NOT NULL, so it is bound unconditionally.
        stmt.bindLong(2, entity.getFileSize());
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(3, fileUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileSizeRecord entity) {
        // Same binding as the DatabaseStatement overload above, for the raw Android statement; a
        // change to one must be made to both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFileSize());
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(3, fileUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FileSizeRecord readEntity(Cursor cursor, int offset) {
        // Only the size column is read without an isNull check, matching its NOT NULL constraint;
        // offset is where this entity's columns start in the cursor row.
        FileSizeRecord entity = new FileSizeRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // fileSize
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // fileUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FileSizeRecord entity, int offset) {
        // Fills an existing instance in place, using the same column mapping as the
        // constructor-based read above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileSize(cursor.getLong(offset + 1));
        entity.setFileUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FileSizeRecord entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so a record inserted with a null id
        // can afterwards be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FileSizeRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileSizeRecord entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
