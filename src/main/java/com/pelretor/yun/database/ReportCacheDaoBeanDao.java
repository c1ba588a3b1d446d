/*
 * Maps ReportCacheDaoBean objects to the ym_test SQLite table for greenDAO, keyed by the string
 * PRJID. Eight scalar fields go straight into columns, while the photo source list passes through
 * a PhotoSrcBeanConverter into the SRC_BEANS text column on write and back into a list on read. As
 * in the qualification DAO, bind index n+1, cursor offset+n and Property ordinal n must all name
 * the same column, and the two bindValues overloads must stay identical.
 */
package com.pelretor.yun.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelretor.yun.model.PhotoSrcBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "ym_test".
 */
public class ReportCacheDaoBeanDao extends AbstractDao<ReportCacheDaoBean, String> {

    public static final String TABLENAME = "ym_test";
    /**
     * One converter per DAO instance, shared by both bindValues overloads and both readEntity
     * methods, so the text that is written and the text that is parsed go through the same object.
     */
    private final PhotoSrcBeanConverter srcBeansConverter = new PhotoSrcBeanConverter();

    public ReportCacheDaoBeanDao(DaoConfig config) {
        super(config);
    }

    public ReportCacheDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // POSITION is the only NOT NULL column besides the key, matching the primitive int in the
        // bean; SRC_BEANS holds the converted list as text.
        db.execSQL("CREATE TABLE " + constraint + "\"ym_test\" (" +
                "\"PRJID\" TEXT PRIMARY KEY NOT NULL ," + // 0: PRJID
                "\"ISSUE\" TEXT," + // 1: ISSUE
                "\"ADRESS\" TEXT," + // 2: ADRESS
                "\"POSITION\" INTEGER NOT NULL ," + // 3: POSITION
                "\"PRJTYPENUM\" TEXT," + // 4: PRJTYPENUM
                "\"XMNUM\" TEXT," + // 5: XMNUM
                "\"XMNAME\" TEXT," + // 6: XMNAME
                "\"JSNAME\" TEXT," + // 7: JSNAME
                "\"SRC_BEANS\" TEXT);"); // 8: srcBeans
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ym_test\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportCacheDaoBean entity) {
        // Resets bindings first, so a field that is null on this bean and therefore left unbound
        // is stored as NULL rather than keeping the previous bean's value.
        stmt.clearBindings();

        String PRJID = entity.getPRJID();
        if (PRJID != null) {
            stmt.bindString(1, PRJID);
        }

        String ISSUE = entity.getISSUE();
        if (ISSUE != null) {
            stmt.bindString(2, ISSUE);
        }

        String ADRESS = entity.getADRESS();
        if (ADRESS != null) {
            stmt.bindString(3, ADRESS);
        }
        // Bound without a null check because an int always has a value; a bean never given a
        // position is stored with 0.
        stmt.bindLong(4, entity.getPOSITION());

        String PRJTYPENUM = entity.getPRJTYPENUM();
        if (PRJTYPENUM != null) {
            stmt.bindString(5, PRJTYPENUM);
        }

        String XMNUM = entity.getXMNUM();
        if (XMNUM != null) {
            stmt.bindString(6, XMNUM);
        }

        String XMNAME = entity.getXMNAME();
        if (XMNAME != null) {
            stmt.bindString(7, XMNAME);
        }

        String JSNAME = entity.getJSNAME();
        if (JSNAME != null) {
            stmt.bindString(8, JSNAME);
        }

        // A null list is left unbound and stored as NULL; any non-null list, empty or not, is
        // stored as whatever text the converter returns.
        List<PhotoSrcBean> srcBeans = entity.getSrcBeans();
        if (srcBeans != null) {
            stmt.bindString(9, srcBeansConverter.convertToDatabaseValue(srcBeans));
        }
    }

    /**
     * Mirror of the DatabaseStatement version for Android's SQLiteStatement; any change to column
     * order or conversion must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportCacheDaoBean entity) {
        stmt.clearBindings();

        String PRJID = entity.getPRJID();
        if (PRJID != null) {
            stmt.bindString(1, PRJID);
        }

        String ISSUE = entity.getISSUE();
        if (ISSUE != null) {
            stmt.bindString(2, ISSUE);
        }

        String ADRESS = entity.getADRESS();
        if (ADRESS != null) {
            stmt.bindString(3, ADRESS);
        }
        stmt.bindLong(4, entity.getPOSITION());

        String PRJTYPENUM = entity.getPRJTYPENUM();
        if (PRJTYPENUM != null) {
            stmt.bindString(5, PRJTYPENUM);
        }

        String XMNUM = entity.getXMNUM();
        if (XMNUM != null) {
            stmt.bindString(6, XMNUM);
        }

        String XMNAME = entity.getXMNAME();
        if (XMNAME != null) {
            stmt.bindString(7, XMNAME);
        }

        String JSNAME = entity.getJSNAME();
        if (JSNAME != null) {
            stmt.bindString(8, JSNAME);
        }

        List<PhotoSrcBean> srcBeans = entity.getSrcBeans();
        if (srcBeans != null) {
            stmt.bindString(9, srcBeansConverter.convertToDatabaseValue(srcBeans));
        }
    }

    /**
     * Reads PRJID, the first column of the row segment that starts at offset.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ReportCacheDaoBean readEntity(Cursor cursor, int offset) {
        // Reads nine consecutive columns from offset; with offset 0, PRJID is column 0, POSITION
        // column 3 and SRC_BEANS column 8. POSITION needs no isNull check because its column is
        // NOT NULL, and a NULL SRC_BEANS becomes a null list rather than an empty one, so the
        // converter is never handed null.
        ReportCacheDaoBean entity = new ReportCacheDaoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PRJID
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ISSUE
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ADRESS
                cursor.getInt(offset + 3), // POSITION
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PRJTYPENUM
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // XMNUM
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // XMNAME
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // JSNAME
                cursor.isNull(offset + 8) ? null : srcBeansConverter.convertToEntityProperty(cursor.getString(offset + 8)) // srcBeans
        );
        return entity;
    }

    /**
     * Refreshes an existing bean in place, overwriting every field, including the photo list,
     * which is replaced by the converter's result or by null.
     */
    @Override
    public void readEntity(Cursor cursor, ReportCacheDaoBean entity, int offset) {
        entity.setPRJID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setISSUE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setADRESS(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPOSITION(cursor.getInt(offset + 3));
        entity.setPRJTYPENUM(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setXMNUM(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setXMNAME(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setJSNAME(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSrcBeans(cursor.isNull(offset + 8) ? null : srcBeansConverter.convertToEntityProperty(cursor.getString(offset + 8)));
    }

    /**
     * PRJID is assigned by the caller, so the SQLite rowId is ignored and the existing key is
     * returned.
     */
    @Override
    protected final String updateKeyAfterInsert(ReportCacheDaoBean entity, long rowId) {
        // Unsupported or missing PK type
        return entity.getPRJID();
    }

    /**
     * Returns null for a null entity, whereas hasKey below calls a method on its argument and
     * needs a non-null bean.
     */
    @Override
    public String getKey(ReportCacheDaoBean entity) {
        if (entity != null) {
            return entity.getPRJID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReportCacheDaoBean entity) {
        return entity.getPRJID() != null;
    }

    public static class Properties {

        public final static Property PRJID = new Property(0, String.class, "PRJID", true, "PRJID");
        public final static Property ISSUE = new Property(1, String.class, "ISSUE", false, "ISSUE");
        public final static Property ADRESS = new Property(2, String.class, "ADRESS", false, "ADRESS");
        public final static Property POSITION = new Property(3, int.class, "POSITION", false, "POSITION");
        public final static Property PRJTYPENUM = new Property(4, String.class, "PRJTYPENUM", false, "PRJTYPENUM");
        public final static Property XMNUM = new Property(5, String.class, "XMNUM", false, "XMNUM");
        public final static Property XMNAME = new Property(6, String.class, "XMNAME", false, "XMNAME");
        public final static Property JSNAME = new Property(7, String.class, "JSNAME", false, "JSNAME");
        /**
         * Typed as String because the column stores the converter's text, so conditions on it
         * match that text rather than the list; its property name srcBeans differs from the column
         * name SRC_BEANS.
         */
        public final static Property SrcBeans = new Property(8, String.class, "srcBeans", false, "SRC_BEANS");
    }

}
