/*
 * Base open helper that hands DaoMaster.SCHEMA_VERSION to SQLiteOpenHelper and builds the schema
 * for a new database.
 */
package com.library.android.widget.upload.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.library.android.widget.upgrade.log.WidgetLoger;

public abstract class DaoMaster$OpenHelper extends SQLiteOpenHelper {

    public DaoMaster$OpenHelper(Context context, String name,
                                SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        WidgetLoger.i("greenDAO", "Creating tables for schema version "
                + DaoMaster.SCHEMA_VERSION);
        // SQLiteOpenHelper calls onCreate only when the file has no schema version yet, so both
        // tables are created with ifNotExists false.
        DaoMaster.createAllTables(db, false);
    }
}
