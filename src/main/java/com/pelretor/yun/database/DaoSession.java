package com.pelretor.yun.database;

import i.b.a.c_2;
import i.b.a.i.d_2;
import i.b.a.j.a_2;

import java.util.Map;

/**
 * Holds the DAOs of all entities together with their configs.
 */
public class DaoSession extends c_2 {

    /**
     * There is one config per entity DAO. The config fields, DAO fields, constructor steps, clear
     * and getters must all name the same eleven entities.
     */
    private final a_2 accountDaoBeanDaoConfig;
    private final a_2 manageDaoBeanDaoConfig;
    private final a_2 manageDaoBeansDaoConfig;
    private final a_2 memberDaoBeanDaoConfig;
    private final a_2 memberOrgDaoBeanDaoConfig;
    private final a_2 permissionDaoBeanDaoConfig;
    private final a_2 projectDaoBeanDaoConfig;
    private final a_2 qualificationDaoBeanDaoConfig;
    private final a_2 reportCacheDaoBeanDaoConfig;
    private final a_2 userInfoDaoBeanDaoConfig;
    private final a_2 userRolesDaoBeanDaoConfig;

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
     * Every DAO class needs an entry in daoConfigMap. A missing one makes the clone() call fail
     * with a NullPointerException.
     */
    public DaoSession(org.greenrobot.greendao.database.a_2 db, d_2 identityScope, Map<Class<? extends i.b.a.a_2<?, ?>>, a_2> daoConfigMap) {
        super(db);

        // Each config receives identityScope before its DAO is built, because the DAO takes the
        // config when it is constructed.
        accountDaoBeanDaoConfig = daoConfigMap.get(AccountDaoBeanDao.class).clone();
        accountDaoBeanDaoConfig.d(identityScope);

        manageDaoBeanDaoConfig = daoConfigMap.get(ManageDaoBeanDao.class).clone();
        manageDaoBeanDaoConfig.d(identityScope);

        manageDaoBeansDaoConfig = daoConfigMap.get(ManageDaoBeansDao.class).clone();
        manageDaoBeansDaoConfig.d(identityScope);

        memberDaoBeanDaoConfig = daoConfigMap.get(MemberDaoBeanDao.class).clone();
        memberDaoBeanDaoConfig.d(identityScope);

        memberOrgDaoBeanDaoConfig = daoConfigMap.get(MemberOrgDaoBeanDao.class).clone();
        memberOrgDaoBeanDaoConfig.d(identityScope);

        permissionDaoBeanDaoConfig = daoConfigMap.get(PermissionDaoBeanDao.class).clone();
        permissionDaoBeanDaoConfig.d(identityScope);

        projectDaoBeanDaoConfig = daoConfigMap.get(ProjectDaoBeanDao.class).clone();
        projectDaoBeanDaoConfig.d(identityScope);

        qualificationDaoBeanDaoConfig = daoConfigMap.get(QualificationDaoBeanDao.class).clone();
        qualificationDaoBeanDaoConfig.d(identityScope);

        reportCacheDaoBeanDaoConfig = daoConfigMap.get(ReportCacheDaoBeanDao.class).clone();
        reportCacheDaoBeanDaoConfig.d(identityScope);

        userInfoDaoBeanDaoConfig = daoConfigMap.get(UserInfoDaoBeanDao.class).clone();
        userInfoDaoBeanDaoConfig.d(identityScope);

        userRolesDaoBeanDaoConfig = daoConfigMap.get(UserRolesDaoBeanDao.class).clone();
        userRolesDaoBeanDaoConfig.d(identityScope);

        // DAOs are created only after all configs are ready. Each one receives its own config and
        // this session.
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

        // Registration keys each DAO by its entity class, so the class and DAO on one line must
        // belong together.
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
     * This calls a() on every config. A config added to the constructor but not listed here is
     * left out of clear().
     */
    public void clear() {
        accountDaoBeanDaoConfig.a();
        manageDaoBeanDaoConfig.a();
        manageDaoBeansDaoConfig.a();
        memberDaoBeanDaoConfig.a();
        memberOrgDaoBeanDaoConfig.a();
        permissionDaoBeanDaoConfig.a();
        projectDaoBeanDaoConfig.a();
        qualificationDaoBeanDaoConfig.a();
        reportCacheDaoBeanDaoConfig.a();
        userInfoDaoBeanDaoConfig.a();
        userRolesDaoBeanDaoConfig.a();
    }

    /**
     * DAO fields are final and set once in the constructor, so each getter returns the same
     * instance for the life of this session.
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
