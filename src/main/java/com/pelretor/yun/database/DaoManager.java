/*
 * Opens the SQLite database "yunmeng.db" lazily and hands out one shared DaoSession. getInstance
 * keeps a single process-wide DaoManager. getDaoSession builds the DaoMaster, and through it the
 * session, on first call. closeDataBase closes the helper and drops the session, so the next
 * getDaoSession call opens the database again.
 */
package com.pelretor.yun.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @Description 通过 DaoManager.getInstance(context).getDaoSession() 获取到 DaoSession 后, 你可以对
 * 本地数据库进行 一系列的 增删改查 等的一系列操作
 */

public class DaoManager  {
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;


    private static final String DB_NAME = "yunmeng.db";


    /**
     * Built with the Context from the first getInstance call; contexts passed to later calls are
     * not used.
     */
    private static DaoManager mDaoManager;
    private DaoMaster.DevOpenHelper mHelper;
    private Context context;

    public DaoManager(Context context) {

        this.context = context;

    }

    private DaoMaster getDaoMaster() {
        if (null == mDaoMaster) {
            // The helper is kept in a field so closeHelper can close it; getWritableDb opens the
            // database for writing.
            mHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
            mDaoMaster = new DaoMaster(mHelper.getWritableDb());
        }
        return mDaoMaster;
    }

    public static DaoManager getInstance(Context context) {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (null == mDaoManager) {
            synchronized (DaoManager.class) {
                if (null == mDaoManager) {
                    mDaoManager = new DaoManager(context);
                }
            }
        }
        return mDaoManager;
    }

    /**
     * 关闭数据库
     */
    public synchronized void closeDataBase() {
        // Both steps null their fields, so a later getDaoSession builds a new DaoMaster and
        // session rather than reusing closed ones.
        closeHelper();
        closeDaoSession();
    }

    private void closeDaoSession() {
        if (null != mDaoSession) {
            mDaoSession.clear();
            mDaoSession = null;
        }
    }

    private void closeHelper() {
        SQLiteOpenHelper helper = mHelper;
        if (null != helper) {
            helper.close();
            mHelper = null;
            // Resetting mDaoMaster makes getDaoMaster create a new helper and reopen the database
            // on next use.
            mDaoMaster = null;
        }
    }

    /**
     * 获取DaoSession
     */
    public synchronized DaoSession getDaoSession() {
        if (null == mDaoSession) {
            mDaoSession = getDaoMaster().newSession();
        }
        return mDaoSession;
    }

    //是否开启log
    public void setDebug(boolean flag) {
        // These are static fields of QueryBuilder, so the switch applies to every query in the
        // process, not only to this manager's session.
        QueryBuilder.LOG_SQL = flag;
        QueryBuilder.LOG_VALUES = flag;
    }

}
