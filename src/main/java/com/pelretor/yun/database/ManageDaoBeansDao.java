/*
 * Maps ManageDaoBeans objects to rows of the fourteen-column ym_manages table. createTable and
 * dropTable hold the table's SQL. The two bindValues methods copy an entity's fields into an
 * insert or update statement, and the two readEntity methods copy a cursor row back into an
 * entity. Column order is the contract that ties them together: Properties ordinal n is SQL column
 * n, statement parameter n+1 and cursor column offset+n. The key is the Id text column, which the
 * caller assigns rather than SQLite.
 */
package com.pelretor.yun.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ym_manages": the stored profiles of ManageDaoBeans, keyed by Id. Written in the
 * shape greenDAO generates, like ManageDaoBeanDao beside it.
 */
public class ManageDaoBeansDao extends AbstractDao<ManageDaoBeans, String> {

    /**
     * greenDAO reads this constant to name the table in the SQL it builds, so it must match the
     * quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "ym_manages";

    /** Properties of entity ManageDaoBeans: the ordinal is the column's position in createTable. */
    public static class Properties {
        /**
         * Id is the only property whose primary-key flag (the fourth argument) is true. Every
         * property, the key included, is stored as String.
         */
        public final static Property Id = new Property(0, String.class, "Id", true, "Id");
        public final static Property UserName = new Property(1, String.class, "UserName", false, "UserName");
        public final static Property NickName = new Property(2, String.class, "NickName", false, "NickName");
        public final static Property UserTel = new Property(3, String.class, "UserTel", false, "UserTel");
        public final static Property RealId = new Property(4, String.class, "RealId", false, "RealId");
        public final static Property RealName = new Property(5, String.class, "RealName", false, "RealName");
        public final static Property Sex = new Property(6, String.class, "Sex", false, "Sex");
        public final static Property Birthday = new Property(7, String.class, "Birthday", false, "Birthday");
        public final static Property Status = new Property(8, String.class, "Status", false, "Status");
        public final static Property FaceVerify = new Property(9, String.class, "FaceVerify", false, "FaceVerify");
        public final static Property CreatedTime = new Property(10, String.class, "CreatedTime", false, "CreatedTime");
        /**
         * The column names are the entity's capitalized field names, so queries and raw SQL must
         * use exactly these spellings.
         */
        public final static Property UserImagePath = new Property(11, String.class, "UserImagePath", false, "UserImagePath");
        public final static Property LastUserRealId = new Property(12, String.class, "LastUserRealId", false, "LastUserRealId");
        /**
         * AccountToken's ordinal 13 is the highest, so one entity spans fourteen cursor columns,
         * from offset to offset+13.
         */
        public final static Property AccountToken = new Property(13, String.class, "AccountToken", false, "AccountToken");
    }

    public ManageDaoBeansDao(DaoConfig config) {
        super(config);
    }

