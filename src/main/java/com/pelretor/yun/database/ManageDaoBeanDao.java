/*
 * Maps ManageDaoBean objects to rows of the SQLite table "ym_manage" for greenDAO, whose
 * AbstractDao base drives inserts, updates, loads and queries through the hooks overridden here.
 * Thirty-three columns are described once by the Properties ordinals. The same order is repeated
 * in the CREATE TABLE text, in both bindValues overloads as 1-based parameter indexes, and in both
 * readEntity methods as cursor offsets. The primary key is the text column Id, so the key comes
 * from the entity itself rather than from SQLite's row id. Strings are stored as TEXT and Boolean
 * flags as INTEGER 1 or 0, with Java null stored as SQL NULL and read back as null.
 */
package com.pelretor.yun.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** DAO for table "ym_manage". */
public class ManageDaoBeanDao extends AbstractDao<ManageDaoBean, String> {

    /**
     * Same name as the quoted table name written literally into the createTable and dropTable SQL,
     * so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "ym_manage";

    /**
     * Properties of entity ManageDaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes the ordinal, Java type, entity property name, primary-key flag and
         * column name. The ordinal must equal the column's position in createTable and its cursor
         * offset in readEntity, and the bind index in bindValues is the ordinal plus one. Id is
         * the only property marked as primary key, matching the TEXT PRIMARY KEY NOT NULL column.
         */
        public final static Property Id = new Property(0, String.class, "Id", true, "Id");
        /**
         * The properties other than Id map to columns without NOT NULL, so any of them may be null
         * in the entity and NULL in the table.
         */
        public final static Property UserName = new Property(1, String.class, "UserName", false, "UserName");
        public final static Property OrgCode = new Property(2, String.class, "OrgCode", false, "OrgCode");
        public final static Property DirectorOrgCode = new Property(3, String.class, "DirectorOrgCode", false, "DirectorOrgCode");
        /**
         * Worked example of the index rule: Tel has ordinal 4, so createTable lists it fifth,
         * bindValues binds it at parameter 5, and readEntity reads it at offset + 4.
         */
        public final static Property Tel = new Property(4, String.class, "Tel", false, "Tel");
        public final static Property NickName = new Property(5, String.class, "NickName", false, "NickName");
        public final static Property Sex = new Property(6, String.class, "Sex", false, "Sex");
        public final static Property Birthday = new Property(7, String.class, "Birthday", false, "Birthday");
        public final static Property RealId = new Property(8, String.class, "RealId", false, "RealId");
        public final static Property RealName = new Property(9, String.class, "RealName", false, "RealName");
        public final static Property Department = new Property(10, String.class, "Department", false, "Department");
        public final static Property Position = new Property(11, String.class, "Position", false, "Position");
        public final static Property AuthorState = new Property(12, String.class, "AuthorState", false, "AuthorState");
        public final static Property FaceVerify = new Property(13, String.class, "FaceVerify", false, "FaceVerify");
        public final static Property CreatedTime = new Property(14, String.class, "CreatedTime", false, "CreatedTime");
        public final static Property UserImagePath = new Property(15, String.class, "UserImagePath", false, "UserImagePath");
        public final static Property OrgName = new Property(16, String.class, "OrgName", false, "OrgName");
        public final static Property ForeignId = new Property(17, String.class, "ForeignId", false, "ForeignId");
        public final static Property DeptType = new Property(18, String.class, "DeptType", false, "DeptType");
        public final static Property PCode = new Property(19, String.class, "PCode", false, "PCode");
        public final static Property CCode = new Property(20, String.class, "CCode", false, "CCode");
        public final static Property SCode = new Property(21, String.class, "SCode", false, "SCode");
        public final static Property Status = new Property(22, String.class, "Status", false, "Status");
        public final static Property Source = new Property(23, String.class, "Source", false, "Source");
        public final static Property PCodeName = new Property(24, String.class, "PCodeName", false, "PCodeName");
        public final static Property CCodeName = new Property(25, String.class, "CCodeName", false, "CCodeName");
        public final static Property SCodeName = new Property(26, String.class, "SCodeName", false, "SCodeName");
        public final static Property DeptTypeName = new Property(27, String.class, "DeptTypeName", false, "DeptTypeName");
        /**
         * From here the column names start in lower case, unlike the columns before. Queries built
         * from these Properties use the column name given in the last argument, so it has to match
         * the name used in createTable exactly as written there.
         */
        public final static Property LastRealNameAuthTime = new Property(28, String.class, "lastRealNameAuthTime", false, "lastRealNameAuthTime");
        /**
         * The four Boolean properties are stored in INTEGER columns. bindValues writes true as 1
         * and false as 0, and readEntity turns any non-zero value back into true.
         */
        public final static Property AllowUpdateRealInfo = new Property(29, Boolean.class, "allowUpdateRealInfo", false, "allowUpdateRealInfo");
        public final static Property IsAuthUser = new Property(30, Boolean.class, "isAuthUser", false, "isAuthUser");
        public final static Property IsRealPersonAuth = new Property(31, Boolean.class, "isRealPersonAuth", false, "isRealPersonAuth");
        /**
         * Property name and column name differ here only in the case of the first letter: the
         * entity property is allowUpdateAuthInfo, while the column created, bound and read is
         * AllowUpdateAuthInfo.
         */
        public final static Property AllowUpdateAuthInfo = new Property(32, Boolean.class, "allowUpdateAuthInfo", false, "AllowUpdateAuthInfo");
    }


    /**
     * Builds the DAO from the table configuration alone, without a DaoSession.
     */
    public ManageDaoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands the owning DaoSession to AbstractDao.
     */
    public ManageDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement has no guard, so calling it on a database that
        // already holds the table makes SQLite raise an error instead of doing nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the positions that the Properties ordinals, bind indexes and
        // cursor offsets rely on, so adding or moving a column means updating all of them
        // together. Id is NOT NULL, so an entity whose Id is null cannot be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"ym_manage\" (" +
                "\"Id\" TEXT PRIMARY KEY NOT NULL ," + // 0: Id
                "\"UserName\" TEXT," + // 1: UserName
                "\"OrgCode\" TEXT," + // 2: OrgCode
                "\"DirectorOrgCode\" TEXT," + // 3: DirectorOrgCode
                "\"Tel\" TEXT," + // 4: Tel
                "\"NickName\" TEXT," + // 5: NickName
                "\"Sex\" TEXT," + // 6: Sex
                "\"Birthday\" TEXT," + // 7: Birthday
                "\"RealId\" TEXT," + // 8: RealId
                "\"RealName\" TEXT," + // 9: RealName
                "\"Department\" TEXT," + // 10: Department
                "\"Position\" TEXT," + // 11: Position
                "\"AuthorState\" TEXT," + // 12: AuthorState
                "\"FaceVerify\" TEXT," + // 13: FaceVerify
                "\"CreatedTime\" TEXT," + // 14: CreatedTime
                "\"UserImagePath\" TEXT," + // 15: UserImagePath
                "\"OrgName\" TEXT," + // 16: OrgName
                "\"ForeignId\" TEXT," + // 17: ForeignId
                "\"DeptType\" TEXT," + // 18: DeptType
                "\"PCode\" TEXT," + // 19: PCode
                "\"CCode\" TEXT," + // 20: CCode
                "\"SCode\" TEXT," + // 21: SCode
                "\"Status\" TEXT," + // 22: Status
                "\"Source\" TEXT," + // 23: Source
                "\"PCodeName\" TEXT," + // 24: PCodeName
                "\"CCodeName\" TEXT," + // 25: CCodeName
                "\"SCodeName\" TEXT," + // 26: SCodeName
                "\"DeptTypeName\" TEXT," + // 27: DeptTypeName
                "\"lastRealNameAuthTime\" TEXT," + // 28: lastRealNameAuthTime
                "\"allowUpdateRealInfo\" INTEGER," + // 29: allowUpdateRealInfo
                "\"isAuthUser\" INTEGER," + // 30: isAuthUser
                "\"isRealPersonAuth\" INTEGER," + // 31: isRealPersonAuth
                "\"AllowUpdateAuthInfo\" INTEGER);"); // 32: AllowUpdateAuthInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error;
        // when it does exist, the table and every stored row are removed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ym_manage\"";
        db.execSQL(sql);
    }

    /**
     * Called by AbstractDao before it runs a prepared statement whose first 33 parameters are the
     * columns in createTable order; fills them from the entity's getters.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ManageDaoBean entity) {
        // Cleared first because the statement may be reused from a previous entity: any parameter
        // skipped below for a null value must be SQL NULL, not the value left over from the last
        // binding.
        stmt.clearBindings();
 
        // Parameter 1 is the primary key. When Id is null it is left unbound, so NULL is sent and
        // the NOT NULL constraint on Id makes SQLite reject an insert.
        String Id = entity.getId();
        // The same null check repeats for every column below. Because the bindings were just
        // cleared, skipping the bind is how a null value reaches the database.
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(2, UserName);
        }
 
        String OrgCode = entity.getOrgCode();
        if (OrgCode != null) {
            stmt.bindString(3, OrgCode);
        }
 
        String DirectorOrgCode = entity.getDirectorOrgCode();
        if (DirectorOrgCode != null) {
            stmt.bindString(4, DirectorOrgCode);
        }
 
        String Tel = entity.getTel();
        if (Tel != null) {
            stmt.bindString(5, Tel);
        }
 
        String NickName = entity.getNickName();
        if (NickName != null) {
            stmt.bindString(6, NickName);
        }
 
        String Sex = entity.getSex();
        if (Sex != null) {
            stmt.bindString(7, Sex);
        }
 
        String Birthday = entity.getBirthday();
        if (Birthday != null) {
            stmt.bindString(8, Birthday);
        }
 
        String RealId = entity.getRealId();
        if (RealId != null) {
            stmt.bindString(9, RealId);
        }
 
        String RealName = entity.getRealName();
        if (RealName != null) {
            stmt.bindString(10, RealName);
        }
 
        String Department = entity.getDepartment();
        if (Department != null) {
            stmt.bindString(11, Department);
        }
 
        String Position = entity.getPosition();
        if (Position != null) {
            stmt.bindString(12, Position);
        }
 
        String AuthorState = entity.getAuthorState();
        if (AuthorState != null) {
            stmt.bindString(13, AuthorState);
        }
 
        String FaceVerify = entity.getFaceVerify();
        if (FaceVerify != null) {
            stmt.bindString(14, FaceVerify);
        }
 
        String CreatedTime = entity.getCreatedTime();
        if (CreatedTime != null) {
            stmt.bindString(15, CreatedTime);
        }
 
        String UserImagePath = entity.getUserImagePath();
        if (UserImagePath != null) {
            stmt.bindString(16, UserImagePath);
        }
 
        String OrgName = entity.getOrgName();
        if (OrgName != null) {
            stmt.bindString(17, OrgName);
        }
 
        String ForeignId = entity.getForeignId();
        if (ForeignId != null) {
            stmt.bindString(18, ForeignId);
        }
 
        String DeptType = entity.getDeptType();
        if (DeptType != null) {
            stmt.bindString(19, DeptType);
        }
 
        String PCode = entity.getPCode();
        if (PCode != null) {
            stmt.bindString(20, PCode);
        }
 
        String CCode = entity.getCCode();
        if (CCode != null) {
            stmt.bindString(21, CCode);
        }
 
        String SCode = entity.getSCode();
        if (SCode != null) {
            stmt.bindString(22, SCode);
        }
 
        String Status = entity.getStatus();
        if (Status != null) {
            stmt.bindString(23, Status);
        }
 
        String Source = entity.getSource();
        if (Source != null) {
            stmt.bindString(24, Source);
        }
 
        String PCodeName = entity.getPCodeName();
        if (PCodeName != null) {
            stmt.bindString(25, PCodeName);
        }
 
        String CCodeName = entity.getCCodeName();
        if (CCodeName != null) {
            stmt.bindString(26, CCodeName);
        }
 
        String SCodeName = entity.getSCodeName();
        if (SCodeName != null) {
            stmt.bindString(27, SCodeName);
        }
 
        String DeptTypeName = entity.getDeptTypeName();
        if (DeptTypeName != null) {
            stmt.bindString(28, DeptTypeName);
        }
 
        String lastRealNameAuthTime = entity.getLastRealNameAuthTime();
        if (lastRealNameAuthTime != null) {
            stmt.bindString(29, lastRealNameAuthTime);
        }
 
        // A null Boolean is left unbound and stored as NULL, which keeps three states: NULL, 0 for
        // false and 1 for true.
        Boolean allowUpdateRealInfo = entity.getAllowUpdateRealInfo();
        if (allowUpdateRealInfo != null) {
            // The ternary unboxes the Boolean only after the null check, so it is never reached
            // with a null value; true becomes 1L and false becomes 0L.
            stmt.bindLong(30, allowUpdateRealInfo ? 1L: 0L);
        }
 
        Boolean isAuthUser = entity.getIsAuthUser();
        if (isAuthUser != null) {
            stmt.bindLong(31, isAuthUser ? 1L: 0L);
        }
 
        Boolean isRealPersonAuth = entity.getIsRealPersonAuth();
        if (isRealPersonAuth != null) {
            stmt.bindLong(32, isRealPersonAuth ? 1L: 0L);
        }
 
        Boolean AllowUpdateAuthInfo = entity.getAllowUpdateAuthInfo();
        if (AllowUpdateAuthInfo != null) {
            // Parameter 33 is the last column, matching the 33 columns declared in createTable and
            // ordinal 32 in Properties.
            stmt.bindLong(33, AllowUpdateAuthInfo ? 1L: 0L);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement. The
     * two bodies must stay identical in index and conversion, or rows written through one path
     * would read back differently from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ManageDaoBean entity) {
        // Cleared for the same reason as in the other overload: unbound parameters must fall back
        // to NULL rather than to a stale value.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            // Parameter 1 again holds the key, and leaving it unbound for a null Id has the same
            // effect as in the other overload.
            stmt.bindString(1, Id);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(2, UserName);
        }
 
        String OrgCode = entity.getOrgCode();
        if (OrgCode != null) {
            stmt.bindString(3, OrgCode);
        }
 
        String DirectorOrgCode = entity.getDirectorOrgCode();
        if (DirectorOrgCode != null) {
            stmt.bindString(4, DirectorOrgCode);
        }
 
        String Tel = entity.getTel();
        if (Tel != null) {
            stmt.bindString(5, Tel);
        }
 
        String NickName = entity.getNickName();
        if (NickName != null) {
            stmt.bindString(6, NickName);
        }
 
        String Sex = entity.getSex();
        if (Sex != null) {
            stmt.bindString(7, Sex);
        }
 
        String Birthday = entity.getBirthday();
        if (Birthday != null) {
            stmt.bindString(8, Birthday);
        }
 
        String RealId = entity.getRealId();
        if (RealId != null) {
            stmt.bindString(9, RealId);
        }
 
        String RealName = entity.getRealName();
        if (RealName != null) {
            stmt.bindString(10, RealName);
        }
 
        String Department = entity.getDepartment();
        if (Department != null) {
            stmt.bindString(11, Department);
        }
 
        String Position = entity.getPosition();
        if (Position != null) {
            stmt.bindString(12, Position);
        }
 
        String AuthorState = entity.getAuthorState();
        if (AuthorState != null) {
            stmt.bindString(13, AuthorState);
        }
 
        String FaceVerify = entity.getFaceVerify();
        if (FaceVerify != null) {
            stmt.bindString(14, FaceVerify);
        }
 
        String CreatedTime = entity.getCreatedTime();
        if (CreatedTime != null) {
            stmt.bindString(15, CreatedTime);
        }
 
        String UserImagePath = entity.getUserImagePath();
        if (UserImagePath != null) {
            stmt.bindString(16, UserImagePath);
        }
 
        String OrgName = entity.getOrgName();
        if (OrgName != null) {
            stmt.bindString(17, OrgName);
        }
 
        String ForeignId = entity.getForeignId();
        if (ForeignId != null) {
            stmt.bindString(18, ForeignId);
        }
 
        String DeptType = entity.getDeptType();
        if (DeptType != null) {
            stmt.bindString(19, DeptType);
        }
 
        String PCode = entity.getPCode();
        if (PCode != null) {
            stmt.bindString(20, PCode);
        }
 
        String CCode = entity.getCCode();
        if (CCode != null) {
            stmt.bindString(21, CCode);
        }
 
        String SCode = entity.getSCode();
        if (SCode != null) {
            stmt.bindString(22, SCode);
        }
 
        String Status = entity.getStatus();
        if (Status != null) {
            stmt.bindString(23, Status);
        }
 
        String Source = entity.getSource();
        if (Source != null) {
            stmt.bindString(24, Source);
        }
 
        String PCodeName = entity.getPCodeName();
        if (PCodeName != null) {
            stmt.bindString(25, PCodeName);
        }
 
        String CCodeName = entity.getCCodeName();
        if (CCodeName != null) {
            stmt.bindString(26, CCodeName);
        }
 
        String SCodeName = entity.getSCodeName();
        if (SCodeName != null) {
            stmt.bindString(27, SCodeName);
        }
 
        String DeptTypeName = entity.getDeptTypeName();
        if (DeptTypeName != null) {
            stmt.bindString(28, DeptTypeName);
        }
 
        String lastRealNameAuthTime = entity.getLastRealNameAuthTime();
        if (lastRealNameAuthTime != null) {
            stmt.bindString(29, lastRealNameAuthTime);
        }
 
        Boolean allowUpdateRealInfo = entity.getAllowUpdateRealInfo();
        if (allowUpdateRealInfo != null) {
            // Uses the same 1L / 0L encoding as the other overload, so a flag written through
            // either statement type reads back the same.
            stmt.bindLong(30, allowUpdateRealInfo ? 1L: 0L);
        }
 
        Boolean isAuthUser = entity.getIsAuthUser();
        if (isAuthUser != null) {
            stmt.bindLong(31, isAuthUser ? 1L: 0L);
        }
 
        Boolean isRealPersonAuth = entity.getIsRealPersonAuth();
        if (isRealPersonAuth != null) {
            stmt.bindLong(32, isRealPersonAuth ? 1L: 0L);
        }
 
        Boolean AllowUpdateAuthInfo = entity.getAllowUpdateAuthInfo();
        if (AllowUpdateAuthInfo != null) {
            stmt.bindLong(33, AllowUpdateAuthInfo ? 1L: 0L);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is the cursor column where this entity's columns begin: 0 for a plain load,
        // and larger when these columns follow others in the cursor. A NULL Id column gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ManageDaoBean readEntity(Cursor cursor, int offset) {
        // Reads all 33 columns from offset through offset + 32 in createTable order and passes
        // them to the ManageDaoBean constructor in that order, so the constructor's parameter
        // order must match as well. Each column is checked with isNull first, so SQL NULL becomes
        // Java null rather than whatever the getter returns for NULL.
        ManageDaoBean entity = new ManageDaoBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UserName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // OrgCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // DirectorOrgCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Tel
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // NickName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Sex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Birthday
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // RealId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // RealName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Department
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Position
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // AuthorState
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // FaceVerify
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // CreatedTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // UserImagePath
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // OrgName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ForeignId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // DeptType
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // PCode
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // CCode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // SCode
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Status
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // Source
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // PCodeName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // CCodeName
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // SCodeName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // DeptTypeName
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // lastRealNameAuthTime
            cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0, // allowUpdateRealInfo
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0, // isAuthUser
            cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0, // isRealPersonAuth
            cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0 // AllowUpdateAuthInfo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ManageDaoBean entity, int offset) {
        // Refreshes an existing entity in place from the same 33 columns and offsets used by the
        // constructor-based readEntity. It overwrites every field, setting it to null where the
        // column is NULL, so both readers must be kept in step when columns change.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrgCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDirectorOrgCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNickName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBirthday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRealId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRealName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDepartment(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPosition(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAuthorState(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFaceVerify(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreatedTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUserImagePath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOrgName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setForeignId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDeptType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStatus(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSource(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPCodeName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCCodeName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSCodeName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDeptTypeName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setLastRealNameAuthTime(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // Example: a stored 1 or any other non-zero value yields true, 0 yields false, and NULL
        // yields null, mirroring how bindValues wrote the flag.
        entity.setAllowUpdateRealInfo(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0);
        entity.setIsAuthUser(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
        entity.setIsRealPersonAuth(cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0);
        // offset + 32 is the final column, matching bind index 33 in bindValues and ordinal 32 in
        // Properties.
        entity.setAllowUpdateAuthInfo(cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ManageDaoBean entity, long rowId) {
        // The key is the entity's own text Id, so the SQLite rowId from the insert is ignored and
        // the Id stays whatever the caller set before inserting.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ManageDaoBean entity) {
        // Returns null for a null entity instead of failing, and otherwise returns the Id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ManageDaoBean entity) {
        // Unlike getKey, this calls a method on the entity directly, so callers must pass a
        // non-null entity. An entity with a null Id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, telling AbstractDao that entities of this type may be updated in place.
        return true;
    }
    
}
