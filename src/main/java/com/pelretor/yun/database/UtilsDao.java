/*
 * Static helpers that wrap the app's greenDAO storage for each cached entity type, covering
 * deletes, insert-or-replace, updates and queries. Writes go through DAOs obtained from App.c(),
 * while queries use query builders on BaseActivity.session, so both must be ready before any
 * method runs. Several queries first look up the current user through queryUserInfoDao, which
 * takes the first UserInfoDaoBean row. They then filter by its login user id or org id, so they
 * return null whenever no user info is stored. Every query returns null rather than an empty list
 * when it finds no rows.
 */
package com.pelretor.yun.database;

import android.text.TextUtils;

import com.pelretor.yun.App;
import com.pelretor.yun.BaseActivity;

import java.util.List;

/**
 * 提供给其它类访问的接口类
 */
public class UtilsDao {

    /**
     * 清除全部缓存
     **/
    public static void clearDao() {
        // Only calls clear() on the App.c() object and issues no deleteAll, unlike deleteAllDao.
        App.c().clear();
    }

    /**
     * 删除账号
     */
    public static void deleteAccountDao() {
        // Removes every account row, not only the current one.
        App.c().getAccountDaoBeanDao().deleteAll();
    }

    /**
     * 删除所有
     */
    public static void deleteAllDao() {
        // Empties ten tables one after another with no transaction around them. If a later
        // deleteAll throws, the earlier tables stay emptied. The account table is not in this
        // list; deleteAccountDao clears it separately.
        App.c().getMemberDaoBeanDao().deleteAll();
        App.c().getManageDaoBeanDao().deleteAll();
        App.c().getManageDaoBeansDao().deleteAll();
        App.c().getMemberOrgDaoBeanDao().deleteAll();
        App.c().getProjectDaoBeanDao().deleteAll();
        App.c().getQualificationDaoBeanDao().deleteAll();
        App.c().getUserInfoDaoBeanDao().deleteAll();
        App.c().getPermissionDaoBeanDao().deleteAll();
        App.c().getReportCacheDaoBeanDao().deleteAll();
        App.c().getUserRolesDaoBeanDao().deleteAll();
    }

    /**
     * 删除一条记录
     */
    public static void deleteManageDao(String id) {
        // deleteByKey removes the row whose primary key equals id. If no row has that key, nothing
        // changes.
        App.c().getManageDaoBeanDao().deleteByKey(id);
    }

    /**
     * 删除一条记录
     */
    public static void deleteManagesDao(String id) {
        App.c().getManageDaoBeansDao().deleteByKey(id);
    }


    /**
     * 删除一条记录
     */
    public static void deleteMemberDao(String id) {
        App.c().getMemberDaoBeanDao().deleteByKey(id);
    }

    /**
     * 删除一条记录
     */
    public static void deleteMemberOrgDao(String id) {
        App.c().getMemberOrgDaoBeanDao().deleteByKey(id);
    }

    /**
     * 删除权限
     */
    public static void deletePermissionDao() {
        App.c().getPermissionDaoBeanDao().deleteAll();
    }

    /**
     * 删除一条记录
     */
    public static void deleteProjectDao(String id) {
        App.c().getProjectDaoBeanDao().deleteByKey(id);
    }

    /**
     * 删除一条记录
     */
    public static void deleteQualificationDao(String id) {
        App.c().getQualificationDaoBeanDao().deleteByKey(id);
    }

    /**
     * 删除缓存草稿RC
     */
    public static void deleteReportCacheDao() {
        App.c().getReportCacheDaoBeanDao().deleteAll();
    }

    /**
     * 删除缓存草稿RC
     */
    public static void deleteReportCacheDaoForId(String id) {
        // Any exception from this delete is caught and dropped, so the caller cannot tell whether
        // the draft was removed. The other delete helpers let exceptions reach the caller.
        try {
            App.c().getReportCacheDaoBeanDao().deleteByKey(id);
        } catch (Exception e) {

        }
    }

    /**
     * 删除用户信息
     */
    public static void deleteUserInfoDao() {
        // Once user info is gone, queryManageDao, queryManagesDao, queryMemberDao and
        // queryMemberOrgDao all return null until a new row is inserted.
        App.c().getUserInfoDaoBeanDao().deleteAll();
    }


    /**
     * 删除人员角色
     */
    public static void deleteUyUserRolesDao() {
        // Role rows can only be cleared as a whole. Their table has no key, so this class offers
        // no per-row delete for roles.
        App.c().getUserRolesDaoBeanDao().deleteAll();
    }

    /**
     * 插入账号
     */
    public static void insertAccountDao(AccountDaoBean accountDaoBean) {
        // insertOrReplace writes a new row, or overwrites an existing one only when a key or
        // unique column conflicts.
        App.c().getAccountDaoBeanDao().insertOrReplace(accountDaoBean);
    }

