/*
 * Session over the upload database that owns one UploadTaskDao and one UploadFileDao, each built
 * from a copy of the configuration registered in DaoMaster. Because of the copy, this session has
 * its own identity scope of the requested type, so cached entities are not shared with other
 * sessions.
 */
package com.library.android.widget.upload.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig uploadTaskDaoConfig;
    private final DaoConfig uploadFileDaoConfig;

    private final UploadTaskDao uploadTaskDao;
    private final UploadFileDao uploadFileDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must already hold both DAO classes; the DaoMaster constructor registers them
        // before any session is created.
        uploadTaskDaoConfig = daoConfigMap.get(UploadTaskDao.class).clone();
        uploadTaskDaoConfig.initIdentityScope(type);

        uploadFileDaoConfig = daoConfigMap.get(UploadFileDao.class).clone();
        uploadFileDaoConfig.initIdentityScope(type);

        uploadTaskDao = new UploadTaskDao(uploadTaskDaoConfig, this);
        uploadFileDao = new UploadFileDao(uploadFileDaoConfig, this);

        registerDao(UploadTask.class, uploadTaskDao);
        registerDao(UploadFile.class, uploadFileDao);
    }
    
    public void clear() {
        // Empties only the cached entity instances of both DAOs; the database rows are untouched.
        uploadTaskDaoConfig.getIdentityScope().clear();
        uploadFileDaoConfig.getIdentityScope().clear();
    }

    public UploadTaskDao getUploadTaskDao() {
        return uploadTaskDao;
    }

    public UploadFileDao getUploadFileDao() {
        return uploadFileDao;
    }

}
