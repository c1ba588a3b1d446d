/*
 * Maps member records between MemberDaoBean objects and the ym_member SQLite table through
 * greenDAO's AbstractDao, with the string UserId as the key. The static createTable and dropTable
 * methods manage the table itself. bindValues copies an entity's 19 string fields into a prepared
 * statement, and the two readEntity methods and readKey copy a cursor row back into objects. All
 * of them share one column order, set by the ordinals in Properties: ordinal n is read from cursor
 * column offset + n and bound to statement parameter n + 1. Adding, removing or reordering a
 * column therefore means changing the schema string, Properties, both bindValues overloads and
 * both readEntity methods together.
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
 * The String type argument is the key type, so rows are identified by UserId rather than by
 * SQLite's numeric rowid.
 */
public class MemberDaoBeanDao extends AbstractDao<MemberDaoBean, String> {

    /**
     * Name of the table for greenDAO queries; createTable and dropTable spell the same name out in
     * their SQL, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "ym_member";

    /**
     * Properties of entity MemberDaoBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name;
         * only UserId has the flag set, matching PRIMARY KEY in createTable.
         */
        public final static Property UserId = new Property(0, String.class, "UserId", true, "UserId");
        public final static Property UserName = new Property(1, String.class, "UserName", false, "UserName");
        public final static Property UserTel = new Property(2, String.class, "UserTel", false, "UserTel");
        public final static Property UserType = new Property(3, String.class, "UserType", false, "UserType");
        public final static Property UserOrgId = new Property(4, String.class, "UserOrgId", false, "UserOrgId");
        public final static Property UserRealName = new Property(5, String.class, "UserRealName", false, "UserRealName");
        public final static Property UserNumber = new Property(6, String.class, "UserNumber", false, "UserNumber");
        public final static Property UserEmail = new Property(7, String.class, "UserEmail", false, "UserEmail");
        public final static Property UserSource = new Property(8, String.class, "UserSource", false, "UserSource");
        public final static Property UserCreateTime = new Property(9, String.class, "UserCreateTime", false, "UserCreateTime");
        public final static Property UserImagePath = new Property(10, String.class, "UserImagePath", false, "UserImagePath");
        public final static Property ToDuCount = new Property(11, String.class, "ToDuCount", false, "ToDuCount");
        public final static Property QualificationApprovalToDu = new Property(12, String.class, "QualificationApprovalToDu", false, "QualificationApprovalToDu");
        public final static Property TZZYAuthStatus = new Property(13, String.class, "TZZYAuthStatus", false, "TZZYAuthStatus");
        public final static Property ThreeTypeAuthStatus = new Property(14, String.class, "ThreeTypeAuthStatus", false, "ThreeTypeAuthStatus");
        public final static Property PersonPhoto = new Property(15, String.class, "PersonPhoto", false, "PersonPhoto");
        /**
         * From here on, the property and column names start in lower case although the constant
         * names do not; queries built from these constants get the right spelling, but
         * hand-written SQL must use the lower-case form.
         */
        public final static Property FontIdPhotoPath = new Property(16, String.class, "fontIdPhotoPath", false, "fontIdPhotoPath");
        public final static Property BackIdPhotoPath = new Property(17, String.class, "backIdPhotoPath", false, "backIdPhotoPath");
        public final static Property CertifiedPhotoPath = new Property(18, String.class, "certifiedPhotoPath", false, "certifiedPhotoPath");
    }

    /**
     * Builds the DAO from its table configuration alone, without a DaoSession.
     */
    public MemberDaoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the constructor above, but also hands the DaoSession to AbstractDao.
     */
    public MemberDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of making SQLite raise an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes the cursor positions that readEntity reads and the parameter
        // positions that bindValues fills; every column is TEXT, and every column except UserId
        // may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ym_member\" (" +
                "\"UserId\" TEXT PRIMARY KEY NOT NULL ," + // 0: UserId
                "\"UserName\" TEXT," + // 1: UserName
                "\"UserTel\" TEXT," + // 2: UserTel
                "\"UserType\" TEXT," + // 3: UserType
                "\"UserOrgId\" TEXT," + // 4: UserOrgId
                "\"UserRealName\" TEXT," + // 5: UserRealName
                "\"UserNumber\" TEXT," + // 6: UserNumber
                "\"UserEmail\" TEXT," + // 7: UserEmail
                "\"UserSource\" TEXT," + // 8: UserSource
                "\"UserCreateTime\" TEXT," + // 9: UserCreateTime
                "\"UserImagePath\" TEXT," + // 10: UserImagePath
                "\"ToDuCount\" TEXT," + // 11: ToDuCount
                "\"QualificationApprovalToDu\" TEXT," + // 12: QualificationApprovalToDu
                "\"TZZYAuthStatus\" TEXT," + // 13: TZZYAuthStatus
                "\"ThreeTypeAuthStatus\" TEXT," + // 14: ThreeTypeAuthStatus
                "\"PersonPhoto\" TEXT," + // 15: PersonPhoto
                "\"fontIdPhotoPath\" TEXT," + // 16: fontIdPhotoPath
                "\"backIdPhotoPath\" TEXT," + // 17: backIdPhotoPath
                "\"certifiedPhotoPath\" TEXT);"); // 18: certifiedPhotoPath
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error;
        // with true, the call does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ym_member\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity to a statement whose placeholders follow the createTable column order; this
     * overload serves greenDAO's Database wrapper.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MemberDaoBean entity) {
        // A prepared statement keeps its earlier bindings, and the null fields below are skipped
        // rather than bound; clearing first turns those skipped parameters into NULL instead of
        // values left over from the last entity bound. For example, after an entity with UserEmail
        // set, an entity whose UserEmail is null would otherwise still write the old email.
        stmt.clearBindings();

        // Parameter indexes start at one, so each is the Property ordinal plus one: UserId
        // (ordinal 0) binds to 1, and certifiedPhotoPath (ordinal 18) binds to 19.
        String UserId = entity.getUserId();
        // If UserId is null, its parameter stays NULL after clearBindings, and the NOT NULL
        // constraint on the key column makes SQLite reject an insert of that row.
        if (UserId != null) {
            stmt.bindString(1, UserId);
        }

        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(2, UserName);
        }

        String UserTel = entity.getUserTel();
        if (UserTel != null) {
            stmt.bindString(3, UserTel);
        }

        String UserType = entity.getUserType();
        if (UserType != null) {
            stmt.bindString(4, UserType);
        }

        String UserOrgId = entity.getUserOrgId();
        if (UserOrgId != null) {
            stmt.bindString(5, UserOrgId);
        }

        String UserRealName = entity.getUserRealName();
        if (UserRealName != null) {
            stmt.bindString(6, UserRealName);
        }

        String UserNumber = entity.getUserNumber();
        if (UserNumber != null) {
            stmt.bindString(7, UserNumber);
        }

        String UserEmail = entity.getUserEmail();
        if (UserEmail != null) {
            stmt.bindString(8, UserEmail);
        }

        String UserSource = entity.getUserSource();
        if (UserSource != null) {
            stmt.bindString(9, UserSource);
        }

        String UserCreateTime = entity.getUserCreateTime();
        if (UserCreateTime != null) {
            stmt.bindString(10, UserCreateTime);
        }

        String UserImagePath = entity.getUserImagePath();
        if (UserImagePath != null) {
            stmt.bindString(11, UserImagePath);
        }

        String ToDuCount = entity.getToDuCount();
        if (ToDuCount != null) {
            stmt.bindString(12, ToDuCount);
        }

        String QualificationApprovalToDu = entity.getQualificationApprovalToDu();
        if (QualificationApprovalToDu != null) {
            stmt.bindString(13, QualificationApprovalToDu);
        }

        String TZZYAuthStatus = entity.getTZZYAuthStatus();
        if (TZZYAuthStatus != null) {
            stmt.bindString(14, TZZYAuthStatus);
        }

        String ThreeTypeAuthStatus = entity.getThreeTypeAuthStatus();
        if (ThreeTypeAuthStatus != null) {
            stmt.bindString(15, ThreeTypeAuthStatus);
        }

        String PersonPhoto = entity.getPersonPhoto();
        if (PersonPhoto != null) {
            stmt.bindString(16, PersonPhoto);
        }

        String fontIdPhotoPath = entity.getFontIdPhotoPath();
        if (fontIdPhotoPath != null) {
            stmt.bindString(17, fontIdPhotoPath);
        }

        String backIdPhotoPath = entity.getBackIdPhotoPath();
        if (backIdPhotoPath != null) {
            stmt.bindString(18, backIdPhotoPath);
        }

        String certifiedPhotoPath = entity.getCertifiedPhotoPath();
        if (certifiedPhotoPath != null) {
            stmt.bindString(19, certifiedPhotoPath);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for a plain Android
     * SQLiteStatement; any change to one overload must be copied to the other, or the stored row
     * would depend on which statement type was used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MemberDaoBean entity) {
        stmt.clearBindings();

        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(1, UserId);
        }

        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(2, UserName);
        }

        String UserTel = entity.getUserTel();
        if (UserTel != null) {
            stmt.bindString(3, UserTel);
        }

        String UserType = entity.getUserType();
        if (UserType != null) {
            stmt.bindString(4, UserType);
        }

        String UserOrgId = entity.getUserOrgId();
        if (UserOrgId != null) {
            stmt.bindString(5, UserOrgId);
        }

        String UserRealName = entity.getUserRealName();
        if (UserRealName != null) {
            stmt.bindString(6, UserRealName);
        }

        String UserNumber = entity.getUserNumber();
        if (UserNumber != null) {
            stmt.bindString(7, UserNumber);
        }

        String UserEmail = entity.getUserEmail();
        if (UserEmail != null) {
            stmt.bindString(8, UserEmail);
        }

        String UserSource = entity.getUserSource();
        if (UserSource != null) {
            stmt.bindString(9, UserSource);
        }

        String UserCreateTime = entity.getUserCreateTime();
        if (UserCreateTime != null) {
            stmt.bindString(10, UserCreateTime);
        }

        String UserImagePath = entity.getUserImagePath();
        if (UserImagePath != null) {
            stmt.bindString(11, UserImagePath);
        }

        String ToDuCount = entity.getToDuCount();
        if (ToDuCount != null) {
            stmt.bindString(12, ToDuCount);
        }

        String QualificationApprovalToDu = entity.getQualificationApprovalToDu();
        if (QualificationApprovalToDu != null) {
            stmt.bindString(13, QualificationApprovalToDu);
        }

        String TZZYAuthStatus = entity.getTZZYAuthStatus();
        if (TZZYAuthStatus != null) {
            stmt.bindString(14, TZZYAuthStatus);
        }

        String ThreeTypeAuthStatus = entity.getThreeTypeAuthStatus();
        if (ThreeTypeAuthStatus != null) {
            stmt.bindString(15, ThreeTypeAuthStatus);
        }

        String PersonPhoto = entity.getPersonPhoto();
        if (PersonPhoto != null) {
            stmt.bindString(16, PersonPhoto);
        }

        String fontIdPhotoPath = entity.getFontIdPhotoPath();
        if (fontIdPhotoPath != null) {
            stmt.bindString(17, fontIdPhotoPath);
        }

        String backIdPhotoPath = entity.getBackIdPhotoPath();
        if (backIdPhotoPath != null) {
            stmt.bindString(18, backIdPhotoPath);
        }

        String certifiedPhotoPath = entity.getCertifiedPhotoPath();
        if (certifiedPhotoPath != null) {
            stmt.bindString(19, certifiedPhotoPath);
        }
    }

    /**
     * Returns null both for a null entity and for an entity whose UserId has not been set.
     */
    @Override
    public String getKey(MemberDaoBean entity) {
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /**
     * Only null is tested, so an entity whose UserId is an empty string still counts as having a
     * key.
     */
    @Override
    public boolean hasKey(MemberDaoBean entity) {
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from the current row. offset is the cursor column that holds UserId:
     * with offset 0, certifiedPhotoPath comes from column 18; with offset 5, where five other
     * columns come first in the row, it comes from column 23.
     */
    @Override
    public MemberDaoBean readEntity(Cursor cursor, int offset) {
        // The values are passed by position, so their order must match the parameter order of the
        // MemberDaoBean constructor; the isNull test on each column turns SQL NULL into Java null
        // instead of passing on whatever getString returns for it.
        MemberDaoBean entity = new MemberDaoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // UserId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UserName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // UserTel
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // UserType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // UserOrgId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // UserRealName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // UserNumber
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // UserEmail
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // UserSource
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // UserCreateTime
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // UserImagePath
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ToDuCount
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // QualificationApprovalToDu
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // TZZYAuthStatus
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ThreeTypeAuthStatus
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // PersonPhoto
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // fontIdPhotoPath
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // backIdPhotoPath
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // certifiedPhotoPath
        );
        return entity;
    }

    /**
     * Refills an existing entity from the row instead of making a new one; every setter runs, so a
     * NULL column replaces whatever value the entity held with null.
     */
    @Override
    public void readEntity(Cursor cursor, MemberDaoBean entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserTel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserOrgId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserRealName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserEmail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserSource(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserCreateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserImagePath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setToDuCount(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQualificationApprovalToDu(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTZZYAuthStatus(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setThreeTypeAuthStatus(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPersonPhoto(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFontIdPhotoPath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBackIdPhotoPath(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCertifiedPhotoPath(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    /**
     * The key is a string supplied by the caller, so the SQLite rowId from the insert is ignored
     * and the entity's own UserId is reported as its key.
     */
    @Override
    protected final String updateKeyAfterInsert(MemberDaoBean entity, long rowId) {
        return entity.getUserId();
    }

    /**
     * Reads only the key column at offset, the same position that readEntity uses for UserId, so a
     * query that loads keys alone must put UserId at that column.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

}
