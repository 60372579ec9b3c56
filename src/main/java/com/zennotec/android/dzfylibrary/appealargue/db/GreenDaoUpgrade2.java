package com.zennotec.android.dzfylibrary.appealargue.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * 升级的实例
 * <p>
 * 由GreenDaoUpgradeUtils按版本号通过反射调用
 */
public class GreenDaoUpgrade2 {

    /**
     * Version 1 to 2: creates the tables that the old database lacks; existing tables keep their rows.
     */
    public void upgradeTable(SQLiteDatabase db) {
        // [1]新增表
        DaoMaster.createAllTables(db, true);
    }
}
