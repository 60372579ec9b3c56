/*
 * Maps UploadFile objects to rows of UPLOAD_FILE for greenDAO's AbstractDao, which calls these
 * methods when it inserts, updates, loads and queries. The twenty columns keep one fixed order, id
 * at 0 through updatedTime at 19, in four places that must change together: the Properties
 * ordinals, the CREATE TABLE statement, the 1-based bind indexes in bindValues, and the 0-based
 * cursor offsets in both readEntity methods. A null field is written as NULL and read back as
 * null, so unset numbers never turn into 0.
 */
package com.library.android.widget.upload.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "UPLOAD_FILE".
*/
public class UploadFileDao extends AbstractDao<UploadFile, Long> {

    /**
     * The name is also spelled out literally in createTable and dropTable, so a rename must change
     * all three.
     */
    public static final String TABLENAME = "UPLOAD_FILE";

    /**
     * Properties of entity UploadFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives an ordinal, a Java type, a field name, whether it is the primary
         * key, and a column name; query conditions built from these use the column names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "taskId", false, "TASK_ID");
        public final static Property FileId = new Property(2, String.class, "fileId", false, "FILE_ID");
        public final static Property Status = new Property(3, Integer.class, "status", false, "STATUS");
        public final static Property Type = new Property(4, Integer.class, "type", false, "TYPE");
        public final static Property LocalPath = new Property(5, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property FileSize = new Property(6, Long.class, "fileSize", false, "FILE_SIZE");
        public final static Property Part = new Property(7, Integer.class, "part", false, "PART");
        public final static Property PartAmount = new Property(8, Integer.class, "partAmount", false, "PART_AMOUNT");
        public final static Property PartOrder = new Property(9, Integer.class, "partOrder", false, "PART_ORDER");
        public final static Property UploadParams = new Property(10, String.class, "uploadParams", false, "UPLOAD_PARAMS");
        public final static Property FileParamsKey = new Property(11, String.class, "fileParamsKey", false, "FILE_PARAMS_KEY");
        public final static Property UploadURL = new Property(12, String.class, "uploadURL", false, "UPLOAD_URL");
        public final static Property JsParams = new Property(13, String.class, "jsParams", false, "JS_PARAMS");
        public final static Property JsCallback = new Property(14, String.class, "jsCallback", false, "JS_CALLBACK");
        public final static Property Response = new Property(15, String.class, "response", false, "RESPONSE");
        public final static Property DoneTime = new Property(16, String.class, "doneTime", false, "DONE_TIME");
        public final static Property Valid = new Property(17, Integer.class, "valid", false, "VALID");
        public final static Property CreatedTime = new Property(18, String.class, "createdTime", false, "CREATED_TIME");
        public final static Property UpdatedTime = new Property(19, String.class, "updatedTime", false, "UPDATED_TIME");
    };


    public UploadFileDao(DaoConfig config) {
        super(config);
    }
    
    public UploadFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, calling this on an existing table is a no-op instead of an SQL
        // error, so repeated calls are harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring '_id' as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, so a row
        // inserted with a null id gets the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "'UPLOAD_FILE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TASK_ID' TEXT," + // 1: taskId
                "'FILE_ID' TEXT," + // 2: fileId
                "'STATUS' INTEGER," + // 3: status
                "'TYPE' INTEGER," + // 4: type
                "'LOCAL_PATH' TEXT," + // 5: localPath
                "'FILE_SIZE' INTEGER," + // 6: fileSize
                "'PART' INTEGER," + // 7: part
                "'PART_AMOUNT' INTEGER," + // 8: partAmount
                "'PART_ORDER' INTEGER," + // 9: partOrder
                "'UPLOAD_PARAMS' TEXT," + // 10: uploadParams
                "'FILE_PARAMS_KEY' TEXT," + // 11: fileParamsKey
                "'UPLOAD_URL' TEXT," + // 12: uploadURL
                "'JS_PARAMS' TEXT," + // 13: jsParams
                "'JS_CALLBACK' TEXT," + // 14: jsCallback
                "'RESPONSE' TEXT," + // 15: response
                "'DONE_TIME' TEXT," + // 16: doneTime
                "'VALID' INTEGER," + // 17: valid
                "'CREATED_TIME' TEXT," + // 18: createdTime
                "'UPDATED_TIME' TEXT);"); // 19: updatedTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL throw an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'UPLOAD_FILE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UploadFile entity) {
        // If the statement was bound before, clearing matters: a null field skips its bind, and
        // without this it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The bind index is the column ordinal plus one: column 0 (id) binds at 1 and column
            // 19 (updatedTime) at 20.
            stmt.bindLong(1, id);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(2, taskId);
        }
 
        String fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindString(3, fileId);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            // Integer values widen to long for bindLong and are stored as SQLite INTEGER.
            stmt.bindLong(4, status);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(5, type);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(6, localPath);
        }
 
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            // fileSize is already a Long, so sizes above 2147483647 bytes are stored without loss.
            stmt.bindLong(7, fileSize);
        }
 
        Integer part = entity.getPart();
        if (part != null) {
            stmt.bindLong(8, part);
        }
 
        Integer partAmount = entity.getPartAmount();
        if (partAmount != null) {
            stmt.bindLong(9, partAmount);
        }
 
        Integer partOrder = entity.getPartOrder();
        if (partOrder != null) {
            stmt.bindLong(10, partOrder);
        }
 
        String uploadParams = entity.getUploadParams();
        if (uploadParams != null) {
            stmt.bindString(11, uploadParams);
        }
 
        String fileParamsKey = entity.getFileParamsKey();
        if (fileParamsKey != null) {
            stmt.bindString(12, fileParamsKey);
        }
 
        String uploadURL = entity.getUploadURL();
        if (uploadURL != null) {
            stmt.bindString(13, uploadURL);
        }
 
        String jsParams = entity.getJsParams();
        if (jsParams != null) {
            stmt.bindString(14, jsParams);
        }
 
        String jsCallback = entity.getJsCallback();
        if (jsCallback != null) {
            stmt.bindString(15, jsCallback);
        }
 
        String response = entity.getResponse();
        if (response != null) {
            stmt.bindString(16, response);
        }
 
        String doneTime = entity.getDoneTime();
        if (doneTime != null) {
            stmt.bindString(17, doneTime);
        }
 
        Integer valid = entity.getValid();
        if (valid != null) {
            // valid binds like the other Integer fields; nothing here limits it to particular
            // values.
            stmt.bindLong(18, valid);
        }
 
        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(19, createdTime);
        }
 
        String updatedTime = entity.getUpdatedTime();
        if (updatedTime != null) {
            stmt.bindString(20, updatedTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the twenty columns in the row slice at offset; a NULL id reads
        // as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UploadFile readEntity(Cursor cursor, int offset) {
        // Values are read by position, offset+0 to offset+19, in the constructor's parameter
        // order, with getLong for id and fileSize and getInt for the other numbers. The offset
        // lets the row start at any column of the cursor.
        UploadFile entity = new UploadFile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // taskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // localPath
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // fileSize
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // part
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // partAmount
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // partOrder
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // uploadParams
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fileParamsKey
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // uploadURL
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // jsParams
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // jsCallback
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // response
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // doneTime
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // valid
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // createdTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // updatedTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UploadFile entity, int offset) {
        // Refills an existing object in place from the same column positions as the other
        // readEntity, overwriting every field, with null where a column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // isNull is tested first because getInt on a NULL column does not yield null, so the field
        // would get a number instead.
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLocalPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileSize(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setPart(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPartAmount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setPartOrder(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUploadParams(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFileParamsKey(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUploadURL(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setJsParams(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setJsCallback(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setResponse(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDoneTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setValid(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setCreatedTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUpdatedTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UploadFile entity, long rowId) {
        // Writes the rowid SQLite assigned back into the entity, so the object now carries its
        // row's key and later updates or deletes reach that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UploadFile entity) {
        // A null entity has no key, and an unsaved entity returns its null id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Reports that stored UploadFile rows may be updated through this DAO, not only inserted.
        return true;
    }
    
}
