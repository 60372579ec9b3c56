/*
 * Maps Groups objects to rows of the GROUPS table for greenDAO's AbstractDao, which runs the
 * queries, inserts, updates and deletes and calls back into this class. Each column has a fixed
 * ordinal in Properties. That ordinal plus one is its parameter index in bindValues, and offset
 * plus the ordinal is its cursor column in readKey and in both readEntity methods. createTable and
 * dropTable are static, so schema setup needs no DAO instance. Adding or moving a column means
 * changing Properties, the CREATE statement, the entity constructor's argument order and every
 * index here in step.
 */
package com.zennotec.android.dzfylibrary.appealargue.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "GROUPS".
*/
public class GroupsDao extends AbstractDao<Groups, Long> {

    public static final String TABLENAME = "GROUPS";

    /**
     * Properties of entity Groups.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument marks the primary key. Id is the only property with it set, which
         * matches the Long key type in AbstractDao<Groups, Long>.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, String.class, "groupId", false, "GROUP_ID");
        public final static Property CaseId = new Property(2, String.class, "caseId", false, "CASE_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(4, String.class, "desc", false, "DESC");
        public final static Property OwnerId = new Property(5, String.class, "ownerId", false, "OWNER_ID");
        public final static Property LastReadTime = new Property(6, String.class, "lastReadTime", false, "LAST_READ_TIME");
        public final static Property NotificationFlag = new Property(7, Integer.class, "notificationFlag", false, "NOTIFICATION_FLAG");
        public final static Property ServerTime = new Property(8, String.class, "serverTime", false, "SERVER_TIME");
        public final static Property CreatedTime = new Property(9, String.class, "createdTime", false, "CREATED_TIME");
        public final static Property UpdatedTime = new Property(10, String.class, "updatedTime", false, "UPDATED_TIME");
    };


    public GroupsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao. The single-argument form leaves it unset.
     */
    public GroupsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is false and the table already exists, execSQL throws. When it is true,
        // the statement does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Names are single-quoted, which lets DESC, an SQL keyword, serve as a column name. The
        // '_id' INTEGER PRIMARY KEY column is SQLite's rowid, so a row inserted with a NULL key
        // gets a fresh id.
        db.execSQL("CREATE TABLE " + constraint + "'GROUPS' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'GROUP_ID' TEXT," + // 1: groupId
                "'CASE_ID' TEXT," + // 2: caseId
                "'TITLE' TEXT," + // 3: title
                "'DESC' TEXT," + // 4: desc
                "'OWNER_ID' TEXT," + // 5: ownerId
                "'LAST_READ_TIME' TEXT," + // 6: lastReadTime
                "'NOTIFICATION_FLAG' INTEGER," + // 7: notificationFlag
                "'SERVER_TIME' TEXT," + // 8: serverTime
                "'CREATED_TIME' TEXT," + // 9: createdTime
                "'UPDATED_TIME' TEXT);"); // 10: updatedTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GROUPS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Groups entity) {
        // A statement keeps its earlier bindings until they are cleared. Without this call, a
        // reused statement would write the previous entity's value where this entity has null,
        // instead of NULL.
        stmt.clearBindings();

        // SQLite parameters count from 1, so the index is the ordinal plus 1: id (0) binds at 1,
        // title (3) at 4 and updatedTime (10) at 11. A null id is left unbound, which means NULL,
        // so SQLite picks the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }

        String caseId = entity.getCaseId();
        if (caseId != null) {
            stmt.bindString(3, caseId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }

        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(6, ownerId);
        }

        String lastReadTime = entity.getLastReadTime();
        if (lastReadTime != null) {
            stmt.bindString(7, lastReadTime);
        }

        Integer notificationFlag = entity.getNotificationFlag();
        if (notificationFlag != null) {
            // The Integer is widened to long for bindLong, and it is read back through
            // cursor.getInt.
            stmt.bindLong(8, notificationFlag);
        }

        String serverTime = entity.getServerTime();
        if (serverTime != null) {
            stmt.bindString(9, serverTime);
        }

        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(10, createdTime);
        }

        String updatedTime = entity.getUpdatedTime();
        if (updatedTime != null) {
            stmt.bindString(11, updatedTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the cursor, so the key is at offset+0. A
        // NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Groups readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, because getLong, getInt and the other primitive
        // getters cannot return null. With offset 2, for example, title is read from column 5.
        Groups entity = new Groups( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // caseId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // desc
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ownerId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastReadTime
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // notificationFlag
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // serverTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // createdTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // updatedTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Groups entity, int offset) {
        // Refills an existing instance in place with the same column mapping. Every field is
        // overwritten, and a NULL column sets its field back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCaseId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOwnerId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastReadTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNotificationFlag(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setServerTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreatedTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdatedTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Groups entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so later updates and deletes can
        // find the row, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Groups entity) {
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
        // Marks Groups objects as mutable, which the setters and the key write-back after an
        // insert depend on.
        return true;
    }
    
}
