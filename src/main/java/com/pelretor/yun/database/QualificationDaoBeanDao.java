/*
 * Maps QualificationDaoBean objects to the qualification_message SQLite table for greenDAO, with
 * the string ID as primary key. createTable and dropTable manage the schema, bindValues copies a
 * bean's fields into a prepared insert or update statement, and readKey and the readEntity methods
 * turn a cursor row back into a key or a bean. Column position is the shared contract: bind index
 * n+1, cursor offset+n and Property ordinal n all name the same column, so adding or moving a
 * field means changing every one of them together.
 */
package com.pelretor.yun.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class QualificationDaoBeanDao extends AbstractDao<QualificationDaoBean, String> {

    /**
     * createTable and dropTable spell this same name out literally, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "qualification_message";

    public QualificationDaoBeanDao(DaoConfig config) {
        super(config);
    }

    public QualificationDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"qualification_message\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"DONAME\" TEXT," + // 1: DONAME
                "\"COMMITDATE\" TEXT," + // 2: COMMITDATE
                "\"DOSTATUS\" TEXT," + // 3: DOSTATUS
                "\"DODATE\" TEXT," + // 4: DODATE
                "\"GETCODE\" TEXT," + // 5: GETCODE
                "\"DODEPAT\" TEXT);"); // 6: DODEPAT
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"qualification_message\"";
        db.execSQL(sql);
    }

    /**
     * Reads only the primary key, from the first column of the row segment that starts at offset.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Returning true lets greenDAO update and refresh stored rows of this entity, not only insert
     * and read them.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * A null entity yields a null key instead of throwing.
     */
    @Override
    public String getKey(QualificationDaoBean entity) {
        if (entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QualificationDaoBean entity) {
        // Clears the values from the statement's previous use; a null field is skipped rather than
        // bound, so without this a stale value from an earlier bean would be written in its place,
        // whereas an unbound parameter is NULL in SQLite.
        stmt.clearBindings();

        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }

        String DONAME = entity.getDONAME();
        if (DONAME != null) {
            stmt.bindString(2, DONAME);
        }

        String COMMITDATE = entity.getCOMMITDATE();
        if (COMMITDATE != null) {
            stmt.bindString(3, COMMITDATE);
        }

        String DOSTATUS = entity.getDOSTATUS();
        if (DOSTATUS != null) {
            stmt.bindString(4, DOSTATUS);
        }

        String DODATE = entity.getDODATE();
        if (DODATE != null) {
            stmt.bindString(5, DODATE);
        }

        String GETCODE = entity.getGETCODE();
        if (GETCODE != null) {
            stmt.bindString(6, GETCODE);
        }

        String DODEPAT = entity.getDODEPAT();
        if (DODEPAT != null) {
            stmt.bindString(7, DODEPAT);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's native SQLiteStatement; both
     * must keep identical index order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QualificationDaoBean entity) {
        stmt.clearBindings();

        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }

        String DONAME = entity.getDONAME();
        if (DONAME != null) {
            stmt.bindString(2, DONAME);
        }

        String COMMITDATE = entity.getCOMMITDATE();
        if (COMMITDATE != null) {
            stmt.bindString(3, COMMITDATE);
        }

        String DOSTATUS = entity.getDOSTATUS();
        if (DOSTATUS != null) {
            stmt.bindString(4, DOSTATUS);
        }

        String DODATE = entity.getDODATE();
        if (DODATE != null) {
            stmt.bindString(5, DODATE);
        }

        String GETCODE = entity.getGETCODE();
        if (GETCODE != null) {
            stmt.bindString(6, GETCODE);
        }

        String DODEPAT = entity.getDODEPAT();
        if (DODEPAT != null) {
            stmt.bindString(7, DODEPAT);
        }
    }

    @Override
    public QualificationDaoBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean from seven consecutive columns starting at offset, turning SQL NULL
        // into a null field; with offset 0, ID comes from column 0 and DODEPAT from column 6, and
        // with offset 3 the same fields come from columns 3 to 9.
        QualificationDaoBean entity = new QualificationDaoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // DONAME
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // COMMITDATE
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // DOSTATUS
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DODATE
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // GETCODE
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // DODEPAT
        );
        return entity;
    }

    /**
     * Overwrites all seven fields of an existing instance from the row, nulls included, so
     * afterwards the bean mirrors the stored row.
     */
    @Override
    public void readEntity(Cursor cursor, QualificationDaoBean entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDONAME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCOMMITDATE(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDOSTATUS(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDODATE(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGETCODE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDODEPAT(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * The key is the caller-assigned string ID, not a generated row id, so rowId is ignored and
     * the existing key is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(QualificationDaoBean entity, long rowId) {
        // Unsupported or missing PK type
        return entity.getID();
    }

    /**
     * Unlike getKey, this calls a method on entity directly, so it expects a non-null argument.
     */
    @Override
    public boolean hasKey(QualificationDaoBean entity) {
        return entity.getID() != null;
    }

    /**
     * Query descriptors for greenDAO giving ordinal, Java type, property name, primary-key flag
     * and column name; each ordinal must equal the cursor offset used for that field in
     * readEntity.
     */
    public static class Properties {
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property DONAME = new Property(1, String.class, "DONAME", false, "DONAME");
        public final static Property COMMITDATE = new Property(2, String.class, "COMMITDATE", false, "COMMITDATE");
        public final static Property DOSTATUS = new Property(3, String.class, "DOSTATUS", false, "DOSTATUS");
        public final static Property DODATE = new Property(4, String.class, "DODATE", false, "DODATE");
        public final static Property GETCODE = new Property(5, String.class, "GETCODE", false, "GETCODE");
        public final static Property DODEPAT = new Property(6, String.class, "DODEPAT", false, "DODEPAT");
    }

}
