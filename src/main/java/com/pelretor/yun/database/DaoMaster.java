/*
 * Ties the greenDAO tables of the app's database together. The static helpers run each DAO's
 * create or drop statement, and the constructor registers every DAO class so that newSession can
 * build a DaoSession from their configs. OpenHelper and DevOpenHelper plug table creation into
 * Android's open-or-create flow. A DaoMaster wraps one open database; the sessions made from it
 * share that database but each keeps its own identity scope. DevOpenHelper handles any version
 * change by dropping every table and recreating it, so all stored rows are lost.
 */
package com.pelretor.yun.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the greenDAO schema: registers the eleven DAOs that DaoSession holds, creates and
 * drops their tables, and hands out sessions. Written in the shape greenDAO generates.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The greenDAO tables share yunmeng.db with MySQLiteHelper, whose version is 2: the same version
     * lets either open the file after the other (ym_member, ym_member_org, qualification_message and
     * project_message are tables of both).
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each CREATE gets IF NOT EXISTS, so on a file that already holds
        // some of these tables only the missing ones are added. With false, an existing table
        // makes its statement fail.
        AccountDaoBeanDao.createTable(db, ifNotExists);
        ManageDaoBeanDao.createTable(db, ifNotExists);
        ManageDaoBeansDao.createTable(db, ifNotExists);
        MemberDaoBeanDao.createTable(db, ifNotExists);
        MemberOrgDaoBeanDao.createTable(db, ifNotExists);
        PermissionDaoBeanDao.createTable(db, ifNotExists);
        ProjectDaoBeanDao.createTable(db, ifNotExists);
        QualificationDaoBeanDao.createTable(db, ifNotExists);
        ReportCacheDaoBeanDao.createTable(db, ifNotExists);
        UserInfoDaoBeanDao.createTable(db, ifNotExists);
        UserRolesDaoBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, absent tables are skipped instead of raising an SQL error.
        AccountDaoBeanDao.dropTable(db, ifExists);
        ManageDaoBeanDao.dropTable(db, ifExists);
        ManageDaoBeansDao.dropTable(db, ifExists);
        MemberDaoBeanDao.dropTable(db, ifExists);
        MemberOrgDaoBeanDao.dropTable(db, ifExists);
        PermissionDaoBeanDao.dropTable(db, ifExists);
        ProjectDaoBeanDao.dropTable(db, ifExists);
        QualificationDaoBeanDao.dropTable(db, ifExists);
        ReportCacheDaoBeanDao.dropTable(db, ifExists);
        UserInfoDaoBeanDao.dropTable(db, ifExists);
        UserRolesDaoBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // A raw SQLiteDatabase is wrapped in greenDAO's StandardDatabase, so both constructors end
        // in the same setup.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class records the database and SCHEMA_VERSION. Each registerDaoClass below
        // builds that DAO's config (table name and properties) into daoConfigMap, which newSession
        // passes on to every session.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AccountDaoBeanDao.class);
        registerDaoClass(ManageDaoBeanDao.class);
        registerDaoClass(ManageDaoBeansDao.class);
        registerDaoClass(MemberDaoBeanDao.class);
        registerDaoClass(MemberOrgDaoBeanDao.class);
        registerDaoClass(PermissionDaoBeanDao.class);
        registerDaoClass(ProjectDaoBeanDao.class);
        registerDaoClass(QualificationDaoBeanDao.class);
        registerDaoClass(ReportCacheDaoBeanDao.class);
        registerDaoClass(UserInfoDaoBeanDao.class);
        registerDaoClass(UserRolesDaoBeanDao.class);
    }

    /**
     * The Session identity scope caches loaded entities per session, so loading the same key twice
     * within one session returns the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the scope; IdentityScopeType.None turns the cache off, so every load
     * yields a fresh object.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Opening with SCHEMA_VERSION makes Android call onCreate for a file that has no
            // version yet and onUpgrade when the file's version is lower.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a file with no version yet, so a plain CREATE without IF NOT
            // EXISTS is used and an existing table would make it fail.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps tables that were absent in the old file from stopping the drop.
            // onCreate then builds every table empty at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
