/*
 * Root of the upload database schema: it creates or drops the task and file tables together and
 * registers both DAO classes so that sessions can look up their configuration. SCHEMA_VERSION is
 * what the open helpers pass to SQLiteOpenHelper, so raising it triggers onUpgrade on existing
 * databases.
 */
package com.library.android.widget.upload.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        UploadTaskDao.createTable(db, ifNotExists);
        UploadFileDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        UploadTaskDao.dropTable(db, ifExists);
        UploadFileDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which the DaoSession constructor reads for both DAO
        // classes.
        registerDaoClass(UploadTaskDao.class);
        registerDaoClass(UploadFileDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
