/*
 * Maps CourseSectionDBBean objects to rows of the courseSection_db table for greenDAO. The
 * Properties ordinals 0 to 4 fix the column order used everywhere: createTable declares the
 * columns in that order, bindValues binds field n at statement position n+1, and readKey and
 * readEntity read cursor column offset+n. An entity with a null ID is inserted without one, SQLite
 * assigns the row id, and updateKeyAfterInsert writes it back onto the entity so later updates and
 * deletes can find the row.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.altebex.main.activity.moduler.cache.mode.CourseSectionDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "courseSection_db".
 */
public class CourseSectionDBBeanDao extends AbstractDao<CourseSectionDBBean, Long> {

    /**
     * The same table name is also spelled out literally in createTable and dropTable, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "courseSection_db";

    /**
     * Properties of entity CourseSectionDBBean.含有键值名称
     */
    public static class Properties {
        /**
         * Only ID is the primary key (fourth argument true) and maps to the _id column; the other
         * four are plain text columns. The first argument is the position that readEntity adds to
         * the cursor offset.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property CUID = new Property(1, String.class, "CUID", false, "CUID");
        public final static Property CourseId = new Property(2, String.class, "courseId", false, "COURSE_ID");
        public final static Property SectionName = new Property(3, String.class, "sectionName", false, "SECTION_NAME");
        public final static Property SectionId = new Property(4, String.class, "sectionId", false, "SECTION_ID");
    }


    public CourseSectionDBBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public CourseSectionDBBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists false an existing table makes the statement fail; OpenHelper.onCreate
        // passes false. AUTOINCREMENT on _id makes SQLite never reuse the id of a deleted row.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"courseSection_db\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"CUID\" TEXT," + // 1: CUID
                "\"COURSE_ID\" TEXT," + // 2: courseId
                "\"SECTION_NAME\" TEXT," + // 3: sectionName
                "\"SECTION_ID\" TEXT);"); // 4: sectionId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; DevOpenHelper's upgrade passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"courseSection_db\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseSectionDBBean entity) {
        // The statement is reused between entities and a null field is simply not bound, so
        // without clearing it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            // A null ID leaves position 1 unbound, so the insert gives _id NULL and SQLite assigns
            // the next row id.
            stmt.bindLong(1, ID);
        }

        String CUID = entity.getCUID();
        if (CUID != null) {
            // Positions 2 to 5 are the Properties ordinals plus one; for example sectionId,
            // ordinal 4, binds at 5.
            stmt.bindString(2, CUID);
        }

        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(3, courseId);
        }

        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(4, sectionName);
        }

        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(5, sectionId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseSectionDBBean entity) {
        // Same binding as the DatabaseStatement version, for a raw Android SQLiteStatement; the
        // two bodies must be changed together.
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

        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(4, sectionName);
        }

        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(5, sectionId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; a NULL _id gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CourseSectionDBBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean from columns offset to offset+4 in Properties order, turning SQL NULL
        // into Java null rather than 0 or an empty string; with offset 0, column 3 becomes
        // sectionName.
        CourseSectionDBBean entity = new CourseSectionDBBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CUID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // courseId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sectionName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // sectionId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CourseSectionDBBean entity, int offset) {
        // Fills an existing bean instead of creating one and sets every field, so a NULL column
        // clears a value the bean had.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCUID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSectionName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSectionId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CourseSectionDBBean entity, long rowId) {
        // Receives the row id SQLite assigned, for example 42, copies it into the bean and returns
        // it as the key.
        entity.setID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CourseSectionDBBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseSectionDBBean entity) {
        // Unlike getKey this dereferences the entity, so it must not be given null.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO the bean has a setter for every column, so the in-place readEntity above
        // can refresh loaded entities.
        return true;
    }

}
