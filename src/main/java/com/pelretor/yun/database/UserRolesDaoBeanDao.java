/*
 * Maps UserRolesDaoBean to the SQLite table ym_user_roles through greenDAO. createTable and
 * dropTable manage the schema. The two bindValues methods write an entity's six fields into
 * statement slots 1 to 6, and the readEntity methods read them back from a cursor starting at a
 * column offset. The Properties ordinals, the CREATE TABLE column order, the bind slots (ordinal
 * plus one) and the cursor offsets must all agree; reordering one alone swaps columns. The key
 * type is Void, and the key methods return null or false, so rows have no key.
 */
package com.pelretor.yun.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * 人员角色表DAO操作
 **/
public class UserRolesDaoBeanDao extends AbstractDao<UserRolesDaoBean, Void> {

    /**
     * createTable and dropTable repeat this name literally, so renaming the table means changing
     * all three places.
     */
    public static final String TABLENAME = "ym_user_roles";

    public UserRolesDaoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * This constructor also passes the DaoSession to the superclass, unlike the config-only
     * constructor above.
     */
    public UserRolesDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Properties of entity UserRolesDaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset +0 and bind slot 1. The fourth argument, false, marks
         * the property as not the primary key; every property here passes false.
         */
        public final static Property Id = new Property(0, String.class, "Id", false, "Id");
        public final static Property RoleId = new Property(1, String.class, "RoleId", false, "RoleId");
        public final static Property RoleCode = new Property(2, String.class, "RoleCode", false, "RoleCode");
        public final static Property UserId = new Property(3, String.class, "UserId", false, "UserId");
        public final static Property CreateTime = new Property(4, String.class, "CreateTime", false, "CreateTime");
        /**
         * A Java boolean kept in an INTEGER column: it is written as 1 or 0 and read back as
         * non-zero or zero.
         */
        public final static Property IsDeleted = new Property(5, boolean.class, "IsDeleted", false, "IsDeleted");
    }

    /**
     * 创建表
     *
     * @param db
     * @param ifNotExists
     */
    public static void createTable(final org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table does not fail. IsDeleted is the only NOT NULL column, which is why it
        // is always bound.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ym_user_roles\" (" +
                "\"Id\" TEXT," + // 0: Id
                "\"RoleId\" TEXT," + // 1: RoleId
                "\"RoleCode\" TEXT," + // 2: RoleCode
                "\"UserId\" TEXT," + // 3: UserId
                "\"CreateTime\" TEXT," + // 4: CreateTime
                "\"IsDeleted\" INTEGER NOT NULL );"); // 5: IsDeleted
    }

    /**
     * 删除表
     *
     * @param db
     * @param ifExists
     */
    public static void dropTable(final org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does not raise an SQL error.
        final String sqlStr = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ym_user_roles\"";
        db.execSQL(sqlStr);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserRolesDaoBean entity) {
        // Clearing first matters because a null field skips its bind. Without the reset, a reused
        // statement would keep the previous entity's value in that slot instead of writing NULL.
        stmt.clearBindings();

        // Id 
        String Id = entity.getId();
        // When Id is null, slot 1 stays cleared and the column is stored as SQL NULL; the same
        // holds for the other string fields below.
        if (Id != null) {
            stmt.bindString(1, Id);
        }

        // RoleId 
        String RoleId = entity.getRoleId();
        if (RoleId != null) {
            stmt.bindString(2, RoleId);
        }

        // RoleCode 
        String RoleCode = entity.getRoleCode();
        if (RoleCode != null) {
            stmt.bindString(3, RoleCode);
        }

        // UserId 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(4, UserId);
        }

        // CreateTime 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(5, CreateTime);
        }

        // IsDeleted 
        stmt.bindLong(6, entity.getIsDeleted() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserRolesDaoBean entity) {
        // Same binding as the DatabaseStatement overload, but for the raw Android statement type,
        // so both overloads must change together.
        stmt.clearBindings();

        // Id 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }

        // RoleId 
        String RoleId = entity.getRoleId();
        if (RoleId != null) {
            stmt.bindString(2, RoleId);
        }

        // RoleCode 
        String RoleCode = entity.getRoleCode();
        if (RoleCode != null) {
            stmt.bindString(3, RoleCode);
        }

        // UserId 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(4, UserId);
        }

        // CreateTime 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(5, CreateTime);
        }

        // IsDeleted 
        stmt.bindLong(6, entity.getIsDeleted() ? 1L : 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read and every row yields a null
        // key.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public UserRolesDaoBean readEntity(Cursor cursor, int offset) {
        // Each string column becomes null when the cursor holds SQL NULL. The offset lets the row
        // start at a later column: with offset 3, Id is read from column 3 and IsDeleted from
        // column 8.
        UserRolesDaoBean entity = new UserRolesDaoBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // RoleId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // RoleCode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // UserId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CreateTime
                cursor.getShort(offset + 5) != 0 // IsDeleted
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, UserRolesDaoBean entity, int offset) {
        // Overwrites every field of the passed instance, including with nulls, so no value from an
        // earlier row survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRoleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoleCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any non-zero stored value reads as true: 1 gives true and 0 gives false.
        entity.setIsDeleted(cursor.getShort(offset + 5) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(UserRolesDaoBean entity, long rowId) {
        // The table "ym_user_roles" has no primary key
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(UserRolesDaoBean entity) {
        // Void key type: no entity ever has a key to return.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(UserRolesDaoBean entity) {
        // Returns false for every entity, so greenDAO can never treat an instance as already tied
        // to a stored row by key.
        return false;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
