/*
 * Maps MessageSocketBody objects to rows of the MESSAGE_SOCKET_BODY SQLite table through
 * greenDAO's AbstractDao. The Properties ordinals, the CREATE TABLE column order, the bind
 * positions and the cursor offsets all follow one numbering: the column with ordinal n is bound at
 * parameter n + 1 and read from cursor column offset + n. Writes go through bindValues, and reads
 * go through readKey and the two readEntity methods. After an insert, updateKeyAfterInsert copies
 * the row id into the entity so that getKey and hasKey see it. Nullable object fields map to plain
 * TEXT or INTEGER columns, and primitive fields map to NOT NULL columns.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.altebex.main.activity.audioLive.bean.MessageSocketBody;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
* DAO for table "MESSAGE_SOCKET_BODY".
*/
public class MessageSocketBodyDao extends AbstractDao<MessageSocketBody, Long> {

    /**
     * Matches the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "MESSAGE_SOCKET_BODY";

    /**
     * Properties of entity MessageSocketBody.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property records its ordinal, Java type, field name, whether it is the primary key,
         * and its column name. The ordinal must equal the column's position in createTable, so Id
         * has ordinal 0 and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property Liveid = new Property(1, String.class, "liveid", false, "LIVEID");
        public final static Property AlUuid = new Property(2, String.class, "alUuid", false, "AL_UUID");
        public final static Property AlType = new Property(3, int.class, "alType", false, "AL_TYPE");
        public final static Property AlTime = new Property(4, int.class, "alTime", false, "AL_TIME");
        public final static Property AlOrder = new Property(5, int.class, "alOrder", false, "AL_ORDER");
        public final static Property AlContent = new Property(6, String.class, "alContent", false, "AL_CONTENT");
        public final static Property AllocalPath = new Property(7, String.class, "allocalPath", false, "ALLOCAL_PATH");
        public final static Property AlSecond = new Property(8, int.class, "alSecond", false, "AL_SECOND");
        public final static Property AlAudioid = new Property(9, int.class, "alAudioid", false, "AL_AUDIOID");
        /**
         * alCreatedon is the only non-key field typed long, so it is read with getLong while the
         * other numeric fields are read with getInt.
         */
        public final static Property AlCreatedon = new Property(10, long.class, "alCreatedon", false, "AL_CREATEDON");
        public final static Property AlWidth = new Property(11, int.class, "alWidth", false, "AL_WIDTH");
        public final static Property AlHeight = new Property(12, int.class, "alHeight", false, "AL_HEIGHT");
        public final static Property AlMemberId = new Property(13, String.class, "alMemberId", false, "AL_MEMBER_ID");
        public final static Property AlUpdataTime = new Property(14, int.class, "alUpdataTime", false, "AL_UPDATA_TIME");
        public final static Property MemberName = new Property(15, String.class, "memberName", false, "MEMBER_NAME");
        public final static Property MemberHeadPic = new Property(16, String.class, "memberHeadPic", false, "MEMBER_HEAD_PIC");
        public final static Property Isread = new Property(17, int.class, "isread", false, "ISREAD");
        public final static Property MessageState = new Property(18, int.class, "messageState", false, "MESSAGE_STATE");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession.
     */
    public MessageSocketBodyDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also passes the owning DaoSession to the base class.
     */
    public MessageSocketBodyDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order, and primitive fields get NOT NULL. The INTEGER PRIMARY
        // KEY AUTOINCREMENT key lets SQLite assign _id when an insert leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_SOCKET_BODY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"LIVEID\" TEXT," + // 1: liveid
                "\"AL_UUID\" TEXT NOT NULL ," + // 2: alUuid
                "\"AL_TYPE\" INTEGER NOT NULL ," + // 3: alType
                "\"AL_TIME\" INTEGER NOT NULL ," + // 4: alTime
                "\"AL_ORDER\" INTEGER NOT NULL ," + // 5: alOrder
                "\"AL_CONTENT\" TEXT," + // 6: alContent
                "\"ALLOCAL_PATH\" TEXT," + // 7: allocalPath
                "\"AL_SECOND\" INTEGER NOT NULL ," + // 8: alSecond
                "\"AL_AUDIOID\" INTEGER NOT NULL ," + // 9: alAudioid
                "\"AL_CREATEDON\" INTEGER NOT NULL ," + // 10: alCreatedon
                "\"AL_WIDTH\" INTEGER NOT NULL ," + // 11: alWidth
                "\"AL_HEIGHT\" INTEGER NOT NULL ," + // 12: alHeight
                "\"AL_MEMBER_ID\" TEXT," + // 13: alMemberId
                "\"AL_UPDATA_TIME\" INTEGER NOT NULL ," + // 14: alUpdataTime
                "\"MEMBER_NAME\" TEXT," + // 15: memberName
                "\"MEMBER_HEAD_PIC\" TEXT," + // 16: memberHeadPic
                "\"ISREAD\" INTEGER NOT NULL ," + // 17: isread
                "\"MESSAGE_STATE\" INTEGER NOT NULL );"); // 18: messageState
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true it
        // is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_SOCKET_BODY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageSocketBody entity) {
        // Clearing first matters because nullable fields are bound only when they are non-null.
        // Without it, a value left from the previous entity would be written instead of NULL.
        stmt.clearBindings();
 
        // A null Id stays unbound, so the insert writes NULL into _id and SQLite generates the
        // key.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String liveid = entity.getLiveid();
        if (liveid != null) {
            stmt.bindString(2, liveid);
        }
        // AL_UUID is NOT NULL, so it is bound without a check, and the entity must supply a
        // non-null alUuid.
        stmt.bindString(3, entity.getAlUuid());
        stmt.bindLong(4, entity.getAlType());
        stmt.bindLong(5, entity.getAlTime());
        stmt.bindLong(6, entity.getAlOrder());
 
        // The bind index is the ordinal plus one: alContent has ordinal 6 and goes to parameter 7.
        String alContent = entity.getAlContent();
        if (alContent != null) {
            stmt.bindString(7, alContent);
        }
 
        String allocalPath = entity.getAllocalPath();
        if (allocalPath != null) {
            stmt.bindString(8, allocalPath);
        }
        stmt.bindLong(9, entity.getAlSecond());
        stmt.bindLong(10, entity.getAlAudioid());
        // alCreatedon is bound as a long as it is; the int fields around it widen to long for
        // bindLong.
        stmt.bindLong(11, entity.getAlCreatedon());
        stmt.bindLong(12, entity.getAlWidth());
        stmt.bindLong(13, entity.getAlHeight());
 
        String alMemberId = entity.getAlMemberId();
        if (alMemberId != null) {
            stmt.bindString(14, alMemberId);
        }
        stmt.bindLong(15, entity.getAlUpdataTime());
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(16, memberName);
        }
 
        String memberHeadPic = entity.getMemberHeadPic();
        if (memberHeadPic != null) {
            stmt.bindString(17, memberHeadPic);
        }
        stmt.bindLong(18, entity.getIsread());
        // messageState, ordinal 18, fills the last parameter, 19, which matches the table's 19
        // columns.
        stmt.bindLong(19, entity.getMessageState());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageSocketBody entity) {
        // Makes the same bindings as the DatabaseStatement overload, but on Android's
        // SQLiteStatement. Both overloads must keep the same index order, or one write path puts
        // values into the wrong columns.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String liveid = entity.getLiveid();
        if (liveid != null) {
            stmt.bindString(2, liveid);
        }
        stmt.bindString(3, entity.getAlUuid());
        stmt.bindLong(4, entity.getAlType());
        stmt.bindLong(5, entity.getAlTime());
        stmt.bindLong(6, entity.getAlOrder());
 
        String alContent = entity.getAlContent();
        if (alContent != null) {
            stmt.bindString(7, alContent);
        }
 
        String allocalPath = entity.getAllocalPath();
        if (allocalPath != null) {
            stmt.bindString(8, allocalPath);
        }
        stmt.bindLong(9, entity.getAlSecond());
        stmt.bindLong(10, entity.getAlAudioid());
        stmt.bindLong(11, entity.getAlCreatedon());
        stmt.bindLong(12, entity.getAlWidth());
        stmt.bindLong(13, entity.getAlHeight());
 
        String alMemberId = entity.getAlMemberId();
        if (alMemberId != null) {
            stmt.bindString(14, alMemberId);
        }
        stmt.bindLong(15, entity.getAlUpdataTime());
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(16, memberName);
        }
 
        String memberHeadPic = entity.getMemberHeadPic();
        if (memberHeadPic != null) {
            stmt.bindString(17, memberHeadPic);
        }
        stmt.bindLong(18, entity.getIsread());
        stmt.bindLong(19, entity.getMessageState());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check is needed because getLong returns 0 for a NULL column, which would look
        // like a real key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Long getKey(MessageSocketBody entity) {
        // Tolerates null: a null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MessageSocketBody entity) {
        // Returns true once an Id is set, for example after an insert has run
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Declares entities of this type updatable; the readEntity overload that fills an existing
        // instance relies on their setters.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public MessageSocketBody readEntity(Cursor cursor, int offset) {
        // Reads column offset + n for ordinal n, so with offset 0 memberName comes from column 15;
        // the offset lets this row start past earlier columns in the cursor. Nullable columns turn
        // NULL into null through isNull. NOT NULL columns are read directly.
        MessageSocketBody entity = new MessageSocketBody( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // liveid
            cursor.getString(offset + 2), // alUuid
            cursor.getInt(offset + 3), // alType
            cursor.getInt(offset + 4), // alTime
            cursor.getInt(offset + 5), // alOrder
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // alContent
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // allocalPath
            cursor.getInt(offset + 8), // alSecond
            cursor.getInt(offset + 9), // alAudioid
            cursor.getLong(offset + 10), // alCreatedon
            cursor.getInt(offset + 11), // alWidth
            cursor.getInt(offset + 12), // alHeight
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // alMemberId
            cursor.getInt(offset + 14), // alUpdataTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // memberName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // memberHeadPic
            cursor.getInt(offset + 17), // isread
            cursor.getInt(offset + 18) // messageState
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageSocketBody entity, int offset) {
        // Fills an existing instance instead of creating one, using the same offsets and null
        // handling as the constructor path above. Any column change must therefore be made in both
        // methods.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLiveid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlUuid(cursor.getString(offset + 2));
        entity.setAlType(cursor.getInt(offset + 3));
        entity.setAlTime(cursor.getInt(offset + 4));
        entity.setAlOrder(cursor.getInt(offset + 5));
        entity.setAlContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAllocalPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAlSecond(cursor.getInt(offset + 8));
        entity.setAlAudioid(cursor.getInt(offset + 9));
        entity.setAlCreatedon(cursor.getLong(offset + 10));
        entity.setAlWidth(cursor.getInt(offset + 11));
        entity.setAlHeight(cursor.getInt(offset + 12));
        entity.setAlMemberId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAlUpdataTime(cursor.getInt(offset + 14));
        entity.setMemberName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMemberHeadPic(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsread(cursor.getInt(offset + 17));
        entity.setMessageState(cursor.getInt(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MessageSocketBody entity, long rowId) {
        // The row id returned by SQLite becomes the entity's Id, so a later update or delete of
        // the same object targets that row.
        entity.setId(rowId);
        return rowId;
    }

}
