/*
 * Keeps one shared manager for the message list database and offers insert, query, update and
 * delete helpers for MessageListBody rows. The constructor opens the database through two helpers.
 * The first is a DaoMaster.DevOpenHelper kept in devOpenHelper, which every data method uses. The
 * second is a MyOpenHelper, whose DaoMaster and DaoSession are cached for getMaster and
 * getSession. Each data method builds a new DaoMaster and DaoSession over the DevOpenHelper's
 * database, so each call works with its own session. close shuts only the DevOpenHelper.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.audioLive.vp.MessageListBody;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MessageListDBGreenDaoManager {
    /**
     * Both the DevOpenHelper and the MyOpenHelper are given this database name.
     */
    private String dbName = "messageListsocket_db";
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    /**
     * Set once by getInstance, after which the Context passed to later calls is ignored.
     */
    private static MessageListDBGreenDaoManager mInstance;
    private DaoMaster.DevOpenHelper devOpenHelper;
    /**
     * The DevOpenHelper takes the application context from ExamAdminApplication. The context
     * argument only reaches MyOpenHelper, through getMaster.
     */
    public MessageListDBGreenDaoManager(Context context){
        devOpenHelper = new DaoMaster.DevOpenHelper(ExamAdminApplication.getContext(), dbName, null);
        getMaster(context);
        getSession(context);
    }
    /**
     * Uses double-checked locking on the class, so only the first caller's context builds the
     * instance. Later callers get that same object whatever context they pass.
     */
    public static MessageListDBGreenDaoManager getInstance(Context context){
        if(mInstance == null){
            synchronized(MessageListDBGreenDaoManager.class){
                if(mInstance == null){
                    mInstance = new MessageListDBGreenDaoManager(context);
                }
            }
        }
        return mInstance;
    }
    /**
     * Recreates the helper only if the field is null. close does not null the field, so after
     * close the same helper is reused, and SQLiteOpenHelper reopens the database on the next
     * request.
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
    //清除数据库
    public void clearMyUpLoad() {
        // deleteAll removes every row of MESSAGE_LIST_BODY but keeps the table itself.
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        daoSession.getMessageListBodyDao().deleteAll();


    }
    /** 关闭数据库 **/
    public void close() {
        // Only the DevOpenHelper is closed. The database opened through MyOpenHelper for
        // mDaoMaster stays open.
        if (null != devOpenHelper) {
            devOpenHelper.close();
        }
    }
    //删除数据
    public void deleteMyUpLoad(MessageListBody bean) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageListBodyDao dao = daoSession.getMessageListBodyDao();
        // delete locates the row by the bean's id, so the bean needs a non-null id from an earlier
        // insert or query.
        dao.delete(bean);
    }
    /**
     * 如果DaoMaster不存在则创建
     */

    public DaoMaster getMaster(Context context){
        // Builds the cached DaoMaster from a MyOpenHelper that is separate from devOpenHelper.
        // This master backs getSession, not the data methods in this class.
        if(mDaoMaster == null){
            synchronized(MessageListDBGreenDaoManager.class){
                if(mDaoMaster == null){
                    MyOpenHelper helper = new MyOpenHelper(context, dbName, null);
                    mDaoMaster = new DaoMaster(helper.getWritableDatabase());
                }
            }
        }
        return mDaoMaster;
    }
    /**
     * The session is created once and then reused.
     */
    public DaoSession getSession(Context context){
        // Only the first call creates a session; every later call returns that same session.
        if(mDaoSession == null){
            synchronized(MessageListDBGreenDaoManager.class){
                mDaoSession = getMaster(context).newSession();
            }
        }
        return mDaoSession;
    }
    /**
     * Returns the cached session without creating one. The constructor has already called
     * getSession(context), so after getInstance this is set.
     */
    public DaoSession getSession(){
        return mDaoSession;
    }

    //增加数据
    public void insertUser(MessageListBody bean) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageListBodyDao dao = daoSession.getMessageListBodyDao();
        // insertOrReplace overwrites an existing row with the same _id. With a null id it inserts
        // a new row, and the generated id is written back into the bean.
        dao.insertOrReplace(bean);

    }
    //增加多条数据
    public void insertUserList(List<MessageListBody> beans) {
        // Returns early for a null or empty list, so no database is opened in that case.
        if (beans == null || beans.isEmpty()) {
            return;
        }
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageListBodyDao dao = daoSession.getMessageListBodyDao();
        // insertInTx stores all beans in one transaction, so a failure leaves none of them saved.
        // Unlike insertUser, it does not replace rows whose _id already exists.
        dao.insertInTx(beans);
    }




    //查询多条数据
    public List<MessageListBody> queryList(String classId, String memberId) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageListBodyDao dao = daoSession.getMessageListBodyDao();
        QueryBuilder<MessageListBody> builder = dao.queryBuilder();
        // classId and memberId are strings compared against INTEGER columns. SQLite's column
        // affinity converts numeric text such as "12" to a number before comparing.
        builder.where(MessageListBodyDao.Properties.MsClassid.eq(classId), MessageListBodyDao.Properties.MsMemberid.eq(memberId))
                .orderAsc(MessageListBodyDao.Properties.MsClassid).orderAsc(MessageListBodyDao.Properties.MsMemberid);
        return builder.list();
    }
    //查询一条数据并删除
    public void  queryListDelete(String classId, String memberId,String msidString){
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageListBodyDao dao = daoSession.getMessageListBodyDao();
        QueryBuilder builder = dao.queryBuilder();
        // Expects at most one row matching class, member and message id.
        MessageListBody userInfo = (MessageListBody) builder.where(MessageListBodyDao.Properties.MsClassid.eq(classId), MessageListBodyDao.Properties.MsMemberid.eq(memberId),MessageListBodyDao.Properties.MsId.eq(msidString))
                .orderAsc(MessageListBodyDao.Properties.MsClassid).orderAsc(MessageListBodyDao.Properties.MsMemberid).orderAsc(MessageListBodyDao.Properties.MsId)
                .unique();
             // unique returns null when nothing matches, and the delete is then skipped. If more
             // than one row matches, greenDAO's unique throws instead of picking one.
             if (userInfo != null) { dao.delete(userInfo); }
    }
    //查询一条数据并更新
    public void  queryListUpdate(String classId, String memberId,String msidString,int sendmsgState){
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageListBodyDao dao = daoSession.getMessageListBodyDao();
        QueryBuilder builder = dao.queryBuilder();
        MessageListBody userInfo = (MessageListBody) builder.where(MessageListBodyDao.Properties.MsClassid.eq(classId), MessageListBodyDao.Properties.MsMemberid.eq(memberId),MessageListBodyDao.Properties.MsId.eq(msidString))
                .orderAsc(MessageListBodyDao.Properties.MsClassid).orderAsc(MessageListBodyDao.Properties.MsMemberid).orderAsc(MessageListBodyDao.Properties.MsId)
                .unique();
        // Nothing is written when no row matches.
        if (userInfo == null) { return; }
        userInfo.setSendmsgState(sendmsgState);
        // update writes every column of the loaded row back, with only sendmsgState changed.
        dao.update(userInfo);
    }

    //修改数据
    public void updateUser(MessageListBody bean) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageListBodyDao dao = daoSession.getMessageListBodyDao();
        // update matches the row by the bean's _id and overwrites all of that row's columns with
        // the bean's values.
        dao.update(bean);
    }
    /**
     * Returns every row of one class across all members.
     */
    public List<MessageListBody> queryList(String classId) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MessageListBodyDao dao = daoSession.getMessageListBodyDao();
        QueryBuilder<MessageListBody> builder = dao.queryBuilder();
        builder.where(MessageListBodyDao.Properties.MsClassid.eq(classId)).orderAsc(MessageListBodyDao.Properties.MsClassid);
        return builder.list();
    }
}
