/*
 * Presents a text box, a hold-to-talk button and shortcut buttons, and reports each action to the
 * SoftInputCallbackForIA given through setCallback, which most paths use without a null check.
 * Touches on the talk button go through handleAudioTouch: pressing shows the AudioRecorderView3
 * popup and starts the VoiceInputController, releasing hides the popup and posts
 * StopRecognitionTask one second later, and a cancel resets the recognizer at once. The ASR SDK
 * reports back through onSuccess and onFailed. Call order matters: onCreate sets the activity,
 * onCreateView binds the views, and onResume builds the audio view, the SDK and the recognizer
 * that the handlers rely on.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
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
import android.widget.Toast;

import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.library.android.widget.utils.WidgetDeviceUtils;
import com.library.android.widget.utils.WidgetDialogUtils;
import com.library.android.widget.utils.WidgetDiptoPxUtils;
import com.library.android.widget.utils.WidgetKeyBoardUtils;
import com.zennotec.android.dzfylibrary.R;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio.AudioRecorderView3;
import com.zennotec.asr_sdk.ASRManager;
import com.zennotec.asr_sdk.listener.ASRListener;
import com.zennotec.asr_sdk.listener.IASRSDK;

import org.apache.commons.lang.StringUtils;

/**
 * 语音输入和文本输入。 <br>
 */
