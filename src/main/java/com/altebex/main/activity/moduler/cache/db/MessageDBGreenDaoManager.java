/*
 * Singleton helper for the greenDAO database "messagesocket_db", which stores MessageSocketBody
 * messages. It inserts one or many messages, updates, deletes one, and lists them by liveid or by
 * liveid and alMemberId. It can also find one message by liveid, alMemberId and alUuid to delete
 * it or change its messageState. As in HistoryRecordDaoManager, the constructor caches a DaoMaster
 * and DaoSession opened through MyOpenHelper. Every data method instead opens a new DaoMaster and
 * DaoSession on the DevOpenHelper's database, so each call starts with an empty entity cache.
 * close() shuts that DevOpenHelper.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.audioLive.bean.MessageSocketBody;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MessageDBGreenDaoManager {

    /**
     * Created lazily by getInstance and shared by all callers afterwards.
     */
    private static MessageDBGreenDaoManager mInstance;
    private DaoMaster.DevOpenHelper devOpenHelper;
    /**
     * 数据库名
     */
    private String dbName = "messagesocket_db";
    private DaoMaster mDaoMaster;
    /**
     * 数据库会话对象，管理对应的操作
     */
    private DaoSession mDaoSession;

    public MessageDBGreenDaoManager(Context context) {
        // Built on the application context; the context argument is used only by MyOpenHelper
        // inside getMaster.
        devOpenHelper = new DaoMaster.DevOpenHelper(ExamAdminApplication.getContext(), dbName, null);
        getMaster(context);
        getSession(context);
    }

    /**
     * Double-checked locking: the inner null test keeps two threads that both passed the outer
     * test from constructing two managers. Later calls ignore their context argument.
     */
    public static MessageDBGreenDaoManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (MessageDBGreenDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new MessageDBGreenDaoManager(context);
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
     * 清空CourseDBBean表
     */
    public void clearMyUpLoad() {
        // Deletes every row of the CourseDBBean table in this database; MessageSocketBody rows are
        // not touched.
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        CourseDBBeanDao studentDao = daoSession.getCourseDBBeanDao();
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
    public void deleteMyUpLoad(MessageSocketBody socketBody) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageSocketBodyDao studentDao = daoSession.getMessageSocketBodyDao();
        // delete removes the row by socketBody's primary key, so the object must carry the key it
        // was stored with.
        studentDao.delete(socketBody);
    }

    /**
     * 取得DaoMaster
     *
     * @param context 上下文
     * @return DaoMaster 返回结果
     */
    public DaoMaster getMaster(Context context) {
        // Only the first call builds a MyOpenHelper and DaoMaster; after that the master is reused
        // regardless of context.
        if (mDaoMaster == null) {
            synchronized (MessageDBGreenDaoManager.class) {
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
            synchronized (MessageDBGreenDaoManager.class) {
                mDaoSession = getMaster(context).newSession();
            }
        }
        return mDaoSession;
    }


    /**
     * Returns the session created in the constructor; it never creates one.
     */
    public DaoSession getSession() {
        return mDaoSession;
    }


    /**
     * 插入或替换一条消息
     *
     * @param pTable 消息
     */
    public void insertUser(MessageSocketBody pTable) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageSocketBodyDao studentDao = daoSession.getMessageSocketBodyDao();
        // insertOrReplace overwrites any row with the same primary key as pTable and otherwise
        // adds a new row.
        studentDao.insertOrReplace(pTable);
    }

    /**
     * 批量插入消息
     *
     * @param dataList 消息列表
     */
    public void insertUserList(List<MessageSocketBody> dataList) {
        // Null or empty input returns early without opening the database.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageSocketBodyDao studentDao = daoSession.getMessageSocketBodyDao();
        // All messages go in one transaction with plain inserts, so a message whose key already
        // exists fails the call instead of replacing the row.
        studentDao.insertInTx(dataList);
    }


    /**
     * 根据liveid 查询内容
     *
     * @param liveid liveid
     * @return List<T>  返回结果
     */
    public List<MessageSocketBody> queryList(String liveid) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageSocketBodyDao studentDao = daoSession.getMessageSocketBodyDao();
        QueryBuilder<MessageSocketBody> qb = studentDao.queryBuilder();
        // Every returned row has the same liveid, so ordering by it leaves the relative order of
        // the rows to SQLite.
        qb.where(MessageSocketBodyDao.Properties.Liveid.eq(liveid))
                .orderAsc(MessageSocketBodyDao.Properties.Liveid);
        return qb.list();
    }


    /**
     * 根据liveid和alMemberId 查询内容
     *
     * @param liveid     liveid
     * @param alMemberId alMemberId
     * @return List<T>  返回结果
     */
    public List<MessageSocketBody> queryList(String liveid, String alMemberId) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageSocketBodyDao studentDao = daoSession.getMessageSocketBodyDao();
        QueryBuilder<MessageSocketBody> qb = studentDao.queryBuilder();
        // Chained where calls are joined with AND, so rows must match both liveid and alMemberId.
        qb.where(MessageSocketBodyDao.Properties.Liveid.eq(liveid))
                .where(MessageSocketBodyDao.Properties.AlMemberId.eq(alMemberId))
                .orderAsc(MessageSocketBodyDao.Properties.Liveid)
                .orderAsc(MessageSocketBodyDao.Properties.AlMemberId);
        return qb.list();
    }


    /**
     * 删除 查询内容
     *
     * @param liveid      liveid
     * @param alMemberId alMemberId
     * @param alUuid      alUuid
     */
    public void queryListDelete(String liveid, String alMemberId, String alUuid) {
        // The readable handle is used for a delete below. SQLiteOpenHelper returns the writable
        // database here whenever it can open one, which is what lets the delete run.
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageSocketBodyDao studentDao = daoSession.getMessageSocketBodyDao();
        QueryBuilder<MessageSocketBody> qb = studentDao.queryBuilder();
        qb.where(MessageSocketBodyDao.Properties.Liveid.eq(liveid))
                .where(MessageSocketBodyDao.Properties.AlMemberId.eq(alMemberId))
                .where(MessageSocketBodyDao.Properties.AlUuid.eq(alUuid))
                .orderAsc(MessageSocketBodyDao.Properties.Liveid)
                .orderAsc(MessageSocketBodyDao.Properties.AlMemberId)
                .orderAsc(MessageSocketBodyDao.Properties.AlUuid);
        // unique() returns null when nothing matches and throws if more than one row matches all
        // three values, so liveid, alMemberId and alUuid are expected to identify a single
        // message.
        MessageSocketBody messageSocketBody = qb.unique();
        // A missing message is ignored and not reported.
        if (messageSocketBody != null) {
            studentDao.delete(messageSocketBody);
        }
    }


    /**
     * 更新 查询内容
     *
     * @param liveid       liveid
     * @param alMemberId  alMemberId
     * @param alUuid       alUuid
     * @param messageState messageState
     */
    public void queryListUpdate(String liveid, String alMemberId, String alUuid, int messageState) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageSocketBodyDao studentDao = daoSession.getMessageSocketBodyDao();
        QueryBuilder<MessageSocketBody> qb = studentDao.queryBuilder();
        qb.where(MessageSocketBodyDao.Properties.Liveid.eq(liveid))
                .where(MessageSocketBodyDao.Properties.AlMemberId.eq(alMemberId))
                .where(MessageSocketBodyDao.Properties.AlUuid.eq(alUuid))
                .orderAsc(MessageSocketBodyDao.Properties.Liveid)
                .orderAsc(MessageSocketBodyDao.Properties.AlMemberId)
                .orderAsc(MessageSocketBodyDao.Properties.AlUuid);
        MessageSocketBody messageSocketBody = qb.unique();
        // No matching message means nothing to update, and the call returns silently.
        if (messageSocketBody == null) {
            return;
        }
        // Only messageState changes on the loaded object; update then writes all of its columns
        // back by primary key.
        messageSocketBody.setMessageState(messageState);
        studentDao.update(messageSocketBody);
    }


    /**
     * 更新选项
     *
     * @param pTable 需要更新的实体
     */
    public void updateUser(MessageSocketBody pTable) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageSocketBodyDao userDao = daoSession.getMessageSocketBodyDao();
        // update locates the row by primary key, so pTable must already have been stored in or
        // read from the table.
        userDao.update(pTable);
    }


}
