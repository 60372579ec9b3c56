/*
 * Implements a chat input bar that switches between a text field, a hold-to-talk recording button
 * and a panel for camera, gallery and file picking. onCreateView binds the views and makes this
 * fragment the click, touch, key, focus and text listener for each of them; onClick and onTouch
 * then route events by view id. Every result goes out through SoftInputMethodListener as text,
 * audio start/end/cancel, or a FileEntity. Most of these calls have no null check on listener, so
 * it must be set before the views are used. The recorder and player are created in onResume and
 * used by the audio methods, and onStop ends any playback or recording.
 */
package com.library.android.widget.view.inputMethod.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.library.android.widget.R;
import com.library.android.widget.basic.activity.BasicActivity;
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
import com.library.android.widget.view.inputMethod.utils.SoftInputMethodUtils;
import com.library.android.widget.view.inputMethod.view.AudioPlayView;
import com.library.android.widget.view.inputMethod.view.AudioRecorderView;

import java.io.File;

import org.apache.commons.lang.StringUtils;

/**
 * 功能描述：聊天键盘（语音、文件、键盘发送）
 */

public class SoftInputMethodFragment extends Fragment implements TextWatcher, View.OnClickListener,
    View.OnFocusChangeListener, View.OnKeyListener, View.OnTouchListener {

  private String TAG = "SoftIMFragment";

  protected View keyboardLayout;
  protected EditText contentET;

  protected ImageButton changeAudioBtn;
  protected View audioLayout;
  protected ImageButton audioBtn;

  protected ImageButton changeFileBtn;
  protected FrameLayout fileLayout;

  protected ImageButton changeKeyboardBtn;

  protected ImageButton cameraIB;
  protected ImageButton photoIB;
  protected ImageButton fileIB;
  protected LinearLayout fileTypeLL;

  private String tokenPicPath;   //记录拍照生成的照片路径
  private AudioRecorderView audioRecorder = null;   //录音器
  private AudioPlayView audioPlayView = null;   //语音驱动器
  /**
   * Cached slot geometry shared by both swap animations; width 0 means it has not been captured
   * yet, and after the first capture the same numbers are reused for every later swap.
   */
  int width;
  int height;
  int left;
  int top;
  /**
   * Milliseconds; the minor view runs one millisecond longer, and the file-type slide runs three
   * times as long (1500 ms).
   */
  private int animationDuration = 500;   //动画时长
  private int animationStartOffset = 100;   //动画延迟
  /**
   * Set by the constructor or setBasicActivity, otherwise taken from the host in onCreate; the
   * toasts, keyboard calls and pickers all use it.
   */
  BasicActivity activity;   //基础activity
  private View contentView_;   //布局view

  /**
   * An empty value means onCreateView loads the default hint resource; setStyleForContentET
   * applies it on every resume.
   */
  private String contentETHint = "";

  public String getContentETHint() {
    return contentETHint;
  }

  public void setContentETHint(String contentETHint) {
    this.contentETHint = contentETHint;
  }

  public SoftInputMethodFragment() {
  }

  /**
   * Android recreates fragments through the no-argument constructor, so in that case activity is
   * filled in by onCreate instead.
   */
  public SoftInputMethodFragment(BasicActivity context) {
    this.activity = context;
  }

  /**
   * 键盘变化按钮（语音变为键盘）
   */
  protected void changeKeyboardBtn() {
    // The audio layer's bounds are measured here because it is the view on screen; the keyboard
    // layer is assumed to be the same size.
    if (width == 0) {                  //注意：图层高度一样
      left = audioLayout.getLeft();
      top = audioLayout.getTop();
      width = audioLayout.getWidth();
      height = audioLayout.getHeight();
    }
    // Made visible before the animation starts so the incoming layer can be drawn while it slides.
    keyboardLayout.setVisibility(View.VISIBLE);
    downsideToSwapView(keyboardLayout, audioLayout);
  }

  /**
   * 语音变化按钮
   */
  protected void changeAudioBtn() {
    if (width == 0) {                //注意：图层高度一样
      left = keyboardLayout.getLeft();
      top = keyboardLayout.getTop();
      width = keyboardLayout.getWidth();
      height = keyboardLayout.getHeight();
    }
    audioLayout.setVisibility(View.VISIBLE);
    downsideToSwapView(audioLayout, keyboardLayout);
    // The file panel belongs to keyboard mode, so it is closed when switching to audio.
    if (fileLayout.getVisibility() == View.VISIBLE) {
      fileLayout.setVisibility(View.GONE);
    }
  }

  /**
   * 文件变化按钮（键盘变为文件、文件变为键盘）
   */
  protected void changeFileBtn() {
    // Toggles the file panel; when opening, the listener is told first and the soft keyboard is
    // hidden so it does not cover the panel.
    if (fileLayout.getVisibility() == View.VISIBLE) {
      fileLayout.setVisibility(View.GONE);
    } else {
      listener.onInputMethodChangeToFile();
      WidgetKeyBoardUtils.hide(activity, contentET);
      fileLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 文本(文字限制)
   */
  protected void contentET() {
    // Runs after every edit through afterTextChanged. The LengthFilter(500) set in
    // setStyleForContentET stops text from growing past 500, so this toast appears once the text
    // reaches exactly 500.
    String message = contentET.getText().toString();
    //文本框文字限制500字，并过滤表情
    if (message.length() >= 500) {
      WidgetDialogUtils.showToast(getBasicActivity(), "文本框最多输入500字");
    }
    if (WidgetKeyBoardUtils.containsEmoji(message)) {
      WidgetDialogUtils.showToast(getBasicActivity(), "不可以输入表情");
      String content = WidgetKeyBoardUtils.filterEmoji(message);
      // setText re-enters this method through afterTextChanged with the filtered text, and the
      // selection is then moved to the end so the cursor stays after the text.
      contentET.setText(content);
      Selection.setSelection(contentET.getText(), content.length());
    }
  }

  /**
   * 语音类型监听事件
   *
   * @param view
   * @param event
   */
  protected void audioBtnTouch(View view, MotionEvent event) {
    // DOWN starts recording only when RECORD_AUDIO is granted. MOVE compares vertical travel since
    // the previous event with a dp threshold converted to pixels. For example, with a 50 dp
    // threshold at density 2 (100 px), a 120 px upward move gives sildeDistance 120 > 100 and
    // calls upToCancel, and a 120 px downward move calls downToContinue. lastY is reset on each
    // move, so travel is measured per event, not in total.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (WidgetDeviceUtils.getPermissionGranted(getBasicActivity(), Manifest.permission.RECORD_AUDIO)) {
          lastY = event.getY();
          recording();
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (isRecording()) {
          float sildeDistance = (lastY - event.getY());
          int strength = WidgetDiptoPxUtils.dip(getBasicActivity(),
              audioRecorder.getStrengthOfSliding());
          if (sildeDistance > strength) {
            audioRecorder.upToCancel();
          } else if (sildeDistance < 0 - strength) {
            audioRecorder.downToContinue();
          }
          lastY = event.getY();
        }
        break;
      case MotionEvent.ACTION_UP:
        // Finishes the recording and either sends it or reports a cancel.
        afterRecord();
        break;
      case MotionEvent.ACTION_CANCEL:
        // Discards the recording directly through the recorder; no listener callback is made on
        // this path.
        audioRecorder.cancelAudioRecoder();
        break;
      default:
        break;
    }
  }

  /**
   * Y position of the last touch on the audio button, set on DOWN and after each MOVE.
   */
  private float lastY;

  /**
   * 发送按钮监听事件
   */
  public void sendBtn() {
    // Whitespace-only text is rejected, but non-blank text is sent untrimmed.
    if (StringUtils.isNotBlank(contentET.getText().toString())) {
      sendTextContent(contentET.getText());
    } else {
      WidgetDialogUtils.showToast(activity, "不能发送空内容");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    /**
     * 获取音量默认系统控制
     */
    if (activity == null && getActivity() instanceof BasicActivity) {
      // Falls back to the host activity when none was passed in; activity is then used without a
      // null check.
      activity = (BasicActivity) getActivity();
    }
    // Makes the hardware volume keys adjust the music stream while this activity is in front.
    activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The default hint is loaded here only when no hint was set through setContentETHint.
    if (StringUtils.isEmpty(contentETHint)) {
      contentETHint = getString(R.string.soft_content_hint);
    }
    // Fragment's default onCreateView returns null, so the layout is normally inflated here; the
    // view must contain every id looked up below.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater
          .inflate(R.layout.fragment_soft_input_method, container, false);
    }
    keyboardLayout = contentView_.findViewById(R.id.keyboardLayout);   //键盘图层
    contentET = (EditText) contentView_.findViewById(R.id.contentET);   //文本框

    changeAudioBtn = (ImageButton) contentView_.findViewById(R.id.changeAudioBtn);   //改变到语音输入
    audioLayout = contentView_.findViewById(R.id.audioLayout);   //语音图层
    audioBtn = (ImageButton) contentView_.findViewById(R.id.audioBtn);   //语音触摸按钮

    changeKeyboardBtn = (ImageButton) contentView_.findViewById(R.id.changeKeyboardBtn);   //改变到键盘输入

    changeFileBtn = (ImageButton) contentView_.findViewById(R.id.changeFileBtn);   //改变到文件选择
    fileLayout = (FrameLayout) contentView_.findViewById(R.id.fileLayout);   //文件图层
    fileTypeLL = (LinearLayout) contentView_.findViewById(R.id.fileTypeLL);   //文件类型图层
    cameraIB = (ImageButton) contentView_.findViewById(R.id.cameraIB);   //照相按钮
    photoIB = (ImageButton) contentView_.findViewById(R.id.photoIB);   //照片选择按钮
    fileIB = (ImageButton) contentView_.findViewById(R.id.fileIB);   //文件选择按钮

    // Each view reports to this fragment, and onClick, onTouch, onKey and onFocusChange tell them
    // apart by id.
    changeKeyboardBtn.setOnClickListener(this);   //改变到键盘输入
    changeAudioBtn.setOnClickListener(this);   //改变到语音输入
    changeFileBtn.setOnClickListener(this);   //改变到文件选择
    contentET.setOnClickListener(this);   //隐藏文件图层

    cameraIB.setOnClickListener(this);   //照相
    photoIB.setOnClickListener(this);   //照片选择器
    fileIB.setOnClickListener(this);   //文件选择器

    contentET.setOnFocusChangeListener(this);   //文本框聚焦事件
    contentET.addTextChangedListener(this);   //文本框内容监听事件（文字限制）
    contentET.setOnKeyListener(this);   //文本框键盘监听事件
    audioBtn.setOnTouchListener(this);   //录音按钮监听事件
    return contentView_;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The recorder and player are created once and given this fragment; later resumes reuse them,
    // while the hint style, keyboard state and audio permission request are applied again each
    // time.
    if (audioRecorder == null) {
      audioRecorder = new AudioRecorderView(this);
    }
    if (audioPlayView == null) {
      audioPlayView = new AudioPlayView(this, 1);
    }
    setStyleForContentET();
    audioPermission();
  }

  @Override
  public void onStop() {
    // audioPlayView is created in onResume, so it exists whenever onStop runs. afterRecord sends a
    // recording still in progress, or reports it as cancelled.
    audioPlayView.stop();
    afterRecord();
    super.onStop();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only successful results are dispatched. The request codes match those used in onClick, and
    // super is called only on this path.
    if (Activity.RESULT_OK == resultCode) {
      switch (requestCode) {
        case REQ_CAMERA:
          afterCamera(data);
          break;
        case REQ_PHOTO:
          afterPhoto(data);
          break;
        case REQ_FILE:
          afterFile(data);
          break;
      }
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * 切换输入框
   */
  public SoftInputMethodListener listener;

  public void setSoftInputMethodListener(SoftInputMethodListener listener) {
    this.listener = listener;
  }

  /**
   * 向下移动切换键盘或语音按钮
   *
   * @param mainView  显示控制
   * @param minorView 隐藏控制
   */
  public void downsideToSwapView(final View mainView, final View minorView) {
    // TranslateAnimation deltas are relative to the layout set in onAnimationStart, one height
    // above the slot. With top 0 and height 100, the view is laid at -100..0 and its drawn top
    // moves from -200 to 0, overshooting slightly; onAnimationEnd then lays it at 0..100 with no
    // offset.
    TranslateAnimation mainViewAnimation = new TranslateAnimation(0, 0, top - height, height);
    mainViewAnimation.setInterpolator(new OvershootInterpolator());
    mainViewAnimation.setDuration(animationDuration);
    mainViewAnimation.setStartOffset(animationStartOffset);
    mainViewAnimation.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
        mainView.layout(left, top - height, left + width, top);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        mainView.clearAnimation();
        mainView.layout(left, top, left + width, top + height);
        // Arriving at the keyboard layer focuses the text field and shows the soft keyboard;
        // arriving at audio hides it.
        if (mainView.equals(keyboardLayout)) {
          contentET.requestFocus();
          WidgetKeyBoardUtils.show(activity, contentET);
        } else {
          WidgetKeyBoardUtils.hide(activity, contentET);
        }
      }
    });

    // Slides the outgoing layer down by one height from the same start offset. Its extra
    // millisecond makes its end handler, which hides the layer and notifies the listener, fire
    // after the main view's.
    TranslateAnimation minorViewAnimation = new TranslateAnimation(0, 0, top, top + height);
    minorViewAnimation.setInterpolator(new OvershootInterpolator());
    minorViewAnimation.setDuration(animationDuration + 1);
    minorViewAnimation.setStartOffset(animationStartOffset);
    minorViewAnimation.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
        // The button that would undo this swap is disabled while the animation runs to block
        // repeat taps, and it is re-enabled in onAnimationEnd.
        if (minorView.equals(audioLayout)) {
          changeKeyboardBtn.setClickable(false);
        } else {
          changeAudioBtn.setClickable(false);
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        minorView.clearAnimation();
        // The outgoing layer is parked one height above the slot and then hidden.
        minorView.layout(left, top - height, left + width, top);
        minorView.setClickable(true);
        // audioLayout leaving means keyboard mode: the audio and file layers are hidden, the text
        // field is focused and the listener is told. Otherwise the keyboard layer is hidden and
        // audio mode is reported.
        if (minorView.equals(audioLayout)) {
          audioLayout.setVisibility(View.GONE);
          fileLayout.setVisibility(View.GONE);
          contentET.requestFocus();
          changeKeyboardBtn.setClickable(true);
          listener.onInputMethodChangeToKeyboard();
        } else {
          keyboardLayout.setVisibility(View.GONE);
          changeAudioBtn.setClickable(true);
          listener.onInputMethodChangeToAudio();
        }
      }
    });

    mainView.startAnimation(mainViewAnimation);
    minorView.startAnimation(minorViewAnimation);
  }

  /**
   * 文件类型动画
   */
  public void fileLayoutRLView() {
    // Slides fileTypeLL in from its own width to the right, over three times the base duration.
    TranslateAnimation rightToLeftAnimation = new TranslateAnimation(fileTypeLL.getWidth(), 0, 0,
        0);   //从右到左动画
    rightToLeftAnimation.setInterpolator(new OvershootInterpolator());
    rightToLeftAnimation.setDuration(animationDuration * 3);
    rightToLeftAnimation.setStartOffset(animationStartOffset);
    rightToLeftAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        fileTypeLL.layout(fileTypeLL.getWidth(), 0, fileTypeLL.getWidth(), fileTypeLL.getHeight());
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        fileTypeLL.clearAnimation();
      }
    });
    fileTypeLL.startAnimation(rightToLeftAnimation);
  }

  /**
   * 设置样式
   */
  private void setStyleForContentET() {
    SpannableString ss = new SpannableString(getContentETHint());
    // 13 with dip=true sizes only the hint at 13 dp through the span, without changing the field's
    // text size.
    AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(13, true);
    ss.setSpan(spanSize, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    contentET.setHint(new SpannedString(ss));
    // Keyboard visibility is restored to match the current mode on each resume.
    if (keyboardLayout.getVisibility() == View.VISIBLE) {
      WidgetKeyBoardUtils.show(contentET);
    } else {
      contentET.clearFocus();
      WidgetKeyBoardUtils.hide(activity, contentET);
    }
    contentET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)}); //文本限制500字
  }

  /**
   * 是否正在播放语音
   */
  public boolean isAudioPlaying() {
    // Valid only after onResume has created the player.
    return audioPlayView.isPlaying();
  }

  /**
   * 录音权限
   */
  private void audioPermission() {
    audioRecorder.audioPermission();
  }

  /**
   * 是否在录音
   */
  private boolean isRecording() {
    return this.audioRecorder.isRecording();
  }

  /**
   * 开始录音
   */
  private void recording() {
    // Ignored while already recording. Playback is stopped first so recording and playback never
    // overlap, and the listener receives the new recording's path.
    if (!isRecording()) {
      if (audioPlayView.isPlaying()) {
        audioPlayView.stop();
      }
      String audioPath = audioRecorder.recording();
      audioBtn.setBackgroundResource(R.drawable.soft_audio_btn_pressed);
      WidgetLoger.i(TAG, "录音路径" + audioPath);
      listener.audioInputBegin(audioPath);
    }
  }

  /**
   * 录音结束
   */
  private void afterRecord() {
    // No-op unless recording. A positive second count is sent; zero or less is reported as a
    // cancel. Both paths restore the button background.
    if (isRecording()) {
      int recordSeconds = audioRecorder.afterRecord(true);
      if (recordSeconds > 0) {
        sendAfterRecord(recordSeconds);
      } else {
        sendCancelRecord();
      }
    }
  }

  /**
   * 发送录音
   *
   * @param recordSeconds 录音时间
   */
  public void sendAfterRecord(int recordSeconds) {
    WidgetLoger.i(TAG, "录音秒数" + recordSeconds);
    listener.audioInputEnd(String.valueOf(recordSeconds));
    audioBtn.setBackgroundResource(R.drawable.soft_audio_btn);
  }

  /**
   * 录音取消
   */
  public void sendCancelRecord() {
    WidgetLoger.i(TAG, "录音取消");
    listener.audioInputCancel();
    audioBtn.setBackgroundResource(R.drawable.soft_audio_btn);
  }

  /**
   * Reports a recorder setup failure through a log entry and a long toast.
   */
  public void audioRecordException(Exception ex) {
    WidgetLoger.e(TAG, ex);
    WidgetDialogUtils.showToast(activity, "初始化语音失败，请检查并开启权限，重新录音", Toast.LENGTH_LONG);
  }

  /**
   * 图片
   *
   * @param path
   */
  public void sendPhotoFile(String path) {
    File file = new File(path);
    WidgetLoger.i(TAG, "照片路径" + path);
    // Nothing is sent, and no message is shown, when the file is absent. Photos are always sent
    // with MIME type 1 and duration 0.
    if (file.exists()) {   //判断文件是否存在
      FileEntity f = new FileEntity();
      f.setSize(WidgetFileUtils.getFileNIOKB(path));
      f.setDuration(0);
      f.setPath(path);
      f.setMimeType(1);
      listener.fileInput(f);
    }
  }

  /**
   * 文件
   *
   * @param path
   */
  public void sendFile(String path) {
    File file = new File(path);
    WidgetLoger.i(TAG, "文件路径" + path);
    if (file.exists()) {
      FileEntity f = new FileEntity();
      // The switch has only a default branch, so duration is 0 for every type.
      int type = WidgetConstantUtils.getMimeTypeInt(file);
      switch (type) {
        default:
          f.setDuration(0);
          break;
      }
      f.setSize(WidgetFileUtils.getFileNIOKB(path));
      f.setPath(path);
      f.setMimeType(type);
      listener.fileInput(f);
    }
  }

  /**
   * 发送文本
   *
   * @param msg TextContent
   */
  public void sendTextContent(Editable msg) {
    String content = msg.toString();   //内容
    WidgetLoger.i(TAG, "文本内容：" + content);
    // The field is cleared before the listener gets the text; clearing also runs afterTextChanged
    // on the empty text.
    contentET.setText("");   //清空输入框
    listener.textInput(content);
  }

  /**
   * 发生意外
   */
  public void afterAccident() {
    WidgetLoger.i(TAG, "发生意外");
    listener.afterAccident();
  }

  /**
   * 播放语音
   *
   * @param audioPath
   */
  public void audioPlay(String audioPath) {
    WidgetLoger.i(TAG, "播放录音路径" + audioPath);
    // Stops any current clip before starting the new one, so only one plays at a time.
    if (audioPlayView.isPlaying()) {
      audioPlayView.stop();
    }
    audioPlayView.play(audioPath);
  }

  /**
   * 播放语音结束
   */
  public void audioPlayCompleted() {
    WidgetLoger.i(TAG, "播放录音结束");
    listener.audioPlayCompleted();
  }

  public void audioPlayException(Exception ex) {
    WidgetLoger.e(activity.getClass().getSimpleName(), ex);
    WidgetDialogUtils.showToast(activity, "初始化语音失败，暂不能播放！");
  }

  /**
   * 拍照临时存放的照片地址
   *
   * @param data
   */
  private void afterCamera(Intent data) {
    // The photo is read from tokenPicPath, which was recorded when the camera was launched in
    // onClick, not from data. On success the original is deleted and the compressed copy is added
    // to the gallery and sent. On a blank result the original is kept and a toast is shown.
    String photoPath = SoftInputMethodUtils.compressPicture(tokenPicPath);
    if (StringUtils.isBlank(photoPath)) {
      WidgetDialogUtils.showToast(activity, "拍照未能成功");
      return;
    }
    WidgetFileUtils.deleteDir(new File(tokenPicPath));
    SoftInputMethodUtils.addImageGallery(activity, photoPath);
    sendPhotoFile(photoPath);
  }

  /**
   * 选择的照片
   *
   * @param data
   */
  private void afterPhoto(Intent data) {
    Uri fileUri = data.getData();
    // The URI path is tried as a file first; if no such file exists, the real path is read from
    // the MediaStore DATA column, which yields null when the cursor is empty.
    String filePath = fileUri.getPath();
    if (!new File(filePath).exists()) {
      String[] proj = {MediaStore.MediaColumns.DATA};
      Cursor actualimagecursor = activity.managedQuery(fileUri, proj, null, null, null);
      int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
      filePath = actualimagecursor.moveToFirst() ? actualimagecursor.getString(actual_image_column_index) : null;
    }
    String targetFile = XWebUtils.getTakePicPath(activity, "jpeg");
    // With no usable path, the picture is compressed straight from the URI into targetFile.
    // Otherwise the file must pass checkPictureType before it is compressed.
    if (StringUtils.isBlank(filePath)) {
      sendPhotoFile(SoftInputMethodUtils.compressPicture(activity, fileUri, targetFile));
    } else {
      if (SoftInputMethodUtils.checkPictureType(activity, filePath) != null) {
        sendPhotoFile(SoftInputMethodUtils.compressPicture(filePath, targetFile, 100));
      } else {
        WidgetDialogUtils.showToast(activity, "上传的图片支持png/jpg/jpeg/bmp格式");
      }
    }
  }

  /**
   * 选择文件
   *
   * @param data
   */
  private void afterFile(Intent data) {
    Uri uri = data.getData();
    if (uri != null) {
      // Length is in bytes. Content URIs are resolved to a path first; other URIs use their own
      // path.
      long length = 0;
      if (SoftInputMethodUtils.isSchemaUri(uri, ContentResolver.SCHEME_CONTENT)) {
        String path = XWebUtils.getUriPath(activity, uri);
        length = WidgetFileUtils.getFileLengthB(path);
      } else {
        length = WidgetFileUtils.getFileLengthB(uri.getPath());
      }
      /**
       * 文件大小检查
       */
      //上传文件的最大值
      long upFileLength = 50 * 1024 * 1024;
      try {
        // A missing or non-numeric property makes parseLong throw, so the 50 MB default
        // (52,428,800 bytes) stays in force. For example, with a value of 1048576, a
        // 2,000,000-byte file is rejected.
        upFileLength = Long
            .parseLong(WidgetsPropertiesUtils.getProperty("choose.file.length.max"));
      } catch (Exception ex) {
        WidgetLoger.e("choose.file.length.max", ex);
      }
      if (length > upFileLength) {
        WidgetDialogUtils.showToast(activity,
            "选择文件超过最大" + WidgetFileUtils.sizeFormatFileSize(upFileLength) + ",重新选择。");
      } else if (length <= 0) {
        // A length of zero or less is treated as a missing file.
        WidgetDialogUtils.showToast(activity, "选择文件不存在");
      } else {
        //获取文件路径
        String path = SoftInputMethodUtils.getUriPath(activity, uri);
        sendFile(path);
      }
    } else {
      WidgetDialogUtils.showToast(activity, "选择文件不存在");
    }
  }

  /**
   * 触摸事件
   */
  @SuppressLint({"ClickableViewAccessibility"})
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    boolean ret = false;
    if (v.getId() == R.id.audioBtn) {
      audioBtnTouch(v, event);
      // Returning true consumes DOWN on the audio button, which is what lets the following MOVE
      // and UP events reach audioBtnTouch.
      ret = true;
    }
    return ret;
  }

  /**
   * 点击事件
   */
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.changeKeyboardBtn) {
      changeKeyboardBtn();
    } else if (id == R.id.changeAudioBtn) {
      changeAudioBtn();
    } else if (id == R.id.changeFileBtn) {
      changeFileBtn();
    } else if (id == R.id.contentET) { //文本
      fileLayout.setVisibility(View.GONE);
    } else if (id == R.id.cameraIB) {
      // The returned path is kept for afterCamera, which reads the photo from it.
      tokenPicPath = SoftInputMethodUtils.cameraPicture(this, REQ_CAMERA);
    } else if (id == R.id.photoIB) {
      SoftInputMethodUtils.choosePicture(this, REQ_PHOTO);
    } else if (id == R.id.fileIB) {
      SoftInputMethodUtils.chooseFile(this, REQ_FILE);
    }
  }

  /**
   * 输入框内容监听，主动发送消息方法
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    contentET();
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    boolean ret = false;
    // Only the key-down of Enter sends; consuming it stops a newline from being inserted. Key-up
    // passes through.
    if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
      sendBtn();
      ret = true;
    }
    return ret;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Only this callback guards against a missing listener.
    if (listener != null) {
      listener.onFocusChange(v, hasFocus);
    }
  }

  /**
   * 照相回调
   */
  public static final int REQ_CAMERA = 0xcb;
  /**
   * 选择照片回调
   */
  public static final int REQ_PHOTO = 0xcc;
  /**
   * 选择文件
   */
  public static final int REQ_FILE = 0xcd;

  public BasicActivity getBasicActivity() {
    return activity;
  }

  public void setBasicActivity(BasicActivity activity1) {
    this.activity = activity1;
  }

  /**
   * 获取文本框内容
   */
  public String getTextInEditText() {
    // Returns the current draft, which is emptied after each send.
    return contentET.getText().toString();
  }
}
