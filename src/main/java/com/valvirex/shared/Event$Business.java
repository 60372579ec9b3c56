/*
 * Groups int event codes for business-level messages, all between 0x0FA0 (4000) and 0x1040 (4160).
 * That block does not overlap the ranges of the sibling Event$ classes, which sit near 1000, 2000,
 * 3000, 5000 and 15001. Each field is a static final int with a constant initializer, so it is a
 * compile-time constant: it can serve as a switch case label, and its value is inlined into every
 * caller, so changing a value means recompiling every user. Declaration order does not follow
 * numeric order, so a new code must be checked against the whole list for collisions.
 */
package com.valvirex.shared;

public final class Event$Business {
    /**
     * The private constructor blocks instantiation, leaving the class as a holder of static
     * constants only.
     */
    private Event$Business() {
    }

    /**
     * This is the lowest code in the class: 0x0FA0 = 4000.
     */
    public static final int BS_UPDATE_CALL_CONFIG = 0x00000FA0;

    public static final int BS_START_PUSH = 0x00000FA1;

    public static final int BS_STOP_PUSH = 0x00000FA2;

    public static final int BS_REAL_NOTIFICATION = 0x00000FA3;

    /**
     * LOGIN_RESPONSE has no BS_ prefix but lies inside the same range at 4006. The values 4004 and
     * 4005 belong to the device bind and unbind codes declared near the end.
     */
    public static final int LOGIN_RESPONSE = 0x00000FA6;

    public static final int BS_QUERY_CYCLE_RESPONSE = 0x00000FA7;

    /**
     * 0x101B (4123) is declared before 0x101A, the value of the next constant, so numeric
     * neighbours appear in reverse order here.
     */
    public static final int BS_NEMO_NOTIFICATION_CONSUMED = 0x0000101B;

    public static final int BS_CLEAN_NEMO_NOTIFICATION = 0x0000101A;

    /**
     * No constant here takes 0x0FA8 (4008), so the values jump from 4007 to 4009.
     */
    public static final int BS_RECORDING_FILE_RESPONSE = 0x00000FA9;

    public static final int BS_VOD_FILE_SERVER_RESPONSE = 0x00000FAA;

    public static final int BS_SEND_ACTIVATION_CODE_RESPONSE = 0x00000FAB;

    /**
     * No constant takes 0x0FAC through 0x0FAF, and the sequence resumes at 0x0FB0 (4016).
     */
    public static final int BS_CHECK_AUTHORITY_OBSERVER_RESULT = 0x00000FB0;

    public static final int BS_CHECK_ACTIVATION_CODE_RESPONSE = 0x00000FB1;

    public static final int BS_CHECK_RECORDING_RESULT = 0x00000FB2;

    public static final int BS_PROFILE_UPDATED = 0x00000FB3;

    public static final int BS_VERSION_RESPONSE = 0x00000FB4;

    /**
     * 0x103E (4158) is near the top of the range, yet it is declared among the 0x0FB_ codes; no
     * constant takes 0x0FB5 between its neighbours.
     */
    public static final int BS_WS_CONNECTED = 0x0000103E;

    public static final int BS_WS_INVALID_SECURITY_KEY = 0x00000FB6;

    public static final int BS_REMOTE_BIND_CODE_RESPONSE = 0x00000FB7;

    public static final int BS_PROFILE_DEVICE_UPDATED = 0x00000FB8;

    public static final int BS_SERVER_CONFIG_RESPONSE = 0x00000FB9;

    public static final int BS_CONTACT_LIST_NOTIFICATION = 0x00000FBA;

    public static final int BS_UNBIND_REQUEST_RESPONSE = 0x00000FBB;

    public static final int BS_NEMO_AUTHORITY_UPDATED = 0x00000FBC;

    public static final int BS_USER_AUTHORITY_UPDATED = 0x00000FBD;

    /**
     * 0x0FC2, 0x0FBF, 0x0FBE and 0x0FC0 are declared out of numeric order here, and 0x0FC1 appears
     * further down as BS_UPLOAD_FEATURE_PROVISION_RESPONSE.
     */
    public static final int BS_AI_SETTING_RECORDING_CHANGED = 0x00000FC2;

    public static final int BS_FEATURE_SETTING_CHANGED = 0x00000FBF;

    public static final int BS_GET_NEMONUMBER_RESPONSE = 0x00000FBE;

    public static final int BS_GET_FEATURE_PROVISION_RESPONSE = 0x00000FC0;

    public static final int BS_USER_OBSERVER_PERMISSION_CHANGE_RESPONSE = 0x00000FC3;

    /**
     * These are three consecutive codes, 0x1005 to 0x1007 (4101 to 4103); no constant in this
     * class takes any value from 0x0FC4 through 0x1004.
     */
    public static final int BS_RESTAPI_RESPONSE_EXCEPTION = 0x00001005;

    public static final int BS_RESTAPI_RESPONSE_SUCCESS = 0x00001006;

    public static final int BS_RESTAPI_RESPONSE_FAIL = 0x00001007;

    public static final int BS_NEW_ALBUM_NOTIFICATOIN = 0x0000100E;

    public static final int BS_CLEAN_NEW_ALBUM_NOTIFICATOIN = 0x0000100F;

