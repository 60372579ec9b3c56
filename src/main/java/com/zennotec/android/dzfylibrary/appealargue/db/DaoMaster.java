/*
 * Sets up the greenDAO schema, at version 2, for five tables. The static create and drop helpers
 * cover every table. OpenHelper creates all of them when the database is new, and DevOpenHelper
 * routes version changes to GreenDaoUpgradeUtils. A DaoMaster built on an open database registers
 * the five DAO classes, so that newSession can hand their configs to a DaoSession.
 */
package com.zennotec.android.dzfylibrary.appealargue.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import com.library.android.widget.upgrade.log.WidgetLoger;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is passed to SQLiteOpenHelper, so raising it makes the next open call onUpgrade
     * with the stored version as oldVersion. A GreenDaoUpgrade class must then exist for each new
     * version step.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        GroupsDao.createTable(db, ifNotExists);
        MembersDao.createTable(db, ifNotExists);
        GroupMembersDao.createTable(db, ifNotExists);
        GroupMsgsDao.createTable(db, ifNotExists);
        MemberMsgsDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        GroupsDao.dropTable(db, ifExists);
        MembersDao.dropTable(db, ifExists);
        GroupMembersDao.dropTable(db, ifExists);
        GroupMsgsDao.dropTable(db, ifExists);
        MemberMsgsDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends SQLiteOpenHelper {

    	public OpenHelper(Context context, String name, CursorFactory factory) {
    		super(context, name, factory, SCHEMA_VERSION);
    	}

    	@Override
    	public void onCreate(SQLiteDatabase db) {
    		WidgetLoger.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
    		// onCreate runs only for a database with no stored version, so a plain CREATE TABLE is
    		// used.
    		createAllTables(db, false);
    	}
    }
    
    /** Upgrades the schema step by step through GreenDaoUpgradeUtils; a failed step undoes the upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    		WidgetLoger.i("greenDAO", "Upgrading schema from version " + oldVersion + "" + newVersion + " by dropping all tables");
    		try {
    			// An upgrade from version 1 to 2 loads and runs GreenDaoUpgrade2 only.
    			GreenDaoUpgradeUtils.upgradeDB(db, oldVersion, newVersion);
    		} catch (Exception e) {
    			// Thrown on, so the version stays and the next open tries the upgrade again.
    			throw new RuntimeException(e);
    		}
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(GroupsDao.class);
        registerDaoClass(MembersDao.class);
        registerDaoClass(GroupMembersDao.class);
        registerDaoClass(GroupMsgsDao.class);
        registerDaoClass(MemberMsgsDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Default sessions use a Session identity scope, so an entity loaded twice in the same
        // session comes back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
