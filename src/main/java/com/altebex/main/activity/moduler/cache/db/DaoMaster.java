/*
 * Ties this app's greenDAO DAO classes to one database and schema version 1. The constructor wraps
 * the given database and registers ten DAO classes, and newSession hands their configurations to a
 * DaoSession; createAllTables and dropAllTables walk the same ten tables. OpenHelper creates every
 * table when the database file is new, and DevOpenHelper answers a version change by dropping
 * every table and creating them again, so all stored rows are lost on upgrade. newDevSession
 * chains these steps into one call.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers and to AbstractDaoMaster; raising it makes DevOpenHelper's
     * onUpgrade run on databases made with 1, wiping their data.
     */
    public static final int SCHEMA_VERSION = 1;
    //数据库版本号

    /**
     * 创建所有的表
     *
     * @param db
     * @param ifNotExists
     */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        //创建所有的表
        MessageSocketBodyDao.createTable(db, ifNotExists);
        // ifNotExists goes to every table; a DAO added to the constructor's register list also
        // needs its createTable and dropTable calls here, or its table is never made.
        MessageListBodyDao.createTable(db, ifNotExists);
        CourseSectionDBBeanDao.createTable(db, ifNotExists);
        ConversationDBBeanDao.createTable(db, ifNotExists);
        CourseDBBeanDao.createTable(db, ifNotExists);
        HistoryRecordDao.createTable(db, ifNotExists);
        MessageDBBeanDao.createTable(db, ifNotExists);
        StudyHelpMessageBeanDao.createTable(db, ifNotExists);
        FileSizeRecordDao.createTable(db, ifNotExists);
        GuideRecordDao.createTable(db, ifNotExists);
    }

    /**
     * 删除所有的表
     *
     * @param db
     * @param ifExists
     */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Drops the same ten tables; with ifExists true a table that was never created is skipped
        // without error.
        MessageSocketBodyDao.dropTable(db, ifExists);
        MessageListBodyDao.dropTable(db, ifExists);
        CourseSectionDBBeanDao.dropTable(db, ifExists);
        ConversationDBBeanDao.dropTable(db, ifExists);
        CourseDBBeanDao.dropTable(db, ifExists);
        HistoryRecordDao.dropTable(db, ifExists);
        MessageDBBeanDao.dropTable(db, ifExists);
        StudyHelpMessageBeanDao.dropTable(db, ifExists);
        FileSizeRecordDao.dropTable(db, ifExists);
        GuideRecordDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, name);
        // Opening the writable database creates the file and runs onCreate when it is new, before
        // the DaoMaster wraps it.
        org.greenrobot.greendao.database.Database db = helper.getWritableDb(); //获取数据库
        DaoMaster mDaoMaster = new DaoMaster(db);//初始化Dao
        return mDaoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase so the second constructor can
        // take it.
        this(new StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        // Each registered class gets a DaoConfig in daoConfigMap, which both newSession methods
        // pass on.
        super(db, SCHEMA_VERSION);
        registerDaoClass(MessageSocketBodyDao.class);
        registerDaoClass(MessageListBodyDao.class);
        registerDaoClass(CourseSectionDBBeanDao.class);
        registerDaoClass(ConversationDBBeanDao.class);
        registerDaoClass(CourseDBBeanDao.class);
        registerDaoClass(HistoryRecordDao.class);
        registerDaoClass(MessageDBBeanDao.class);
        registerDaoClass(StudyHelpMessageBeanDao.class);
        registerDaoClass(FileSizeRecordDao.class);
        registerDaoClass(GuideRecordDao.class);
    }

    public DaoSession newSession() {
        // IdentityScopeType.Session makes the session cache loaded entities by key, so reading the
        // same row twice in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose another scope, for example None to turn that per-session cache
        // off.
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            // Both constructors pass SCHEMA_VERSION, so the version stored in the file is compared
            // against it when the database is opened.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            // Runs only for a new database file, so ifNotExists is false: no table should exist
            // yet.
            DaoMaster.createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            //oldVersion 旧版本
            //newVersion 新版本
            String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // Drops with ifExists true so a table absent in the old file does not stop the
            // upgrade, then recreates every table; old rows are not carried over.
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

}
