/*
 * Creates and holds the single DiskCacheDao for a greenDAO session over one SQLite database. It
 * gives the DAO a private copy of its DaoConfig, with an identity scope of the requested type, and
 * registers it so DiskCache entities resolve to it.
 */
package com.library.android.widget.browser.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig diskCacheDaoConfig;

    private final DiskCacheDao diskCacheDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up below private to this session rather than shared
        // through the map's config. The map must hold an entry for DiskCacheDao, or this line
        // throws.
        diskCacheDaoConfig = daoConfigMap.get(DiskCacheDao.class).clone();
        diskCacheDaoConfig.initIdentityScope(type);

        diskCacheDao = new DiskCacheDao(diskCacheDaoConfig, this);

        registerDao(DiskCache.class, diskCacheDao);
    }
    
    /**
     * Empties the DiskCache identity scope, so later loads build new instances from the database
     * instead of returning cached ones.
     */
    public void clear() {
        diskCacheDaoConfig.getIdentityScope().clear();
    }

    public DiskCacheDao getDiskCacheDao() {
        return diskCacheDao;
    }

}
