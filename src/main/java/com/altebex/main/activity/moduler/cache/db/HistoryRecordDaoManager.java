/*
 * Wraps the greenDAO database named "history_record" for HistoryRecord rows behind a lazily
 * created singleton. It can insert one or many rows, update, delete some or all, and list the rows
 * for a user id and tag path. The constructor makes a DevOpenHelper and also fills mDaoMaster and
 * mDaoSession through a MyOpenHelper on the same file name. The data methods do not use those
 * cached objects: each call wraps the DevOpenHelper's database in a new DaoMaster and DaoSession,
 * so no entity cache carries over between calls. close() shuts that DevOpenHelper.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.moduler.course.model.HistoryRecord;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class HistoryRecordDaoManager {

    private static HistoryRecordDaoManager mInstance;
    private DaoMaster.DevOpenHelper devOpenHelper;
    /**
     * 数据库名
     */
    private String dbName = "history_record";
    private DaoMaster mDaoMaster;
    /**
     * 数据库会话对象，管理对应的操作
     */
    private DaoSession mDaoSession;

    public HistoryRecordDaoManager(Context context) {
        // The helper is built on the application context; the context argument only reaches
        // MyOpenHelper through getMaster.
        devOpenHelper = new DaoMaster.DevOpenHelper(ExamAdminApplication.getContext(), dbName, null);
        getMaster(context);
        getSession(context);
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building one. Only the first
     * caller's context is used.
     */
    public static HistoryRecordDaoManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (HistoryRecordDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new HistoryRecordDaoManager(context);
                }
            }
        }
        return mInstance;
    }


    /**
     * 获取操作模式
     */
    private SQLiteDatabase getReadableDatabase() {
        if (devOpenHelper == null) {
            devOpenHelper = new DaoMaster.DevOpenHelper(ExamAdminApplication.getContext(), dbName, null);
        }
        return devOpenHelper.getReadableDatabase();
    }

    /**
     * 获取写的模式
     */
    private SQLiteDatabase getWritableDatabase() {
        if (devOpenHelper == null) {
            devOpenHelper = new DaoMaster.DevOpenHelper(ExamAdminApplication.getContext(), dbName, null);
        }
        return devOpenHelper.getWritableDatabase();
    }


    /**
     * 删除所有历史记录
     */
    public void clearMyUpLoad() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        HistoryRecordDao studentDao = daoSession.getHistoryRecordDao();
        // Deletes every row in record_history, whatever its user or tag path.
        studentDao.deleteAll();
    }

    /**
     * 关闭
     */
    public void close() {
        if (null != devOpenHelper) {
            devOpenHelper.close();
        }
    }

    /**
     * 删除部分
     */
    public boolean deleteMyUpLoad(List<HistoryRecord> socketBody) {
        // Any exception from the delete is printed and turned into false; true means deleteInTx
        // completed for the whole list.
        try {
            DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
            DaoSession daoSession = daoMaster.newSession();
            HistoryRecordDao studentDao = daoSession.getHistoryRecordDao();
            studentDao.deleteInTx(socketBody);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 取得DaoMaster
     *
     * @param context 上下文
     * @return DaoMaster 返回结果
     */
    public DaoMaster getMaster(Context context) {
        // Only the first call builds a MyOpenHelper and DaoMaster; later calls return the cached
        // master and ignore their context.
        if (mDaoMaster == null) {
            synchronized (HistoryRecordDaoManager.class) {
                if (mDaoMaster == null) {
                    MyOpenHelper helper = new MyOpenHelper(context, dbName, null);
                    mDaoMaster = new DaoMaster(helper.getWritableDatabase());
                }
            }
        }
        return mDaoMaster;
    }

    /**
     * 取得DaoSession
     *
     * @param context 上下文
     * @return DaoSession 返回结果
     */
    public DaoSession getSession(Context context) {
        // This returns the cached session once one exists.
        if (mDaoSession == null) {
            synchronized (HistoryRecordDaoManager.class) {
                mDaoSession = getMaster(context).newSession();
            }
        }
        return mDaoSession;
    }


    /**
     * Returns the session set by the constructor without creating one.
     */
    public DaoSession getSession() {
        return mDaoSession;
    }


    /**
     * 插入或替换一条记录
     *
     * @param pTable 记录
     */
    public void insertUser(HistoryRecord pTable) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        HistoryRecordDao studentDao = daoSession.getHistoryRecordDao();
        // insertOrReplace overwrites the row whose id equals pTable's id; with a null id a new row
        // is inserted and its generated id is written into pTable.
        studentDao.insertOrReplace(pTable);
    }

    /**
     * 批量插入记录
     *
     * @param dataList 记录列表
     */
    public void insertUserList(List<HistoryRecord> dataList) {
        // A null or empty list returns before the database is opened.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        HistoryRecordDao studentDao = daoSession.getHistoryRecordDao();
        // insertInTx adds every record in one transaction with a plain insert, so unlike
        // insertUser it does not replace rows that have matching ids.
        studentDao.insertInTx(dataList);
    }


    /**
     * 根据userId和tagpath 查询内容
     *
     * @param userId  用户ID
     * @param tagpath tagpath
     * @return List<T>  返回结果
     */
    public List<HistoryRecord> queryList(String userId, String tagpath) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        HistoryRecordDao studentDao = daoSession.getHistoryRecordDao();
        QueryBuilder<HistoryRecord> qb = studentDao.queryBuilder();
        // The two conditions are joined with AND. Every returned row therefore shares the same
        // userId and tagpath, so the ORDER BY on those columns does not order the rows among
        // themselves.
        qb.where(HistoryRecordDao.Properties.UserId.eq(userId), HistoryRecordDao.Properties.Tagpath.eq(tagpath))
                .orderAsc(HistoryRecordDao.Properties.UserId, HistoryRecordDao.Properties.Tagpath);
        return qb.list();
    }


    /**
     * 更新选项
     *
     * @param pTable 需要更新的实体
     */
    public void updateUser(HistoryRecord pTable) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        HistoryRecordDao userDao = daoSession.getHistoryRecordDao();
        // update finds the row by primary key, so pTable needs the id it got from an insert or a
        // query.
        userDao.update(pTable);
    }


}
