/*
 * Opens AppealArgue.db once, when the class is first used, and keeps a single DaoSession for the
 * whole process. The application context must be available by then. Table creation or upgrade runs
 * on the thread that makes that first call.
 */
package com.zennotec.android.dzfylibrary.appealargue.db;

import android.database.sqlite.SQLiteDatabase;

import com.library.android.widget.basic.applicattion.WidgetApplication;

public class GreenDaoUtils {

	private static DaoSession appealArgueDaoSession;
	static {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(WidgetApplication.getStaticApplicationContext(), "AppealArgue.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        appealArgueDaoSession = new DaoMaster(db).newSession();
	}
	
	public static DaoSession getAppealArgueDaoSession() {
		return appealArgueDaoSession;
	}
}