    /**
     * 插入一条记录
     */
    public static void insertManageDao(ManageDaoBean bean) {
        App.c().getManageDaoBeanDao().insertOrReplace(bean);
    }

    /**
     * 插入一条记录
     */
    public static void insertManagesDao(ManageDaoBeans bean) {
        App.c().getManageDaoBeansDao().insertOrReplace(bean);
    }

    /**
     * 插入一条记录
     */
    public static void insertMemberDao(MemberDaoBean bean) {
        App.c().getMemberDaoBeanDao().insertOrReplace(bean);
    }

    /**
     * 插入一条记录
     */
    public static void insertMemberOrgDao(MemberOrgDaoBean bean) {
        App.c().getMemberOrgDaoBeanDao().insertOrReplace(bean);
    }

    /**
     * 插入权限
     *
     * @param bean
     */
    public static void insertPermissionDao(PermissionDaoBean bean) {
        App.c().getPermissionDaoBeanDao().insertOrReplace(bean);
    }

    /**
     * 插入一条记录
     */
    public static void insertProjectDao(ProjectDaoBean bean) {
        App.c().getProjectDaoBeanDao().insertOrReplace(bean);
    }

    /**
     * 插入一条记录
     */
    public static void insertQualificationDao(QualificationDaoBean bean) {
        App.c().getQualificationDaoBeanDao().insertOrReplace(bean);
    }

    /**
     * 插入一条记录 - 缓存日志草稿
     */
    public static void insertReportCacheDao(ReportCacheDaoBean reportCacheDaoBean) {
        App.c().getReportCacheDaoBeanDao().insertOrReplace(reportCacheDaoBean);
    }

    /**
     * 插入用户信息
     */
    public static void insertUserInfoDao(UserInfoDaoBean userInfoDaoBean) {
        App.c().getUserInfoDaoBeanDao().insertOrReplace(userInfoDaoBean);
    }

    /**
     * 插入人员角色
     */
    public static void insertUserRolesDao(UserRolesDaoBean userRolesDaoBean) {
        // The role table has no primary key or unique column, so INSERT OR REPLACE never hits a
        // conflict and each call adds a row. Inserting the same role twice leaves two rows until
        // deleteUyUserRolesDao clears the table.
        App.c().getUserRolesDaoBeanDao().insertOrReplace(userRolesDaoBean);
    }

