/*
 * Migrates the database one version at a time: for each target version it loads a GreenDaoUpgrade
 * class through reflection and calls its upgradeTable method. It also offers a column-existence
 * check for those steps. Any reflection failure leaves upgradeDB unchecked, so the caller sees it.
 */
package com.zennotec.android.dzfylibrary.appealargue.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.library.android.widget.upgrade.log.WidgetLoger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GreenDaoUpgradeUtils {
	/**
	 * 升级处理
	 * 
	 * @param db
	 *            数据库
	 * @param oldVersion
	 *            原来表版本
	 * @param newVersion
	 *            新增加的表版本
	 */
	public static void upgradeDB(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		try {
			try {
				/** 通过自增将升级的class类放到对应的upgrade中 */
				for (int i = oldVersion; i < newVersion;) {
					// Incrementing first makes the steps run for oldVersion+1 through newVersion,
					// so 1 to 3 runs GreenDaoUpgrade2 and then GreenDaoUpgrade3. Equal versions
					// run no step.
					i++;
					Class<?> clazz = Class
							.forName("com.zennotec.android.dzfylibrary.appealargue.db.GreenDaoUpgrade"
									+ i);
					// Each upgrade class needs a public no-argument constructor and a public
					// upgradeTable(SQLiteDatabase) method.
					Object upgradeClass = clazz.newInstance();
					Method method = clazz.getMethod("upgradeTable",
							SQLiteDatabase.class);
					method.invoke(upgradeClass, db);
				}
			} catch (ClassNotFoundException e1) {
				throw e1;
			} catch (InstantiationException e2) {
				throw e2;
			} catch (IllegalAccessException e3) {
				throw e3;
			} catch (NoSuchMethodException e4) {
				throw e4;
			} catch (IllegalArgumentException e5) {
				throw e5;
			} catch (InvocationTargetException e6) {
				throw e6;
			}
		} catch (Throwable t) {
			// rethrows checked reflection exceptions without declaring them
			throw GreenDaoUpgradeUtils.<RuntimeException>sneakyThrow(t);
		}
	}

	/**
	 * 检查是否存在表字段
	 * 
	 * @param db
	 *            数据库
	 * @param tableName
	 *            表名字
	 * @param columnName
	 *            字段明
	 * @return true:字段已经存在，false:字段不存在，需要执行添加语句了
	 */
	public static boolean checkColumnExist(SQLiteDatabase db,
			String tableName, String columnName) {
		Cursor cursor = null;
		try {
			// LIMIT 0 returns no rows but still gives the column names, so getColumnIndex returns
			// -1 only when the column is absent.
			cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0",
					null);
			if (cursor != null && cursor.getColumnIndex(columnName) != -1) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			WidgetLoger.e("DBControler", "checkColumnExists..."
					+ e.getMessage());
			throw e;
		} finally {
			if (null != cursor && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		// Generic erasure makes this cast unchecked at run time, so the original exception,
		// checked or not, is thrown unchanged. The RuntimeException return type only lets callers
		// write throw.
		throw (T) thrown;
	}
}
