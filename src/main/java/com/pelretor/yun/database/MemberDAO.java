/*
 * Data access for Member rows; add and update only pass through to the inherited methods.
 */
package com.pelretor.yun.database;

import android.database.sqlite.SQLiteOpenHelper;

import com.pelretor.yun.App;
import com.pelretor.yun.model.Member;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.vvpen.ppf.db.SimpleDAO;

public class MemberDAO extends SimpleDAO<Member> {

    public MemberDAO(SQLiteOpenHelper helper) {
        super(helper);
    }

    @Override
    public long add(Member member) {
        return super.add(member);
    }

    @Override
    public int update(Member member) {
        return super.update(member);
    }

    public Member getUserInfo() {
        // The current user's id comes from the stored loginUserId preference. The lookup goes
        // through the factory's shared instance rather than this one.
        String loginId = SharedPrefUtil.getInstance(App.getAppContext()).getString("loginUserId");
        return DAOFactory.getMemberDAO().get(loginId);
    }
}
