/*
 * Maps ConversationDBBean objects to rows of the SQLite table conversation_db for greenDAO. The
 * table has an auto-increment _id key followed by nine TEXT columns. The table name, the
 * Properties ordinals, the column order in createTable, the 1-based bind positions and the cursor
 * offsets all use one order: ordinal n is bind parameter n+1 and cursor column offset+n. A change
 * to one of them must be made in all of them. On insert, greenDAO calls bindValues and then
 * updateKeyAfterInsert to store the new row id on the entity; on load, readEntity builds or
 * refreshes an entity from a cursor row.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.altebex.main.activity.moduler.course.model.ConversationDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "conversation_db".
 */
public class ConversationDBBeanDao extends AbstractDao<ConversationDBBean, Long> {

    /**
     * This name must equal the table name written in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "conversation_db";

    /**
     * Properties of entity ConversationDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, entity field name, whether it is the primary
         * key, and its column name. Only ID is the key, and it is stored in "_id". Query builders
         * use these column names, so renaming a column here without changing createTable breaks
         * queries.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property UserID = new Property(1, String.class, "UserID", false, "USER_ID");
        public final static Property CUID = new Property(2, String.class, "CUID", false, "CUID");
        public final static Property GroupId = new Property(3, String.class, "groupId", false, "GROUP_ID");
        public final static Property GroupnName = new Property(4, String.class, "groupnName", false, "GROUPN_NAME");
        public final static Property GroupHeadimg = new Property(5, String.class, "groupHeadimg", false, "GROUP_HEADIMG");
        public final static Property LastMessage = new Property(6, String.class, "LastMessage", false, "LAST_MESSAGE");
        public final static Property LastMessageTime = new Property(7, String.class, "LastMessageTime", false, "LAST_MESSAGE_TIME");
        public final static Property GroupNoReadNum = new Property(8, String.class, "groupNoReadNum", false, "GROUP_NO_READ_NUM");
        public final static Property GroupMemberNum = new Property(9, String.class, "GroupMemberNum", false, "GROUP_MEMBER_NUM");
    }


    /**
     * The session-less constructor builds a DAO on the config alone; the second form also hands
     * greenDAO the DaoSession the DAO belongs to.
     */
    public ConversationDBBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public ConversationDBBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists set, "IF NOT EXISTS " is inserted after CREATE TABLE, so calling this
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows. Every non-key column is
        // nullable TEXT, so the message time and both counts are stored and read back as strings.
        db.execSQL("CREATE TABLE " + constraint + "\"conversation_db\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"USER_ID\" TEXT," + // 1: UserID
                "\"CUID\" TEXT," + // 2: CUID
                "\"GROUP_ID\" TEXT," + // 3: groupId
                "\"GROUPN_NAME\" TEXT," + // 4: groupnName
                "\"GROUP_HEADIMG\" TEXT," + // 5: groupHeadimg
                "\"LAST_MESSAGE\" TEXT," + // 6: LastMessage
                "\"LAST_MESSAGE_TIME\" TEXT," + // 7: LastMessageTime
                "\"GROUP_NO_READ_NUM\" TEXT," + // 8: groupNoReadNum
                "\"GROUP_MEMBER_NUM\" TEXT);"); // 9: GroupMemberNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists set, the statement reads DROP TABLE IF EXISTS "conversation_db" and is a
        // no-op when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"conversation_db\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConversationDBBean entity) {
        // Statements are reused across entities, so bindings are cleared first. A null field then
        // leaves its parameter unbound, which SQLite treats as NULL, instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // A null ID leaves parameter 1 as NULL, and SQLite then assigns the next row id to the
        // auto-increment key.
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
 
        String groupnName = entity.getGroupnName();
        if (groupnName != null) {
            stmt.bindString(5, groupnName);
        }
 
        String groupHeadimg = entity.getGroupHeadimg();
        if (groupHeadimg != null) {
            stmt.bindString(6, groupHeadimg);
        }
 
        String LastMessage = entity.getLastMessage();
        if (LastMessage != null) {
            stmt.bindString(7, LastMessage);
        }
 
        String LastMessageTime = entity.getLastMessageTime();
        if (LastMessageTime != null) {
            stmt.bindString(8, LastMessageTime);
        }
 
        String groupNoReadNum = entity.getGroupNoReadNum();
        if (groupNoReadNum != null) {
            stmt.bindString(9, groupNoReadNum);
        }
 
        String GroupMemberNum = entity.getGroupMemberNum();
        if (GroupMemberNum != null) {
            stmt.bindString(10, GroupMemberNum);
        }
    }

    /**
     * This overload repeats the same mapping for the platform SQLiteStatement type, so any change
     * to the column mapping must be made in both bindValues methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConversationDBBean entity) {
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
 
        String groupnName = entity.getGroupnName();
        if (groupnName != null) {
            stmt.bindString(5, groupnName);
        }
 
        String groupHeadimg = entity.getGroupHeadimg();
        if (groupHeadimg != null) {
            stmt.bindString(6, groupHeadimg);
        }
 
        String LastMessage = entity.getLastMessage();
        if (LastMessage != null) {
            stmt.bindString(7, LastMessage);
        }
 
        String LastMessageTime = entity.getLastMessageTime();
        if (LastMessageTime != null) {
            stmt.bindString(8, LastMessageTime);
        }
 
        String groupNoReadNum = entity.getGroupNoReadNum();
        if (groupNoReadNum != null) {
            stmt.bindString(9, groupNoReadNum);
        }
 
        String GroupMemberNum = entity.getGroupMemberNum();
        if (GroupMemberNum != null) {
            stmt.bindString(10, GroupMemberNum);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update, refresh and write back loaded entities.
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, which is non-zero when
        // its columns follow others in a joined query; a NULL key reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ConversationDBBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the ConversationDBBean
        // constructor parameters as well as the column order. Each NULL column becomes null
        // instead of an empty string.
        ConversationDBBean entity = new ConversationDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UserID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CUID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // groupnName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // groupHeadimg
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // LastMessage
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // LastMessageTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // groupNoReadNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // GroupMemberNum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConversationDBBean entity, int offset) {
        // This overload refreshes an existing entity in place with the same offsets, overwriting
        // every field, including the ID.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCUID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupnName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroupHeadimg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastMessage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastMessageTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGroupNoReadNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGroupMemberNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ConversationDBBean entity, long rowId) {
        // The row id produced by the insert becomes the entity's ID; for example, inserting with a
        // null ID that SQLite assigns row 7 leaves the entity with ID 7, so later updates target
        // that row.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ConversationDBBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConversationDBBean entity) {
        // The result is true once an ID has been set, either by the caller or by
        // updateKeyAfterInsert after an insert.
        return entity.getID() != null;
    }

}
