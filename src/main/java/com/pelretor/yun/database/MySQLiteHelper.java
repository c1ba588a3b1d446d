/*
 * Opens the app's local SQLite database and defines its four tables: members, member
 * organisations, qualification messages and project messages. A new install runs onCreate with the
 * full current schema. A database from an older version runs onUpgrade, which recreates any
 * missing table and adds the member image path column. Every DAO built in DAOFactory shares this
 * helper, and select and checkColumnExist1 wrap raw queries.
 */
package com.pelretor.yun.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.pelretor.yun.utils.MyLog;

public class MySQLiteHelper extends SQLiteOpenHelper {
    /**
     * Changing the file name makes the app open a separate, empty database.
     */
    private static String DB_NAME="yunmeng.db";  //数据库名称
    /**
     * Raising this number makes existing installs run onUpgrade with their old version on the next
     * open. New installs run only onCreate.
     */
    private static int DB_VERSION = 2;    //数据库版本

    public MySQLiteHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {

        // UserImagePath is included here because a new install never runs onUpgrade, where that
        // column is otherwise added.
        String createMemberSql="CREATE TABLE IF NOT EXISTS  ym_member (  "
                + "UserId varchar primary key,  "
                + "UserName varchar,  "
                + "UserTel varchar,  "
                + "UserType varchar,  "
                + "UserOrgId varchar,  "
                + "UserRealName varchar,  "
                + "UserNumber varchar,  "
                + "UserEmail varchar,  "
                + "UserSource varchar,  "
                + "UserCreateTime varchar," +
                "UserImagePath varchar" +
                " ); ";
        db.execSQL(createMemberSql);

        String createQualificationSql="CREATE TABLE IF NOT EXISTS  qualification_message (  "
                + "ID integer primary key,  "
                + "DONAME varchar,  "
                + "COMMITDATE varchar,  "
                + "DOSTATUS varchar,  "
                + "DODATE varchar,  "
                + "GETCODE varchar,  "
                + "DODEPAT varchar " +
                " ); ";
        db.execSQL(createQualificationSql);

        String createMemberOrgSql="CREATE TABLE IF NOT EXISTS  ym_member_org (  "
                + "orgId varchar primary key,  "
                + "creditCode varchar,  "
                + "orgName varchar,  "
                + "establistDate varchar,  "
                + "captial varchar,  "
                + "officeTel varchar,  "
                + "zipCode varchar,  "
                + "addr varchar,  "
                + "legalName varchar,  "
                + "legalCreditId varchar,  "
                + "addTime varchar " +
                " ); ";
        db.execSQL(createMemberOrgSql);

        String createProjectMessageSql="CREATE TABLE IF NOT EXISTS  project_message (  "
                + "spsxslbm varchar primary key,  "
                + "blzt11 varchar,  "
                + "xmmc varchar,  "
                + "xmdm varchar,  "
                + "blzt varchar,  "
                + "blzt1 varchar,  "
                + "sxlxmc varchar,  "
                + "spjdxh varchar,  "
                + "spsxmc varchar " +
                " ); ";
        db.execSQL(createProjectMessageSql);


        // Logged once, after all four tables exist.
        MyLog.e(getClass().getName()+"\t onUpgrade");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //用户表，升级时追加 UserImagePath 字段
        String createMemberSql="CREATE TABLE IF NOT EXISTS  ym_member (  "
                + "UserId varchar primary key,  "
                + "UserName varchar,  "
                + "UserTel varchar,  "
                + "UserType varchar,  "
                + "UserOrgId varchar,  "
                + "UserRealName varchar,  "
                + "UserNumber varchar,  "
                + "UserEmail varchar,  "
                + "UserSource varchar,  "
                + "UserCreateTime varchar" +
                " ); ";
        // For a database that never had the member table, this creates it without UserImagePath so
        // that the ALTER below can add it.
        db.execSQL(createMemberSql);
        // Runs on every upgrade and assumes the column is missing. SQLite rejects adding a column
        // that already exists, and execSQL then throws.
        db.execSQL("ALTER TABLE  ym_member  ADD UserImagePath varchar ");

        String createQualificationSql="CREATE TABLE IF NOT EXISTS  qualification_message (  "
                + "ID integer primary key,  "
                + "DONAME varchar,  "
                + "COMMITDATE varchar,  "
                + "DOSTATUS varchar,  "
                + "DODATE varchar,  "
                + "GETCODE varchar,  "
                + "DODEPAT varchar " +
                " ); ";
        // IF NOT EXISTS leaves an existing table and its rows untouched; only missing tables are
        // created.
        db.execSQL(createQualificationSql);

        String createMemberOrgSql="CREATE TABLE IF NOT EXISTS  ym_member_org (  "
                + "orgId varchar primary key,  "
                + "creditCode varchar,  "
                + "orgName varchar,  "
                + "establistDate varchar,  "
                + "captial varchar,  "
                + "officeTel varchar,  "
                + "zipCode varchar,  "
                + "addr varchar,  "
                + "legalName varchar,  "
                + "legalCreditId varchar,  "
                + "addTime varchar " +
                " ); ";
        db.execSQL(createMemberOrgSql);

        String createProjectMessageSql="CREATE TABLE IF NOT EXISTS  project_message (  "
                + "spsxslbm varchar primary key,  "
                + "blzt11 varchar,  "
                + "xmmc varchar,  "
                + "xmdm varchar,  "
                + "blzt varchar,  "
                + "blzt1 varchar,  "
                + "sxlxmc varchar,  "
                + "spjdxh varchar,  "
                + "spsxmc varchar " +
                " ); ";
        db.execSQL(createProjectMessageSql);
    }

    /**
     * Reports whether a table has a column by reading only the result header. Any exception, such
     * as a missing table, yields false, and the finally block closes any cursor still open.
     */
    private boolean checkColumnExist1(SQLiteDatabase db, String tableName , String columnName) {
        boolean result = false ;
        Cursor cursor = null ;
        try{
            //只取表结构，不取数据
            cursor = db.rawQuery( "SELECT * FROM " + tableName + " LIMIT 0", null);
            result = cursor != null && cursor.getColumnIndex(columnName) != -1 ;
        }catch (Exception e){
        }finally{
            if(null != cursor && !cursor.isClosed()){
                cursor.close();
            }
        }
        return result;
    }


    /**
     * 查询方法
     *
     * @param db
     * @param sql
     */
    public Cursor select(SQLiteDatabase db, String sql) {
        // Returns the open cursor from rawQuery, which the caller must close, or null if the query
        // threw. The exception itself is discarded.
        Cursor cursor = null;
        boolean ok = false;
        try {
            cursor = db.rawQuery(sql, null);
            ok = true;
        } catch (Exception e) {
        } finally {
            // The ok flag keeps a successful cursor open for the caller.
            if (!ok && null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return cursor;
    }
    @Override
    public void onOpen(SQLiteDatabase db) {
        // Logs each time the database is opened.
        Log.v(getClass().getName(), "onOpen");
        super.onOpen(db);
    }

}
