package com.zennotec.dzfy.mobile;

/**
 * View and item ids, with type byte 0x0b. Lookups such as findViewById match on the int value
 * alone, so every value here must stay distinct and equal to the id compiled into the layouts.
 */
public final class R$id {
    /**
     * Declaration order here is free and follows neither name nor value. Only the numbers count,
     * from 0x0000 at auto_focus up to 0x00ef at backIB.
     */
    public static final int appealArguePLV=0x7f0b000e;
    public static final int anTv = 0x7f0b003b;

    public static final int conferencetv = 0x7f0b003c;
    public static final int mic_state =  0x7f0b003d;
    /**
     * jy, qxjy, pbsp and qxpbsp hold entries 0x41 to 0x44, but they are declared out of that
     * order: qxpbsp comes before pbsp.
     */
    public static final int jy=0x7f0b0041;
    public static final int qxjy=0x7f0b0042;
    /**
     * ignore_step sits at 0x32, far from the 0x40s of its neighbours in this listing.
     */
    public static final int ignore_step=0x7f0b0032;
    public static final int qxpbsp=0x7f0b0044;
    public static final int button_layout_a=0x7f0b0045;
    public static final int pbsp=0x7f0b0043;
    public static final int switch_camera=0x7f0b003f;
    public static final int switch_mic_mute=0x7f0b0040;
    public static final int drop_call=0x7f0b003a;

