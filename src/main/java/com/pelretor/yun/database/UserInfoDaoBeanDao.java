/*
 * Stores UserInfoDaoBean objects as rows of one SQLite table through greenDAO's AbstractDao, with
 * the loginUserId string as the key. createTable and dropTable manage the schema. Both bindValues
 * overloads copy an entity's sixteen fields into statement parameters in column order, and both
 * readEntity methods rebuild fields from a cursor row that starts at a given offset. Each of these
 * addresses columns by position, so the Properties ordinals, the CREATE TABLE column list, the
 * bind indexes and the cursor indexes must all keep the same order. Boolean fields are stored as
 * INTEGER 1 or 0, and a null field becomes SQL NULL.
 */
package com.pelretor.yun.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "ym_user_info".
*/
public class UserInfoDaoBeanDao extends AbstractDao<UserInfoDaoBean, String> {

    /**
     * Must match the quoted table name written into the createTable and dropTable SQL strings.
     */
    public static final String TABLENAME = "ym_user_info";

    /**
     * Properties of entity UserInfoDaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Ordinal 0 is the only primary key, and it is read at cursor offset + 0 and bound at
         * parameter 1.
         */
        public final static Property LoginUserId = new Property(0, String.class, "loginUserId", true, "loginUserId");
        public final static Property LoginStatus = new Property(1, String.class, "loginStatus", false, "loginStatus");
        public final static Property LoginSort = new Property(2, String.class, "loginSort", false, "loginSort");
        public final static Property LoginNow = new Property(3, String.class, "loginNow", false, "loginNow");
        public final static Property OrgId = new Property(4, String.class, "orgId", false, "orgId");
        public final static Property CorpId = new Property(5, String.class, "corpId", false, "corpId");
        public final static Property AuthState = new Property(6, String.class, "authState", false, "authState");
        public final static Property OrgAuthorState = new Property(7, String.class, "orgAuthorState", false, "orgAuthorState");
        public final static Property KeyAuthState = new Property(8, String.class, "keyAuthState", false, "keyAuthState");
        public final static Property AccountToken = new Property(9, String.class, "accountToken", false, "accountToken");
        public final static Property LastRealNameAuthTime = new Property(10, String.class, "lastRealNameAuthTime", false, "lastRealNameAuthTime");
        /**
         * Boolean properties map to INTEGER columns and are converted in bindValues and
         * readEntity. They are not stored as text.
         */
        public final static Property AllowUpdateRealInfo = new Property(11, Boolean.class, "allowUpdateRealInfo", false, "allowUpdateRealInfo");
        public final static Property PersonType = new Property(12, String.class, "personType", false, "personType");
        public final static Property IsAuthUser = new Property(13, Boolean.class, "isAuthUser", false, "isAuthUser");
        public final static Property IsRealPersonAuth = new Property(14, Boolean.class, "isRealPersonAuth", false, "isRealPersonAuth");
        /**
         * The column name starts with a capital letter, unlike the property name. It matches the
         * last column in createTable, and queries built from this Property use that spelling.
         */
        public final static Property AllowUpdateAuthInfo = new Property(15, Boolean.class, "allowUpdateAuthInfo", false, "AllowUpdateAuthInfo");
    }


    /**
     * Creates the DAO from a configuration alone, with no DaoSession passed to the superclass.
     */
    public UserInfoDaoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession through to AbstractDao along with the configuration.
     */
    public UserInfoDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // loginUserId is TEXT PRIMARY KEY NOT NULL, so inserting an entity whose id is null fails
        // at the database. Every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ym_user_info\" (" +
                "\"loginUserId\" TEXT PRIMARY KEY NOT NULL ," + // 0: loginUserId
                "\"loginStatus\" TEXT," + // 1: loginStatus
                "\"loginSort\" TEXT," + // 2: loginSort
                "\"loginNow\" TEXT," + // 3: loginNow
                "\"orgId\" TEXT," + // 4: orgId
                "\"corpId\" TEXT," + // 5: corpId
                "\"authState\" TEXT," + // 6: authState
                "\"orgAuthorState\" TEXT," + // 7: orgAuthorState
                "\"keyAuthState\" TEXT," + // 8: keyAuthState
                "\"accountToken\" TEXT," + // 9: accountToken
                "\"lastRealNameAuthTime\" TEXT," + // 10: lastRealNameAuthTime
                "\"allowUpdateRealInfo\" INTEGER," + // 11: allowUpdateRealInfo
                "\"personType\" TEXT," + // 12: personType
                "\"isAuthUser\" INTEGER," + // 13: isAuthUser
                "\"isRealPersonAuth\" INTEGER," + // 14: isRealPersonAuth
                "\"AllowUpdateAuthInfo\" INTEGER);"); // 15: allowUpdateAuthInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table does nothing instead of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ym_user_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoDaoBean entity) {
        // A compiled statement is reused across entities. Clearing first resets every parameter to
        // NULL, so a null field here is not filled with a value left over from the previous
        // entity.
        stmt.clearBindings();
 
        // Statement parameters are 1-based while ordinals are 0-based, so ordinal n binds at index
        // n+1. For example, accountToken at ordinal 9 binds at index 10.
        String loginUserId = entity.getLoginUserId();
        if (loginUserId != null) {
            stmt.bindString(1, loginUserId);
        }
 
        String loginStatus = entity.getLoginStatus();
        if (loginStatus != null) {
            stmt.bindString(2, loginStatus);
        }
 
        String loginSort = entity.getLoginSort();
        if (loginSort != null) {
            stmt.bindString(3, loginSort);
        }
 
        String loginNow = entity.getLoginNow();
        if (loginNow != null) {
            stmt.bindString(4, loginNow);
        }
 
        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(5, orgId);
        }
 
        String corpId = entity.getCorpId();
        if (corpId != null) {
            stmt.bindString(6, corpId);
        }
 
        String authState = entity.getAuthState();
        if (authState != null) {
            stmt.bindString(7, authState);
        }
 
        String orgAuthorState = entity.getOrgAuthorState();
        if (orgAuthorState != null) {
            stmt.bindString(8, orgAuthorState);
        }
 
        String keyAuthState = entity.getKeyAuthState();
        if (keyAuthState != null) {
            stmt.bindString(9, keyAuthState);
        }
 
        String accountToken = entity.getAccountToken();
        if (accountToken != null) {
            stmt.bindString(10, accountToken);
        }
 
        String lastRealNameAuthTime = entity.getLastRealNameAuthTime();
        if (lastRealNameAuthTime != null) {
            stmt.bindString(11, lastRealNameAuthTime);
        }
 
        // true binds as 1L and false as 0L. A null Boolean is skipped and stays NULL because of
        // clearBindings.
        Boolean allowUpdateRealInfo = entity.getAllowUpdateRealInfo();
        if (allowUpdateRealInfo != null) {
            stmt.bindLong(12, allowUpdateRealInfo ? 1L: 0L);
        }
 
        String personType = entity.getPersonType();
        if (personType != null) {
            stmt.bindString(13, personType);
        }
 
        Boolean isAuthUser = entity.getIsAuthUser();
        if (isAuthUser != null) {
            stmt.bindLong(14, isAuthUser ? 1L: 0L);
        }
 
        Boolean isRealPersonAuth = entity.getIsRealPersonAuth();
        if (isRealPersonAuth != null) {
            stmt.bindLong(15, isRealPersonAuth ? 1L: 0L);
        }
 
        // Index 16 is the last parameter and matches the sixteenth column, AllowUpdateAuthInfo.
        Boolean allowUpdateAuthInfo = entity.getAllowUpdateAuthInfo();
        if (allowUpdateAuthInfo != null) {
            stmt.bindLong(16, allowUpdateAuthInfo ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoDaoBean entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Any change to
        // fields or their order must be made in both methods.
        stmt.clearBindings();
 
        String loginUserId = entity.getLoginUserId();
        if (loginUserId != null) {
            stmt.bindString(1, loginUserId);
        }
 
        String loginStatus = entity.getLoginStatus();
        if (loginStatus != null) {
            stmt.bindString(2, loginStatus);
        }
 
        String loginSort = entity.getLoginSort();
        if (loginSort != null) {
            stmt.bindString(3, loginSort);
        }
 
        String loginNow = entity.getLoginNow();
        if (loginNow != null) {
            stmt.bindString(4, loginNow);
        }
 
        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(5, orgId);
        }
 
        String corpId = entity.getCorpId();
        if (corpId != null) {
            stmt.bindString(6, corpId);
        }
 
        String authState = entity.getAuthState();
        if (authState != null) {
            stmt.bindString(7, authState);
        }
 
        String orgAuthorState = entity.getOrgAuthorState();
        if (orgAuthorState != null) {
            stmt.bindString(8, orgAuthorState);
        }
 
        String keyAuthState = entity.getKeyAuthState();
        if (keyAuthState != null) {
            stmt.bindString(9, keyAuthState);
        }
 
        String accountToken = entity.getAccountToken();
        if (accountToken != null) {
            stmt.bindString(10, accountToken);
        }
 
        String lastRealNameAuthTime = entity.getLastRealNameAuthTime();
        if (lastRealNameAuthTime != null) {
            stmt.bindString(11, lastRealNameAuthTime);
        }
 
        Boolean allowUpdateRealInfo = entity.getAllowUpdateRealInfo();
        if (allowUpdateRealInfo != null) {
            stmt.bindLong(12, allowUpdateRealInfo ? 1L: 0L);
        }
 
        String personType = entity.getPersonType();
        if (personType != null) {
            stmt.bindString(13, personType);
        }
 
        Boolean isAuthUser = entity.getIsAuthUser();
        if (isAuthUser != null) {
            stmt.bindLong(14, isAuthUser ? 1L: 0L);
        }
 
        Boolean isRealPersonAuth = entity.getIsRealPersonAuth();
        if (isRealPersonAuth != null) {
            stmt.bindLong(15, isRealPersonAuth ? 1L: 0L);
        }
 
        Boolean allowUpdateAuthInfo = entity.getAllowUpdateAuthInfo();
        if (allowUpdateAuthInfo != null) {
            stmt.bindLong(16, allowUpdateAuthInfo ? 1L: 0L);
        }
    }

    /**
     * The key is the entity's own loginUserId text, so the SQLite rowId passed in is not used to
     * build it.
     */
    @Override
    protected final String updateKeyAfterInsert(UserInfoDaoBean entity, long rowId) {
        return entity.getLoginUserId();
    }
    
    @Override
    public String getKey(UserInfoDaoBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getLoginUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoDaoBean entity) {
        // Reports whether the entity already carries its string key. The entity itself must not be
        // null, because getLoginUserId is called on it directly.
        return entity.getLoginUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows for entities it has already loaded.
        return true;
    }
    
    /**
     * The offset is the cursor position where this entity's columns begin. It is 0 for a plain row
     * and larger when these columns follow others in the same row.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column and the stored text otherwise.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserInfoDaoBean readEntity(Cursor cursor, int offset) {
        // The arguments are positional and must follow the order of the UserInfoDaoBean
        // constructor's parameters. Each NULL column becomes a null String or a null Boolean,
        // never false.
        UserInfoDaoBean entity = new UserInfoDaoBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // loginUserId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // loginStatus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // loginSort
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // loginNow
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orgId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // corpId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // authState
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // orgAuthorState
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // keyAuthState
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // accountToken
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lastRealNameAuthTime
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // allowUpdateRealInfo
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // personType
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // isAuthUser
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // isRealPersonAuth
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0 // allowUpdateAuthInfo
        );
        // The returned object is new; the two-argument form allocates an entity per row.
        return entity;
    }
     
    /**
     * Fills an existing instance in place, for example when an entity is refreshed from the
     * database.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfoDaoBean entity, int offset) {
        // Every field is overwritten, including fields set to null when their column is NULL, so
        // no earlier value survives the read.
        entity.setLoginUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLoginStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLoginSort(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoginNow(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrgId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCorpId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthState(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrgAuthorState(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setKeyAuthState(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAccountToken(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLastRealNameAuthTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // The flag is read as a short and compared with zero, so any nonzero stored value is true.
        // For example, 1 and 2 both read as true and 0 reads as false.
        entity.setAllowUpdateRealInfo(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setPersonType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsAuthUser(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setIsRealPersonAuth(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        // Reads offset + 15, the last column. Its index must stay aligned with bind index 16 and
        // with the Properties ordinal 15.
        entity.setAllowUpdateAuthInfo(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
     }
    
}