    /**
     * 获取本地账号
     *
     * @return AccountDaoBean
     */
    public static AccountDaoBean queryAccountDao() {
        // Takes the first row in query order; if several accounts are stored, the rest are
        // ignored.
        List<AccountDaoBean> list = BaseActivity.session.queryBuilder(AccountDaoBean.class).build().list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 根据ID 查询一个单位信息
     */
    public static ManageDaoBean queryManageDao() {
        // Finds the current user first, then returns the manage row whose Id equals that user's
        // login user id. A login id of "u1" matches only a row with Id "u1".
        UserInfoDaoBean userInfo = UtilsDao.queryUserInfoDao();
        if (userInfo == null) {
            return null;
        }
        List<ManageDaoBean> list = BaseActivity.session.queryBuilder(ManageDaoBean.class)
                .where(ManageDaoBeanDao.Properties.Id.eq(userInfo.getLoginUserId()))
                .build().list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 根据ID 查询一个单位信息
     */
    public static ManageDaoBeans queryManagesDao() {
        UserInfoDaoBean userInfo = UtilsDao.queryUserInfoDao();
        if (userInfo == null) {
            return null;
        }

        // Same lookup as queryManageDao, but against the ManageDaoBeans table and its own Id
        // property.
        List<ManageDaoBeans> list = BaseActivity.session.queryBuilder(ManageDaoBeans.class)
                .where(ManageDaoBeansDao.Properties.Id.eq(userInfo.getLoginUserId()))
                .build().list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 获取 Member
     */
    public static MemberDaoBean queryMemberDao() {
        UserInfoDaoBean userInfo = UtilsDao.queryUserInfoDao();
        if (userInfo == null) {
            return null;
        }
        // Matches the member's UserId column, not its Id, against the login user id.
        List<MemberDaoBean> list = BaseActivity.session.queryBuilder(MemberDaoBean.class)
                .where(MemberDaoBeanDao.Properties.UserId.eq(userInfo.getLoginUserId()))
                .build().list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 根据OID 查询一个单位信息
     */
    public static MemberOrgDaoBean queryMemberOrgDao() {
        UserInfoDaoBean userInfo = UtilsDao.queryUserInfoDao();
        if (userInfo == null) {
            return null;
        }

        // A null or empty org id returns null before any query, because TextUtils.isEmpty is true
        // for both.
        if (TextUtils.isEmpty(userInfo.getOrgId())) {
            return null;
        }
        List<MemberOrgDaoBean> list = BaseActivity.session.queryBuilder(MemberOrgDaoBean.class)
                .where(MemberOrgDaoBeanDao.Properties.OrgId.eq(userInfo.getOrgId()))
                .build().list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 获取权限
     */
    public static List<PermissionDaoBean> queryPermissionDao() {
        // Returns the whole permission list, or null when the table is empty, so callers must
        // check for null rather than call isEmpty.
        List<PermissionDaoBean> list = BaseActivity.session.queryBuilder(PermissionDaoBean.class).build().list();
        if (list.size() > 0) {
            return list;
        } else {
            return null;
        }
    }

    /**
     * 根据ID 查询
     */
    public static ProjectDaoBean queryProjectDao(String ID) {
        // The ID argument is compared with the Spsxslbm column, and only the first matching row is
        // returned.
        List<ProjectDaoBean> list = BaseActivity.session.queryBuilder(ProjectDaoBean.class)
                .where(ProjectDaoBeanDao.Properties.Spsxslbm.eq(ID))
                .build().list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 根据ID 查询
     */
    public static QualificationDaoBean queryQualificationDao(String ID) {
        // Compares against the ID property and returns the first match only.
        List<QualificationDaoBean> list = BaseActivity.session.queryBuilder(QualificationDaoBean.class)
                .where(QualificationDaoBeanDao.Properties.ID.eq(ID))
                .build().list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 根据ID 查询 - 缓存日志草稿
     */
    public static ReportCacheDaoBean queryReportCacheDao(String PRJID) {
        // Shares its name with the no-argument overload below. This one filters by project id and
        // returns a single draft, the first match.
        List<ReportCacheDaoBean> list = BaseActivity.session.queryBuilder(ReportCacheDaoBean.class)
                .where(ReportCacheDaoBeanDao.Properties.PRJID.eq(PRJID))
                .build().list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 获取本地用户信息
     *
     * @return UserInfoDaoBean
     */
    public static UserInfoDaoBean queryUserInfoDao() {
        // The query methods above treat this row as the current user. If several rows exist, only
        // the first in query order counts.
        List<UserInfoDaoBean> list = BaseActivity.session.queryBuilder(UserInfoDaoBean.class).build().list();
        if (!list.isEmpty()) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 获取 人员角色
     */
    public static List<UserRolesDaoBean> queryUserRolesDao() {
        // Returns every stored role, duplicates included, or null when none are stored.
        List<UserRolesDaoBean> list = BaseActivity.session.queryBuilder(UserRolesDaoBean.class).build().list();
        if (!list.isEmpty()) {
            return list;
        } else {
            return null;
        }
    }

    /**
     * 更新记录
     */
    public static void updateManageDao(ManageDaoBean bean) {
        // update writes the bean over the row with the same primary key. It does not insert, so a
        // bean with no stored row is not added.
        App.c().getManageDaoBeanDao().update(bean);
    }

    /**
     * 更新记录
     */
    public static void updateManagesDao(ManageDaoBeans bean) {
        App.c().getManageDaoBeansDao().update(bean);
    }

    /**
     * 更新记录
     */
    public static void updateMemberDao(MemberDaoBean bean) {
        App.c().getMemberDaoBeanDao().update(bean);
    }

    /**
     * 更新记录
     */
    public static void updateMemberOrgDao(MemberOrgDaoBean bean) {
        App.c().getMemberOrgDaoBeanDao().update(bean);
    }

    /**
     * 更新权限
     */
    public static void updatePermissionDao(PermissionDaoBean bean) {
        // Like the other update helpers, this changes only an existing row and never adds a
        // permission; insertPermissionDao does that.
        App.c().getPermissionDaoBeanDao().update(bean);
    }

    /**
     * 更新记录
     */
    public static void updateProjectDao(ProjectDaoBean bean) {
        App.c().getProjectDaoBeanDao().update(bean);
    }

    /**
     * 更新记录
     */
    public static void updateQualificationDao(QualificationDaoBean bean) {
        App.c().getQualificationDaoBeanDao().update(bean);
    }

    /**
     * 更新记录 - 缓存日志草稿
     */
    public static void updateReportCacheDao(ReportCacheDaoBean bean) {
        App.c().getReportCacheDaoBeanDao().update(bean);
    }

    /**
     * 更新用户信息
     *
     * @param userInfoDaoBean
     */
    public static void updateUserInfoDao(UserInfoDaoBean userInfoDaoBean) {
        // Changing the login user id or org id here changes which rows the user-based queries
        // above return, as long as this is the first stored user row.
        App.c().getUserInfoDaoBeanDao().update(userInfoDaoBean);
    }

    /**
     * 获取 所有缓存日志
     */
    public static List<ReportCacheDaoBean> queryReportCacheDao() {
        // No-argument overload: returns all cached drafts, or null when there are none.
        List<ReportCacheDaoBean> list = BaseActivity.session.queryBuilder(ReportCacheDaoBean.class).build().list();
        if (list.size() > 0) {
            return list;
        } else {
            return null;
        }
    }


}
