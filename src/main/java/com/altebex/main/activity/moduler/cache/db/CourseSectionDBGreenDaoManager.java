/*
 * Keeps one shared manager for the courseSection_db database and offers insert, update, delete and
 * query calls over the CourseSectionDBBean table. The constructor sets up a DevOpenHelper on the
 * application context plus a cached DaoMaster and DaoSession through getMaster and getSession.
 * Every data method instead wraps the helper's readable or writable database in its own new
 * DaoMaster and session. Sections can be read all at once, by course id alone, or by course and
 * section id together.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.moduler.cache.mode.CourseSectionDBBean;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CourseSectionDBGreenDaoManager {

    private static CourseSectionDBGreenDaoManager mInstance;
    private DaoMaster.DevOpenHelper devOpenHelper;    //是对SQLiteOpenHelpr的一个封装，用户获取数据库
    private DaoMaster mDaoMaster;   //GreenDao框架取得的数据库的管理类对象
    private DaoSession mDaoSession;  // 获取SQL操作对象通过该对象可以操作数据库
    /**
     * Database file name for both helpers; the table inside it is also called courseSection_db,
     * but the two strings are independent.
     */
    private String dbName = "courseSection_db";

    public CourseSectionDBGreenDaoManager(Context context) {
        // The helper uses the application context; the passed context reaches only getMaster
        // below.
        devOpenHelper = new DaoMaster.DevOpenHelper(ExamAdminApplication.getContext(), dbName, null);
        getMaster(context);
        getSession(context);
    }

    /**
     * Double-checked lazy creation; the context is used only on the first call, and later calls
     * return the existing instance and ignore it.
     */
    public static CourseSectionDBGreenDaoManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CourseSectionDBGreenDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new CourseSectionDBGreenDaoManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取数据库 只读
     *
     * @return
     */
    private SQLiteDatabase getReadableDatabase() {
        // Rebuilds the helper only if the field is null; close does not null it, so after close
        // the same helper is asked for the database again.
        if (devOpenHelper == null) {
            devOpenHelper = new DaoMaster.DevOpenHelper(ExamAdminApplication.getContext(), dbName, null);
        }
        return devOpenHelper.getReadableDatabase();
    }


    /**
     * 获取数据库 可写
     *
     * @return
     */
    private SQLiteDatabase getWritableDatabase() {
        if (devOpenHelper == null) {
            devOpenHelper = new DaoMaster.DevOpenHelper(ExamAdminApplication.getContext(), dbName, null);
        }
        return devOpenHelper.getWritableDatabase();
    }

    /**
     * 删除所有数据
     */
    public void clearMyUpLoad() {
        DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = mDaoMaster.newSession();
        CourseSectionDBBeanDao mCourseSectionDBBeanDao = daoSession.getCourseSectionDBBeanDao();
        // Removes every section row through a new master and session on the writable database.
        mCourseSectionDBBeanDao.deleteAll();
    }

    /**
     * 关闭数据库
     */
    public void close() {
        // Closes the DevOpenHelper only; the master built by getMaster comes from a separate
        // MyOpenHelper and is not closed here.
        if (devOpenHelper != null) {
            devOpenHelper.close();
        }
    }


    /**
     * 删除指定的数据
     */
    public void deleteMyUpLoad(CourseSectionDBBean course) {
        DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = mDaoMaster.newSession();
        CourseSectionDBBeanDao mCourseSectionDBBeanDao = daoSession.getCourseSectionDBBeanDao();
        // greenDAO deletes by primary key, so the bean must carry the ID of a stored row.
        mCourseSectionDBBeanDao.delete(course);
    }

    /**
     * 获取DaoMaster
     *
     * @param context
     * @return
     */
    public DaoMaster getMaster(Context context) {
        if (mDaoMaster == null) {
            // The lock is CourseDBGreenDaoManager.class, not this class, so master creation here
            // and in the course manager wait on the same lock.
            synchronized (CourseDBGreenDaoManager.class) {
                if (mDaoMaster == null) {
                    MyOpenHelper helper = new MyOpenHelper(context, dbName, null);
                    mDaoMaster = new DaoMaster(helper.getWritableDatabase());
                }
            }
        }
        return mDaoMaster;
    }


    /**
     * 获取DaoSession
     *
     * @param context
     * @return
     */
    public DaoSession getSession(Context context) {
        // Once built, the same session is returned on every later call.
        if (mDaoSession == null) {
            synchronized (CourseDBGreenDaoManager.class) {
                // Uses that same shared class lock; the master is created first if it does not
                // exist yet.
                mDaoSession = getMaster(context).newSession();
            }
        }
        return mDaoSession;
    }


    /**
     * Returns the session built in the constructor; unlike getSession(Context) it never creates
     * one.
     */
    public DaoSession getSession() {
        return mDaoSession;
    }


    /**
     * 插入一条数据  作用：向数据库插入一个新实体
     */
    public void insertUser(CourseSectionDBBean course) {
        // insertOrReplace replaces an existing row with the same primary key instead of failing.
        new DaoMaster(getWritableDatabase())
                .newSession()
                .getCourseSectionDBBeanDao()
                .insertOrReplace(course);
    }

    /**
     * 插入多条数据  作用：向数据库插入一批实体
     */
    public void insertUserList(List<CourseSectionDBBean> beanList) {
        // A null or empty list is skipped and no database is opened; otherwise insertInTx stores
        // all beans in one transaction, so a failure on one leaves none stored.
        if (beanList != null && !beanList.isEmpty()) {
            DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
            DaoSession daoSession = mDaoMaster.newSession();
            CourseSectionDBBeanDao mCourseSectionDBBeanDao = daoSession.getCourseSectionDBBeanDao();
            mCourseSectionDBBeanDao.insertInTx(beanList);
        }
    }

    /**
     * 查询全部数据
     */
    public List<CourseSectionDBBean> queryList() {
        DaoMaster mDaoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = mDaoMaster.newSession();
        CourseSectionDBBeanDao mCourseSectionDBBeanDao = daoSession.getCourseSectionDBBeanDao();
        QueryBuilder builder = mCourseSectionDBBeanDao.queryBuilder();
        // No where clause, so every section of every course is returned in SQLite's order; an
        // empty table gives an empty list.
        return builder.list();
    }

    /**
     * 条件查询
     *
     * @param courseId
     * @return
     */
    public CourseSectionDBBean queryListBeanInstent(String courseId, String sectionId) {
        DaoMaster mDaoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = mDaoMaster.newSession();
        CourseSectionDBBeanDao mCourseSectionDBBeanDao = daoSession.getCourseSectionDBBeanDao();
        QueryBuilder builder = mCourseSectionDBBeanDao.queryBuilder();
        // The two conditions given to where are joined with AND; for courseId "c1" and sectionId
        // "s2" only a row holding both values matches.
        builder.where(CourseSectionDBBeanDao.Properties.CourseId.eq(courseId), CourseSectionDBBeanDao.Properties.SectionId.eq(sectionId));
        builder.orderAsc(CourseSectionDBBeanDao.Properties.CourseId);
        builder.orderAsc(CourseSectionDBBeanDao.Properties.SectionId);
        // limit(1) caps the result at one row, so unique returns the first match instead of
        // throwing when duplicates exist, and null when nothing matches.
        return (CourseSectionDBBean) builder.limit(1).unique();
    }


    /**
     * 更改单条数据
     * 作用：更新数据库中的这个实体
     */
    public void updateUser(CourseSectionDBBean courseSectionDBBean) {
        // update finds the stored row by the bean's primary key and overwrites all its columns.
        new DaoMaster(getWritableDatabase())
                .newSession()
                .getCourseSectionDBBeanDao()
                .update(courseSectionDBBean);
    }

    /**
     * 条件查询 按课程ID查询
     */
    public List<CourseSectionDBBean> queryList(String CourseID) {
        DaoMaster mDaoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = mDaoMaster.newSession();
        CourseSectionDBBeanDao mCourseSectionDBBeanDao = daoSession.getCourseSectionDBBeanDao();
        QueryBuilder builder = mCourseSectionDBBeanDao.queryBuilder();
        // Returns every section stored for one course; an unknown id gives an empty list.
        builder.where(CourseSectionDBBeanDao.Properties.CourseId.eq(CourseID));
        builder.orderAsc(CourseSectionDBBeanDao.Properties.CourseId);
        return builder.list();
    }
}
