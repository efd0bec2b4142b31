/*
 * Keeps one shared manager for the course_db database and offers insert, update, delete and query
 * calls over the CourseDBBean table. getInstance builds the instance once. Its constructor sets up
 * a DevOpenHelper on the application context, then a cached DaoMaster and DaoSession through
 * getMaster and getSession. The data methods do not use that cached session: each one wraps the
 * helper's readable or writable database in a fresh DaoMaster and session, so entities loaded by
 * one call are not shared with the next. close shuts the helper, and getSession() with no argument
 * returns the session cached at construction.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.moduler.course.model.CourseDBBean;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CourseDBGreenDaoManager {

    private static CourseDBGreenDaoManager mInstance;
    private DaoMaster.DevOpenHelper devOpenHelper;    //是对SQLiteOpenHelpr的一个封装，用户获取数据库
    private DaoMaster mDaoMaster;   //GreenDao框架取得的数据库的管理类对象
    private DaoSession mDaoSession;  // 获取SQL操作对象通过该对象可以操作数据库
    /**
     * Database file name given to both the DevOpenHelper and the MyOpenHelper, so both open the
     * same file.
     */
    private String dbName = "course_db";

    public CourseDBGreenDaoManager(Context context) {
        // The helper uses the application context rather than the one passed in; the passed
        // context reaches only getMaster below.
        devOpenHelper = new DaoMaster.DevOpenHelper(ExamAdminApplication.getContext(), dbName, null);
        getMaster(context);
        getSession(context);
    }

    /**
     * Double-checked lazy creation: the outer check avoids locking once the instance exists, and
     * the inner one stops two threads that both saw null from building two managers. The context
     * matters only on the first call; later calls return the existing instance and ignore it.
     */
    public static CourseDBGreenDaoManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CourseDBGreenDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new CourseDBGreenDaoManager(context);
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
        // this branch is skipped and the same helper is asked for the database again.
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
        // Removes every row of the CourseDBBean table through a new master and session on the
        // writable database.
        DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = mDaoMaster.newSession();
        CourseDBBeanDao mCourseDBBeanDao = daoSession.getCourseDBBeanDao();
        mCourseDBBeanDao.deleteAll();
    }

    /**
     * 关闭数据库
     */
    public void close() {
        if (devOpenHelper != null) {
            devOpenHelper.close();
        }
    }

    /**
     * 删除指定的数据
     */
    public void deleteMyUpLoad(CourseDBBean mSubscribeBean) {
        DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = mDaoMaster.newSession();
        CourseDBBeanDao mCourseDBBeanDao = daoSession.getCourseDBBeanDao();
        // greenDAO deletes by the entity's primary key, so the bean must carry the key of a stored
        // row.
        mCourseDBBeanDao.delete(mSubscribeBean);
    }

    /**
     * 获取DaoMaster
     *
     * @param context
     * @return
     */
    public DaoMaster getMaster(Context context) {
        // Same double-checked pattern as getInstance, locking on the class; the master wraps the
        // writable database of a MyOpenHelper made with the caller's context and the same dbName.
        if (mDaoMaster == null) {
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
                // Builds the session from the cached master, creating that master first if it does
                // not exist yet.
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
    public void insertUser(CourseDBBean mCourseDBBean) {
        // insertOrReplace writes the row, and if a row with the same primary key already exists it
        // replaces it instead of failing.
        new DaoMaster(getWritableDatabase())
                .newSession()
                .getCourseDBBeanDao()
                .insertOrReplace(mCourseDBBean);
    }

    /**
     * 插入多条数据  作用：向数据库插入一批实体
     */
    public void insertUserList(List<CourseDBBean> beanList) {
        // A null or empty list is skipped and no database is opened; otherwise insertInTx writes
        // all beans in one transaction, so a failure on one leaves none of them stored.
        if (beanList != null && !beanList.isEmpty()) {
            DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
            DaoSession daoSession = mDaoMaster.newSession();
            CourseDBBeanDao mCourseDBBeanDao = daoSession.getCourseDBBeanDao();
            mCourseDBBeanDao.insertInTx(beanList);
        }
    }


    /**
     * 条件查询 按用户ID查询，返回list集合
     */
    public List<CourseDBBean> queryList(String UserID) {
        DaoMaster mDaoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = mDaoMaster.newSession();
        CourseDBBeanDao mCourseDBBeanDao = daoSession.getCourseDBBeanDao();
        QueryBuilder builder = mCourseDBBeanDao.queryBuilder();
        // Selects rows whose UserId equals the argument; sorting on that same column gives every
        // match the same sort key, so their relative order is left to SQLite.
        builder.where(CourseDBBeanDao.Properties.UserId.eq(UserID));
        builder.orderAsc(CourseDBBeanDao.Properties.UserId);
        return builder.list();
    }


    /**
     * 条件查询
     *
     * @param CourseID
     * @return
     */
    public CourseDBBean queryListBeanInstent(String CourseID) {
        DaoMaster mDaoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = mDaoMaster.newSession();
        CourseDBBeanDao mCourseDBBeanDao = daoSession.getCourseDBBeanDao();
        QueryBuilder builder = mCourseDBBeanDao.queryBuilder();
        builder.where(CourseDBBeanDao.Properties.CourseId.eq(CourseID));
        builder.orderAsc(CourseDBBeanDao.Properties.CourseId);
        // unique returns null when no row matches and throws when more than one does, so CourseId
        // is expected to pick out a single row.
        return (CourseDBBean) builder.unique();
    }


    /**
     * 更改单条数据
     * 作用：更新数据库中的这个实体
     */
    public void updateUser(CourseDBBean mCourseDBBean) {
        // update finds the stored row by the bean's primary key and overwrites all its columns
        // with the bean's values.
        new DaoMaster(getWritableDatabase())
                .newSession()
                .getCourseDBBeanDao()
                .update(mCourseDBBean);
    }

}
