package com.zennotec.dzfy.mobile;

/**
 * Style resource ids, with type byte 0x08. Entries span 0x00 to 0x26.
 */
public final class R$style {
	 /**
	  * The dialog_* text styles take entries 0x01 to 0x04, right after DialogTransparent at 0x00.
	  */
	 public static final int dialog_cancelButtonText=0x7f080003;
     public static final int dialog_messageText=0x7f080002;
     public static final int dialog_okButtonText=0x7f080004;
     public static final int dialog_titleText=0x7f080001;
     
     public static final int chat_text_date_style = 0x7f080010;
     public static final int chat_text_name_style=0x7f080011;
     public static final int chat_content_date_style=0x7f080012;
     //自定义ActionBar主题样式
     public static final int actionCustomRootViewStyle=0x7f080007;
     /**
      * These style names repeat R$attr names, e.g. actionCustomBackViewStyle is 0x7f080008 here
      * but 0x7f010007 in R$attr. The attr is the slot a theme fills, and this id is a style that
      * can be set into it. They are different numbers and cannot be swapped.
      */
     public static final int actionCustomBackViewStyle=0x7f080008;
     public static final int actionCustomBackTextStyle=0x7f080009;
     public static final int actionCustomSpinnerStyle=0x7f08000a;
     public static final int actionCustomTitleStyle=0x7f08000b;
     //工具栏主页风格
     public static final int toolBarTVDefaultStyle=0x7f080018;
     public static final int toolBarTVFocusStyle=0x7f080019;

     /**
      * APPTheme (0x1b) and AppBaseTheme (0x1a) are adjacent entries. Their declaration order here
      * does not matter.
      */
     public static final int APPTheme=0x7f08001b;
     public static final int AlipayTheme=0x7f08001c;
     public static final int AlipayTitleStyle=0x7f080014;
     public static final int AppBaseTheme=0x7f08001a;
     public static final int AppealArgueTheme=0x7f080025;
     public static final int Dialog=0x7f080005;
     public static final int DialogTransparent=0x7f080000;
     public static final int Dialog_Fullscreen=0x7f080006;
     public static final int ErrorTheme=0x7f080024;
     public static final int HookTheme=0x7f08001d;
     public static final int HookTitleStyle=0x7f080015;
     public static final int LoginTheme=0x7f080020;
     public static final int MainTheme=0x7f080022;
     public static final int PhotoSliderTheme=0x7f080026;
     public static final int PortalHookTheme=0x7f08001f;
     public static final int PortalHookTitleStyle=0x7f080017;
     public static final int PortalTheme=0x7f08001e;
     public static final int PortalTitleStyle=0x7f080016;
     public static final int QRCodeTheme=0x7f080021;
     public static final int TitleStyle=0x7f080013;
     public static final int WebappTheme=0x7f080023;
     public static final int WidgetTheme_Light_Dark=0x7f08000f;
     public static final int core_video_common_tv_style=0x7f08000c;
     public static final int core_video_time_duration_tv_style=0x7f08000d;
     public static final int core_video_title_tv_style=0x7f08000e;
}
