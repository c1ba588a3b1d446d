/*
 * Keeps one static DAO for each of the four tables, all built on a single shared helper. init must
 * run before any getter, since until then each getter returns null. Calling init again replaces
 * every DAO with ones built on a new helper.
 */
package com.pelretor.yun.database;

import android.content.Context;

public class DAOFactory {

    private static MemberDAO memberDAO;
    private static MemberOrgDAO memberOrgDAO;
    private static QualificationDAO qualificationDAO;
    private static ProjectDAO projectDAO;


    public static void init(Context context) {
        MySQLiteHelper helper = new MySQLiteHelper(context);
        memberDAO = new MemberDAO(helper);
        memberOrgDAO = new MemberOrgDAO(helper);
        qualificationDAO = new QualificationDAO(helper);
        projectDAO = new ProjectDAO(helper);
    }

    public static MemberDAO getMemberDAO() {
        return memberDAO;
    }

    public static MemberOrgDAO getMemberOrgDAO() {
        return memberOrgDAO;
    }

    public static QualificationDAO getQualificationDAO() {
        return qualificationDAO;
    }

    public static ProjectDAO getProjectDAO() {
        return projectDAO;
    }
}
