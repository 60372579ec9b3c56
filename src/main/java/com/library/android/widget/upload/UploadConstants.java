/*
 * Shared constants for the upload feature: a broadcast action, storage and part sizes in bytes,
 * map keys, and integer codes for operations, roles, task states and whether a file fragment still
 * needs sending. The code groups overlap in value. For example, 5 is OPT_CANCEL_UPLOAD,
 * ROLE_ACTOR_START and UPLOAD_TASK_STATUS_UPLOADING, so a code only has meaning next to the key or
 * field it was read from.
 */
package com.library.android.widget.upload;

public class UploadConstants {

    public final static String UPLOAD_TASK_RECEIVER_ACTION = "com.zennotec.Upload.Task.Receiver";
    /**
     * Evaluates to 52,428,800 bytes; the product is computed in int and then widened to long,
     * which is exact at this size.
     */
    public final static long SAFE_AVAILABLE_EXTERNAL_MEMORY_SIZE = 50 * 1024 * 1024;    //安全可用内存50M

    /**
     * 分片大小
     */
    public final static int SPLIT_PART_SIZE_BYTE = 5 * 1024 * 1024;                 //5M

    public final static String MAX_UPLOAD_TASK_KEY = "max_upload_task";
    public final static String UPLOAD_ASYNC_HTTP_CLIENT_KEY = "upload";

    public final static String OPT_KEY = "opt";
    public final static String EXTRA_INFO_KEY = "extra_info";

    public final static int OPT_NOTHING = 0;
    public final static int OPT_JOIN_UPLOAD = 1;
    public final static int OPT_START_UPLOAD = 2;
    public final static int OPT_PAUSE_UPLOAD = 3;
    public final static int OPT_RESUME_UPLOAD = 4;
    public final static int OPT_CANCEL_UPLOAD = 5;
    public final static int OPT_NEXT_TASK_UPLOAD = 6;
    public final static int OPT_ADD_SUBSCRIBER = 7;                               //添加订阅者

    public final static int ROLE_ACTOR = 3;                                         //当前角色是主角色
    public final static int ROLE_ACTOR_PREPARE = 4;
    public final static int ROLE_ACTOR_START = 5;
    public final static int ROLE_ACTOR_PUSH = 6;
    public final static int ROLE_ACTOR_RESUME = 7;
    public final static int ROLE_ACTOR_PAUSE = 8;
    public final static int ROLE_ACTOR_STOP = 9;

    public static final String ROLE_OBSERVER_HAS_UPLOADING_TASK = "has_uploading_task";    //有上传任务处理

    //上传任务状态
    public final static int UPLOAD_TASK_STATUS_PREPARE = 1;
    public final static int UPLOAD_TASK_STATUS_READY = 2;
    public final static int UPLOAD_TASK_STATUS_WAITING = 3;
    public final static int UPLOAD_TASK_STATUS_START = 4;
    public final static int UPLOAD_TASK_STATUS_UPLOADING = 5;
    public final static int UPLOAD_TASK_STATUS_STOP = 6;
    public final static int UPLOAD_TASK_STATUS_RESUME = 7;
    public final static int UPLOAD_TASK_STATUS_CANCEL = 8;
    public final static int UPLOAD_TASK_STATUS_FAIL = 9;
    public final static int UPLOAD_TASK_STATUS_SUCCESS = 10;

    /**
     * Here 0 is the yes value and 1 the no value, the reverse of a 0/1 false/true reading.
     */
    public final static int UPLOADING_FILE_FRAGMENT_YES = 0;            //需要上传当前的分片
    public final static int UPLOADING_FILE_FRAGMENT_NO = 1;             //不需要上传当前的分片

    public final static String DEBUG_WHOES_COMMAND = "debug_whoes_command";
}
