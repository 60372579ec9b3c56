package com.library.android.widget.upload.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * 升级的实例
 * <p>
 * 由GreenDaoUpgradeUtils按版本号通过反射调用
 */
public class GreenDaoUpgrade2 {

    /**
     * This runs for the step from version 1 to 2. Leaving it empty leaves the tables unchanged.
     */
    public void upgradeTable(SQLiteDatabase db) {
        // [1]新增表
        // 不需要
        // [2]更新表
        // 不需要
    }
}
