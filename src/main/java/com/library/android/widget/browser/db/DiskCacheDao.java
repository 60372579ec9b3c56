/*
 * Maps DiskCache objects to rows of DISK_CACHE for greenDAO's AbstractDao. The static methods
 * create and drop the table, bindValues writes an entity into a prepared statement, the readEntity
 * methods build or refill one from a cursor, and updateKeyAfterInsert stores the assigned row id
 * back. Columns keep one order, id, key, value as 0 to 2, in Properties, the CREATE statement,
 * binding and reading, and all of these must change together.
 */
package com.library.android.widget.browser.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DISK_CACHE".
*/
public class DiskCacheDao extends AbstractDao<DiskCache, Long> {

    public static final String TABLENAME = "DISK_CACHE";

    public static class Properties {
        /**
         * Ordinals and column names here must match the CREATE TABLE order below; '_id' is the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
    };

    public DiskCacheDao(DaoConfig config) {
        super(config);
    }

    public DiskCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, calling this on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DISK_CACHE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'KEY' TEXT," + // 1: key
                "'VALUE' TEXT);"); // 2: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DISK_CACHE'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DiskCache entity) {
        // Clears earlier bindings so that a null field is written as NULL and not as a value left
        // from a previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters count from 1, so column 0 binds at index 1 and column 2 at
            // index 3.
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row slice that starts at offset; a NULL id reads as
        // null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DiskCache readEntity(Cursor cursor, int offset) {
        return new DiskCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // value
        );
    }

    @Override
    public void readEntity(Cursor cursor, DiskCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(DiskCache entity, long rowId) {
        // Copies the new rowid into the entity so a later update or delete finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DiskCache entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
