/*
 * Maps PermissionDaoBean objects to the ym_permission SQLite table through greenDAO, keyed by the
 * String Id column. greenDAO calls bindValues to fill insert and update statements, and readKey or
 * readEntity to turn cursor rows back into objects. All of these rely on one column order, Id then
 * RoleName, fixed by Properties and createTable. The key is the entity's own Id, not a row id
 * assigned by SQLite.
 */
package com.pelretor.yun.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PermissionDaoBeanDao extends AbstractDao<PermissionDaoBean, String> {

    public static final String TABLENAME = "ym_permission";

    /**
     * Properties of entity PermissionDaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are the column positions that readEntity adds to its offset. Bind indices are
         * ordinal plus one, because SQLite parameter binding starts at 1.
         */
        public final static Property Id = new Property(0, String.class, "Id", true, "Id");
        public final static Property RoleName = new Property(1, String.class, "RoleName", false, "RoleName");
    }


    public PermissionDaoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PermissionDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing when the table already exists; with false, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ym_permission\" (" + //
                "\"Id\" TEXT PRIMARY KEY NOT NULL ," + // 0: Id
                "\"RoleName\" TEXT);"); // 1: RoleName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ym_permission\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings first resets every slot to NULL, so a null field in this entity is written as
     * NULL instead of keeping a value bound earlier on the same statement. A null Id leaves slot 1
     * NULL, and the NOT NULL primary key then rejects the row.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PermissionDaoBean entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String RoleName = entity.getRoleName();
        if (RoleName != null) {
            stmt.bindString(2, RoleName);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does; the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PermissionDaoBean entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String RoleName = entity.getRoleName();
        if (RoleName != null) {
            stmt.bindString(2, RoleName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PermissionDaoBean readEntity(Cursor cursor, int offset) {
        PermissionDaoBean entity = new PermissionDaoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // RoleName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PermissionDaoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRoleName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * Returns the entity's Id and ignores rowId, because the key is this text column rather than
     * SQLite's row id.
     */
    @Override
    protected final String updateKeyAfterInsert(PermissionDaoBean entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(PermissionDaoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PermissionDaoBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO run update operations for this entity.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
