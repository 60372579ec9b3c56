/*
 * Maps UploadTask objects to rows of the SQLite table UPLOAD_TASK for the greenDAO AbstractDao
 * base class, keyed by a Long row id. Properties gives each of the twenty columns an ordinal, and
 * that order is shared by createTable, bindValues (which binds at ordinal + 1) and both readEntity
 * overloads (which read at offset + ordinal), so a column change must be made in all four at once.
 * The base class calls bindValues to fill insert and update statements, readKey and readEntity to
 * turn cursor rows into objects, and updateKeyAfterInsert to copy the new row id back into the
 * entity.
 */
package com.library.android.widget.upload.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "UPLOAD_TASK".
*/
public class UploadTaskDao extends AbstractDao<UploadTask, Long> {

    /**
     * Must match the name written out in createTable and dropTable, which spell it as a literal
     * instead of using this constant.
     */
    public static final String TABLENAME = "UPLOAD_TASK";

    /**
     * Properties of entity UploadTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument, true, marks this as the primary key; it is the only property so
         * marked, and its ordinal 0 is the cursor column readKey reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "taskId", false, "TASK_ID");
        public final static Property Status = new Property(2, Integer.class, "status", false, "STATUS");
        public final static Property Zip = new Property(3, Integer.class, "zip", false, "ZIP");
        public final static Property Breakpoint = new Property(4, Integer.class, "breakpoint", false, "BREAKPOINT");
        public final static Property UploadParams = new Property(5, String.class, "uploadParams", false, "UPLOAD_PARAMS");
        public final static Property FileParamsKey = new Property(6, String.class, "fileParamsKey", false, "FILE_PARAMS_KEY");
        public final static Property UploadURL = new Property(7, String.class, "uploadURL", false, "UPLOAD_URL");
        public final static Property JsParams = new Property(8, String.class, "jsParams", false, "JS_PARAMS");
        public final static Property JsCallback = new Property(9, String.class, "jsCallback", false, "JS_CALLBACK");
        /**
         * Stored as REAL but read back with getFloat, so a value is narrowed to float precision on
         * every round trip.
         */
        public final static Property Speed = new Property(10, Float.class, "speed", false, "SPEED");
        /**
         * Uploaded and Total are Long values kept in INTEGER columns; both readEntity overloads
         * read them with getLong, so large byte counts are not truncated.
         */
        public final static Property Uploaded = new Property(11, Long.class, "uploaded", false, "UPLOADED");
        public final static Property Total = new Property(12, Long.class, "total", false, "TOTAL");
        public final static Property StartTime = new Property(13, String.class, "startTime", false, "START_TIME");
        public final static Property DoneTime = new Property(14, String.class, "doneTime", false, "DONE_TIME");
        public final static Property ListForSearch = new Property(15, String.class, "listForSearch", false, "LIST_FOR_SEARCH");
        public final static Property Belong = new Property(16, String.class, "belong", false, "BELONG");
        public final static Property Valid = new Property(17, Integer.class, "valid", false, "VALID");
        public final static Property CreatedTime = new Property(18, String.class, "createdTime", false, "CREATED_TIME");
        public final static Property UpdatedTime = new Property(19, String.class, "updatedTime", false, "UPDATED_TIME");
    };


    /**
     * Builds the DAO without a session; the other constructor also passes the DaoSession to the
     * base class.
     */
    public UploadTaskDao(DaoConfig config) {
        super(config);
    }
    
    public UploadTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, the call can run on every start without failing when the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is declared INTEGER PRIMARY KEY, SQLite makes it an alias of the rowid, so
        // an insert that leaves it NULL gets a new id assigned.
        db.execSQL("CREATE TABLE " + constraint + "'UPLOAD_TASK' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TASK_ID' TEXT," + // 1: taskId
                "'STATUS' INTEGER," + // 2: status
                "'ZIP' INTEGER," + // 3: zip
                "'BREAKPOINT' INTEGER," + // 4: breakpoint
                "'UPLOAD_PARAMS' TEXT," + // 5: uploadParams
                "'FILE_PARAMS_KEY' TEXT," + // 6: fileParamsKey
                "'UPLOAD_URL' TEXT," + // 7: uploadURL
                "'JS_PARAMS' TEXT," + // 8: jsParams
                "'JS_CALLBACK' TEXT," + // 9: jsCallback
                "'SPEED' REAL," + // 10: speed
                "'UPLOADED' INTEGER," + // 11: uploaded
                "'TOTAL' INTEGER," + // 12: total
                "'START_TIME' TEXT," + // 13: startTime
                "'DONE_TIME' TEXT," + // 14: doneTime
                "'LIST_FOR_SEARCH' TEXT," + // 15: listForSearch
                "'BELONG' TEXT," + // 16: belong
                "'VALID' INTEGER," + // 17: valid
                "'CREATED_TIME' TEXT," + // 18: createdTime
                "'UPDATED_TIME' TEXT);"); // 19: updatedTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists set, dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'UPLOAD_TASK'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UploadTask entity) {
        // The statement is reused between entities and null fields are skipped below, so clearing
        // first makes every skipped field bind as NULL; otherwise a value left from the previous
        // entity would be written.
        stmt.clearBindings();
 
        // A null id leaves position 1 unbound, so the insert gets an id from SQLite, which
        // updateKeyAfterInsert then copies into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(2, taskId);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            // The Integer is widened to long for bindLong; status, zip, breakpoint and valid all
            // use this path.
            stmt.bindLong(3, status);
        }
 
        Integer zip = entity.getZip();
        if (zip != null) {
            stmt.bindLong(4, zip);
        }
 
        Integer breakpoint = entity.getBreakpoint();
        if (breakpoint != null) {
            stmt.bindLong(5, breakpoint);
        }
 
        String uploadParams = entity.getUploadParams();
        if (uploadParams != null) {
            stmt.bindString(6, uploadParams);
        }
 
        String fileParamsKey = entity.getFileParamsKey();
        if (fileParamsKey != null) {
            stmt.bindString(7, fileParamsKey);
        }
 
        String uploadURL = entity.getUploadURL();
        if (uploadURL != null) {
            stmt.bindString(8, uploadURL);
        }
 
        String jsParams = entity.getJsParams();
        if (jsParams != null) {
            stmt.bindString(9, jsParams);
        }
 
        String jsCallback = entity.getJsCallback();
        if (jsCallback != null) {
            stmt.bindString(10, jsCallback);
        }
 
        Float speed = entity.getSpeed();
        if (speed != null) {
            // The Float is widened to double because SQLiteStatement has no float binder.
            stmt.bindDouble(11, speed);
        }
 
        Long uploaded = entity.getUploaded();
        if (uploaded != null) {
            stmt.bindLong(12, uploaded);
        }
 
        Long total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(13, total);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(14, startTime);
        }
 
        String doneTime = entity.getDoneTime();
        if (doneTime != null) {
            stmt.bindString(15, doneTime);
        }
 
        String listForSearch = entity.getListForSearch();
        if (listForSearch != null) {
            stmt.bindString(16, listForSearch);
        }
 
        String belong = entity.getBelong();
        if (belong != null) {
            stmt.bindString(17, belong);
        }
 
        Integer valid = entity.getValid();
        if (valid != null) {
            stmt.bindLong(18, valid);
        }
 
        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(19, createdTime);
        }
 
        String updatedTime = entity.getUpdatedTime();
        if (updatedTime != null) {
            // Position 20 is the last column, ordinal 19 plus one, and matches the twentieth
            // column in createTable.
            stmt.bindString(20, updatedTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column, so a key can be found without building the whole entity; a
        // NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UploadTask readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, not zero when the row holds
        // other columns before it; with offset 5, taskId is read from column 6. The argument order
        // must match the UploadTask constructor, and each isNull check turns a NULL column into
        // null instead of zero.
        UploadTask entity = new UploadTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // taskId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // status
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // zip
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // breakpoint
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // uploadParams
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fileParamsKey
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // uploadURL
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // jsParams
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // jsCallback
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // speed
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // uploaded
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // total
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // startTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // doneTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // listForSearch
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // belong
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // valid
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // createdTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // updatedTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UploadTask entity, int offset) {
        // Overwrites every field of an existing instance from the row, including setting fields to
        // null for NULL columns, instead of creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setZip(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBreakpoint(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUploadParams(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileParamsKey(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUploadURL(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setJsParams(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJsCallback(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSpeed(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setUploaded(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setTotal(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setStartTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDoneTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setListForSearch(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBelong(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setValid(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setCreatedTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUpdatedTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UploadTask entity, long rowId) {
        // rowId is the value SQLite assigned to _id, so the entity carries its key after insert
        // and later updates and deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UploadTask entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run UPDATE statements for this table.
        return true;
    }
    
}
