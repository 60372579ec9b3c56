/*
 * Open helper for upload.db that handles a version bump by running the per-version upgrade classes
 * through GreenDaoUpgradeUtils.
 */
package com.library.android.widget.upload.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.library.android.widget.upgrade.log.WidgetLoger;

public class DaoMaster$DevOpenHelper extends DaoMaster$OpenHelper {

    public DaoMaster$DevOpenHelper(Context context, String name,
                                   SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        WidgetLoger.i("greenDAO",
                "Upgrading schema from version " + oldVersion + " to "
                        + newVersion + " by dropping all tables");
        try {
            GreenDaoUpgradeUtils.upgradeDB(db, oldVersion, newVersion);
        } catch (Exception e) {
            // Any upgrade failure, including a missing upgrade class, is logged here and not
            // rethrown, so onUpgrade returns normally.
            WidgetLoger.e("UploadDB", e);
        }
    }
}
