/*
 * Maps AccountDaoBean objects to rows of the two-column table "ym_account" through greenDAO's
 * AbstractDao. createTable and dropTable build and remove the schema. The two bindValues methods
 * copy an entity's Account and Password into a prepared statement by parameter position, and the
 * readEntity methods rebuild or refill an entity from a cursor starting at a given column offset.
 * The key type is Void because the table has no key column, so every key method returns null or
 * false.
 */
package com.pelretor.yun.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "ym_account".
*/
public class AccountDaoBeanDao extends AbstractDao<AccountDaoBean, Void> {

    /**
     * Must match the quoted table name written into the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "ym_account";

    /**
     * Properties of entity AccountDaoBean.
*/
    public static class Properties {
        /**
         * The first argument is the column ordinal: 0 matches cursor offset + 0 and bind index 1,
         * and 1 matches offset + 1 and bind index 2.
         */
        public final static Property Account = new Property(0, String.class, "Account", false, "Account");
        public final static Property Password = new Property(1, String.class, "Password", false, "Password");
    }


    public AccountDaoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AccountDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "ym_account" (...),
        // so running it against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ym_account\" (" + //
                "\"Account\" TEXT," + // 0: Account
                "\"Password\" TEXT);"); // 1: Password
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ym_account\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountDaoBean entity) {
        // Clearing first is needed because null fields are skipped below, and a skipped parameter
        // must read as NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        // Statement parameters are 1-based, so Account is parameter 1 and Password is parameter 2,
        // in the same order as the CREATE TABLE columns.
        String Account = entity.getAccount();
        if (Account != null) {
            stmt.bindString(1, Account);
        }
 
        String Password = entity.getPassword();
        if (Password != null) {
            stmt.bindString(2, Password);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountDaoBean entity) {
        // Same binding as the DatabaseStatement variant, for Android's SQLiteStatement; the two
        // methods must stay in step.
        stmt.clearBindings();
 
        String Account = entity.getAccount();
        if (Account != null) {
            stmt.bindString(1, Account);
        }
 
        String Password = entity.getPassword();
        if (Password != null) {
            stmt.bindString(2, Password);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the result is null for any row.
        return null;    
    }

    @Override
    public AccountDaoBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the Account column, e.g. offset 3 reads Account from
        // column 3 and Password from column 4. The isNull checks turn SQL NULL into Java null.
        AccountDaoBean entity = new AccountDaoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Account
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // Password
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AccountDaoBean entity, int offset) {
        // Overwrites both fields of an existing entity instead of allocating a new one; columns
        // are read at the same offsets as in the other readEntity.
        entity.setAccount(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPassword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * rowId is ignored because there is no key field to write it into.
     */
    @Override
    protected final Void updateKeyAfterInsert(AccountDaoBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(AccountDaoBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(AccountDaoBean entity) {
        // Returns false for every entity, even one just read from the table.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
