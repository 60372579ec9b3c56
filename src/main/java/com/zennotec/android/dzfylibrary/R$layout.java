package com.zennotec.android.dzfylibrary;

/**
 * Layout resource IDs (type byte 0x03), used with setContentView or LayoutInflater.inflate. Each
 * field name equals its layout file name, so renaming one means renaming the other to match. Views
 * found in a layout must use the R$id values declared in that file.
 */
public final class R$layout {

	/**
	 * activity_error.xml
	 */
	public static final int activity_error = 2130903044;

	/**
	 * dialog_mask_layer.xml
	 */
	public static final int dialog_mask_layer = 2130903065;

	/**
	 * dialog_normal_layout.xml
	 */
	public static final int dialog_normal_layout = 2130903066;

	/**
	 * tb_munion_aditem.xml
	 */
	public static final int tb_munion_aditem = 2130903098;

	/**
	 * zennotec_upgrade_dialog.xml
	 */
	public static final int zennotec_upgrade_dialog = 2130903099;

	/**
	 * umeng_common_download_notification.xml
	 */
	public static final int umeng_common_download_notification = 2130903100;

	/**
	 * umeng_update_dialog.xml
	 */
	public static final int umeng_update_dialog = 2130903101;

	/**
	 * row_received_file.xml
	 */
	public static final int row_received_file = 2130903084;

	/**
	 * <b>@Description</b> 聊天会话列表-ListItem-对方发送给我的语音<br>
	 */
	public static final int row_received_voice = 2130903090;

	/**
	 * <b>@Description</b> 聊天会话列表-ListItem-我发送的位置<br>
	 */
	public static final int row_sent_location = 2130903092;

	/**
	 * <b>@Description</b> 聊天会话列表-ListItem-我发送的图片<br>
	 */
	public static final int row_sent_picture = 2130903094;

	/**
	 * <b>@Description</b> 聊天会话列表-ListItem-我发送的语音<br>
	 */
	public static final int row_sent_voice = 2130903096;

	/**
	 * <b>@Description</b> 聊天会话列表-ListItem-系统提醒<br>
	 */
	public static final int row_system_prompts_common = 2130903097;

	/**
	 * activity_appealargue.xml
	 */
	public static final int activity_appealargue = 2130903041;

	/**
	 * notification_show.xml
	 */
	public static final int notification_show = 2130903080;

	/**
	 * pull_listview_footer.xml
	 */
	public static final int pull_listview_footer = 2130903082;

	/**
	 * pull_listview_header.xml
	 */
	public static final int pull_listview_header = 2130903083;

	/**
	 * dialog_pay_choose.xml
	 */
	public static final int dialog_pay_choose = 2130903067;

	/**
	 * activity_dzfy_web.xml
	 */
	public static final int activity_dzfy_web = 2130903043;

	/**
	 * activity_intelligent_answer.xml
	 */
	public static final int activity_intelligent_answer = 2130903046;

	/**
	 * row_received_ia_message.xml
	 */
	public static final int row_received_ia_message = 2130903085;

	/**
	 * include_dialog_view.xml
	 */
	public static final int include_dialog_view = 2130903075;

	/**
	 * include_navigation_bar.xml
	 */
	public static final int include_navigation_bar = 2130903076;

	/**
	 * widget_action_bar_custom_view.xml
	 */
	public static final int widget_action_bar_custom_view = 2130903103;

	/**
	 * widget_action_bar_custom2_view.xml
	 */
	public static final int widget_action_bar_custom2_view = 2130903102;

	/**
	 * row_received_location.xml
	 */
	public static final int row_received_location = 2130903086;

	/**
	 * <b>@Description</b> 聊天会话列表-ListItem-对方发送给我的图片<br>
	 */
	public static final int row_received_picture = 2130903088;

	/**
	 * <b>@Description</b> 聊天会话列表-ListItem-对方发送给我的视屏<br>
	 */
	public static final int row_received_video = 2130903089;

	/**
	 * <b>@Description</b> 聊天会话列表-ListItem-对方发送给我的消息<br>
	 */
	public static final int row_received_message = 2130903087;

	/**
	 * <b>@Description</b> 聊天会话列表-ListItem-我发送的文件<br>
	 */
	public static final int row_sent_file = 2130903091;

	/**
	 * <b>@Description</b> 聊天会话列表-ListItem-我发送的视频<br>
	 */
	public static final int row_sent_video = 2130903095;

	/**
	 * <b>@Description</b> 聊天会话列表-ListItem-我发送的消息<br>
	 */
	public static final int row_sent_message = 2130903093;

	/**
	 * 2130903049 is 0x7F030009. The spelling is kept because it must equal the layout file name.
	 */
	public static final int activity_my_serivce = 2130903049;

	/**
	 * activity_photo_slider.xml
	 */
	public static final int activity_photo_slider = 2130903051;

	/**
	 * container_photo_slider.xml
	 */
	public static final int container_photo_slider = 2130903064;

	/**
	 * <b>@Description</b> 录音动画<br>
	 */
	public static final int adapter_soft_audio_decibel = 2130903059;

	/**
	 * 2130903069 is 0x7F03001D. The spelling is kept because it must equal the layout file name.
	 */
	public static final int fragement_soft_audio_text = 2130903069;

	/**
	 * <b>@Description</b> 查看大图<br>
	 */
	public static final int fragment_photo_slider = 2130903070;

	/**
	 * <b>@Description</b> 软键盘输入板<br>
	 */
	public static final int fragment_soft_input_method = 2130903071;

	/**
	 * <b>@Description</b> 智能回答输入面板<br>
	 */
	public static final int fragment_soft_input_method_ia = 2130903072;

	/**
	 * <b>@Description</b> 法官输入面板<br>
	 */
	public static final int fragment_soft_input_method_judge = 2130903073;

	/**
	 * <b>@Description</b> 当事人输入面板<br>
	 */
	public static final int fragment_soft_input_method_party = 2130903074;

	/**
	 * <b>@Description</b> 录音面板<br>
	 */
	public static final int popwin_soft_audio = 2130903081;

	/**
	 * activity_zxing_capture.xml
	 */
	public static final int activity_zxing_capture = 2130903058;

}
