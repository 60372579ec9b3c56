/*
 * Provides a chat-style input bar with three modes: typed text, press-and-hold voice messages, and
 * a speech-to-text panel. It also has an attachment panel for camera, gallery and file picking,
 * and toolbar buttons whose clicks go to a SoftInputCallback listener. onCreateView binds the
 * views and registers this fragment as their click, key, focus, text and touch handler. onResume
 * then lazily creates the recorder, the player, the speech SDK and the VoiceInputController that
 * the touch and ASR callbacks rely on, and onStop stops them. Text, voice-recording events and
 * chosen files leave the fragment through listener calls, so listener and activity must be set
 * before the user interacts with it.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.basic.activity.BasicActivityStackManager;
import com.library.android.widget.basic.config.WidgetsPropertiesUtils;
import com.library.android.widget.browser.utils.XWebUtils;
import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.library.android.widget.utils.WidgetConstantUtils;
import com.library.android.widget.utils.WidgetDeviceUtils;
import com.library.android.widget.utils.WidgetDialogUtils;
import com.library.android.widget.utils.WidgetDiptoPxUtils;
import com.library.android.widget.utils.WidgetKeyBoardUtils;
import com.library.android.widget.view.inputMethod.model.FileEntity;
import com.zennotec.android.dzfylibrary.R;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio.AudioRecorderView2;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio.PlaybackView;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.image.PhotoHelper;
import com.zennotec.asr_sdk.ASRManager;
import com.zennotec.asr_sdk.listener.ASRListener;
import com.zennotec.asr_sdk.listener.IASRSDK;

import java.io.File;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * One instance handles every text, click, focus, key, touch and speech-recognition callback itself
 * and tells the sources apart by view id, so any new view wired to "this" needs its own branch in
 * onClick or onTouch.
 */
