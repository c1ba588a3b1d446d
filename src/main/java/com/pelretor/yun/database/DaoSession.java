/*
 * Builds one DAO per entity type from a map of shared DaoConfig templates and registers each DAO
 * under its entity class. For each of the eleven DAOs the constructor clones the template config,
 * sets up its identity scope, creates the DAO bound to this session and registers it. clear()
 * empties the identity scope of each of the eleven configs. The getters return the DAO instances
 * created in the constructor.
 */
package com.pelretor.yun.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of all entities together with their configs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the DAO configs; each holds its own identity scope, set once in the
     * constructor.
     */
    private final DaoConfig accountDaoBeanDaoConfig;
    private final DaoConfig manageDaoBeanDaoConfig;
    private final DaoConfig manageDaoBeansDaoConfig;
    private final DaoConfig memberDaoBeanDaoConfig;
    private final DaoConfig memberOrgDaoBeanDaoConfig;
    private final DaoConfig permissionDaoBeanDaoConfig;
    private final DaoConfig projectDaoBeanDaoConfig;
    private final DaoConfig qualificationDaoBeanDaoConfig;
    private final DaoConfig reportCacheDaoBeanDaoConfig;
    private final DaoConfig userInfoDaoBeanDaoConfig;
    private final DaoConfig userRolesDaoBeanDaoConfig;

    /**
     * One DAO per entity type, created once per session and returned by the getters below.
     */
    private final AccountDaoBeanDao accountDaoBeanDao;
    private final ManageDaoBeanDao manageDaoBeanDao;
    private final ManageDaoBeansDao manageDaoBeansDao;
    private final MemberDaoBeanDao memberDaoBeanDao;
    private final MemberOrgDaoBeanDao memberOrgDaoBeanDao;
    private final PermissionDaoBeanDao permissionDaoBeanDao;
    private final ProjectDaoBeanDao projectDaoBeanDao;
    private final QualificationDaoBeanDao qualificationDaoBeanDao;
    private final ReportCacheDaoBeanDao reportCacheDaoBeanDao;
    private final UserInfoDaoBeanDao userInfoDaoBeanDao;
    private final UserRolesDaoBeanDao userRolesDaoBeanDao;

    /**
     * daoConfigMap must contain an entry for each of the eleven DAO classes; if one is absent, get
     * returns null and the clone call throws a NullPointerException.
     */
    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType identityScope, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base class keeps db, which the DAOs reach through their configs.
        super(db);

        // Cloning keeps the identity scope set up on the next line off the template config in the
        // map, so each session gets its own cache of loaded entities.
        accountDaoBeanDaoConfig = daoConfigMap.get(AccountDaoBeanDao.class).clone();
        // identityScope chooses what kind of identity scope the config gets, which decides whether
        // loaded entities are cached and reused within the session.
        accountDaoBeanDaoConfig.initIdentityScope(identityScope);

        manageDaoBeanDaoConfig = daoConfigMap.get(ManageDaoBeanDao.class).clone();
        manageDaoBeanDaoConfig.initIdentityScope(identityScope);

        manageDaoBeansDaoConfig = daoConfigMap.get(ManageDaoBeansDao.class).clone();
        manageDaoBeansDaoConfig.initIdentityScope(identityScope);

        memberDaoBeanDaoConfig = daoConfigMap.get(MemberDaoBeanDao.class).clone();
        memberDaoBeanDaoConfig.initIdentityScope(identityScope);

        memberOrgDaoBeanDaoConfig = daoConfigMap.get(MemberOrgDaoBeanDao.class).clone();
        memberOrgDaoBeanDaoConfig.initIdentityScope(identityScope);

        permissionDaoBeanDaoConfig = daoConfigMap.get(PermissionDaoBeanDao.class).clone();
        permissionDaoBeanDaoConfig.initIdentityScope(identityScope);

        projectDaoBeanDaoConfig = daoConfigMap.get(ProjectDaoBeanDao.class).clone();
        projectDaoBeanDaoConfig.initIdentityScope(identityScope);

        qualificationDaoBeanDaoConfig = daoConfigMap.get(QualificationDaoBeanDao.class).clone();
        qualificationDaoBeanDaoConfig.initIdentityScope(identityScope);

        reportCacheDaoBeanDaoConfig = daoConfigMap.get(ReportCacheDaoBeanDao.class).clone();
        reportCacheDaoBeanDaoConfig.initIdentityScope(identityScope);

        userInfoDaoBeanDaoConfig = daoConfigMap.get(UserInfoDaoBeanDao.class).clone();
        userInfoDaoBeanDaoConfig.initIdentityScope(identityScope);

        userRolesDaoBeanDaoConfig = daoConfigMap.get(UserRolesDaoBeanDao.class).clone();
        userRolesDaoBeanDaoConfig.initIdentityScope(identityScope);

        // DAOs are built only after every config is cloned and initialised; passing this links
        // each DAO to this session.
        accountDaoBeanDao = new AccountDaoBeanDao(accountDaoBeanDaoConfig, this);
        manageDaoBeanDao = new ManageDaoBeanDao(manageDaoBeanDaoConfig, this);
        manageDaoBeansDao = new ManageDaoBeansDao(manageDaoBeansDaoConfig, this);
        memberDaoBeanDao = new MemberDaoBeanDao(memberDaoBeanDaoConfig, this);
        memberOrgDaoBeanDao = new MemberOrgDaoBeanDao(memberOrgDaoBeanDaoConfig, this);
        permissionDaoBeanDao = new PermissionDaoBeanDao(permissionDaoBeanDaoConfig, this);
        projectDaoBeanDao = new ProjectDaoBeanDao(projectDaoBeanDaoConfig, this);
        qualificationDaoBeanDao = new QualificationDaoBeanDao(qualificationDaoBeanDaoConfig, this);
        reportCacheDaoBeanDao = new ReportCacheDaoBeanDao(reportCacheDaoBeanDaoConfig, this);
        userInfoDaoBeanDao = new UserInfoDaoBeanDao(userInfoDaoBeanDaoConfig, this);
        userRolesDaoBeanDao = new UserRolesDaoBeanDao(userRolesDaoBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, so AbstractDaoSession's generic methods
        // such as insert(entity) can find the DAO from the entity's class.
        registerDao(AccountDaoBean.class, accountDaoBeanDao);
        registerDao(ManageDaoBean.class, manageDaoBeanDao);
        registerDao(ManageDaoBeans.class, manageDaoBeansDao);
        registerDao(MemberDaoBean.class, memberDaoBeanDao);
        registerDao(MemberOrgDaoBean.class, memberOrgDaoBeanDao);
        registerDao(PermissionDaoBean.class, permissionDaoBeanDao);
        registerDao(ProjectDaoBean.class, projectDaoBeanDao);
        registerDao(QualificationDaoBean.class, qualificationDaoBeanDao);
        registerDao(ReportCacheDaoBean.class, reportCacheDaoBeanDao);
        registerDao(UserInfoDaoBean.class, userInfoDaoBeanDao);
        registerDao(UserRolesDaoBean.class, userRolesDaoBeanDao);
    }
    
    /**
     * This calls clearIdentityScope() on every config. A config added to the constructor but not listed here is
     * left out of clear().
     */
    public void clear() {
        // After clearing, entities cached earlier are no longer handed back from the scope; later
        // loads read the rows from the database again.
        accountDaoBeanDaoConfig.clearIdentityScope();
        manageDaoBeanDaoConfig.clearIdentityScope();
        manageDaoBeansDaoConfig.clearIdentityScope();
        memberDaoBeanDaoConfig.clearIdentityScope();
        memberOrgDaoBeanDaoConfig.clearIdentityScope();
        permissionDaoBeanDaoConfig.clearIdentityScope();
        projectDaoBeanDaoConfig.clearIdentityScope();
        qualificationDaoBeanDaoConfig.clearIdentityScope();
        reportCacheDaoBeanDaoConfig.clearIdentityScope();
        userInfoDaoBeanDaoConfig.clearIdentityScope();
        userRolesDaoBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same DAO instance on every call for the life of this session.
     */
    public AccountDaoBeanDao getAccountDaoBeanDao() {
        return accountDaoBeanDao;
    }

    public ManageDaoBeanDao getManageDaoBeanDao() {
        return manageDaoBeanDao;
    }

    public ManageDaoBeansDao getManageDaoBeansDao() {
        return manageDaoBeansDao;
    }

    public MemberDaoBeanDao getMemberDaoBeanDao() {
        return memberDaoBeanDao;
    }

    public MemberOrgDaoBeanDao getMemberOrgDaoBeanDao() {
        return memberOrgDaoBeanDao;
    }

    public PermissionDaoBeanDao getPermissionDaoBeanDao() {
        return permissionDaoBeanDao;
    }

    public ProjectDaoBeanDao getProjectDaoBeanDao() {
        return projectDaoBeanDao;
    }

    public QualificationDaoBeanDao getQualificationDaoBeanDao() {
        return qualificationDaoBeanDao;
    }

    public ReportCacheDaoBeanDao getReportCacheDaoBeanDao() {
        return reportCacheDaoBeanDao;
    }

    public UserInfoDaoBeanDao getUserInfoDaoBeanDao() {
        return userInfoDaoBeanDao;
    }

    public UserRolesDaoBeanDao getUserRolesDaoBeanDao() {
        return userRolesDaoBeanDao;
    }

}
