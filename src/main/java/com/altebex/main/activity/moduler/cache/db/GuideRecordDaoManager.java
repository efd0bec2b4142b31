/*
 * Keeps GuideRecord rows, each a user id with a show flag, in a SQLite database named
 * history_guide, with methods to insert, find by user id, update and delete them. One instance is
 * shared through getInstance. The constructor opens a DevOpenHelper on the application context and
 * builds a cached DaoMaster and DaoSession through MyOpenHelper on the given context. Each data
 * method wraps the helper's current database in a new DaoMaster and session and runs one
 * GuideRecordDao operation, so no entity cache survives between calls.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.moduler.home.model.GuideRecord;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class GuideRecordDaoManager {
    private static GuideRecordDaoManager mInstance=null;
    private String dbName = "history_guide";
    private DaoMaster mDaoMaster;
    private DaoMaster.DevOpenHelper devOpenHelper;
    private DaoSession mDaoSession;


    public GuideRecordDaoManager(Context context){
        
        devOpenHelper= new DaoMaster.DevOpenHelper(ExamAdminApplication.getContext(), dbName, null);
        
        getMaster(context);
        getSession(context);
    }
    
    //双重加锁
    public static GuideRecordDaoManager getInstance(Context context){
        // Only the first call creates the instance with its context; later calls return it and
        // ignore their argument.
        if (mInstance == null){
            synchronized(GuideRecordDaoManager.class){
                if (mInstance == null)
                    mInstance = new GuideRecordDaoManager(context);
            }

        }

        return mInstance;
    }
    /**
     * Both accessors rebuild the helper if it is null; after close() the helper opens the database
     * again on the next request.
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
    public void clearMyUpLoad(){
        // Works on devOpenHelper's database rather than the cached session; deleteAll removes
        // every row of the table.
        DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        GuideRecordDao recordDao = mDaoSession.getGuideRecordDao();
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
     * 删除
     *
     * @param user
     * @return
     */
    public boolean deleteMyUpLoad(List<GuideRecord> user) {
        try {

            DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
            DaoSession mDaoSession = mDaoMaster.newSession();
            GuideRecordDao guideRecordDao= mDaoSession.getGuideRecordDao();
            // Deletes the rows whose ids match the given records in one transaction; any exception
            // is printed and reported as false instead of being thrown.
            guideRecordDao.deleteInTx(user);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
    public DaoMaster getMaster(Context context){
        if (mDaoMaster==null){
            synchronized(GuideRecordDaoManager.class){
                if (mDaoMaster==null){
                    // Built once under the class lock, on a MyOpenHelper writable database with
                    // the same file name that devOpenHelper uses.
                    SQLiteOpenHelper helper = new MyOpenHelper(context, dbName, null);
                    mDaoMaster = new DaoMaster(helper.getWritableDatabase());
                }
            }

        }
        return mDaoMaster;
    }
    public DaoSession getSession(Context context){
        if (mDaoSession==null){
            synchronized(GuideRecordDaoManager.class){
                // Creates a session from the cached master when none is held; since the
                // constructor calls this, getSession() without arguments returns non-null
                // afterwards.
                mDaoSession = getMaster(context).newSession();
            }

        }
        return mDaoSession;
    }
    public DaoSession getSession(){
        return mDaoSession;
    }

    /**
     * 插入单条数据
     * @param MyUpLoad
     */
    public void insertUser(GuideRecord MyUpLoad) {
        DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        GuideRecordDao guideRecordDao = mDaoSession.getGuideRecordDao();
        // insertOrReplace adds a row when the id is null and writes the new id back into the
        // record; otherwise it overwrites the row with that id.
        guideRecordDao.insertOrReplace(MyUpLoad);

    }


    public void insertUserList(List<GuideRecord> userList) {
        if (userList == null || userList.isEmpty()) {
            return;
        }

        DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        GuideRecordDao guideRecordDao = mDaoSession.getGuideRecordDao();
        // Plain insert for the whole list in one transaction, so a record whose id already exists
        // makes the call fail instead of replacing the row.
        guideRecordDao.insertInTx(userList);

    }
    /**
     * 按用户查询单条记录
     */
    public GuideRecord query(String userId) {
        DaoMaster mDaoMaster = new DaoMaster(getReadableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        GuideRecordDao recordDao = mDaoSession.getGuideRecordDao();
        QueryBuilder<GuideRecord> qb = recordDao.queryBuilder();
        qb.where(GuideRecordDao.Properties.UserId.eq((Object) userId), new WhereCondition[0]);
        qb.orderAsc(new Property[]{GuideRecordDao.Properties.UserId});
        // limit(1) keeps unique() from throwing when a user has several rows; the result is null
        // when the user has none.
        return qb.limit(1).unique();
    }
    /**
     * 更新单条数据
     * @param user
     */
    public void updateUser(GuideRecord user) {
        DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        GuideRecordDao guideRecordDao = mDaoSession.getGuideRecordDao();
        // update finds the row by id, so the record needs a non-null id, for example one returned
        // by insertUser or query.
        guideRecordDao.update(user);
    }
}
