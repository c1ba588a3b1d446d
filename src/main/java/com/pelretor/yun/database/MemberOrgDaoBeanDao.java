/*
 * Maps MemberOrgDaoBean objects to rows of the SQLite table ym_member_org for greenDAO's
 * AbstractDao, which owns the querying and caching logic and calls back into the hooks defined
 * here. Eighteen text columns are kept in one fixed order, and that order is shared by the
 * Properties ordinals, the CREATE TABLE statement, the 1-based parameters of both bindValues
 * methods and the 0-based cursor offsets of readEntity. A column added or moved must therefore
 * change all of them together. Writes go from entity getters to statement bindings, and reads go
 * from cursor columns to the constructor or setters. The orgId string is the primary key and is
 * supplied by the entity, not generated by the database.
 */
package com.pelretor.yun.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "ym_member_org".
*/
public class MemberOrgDaoBeanDao extends AbstractDao<MemberOrgDaoBean, String> {

    /**
     * Must equal the quoted table name in createTable and dropTable, which repeat it as a literal
     * rather than reading this constant.
     */
    public static final String TABLENAME = "ym_member_org";

    /**
     * Properties of entity MemberOrgDaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * only OrgId has the flag set, and each ordinal equals the column's position in
         * createTable and its cursor offset in readEntity.
         */
        public final static Property OrgId = new Property(0, String.class, "orgId", true, "orgId");
        public final static Property CreditCode = new Property(1, String.class, "creditCode", false, "creditCode");
        public final static Property OrgName = new Property(2, String.class, "orgName", false, "orgName");
        public final static Property OrgType = new Property(3, String.class, "orgType", false, "orgType");
        public final static Property EstablistDate = new Property(4, String.class, "establistDate", false, "establistDate");
        public final static Property Captial = new Property(5, String.class, "captial", false, "captial");
        public final static Property OfficeTel = new Property(6, String.class, "officeTel", false, "officeTel");
        public final static Property ZipCode = new Property(7, String.class, "zipCode", false, "zipCode");
        public final static Property Addr = new Property(8, String.class, "addr", false, "addr");
        public final static Property LegalName = new Property(9, String.class, "legalName", false, "legalName");
        public final static Property LegalCreditId = new Property(10, String.class, "legalCreditId", false, "legalCreditId");
        public final static Property AddTime = new Property(11, String.class, "addTime", false, "addTime");
        public final static Property PCode = new Property(12, String.class, "pCode", false, "pCode");
        public final static Property PCodeName = new Property(13, String.class, "pCodeName", false, "pCodeName");
        public final static Property CCode = new Property(14, String.class, "cCode", false, "cCode");
        public final static Property CCodeName = new Property(15, String.class, "cCodeName", false, "cCodeName");
        public final static Property SCode = new Property(16, String.class, "sCode", false, "sCode");
        public final static Property SCodeName = new Property(17, String.class, "sCodeName", false, "sCodeName");
    }

    /**
     * Builds the DAO from the table config alone, without a session.
     */
    public MemberOrgDaoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware variant; both the config and the session are handed up to AbstractDao.
     */
    public MemberOrgDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "ym_member_org"
        // (...), so running it against an existing table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // orgId is declared TEXT PRIMARY KEY NOT NULL while every other column is plain nullable
        // TEXT; the column order written here fixes the indexes used by the binding and reading
        // methods below.
        db.execSQL("CREATE TABLE " + constraint + "\"ym_member_org\" (" + //
                "\"orgId\" TEXT PRIMARY KEY NOT NULL ," + // 0: orgId
                "\"creditCode\" TEXT," + // 1: creditCode
                "\"orgName\" TEXT," + // 2: orgName
                "\"orgType\" TEXT," + // 3: orgType
                "\"establistDate\" TEXT," + // 4: establistDate
                "\"captial\" TEXT," + // 5: captial
                "\"officeTel\" TEXT," + // 6: officeTel
                "\"zipCode\" TEXT," + // 7: zipCode
                "\"addr\" TEXT," + // 8: addr
                "\"legalName\" TEXT," + // 9: legalName
                "\"legalCreditId\" TEXT," + // 10: legalCreditId
                "\"addTime\" TEXT," + // 11: addTime
                "\"pCode\" TEXT," + // 12: pCode
                "\"pCodeName\" TEXT," + // 13: pCodeName
                "\"cCode\" TEXT," + // 14: cCode
                "\"cCodeName\" TEXT," + // 15: cCodeName
                "\"sCode\" TEXT," + // 16: sCode
                "\"sCodeName\" TEXT);"); // 17: sCodeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with true the
        // statement becomes DROP TABLE IF EXISTS and a missing table is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ym_member_org\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MemberOrgDaoBean entity) {
        // Clearing first matters because greenDAO reuses prepared statements across entities, and
        // null fields are skipped below; without the clear, a previous entity's value would stay
        // bound in that slot instead of NULL.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, one more than the Properties ordinal: orgId (ordinal 0)
        // binds to 1 and sCodeName (ordinal 17) binds to 18. A null orgId leaves parameter 1 as
        // NULL, which the NOT NULL primary key rejects on insert.
        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(1, orgId);
        }
 
        String creditCode = entity.getCreditCode();
        if (creditCode != null) {
            stmt.bindString(2, creditCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(3, orgName);
        }
 
        String orgType = entity.getOrgType();
        if (orgType != null) {
            stmt.bindString(4, orgType);
        }
 
        String establistDate = entity.getEstablistDate();
        if (establistDate != null) {
            stmt.bindString(5, establistDate);
        }
 
        String captial = entity.getCaptial();
        if (captial != null) {
            stmt.bindString(6, captial);
        }
 
        String officeTel = entity.getOfficeTel();
        if (officeTel != null) {
            stmt.bindString(7, officeTel);
        }
 
        String zipCode = entity.getZipCode();
        if (zipCode != null) {
            stmt.bindString(8, zipCode);
        }
 
        String addr = entity.getAddr();
        if (addr != null) {
            stmt.bindString(9, addr);
        }
 
        String legalName = entity.getLegalName();
        if (legalName != null) {
            stmt.bindString(10, legalName);
        }
 
        String legalCreditId = entity.getLegalCreditId();
        if (legalCreditId != null) {
            stmt.bindString(11, legalCreditId);
        }
 
        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(12, addTime);
        }
 
        String pCode = entity.getPCode();
        if (pCode != null) {
            stmt.bindString(13, pCode);
        }
 
        String pCodeName = entity.getPCodeName();
        if (pCodeName != null) {
            stmt.bindString(14, pCodeName);
        }
 
        String cCode = entity.getCCode();
        if (cCode != null) {
            stmt.bindString(15, cCode);
        }
 
        String cCodeName = entity.getCCodeName();
        if (cCodeName != null) {
            stmt.bindString(16, cCodeName);
        }
 
        String sCode = entity.getSCode();
        if (sCode != null) {
            stmt.bindString(17, sCode);
        }
 
        String sCodeName = entity.getSCodeName();
        if (sCodeName != null) {
            stmt.bindString(18, sCodeName);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, but for Android's native SQLiteStatement; the
     * two bodies must stay identical in order and indexes so both statement types write the same
     * row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MemberOrgDaoBean entity) {
        stmt.clearBindings();
 
        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(1, orgId);
        }
 
        String creditCode = entity.getCreditCode();
        if (creditCode != null) {
            stmt.bindString(2, creditCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(3, orgName);
        }
 
        String orgType = entity.getOrgType();
        if (orgType != null) {
            stmt.bindString(4, orgType);
        }
 
        String establistDate = entity.getEstablistDate();
        if (establistDate != null) {
            stmt.bindString(5, establistDate);
        }
 
        String captial = entity.getCaptial();
        if (captial != null) {
            stmt.bindString(6, captial);
        }
 
        String officeTel = entity.getOfficeTel();
        if (officeTel != null) {
            stmt.bindString(7, officeTel);
        }
 
        String zipCode = entity.getZipCode();
        if (zipCode != null) {
            stmt.bindString(8, zipCode);
        }
 
        String addr = entity.getAddr();
        if (addr != null) {
            stmt.bindString(9, addr);
        }
 
        String legalName = entity.getLegalName();
        if (legalName != null) {
            stmt.bindString(10, legalName);
        }
 
        String legalCreditId = entity.getLegalCreditId();
        if (legalCreditId != null) {
            stmt.bindString(11, legalCreditId);
        }
 
        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(12, addTime);
        }
 
        String pCode = entity.getPCode();
        if (pCode != null) {
            stmt.bindString(13, pCode);
        }
 
        String pCodeName = entity.getPCodeName();
        if (pCodeName != null) {
            stmt.bindString(14, pCodeName);
        }
 
        String cCode = entity.getCCode();
        if (cCode != null) {
            stmt.bindString(15, cCode);
        }
 
        String cCodeName = entity.getCCodeName();
        if (cCodeName != null) {
            stmt.bindString(16, cCodeName);
        }
 
        String sCode = entity.getSCode();
        if (sCode != null) {
            stmt.bindString(17, sCode);
        }
 
        String sCodeName = entity.getSCodeName();
        if (sCodeName != null) {
            stmt.bindString(18, sCodeName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, read at offset + 0; an SQL NULL comes
        // back as a Java null rather than a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MemberOrgDaoBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's 18 columns begin in the cursor, usually 0 for a plain
        // load. For example, with offset 5 orgId is read from column 5 and sCodeName from column
        // 22. Constructor arguments follow the same order as the table columns, and each column is
        // tested with isNull so that NULL stays null.
        MemberOrgDaoBean entity = new MemberOrgDaoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // orgId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // creditCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orgName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orgType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // establistDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // captial
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // officeTel
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zipCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // addr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // legalName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // legalCreditId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // addTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pCodeName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // cCodeName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sCode
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // sCodeName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MemberOrgDaoBean entity, int offset) {
        // Refills an existing instance instead of creating a new one; every field is overwritten,
        // including orgId, and NULL columns set fields back to null.
        entity.setOrgId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreditCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrgName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrgType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEstablistDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCaptial(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOfficeTel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZipCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLegalName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLegalCreditId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAddTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPCodeName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCCodeName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSCodeName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(MemberOrgDaoBean entity, long rowId) {
        // SQLite's rowId is ignored because the key is the text orgId that the entity already
        // carried into the insert; the returned value is what AbstractDao uses as the key from
        // then on.
        return entity.getOrgId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MemberOrgDaoBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getOrgId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MemberOrgDaoBean entity) {
        // Unlike getKey, this dereferences entity directly, so entity must be non-null; an entity
        // counts as keyed only when orgId is set.
        return entity.getOrgId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update operations on this entity type through AbstractDao.
        return true;
    }

}
