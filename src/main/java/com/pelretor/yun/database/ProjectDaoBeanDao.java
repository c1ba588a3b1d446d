/*
 * Maps ProjectDaoBean objects to the project_message SQLite table through greenDAO, keyed by the
 * text column spsxslbm. Writing goes through bindValues, which fills statement slots 1 to 9 from
 * the getters. Reading goes through readKey and the two readEntity methods, which take cursor
 * columns offset to offset + 8 in the same order. That single column order is fixed in Properties
 * and createTable, and every method here depends on it, so adding or moving a column means
 * changing all of them together.
 */
package com.pelretor.yun.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ProjectDaoBeanDao extends AbstractDao<ProjectDaoBean, String> {

    public static final String TABLENAME = "project_message";

    /**
     * Properties of entity ProjectDaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column index. The true flag marks spsxslbm as the primary key,
         * matching PRIMARY KEY NOT NULL in createTable.
         */
        public final static Property Spsxslbm = new Property(0, String.class, "spsxslbm", true, "spsxslbm");
        public final static Property Blzt11 = new Property(1, String.class, "blzt11", false, "blzt11");
        public final static Property Xmmc = new Property(2, String.class, "xmmc", false, "xmmc");
        public final static Property Xmdm = new Property(3, String.class, "xmdm", false, "xmdm");
        public final static Property Blzt = new Property(4, String.class, "blzt", false, "blzt");
        public final static Property Blzt1 = new Property(5, String.class, "blzt1", false, "blzt1");
        public final static Property Sxlxmc = new Property(6, String.class, "sxlxmc", false, "sxlxmc");
        public final static Property Spjdxh = new Property(7, String.class, "spjdxh", false, "spjdxh");
        public final static Property Spsxmc = new Property(8, String.class, "spsxmc", false, "spsxmc");
    }


    public ProjectDaoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ProjectDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS "project_message", which
        // does nothing on an existing table; with false, a repeat call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"project_message\" (" + //
                "\"spsxslbm\" TEXT PRIMARY KEY NOT NULL ," + // 0: spsxslbm
                "\"blzt11\" TEXT," + // 1: blzt11
                "\"xmmc\" TEXT," + // 2: xmmc
                "\"xmdm\" TEXT," + // 3: xmdm
                "\"blzt\" TEXT," + // 4: blzt
                "\"blzt1\" TEXT," + // 5: blzt1
                "\"sxlxmc\" TEXT," + // 6: sxlxmc
                "\"spjdxh\" TEXT," + // 7: spjdxh
                "\"spsxmc\" TEXT);"); // 8: spsxmc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"project_message\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings sets all nine slots to NULL before binding, since a statement may be reused
     * across entities. A null getter result then leaves its slot NULL; for example, an entity with
     * xmmc null stores NULL in slot 3 rather than an earlier entity's value. A null spsxslbm
     * leaves slot 1 NULL, which the NOT NULL primary key rejects.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProjectDaoBean entity) {
        stmt.clearBindings();
 
        String spsxslbm = entity.getSpsxslbm();
        if (spsxslbm != null) {
            stmt.bindString(1, spsxslbm);
        }
 
        String blzt11 = entity.getBlzt11();
        if (blzt11 != null) {
            stmt.bindString(2, blzt11);
        }
 
        String xmmc = entity.getXmmc();
        if (xmmc != null) {
            stmt.bindString(3, xmmc);
        }
 
        String xmdm = entity.getXmdm();
        if (xmdm != null) {
            stmt.bindString(4, xmdm);
        }
 
        String blzt = entity.getBlzt();
        if (blzt != null) {
            stmt.bindString(5, blzt);
        }
 
        String blzt1 = entity.getBlzt1();
        if (blzt1 != null) {
            stmt.bindString(6, blzt1);
        }
 
        String sxlxmc = entity.getSxlxmc();
        if (sxlxmc != null) {
            stmt.bindString(7, sxlxmc);
        }
 
        String spjdxh = entity.getSpjdxh();
        if (spjdxh != null) {
            stmt.bindString(8, spjdxh);
        }
 
        String spsxmc = entity.getSpsxmc();
        if (spsxmc != null) {
            stmt.bindString(9, spsxmc);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload slot for slot; the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProjectDaoBean entity) {
        stmt.clearBindings();
 
        String spsxslbm = entity.getSpsxslbm();
        if (spsxslbm != null) {
            stmt.bindString(1, spsxslbm);
        }
 
        String blzt11 = entity.getBlzt11();
        if (blzt11 != null) {
            stmt.bindString(2, blzt11);
        }
 
        String xmmc = entity.getXmmc();
        if (xmmc != null) {
            stmt.bindString(3, xmmc);
        }
 
        String xmdm = entity.getXmdm();
        if (xmdm != null) {
            stmt.bindString(4, xmdm);
        }
 
        String blzt = entity.getBlzt();
        if (blzt != null) {
            stmt.bindString(5, blzt);
        }
 
        String blzt1 = entity.getBlzt1();
        if (blzt1 != null) {
            stmt.bindString(6, blzt1);
        }
 
        String sxlxmc = entity.getSxlxmc();
        if (sxlxmc != null) {
            stmt.bindString(7, sxlxmc);
        }
 
        String spjdxh = entity.getSpjdxh();
        if (spjdxh != null) {
            stmt.bindString(8, spjdxh);
        }
 
        String spsxmc = entity.getSpsxmc();
        if (spsxmc != null) {
            stmt.bindString(9, spsxmc);
        }
    }

    /**
     * offset is the index of this entity's first column in the cursor row, and the key sits at
     * that column; a NULL cell yields null rather than text.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Each column is checked with isNull before getString, so SQL NULL becomes Java null. For
     * example, if another entity's 9 columns come first in the row, offset is 9, spsxslbm comes
     * from column 9 and spsxmc from column 17.
     */
    @Override
    public ProjectDaoBean readEntity(Cursor cursor, int offset) {
        ProjectDaoBean entity = new ProjectDaoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // spsxslbm
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // blzt11
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // xmmc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // xmdm
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // blzt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // blzt1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sxlxmc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // spjdxh
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // spsxmc
        );
        return entity;
    }
     
    /**
     * Refills an existing instance through setters in the same column order, overwriting all nine
     * fields, with null wherever a cell is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, ProjectDaoBean entity, int offset) {
        entity.setSpsxslbm(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBlzt11(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setXmmc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setXmdm(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBlzt(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBlzt1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSxlxmc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSpjdxh(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSpsxmc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * Returns the entity's own spsxslbm and ignores rowId, because the key is that text column,
     * not SQLite's row id.
     */
    @Override
    protected final String updateKeyAfterInsert(ProjectDaoBean entity, long rowId) {
        return entity.getSpsxslbm();
    }
    
    @Override
    public String getKey(ProjectDaoBean entity) {
        if(entity != null) {
            return entity.getSpsxslbm();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProjectDaoBean entity) {
        return entity.getSpsxslbm() != null;
    }

    /**
     * Returning true permits greenDAO update operations on this table.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
