/*
 * Maps MessageDBBean objects to the SQLite table "message_db" through greenDAO, with an
 * auto-increment Long key in "_id" and four nullable text columns: USER_ID, CUID, GROUP_ID and
 * GROUP_NAME. Writes go through bindValues, which puts each non-null field into the statement
 * parameter one above its property ordinal. Reads go through readEntity, which takes columns
 * offset+0 to offset+4 in that same order. After an insert, updateKeyAfterInsert stores the
 * generated row id in the object, and getKey and hasKey expose that id to the base class for
 * update and delete.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.altebex.main.activity.moduler.course.model.MessageDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class MessageDBBeanDao extends AbstractDao<MessageDBBean, Long> {

    public static final String TABLENAME = "message_db";

    /**
     * Properties of entity MessageDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property: "ID" is the Java field name and "_id" the column name, and ordinal 0 ties
         * it to bind index 1 and cursor offset+0.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property UserID = new Property(1, String.class, "UserID", false, "USER_ID");
        public final static Property CUID = new Property(2, String.class, "CUID", false, "CUID");
        public final static Property GroupId = new Property(3, String.class, "groupId", false, "GROUP_ID");
        public final static Property GroupName = new Property(4, String.class, "groupName", false, "GROUP_NAME");
    }


    public MessageDBBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public MessageDBBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns here follow the ordinal order 0 to 4 of Properties; with ifNotExists true an
        // existing table is left untouched.
        db.execSQL("CREATE TABLE " + constraint + "\"message_db\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"USER_ID\" TEXT," + // 1: UserID
                "\"CUID\" TEXT," + // 2: CUID
                "\"GROUP_ID\" TEXT," + // 3: groupId
                "\"GROUP_NAME\" TEXT);"); // 4: groupName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"message_db\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageDBBean entity) {
        // Clearing first matters because null fields are skipped, so their parameters bind as NULL
        // instead of holding a value from the previous entity.
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }

        String UserID = entity.getUserID();
        if (UserID != null) {
            stmt.bindString(2, UserID);
        }

        String CUID = entity.getCUID();
        if (CUID != null) {
            stmt.bindString(3, CUID);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(4, groupId);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            // groupName has ordinal 4, so it binds to parameter 5, the last column.
            stmt.bindString(5, groupName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageDBBean entity) {
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }

        String UserID = entity.getUserID();
        if (UserID != null) {
            stmt.bindString(2, UserID);
        }

        String CUID = entity.getCUID();
        if (CUID != null) {
            stmt.bindString(3, CUID);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(4, groupId);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(5, groupName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MessageDBBean readEntity(Cursor cursor, int offset) {
        // Arguments must match the MessageDBBean constructor order ID, UserID, CUID, groupId,
        // groupName, and a NULL column gives null.
        MessageDBBean entity = new MessageDBBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UserID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CUID
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // groupName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageDBBean entity, int offset) {
        // Overwrites all five fields of an existing object from the row, using the same offsets as
        // the constructor path.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCUID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));

    }

    @Override
    protected final Long updateKeyAfterInsert(MessageDBBean entity, long rowId) {
        // The rowId SQLite assigned to the AUTOINCREMENT column becomes the object's ID and the
        // returned key.
        entity.setID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageDBBean entity) {
        if (entity != null) {
            // Returns null both for a null entity and for an entity that has not been inserted
            // yet.
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageDBBean entity) {
        // A non-null ID marks the object as already stored; this dereferences entity without a
        // null check.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
