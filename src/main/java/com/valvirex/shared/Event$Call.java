/*
 * Defines int event codes for call and media activity, from 0x0BB8 (3000) up to 0x0C1B (3099), a
 * hundred-value block separate from the other Event$ holders. The fields are compile-time
 * constants, so they work as switch labels and are copied into callers when those are compiled;
 * renumbering one means rebuilding all code that uses it. A few entries lack the CA_ prefix and
 * several numeric slots are left unused, so adding a code means checking the full list for a free
 * value rather than just taking the next number.
 */
package com.valvirex.shared;

public final class Event$Call {
    /**
     * The private constructor prevents instances, so only the static fields are usable.
     */
    private Event$Call() {}

    /**
     * This is the lowest code, 0x0BB8 = 3000, and the following fields count up by one in
     * declaration order through CA_SCREENSAVER_QUIT at 0x0BE5.
     */
    public static final int MAKE_CALL_REQUST = 0x00000BB8;

    public static final int CA_CALL_MSG_SEND_REQUEST = 0x00000BB9;

    public static final int CA_MAKE_CALL_RESULT = 0x00000BBA;

    public static final int CA_INCOMMING_CALL = 0x00000BBB;

    public static final int CA_CALL_STATE_CHANGED = 0x00000BBC;

    public static final int CA_RECORDING_STATE_CHANGED = 0x00000BBD;

    public static final int CA_CONFEREE_STATE_CHANGED = 0x00000BBE;

    public static final int CA_ROSTER_RECV = 0x00000BBF;

    public static final int CA_REPORT_CALL_EVENT = 0x00000BC0;

    public static final int CA_ACTIVE_SPEAKER_CHANGED = 0x00000BC1;

    public static final int CA_VIDEO_STREAM_REQUESTED = 0x00000BC2;

    public static final int CA_VIDEO_STREAM_RELEASED = 0x00000BC3;

    public static final int CA_VIDEO_STREAM_RECEIVED = 0x00000BC4;

    public static final int CA_VIDEO_STREAM_REMOVED = 0x00000BC5;

    public static final int CA_AUDIO_STREAM_REQUESTED = 0x00000BC6;

    public static final int CA_AUDIO_STREAM_RELEASED = 0x00000BC7;

    public static final int CA_AUDIO_STREAM_RECEIVED = 0x00000BC8;

    public static final int CA_AUDIO_STREAM_REMOVED = 0x00000BC9;

    public static final int CA_OBSERVER_LIST_CHANGED = 0x00000BCA;

    public static final int CA_RECORDING_FILE_READY = 0x00000BCB;

    public static final int CA_CHECK_RECORDING_REQUEST = 0x00000BCC;

    public static final int CA_FACE_DETECTED = 0x00000BCD;

    public static final int CA_OBSERVERED_TO_MUTUAL = 0x00000BCE;

    public static final int CA_RECORD_EXPIRED = 0x00000BCF;

    public static final int CA_CALL_EXCEPTION = 0x00000BD0;

    public static final int CA_LAYOUT_CHANGED = 0x00000BD1;

    public static final int CA_START_MOTOR = 0x00000BD2;

    public static final int CA_STOP_MOTOR = 0x00000BD3;

    public static final int CA_ENABLE_AEC = 0x00000BD4;

    public static final int CA_ON_EVENT_REPORT = 0x00000BD5;

    public static final int CA_IN_CALL = 0x00000BD6;

    public static final int CA_INCOMING_CALL_OUT = 0x00000BD7;

    public static final int CA_PENDING_SURFACE_READY = 0x00000BD8;

    public static final int CA_CYCLE_CALL_NOTIFICATION = 0x00000BD9;

    public static final int CA_CALL_EVNET_REPORT = 0x00000BDA;

    public static final int CA_UPLOAD_LOG_FILE = 0x00000BDB;

    public static final int CA_SET_AUDIO_FEATUROE = 0x00000BDC;

    public static final int CA_SPECCH_TEXT_UNDERSTAND = 0x00000BDD;

    public static final int CA_SCREEN_SAVER_ON = 0x00000BDE;

    public static final int CA_SCREEN_SAVER_OFF = 0x00000BDF;

    public static final int CA_SCREEN_ANIMATION_START = 0x00000BE0;

    public static final int CA_SCREEN_ANIMATION_END = 0x00000BE1;

    public static final int CA_RESET_EVBIAS = 0x00000BE2;

    public static final int CA_CHANGE_EVBIAS = 0x00000BE3;

    public static final int CA_FECC_EVENT = 0x00000BE4;

    /**
     * 0x0BE5 = 3045, and the next constant jumps to 0x0BEC, so no constant here takes 0x0BE6 to
     * 0x0BEB.
     */
    public static final int CA_SCREENSAVER_QUIT = 0x00000BE5;
    public static final int CA_SCREENSAVER_SWITCH_SCENE = 0x00000BEC;

