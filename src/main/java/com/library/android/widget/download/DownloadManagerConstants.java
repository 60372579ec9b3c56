/*
 * Shared keys, codes and limits for the download service, its receiver and the status messages
 * sent to web pages.
 */
package com.library.android.widget.download;

public class DownloadManagerConstants {

    /**
     * Task status codes 1 to 10, sent as the "status" field of the JSON passed to the page's
     * callback.
     */
    public static final int DOWNLOAD_TASK_STATUS_PREPARE = 1;

    public static final int DOWNLOAD_TASK_STATUS_READY = 2;

    public static final int DOWNLOAD_TASK_STATUS_WAITING = 3;

    public static final int DOWNLOAD_TASK_STATUS_START = 4;

    public static final int DOWNLOAD_TASK_STATUS_DOWNLOADING = 5;

    public static final int DOWNLOAD_TASK_STATUS_STOP = 6;

    public static final int DOWNLOAD_TASK_STATUS_RESUME = 7;

    public static final int DOWNLOAD_TASK_STATUS_CANCEL = 8;

    public static final int DOWNLOAD_TASK_STATUS_FAIL = 9;

    public static final int DOWNLOAD_TASK_STATUS_SUCCESS = 10;

    /**
     * Optional intent extra naming the sender of a command; the receiver only logs it.
     */
    public static final String DEBUG_WHOES_COMMAND = "debug_whoes_command";

    /**
     * Intent extra key under which the list of DownloadModel objects travels.
     */
    public static final String EXTRA_INFO_KEY = "extra_info";

    /**
     * The broadcast action that the receiver's filter matches.
     */
    public static final String DOWNLOAD_RECEIVER_ACTION = "com.zennotec.download.Receiver";

    /**
     * 1024 * 1024 * 50 = 52,428,800 bytes, that is 50 MB.
     */
    public static final long SAFE_AVAILABLE_EXTERNAL_MEMORY_SIZE = 1024 * 1024 * 50;
}
