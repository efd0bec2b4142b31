package com.altebex.main.activity.moduler.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.altebex.main.activity.audioLive.bean.MessageSocketBody;

import q.c.a.a_2;
import q.c.a.i_2;
import q.c.a.m.c_2;

/**
* DAO for table "MESSAGE_SOCKET_BODY".
*/
public class MessageSocketBodyDao extends a_2<MessageSocketBody, Long> {

    public static final String TABLENAME = "MESSAGE_SOCKET_BODY";

    /**
     * Properties of entity MessageSocketBody.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position. readEntity reads the column at offset plus
         * that number, and bindValues binds it at that number plus one because statement
         * parameters start at 1. For example, AlContent at 6 is read from offset + 6 and bound at
         * 7.
         */
        public final static i_2 Id = new i_2(0, Long.class, "Id", true, "_id");
        public final static i_2 Liveid = new i_2(1, String.class, "liveid", false, "LIVEID");
        public final static i_2 AlUuid = new i_2(2, String.class, "alUuid", false, "AL_UUID");
        public final static i_2 AlType = new i_2(3, int.class, "alType", false, "AL_TYPE");
        public final static i_2 AlTime = new i_2(4, int.class, "alTime", false, "AL_TIME");
        public final static i_2 AlOrder = new i_2(5, int.class, "alOrder", false, "AL_ORDER");
        public final static i_2 AlContent = new i_2(6, String.class, "alContent", false, "AL_CONTENT");
        public final static i_2 AllocalPath = new i_2(7, String.class, "allocalPath", false, "ALLOCAL_PATH");
        public final static i_2 AlSecond = new i_2(8, int.class, "alSecond", false, "AL_SECOND");
        public final static i_2 AlAudioid = new i_2(9, int.class, "alAudioid", false, "AL_AUDIOID");
        /**
         * alCreatedon is the only long field besides the key, so it is read with getLong. The int
         * fields are widened to long when bound and read back with getInt.
         */
        public final static i_2 AlCreatedon = new i_2(10, long.class, "alCreatedon", false, "AL_CREATEDON");
        public final static i_2 AlWidth = new i_2(11, int.class, "alWidth", false, "AL_WIDTH");
        public final static i_2 AlHeight = new i_2(12, int.class, "alHeight", false, "AL_HEIGHT");
        public final static i_2 AlMemberId = new i_2(13, String.class, "alMemberId", false, "AL_MEMBER_ID");
        public final static i_2 AlUpdataTime = new i_2(14, int.class, "alUpdataTime", false, "AL_UPDATA_TIME");
        public final static i_2 MemberName = new i_2(15, String.class, "memberName", false, "MEMBER_NAME");
        public final static i_2 MemberHeadPic = new i_2(16, String.class, "memberHeadPic", false, "MEMBER_HEAD_PIC");
        public final static i_2 Isread = new i_2(17, int.class, "isread", false, "ISREAD");
        public final static i_2 MessageState = new i_2(18, int.class, "messageState", false, "MESSAGE_STATE");
    }


    public MessageSocketBodyDao(q.c.a.p.a_2 config) {
        super(config);
    }
    
    public MessageSocketBodyDao(q.c.a.p.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(q.c.a.m.a_2 db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL is set exactly on the columns whose fields bindValues binds without a null
        // check. The remaining columns are the nullable Strings and the key.
        db.a("CREATE TABLE " + constraint + "\"MESSAGE_SOCKET_BODY\" (" + //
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
    public static void dropTable(q.c.a.m.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_SOCKET_BODY\"";
        db.a(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(c_2 stmt, MessageSocketBody entity) {
        // Binds the same values at the same positions as the SQLiteStatement overload below, so
        // change both together when a column changes.
        stmt.d();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.a(1, Id);
        }
 
        String liveid = entity.getLiveid();
        if (liveid != null) {
            stmt.a(2, liveid);
        }
        stmt.a(3, entity.getAlUuid());
        stmt.a(4, entity.getAlType());
        stmt.a(5, entity.getAlTime());
        stmt.a(6, entity.getAlOrder());
 
        String alContent = entity.getAlContent();
        if (alContent != null) {
            stmt.a(7, alContent);
        }
 
        String allocalPath = entity.getAllocalPath();
        if (allocalPath != null) {
            stmt.a(8, allocalPath);
        }
        stmt.a(9, entity.getAlSecond());
        stmt.a(10, entity.getAlAudioid());
        stmt.a(11, entity.getAlCreatedon());
        stmt.a(12, entity.getAlWidth());
        stmt.a(13, entity.getAlHeight());
 
        String alMemberId = entity.getAlMemberId();
        if (alMemberId != null) {
            stmt.a(14, alMemberId);
        }
        stmt.a(15, entity.getAlUpdataTime());
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.a(16, memberName);
        }
 
        String memberHeadPic = entity.getMemberHeadPic();
        if (memberHeadPic != null) {
            stmt.a(17, memberHeadPic);
        }
        stmt.a(18, entity.getIsread());
        stmt.a(19, entity.getMessageState());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageSocketBody entity) {
        // Clearing is needed because the nullable fields below are bound only when non-null. A
        // skipped parameter then stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null Id stays unbound, so _id is written as NULL and SQLite assigns the next row id.
        // updateKeyAfterInsert then copies that id onto the entity.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String liveid = entity.getLiveid();
        if (liveid != null) {
            stmt.bindString(2, liveid);
        }
        // alUuid is bound without a null check, and bindString rejects null with
        // IllegalArgumentException. Every stored entity therefore needs a non-null alUuid, which
        // matches its NOT NULL column.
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
        // offset is where this table's first column sits in the cursor, and the key is at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Long getKey(MessageSocketBody entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MessageSocketBody entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public MessageSocketBody readEntity(Cursor cursor, int offset) {
        // Only the columns that may hold NULL are checked with isNull. The primitive fields rely
        // on their columns being NOT NULL.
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
        // Overwrites every field of an existing entity, including Id, reading the same positions
        // as the constructor form above.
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
        // Because _id is INTEGER PRIMARY KEY, the rowId from the insert is the _id value, and it
        // becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }

}