    public static final int begin=0x7f0b003e;
    public static final int mic=0x7f0b0052;
    public static final int switch_mic_mute_a=0x7f0b0048;
    public static final int switch_call_module=0x7f0b0049;
    public static final int remote_video_state=0x7f0b004a;
    public static final int remote_audio_state=0x7f0b004b;
    public static final int shared_content=0x7f0b004c;
    public static final int number=0x7f0b004e;
    public static final int pwd=0x7f0b004f;
    public static final int userid=0x7f0b004d;
    public static final int button_layout=0x7f0b0039;
    public static final int drop_call_a=0x7f0b0046;
    public static final int switch_camera_a=0x7f0b0047;
    public static final int navigationFL=0x7f0b0036;
    public static final int remote_video_view=0x7f0b0038;
    public static final int person=0x7f0b0093;
    public static final int eye_img=0x7f0b008f;
    public static final int navigationBarFL=0x7f0b008d;
    public static final int screen_close=0x7f0b008e;
    public static final int negativeTV=0x7f0b008c;
    public static final int positiveTV=0x7f0b008b;
    public static final int titleTV=0x7f0b0089;
    public static final int messageTV=0x7f0b008a;
    public static final int customRootFL=0x7f0b00dc;
    public static final int customRootLL=0x7f0b00de;
    public static final int customTitleTV=0x7f0b00dd;
    public static final int customBackLL=0x7f0b00df;
    public static final int customBackIcon=0x7f0b00e0;
    public static final int customBackLogo=0x7f0b00e1;
    public static final int customBackText=0x7f0b00e2;
    public static final int customBackCustomIV=0x7f0b00e3;
    public static final int customSettingsIV=0x7f0b00e6;
    public static final int customSettingsTV=0x7f0b00e5;
    public static final int customSettingsLL=0x7f0b00e4;
    public static final int customSettings2IV=0x7f0b00e9;
    public static final int customSettings2TV=0x7f0b00e8;
    public static final int customSettings2LL=0x7f0b00e7;
    public static final int dialogViewFL=0x7f0b0088;
    public static final int backResponseFL=0x7f0b00ee;
    public static final int customCloseFL=0x7f0b00ec;
    public static final int pic4=0x7f0b0026;
    public static final int ad_image=0x7f0b00cb;
    public static final int alipay=0x7f0b0060;
    public static final int audioBtn=0x7f0b006e;
    public static final int audioButton=0x7f0b0067;
    public static final int audioCancelButton=0x7f0b0068;
    public static final int audioContentET=0x7f0b0066;
    public static final int audioIB=0x7f0b0078;
    public static final int audioImageCancel=0x7f0b0099;
    public static final int audioImageCounter=0x7f0b009c;
    public static final int audioImageFrameLayout=0x7f0b0098;
    public static final int audioImageLayout=0x7f0b009a;
    public static final int audioLayout=0x7f0b006c;
    public static final int audioSendButton=0x7f0b0069;
    public static final int audioText=0x7f0b0011;
    public static final int audioTextLayout=0x7f0b0010;
    /**
     * auto_focus holds entry 0x0000, the lowest id in this type.
     */
    public static final int auto_focus=0x7f0b0000;
    public static final int backIB=0x7f0b00ef;
    public static final int betweenButtonLine=0x7f0b005e;
    public static final int camera=0x7f0b0051;
    public static final int cameraIB=0x7f0b0075;
    public static final int cancel=0x7f0b0056;
    public static final int caseDetailIB=0x7f0b0086;
    public static final int caseFL=0x7f0b0017;
    public static final int caseProgressButton=0x7f0b007b;
    public static final int caseTVDefault=0x7f0b0018;
    public static final int caseTVFocus=0x7f0b0019;
    public static final int ceshi=0x7f0b0050;
    public static final int changeAudioBtn=0x7f0b0070;
    public static final int changeFileBtn=0x7f0b0072;
    public static final int changeKeyboardBtn=0x7f0b006d;
    public static final int chatDescTV=0x7f0b000f;
    public static final int chatting_click_area=0x7f0b00ba;
    public static final int chatting_content_iv=0x7f0b00bb;
    public static final int chatting_length_iv=0x7f0b00be;
    public static final int chatting_size_iv=0x7f0b00bd;
    public static final int chatting_status_btn=0x7f0b00c0;
    public static final int chatting_video_data_area=0x7f0b00bc;
    public static final int cloudMeetingIB=0x7f0b0085;
    public static final int connect_wifi=0x7f0b0033;
    public static final int container_status_btn=0x7f0b00bf;
    public static final int content=0x7f0b0054;
    public static final int contentET=0x7f0b0071;
    public static final int content_frame=0x7f0b0013;
    public static final int costToolsIB=0x7f0b007e;
    public static final int customBack=0x7f0b00eb;
    public static final int decibelProgressBar=0x7f0b009b;
    /**
     * decode, decode_failed, decode_succeeded, encode_failed and encode_succeeded take consecutive
     * entries 0x01 to 0x05. As id-type values they are distinct ints, which lets them also serve
     * as distinct message codes without colliding with other ids.
     */
    public static final int decode=0x7f0b0001;
    public static final int decode_failed=0x7f0b0002;
    public static final int decode_succeeded=0x7f0b0003;
    public static final int dzsdFileIB=0x7f0b0081;
    public static final int encode_failed=0x7f0b0004;
    public static final int encode_succeeded=0x7f0b0005;
    public static final int exchangeEvidenceIB=0x7f0b0084;
    public static final int fileIB=0x7f0b0077;
    public static final int fileLayout=0x7f0b0073;
    public static final int fileTypeLL=0x7f0b0074;
    public static final int fileTypeLL2=0x7f0b0083;
    public static final int fileTypeLLAll=0x7f0b007d;
    public static final int floatBallImg=0x7f0b0021;
    public static final int floatBallText=0x7f0b0020;
    public static final int focusLayout=0x7f0b006b;
    public static final int humanisticConcernButton=0x7f0b007c;
    public static final int image=0x7f0b0094;
    public static final int imageView1=0x7f0b0059;
    public static final int iv_sendPicture=0x7f0b00b6;
    public static final int iv_unread_voice=0x7f0b00c4;
    public static final int iv_userhead=0x7f0b00aa;
    public static final int iv_voice=0x7f0b00c2;
    public static final int iv_voiceFL=0x7f0b00c1;
    public static final int keyboardLayout=0x7f0b006f;
    public static final int launch_product_query=0x7f0b0006;
    public static final int layout=0x7f0b0062;
    public static final int layout1=0x7f0b0023;
    public static final int legalCostsIB=0x7f0b0082;
    public static final int ll_click_area=0x7f0b00b9;
    public static final int ll_file_container=0x7f0b00ac;
    public static final int ll_loading=0x7f0b00b7;
    public static final int ll_location=0x7f0b00c8;
    public static final int loadingIV=0x7f0b005a;
    public static final int loopbackIV=0x7f0b0037;
    public static final int maskLayerRelativeLayout=0x7f0b0058;
    public static final int message=0x7f0b005c;
    public static final int mineFL=0x7f0b001d;
    public static final int mineTVDefault=0x7f0b001e;
    public static final int mineTVFocus=0x7f0b001f;
    public static final int msg_status=0x7f0b00c5;
    public static final int negativeButton=0x7f0b005d;
    public static final int net_state=0x7f0b0027;
    public static final int net_wrong_ah=0x7f0b0028;
    public static final int net_wrong_ajmc=0x7f0b0029;
    public static final int pb_sending=0x7f0b00ad;
    public static final int percentage=0x7f0b00b1;
    public static final int photoIB=0x7f0b0076;
    public static final int photoSliderFL=0x7f0b002a;
    public static final int photoView=0x7f0b0057;
    public static final int photoViewPager=0x7f0b006a;
    public static final int pic=0x7f0b0065;
    public static final int pic1=0x7f0b0024;
    public static final int pic2=0x7f0b0090;
    public static final int pic3=0x7f0b0092;
    public static final int pic_lay=0x7f0b0025;
    public static final int point1=0x7f0b002f;
    public static final int point2=0x7f0b0030;
    public static final int point3=0x7f0b0031;
    public static final int positiveButton=0x7f0b005f;
    public static final int previewView=0x7f0b0064;
    public static final int preview_view=0x7f0b0034;
    public static final int proceedingButton=0x7f0b007a;
    public static final int progressBar=0x7f0b00b8;
    /**
     * quit, restart_preview and return_scan_result continue that low run at 0x07 to 0x09.
     * search_book_contents_* take 0x0a and 0x0b.
     */
    public static final int quit=0x7f0b0007;
    public static final int releaseUpToCancel=0x7f0b009e;
    public static final int restart_preview=0x7f0b0008;
    public static final int return_scan_result=0x7f0b0009;
    public static final int riskAssessmentIB=0x7f0b0080;
    public static final int riskAssessmentLayout=0x7f0b007f;
    public static final int rl_picture=0x7f0b00c9;
    public static final int rootViewLRL=0x7f0b000d;
    public static final int row_rec_location=0x7f0b00b3;
    public static final int row_recv_pic=0x7f0b00b5;
    public static final int search_book_contents_failed=0x7f0b000a;
    public static final int search_book_contents_succeeded=0x7f0b000b;
    public static final int serviceFL=0x7f0b001a;
    public static final int serviceTVDefault=0x7f0b001b;
    public static final int serviceTVFocus=0x7f0b001c;
    public static final int sherlockCustomTitle=0x7f0b00ea;
    public static final int softInputMethodFL=0x7f0b0012;
    public static final int sure=0x7f0b0055;
    public static final int surface=0x7f0b0063;
    public static final int swipeUpToCancel=0x7f0b009d;
    public static final int systemUseButton=0x7f0b0079;
    public static final int system_prompts=0x7f0b00ca;
    public static final int text=0x7f0b0096;
    public static final int textView1=0x7f0b005b;
    public static final int textView2=0x7f0b0061;
    public static final int time=0x7f0b0097;
    public static final int timestamp=0x7f0b00a9;
    public static final int title=0x7f0b0053;
    public static final int title2=0x7f0b0095;
    public static final int tv1=0x7f0b0091;
    public static final int tv_ack=0x7f0b00c6;
    public static final int tv_chatcontent=0x7f0b00b2;
    public static final int tv_delivered=0x7f0b00c7;
    public static final int tv_file_name=0x7f0b00ae;
    public static final int tv_file_size=0x7f0b00af;
    public static final int tv_file_state=0x7f0b00b0;
    public static final int tv_length=0x7f0b00c3;
    public static final int tv_location=0x7f0b00b4;
    public static final int tv_userid=0x7f0b00ab;
    public static final int umeng_common_icon_view=0x7f0b00cc;
    public static final int umeng_common_notification=0x7f0b00d0;
    public static final int umeng_common_notification_controller=0x7f0b00cd;
    public static final int umeng_common_progress_bar=0x7f0b00d3;
    public static final int umeng_common_progress_text=0x7f0b00d2;
    public static final int umeng_common_rich_notification_cancel=0x7f0b00cf;
    public static final int umeng_common_rich_notification_continue=0x7f0b00ce;
    public static final int umeng_common_title=0x7f0b00d1;
    public static final int umeng_update_content=0x7f0b00d7;
    public static final int umeng_update_frame=0x7f0b00d4;
    public static final int umeng_update_id_cancel=0x7f0b00da;
    public static final int umeng_update_id_check=0x7f0b00d8;
    public static final int umeng_update_id_close=0x7f0b00d6;
    public static final int umeng_update_id_ignore=0x7f0b00db;
    public static final int umeng_update_id_ok=0x7f0b00d9;
    public static final int umeng_update_wifi_indicator=0x7f0b00d5;
    public static final int upgradeFL=0x7f0b0014;
    public static final int upgradePB=0x7f0b0016;
    public static final int upgradeTV=0x7f0b0015;
    public static final int video_fullView=0x7f0b002b;
    public static final int viewfinder_view=0x7f0b0035;
    public static final int webView1=0x7f0b002c;
    public static final int webview=0x7f0b000c;
    public static final int wel_use=0x7f0b002e;
    public static final int welcomeLoadingIV=0x7f0b002d;
    public static final int welcome_title=0x7f0b0022;
    public static final int wsyjIB=0x7f0b0087;
    public static final int xlistview_footer_content=0x7f0b009f;
    public static final int xlistview_footer_hint_textview=0x7f0b00a1;
    public static final int xlistview_footer_progressbar=0x7f0b00a0;
    public static final int xlistview_header_arrow=0x7f0b00a7;
    public static final int xlistview_header_content=0x7f0b00a2;
    public static final int xlistview_header_hint_textview=0x7f0b00a4;
    public static final int xlistview_header_last_time_hint=0x7f0b00a5;
    public static final int xlistview_header_progressbar=0x7f0b00a8;
    public static final int xlistview_header_text=0x7f0b00a3;
    public static final int xlistview_header_time=0x7f0b00a6;
    /**
     * zxingNaviBarView is entry 0xed. The customClose/backResponse/backIB group fills 0xec to 0xef
     * around it.
     */
    public static final int zxingNaviBarView=0x7f0b00ed;
}