@SuppressLint("ClickableViewAccessibility")
public class SoftInputMethodFragment extends Fragment
        implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener,View.OnKeyListener,
        View.OnTouchListener, ASRListener {
    /**
     * Read from string resources in onCreate, so this is null until the fragment is created.
     */
    protected String audioTextHost; //语音转文本的基础地址
    /**
     * Parsed with Integer.valueOf in onCreate, so a non-numeric resource value makes onCreate
     * throw NumberFormatException.
     */
    protected int audioTextPort; //语音转文本的端口
    private String logTag = "SoftIMFragment";
    /**
     * Reset to the finger's Y on every move event, so the cancel threshold is compared against the
     * distance since the previous event, not since the press.
     */
    private float slideStartY;//录音取消的滑动开始坐标
    private AudioRecorderView2 audioRecorder = null;
    private PlaybackView audioPlayer = null;
    private View rootView;
    /**
     * The outgoing view's animation uses this plus one, so it runs 501 ms against 500 ms for the
     * incoming one.
     */
    private int animationDuration = 500;//布局切换动画时间
    private int animationStartOffset = 100;//动画开始延迟
    private String photoPath;
    protected View keyboardLayout;
    protected EditText contentEditText;
    protected ImageButton changeAudioButton;
    protected View audioLayout;
    protected ImageButton recordButton;
    protected ImageButton changeKeyboardButton;
    protected ImageButton changeFileButton;
    protected FrameLayout fileLayout;
    protected LinearLayout fileTypeLayout;
    protected ImageButton cameraButton;
    protected ImageButton photoButton;
    protected ImageButton fileButton;
    protected FrameLayout focusLayout;
    protected ImageButton audioIconButton;
    protected RelativeLayout audioTextLayout;
    protected ImageButton audioButton;
    protected Button audioSendButton;
    protected Button audioCancelButton;
    protected EditText audioContentEditText;

    /**
     * Most call sites use this without a null check (only onFocusChange checks it), so it must be
     * set by the no-arg constructor or setListener before the user touches the bar.
     */
    public SoftInputCallback listener;
    //布局位置信息，宽度为0时从当前显示的布局获取
    int savedLeft, savedTop, savedWidth, savedHeight;

    /**
     * Replaced by the soft_content_hint resource in onCreateView and then shown at 13dip by
     * initContentInput.
     */
    private String hintText = "";//当文本内容为空的时候的提示语
    //工具栏
    protected ImageButton cloudMeetingButton;//云会议按钮
    protected ImageButton dzsdFileButton;//电子送达文件按钮
    protected ImageButton legalCostsButton;//诉讼费按钮
    protected ImageButton wsyjButton;//网上阅卷
    protected ImageButton caseDetailButton;//案件详情
    protected ImageButton exchangeEvidenceButton;//证据交换

    //语音转文本
    private IASRSDK asrSdk; //语音识别SDK对象
    /**
     * Created in onResume; the touch, click, onStop and ASR callbacks all dereference it.
     */
    VoiceInputController speechSession; //语音识别录音控制类
    /**
     * Kept so that repeated showTip calls replace the text of one toast instead of queuing new
     * ones.
     */
    private Toast toast;

    /**
     * Null when the no-arg constructor finds no matching activity; onCreate dereferences it at
     * once, so it must be set through setActivity before the fragment is created.
     */
    BasicActivity activity;

    /**
     * Returns the empty string until onCreateView has loaded the resource hint.
     */
    public String getHintText() {
        return hintText;
    }

    /**
     * 从语音识别模式转回键盘模式时，填充键盘布局，动画切换布局
     */
    protected void showKeyboardLayout(){
        // A width of zero means no bounds have been captured yet, so they are copied once from the
        // layout now on screen and reused by every later animateViews call; a layout whose width
        // is still 0 leaves them unset and they are tried again next time.
        if (savedWidth == 0) {
            savedLeft = audioLayout.getLeft();
            savedTop = audioLayout.getTop();
            savedWidth = audioLayout.getWidth();
            savedHeight = audioLayout.getHeight();
        }
        // toggleAudioTextLayout hides this layout, so returning to the keyboard has to bring it
        // back.
        if (View.GONE == focusLayout.getVisibility()) {
            focusLayout.setVisibility(View.VISIBLE);
        }
        keyboardLayout.setVisibility(View.VISIBLE);
        animateViews(keyboardLayout, audioLayout);
        // Closes the speech-to-text panel so it does not stay open under the keyboard layout.
        if(audioTextLayout.getVisibility() == View.VISIBLE){
            audioTextLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示语音按钮布局，动画切换布局
     */
    protected void showAudioLayout(){
        // Same one-time capture as in showKeyboardLayout, taken from the keyboard layout when
        // audio mode is the first switch.
        if (savedWidth == 0) {
            savedLeft = keyboardLayout.getLeft();
            savedTop = keyboardLayout.getTop();
            savedWidth = keyboardLayout.getWidth();
            savedHeight = keyboardLayout.getHeight();
        }
        audioLayout.setVisibility(View.VISIBLE);
        animateViews(audioLayout, keyboardLayout);
        // Closes the attachment panel so it is not left open below the voice button.
        if(fileLayout.getVisibility() == View.VISIBLE){
            fileLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 切换附件面板显示隐藏情况
     */
    protected void toggleFileLayout(){
        // Closing only hides the panel; opening first notifies the listener, then hides the soft
        // keyboard so the panel is not covered by it.
        if(fileLayout.getVisibility() == View.VISIBLE){
            fileLayout.setVisibility(View.GONE);
        }else{
            listener.onMorePanelOpened();
            WidgetKeyBoardUtils.hide(activity, contentEditText);
            fileLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opening reports onEmojiPanelOpened, hides the soft keyboard and focusLayout, and closes the
     * attachment panel; closing only hides this panel, and focusLayout comes back only through
     * showKeyboardLayout.
     */
    protected void toggleAudioTextLayout(){
        if(audioTextLayout.getVisibility()== View.VISIBLE){
            audioTextLayout.setVisibility(View.GONE);
        }else{
            listener.onEmojiPanelOpened();
            WidgetKeyBoardUtils.hide(activity,contentEditText);
            focusLayout.setVisibility(View.GONE);
            audioTextLayout.setVisibility(View.VISIBLE);
            //隐藏文件选择界面
            if(fileLayout.getVisibility() == View.VISIBLE){
                fileLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Enforces 500 characters by truncating, and strips emoji only when the length is within the
     * limit. Because setText fires the field's text watchers again, the next pass re-checks the
     * shortened text. For example, 503 characters keep the first 500 and the cursor ends at
     * position 500.
     */
    protected void checkAudioTextInput(){
        String value = audioContentEditText.getText().toString();
        if(value.length()>500){
            showTip("文本框最多输入500字");
            String subValue=audioContentEditText.getText().toString().substring(0,500);
            audioContentEditText.setText(subValue);
        }else if (WidgetKeyBoardUtils.containsEmoji(value)) {
            WidgetDialogUtils.showToast(getBasicActivity(), "不可以输入表情");
            String filterEmoji = WidgetKeyBoardUtils.filterEmoji(value);
            audioContentEditText.setText(filterEmoji);
        }
        //每次输入后把指针移动到EditText最后一个位置
        Selection.setSelection(audioContentEditText.getText(),audioContentEditText.getText().length());
    }


    /**
     * 检查输入内容的长度和表情
     */
    protected void checkContentInput() {
        // Does not truncate, because the LengthFilter(500) set in initContentInput already caps
        // the field; the toast uses >= so reaching exactly 500 characters warns.
        String value = contentEditText.getText().toString();
        if (value.length() >= 500) {
            WidgetDialogUtils.showToast(getBasicActivity(), "文本框最多输入500字");
        }
        // setText re-enters afterTextChanged on this fragment, and that second pass finds no
        // emoji, which stops the recursion; the cursor is then put at the end of the filtered
        // text.
        if (WidgetKeyBoardUtils.containsEmoji(value)) {
            WidgetDialogUtils.showToast(getBasicActivity(), "不可以输入表情");
            String filterEmoji = WidgetKeyBoardUtils.filterEmoji(value);
            contentEditText.setText(filterEmoji);
            Selection.setSelection(contentEditText.getText(), filterEmoji.length());
        }
    }

    /**
     * 取消文本识别：有内容时清空内容，无内容时切换回键盘输入
     */
    protected void cancelAudioText(){
        // Text made only of whitespace counts as empty here, so it switches back to the keyboard
        // instead of clearing the field.
        if(audioContentEditText.getText().toString().trim().length()!=0){
            audioContentEditText.setText("");
            audioContentEditText.setHint("长按录音图标开始识别...");
        }else{
            showKeyboardLayout();
        }
        // Runs in both branches so that the next recognition no longer appends after the old text.
        speechSession.setKeepElapsed(false);
    }

    /**
     * Press, move and release on the voice-message button map to start, cancel-hint toggling and
     * finish of a recording.
     */
    protected void handleAudioTouch(View view,MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without the record permission nothing starts, and the later UP and MOVE events
                // find isRecording false and do nothing.
                if (WidgetDeviceUtils.getPermissionGranted(getBasicActivity(), Manifest.permission.RECORD_AUDIO)) {
                    slideStartY = event.getY();
                    startRecording();
                }
                break;
            case MotionEvent.ACTION_UP:
                stopRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording()) {
                    // Positive when the finger moved up. With a threshold of 50dip on a density-2
                    // screen (100px), a 120px upward move between two events shows the cancel
                    // hint, and a 120px downward move hides it.
                    float dY = slideStartY - event.getY();
                    //滑动取消的距离阈值
                    int recorder_cancel_bounding = WidgetDiptoPxUtils.dip(getBasicActivity(), audioRecorder.getStrengthOfSliding());
                    if (dY > recorder_cancel_bounding) {
                        audioRecorder.showCancelHint();
                    } else if (dY < (0 - recorder_cancel_bounding)) {
                        audioRecorder.hideCancelHint();
                    }
                    slideStartY = event.getY();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // The system took over the gesture, so the recording is abandoned rather than
                // finished.
                audioRecorder.cancelRecording();
                break;
        }
    }

    /**
     * Press starts recognition into the speech-to-text field; release or system cancel resets the
     * session and restores the button image.
     */
    protected void handleRecordTouch(View view,MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //1. 如果，原先文本框为空，按住后，输入框提示信息，显示"识别中..."
                //2. 如果原先文本框非空，按住不放，新识别的结果，接在其后面
                speechSession.setKeepElapsed(true);
                if(speechSession.isKeepElapsed()) {
                    //计算原有文本的总长度
                    speechSession.setElapsed(audioContentEditText.getText().toString().length());
                }
                if (audioContentEditText.length() == 0) { //设置输入框为正在识别状态
                    audioContentEditText.setHint("识别中...");
                }
                speechSession.startListening();
                audioButton.setBackgroundResource(R.drawable.soft_input_method_recording_blue);
                break;
            case MotionEvent.ACTION_UP:
                // A system cancel also clears the keep flag, while a normal release keeps it so
                // the next press appends again.
                speechSession.resetOnUiThread(); //根据状态重置
                if (audioContentEditText.length() == 0) { //输入框仍为空时重置提示语
                    audioContentEditText.setHint("长按录音图标开始识别...");
                }
                audioButton.setBackgroundResource(R.drawable.soft_input_method_recording);
                break;
            case MotionEvent.ACTION_CANCEL:
                speechSession.setKeepElapsed(false);
                speechSession.resetOnUiThread();
                audioButton.setBackgroundResource(R.drawable.soft_input_method_recording);
                break;
        }
    }

    /**
     * Text that is null, empty or only whitespace is not sent and shows a toast instead.
     */
    public void sendContent() {
        if(StringUtils.isNotBlank(contentEditText.getText().toString())) {
            sendEditableText(contentEditText.getText());
        }else{
            WidgetDialogUtils.showToast(activity, "不能发送空内容");
        }
    }
    /**
     * Same rule as sendContent, applied to the speech-to-text field.
     */
    public void sendAudioText() {
        if(StringUtils.isNotBlank(audioContentEditText.getText().toString())) {
            sendEditableText(audioContentEditText.getText());
        }else{
            WidgetDialogUtils.showToast(activity, "不能发送空内容");
        }
    }

    /**
     * 构造器，构造时获取当前所在AppealArguePartyActivity用于各种操作上下文
     */
    public SoftInputMethodFragment() {
        // Takes the most recently added matching activity from the stack and casts the same object
        // to both BasicActivity and SoftInputCallback, so that activity must implement both or a
        // ClassCastException is thrown.
        List list = BasicActivityStackManager.getBasicActivityByClassName("com.zennotec.android.party.appealargue.activity.AppealArguePartyActivity");
        // When no such activity exists, both activity and listener stay null and must be supplied
        // through setActivity and setListener.
        if(list == null || list.size() == 0) {
            activity = null;
            return;
        }
        activity = (BasicActivity) list.get(list.size() - 1);
        listener = (SoftInputCallback)list.get(list.size()-1);
    }

    /**
     * This constructor does not set the listener; setListener has to be called separately.
     */
    public SoftInputMethodFragment(BasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes the volume keys control media volume while this screen is shown, which matches the
        // audio played by playRecording.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);//音量键调节媒体音量
        System.setProperty("log4j.configuratorClass", "aaa");
        super.onCreate(savedInstanceState);
        // Loads the speech-to-text host and port from resources at creation time.
        audioTextHost = String.valueOf(getResources().getString(R.string.soft_audio_text_host));
        audioTextPort = Integer.valueOf(getResources().getString(R.string.soft_audio_text_port));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hintText = getString(R.string.soft_content_hint);
        // Fragment's default onCreateView returns null, so the layout is chosen by user type here.
        // getLoginType() must not return null at this point or equals throws.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // The judge layout is chosen only for the exact login type "judge"; every other value,
            // including party and lawyer, gets the party layout.
            if (MessageHelper.getLoginType().equals("judge")) {
                rootView = inflater.inflate(
                        R.layout.fragment_soft_input_method_judge, container, false);
            } else {
                rootView = inflater.inflate(
                        R.layout.fragment_soft_input_method_party, container, false);
            }
        }
        //键盘
        keyboardLayout = rootView.findViewById(R.id.keyboardLayout);
        contentEditText = ((EditText) rootView.findViewById(R.id.contentET));
        changeAudioButton = (ImageButton) rootView.findViewById(R.id.changeAudioBtn);
        //语音
        audioLayout = rootView.findViewById(R.id.audioLayout);
        recordButton = (ImageButton) rootView.findViewById(R.id.audioBtn);
        changeKeyboardButton = (ImageButton) rootView.findViewById(R.id.changeKeyboardBtn);
        //附件
        changeFileButton = (ImageButton) rootView.findViewById(R.id.changeFileBtn);
        fileLayout = (FrameLayout) rootView.findViewById(R.id.fileLayout);
        fileTypeLayout = (LinearLayout) rootView.findViewById(R.id.fileTypeLLAll);
        cameraButton = (ImageButton) rootView.findViewById(R.id.cameraIB);
        photoButton = (ImageButton) rootView.findViewById(R.id.photoIB);
        fileButton = (ImageButton) rootView.findViewById(R.id.fileIB);
        focusLayout = (FrameLayout) rootView.findViewById(R.id.focusLayout);
        //工具栏
        if (MessageHelper.getLoginType().equals("party") || MessageHelper.getLoginType().equals("lawyer")) {
            wsyjButton = (ImageButton) rootView.findViewById(R.id.wsyjIB);//只有法官没有网上卷宗
            wsyjButton.setOnClickListener(this);
        }
        // These buttons are bound and given click listeners whatever the login type, so both
        // layouts must contain all of their ids or setOnClickListener throws.
        caseDetailButton = (ImageButton) rootView.findViewById(R.id.caseDetailIB);
        //语音识别文本输入法部分
        audioIconButton = (ImageButton) rootView.findViewById(R.id.audioIB);
        audioTextLayout = (RelativeLayout) rootView.findViewById(R.id.audioTextLayout) ;
        audioButton = (ImageButton)rootView.findViewById(R.id.audioButton);
        audioSendButton = (Button)rootView.findViewById(R.id.audioSendButton);
        audioCancelButton = (Button)rootView.findViewById(R.id.audioCancelButton);
        audioContentEditText = (EditText)rootView.findViewById(R.id.audioContentET);
        cloudMeetingButton = (ImageButton) rootView.findViewById(R.id.cloudMeetingIB);
        dzsdFileButton = (ImageButton) rootView.findViewById(R.id.dzsdFileIB);
        legalCostsButton = (ImageButton) rootView.findViewById(R.id.legalCostsIB);
        exchangeEvidenceButton = (ImageButton) rootView.findViewById(R.id.exchangeEvidenceIB);
        //点击事件
        changeKeyboardButton.setOnClickListener(this);
        changeAudioButton.setOnClickListener(this);
        changeFileButton.setOnClickListener(this);
        contentEditText.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        fileButton.setOnClickListener(this);
        audioIconButton.setOnClickListener(this);
        audioCancelButton.setOnClickListener(this);
        audioSendButton.setOnClickListener(this);
        cloudMeetingButton.setOnClickListener(this);
        dzsdFileButton.setOnClickListener(this);
        legalCostsButton.setOnClickListener(this);
        caseDetailButton.setOnClickListener(this);
        exchangeEvidenceButton.setOnClickListener(this);
        contentEditText.setOnFocusChangeListener(this);
        contentEditText.addTextChangedListener(this);
        contentEditText.setOnKeyListener(this);
        // Each record button gets its own touch handler branch in onTouch, chosen by view id.
        recordButton.setOnTouchListener(this);        //录音触碰事件
        audioButton.setOnTouchListener(this);
        audioContentEditText.addTextChangedListener(new AudioTextWatcher(this));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recorder and player are created only once, so a later resume reuses them;
        // initContentInput and the permission probe still run on every resume.
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorderView2(this);
        }
        if (audioPlayer == null) {
            audioPlayer = new PlaybackView(this, 1);
        }
        this.initContentInput();
        this.initAudioRecorder();

        //初始化语音识别SDK
        if(asrSdk == null) {
            ASRManager.setAkId("YOUR_ACCESS_KEY_ID"); // Access key Id
            ASRManager.setAkSecret("YOUR_ACCESS_KEY_SECRET");// Access key Secret
            asrSdk = ASRManager.getInstance(this);
        }
        if(speechSession == null){
            // Built after the SDK because it wraps that SDK instance.
            speechSession = new VoiceInputController(asrSdk,activity);
        }
    }

    @Override
    public void onStop() {
        // Stops playback and finishes any running recording, which reports it to the listener like
        // a normal release, then resets the recognition session.
        audioPlayer.stop();
        this.stopRecording();
        speechSession.resetOnUiThread();
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK results are handled, and super.onActivityResult is likewise called only
        // for them. The request codes are the ones onClick passes when it launches the camera, the
        // gallery and the file picker.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 203:
                    handleCameraResult(intent);
                    break;
                case 204:
                    handleGalleryResult(intent);
                    break;
                case 205:
                    handleFileResult(intent);
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void setListener(SoftInputCallback listener) {
        this.listener = listener;
    }

    /**
     * 切换布局的动画
     */
    public void animateViews(final View in, final View out) {
        // Both animations move vertically using the saved bounds. With savedTop 1000 and
        // savedHeight 100, the incoming view moves from 900 to 100 and the outgoing one from 1000
        // to 1100; each view is handed to its own animation listener.
        TranslateAnimation hide = new TranslateAnimation(0, 0, savedTop - savedHeight, savedHeight);
        hide.setInterpolator(new OvershootInterpolator());
        hide.setDuration(animationDuration);
        hide.setStartOffset(animationStartOffset);
        hide.setAnimationListener(new SlideUpAnimationListener(this,in));
        TranslateAnimation show = new TranslateAnimation(0, 0, savedTop, savedTop + savedHeight);
        show.setInterpolator(new OvershootInterpolator());
        show.setDuration(animationDuration + 1);
        show.setStartOffset(animationStartOffset);
        show.setAnimationListener(new SlideDownAnimationListener(this,out));
        in.startAnimation(hide);
        out.startAnimation(show);
    }

    private void initContentInput(){
        // The 13 is in dip because the span's second argument is true, and it applies to the whole
        // hint.
        SpannableString ss = new SpannableString(getHintText());
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentEditText.setHint(new SpannedString(ss));
        // The soft keyboard is shown only when the keyboard layout is visible on resume; otherwise
        // focus is cleared so it does not pop up over the voice layout.
        if(keyboardLayout.getVisibility()== View.VISIBLE){
            //键盘布局可见时显示输入法
            WidgetKeyBoardUtils.show(contentEditText);
        }else{
            contentEditText.clearFocus();
            WidgetKeyBoardUtils.hide(activity, contentEditText);
        }
        // Caps typed and pasted text at 500 characters, which is why checkContentInput only warns.
        contentEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(500)});
    }

    private void initAudioRecorder(){
        //初始化录音
        audioRecorder.probeRecordPermission();
    }

    public boolean isAudioPlaying(){
        return audioPlayer.isPlaying();
    }


    //录音 start
    private boolean isRecording() {//判断当前录音状态
        return audioRecorder.isRecording();
    }

    /**
     * The isRecording guard prevents a second start, and playback is stopped first so recording
     * and playback never run together.
     */
    private void startRecording() {
        //当前不处于录音状态
        if (!this.isRecording()) {
            //停止所有音频播放
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop();
            }
            String filePath = audioRecorder.startRecordingWithPopup();
            recordButton.setBackgroundResource(R.drawable.soft_audio_btn_pressed);
            WidgetLoger.i(logTag, "录音路径" + filePath);
            // The file path goes to the listener as soon as recording starts, before its length is
            // known.
            listener.onVoiceRecorded(filePath);
        }
    }

    private void stopRecording() {
        if (this.isRecording()) {
            // A returned length of 0 or less, such as after a very short tap, is treated as a
            // cancel instead of a finished recording.
            int length = audioRecorder.finishRecording(true);
            if (length > 0) {
                onRecordFinished(length);
            } else {
                this.cancelRecording();
            }
        }
    }

    /**
     * 录音结束
     *
     * @param length 录音秒数
     */
    public void onRecordFinished(int length) {
        // Reports the recorded seconds to the listener as a string and restores the idle button
        // image.
        WidgetLoger.i(logTag, "录音秒数" + length);
        listener.onVoiceRecordEnd(String.valueOf(length));
        recordButton.setBackgroundResource(R.drawable.soft_audio_btn);
    }

    /**
     * 录音取消
     */
    public void cancelRecording() {
        // Public so it can also be triggered from outside this fragment; it notifies the listener
        // and resets the button image.
        WidgetLoger.i(logTag, "录音取消");
        listener.cancelVoiceRecord();
        recordButton.setBackgroundResource(R.drawable.soft_audio_btn);
    }

    /**
     * 录音过程出错
     *
     * @param e 错误
     */
    public void onAudioError(Exception e) {
        // Logs the error and shows a long toast asking the user to check the permission and record
        // again.
        WidgetLoger.e(logTag, e);
        WidgetDialogUtils.showToast(
                activity, "初始化语音失败，请检查并开启权限，重新录音",
                Toast.LENGTH_LONG);

    }
    //录音 end

    //照片选择
    public void onPhotoSelected(String filePath) {
        // A path that does not exist is dropped without any message.
        File f = new File(filePath);
        WidgetLoger.i(logTag, "照片路径" + filePath);
        if (f.exists()) {
            FileEntity fileEntity = new FileEntity();
            Long sizeKB = WidgetFileUtils.getFileNIOKB(filePath);
            fileEntity.setSize(sizeKB);
            fileEntity.setDuration(Long.valueOf(0));
            fileEntity.setPath(filePath);
            // Photos are sent with the fixed type code 1 and a duration of 0.
            fileEntity.setMimeType(1);
            listener.sendFileMessage(fileEntity);


        }
    }

    /**
     * 文件选择
     *
     * @param path 文件路径
     */
    public void onFileSelected(String path) {
        // The type code comes from the file itself and is passed through unchanged.
        File f = new File(path);
        WidgetLoger.i(logTag, "文件路径" + path);
        if (f.exists()) {
            FileEntity fileEntity = new FileEntity();
            int mType = WidgetConstantUtils.getMimeTypeInt(f);
            // The switch has only a default branch, so every type code is sent the same way.
            switch (mType) {
                default:
                    fileEntity.setDuration(0);
                    Long sizeKB = WidgetFileUtils.getFileNIOKB(path);
                    fileEntity.setSize(sizeKB);
                    fileEntity.setPath(path);
                    fileEntity.setMimeType(mType);
                    listener.sendFileMessage(fileEntity);
                    break;
            }
        }
    }

    public void sendEditableText(Editable editable) {
        // The text is read before both fields are cleared; the editable passed in is one of those
        // fields, so clearing first would send an empty string.
        String content = editable.toString();
        WidgetLoger.i(logTag, "文本内容：" + content);
        contentEditText.setText("");
        audioContentEditText.setText("");
        audioContentEditText.setHint("长按录音图标开始识别...");
        listener.sendTextMessage(content);
    }

    public void playRecording(String filePath) {
        WidgetLoger.i(logTag, "播放录音路径" + filePath);
        // Stops any current playback so only one recording plays at a time.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
        audioPlayer.play(filePath);
    }

    public void onPlayEnd() {
        // Tells the listener that playback finished so it can update its playback state.
        WidgetLoger.i(logTag, "播放录音结束");
        listener.stopAudioPlayback();
    }

    public void onPlayError(Exception ex) {
        WidgetLoger.e(activity.getClass().getSimpleName(), ex);
        WidgetDialogUtils.showToast(
                activity, "初始化语音失败，暂不能播放！"
        );
    }

    /**
     * 相机返回结果
     *
     * @param intent 返回数据
     */
    private void handleCameraResult(Intent intent) {
        // The intent is not used; the photo is found through photoPath, which onClick saved when
        // it launched the camera. The original capture is deleted only after compression returns a
        // path, and the compressed copy is what gets added to the gallery and sent.
        String filePath = PhotoHelper.compressImage(photoPath);
        if (StringUtils.isBlank(filePath)) {
            WidgetDialogUtils.showToast(activity, "拍照未能成功");
            return;
        }
        File file = new File(photoPath);
        WidgetFileUtils.deleteDir(file);
        PhotoHelper.insertImageToGallery(activity, filePath);
        this.onPhotoSelected(filePath);
    }

    /**
     * 照片选择返回结果
     *
     * @param intent 返回数据
     */
    private void handleGalleryResult(Intent intent) {
        // The URI path is used directly when it is a real file; otherwise the path is looked up in
        // the MediaStore DATA column, and it becomes null when the cursor has no rows.
        Uri uri = intent.getData();
        String imagePath = uri.getPath();
        if (!(new File(imagePath)).exists()) {
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor c = activity.managedQuery(uri, filePathColumns, null, null, null); //managedQuery须使用相同的Activity管理cursor的生命周期
            int columnIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            imagePath = c.moveToFirst() ? c.getString(columnIndex) : null;
        }
        String toPath = XWebUtils.getTakePicPath(activity, "jpeg");
        // With no usable path, the image is copied from the URI stream to the new location.
        // Otherwise it must resolve to an image URI before it is compressed there, or a format
        // toast is shown.
        if (StringUtils.isBlank(imagePath)) {
            String filePath = PhotoHelper.saveImageFromUri(activity, uri, toPath);
            this.onPhotoSelected(filePath);
        } else {
            Uri tmpUri = PhotoHelper.toImageUri(activity, imagePath);
            if (tmpUri != null) {
                imagePath = PhotoHelper.compressImageTo(imagePath, toPath, 100);
                this.onPhotoSelected(imagePath);
            } else {
                WidgetDialogUtils.showToast(activity, "上传的图片支持png/jpg/jpeg/bmp格式");
            }
        }
    }

    /**
     * 文件选择返回结果，先判断超出大小
     *
     * @param intent 返回数据
     */
    private void handleFileResult(Intent intent) {
        // Content URIs are first resolved to a file path so their size in bytes can be read.
        Uri uri = intent.getData();
        if (null == uri) {
            WidgetDialogUtils.showToast(activity, "选择文件不存在");
        } else {
            long length;
            if (PhotoHelper.isUriScheme(uri, "content")) {
                String filePath = XWebUtils.getUriPath(activity, uri);
                length = WidgetFileUtils.getFileLengthB(filePath);
            } else {
                length = WidgetFileUtils.getFileLengthB(uri.getPath());
            }
            // The default limit is 52,428,800 bytes (50 MB). A numeric choose.file.length.max
            // property replaces it, for example "10485760" gives 10 MB, and a missing or
            // non-numeric value keeps the default.
            long maxFileSize = 50 * 1024 * 1024L;
            try {
                maxFileSize = Long.parseLong(WidgetsPropertiesUtils.getProperty("choose.file.length.max"));
            } catch (Exception e) {
                WidgetLoger.e("choose.file.length.max", e);
            }
            if (length > maxFileSize) {
                WidgetDialogUtils.showToast(activity, "选择文件超过最大" + WidgetFileUtils.sizeFormatFileSize(maxFileSize) + ",重新选择。");
            } else if (length <= 0) {
                WidgetDialogUtils.showToast(activity, "选择文件不存在");
            } else {
                this.onFileSelected(PhotoHelper.getUriPath(activity, uri));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs the emoji and length check after every edit of the main text field.
        this.checkContentInput();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onClick(View v) {
        // Routes the click by view id; the toolbar ids simply forward to the matching listener
        // method.
        int id = v.getId();
        if (id == R.id.changeKeyboardBtn) {//切换成键盘
            this.showKeyboardLayout();
        } else if (id == R.id.changeAudioBtn) {//切换成语音
            this.showAudioLayout();
        } else if (id == R.id.changeFileBtn) {//切换成附件
            this.toggleFileLayout();
        } else if (id == R.id.contentET) {//内容输入框
            // Tapping the text field closes the attachment panel so the soft keyboard has room.
            fileLayout.setVisibility(View.GONE);
        } else if (id == R.id.cameraIB) {
            // The returned path is kept for handleCameraResult, which reads it instead of the
            // result intent.
            photoPath = PhotoHelper.takePhoto(this, 203);
        } else if (id == R.id.photoIB) {
            PhotoHelper.pickImage(this, 204);
        } else if (id == R.id.fileIB) {
            PhotoHelper.pickFile(this, 205);
        } else if (id == R.id.audioIB) {//语音文本
            this.toggleAudioTextLayout();
        }else if (id == R.id.audioCancelButton) {//取消文本识别功能
            this.cancelAudioText();
        }else if (id == R.id.audioSendButton) {//发送识别文本
            this.sendAudioText();
            // After sending, the next recognition starts fresh instead of appending to the cleared
            // text.
            speechSession.setKeepElapsed(false);
        }else if (id == R.id.cloudMeetingIB) {
            //云会议按钮
            listener.onCloudMeetingClick();
        }else if (id == R.id.dzsdFileIB) {
            //电子送达文件按钮
            listener.onDzsdFileClick();
        }else if (id == R.id.legalCostsIB) {
            //诉讼费按钮
            listener.onLegalCostsClick();
        }else if (id == R.id.wsyjIB) {
            //网上阅卷按钮
            listener.onWsyjClick();
        }else if (id == R.id.caseDetailIB) {
            //案件详情按钮
            listener.onCaseDetailClick();
        }else if (id == R.id.exchangeEvidenceIB) {
            //证据交换按钮
            listener.onExchangeEvidenceClick();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter on key-down sends the content and consumes the event, so no newline is inserted;
        // the matching key-up returns false.
        if (KeyEvent.KEYCODE_ENTER == keyCode) {//回车键
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                this.sendContent();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The only listener call here that is guarded against a null listener.
        if (this.listener != null) {
            listener.onContentFocusChanged(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for the two record buttons keeps the MOVE and UP events of the gesture
        // coming to this handler; other views fall back to default handling.
        boolean isHandle = true;
        int id = v.getId();
        if(id == R.id.audioBtn){
            //录音
            this.handleAudioTouch(v, event);
        }else if(id ==R.id.audioButton){
            //语音转文本
            this.handleRecordTouch(v,event);
        }else{
            isHandle = false;
        }
        return isHandle;
    }

    public BasicActivity getBasicActivity() {
        // Returns the activity captured by the constructor or setActivity; it may be null.
        return activity;
    }

    public String getContentText() {
        // Returns the typed text as it is, without trimming.
        return contentEditText.getText().toString();
    }

    /**
     * 获取文本识别的文本
     */
    public String getAudioText(){
        // Returns the recognized text as it is, including any text typed into that field.
        return audioContentEditText.getText().toString();
    }

    public void setActivity(BasicActivity activity) {
        this.activity = activity;
    }

    private void showTip(String str){
        // Gravity is set only when the toast is created, placing it 400 px above the bottom.
        if(toast == null){
            toast = Toast.makeText(activity,str,Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,400);
        }else{
            toast.setText(str);
        }
        toast.show();
    }

    @Override
    public void onDestroy() {
        // Only calls the superclass; the recorder, player and speech session are stopped in
        // onStop.
        super.onDestroy();
    }

    // ------ 实时语音识别 start ------
    @Override
    public void checkSuccess(String taskId, String status) {

    }

    @Override
    public void onFailed(int statusCode, String errorMsg) {
        // Only status 201 is acted on, and only while the session is listening is the listener
        // asked to refresh.
        String msg = "语音识别调用错误: statusCode=["+statusCode+"], "+errorMsg;
        // Only status 201 is acted on, and any other failure code is ignored. onUiRefresh is
        // reported only while the session is listening.
        switch (statusCode){
            case 201:
                if(speechSession.isListening()){
                    listener.onUiRefresh();
                }
                speechSession.onError("onFailed", new Exception(msg));
                break;
        }
    }

    @Override
    public void onSuccess(String txt,int type) {
        // A null result is reported to the session as an error instead of being inserted.
        if(txt == null){
            speechSession.onError("onMessageReceived", new Exception("语音识别返回错误！"));
        }else{
            // In state 1 the text is posted to the field's message queue so the insertion runs on
            // the UI thread, in state 2 it goes to the listener, and any other state drops it.
            if(speechSession.getState() == 1){
                //使用语音输入转文本,则通过插入文本任务异步更新文本内容
                this.audioContentEditText.post(new InsertTextTask(this, txt,type));
            }else if(speechSession.getState() == 2){
                //发言界面
                listener.showPlaybackUpdate(txt,type);
            }
        }
    }
    // ------ 实时语音识别 end ------

    /**
     * 更新工具图标：送达文件&诉讼费
     * @param tool 1 送达文件，2 诉讼费
     * @param isNoticeTool 0 显示普通图标，其他值显示高亮图标
     */
    public void updateToolIcon(int tool,int isNoticeTool){
        // Values of tool other than 1 or 2 are ignored, and any nonzero isNoticeTool selects the
        // highlighted icon.
        if(tool == 1){
            if(isNoticeTool == 0) {
                dzsdFileButton.setBackgroundResource(R.drawable.icon_dzsd);
            }else {
                dzsdFileButton.setBackgroundResource(R.drawable.icon_dzsd_active);
            }
        }else if(tool == 2){
            if(isNoticeTool == 0) {
                legalCostsButton.setBackgroundResource(R.drawable.icon_ssf);
            }else {
                legalCostsButton.setBackgroundResource(R.drawable.icon_ssf_active);
            }
        }
    }

    /**
     * 更新语音识别结果
     * @param content 识别内容
     */
    public void setSpeechMessage(String content){
        // Passes recognition text that arrives from outside the SDK callbacks to the speech
        // session.
        speechSession.onRecordResult(content);
    }

}
