/*
 * Holds one greenDAO session over a database: a private DaoConfig and a DAO for each of ten entity
 * types. The constructor takes each DAO's config from the shared map and gives its copy an
 * identity scope of the requested type. It then builds each DAO against its copy and this session,
 * and registers every DAO under its entity class. clear() empties those scopes, and the getters
 * hand out the DAOs built here, so every caller of one session works through the same DAO
 * instances and caches.
 */
package com.altebex.main.activity.moduler.cache.db;

import com.altebex.main.activity.audioLive.bean.MessageSocketBody;
import com.altebex.main.activity.audioLive.vp.MessageListBody;
import com.altebex.main.activity.moduler.cache.mode.CourseSectionDBBean;
import com.altebex.main.activity.moduler.course.model.ConversationDBBean;
import com.altebex.main.activity.moduler.course.model.CourseDBBean;
import com.altebex.main.activity.moduler.course.model.HistoryRecord;
import com.altebex.main.activity.moduler.course.model.MessageDBBean;
import com.altebex.main.activity.moduler.course.model.StudyHelpMessageBean;
import com.altebex.main.activity.moduler.document.ui.model.FileSizeRecord;
import com.altebex.main.activity.moduler.home.model.GuideRecord;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-entity configs owned by this session; each carries the identity scope set up in the
     * constructor, which clear() later empties.
     */
    private final DaoConfig messageSocketBodyDaoConfig;
    private final DaoConfig messageListBodyDaoConfig;
    private final DaoConfig courseSectionDBBeanDaoConfig;
    private final DaoConfig conversationDBBeanDaoConfig;
    private final DaoConfig courseDBBeanDaoConfig;
    private final DaoConfig historyRecordDaoConfig;
    private final DaoConfig messageDBBeanDaoConfig;
    private final DaoConfig studyHelpMessageBeanDaoConfig;
    private final DaoConfig fileSizeRecordDaoConfig;
    private final DaoConfig guideRecordDaoConfig;

    /**
     * DAOs created once in the constructor and returned by the getters; each is bound to its
     * config above and to this session.
     */
    private final MessageSocketBodyDao messageSocketBodyDao;
    private final MessageListBodyDao messageListBodyDao;
    private final CourseSectionDBBeanDao courseSectionDBBeanDao;
    private final ConversationDBBeanDao conversationDBBeanDao;
    private final CourseDBBeanDao courseDBBeanDao;
    private final HistoryRecordDao historyRecordDao;
    private final MessageDBBeanDao messageDBBeanDao;
    private final StudyHelpMessageBeanDao studyHelpMessageBeanDao;
    private final FileSizeRecordDao fileSizeRecordDao;
    private final GuideRecordDao guideRecordDao;

    /**
     * daoConfigMap must hold an entry for each of the ten DAO classes used below; a missing one
     * makes get return null and the clone call throw NullPointerException, so no session is built.
     * type decides what kind of identity scope each cloned config receives.
     */
    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type,
            Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base class keeps db, so the session's generic operations and every DAO built below
        // run against the same database.
        super(db);

        // The map entry is cloned before initIdentityScope(type) is applied, and each DAO is built from the clone,
        // not from the map entry itself.
        messageSocketBodyDaoConfig = daoConfigMap.get(MessageSocketBodyDao.class).clone();
        // Because the scope is set on the copy, it belongs to this session alone; sessions built
        // later from the same map start with their own scopes instead of sharing cached entities
        // with this one.
        messageSocketBodyDaoConfig.initIdentityScope(type);

        messageListBodyDaoConfig = daoConfigMap.get(MessageListBodyDao.class).clone();
        messageListBodyDaoConfig.initIdentityScope(type);

        courseSectionDBBeanDaoConfig = daoConfigMap.get(CourseSectionDBBeanDao.class).clone();
        courseSectionDBBeanDaoConfig.initIdentityScope(type);

        conversationDBBeanDaoConfig = daoConfigMap.get(ConversationDBBeanDao.class).clone();
        conversationDBBeanDaoConfig.initIdentityScope(type);

        courseDBBeanDaoConfig = daoConfigMap.get(CourseDBBeanDao.class).clone();
        courseDBBeanDaoConfig.initIdentityScope(type);

        historyRecordDaoConfig = daoConfigMap.get(HistoryRecordDao.class).clone();
        historyRecordDaoConfig.initIdentityScope(type);

        messageDBBeanDaoConfig = daoConfigMap.get(MessageDBBeanDao.class).clone();
        messageDBBeanDaoConfig.initIdentityScope(type);

        studyHelpMessageBeanDaoConfig = daoConfigMap.get(StudyHelpMessageBeanDao.class).clone();
        studyHelpMessageBeanDaoConfig.initIdentityScope(type);

        fileSizeRecordDaoConfig = daoConfigMap.get(FileSizeRecordDao.class).clone();
        fileSizeRecordDaoConfig.initIdentityScope(type);

        guideRecordDaoConfig = daoConfigMap.get(GuideRecordDao.class).clone();
        guideRecordDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has had initIdentityScope(type) applied, so this block has to
        // stay after the config block.
        messageSocketBodyDao = new MessageSocketBodyDao(messageSocketBodyDaoConfig, this);
        messageListBodyDao = new MessageListBodyDao(messageListBodyDaoConfig, this);
        courseSectionDBBeanDao = new CourseSectionDBBeanDao(courseSectionDBBeanDaoConfig, this);
        conversationDBBeanDao = new ConversationDBBeanDao(conversationDBBeanDaoConfig, this);
        courseDBBeanDao = new CourseDBBeanDao(courseDBBeanDaoConfig, this);
        historyRecordDao = new HistoryRecordDao(historyRecordDaoConfig, this);
        messageDBBeanDao = new MessageDBBeanDao(messageDBBeanDaoConfig, this);
        studyHelpMessageBeanDao = new StudyHelpMessageBeanDao(studyHelpMessageBeanDaoConfig, this);
        fileSizeRecordDao = new FileSizeRecordDao(fileSizeRecordDaoConfig, this);
        guideRecordDao = new GuideRecordDao(guideRecordDaoConfig, this);

        // Registering by entity class lets the session's generic calls that take only an entity,
        // such as insert or delete, find the matching DAO from the entity's class; an entity type
        // left out here cannot be handled that way.
        registerDao(MessageSocketBody.class, messageSocketBodyDao);
        registerDao(MessageListBody.class, messageListBodyDao);
        registerDao(CourseSectionDBBean.class, courseSectionDBBeanDao);
        registerDao(ConversationDBBean.class, conversationDBBeanDao);
        registerDao(CourseDBBean.class, courseDBBeanDao);
        registerDao(HistoryRecord.class, historyRecordDao);
        registerDao(MessageDBBean.class, messageDBBeanDao);
        registerDao(StudyHelpMessageBean.class, studyHelpMessageBeanDao);
        registerDao(FileSizeRecord.class, fileSizeRecordDao);
        registerDao(GuideRecord.class, guideRecordDao);
    }
    
    /**
     * Calls clearIdentityScope() on each of the ten configs this session owns; a config added to the constructor
     * must be added here too, or clear skips it.
     */
    public void clear() {
        messageSocketBodyDaoConfig.clearIdentityScope();
        messageListBodyDaoConfig.clearIdentityScope();
        courseSectionDBBeanDaoConfig.clearIdentityScope();
        conversationDBBeanDaoConfig.clearIdentityScope();
        courseDBBeanDaoConfig.clearIdentityScope();
        historyRecordDaoConfig.clearIdentityScope();
        messageDBBeanDaoConfig.clearIdentityScope();
        studyHelpMessageBeanDaoConfig.clearIdentityScope();
        fileSizeRecordDaoConfig.clearIdentityScope();
        guideRecordDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO created in the constructor, never a new one, so repeated calls
     * share its identity scope.
     */
    public ConversationDBBeanDao getConversationDBBeanDao() {
        return conversationDBBeanDao;
    }

    public CourseDBBeanDao getCourseDBBeanDao() {
        return courseDBBeanDao;
    }

    public CourseSectionDBBeanDao getCourseSectionDBBeanDao() {
        return courseSectionDBBeanDao;
    }

    public FileSizeRecordDao getFileSizeRecordDao() {
        return fileSizeRecordDao;
    }

    public GuideRecordDao getGuideRecordDao() {
        return guideRecordDao;
    }

    public HistoryRecordDao getHistoryRecordDao() {
        return historyRecordDao;
    }

    public MessageDBBeanDao getMessageDBBeanDao() {
        return messageDBBeanDao;
    }

    public MessageListBodyDao getMessageListBodyDao() {
        return messageListBodyDao;
    }

    public MessageSocketBodyDao getMessageSocketBodyDao() {
        return messageSocketBodyDao;
    }

    public StudyHelpMessageBeanDao getStudyHelpMessageBeanDao() {
        return studyHelpMessageBeanDao;
    }

}
