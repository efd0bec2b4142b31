/*
 * Maps MessageListBody objects to rows of the MESSAGE_LIST_BODY SQLite table for greenDAO.
 * createTable and dropTable manage the schema. The two bindValues overloads write an entity's
 * sixteen fields into statement parameters 1 to 16 in column order, and the readEntity overloads
 * and readKey read them back from cursor columns offset+0 to offset+15. Each of these addresses a
 * column by position only, so the column order in the CREATE statement, the bind indexes, the
 * cursor offsets and the Properties ordinals must all agree. After an insert, updateKeyAfterInsert
 * writes the generated row id back into the entity.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.altebex.main.activity.audioLive.vp.MessageListBody;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MessageListBodyDao extends AbstractDao<MessageListBody, Long> {

    /**
     * The same name is also written out literally in createTable and dropTable, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "MESSAGE_LIST_BODY";

    public MessageListBodyDao(DaoConfig config) {
        super(config);
    }

    public MessageListBodyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on a
     * database that already has the table does nothing instead of failing. _id is AUTOINCREMENT,
     * so SQLite assigns ids that are not reused after deletes. The nine primitive-backed columns
     * are NOT NULL, while the six TEXT columns accept NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_LIST_BODY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"MS_ID\" TEXT," +
                "\"MS_CLASSTYPE\" INTEGER NOT NULL ," +
                "\"MS_CLASSID\" INTEGER NOT NULL ," +
                "\"MS_MSGTYPE\" INTEGER NOT NULL ," +
                "\"MS_CONTENT\" TEXT," +
                "\"MS_SECOND\" INTEGER NOT NULL ," +
                "\"MS_MEMBERID\" INTEGER NOT NULL ," +
                "\"MS_CREATEDON\" INTEGER NOT NULL ," +
                "\"MS_STATE\" INTEGER NOT NULL ," +
                "\"MS_USERNAME\" TEXT," +
                "\"MS_USERHEADPIC\" TEXT," +
                "\"SENDMSG_STATE\" INTEGER NOT NULL ," +
                "\"THUMBPATH\" TEXT," +
                "\"PAYLOADS\" TEXT," +
                "\"READ\" INTEGER NOT NULL );");
    }

    /**
     * ifExists adds IF EXISTS, so dropping a table that is not there is not an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_LIST_BODY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageListBody entity) {
        // The statement is reused across entities, so bindings are cleared first. Without this, a
        // null field that is skipped below would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
     
        // A null id leaves parameter 1 unbound and therefore NULL, which lets SQLite assign a new
        // _id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msId = entity.getMsId();
        if (msId != null) {
            stmt.bindString(2, msId);
        }
        stmt.bindLong(3, entity.getMsClasstype());
        stmt.bindLong(4, entity.getMsClassid());
        stmt.bindLong(5, entity.getMsMsgtype());
 
        String msContent = entity.getMsContent();
        if (msContent != null) {
            stmt.bindString(6, msContent);
        }
        stmt.bindLong(7, entity.getMsSecond());
        stmt.bindLong(8, entity.getMsMemberid());
        stmt.bindLong(9, entity.getMsCreatedon());
        stmt.bindLong(10, entity.getMsState());
 
        String msUsername = entity.getMsUsername();
        if (msUsername != null) {
            stmt.bindString(11, msUsername);
        }
 
        String msUserheadpic = entity.getMsUserheadpic();
        if (msUserheadpic != null) {
            stmt.bindString(12, msUserheadpic);
        }
        stmt.bindLong(13, entity.getSendmsgState());
 
        String thumbpath = entity.getThumbpath();
        if (thumbpath != null) {
            stmt.bindString(14, thumbpath);
        }
 
        String payloads = entity.getPayloads();
        if (payloads != null) {
            stmt.bindString(15, payloads);
        }
        // The boolean is stored as 1 or 0 in the INTEGER READ column. readEntity turns any nonzero
        // value back into true.
        stmt.bindLong(16, entity.getRead() ? 1L : 0L);
    }

    /**
     * These are the same bindings as the DatabaseStatement overload, written for the Android
     * SQLiteStatement. Both overloads must be changed together when a column is added or moved.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageListBody entity) {
        stmt.clearBindings();
     
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msId = entity.getMsId();
        if (msId != null) {
            stmt.bindString(2, msId);
        }
        stmt.bindLong(3, entity.getMsClasstype());
        stmt.bindLong(4, entity.getMsClassid());
        stmt.bindLong(5, entity.getMsMsgtype());
 
        String msContent = entity.getMsContent();
        if (msContent != null) {
            stmt.bindString(6, msContent);
        }
        stmt.bindLong(7, entity.getMsSecond());
        stmt.bindLong(8, entity.getMsMemberid());
        stmt.bindLong(9, entity.getMsCreatedon());
        stmt.bindLong(10, entity.getMsState());
 
        String msUsername = entity.getMsUsername();
        if (msUsername != null) {
            stmt.bindString(11, msUsername);
        }
 
        String msUserheadpic = entity.getMsUserheadpic();
        if (msUserheadpic != null) {
            stmt.bindString(12, msUserheadpic);
        }
        stmt.bindLong(13, entity.getSendmsgState());
 
        String thumbpath = entity.getThumbpath();
        if (thumbpath != null) {
            stmt.bindString(14, thumbpath);
        }
 
        String payloads = entity.getPayloads();
        if (payloads != null) {
            stmt.bindString(15, payloads);
        }
        stmt.bindLong(16, entity.getRead() ? 1L : 0L);
    }

    /**
     * Returns null both for a null entity and for one not yet inserted, so a null result does not
     * tell the two cases apart.
     */
    @Override
    public Long getKey(MessageListBody entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so it needs a non-null argument. True means the
     * id was set, either by an insert or by hand.
     */
    @Override
    public boolean hasKey(MessageListBody entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * offset is the cursor index of the _id column, so the same code can read rows whose columns
     * start later in a result. Nullable columns are tested with isNull, so a NULL _id gives a null
     * id rather than 0.
     */
    @Override
    public MessageListBody readEntity(Cursor cursor, int offset) {
        // The values are passed by position to the MessageListBody constructor, so their order
        // must match its parameter list.
        MessageListBody entity = new MessageListBody( //
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msId
            cursor.getInt(offset + 2), // msClasstype
            cursor.getInt(offset + 3), // msClassid
            cursor.getInt(offset + 4), // msMsgtype
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msContent
            cursor.getInt(offset + 6), // msSecond
            cursor.getInt(offset + 7), // msMemberid
            cursor.getLong(offset + 8), // msCreatedon
            cursor.getInt(offset + 9), // msState
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // msUsername
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // msUserheadpic
            cursor.getInt(offset + 12), // sendmsgState
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // thumbpath
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // payloads
            cursor.getShort(offset + 15) != 0 // read
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place instead of allocating a new one. It uses the same column
     * offsets as the constructing overload above.
     */
    @Override
    public void readEntity(Cursor cursor, MessageListBody entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setMsId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsClasstype(cursor.getInt(offset + 2));
        entity.setMsClassid(cursor.getInt(offset + 3));
        entity.setMsMsgtype(cursor.getInt(offset + 4));
        entity.setMsContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsSecond(cursor.getInt(offset + 6));
        entity.setMsMemberid(cursor.getInt(offset + 7));
        entity.setMsCreatedon(cursor.getLong(offset + 8));
        entity.setMsState(cursor.getInt(offset + 9));
        entity.setMsUsername(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMsUserheadpic(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSendmsgState(cursor.getInt(offset + 12));
        entity.setThumbpath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPayloads(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // READ is read as a short, and any nonzero value becomes true, which matches the 1 or 0
        // written by bindValues.
        entity.setRead(cursor.getShort(offset + 15) != 0);
     }
    
    /**
     * Copies the row id returned by the insert into the entity, so later update or delete calls
     * can find its row. For example, inserting a bean with a null id into an empty table gives
     * rowId 1, and getId() then returns 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(MessageListBody entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Reads only the key column, for cases where the key is needed without building the whole
     * entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    /**
     * Column metadata for query builders, given as ordinal, Java type, property name, primary-key
     * flag and column name. The ordinals 0 to 15 match the cursor offsets used in readEntity.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key, and it maps to the column _id rather than an
         * upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property MsId = new Property(1, String.class, "msId", false, "MS_ID");
        public final static Property MsClasstype = new Property(2, int.class, "msClasstype", false, "MS_CLASSTYPE");
        public final static Property MsClassid = new Property(3, int.class, "msClassid", false, "MS_CLASSID");
        public final static Property MsMsgtype = new Property(4, int.class, "msMsgtype", false, "MS_MSGTYPE");
        public final static Property MsContent = new Property(5, String.class, "msContent", false, "MS_CONTENT");
        public final static Property MsSecond = new Property(6, int.class, "msSecond", false, "MS_SECOND");
        public final static Property MsMemberid = new Property(7, int.class, "msMemberid", false, "MS_MEMBERID");
        /**
         * Apart from Id, MsCreatedon is the only long-typed field, so it is read with getLong
         * while the other integer columns use getInt.
         */
        public final static Property MsCreatedon = new Property(8, long.class, "msCreatedon", false, "MS_CREATEDON");
        public final static Property MsState = new Property(9, int.class, "msState", false, "MS_STATE");
        public final static Property MsUsername = new Property(10, String.class, "msUsername", false, "MS_USERNAME");
        public final static Property MsUserheadpic = new Property(11, String.class, "msUserheadpic", false, "MS_USERHEADPIC");
        public final static Property SendmsgState = new Property(12, int.class, "sendmsgState", false, "SENDMSG_STATE");
        public final static Property Thumbpath = new Property(13, String.class, "thumbpath", false, "THUMBPATH");
        public final static Property Payloads = new Property(14, String.class, "payloads", false, "PAYLOADS");
        public final static Property Read = new Property(15, boolean.class, "read", false, "READ");
    }

}
