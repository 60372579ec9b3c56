/*
 * Maps GroupMembers entities to the GROUP_MEMBERS table for greenDAO. Property ordinals 0 to 3 fix
 * the column order used in three places: table creation, statement binding (ordinal plus one) and
 * cursor reads (offset plus ordinal). All three must change together. The key column is an INTEGER
 * PRIMARY KEY, so SQLite assigns it when an entity is inserted without an id, and
 * updateKeyAfterInsert copies it back.
 */
package com.zennotec.android.dzfylibrary.appealargue.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "GROUP_MEMBERS".
*/
public class GroupMembersDao extends AbstractDao<GroupMembers, Long> {

    public static final String TABLENAME = "GROUP_MEMBERS";

    /**
     * Properties of entity GroupMembers.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "", true, "");
        public final static Property MemberId = new Property(1, String.class, "memberId", false, "MEMBER_ID");
        public final static Property GroupId = new Property(2, String.class, "groupId", false, "GROUP_ID");
        public final static Property OwnerId = new Property(3, String.class, "ownerId", false, "OWNER_ID");
    };


    /**
     * This constructor leaves the DAO without a session; DaoSession uses the two-argument form.
     */
    public GroupMembersDao(DaoConfig config) {
        super(config);
    }
    
    public GroupMembersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'GROUP_MEMBERS' (" + //
                "'" + Properties.Id.columnName + "' INTEGER PRIMARY KEY ," + // 0: id, under the key property's column name
                "'MEMBER_ID' TEXT," + // 1: memberId
                "'GROUP_ID' TEXT," + // 2: groupId
                "'OWNER_ID' TEXT);"); // 3: ownerId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GROUP_MEMBERS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, GroupMembers entity) {
        // Clearing first matters because the compiled statement is reused. A null field is then
        // left unbound and stored as NULL, rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 unbound, so SQLite picks the next row id on insert.
            stmt.bindLong(1, id);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(3, groupId);
        }
 
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(4, ownerId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain query, and
        // higher when columns of other tables come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupMembers readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes null rather than 0, so a row without an id stays
        // distinguishable.
        GroupMembers entity = new GroupMembers( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // memberId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // ownerId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupMembers entity, int offset) {
        // Refills an existing object in place, as on refresh, using the same column order as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMemberId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOwnerId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(GroupMembers entity, long rowId) {
        // rowId is SQLite's value for the new row, which equals the INTEGER PRIMARY KEY column.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupMembers entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
