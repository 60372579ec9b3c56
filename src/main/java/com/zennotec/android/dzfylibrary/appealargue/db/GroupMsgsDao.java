/*
 * Maps GroupMsgs entities to the GROUP_MSGS SQLite table for greenDAO's AbstractDao, which runs
 * the generic insert, load, update and delete and calls the hooks here. Properties gives each
 * column an ordinal, a Java type, a field name and a column name. That ordinal is the cursor
 * offset used by the read methods, and the ordinal plus one is the statement slot that bindValues
 * fills. The column order in createTable, Properties, bindValues, both readEntity methods and the
 * GroupMsgs constructor has to agree.
 */
package com.zennotec.android.dzfylibrary.appealargue.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "GROUP_MSGS".
*/
public class GroupMsgsDao extends AbstractDao<GroupMsgs, Long> {

    /**
     * The SQL in createTable and dropTable writes the table name again as a quoted literal instead
     * of using this constant.
     */
    public static final String TABLENAME = "GROUP_MSGS";

    /**
     * Properties of entity GroupMsgs.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, by the true argument, and maps to column
         * _id; its ordinal 0 is cursor offset+0 and statement slot 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
        public final static Property CaseId = new Property(2, String.class, "caseId", false, "CASE_ID");
        public final static Property GroupId = new Property(3, String.class, "groupId", false, "GROUP_ID");
        public final static Property SentMemberId = new Property(4, String.class, "sentMemberId", false, "SENT_MEMBER_ID");
        public final static Property IsSender = new Property(5, Integer.class, "isSender", false, "IS_SENDER");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property RemoteContent = new Property(7, String.class, "remoteContent", false, "REMOTE_CONTENT");
        public final static Property LocalContent = new Property(8, String.class, "localContent", false, "LOCAL_CONTENT");
        public final static Property ExtraContent = new Property(9, String.class, "extraContent", false, "EXTRA_CONTENT");
        public final static Property IsPlaying = new Property(10, Integer.class, "isPlaying", false, "IS_PLAYING");
        public final static Property Status = new Property(11, Integer.class, "status", false, "STATUS");
        public final static Property IsRead = new Property(12, Integer.class, "isRead", false, "IS_READ");
        public final static Property ServerTime = new Property(13, String.class, "serverTime", false, "SERVER_TIME");
        public final static Property CreatedTime = new Property(14, String.class, "createdTime", false, "CREATED_TIME");
        public final static Property UpdatedTime = new Property(15, String.class, "updatedTime", false, "UPDATED_TIME");
        /**
         * Ordinal 16 is the last one, so a property added after it would take ordinal 17 and
         * statement slot 18.
         */
        public final static Property OwnerId = new Property(16, String.class, "ownerId", false, "OWNER_ID");
    };


    public GroupMsgsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors only pass their arguments to AbstractDao; this one also hands over the
     * DaoSession.
     */
    public GroupMsgsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, running this against a database that already has the table does nothing
        // instead of failing, and the existing rows stay.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which makes it SQLite's rowid. An insert that leaves it NULL
        // gets an id picked by SQLite, for example 8 when the largest id so far is 7. No column
        // has NOT NULL or a default, so every other column may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "'GROUP_MSGS' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'MSG_ID' TEXT," + // 1: msgId
                "'CASE_ID' TEXT," + // 2: caseId
                "'GROUP_ID' TEXT," + // 3: groupId
                "'SENT_MEMBER_ID' TEXT," + // 4: sentMemberId
                "'IS_SENDER' INTEGER," + // 5: isSender
                "'TYPE' TEXT," + // 6: type
                "'REMOTE_CONTENT' TEXT," + // 7: remoteContent
                "'LOCAL_CONTENT' TEXT," + // 8: localContent
                "'EXTRA_CONTENT' TEXT," + // 9: extraContent
                "'IS_PLAYING' INTEGER," + // 10: isPlaying
                "'STATUS' INTEGER," + // 11: status
                "'IS_READ' INTEGER," + // 12: isRead
                "'SERVER_TIME' TEXT," + // 13: serverTime
                "'CREATED_TIME' TEXT," + // 14: createdTime
                "'UPDATED_TIME' TEXT," + // 15: updatedTime
                "'OWNER_ID' TEXT);"); // 16: ownerId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With false, dropping a table that does not exist makes execSQL throw an SQLException;
        // with true the drop is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GROUP_MSGS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, GroupMsgs entity) {
        // Clearing comes first because one compiled statement can serve many entities. A slot
        // skipped below for a null field must be NULL, not the value left over from the previous
        // entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns the key; a set id is written exactly as
        // given.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            // Slots are one-based, so each field's slot is its property ordinal plus one: msgId
            // has ordinal 1 and goes to slot 2.
            stmt.bindString(2, msgId);
        }

        String caseId = entity.getCaseId();
        if (caseId != null) {
            stmt.bindString(3, caseId);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(4, groupId);
        }

        String sentMemberId = entity.getSentMemberId();
        if (sentMemberId != null) {
            stmt.bindString(5, sentMemberId);
        }

        Integer isSender = entity.getIsSender();
        if (isSender != null) {
            // Integer fields are bound with bindLong, and the Integer unboxes and widens, so an
            // isSender of 1 is stored as the INTEGER 1.
            stmt.bindLong(6, isSender);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }

        String remoteContent = entity.getRemoteContent();
        if (remoteContent != null) {
            stmt.bindString(8, remoteContent);
        }

        String localContent = entity.getLocalContent();
        if (localContent != null) {
            stmt.bindString(9, localContent);
        }

        String extraContent = entity.getExtraContent();
        if (extraContent != null) {
            stmt.bindString(10, extraContent);
        }

        Integer isPlaying = entity.getIsPlaying();
        if (isPlaying != null) {
            stmt.bindLong(11, isPlaying);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }

        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(13, isRead);
        }

        String serverTime = entity.getServerTime();
        if (serverTime != null) {
            stmt.bindString(14, serverTime);
        }

        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(15, createdTime);
        }

        String updatedTime = entity.getUpdatedTime();
        if (updatedTime != null) {
            stmt.bindString(16, updatedTime);
        }

        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            // ownerId, ordinal 16, fills the last slot, 17, so the statement takes 17 parameters
            // in this order.
            stmt.bindString(17, ownerId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start later in a cursor that holds other columns first;
        // with offset 3 the id is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupMsgs readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so a NULL comes back as a null field instead of
        // whatever getLong, getInt or getString return for NULL.
        GroupMsgs entity = new GroupMsgs( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // caseId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sentMemberId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // isSender
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remoteContent
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // localContent
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // extraContent
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // isPlaying
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // status
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // isRead
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // serverTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // createdTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // updatedTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // ownerId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupMsgs entity, int offset) {
        // Refills an existing entity in place using the same column layout as the read above.
        // Every field is overwritten, with null wherever a column is NULL, so nothing from the
        // entity's earlier state is left.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCaseId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSentMemberId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsSender(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemoteContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLocalContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExtraContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsPlaying(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIsRead(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setServerTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreatedTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUpdatedTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOwnerId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(GroupMsgs entity, long rowId) {
        // For an INTEGER PRIMARY KEY table, rowId equals _id. Writing it back gives the entity its
        // key, so a later update or delete of this same object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupMsgs entity) {
        // A null entity gives a null key instead of throwing, and so does an entity that was never
        // inserted, whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True: GroupMsgs is mutable, with setters for every field, and the in-place readEntity
        // and updateKeyAfterInsert use them.
        return true;
    }
    
}
