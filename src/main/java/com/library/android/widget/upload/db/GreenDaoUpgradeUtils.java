/*
 * Database upgrade helpers: upgradeDB walks each version step and runs the matching
 * GreenDaoUpgrade class by reflection, and checkColumnExist reports whether a table has a given
 * column. The first failing step ends the walk, and its exception reaches the caller as is through
 * sneakyThrow.
 */
package com.library.android.widget.upload.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.library.android.widget.upgrade.log.WidgetLoger;

/**
 * 数据库升级兼容管理类
 */
public class GreenDaoUpgradeUtils {

    // region 升级表格兼容方法集合

    // 依次反射调用 GreenDaoUpgrade{版本号}.upgradeTable(db)
    public static void upgradeDB(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Step i upgrades to i + 1, so going from 1 to 3 loads GreenDaoUpgrade2 and then
        // GreenDaoUpgrade3. Each class needs a public no-argument constructor and a public
        // upgradeTable(SQLiteDatabase).
        for (int i = oldVersion; i < newVersion; i++) {
            String upgradeFileName = "GreenDaoUpgrade" + (i + 1);
            try {
                Class<?> forName = Class.forName("com.library.android.widget.upload.db." + upgradeFileName);
                Object uInstance = forName.newInstance();
                forName.getMethod("upgradeTable", SQLiteDatabase.class).invoke(uInstance, db);
            } catch (Exception ex) {
                throw sneakyThrow(ex);
            }
        }
    }

    public static boolean checkColumnExist(SQLiteDatabase db, String tableName, String columnName) {

        boolean result = false;
        Cursor cursor = null;

        try {
            //只查询列信息
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            result = cursor != null && cursor.getColumnIndex(columnName) != -1;
        } catch (Exception e) {
            WidgetLoger.e("DBControler", "checkColumnExists..." + e.getMessage());
            throw e;
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return result;
    }

    // 原样抛出受检异常，无需在方法签名中声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // endregion 升级表格兼容方法集合

}
