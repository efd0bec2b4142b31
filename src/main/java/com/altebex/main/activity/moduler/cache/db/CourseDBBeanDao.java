/*
 * Maps CourseDBBean objects to rows of the SQLite table course_db for greenDAO, using sixteen
 * columns. Text fields are nullable TEXT, while int and boolean fields are INTEGER NOT NULL, with
 * each boolean stored as 1 or 0. The Properties ordinals, the column order in createTable, the
 * 1-based bind positions and the cursor offsets use one order: ordinal n is bind parameter n+1 and
 * cursor column offset+n. On insert, bindValues fills the statement and updateKeyAfterInsert
 * writes the new row id back onto the entity. On load, readEntity builds or refreshes an entity,
 * turning NULL text into null and nonzero flags into true.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.altebex.main.activity.moduler.course.model.CourseDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "course_db".
 */
public class CourseDBBeanDao extends AbstractDao<CourseDBBean, Long> {

    /**
     * This name must equal the table name written in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "course_db";

    /**
     * Properties of entity CourseDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name. Only ID is the key, stored in "_id". Properties typed int.class or boolean.class
         * have matching NOT NULL columns, and query builders rely on these column names staying in
         * step with createTable.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property CUID = new Property(1, String.class, "CUID", false, "CUID");
        public final static Property CourseId = new Property(2, String.class, "courseId", false, "COURSE_ID");
        public final static Property CoursePic = new Property(3, String.class, "coursePic", false, "COURSE_PIC");
        public final static Property CourseName = new Property(4, String.class, "courseName", false, "COURSE_NAME");
        /**
         * courseDownState is a primitive int, so it always has a value and is always written; it
         * can never be stored as NULL.
         */
        public final static Property CourseDownState = new Property(5, int.class, "courseDownState", false, "COURSE_DOWN_STATE");
        public final static Property CourseIntroduce = new Property(6, String.class, "courseIntroduce", false, "COURSE_INTRODUCE");
        public final static Property CourseType = new Property(7, int.class, "courseType", false, "COURSE_TYPE");
        public final static Property VipType = new Property(8, int.class, "vipType", false, "VIP_TYPE");
        /**
         * isCheck is a boolean that has no SQLite column type of its own, so it is kept in an
         * INTEGER column as 1 for true and 0 for false.
         */
        public final static Property IsCheck = new Property(9, boolean.class, "isCheck", false, "IS_CHECK");
        public final static Property CacheCount = new Property(10, int.class, "cacheCount", false, "CACHE_COUNT");
        public final static Property SectionId = new Property(11, String.class, "sectionId", false, "SECTION_ID");
        public final static Property Topid = new Property(12, int.class, "topid", false, "TOPID");
        public final static Property WatchCount = new Property(13, int.class, "watchCount", false, "WATCH_COUNT");
        public final static Property IsChapter = new Property(14, boolean.class, "isChapter", false, "IS_CHAPTER");
        public final static Property UserId = new Property(15, String.class, "userId", false, "USER_ID");
    }


    /**
     * The session-less constructor builds a DAO on the config alone; the second form also hands
     * greenDAO the DaoSession the DAO belongs to.
     */
    public CourseDBBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public CourseDBBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists set, "IF NOT EXISTS " is inserted after CREATE TABLE, so running this
        // against an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backing primitive fields are declared NOT NULL because the entity cannot hold
        // null for them. Text columns stay nullable, and AUTOINCREMENT keeps SQLite from reusing
        // the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"course_db\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"CUID\" TEXT," + // 1: CUID
                "\"COURSE_ID\" TEXT," + // 2: courseId
                "\"COURSE_PIC\" TEXT," + // 3: coursePic
                "\"COURSE_NAME\" TEXT," + // 4: courseName
                "\"COURSE_DOWN_STATE\" INTEGER NOT NULL ," + // 5: courseDownState
                "\"COURSE_INTRODUCE\" TEXT," + // 6: courseIntroduce
                "\"COURSE_TYPE\" INTEGER NOT NULL ," + // 7: courseType
                "\"VIP_TYPE\" INTEGER NOT NULL ," + // 8: vipType
                "\"IS_CHECK\" INTEGER NOT NULL ," + // 9: isCheck
                "\"CACHE_COUNT\" INTEGER NOT NULL ," + // 10: cacheCount
                "\"SECTION_ID\" TEXT," + // 11: sectionId
                "\"TOPID\" INTEGER NOT NULL ," + // 12: topid
                "\"WATCH_COUNT\" INTEGER NOT NULL ," + // 13: watchCount
                "\"IS_CHAPTER\" INTEGER NOT NULL ," + // 14: isChapter
                "\"USER_ID\" TEXT);"); // 15: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists set, the statement reads DROP TABLE IF EXISTS "course_db" and does nothing
        // when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"course_db\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseDBBean entity) {
        // Statements are reused, so bindings are cleared first. A null text field then leaves its
        // parameter as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // A null ID leaves the key parameter as NULL, and SQLite then assigns the next row id.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String CUID = entity.getCUID();
        if (CUID != null) {
            stmt.bindString(2, CUID);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(3, courseId);
        }
 
        String coursePic = entity.getCoursePic();
        if (coursePic != null) {
            stmt.bindString(4, coursePic);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(5, courseName);
        }
        // Primitive fields are bound unconditionally with no null check, which satisfies the NOT
        // NULL constraint on their columns.
        stmt.bindLong(6, entity.getCourseDownState());
 
        String courseIntroduce = entity.getCourseIntroduce();
        if (courseIntroduce != null) {
            stmt.bindString(7, courseIntroduce);
        }
        stmt.bindLong(8, entity.getCourseType());
        stmt.bindLong(9, entity.getVipType());
        // Booleans are written as 1L or 0L; readEntity turns them back with getShort != 0, so true
        // round-trips as 1 and false as 0.
        stmt.bindLong(10, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(11, entity.getCacheCount());
 
        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(12, sectionId);
        }
        stmt.bindLong(13, entity.getTopid());
        stmt.bindLong(14, entity.getWatchCount());
        stmt.bindLong(15, entity.getIsChapter() ? 1L: 0L);
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(16, userId);
        }
    }

    /**
     * This overload repeats the same sixteen-column mapping for the platform SQLiteStatement type,
     * so both bindValues methods must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseDBBean entity) {
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String CUID = entity.getCUID();
        if (CUID != null) {
            stmt.bindString(2, CUID);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(3, courseId);
        }
 
        String coursePic = entity.getCoursePic();
        if (coursePic != null) {
            stmt.bindString(4, coursePic);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(5, courseName);
        }
        stmt.bindLong(6, entity.getCourseDownState());
 
        String courseIntroduce = entity.getCourseIntroduce();
        if (courseIntroduce != null) {
            stmt.bindString(7, courseIntroduce);
        }
        stmt.bindLong(8, entity.getCourseType());
        stmt.bindLong(9, entity.getVipType());
        stmt.bindLong(10, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(11, entity.getCacheCount());
 
        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(12, sectionId);
        }
        stmt.bindLong(13, entity.getTopid());
        stmt.bindLong(14, entity.getWatchCount());
        stmt.bindLong(15, entity.getIsChapter() ? 1L: 0L);
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(16, userId);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, which is non-zero when
        // its columns follow others in a joined query; a NULL key reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CourseDBBean readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must follow the CourseDBBean constructor order. Text
        // columns are checked for NULL and become null, while the NOT NULL integer columns are
        // read directly with getInt. The two flag columns are read with getShort and compared with
        // 0, so any nonzero value gives true.
        CourseDBBean entity = new CourseDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CUID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // courseId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // coursePic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // courseName
            cursor.getInt(offset + 5), // courseDownState
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // courseIntroduce
            cursor.getInt(offset + 7), // courseType
            cursor.getInt(offset + 8), // vipType
            cursor.getShort(offset + 9) != 0, // isCheck
            cursor.getInt(offset + 10), // cacheCount
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sectionId
            cursor.getInt(offset + 12), // topid
            cursor.getInt(offset + 13), // watchCount
            cursor.getShort(offset + 14) != 0, // isChapter
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CourseDBBean entity, int offset) {
        // This overload refreshes an existing entity in place, overwriting all sixteen fields,
        // including the ID, with the same offsets that the constructor form uses.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCUID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoursePic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCourseName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCourseDownState(cursor.getInt(offset + 5));
        entity.setCourseIntroduce(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCourseType(cursor.getInt(offset + 7));
        entity.setVipType(cursor.getInt(offset + 8));
        // A stored 1 gives true and 0 gives false; any other nonzero value also reads as true.
        entity.setIsCheck(cursor.getShort(offset + 9) != 0);
        entity.setCacheCount(cursor.getInt(offset + 10));
        entity.setSectionId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTopid(cursor.getInt(offset + 12));
        entity.setWatchCount(cursor.getInt(offset + 13));
        entity.setIsChapter(cursor.getShort(offset + 14) != 0);
        entity.setUserId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CourseDBBean entity, long rowId) {
        // The row id produced by the insert becomes the entity's ID; for example, row 12 assigned
        // by SQLite leaves the entity with ID 12, so later updates and deletes target that row.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CourseDBBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseDBBean entity) {
        // The result is true once an ID has been set, either by the caller or by
        // updateKeyAfterInsert after an insert.
        return entity.getID() != null;
    }

}
