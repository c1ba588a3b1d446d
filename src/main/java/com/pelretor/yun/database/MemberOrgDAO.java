/*
 * Data access for MemberOrg rows; add and update only pass through to the inherited methods.
 */
package com.pelretor.yun.database;

import android.database.sqlite.SQLiteOpenHelper;

import com.pelretor.yun.model.MemberOrg;
import com.vvpen.ppf.db.SimpleDAO;

public class MemberOrgDAO extends SimpleDAO<MemberOrg>{


    public MemberOrgDAO(SQLiteOpenHelper helper) {
        super(helper);
    }

    @Override
    public long add(MemberOrg memberOrg) {
        return super.add(memberOrg);
    }

    @Override
    public int update(MemberOrg memberOrg) {
        return super.update(memberOrg);
    }

    public MemberOrg getOrgInfo(String id) {
        // Looks up through the factory's shared instance, so DAOFactory.init must have run first.
        return DAOFactory.getMemberOrgDAO().get(id);
    }
}