public class SoftInputMethodFragmentForIA extends Fragment
        implements TextWatcher, View.OnClickListener,
        View.OnFocusChangeListener, View.OnKeyListener, View.OnTouchListener, ASRListener {

    /** 当前Activity */
    BasicActivity activity;

    /** 日志TAG标签 */
    private String logTag = "SoftIMFragment";

    /** 键盘输入模块布局 */
    protected View keyboardLayout;

    /** 文本内容 */
    protected EditText contentEdit;

    /** 语音开关图标控件 */
    protected ImageButton changeAudioButton;

    /** 语音输入模块布局 */
    protected View audioLayout;
    /** 按住说话控件 */
    protected Button audioButton;

    /** 键盘开关图标控件 */
    protected ImageButton changeKeyboardButton;
    /** 文件开关图标控件 */
    protected ImageButton changeFileButton;

    /** 文件布局 */
    protected FrameLayout fileLayout;
    /** 文件类型布局所有button */
    protected LinearLayout fileTypeLayout;
    /** 工具控件 */
    protected ImageButton costToolsButton;
    /** 语音页签选中View */
    protected FrameLayout focusLayout;

    /** 风险评估布局 */
    protected LinearLayout riskAssessmentLayout;
    /** 风险评估控件 */
    protected ImageButton riskAssessmentButton;
    /** 系统使用控件 */
    protected Button systemUseButton;
    /** 诉讼程序控件 */
    protected Button proceedingButton;
    /** 案件进度控件 */
    protected Button caseProgressButton;
    /** 人文关怀控件 */
    protected Button humanisticConcernButton;

    /** 语音交互辩论:服务器地址 */
    protected String host;

    /** 语音交互辩论:服务器端口 */
    protected int port;

    /** 当前Fragment默认Hint */
    private String hint = "";

    /** 语音录音部分的开始录音、结束录音、取消录音控制View */
    private AudioRecorderView3 audioView = null;
    /** 动画执行的时间 */
    private int animDuration = 500;
    /** 动画延迟开始的时间 */
    private int animOffset = 100;
    /** view的位置和宽度高度 */
    int left, top, viewWidth, viewHeight;
    /**
     * 输入板回调接口
     */
    public SoftInputCallbackForIA callback;
    private View rootView;
    /**
     * Created once in onResume; isRecording() and the ASR callbacks dereference it, so they assume
     * onResume has already run.
     */
    VoiceInputController recognizer;

    /**
     * Built once in onResume, with this fragment passed as the ASRListener.
     */
    private IASRSDK asrSdk;

    /**
     * Gets the hint.
     *
     * @return the hint
     */
    public String getHint() {
        // Empty until onCreateView reads R.string.soft_content_hint.
        return hint;
    }

    /**
     * Geometry is taken from audioLayout only while viewWidth is still 0, so it is sampled on the
     * first switch after layout; switchViews then uses its top and viewHeight.
     */
    protected void showKeyboardLayout() {
        if (viewWidth == 0) {
            left = audioLayout.getLeft();
            top = audioLayout.getTop();
            viewWidth = audioLayout.getWidth();
            viewHeight = audioLayout.getHeight();
        }
        if (View.GONE == focusLayout.getVisibility()) {
            focusLayout.setVisibility(View.VISIBLE);// 聊天交互录音部分没有选中时显示到上面
        }

        keyboardLayout.setVisibility(View.VISIBLE);// 思路：先显示输入键盘
        // keyboardLayout is passed first, so it gets the first translation and
        // IaSlideUpAnimationListener, and audioLayout gets the second.
        switchViews(keyboardLayout, audioLayout);
    }

    /**
     * Same first-use geometry capture as showKeyboardLayout, taken here from keyboardLayout;
     * whichever switch happens first sets the shared values.
     */
    protected void showAudioLayout() {
        if (viewWidth == 0) {
            left = keyboardLayout.getLeft();
            top = keyboardLayout.getTop();
            viewWidth = keyboardLayout.getWidth();
            viewHeight = keyboardLayout.getHeight();
        }

        audioLayout.setVisibility(View.VISIBLE);// 思路：先显示底部语音交互
        switchViews(audioLayout, keyboardLayout);

        // 隐藏文件选择框
        if (fileLayout.getVisibility() == View.VISIBLE) {
            fileLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 软键盘和语音交互底部的文件交互界面的显示和隐藏。<br>
     * 隐藏键盘
     */
    protected void toggleFileLayout() {

        // Opening notifies the host and hides the soft keyboard before the panel is shown; closing
        // only hides the panel. callback is used without a null check.
        if (fileLayout.getVisibility() == View.VISIBLE) {
            fileLayout.setVisibility(View.GONE);
        } else {
            // 通知宿主文件框即将打开
            callback.onInputPanelShown();
            // 隐藏软键盘
            WidgetKeyBoardUtils.hide(activity, contentEdit);
            fileLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 过滤文本输入
     */
    protected void filterInput() {
        // Runs on every afterTextChanged.
        String string = contentEdit.getText().toString();
        // LengthFilter(500) caps input, so reaching the cap shows this toast. Emoji are checked
        // at the cap too.
        if (string.length() >= 500) {
            WidgetDialogUtils
                    .showToast(getBaseActivity(), "文本框最多输入500字");
        }
        if (WidgetKeyBoardUtils.containsEmoji(string)) {
            WidgetDialogUtils
                    .showToast(getBaseActivity(), "不可以输入表情");
            // setText re-enters afterTextChanged, so filterInput runs once more on the filtered
            // string; the cursor is then moved to the end, since setText would leave it at the
            // start.
            String result = WidgetKeyBoardUtils.filterEmoji(string);
            contentEdit.setText(result);
            Selection.setSelection(contentEdit.getText(), result.length());
        }
    }

    /**
     * 按住说话按钮的触摸处理：按下开始、抬起结束、上下滑动切换取消提示。
     *
     * @param v
     *            触摸的View
     * @param event
     *            触摸事件
     */
    protected void handleAudioTouch(final View v, final MotionEvent event) {

        // Only DOWN checks RECORD_AUDIO. UP always runs finishVoiceInput, even when DOWN started
        // nothing; that resets the button and calls stop(), which tolerates a popup that was never
        // shown.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            if (WidgetDeviceUtils.getPermissionGranted(getBaseActivity(),
                    android.Manifest.permission.RECORD_AUDIO)) {
                // startY is the reference point for MOVE and is reset on every move, so distances
                // are measured between successive events, not from the press.
                startY = event.getY();
                startVoiceInput();
            }
            break;
        case MotionEvent.ACTION_UP:
            finishVoiceInput();
            break;
        case MotionEvent.ACTION_MOVE:
            if (isRecording()) {
                // A positive deltaY means the finger moved up. With the default 10 dp on a
                // density-2 screen the threshold is 20 px: an upward step of 25 px shows the
                // cancel tip, a downward step of 25 px hides it, and smaller steps change nothing.
                final float deltaY = startY - event.getY();
                final int alphaDiff = WidgetDiptoPxUtils.dip(getBaseActivity(),
                        audioView.getStrengthOfSliding());
                if (deltaY > alphaDiff) {
                    audioView.showCancelTip();
                    // cancelVoiceInput also calls onVoiceButtonHeld, so the host gets the same
                    // signal for the cancel tip and for a real cancel.
                    this.callback.onVoiceButtonHeld();
                } else if (deltaY < 0 - alphaDiff) {
                    audioView.hideCancelTip();
                    this.callback.onVoiceButtonHoldEnd();
                }
                startY = event.getY();
            }
            break;
        case MotionEvent.ACTION_CANCEL:
            // ACTION_CANCEL, for example when a parent takes over the gesture, abandons the input
            // instead of finishing it.
            cancelVoiceInput();
            break;
        default:
            break;
        }

    }

    /**
     * Recording state comes from the recognizer, not from audioView, so the popup and the
     * recognition session are tracked separately.
     */
    private boolean isRecording() {
        return recognizer.isListening();
    }

    /**
     * 启动语音识别。
     */
    private void startVoiceInput() {
        // Stops a second DOWN during listening from showing the popup again and queuing its loops
        // twice.
        if (!isRecording()) {
            audioView.show();
            audioButton.setText("松开结束");
            audioButton.setBackgroundResource(R.drawable.audio_input_button_pressed);
            this.callback.onVoiceInputStart();

            recognizer.setKeepElapsed(false);
            if(!recognizer.isListening()){
                recognizer.startListening();
            }
        }

    }

    /**
     * 结束语音识别。
     */
    private void finishVoiceInput() {
        // The recognizer is not touched directly here; StopRecognitionTask is posted to run one
        // second after release.
        audioButton.setText("按住说话");
        audioButton.setBackgroundResource(R.drawable.audio_input_button);
        audioView.stop();
        this.callback.onVoiceButtonReleased();
        final Handler handler = new Handler();
        handler.postDelayed(new StopRecognitionTask(this), 1000);
    }

    /**
     * 取消语音识别。
     */
    final void cancelVoiceInput() {
        // Unlike finishVoiceInput, the recognizer is reset at once and nothing is posted for
        // later.
        audioView.stop();
        audioButton.setText("按住说话");
        audioButton.setBackgroundResource(R.drawable.audio_input_button);
        this.callback.onVoiceButtonHeld();
        if (recognizer.isListening()) {
            recognizer.resetOnUiThread();
        }
    }

    /** 语音输入开始Y坐标 */
    private float startY;

    /**
     * 发送聊天框内容
     */
    public void sendContent() {
        // isNotBlank treats whitespace-only text as empty, so "   " shows the toast and is not
        // sent.
        if (StringUtils.isNotBlank(contentEdit.getText().toString())) {
            submitText(contentEdit.getText());
        } else {
            WidgetDialogUtils.showToast(activity, "不能发送空内容");
        }
    }

    /**
     * This factory sets the activity. When it is unset, onCreate takes it from the host.
     */
    public static SoftInputMethodFragmentForIA newInstance(final BasicActivity activity) {
        final SoftInputMethodFragmentForIA fragment = new SoftInputMethodFragmentForIA();
        fragment.setActivity(activity);
        return fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The cast needs the host to be a BasicActivity; otherwise onCreate throws
        // ClassCastException.
        if (activity == null) {
            activity = (BasicActivity) getActivity();
        }
        // The hardware volume keys then adjust the media stream while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        System.setProperty("log4j.configuratorClass", "aaa");
        super.onCreate(savedInstanceState);

        // host and port come from string resources; parsing the port throws NumberFormatException
        // if its string is not an integer.
        this.host = String.valueOf(getResources().getString(
                R.string.soft_audio_text_host));
        this.port = Integer.valueOf(getResources().getString(
                R.string.soft_audio_text_port));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {

        this.hint = getString(R.string.soft_content_hint);
        // The default Fragment.onCreateView returns null, so the layout below is always inflated.
        this.rootView = super.onCreateView(inflater, container,
                savedInstanceState);

        if (this.rootView == null) {
            this.rootView = inflater.inflate(
                    R.layout.fragment_soft_input_method_ia, container,
                    false);

        }

        this.keyboardLayout = this.rootView.findViewById(R.id.keyboardLayout);
        this.contentEdit = (EditText) this.rootView.findViewById(R.id.contentET);
        this.changeAudioButton = (ImageButton) this.rootView.findViewById(R.id.changeAudioBtn);
        this.audioLayout = this.rootView.findViewById(R.id.audioLayout);
        this.audioButton = (Button) this.rootView.findViewById(R.id.audioBtn);
        this.changeKeyboardButton = (ImageButton) this.rootView.findViewById(R.id.changeKeyboardBtn);
        this.changeFileButton = (ImageButton) this.rootView.findViewById(R.id.changeFileBtn);
        this.fileLayout = (FrameLayout) this.rootView.findViewById(R.id.fileLayout);
        this.fileTypeLayout = (LinearLayout) this.rootView.findViewById(R.id.fileTypeLLAll);

        this.costToolsButton = (ImageButton) this.rootView.findViewById(R.id.costToolsIB);
        this.riskAssessmentButton = (ImageButton) this.rootView.findViewById(R.id.riskAssessmentIB);
        this.systemUseButton = (Button) this.rootView.findViewById(R.id.systemUseButton);
        this.proceedingButton = (Button) this.rootView.findViewById(R.id.proceedingButton);
        this.caseProgressButton = (Button) this.rootView.findViewById(R.id.caseProgressButton);
        this.humanisticConcernButton = (Button) this.rootView.findViewById(R.id.humanisticConcernButton);
        this.riskAssessmentLayout = (LinearLayout) this.rootView.findViewById(R.id.riskAssessmentLayout);
        this.focusLayout = (FrameLayout) this.rootView.findViewById(R.id.focusLayout);

        // Every click source is dispatched by id in onClick, so a new button needs both a listener
        // here and a branch there.
        this.changeKeyboardButton.setOnClickListener(this);
        this.changeAudioButton.setOnClickListener(this);
        this.changeFileButton.setOnClickListener(this);
        this.contentEdit.setOnClickListener(this);
        this.costToolsButton.setOnClickListener(this);
        this.riskAssessmentButton.setOnClickListener(this);
        this.systemUseButton.setOnClickListener(this);
        this.proceedingButton.setOnClickListener(this);
        this.caseProgressButton.setOnClickListener(this);
        this.humanisticConcernButton.setOnClickListener(this);
        /** 文本输入监听 */
        this.contentEdit.setOnFocusChangeListener(this);
        this.contentEdit.addTextChangedListener(this);
        this.contentEdit.setOnKeyListener(this);
        /** 听写话语监听 */
        this.audioButton.setOnTouchListener(this);

        return this.rootView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressLint("ShowToast")
    public void onResume() {
        super.onResume();
        // 如果用户身份是当事人身份就显示风险评估页签
        if ("party".equals(MessageHelper
                .getMemcacheValue("android-login"))) {
            // Shown for the "party" login value and never hidden again by this fragment.
            this.riskAssessmentLayout.setVisibility(View.VISIBLE);
        }
        // Kept across resumes, so its Handlers and task objects stay the same.
        if (this.audioView == null) {
            this.audioView = new AudioRecorderView3(this);
        }
        // Runs on each resume: the hint, keyboard state and length filter are applied again, and a
        // 200 ms probe recording is made every time.
        setupInput();
        startAudioView();
        // The SDK and the controller are created once and reused; the recognizer must exist before
        // any touch, because isRecording() reads it.
        if (asrSdk == null) {
            ASRManager.setAkId("YOUR_ACCESS_KEY_ID");
            ASRManager.setAkSecret("YOUR_ACCESS_KEY_SECRET");
            asrSdk = ASRManager.getInstance(this);
        }

        if (recognizer == null) {
            recognizer = new VoiceInputController(asrSdk, this.activity);
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        // Any session still running is reset when the fragment stops.
        recognizer.resetOnUiThread();
        super.onStop();
    }

    /**
     * 设置回调信息
     */
    public void setCallback(SoftInputCallbackForIA callback) {
        this.callback = callback;
    }

    /**
     * 通过动画切换两个view
     *
     * @param outView
     *            第一个执行动画的view容器
     * @param inView
     *            第二个执行动画的view容器
     */
    public void switchViews(final View outView, final View inView) {
        // Only the Y values differ, given in ABSOLUTE pixels relative to each view's own position.
        // With top 0 and viewHeight 200, outView moves from -200 to 200 and inView from 0 to 200.
        final TranslateAnimation outAnim = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, this.top - this.viewHeight,
                TranslateAnimation.ABSOLUTE, this.viewHeight);
        // Both animations use an overshoot curve and start after the same 100 ms offset.
        outAnim.setInterpolator(new OvershootInterpolator());
        outAnim.setDuration(this.animDuration);
        outAnim.setStartOffset(this.animOffset);
        outAnim.setAnimationListener(new IaSlideUpAnimationListener(this, outView));
        final TranslateAnimation inAnim = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, this.top, TranslateAnimation.ABSOLUTE,
                this.top + this.viewHeight);
        inAnim.setInterpolator(new OvershootInterpolator());
        // One millisecond longer, so inView's animation ends just after outView's.
        inAnim.setDuration(this.animDuration + 1);
        inAnim.setStartOffset(this.animOffset);
        inAnim.setAnimationListener(new IaSlideDownAnimationListener(this, inView));
        outView.startAnimation(outAnim);
        inView.startAnimation(inAnim);
    }

    /**
     * 配置输入框
     */
    private void setupInput() {
        // AbsoluteSizeSpan(13, true) sizes the hint in dip, so the hint is 13 dp whatever the
        // EditText's text size is.
        final SpannableString ss = new SpannableString(getHint());
        // 设置默认Hint字体大小
        ss.setSpan(new AbsoluteSizeSpan(13, true), 0, ss.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 更新输入框Hint
        this.contentEdit.setHint(new SpannedString(ss));

        // 设置输入框弹出键盘方式
        if (this.keyboardLayout.getVisibility() == View.VISIBLE) {
            WidgetKeyBoardUtils.show(this.contentEdit);
        } else {
            // 取消输入框焦点并隐藏键盘
            this.contentEdit.clearFocus();
            WidgetKeyBoardUtils.hide(activity, this.contentEdit);
        }

        // setFilters replaces any earlier filters with only the 500-character cap, so applying it
        // again on each resume leaves one filter.
        this.contentEdit.setFilters(
                new InputFilter[] {
                        new InputFilter.LengthFilter(500)
                }
        );
    }

    /**
     * 启动录音（权限检测）
     */
    private void startAudioView() {
        // 开始录音
        this.audioView.start();
    }

    /**
     * 显示错误
     */
    public void showInitError(final Exception e) {
        // AudioRecorderView3 calls this when a recording fails to start, or when a stop outside
        // the probe fails.
        WidgetLoger.e(this.logTag, e);
        WidgetDialogUtils.showToast(activity, "初始化语音失败，请检查并开启权限，重新录音", Toast.LENGTH_LONG);
    }

    /**
     * 提交文本
     */
    public void submitText(final Editable text) {
        // The string is read before the box is cleared, and clearing it runs afterTextChanged on
        // the empty text.
        final String content = text.toString();
        WidgetLoger.i(this.logTag, "文本内容：" + content);

        // 清除输入框
        this.contentEdit.setText("");

        // 回调宿主
        this.callback.sendTextMessage(content);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Consuming the audioBtn events, above all ACTION_DOWN, keeps the MOVE and UP events
        // coming to this listener.
        boolean consumed = false;
        if (v.getId() == R.id.audioBtn) {
            handleAudioTouch(v, event);
            consumed = true;
        }
        return consumed;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        if (id == R.id.changeKeyboardBtn) {
            showKeyboardLayout();
        } else if (id == R.id.changeAudioBtn) {
            showAudioLayout();
        } else if (id == R.id.changeFileBtn) {
            toggleFileLayout();
        } else if (id == R.id.contentET) {
            // Tapping the text box only hides the file panel; no callback is made.
            fileLayout.setVisibility(View.GONE);
        } else if (id == R.id.costToolsIB) {
            callback.onCostToolsClick();
        } else if (id == R.id.riskAssessmentIB) {
            callback.onRiskAssessmentClick();
        } else if (id == R.id.systemUseButton) {
            callback.onSystemUsageClick();
        } else if (id == R.id.proceedingButton) {
            callback.onLitigationProcedureClick();
        } else if (id == R.id.caseProgressButton) {
            callback.onCaseProgressClick();
        } else if (id == R.id.humanisticConcernButton) {
            callback.onHumanCareClick();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void afterTextChanged(final Editable s) {
        filterInput();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onKey(final View v, final int keyCode,
                         final KeyEvent event) {
        boolean consumed = false;
        // Only the DOWN half of Enter is consumed; the UP event is returned unconsumed for default
        // handling.
        if (KeyEvent.KEYCODE_ENTER == keyCode
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            sendContent();
            consumed = true;
        }
        return consumed;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
    	// The only use of callback here that is guarded against null.
    	if(this.callback != null)
            this.callback.onInputFocusChanged(v, hasFocus);
    }

    /**
     * @return the activity
     */
    public BasicActivity getBaseActivity() {
        // Null until onCreate if the fragment was not built through newInstance.
        return activity;
    }

    /**
     * 发送内容
     *
     * @return 内容
     */
    public String getContentText() {
        return contentEdit.getText().toString();
    }

    public void setActivity(BasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void checkSuccess(String arg0, String arg1) {

    }

    @Override
    public void onFailed(int arg0, String arg1) {
        // Only status 201 is handled; any other code is ignored without logging.
        String message = "";
        message += ("语音识别调用错误: statusCode=[" + arg0 + "], " + arg1);

        if (arg0 == 201) {
            WidgetLoger.e(
                    "语音识别调用错误",
                    message);
            // The toast and DelayedLayoutTask run only if a session was listening; onError gets
            // the built message either way.
            if (recognizer.isListening()) {
                callback.showVoiceFailToast();
                activity.runOnUiThread(new DelayedLayoutTask(this));
            }

            recognizer.onError("onFailed", new Exception(message));
        }

    }

    @Override
    public void onSuccess(String arg0, int arg1) {
        // A null result is treated as an error, like the 201 branch of onFailed, but with
        // DelayedRefreshTask.
        if (arg0 == null) {
            if (recognizer.isListening()) {
                callback.showVoiceFailToast();
                activity.runOnUiThread(new DelayedRefreshTask(this));
            }
            recognizer.onError(
                    "onMessageReceived",
                    new Exception("语音识别错误！"));
        } else {
            // Text reaches the host only while the recognizer's state is 1; results that arrive in
            // any other state are dropped.
            if (recognizer.getState() == 1)
                callback.appendVoiceText(arg0, arg1);
        }
    }
}
