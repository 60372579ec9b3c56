/*
 * Static shortcuts that insert or update upload tasks and files through the one DaoSession held by
 * GreenDaoUtils; the first call here loads GreenDaoUtils, which opens upload.db. Each call goes
 * straight to its DAO, with no batching or wrapping transaction.
 */
package com.library.android.widget.upload.data;

import com.library.android.widget.upload.db.GreenDaoUtils;
import com.library.android.widget.upload.db.UploadFile;
import com.library.android.widget.upload.db.UploadTask;

/**
 * 上传任务DB管理
 */
public class UploadDBManager {

    public static void insertUploadTask(final UploadTask uploadTask) {
        GreenDaoUtils.getUploadDaoSession().getUploadTaskDao().insert(uploadTask);
    }

    public static void updateUploadTask(UploadTask task) {
        GreenDaoUtils.getUploadDaoSession().getUploadTaskDao().update(task);
    }

    public static void insertUploadFile(UploadFile uploadFile) {
        GreenDaoUtils.getUploadDaoSession().getUploadFileDao().insert(uploadFile);
    }

    public static void updateUploadFile(UploadFile uploadFile) {
        GreenDaoUtils.getUploadDaoSession().getUploadFileDao().update(uploadFile);
    }
}
