/*
 * Checks, under Robolectric, that the App application sets up its database access and that each
 * DAO round-trips rows. The first three tests use DAOFactory's DAOs for members, organisations,
 * qualification messages and project messages. The last test uses the greenDAO session returned by
 * App.c(), whose generated DAOs store accounts, user info and management profiles. Each test seeds
 * the rows it asserts on and reads them back within the same test.
 */
package com.pelretor.yun.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelretor.yun.App;
import com.pelretor.yun.model.Member;
import com.pelretor.yun.model.MemberOrg;
import com.pelretor.yun.model.ProjectMessage;
import com.pelretor.yun.model.QualificationMessage;
import com.pelretor.yun.utils.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void applicationOpensItsDatabases() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(App.getSQLiteOpenHelper());
        assertNotNull(App.getAppContext());
        assertNotNull(DAOFactory.getMemberDAO());
        assertNotNull(App.wxApi);
    }

    @Test
    public void memberDaoReadsTheLoggedInMember() {
        Member member = new Member();
        member.UserId = "u1";
        member.UserName = "first";
        assertTrue(DAOFactory.getMemberDAO().add(member) > 0);
        // getUserInfo takes no id, so the test stores "u1" under the loginUserId preference; that
        // makes the member just added the one it reads back.
        SharedPrefUtil.getInstance(App.getAppContext()).putString("loginUserId", "u1");
        assertEquals("first", DAOFactory.getMemberDAO().getUserInfo().UserName);

        member.UserName = "renamed";
        // update returns the number of rows changed, so 1 means the row matched by UserId was
        // rewritten rather than a second row added.
        assertEquals(1, DAOFactory.getMemberDAO().update(member));
        assertEquals("renamed", DAOFactory.getMemberDAO().getUserInfo().UserName);

        DAOFactory.getMemberDAO().delete("u1");
        // The preference still names u1 after the delete, so a null here shows that the row itself
        // is gone.
        assertNull(DAOFactory.getMemberDAO().getUserInfo());
    }

    @Test
    public void orgQualificationAndProjectMessagesRoundTrip() {
        MemberOrg org = new MemberOrg();
        org.orgId = "o1";
        org.orgName = "Org";
        DAOFactory.getMemberOrgDAO().add(org);
        assertEquals("Org", DAOFactory.getMemberOrgDAO().getOrgInfo("o1").orgName);

        QualificationMessage message = new QualificationMessage();
        message.ID = 7;
        message.DOSTATUS = "submitted";
        // The add and the update use the same ID 7, so reading back "approved" rather than
        // "submitted" shows that the update changed the stored row.
        DAOFactory.getQualificationDAO().add(message);
        message.DOSTATUS = "approved";
        DAOFactory.getQualificationDAO().update(message);
        QualificationMessage read = DAOFactory.getQualificationDAO().getMessageInfo(7);
        assertEquals(7, read.ID);
        assertEquals("approved", read.DOSTATUS);

        ProjectMessage project = new ProjectMessage();
        project.spsxslbm = "p1";
        project.xmmc = "Bridge";
        DAOFactory.getProjectDAO().add(project);
        assertEquals("Bridge", DAOFactory.getProjectDAO().getProjectMessage("p1").xmmc);
        // deleteAll clears the project rows, so the lookup by the same key p1 then finds nothing.
        DAOFactory.getProjectDAO().deleteAll();
        assertNull(DAOFactory.getProjectDAO().getProjectMessage("p1"));
    }

    @Test
    public void greenDaoSessionSavesAccountsAndUserInfo() {
        App.c().getAccountDaoBeanDao().insert(new AccountDaoBean("13800000000", "secret"));
        List<AccountDaoBean> accounts = App.c().getAccountDaoBeanDao().queryBuilder().build().list();
        assertEquals(1, accounts.size());
        assertEquals("secret", accounts.get(0).getPassword());

        UserInfoDaoBean info = new UserInfoDaoBean();
        info.setLoginUserId("u1");
        info.setAllowUpdateRealInfo(true);
        App.c().getUserInfoDaoBeanDao().insertOrReplace(info);
        // clear() empties the session's identity cache, so the query below reads the row from the
        // database rather than returning the cached instance. That makes the Boolean check a real
        // round trip.
        App.c().clear();
        UserInfoDaoBean loaded = App.c().getUserInfoDaoBeanDao().queryBuilder()
                .where(UserInfoDaoBeanDao.Properties.LoginUserId.eq("u1")).build().list().get(0);
        assertEquals(Boolean.TRUE, loaded.getAllowUpdateRealInfo());

        ManageDaoBeans profile = new ManageDaoBeans();
        profile.setId("m1");
        profile.setUserTel("13900000000");
        App.c().getManageDaoBeansDao().insertOrReplace(profile);
        // The cache is cleared again, so load("m1") builds a new entity from the stored row.
        App.c().clear();
        assertEquals("13900000000", App.c().getManageDaoBeansDao().load("m1").getUserTel());
    }
}