    public static final int BS_NEW_ALBUM_NOTIFICATOIN_CONSUMED = 0x0000101C;

    /**
     * The adjacent values 0x1019, 0x101A, 0x101B and 0x101C are spread across the file rather than
     * declared together.
     */
    public static final int BS_NEW_ALBUM_COVER_READY = 0x00001019;

    public static final int BS_ALBUM_ADD_NOTIFYCATION = 0x0000100B;

    public static final int BS_ALBUM_DELETE_NOTIFYCATION = 0x0000100C;

    public static final int BS_QUERY_ALBUM_RESPONSE = 0x00001008;

    public static final int BS_QUERY_VOD_METADATA_RESPONSE = 0x0000100D;

    public static final int BS_UPLOAD_FEATURE_PROVISION_RESPONSE = 0x00000FC1;

    public static final int BS_GET_AREA_CODE_RESPONSE = 0x00001009;

    public static final int BS_UPDATE_RELAY_CONFIG = 0x0000100A;

    public static final int BS_UPDATE_LOCATION = 0x00001010;

    public static final int BS_GET_PSTN_AVAILABLE_TIME = 0x00001011;

    public static final int BS_CA_RES_OP_NOTIFICATION = 0x00001012;

    public static final int BS_CUSTOMED_FEATURES_RESPONSE = 0x00001013;

    public static final int BS_CUSTOMED_FEATURES_ICON_UPDATE = 0x00001014;

    public static final int BS_UPDATE_MY_INFO = 0x00001015;

    public static final int BS_GET_NEMO_INFO_RESPONSE = 0x00001016;

    public static final int BS_UPATE_NEMO_STATUS_RESPONSE = 0x00001017;

    public static final int BS_CDR_RESULT = 0x00001018;

    /**
     * From here down to BS_CIRCLE_UPDATED the codes run consecutively in declaration order, 0x101D
     * to 0x1030.
     */
    public static final int BS_SET_NEW_FLOW_CONTROL = 0x0000101D;

    public static final int BS_NETWORK = 0x0000101E;

    public static final int BS_NEW_ALBUM_QUERY_RES = 0x0000101F;

    public static final int BS_SHOW_SERVICE_NEMO = 0x00001020;

    public static final int BS_SHOW_PUBLIC_NEMO = 0x00001021;

    public static final int BS_SHOW_YELLOW_0PAGE = 0x00001022;

    public static final int BS_API_REPORT_ASSERT = 0x00001023;

    public static final int BS_UPDATE_RECENTCALL = 0x00001024;

    public static final int BS_GET_CONTACT_INFO_RESPONSE = 0x00001025;

    public static final int BS_CONTENT_START = 0x00001026;

    public static final int BS_CONTENT_STOP = 0x00001027;

    public static final int BS_GET_ENTERPRISE_MODE_RESPONSE = 0x00001028;

    public static final int BS_CHANGE_NEMO_USE_MODE_RESPONSE = 0x00001029;

    public static final int BS_GET_URI_INFO_RESPONSE = 0x0000102A;

    public static final int BS_VALIDATE_PWD_RESPONSE = 0x0000102B;

    public static final int BS_GET_REMOTE_URI_INFO_RESPONSE = 0x0000102C;

    public static final int BS_UPDATE_DORY_CONNECTION_RESULT = 0x0000102D;

    public static final int BS_NSD_SERVER_LIST_CHANGED = 0x0000102E;

    public static final int BS_SET_ORIENTTATION = 0x0000102F;

    public static final int BS_CIRCLE_UPDATED = 0x00001030;

    /**
     * 0x1031 is skipped, and BS_FEEDBACK continues at 0x1032 (4146).
     */
    public static final int BS_FEEDBACK = 0x00001032;

    public static final int BS_DO_LOGIN_BIND = 0x00001033;

    public static final int BS_LOGIN_BIND_FAILED = 0x00001034;

    public static final int BS_CHANGE_FEATURE_SETTING = 0x00001035;

    public static final int BS_CHANGE_ADMIN = 0x00001036;

    public static final int BS_DO_LOGIN_WITHOUT_BIND = 0x0000103A;

    public static final int BS_CHANGE_NEMO_NAME_RESPONSE = 0x0000103B;

    /**
     * BS_HAND_DOWN (0x103D) is one above BS_HAND_UP (0x103C), even though it is declared first.
     */
    public static final int BS_HAND_DOWN = 0x0000103D;

    public static final int BS_HAND_UP = 0x0000103C;

    /**
     * 0x0FA4 and 0x0FA5 fill the gap between BS_REAL_NOTIFICATION (0x0FA3) and LOGIN_RESPONSE
     * (0x0FA6).
     */
    public static final int BS_HW_DEVICE_BIND = 0x00000FA4;

    public static final int BS_HW_DEVICE_UNBIND = 0x00000FA5;

    public static final int BS_NEMO_REQ_REC = 0x00001037;

    public static final int BS_NEMO_REQ_FINISH_REC = 0x00001038;

    public static final int BS_SEND_INVITE_MESSAGE = 0x00001039;

    /**
     * This is the highest code in the class, 0x1040 = 4160, and no constant takes 0x103F just
     * below it.
     */
    public static final int BS_SWITCH_CAMERA = 0x00001040;

}