    /**
     * Taking the session lets the base class reach the session that owns this DAO.
     */
    public ManageDaoBeansDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the constraint is the empty string, so creating a table that
        // already exists is an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Id is TEXT PRIMARY KEY NOT NULL, so an entity whose Id is null cannot be inserted, and a
        // second row with the same Id is rejected. The other thirteen columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ym_manages\" (" +
                "\"Id\" TEXT PRIMARY KEY NOT NULL," + // 0: Id
                "\"UserName\" TEXT," + // 1: UserName
                "\"NickName\" TEXT," + // 2: NickName
                "\"UserTel\" TEXT," + // 3: UserTel
                "\"RealId\" TEXT," + // 4: RealId
                "\"RealName\" TEXT," + // 5: RealName
                "\"Sex\" TEXT," + // 6: Sex
                "\"Birthday\" TEXT," + // 7: Birthday
                "\"Status\" TEXT," + // 8: Status
                "\"FaceVerify\" TEXT," + // 9: FaceVerify
                "\"CreatedTime\" TEXT," + // 10: CreatedTime
                "\"UserImagePath\" TEXT," + // 11: UserImagePath
                "\"LastUserRealId\" TEXT," + // 12: LastUserRealId
                "\"AccountToken\" TEXT);"); // 13: AccountToken
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ym_manages\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ManageDaoBeans entity) {
        // Clearing first matters because a statement can be reused for many entities: a field that
        // is null now must not keep the value bound for the previous entity, and unbound
        // parameters count as NULL.
        stmt.clearBindings();
        String Id = entity.getId();
        if (Id != null) {
            // Parameters count from 1 while Properties ordinals count from 0, so every bind index
            // is the ordinal plus one.
            stmt.bindString(1, Id);
        }
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(2, UserName);
        }
        String NickName = entity.getNickName();
        if (NickName != null) {
            stmt.bindString(3, NickName);
        }
        String UserTel = entity.getUserTel();
        if (UserTel != null) {
            stmt.bindString(4, UserTel);
        }
        String RealId = entity.getRealId();
        if (RealId != null) {
            stmt.bindString(5, RealId);
        }
        String RealName = entity.getRealName();
        if (RealName != null) {
            stmt.bindString(6, RealName);
        }
        String Sex = entity.getSex();
        if (Sex != null) {
            stmt.bindString(7, Sex);
        }
        String Birthday = entity.getBirthday();
        if (Birthday != null) {
            stmt.bindString(8, Birthday);
        }
        String Status = entity.getStatus();
        if (Status != null) {
            stmt.bindString(9, Status);
        }
        String FaceVerify = entity.getFaceVerify();
        if (FaceVerify != null) {
            stmt.bindString(10, FaceVerify);
        }
        String CreatedTime = entity.getCreatedTime();
        if (CreatedTime != null) {
            stmt.bindString(11, CreatedTime);
        }
        String UserImagePath = entity.getUserImagePath();
        if (UserImagePath != null) {
            stmt.bindString(12, UserImagePath);
        }
        String LastUserRealId = entity.getLastUserRealId();
        if (LastUserRealId != null) {
            stmt.bindString(13, LastUserRealId);
        }
        String AccountToken = entity.getAccountToken();
        if (AccountToken != null) {
            // AccountToken is the last parameter, index 14. Adding a column needs a bind step here
            // and in the SQLiteStatement variant at the same position, a matching read in both
            // readEntity methods and a new Properties entry.
            stmt.bindString(14, AccountToken);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ManageDaoBeans entity) {
        // Binds the same values for the plain Android statement type. It must stay in step with
        // the DatabaseStatement variant, or the two paths would write different columns.
        stmt.clearBindings();
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(2, UserName);
        }
        String NickName = entity.getNickName();
        if (NickName != null) {
            stmt.bindString(3, NickName);
        }
        String UserTel = entity.getUserTel();
        if (UserTel != null) {
            stmt.bindString(4, UserTel);
        }
        String RealId = entity.getRealId();
        if (RealId != null) {
            stmt.bindString(5, RealId);
        }
        String RealName = entity.getRealName();
        if (RealName != null) {
            stmt.bindString(6, RealName);
        }
        String Sex = entity.getSex();
        if (Sex != null) {
            stmt.bindString(7, Sex);
        }
        String Birthday = entity.getBirthday();
        if (Birthday != null) {
            stmt.bindString(8, Birthday);
        }
        String Status = entity.getStatus();
        if (Status != null) {
            stmt.bindString(9, Status);
        }
        String FaceVerify = entity.getFaceVerify();
        if (FaceVerify != null) {
            stmt.bindString(10, FaceVerify);
        }
        String CreatedTime = entity.getCreatedTime();
        if (CreatedTime != null) {
            stmt.bindString(11, CreatedTime);
        }
        String UserImagePath = entity.getUserImagePath();
        if (UserImagePath != null) {
            stmt.bindString(12, UserImagePath);
        }
        String LastUserRealId = entity.getLastUserRealId();
        if (LastUserRealId != null) {
            stmt.bindString(13, LastUserRealId);
        }
        String AccountToken = entity.getAccountToken();
        if (AccountToken != null) {
            stmt.bindString(14, AccountToken);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so offset is added even here. offset
        // is where this table's columns begin in the cursor and is non-zero when the row is read
        // together with other tables.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ManageDaoBeans readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the fourteen-argument constructor, whose parameter order
        // must follow the column order. A NULL column gives a null field, not an empty string.
        return new ManageDaoBeans(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UserName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // NickName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // UserTel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // RealId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // RealName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Sex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Birthday
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Status
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // FaceVerify
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CreatedTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // UserImagePath
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // LastUserRealId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // AccountToken
        );
    }

    @Override
    public void readEntity(Cursor cursor, ManageDaoBeans entity, int offset) {
        // Overwrites every field of an entity the caller already holds, nulls included, so
        // afterwards the object matches the row exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserTel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRealId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRealName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBirthday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFaceVerify(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreatedTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserImagePath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLastUserRealId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAccountToken(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final String updateKeyAfterInsert(ManageDaoBeans entity, long rowId) {
        // The key is text supplied by the caller, so the SQLite row id returned by the insert is
        // ignored and the entity keeps its own Id.
        return entity.getId();
    }

    @Override
    public String getKey(ManageDaoBeans entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ManageDaoBeans entity) {
        // Unlike getKey, this expects a non-null entity; an entity whose Id is still null counts
        // as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
