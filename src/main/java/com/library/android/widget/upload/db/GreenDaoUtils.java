/*
 * Opens upload.db once, in the static initializer on first use of the class, and keeps the single
 * DaoSession that callers share. getWritableDatabase is where SQLiteOpenHelper runs onCreate or
 * onUpgrade, and it needs the WidgetApplication context to be ready.
 */
package com.library.android.widget.upload.db;

import android.database.sqlite.SQLiteDatabase;

import com.library.android.widget.basic.applicattion.WidgetApplication;

public class GreenDaoUtils {
    private static DaoSession uploadDaoSession;
    static {
        DaoMaster$DevOpenHelper uploadOpenHelper = new DaoMaster$DevOpenHelper(WidgetApplication.getStaticApplicationContext(), "upload.db", null);
        SQLiteDatabase uploadDb = uploadOpenHelper.getWritableDatabase();
        DaoMaster uploadDaoMaster = new DaoMaster(uploadDb);
        uploadDaoSession = uploadDaoMaster.newSession();
    }

    public static DaoSession getUploadDaoSession() {
        return uploadDaoSession;
    }
}
