/*
 * Keeps FileSizeRecord rows, each a file url with its size, in a SQLite database named
 * record_fileSize, with methods to insert, find by url, update and delete them. One instance is
 * shared through getInstance. The constructor opens a DevOpenHelper on the application context and
 * also builds a cached DaoMaster and DaoSession through MyOpenHelper on the given context. Each
 * data method wraps the helper's current database in a new DaoMaster, takes a new session and its
 * FileSizeRecordDao, and runs a single operation, so no entity cache carries over between calls.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.moduler.document.ui.model.FileSizeRecord;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class FileSizeRecordDaoManager {
    private static FileSizeRecordDaoManager mInstance = null;
    private String dbName = "record_fileSize";
    private DaoMaster mDaoMaster;
    private DaoMaster.DevOpenHelper devOpenHelper;
    private DaoSession mDaoSession;


    public FileSizeRecordDaoManager(Context context) {
        devOpenHelper = new DaoMaster.DevOpenHelper(ExamAdminApplication.getContext(), dbName, null);

        getMaster(context);
        getSession(context);
    }

    /**
     * Only the first call creates the instance with its context; later calls return it and ignore
     * their argument. The second null check inside the lock stops two threads that both saw null
     * from building two managers.
     */
    public static FileSizeRecordDaoManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (FileSizeRecordDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new FileSizeRecordDaoManager(context);
                }
            }
        }

        return mInstance;
    }

    /**
     * Both accessors rebuild the helper if it is null and then ask it for the database; after
     * close() the helper opens the database again on the next request.
     */
    private SQLiteDatabase getReadableDatabase() {
        if (devOpenHelper == null) {
            devOpenHelper = new DaoMaster.DevOpenHelper(ExamAdminApplication.getContext(), dbName, null);
        }
        return devOpenHelper.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        if (devOpenHelper == null) {
            devOpenHelper = new DaoMaster.DevOpenHelper(ExamAdminApplication.getContext(), dbName, null);
        }
        return devOpenHelper.getWritableDatabase();
    }

    /**
     * 清空
     */
    public void clearMyUpLoad() {
        // Works on devOpenHelper's database rather than the cached session; deleteAll removes
        // every row of the table.
        DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        FileSizeRecordDao recordDao = mDaoSession.getFileSizeRecordDao();
        recordDao.deleteAll();
    }

    /**
     * 数据库连接关闭
     */
    public void close() {
        if (devOpenHelper != null) {
            devOpenHelper.close();
        }
    }

    /**
     * 删除部分
     *
     * @param user
     * @return
     */
    public boolean deleteMyUpLoad(List<FileSizeRecord> user) {
        try {

            DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
            DaoSession mDaoSession = mDaoMaster.newSession();
            FileSizeRecordDao fileSizeRecordDao = mDaoSession.getFileSizeRecordDao();
            // deleteInTx removes the rows whose ids match the given records inside one
            // transaction; any exception is printed and reported as false instead of being thrown.
            fileSizeRecordDao.deleteInTx(user);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public DaoMaster getMaster(Context context) {
        if (mDaoMaster == null) {
            synchronized (FileSizeRecordDaoManager.class) {
                if (mDaoMaster == null) {
                    // Built once under the class lock; this DaoMaster sits on a MyOpenHelper
                    // writable database with the same file name that devOpenHelper uses.
                    SQLiteOpenHelper helper = new MyOpenHelper(context, dbName, null);
                    mDaoMaster = new DaoMaster(helper.getWritableDatabase());
                }
            }
        }

        return mDaoMaster;
    }

    public DaoSession getSession(Context context) {
        if (mDaoSession == null) {
            synchronized (FileSizeRecordDaoManager.class) {
                // Creates a session from the cached master when none is held yet; the constructor
                // calls this, so getSession() without arguments returns non-null afterwards.
                mDaoSession = getMaster(context).newSession();
            }

        }

        return mDaoSession;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }

    /**
     * 插入单条数据
     *
     * @param MyUpLoad
     */
    public void insertUser(FileSizeRecord MyUpLoad) {
        DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        FileSizeRecordDao fileSizeRecordDao = mDaoSession.getFileSizeRecordDao();
        // insertOrReplace adds a row when the id is null and writes the new id back into the
        // record; otherwise it overwrites the row holding the same id.
        fileSizeRecordDao.insertOrReplace(MyUpLoad);

    }


    public void insertUserList(List<FileSizeRecord> userList) {
        if (userList == null || userList.isEmpty()) {
            return;
        }

        DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        FileSizeRecordDao fileSizeRecordDao = mDaoSession.getFileSizeRecordDao();
        // Unlike insertUser, this uses plain insert for the whole list in one transaction, so a
        // record whose id is already in the table makes the call fail instead of replacing the
        // row.
        fileSizeRecordDao.insertInTx(userList);

    }

    /**
     * 按文件地址查询单条记录
     */
    public FileSizeRecord queryList(String fileUrl) {
        DaoMaster mDaoMaster = new DaoMaster(getReadableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        FileSizeRecordDao recordDao = mDaoSession.getFileSizeRecordDao();
        QueryBuilder<FileSizeRecord> qb = recordDao.queryBuilder();
        qb.where(FileSizeRecordDao.Properties.FileUrl.eq((Object) fileUrl), new WhereCondition[0]);
        qb.orderAsc(new Property[]{FileSizeRecordDao.Properties.FileUrl});
        // limit(1) keeps unique() from throwing when several rows share the url; the result is
        // null when no row matches.
        return qb.limit(1).unique();
    }


    /**
     * 更新单条数据
     *
     * @param user
     */
    public void updateUser(FileSizeRecord user) {
        DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        FileSizeRecordDao fileSizeRecordDao = mDaoSession.getFileSizeRecordDao();
        // update matches the row by id, so the record needs a non-null id, for example one
        // returned by insertUser or queryList.
        fileSizeRecordDao.update(user);
    }
}