    public static final int CA_SCREEN_FACE_RESULT = 0x00000BED;

    public static final int CA_MOTION_DETECTED = 0x00000BEE;

    public static final int CA_AUDIO_IN_IDLE = 0x00000BEF;

    public static final int CA_RELAY_INFO = 0x00000BF0;

    public static final int CA_NIGHT_MODE_ON = 0x00000BF1;

    public static final int CA_NIGHT_MODE_OFF = 0x00000BF2;

    public static final int CA_CONFERENCE_CALL = 0x00000BF3;

    public static final int CA_BS_REQ_OP_NOTIFICATION = 0x00000BF4;

    /**
     * 0x0BF6 is declared before 0x0BF5, so CA_OUTGOING_CALL_DISCONNECTED sits numerically between
     * the two op-notification codes.
     */
    public static final int CA_BS_DEL_OP_NOTIFICATION = 0x00000BF6;

    public static final int CA_OUTGOING_CALL_DISCONNECTED = 0x00000BF5;

    public static final int CA_INTELLIGENCE_EVENT_REPORT = 0x00000BF7;

    public static final int CA_PLAY_MUSIC = 0x00000BF8;

    public static final int CA_STOP_MUSIC = 0x00000BF9;

    public static final int CA_STOP_TILT_CAMERA = 0x00000BFA;

    public static final int CA_CONTENT_STATE_CHANGED = 0x00000BFB;

    public static final int CA_NEW_ALBUM_QUERY = 0x00000BFC;

    public static final int CA_VIDEO_AD_SCREEN_SAVER_ON = 0x00000BFD;

    public static final int CA_ENABLE_DRC = 0x00000BFE;

    public static final int CA_START_PLAY_FILE_SOUND = 0x00000BFF;

    /**
     * 0x0C00 = 3072; no constant takes 0x0C01, and the list resumes at 0x0C02.
     */
    public static final int CA_SET_AUDIO_EVENT = 0x00000C00;

    public static final int CA_VIDEO_STATUS_CHANGE = 0x00000C02;

    public static final int CA_CONFERNECE_MUTE_STATE_CHANGED = 0x00000C03;

    public static final int CA_CALL_REPLACE = 0x00000C04;

    public static final int CA_ALLOCATE_PORT_EXCEPTION = 0x00000C05;

    public static final int CA_SET_CONTENT_SUPPORT = 0x00000C06;

    public static final int CA_UPDATE_INCOMMING_RECENT = 0x00000C07;
    public static final int CA_CALL_SESSION_CHANGED = 0x00000C08;
    public static final int CA_ANSWER_CALL = 0x00000C09;
    public static final int CA_DROP_CALL = 0x00000C0A;
    public static final int CA_LAUNCH_CONFERENCE = 0x00000C0B;
    /**
     * MEDIA_MUTE_STATE_CHAGED has no CA_ prefix but is numbered inside the call block at 0x0C0C
     * (3084), so a code's prefix does not show which holder class defines it.
     */
    public static final int MEDIA_MUTE_STATE_CHAGED = 0x00000C0C;

    public static final int CA_DROP_CURRENT_CALL = 0x00000C0D;

    /**
     * The three STATISTIC_INFO codes take 0x0C0E to 0x0C10 (3086 to 3088) consecutively.
     */
    public static final int STATISTIC_INFO_START = 0x00000C0E;

    public static final int STATISTIC_INFO_STOP = 0x00000C0F;

    public static final int STATISTIC_INFO_UPDATE = 0x00000C10;

    public static final int CA_RECORDING_NOTTIFICATION = 0x00000C11;

    public static final int CA_CALL_REMOVE_SESSION = 0x00000C12;

    public static final int CA_CALL_CHANGE_CALL_MODULE = 0x00000C13;

    public static final int CA_START_WHITE_BOARD = 0x00000C14;

    public static final int CA_WHITE_BOARD_STATE_CHANGED = 0x00000C15;

    /**
     * This code and the next form a consecutive pair, 0x0C16 and 0x0C17 (3094 and 3095).
     */
    public static final int CA_CALL_ON_INCOMING_CALL_REQUEST = 0x00000C16;
    public static final int CA_CALL_IN_INCOMING_CALL_ANSWER = 0x00000C17;

    public static final int CA_CALL_REQUEST_FORCE_LAYOUT = 0x00000C18;

    public static final int CA_CALL_ON_CONTENT_START = 0x00000C19;

    public static final int CA_CALL_ON_CONTENT_STOP = 0x00000C1A;

    /**
     * This is the last and highest code, 0x0C1B = 3099, one below 3100.
     */
    public static final int CA_CALL_ON__RECEIVE_CONTENT = 0x00000C1B;
}
