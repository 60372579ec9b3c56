/*
 * Maps Members objects to rows of the MEMBERS table for greenDAO's AbstractDao, which drives all
 * loading and saving and calls these overrides. The ordinal of each property in Properties fixes
 * three positions: the column in the CREATE statement, the parameter index (ordinal + 1) in
 * bindValues and the cursor column (offset + ordinal) when reading. The static createTable and
 * dropTable work on a raw SQLiteDatabase without a DAO instance. A schema change has to update all
 * of these positions and the entity constructor's argument order together.
 */
package com.zennotec.android.dzfylibrary.appealargue.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MEMBERS".
*/
public class MembersDao extends AbstractDao<Members, Long> {

    public static final String TABLENAME = "MEMBERS";

    /**
     * Properties of entity Members.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * This is the only property flagged as primary key, and it matches the Long key type of
         * AbstractDao<Members, Long>.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MemberId = new Property(1, String.class, "memberId", false, "MEMBER_ID");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property Agenda = new Property(3, String.class, "agenda", false, "AGENDA");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property Character = new Property(5, String.class, "character", false, "CHARACTER");
        public final static Property OwnerId = new Property(6, String.class, "ownerId", false, "OWNER_ID");
        public final static Property ServerTime = new Property(7, String.class, "serverTime", false, "SERVER_TIME");
        public final static Property CreatedTime = new Property(8, String.class, "createdTime", false, "CREATED_TIME");
        public final static Property UpdatedTime = new Property(9, String.class, "updatedTime", false, "UPDATED_TIME");
    };


    public MembersDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the owning DaoSession to AbstractDao. The other constructor has no session.
     */
    public MembersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // An empty prefix makes the CREATE fail when MEMBERS already exists. "IF NOT EXISTS "
        // makes it a no-op instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All ten columns except _id are TEXT. '_id' INTEGER PRIMARY KEY aliases SQLite's rowid,
        // so a NULL key on insert gets a newly assigned id.
        db.execSQL("CREATE TABLE " + constraint + "'MEMBERS' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'MEMBER_ID' TEXT," + // 1: memberId
                "'NICK_NAME' TEXT," + // 2: nickName
                "'AGENDA' TEXT," + // 3: agenda
                "'AVATAR' TEXT," + // 4: avatar
                "'CHARACTER' TEXT," + // 5: character
                "'OWNER_ID' TEXT," + // 6: ownerId
                "'SERVER_TIME' TEXT," + // 7: serverTime
                "'CREATED_TIME' TEXT," + // 8: createdTime
                "'UPDATED_TIME' TEXT);"); // 9: updatedTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without "IF EXISTS ", dropping an absent MEMBERS table raises an error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MEMBERS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Members entity) {
        // Bindings persist on a statement across executions. Clearing them first ensures that a
        // field left unbound below is written as NULL rather than as a value left over from an
        // earlier entity.
        stmt.clearBindings();

        // SQLite parameter indexes start at 1, so each index is the ordinal plus one: id (0) binds
        // at 1, avatar (4) at 5 and updatedTime (9) at 10. Leaving a null id unbound lets SQLite
        // assign the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String agenda = entity.getAgenda();
        if (agenda != null) {
            stmt.bindString(4, agenda);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }

        String character = entity.getCharacter();
        if (character != null) {
            stmt.bindString(6, character);
        }

        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(7, ownerId);
        }

        String serverTime = entity.getServerTime();
        if (serverTime != null) {
            stmt.bindString(8, serverTime);
        }

        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(9, createdTime);
        }

        String updatedTime = entity.getUpdatedTime();
        if (updatedTime != null) {
            stmt.bindString(10, updatedTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block, which starts at offset. A
        // NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Members readEntity(Cursor cursor, int offset) {
        // Every column is tested with isNull before it is read, since getLong cannot express a
        // missing value. With offset 3, for example, avatar comes from column 7 and updatedTime
        // from column 12.
        Members entity = new Members( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // memberId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // agenda
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // character
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ownerId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // serverTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createdTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // updatedTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Members entity, int offset) {
        // Overwrites every field of an existing instance using the same column mapping, so a NULL
        // column clears the matching field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMemberId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAgenda(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCharacter(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOwnerId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setServerTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreatedTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdatedTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Members entity, long rowId) {
        // Runs after an insert. It stores SQLite's new row id on the entity, so the same object
        // can later be updated or deleted by key, and returns that id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Members entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Declares Members objects mutable, which the setters and the post-insert key write-back
        // rely on.
        return true;
    }
    
}
