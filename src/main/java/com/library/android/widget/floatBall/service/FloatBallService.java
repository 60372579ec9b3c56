/*
 * Runs a window overlay holding an image ball and a tip TextView. onCreate reads the screen size
 * once and adds the overlay, and each onStartCommand stores the ball's target from JSON;
 * MyReceiver is registered on the first start. The receiver drives the package-private show, hide
 * and text methods. Dragging the ball moves the window by rewriting wmParams, and a one-second
 * Handler countdown hides the tip. The flags removedView, hiddenText and isRegister are shared
 * with the receiver and stop the view from being added or removed twice and the receiver from
 * being unregistered twice.
 */
package com.library.android.widget.floatBall.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.R;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.browser.model.Memcache;
import com.library.android.widget.floatBall.FloatBallManager;
import com.library.android.widget.floatBall.model.FloatBallTextModel;
import com.library.android.widget.floatBall.utils.MyFloatBallUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FloatBallService extends Service {
	private WindowManager mWindowManager;
	WindowManager.LayoutParams wmParams;
	private RelativeLayout mFloatLayout;

	/**
	 * The mLastTouch pair is the latest raw finger point, the mRealTouch pair is the ACTION_DOWN
	 * point used for tap detection, and the mTouchStart pair is the finger's offset from the
	 * window origin.
	 */
	float mLastTouchX;
	float mLastTouchY;
	float mRealTouchX;
	float mRealTouchY;
	float mTouchStartX;
	float mTouchStartY;
	
	private int screenWidth; // 屏幕宽度
	private int screenHeight; // 屏幕高度
	/**
	 * While false, the next ACTION_DOWN derives the offset from wmParams instead of from the last
	 * touch point.
	 */
	boolean initViewPlace = false;
	boolean isMove = true;//判断点击和移动事件
	boolean isRegister = false;
	
	private ImageButton floatBallImg;
	/**
	 * true显示时间，10秒
	 */
    private int showTime = 10;
    /**
     * floatBall边框宽度（dp）
     */
    private int floatBallBorder = 1;
    MyReceiver myReceiver;
    /**
     * 提示文字
     */
    TextView floatBallText;
    /**
     * 配置参数
     */
    FloatBallTextModel floatBallTextModel = null;
    /**
     * Ball click target, set from onStartCommand; floatBallTextModel is the tip's model, set by
     * MyReceiver.
     */
    FloatBallTextModel floatBallModel = null;
    /**
     * floatBall是否隐藏
     */
    boolean removedView = false;
    /**
     * 提示信息是否隐藏
     */
    boolean hiddenText = false;
    /**相隔秒数计时*/
    int secondCount;
    
    /**
     * 1秒计时器
     */
    private final Handler secondHandler = new Handler();
    /**
     * Reposts itself through updateRecordTime, which forms a loop; removeCallbacks in hideText,
     * hideFloatBall and onDestroy ends it.
     */
    private Runnable secondRunnable = new Runnable() {
		public void run() {
			secondCount--;
			if (secondCount < 0) {
				// 隐藏提示文字
				hideText();
			} else {
				updateRecordTime();
			}
		}
	};

	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// 在第一次创建的时候调用，多次执行startService不重复执行
		resetTextShowTime();
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		// Screen size is read only here and reused for the initial position, the reset position
		// and the tip's maximum width.
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		createMyView();
	}
	@Override
	public void onDestroy() {
		//检测到消息就停掉Service和view
		if (mFloatLayout != null) {
			hideFloatBall();
		}
		if (isRegister) {
			unregisterReceiver(myReceiver);
			isRegister = false;
		}
		mWindowManager = null;
		mFloatLayout = null;
		hiddenText = true;
		secondHandler.removeCallbacks(secondRunnable);
		super.onDestroy();
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent leaves the previous floatBallModel in place.
		if (intent != null) {
			String floatBallParams = intent.getStringExtra("floatBallParams");
			floatBallModel = JSONObject.parseObject(floatBallParams, FloatBallTextModel.class);
		}
		// onStartCommand runs on every startService, so this flag keeps the receiver from being
		// registered more than once.
		if (!isRegister) {
			myReceiver = new MyReceiver(this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(FloatBallManager.STOP_FLOAT_BALL_ACTION);
			intentFilter.addAction(FloatBallManager.FLOAT_BALL_SET_TEXT_ACTION);
			intentFilter.addAction(FloatBallManager.SHOW_FLOAT_BALL_ACTION);
			intentFilter.addAction(FloatBallManager.HIDE_FLOAT_BALL_ACTION);
			// From Android 13 a runtime receiver must state whether it is exported;
			// RECEIVER_NOT_EXPORTED accepts broadcasts from this app only.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				registerReceiver(myReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(myReceiver, intentFilter);
			}
			isRegister = true;
		}
		return super.onStartCommand(intent, flags, startId);//每次通过startService()方法启动Service时都会被回调
	}
	@SuppressLint("InflateParams")
	private void createMyView() {
		wmParams = new WindowManager.LayoutParams();
		mWindowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
		wmParams.type = getLayoutParamsType();
		wmParams.format = PixelFormat.RGBA_8888;
		// FLAG_NOT_FOCUSABLE lets key input keep going to the windows behind the overlay.
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		wmParams.gravity = Gravity.START | Gravity.TOP;
		// 以屏幕左上角为原点，设置x、y初始值
		wmParams.x = screenWidth * 1;
		wmParams.y = (int) (screenHeight * 0.75);

		// 设置悬浮窗口长宽数据
		wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		LayoutInflater inflater = LayoutInflater.from(getApplication());
		// 获取浮动窗口视图所在布局
		mFloatLayout = (RelativeLayout) inflater.inflate(R.layout.activity_my_serivce, null);
		// 添加mFloatLayout
		mWindowManager.addView(mFloatLayout, wmParams);
		mFloatLayout.measure(
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		floatBallImg = (ImageButton) mFloatLayout.findViewById(R.id.floatBallImg);
		floatBallText = (TextView) mFloatLayout.findViewById(R.id.floatBallText);
		// The tip can be at most half the screen wide, e.g. 540 px on a 1080-px screen.
		floatBallText.setMaxWidth((int) (screenWidth * 0.5));
		floatBallText.setVisibility(View.GONE);
		floatBallText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (floatBallTextModel != null) {
					Intent intent = getTextTargetIntent();
					if (intent != null) {
						startActivity(intent);
					}
				}
			}
		});
		floatBallImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A ball tap opens its target only when a memberId is cached and a target model
				// was supplied.
				if (getCurrentUserId() != null && floatBallModel != null) {
					Intent intent = getBallTargetIntent();
					if (intent != null) {
						startActivity(intent);
					}
				}
			}
		});
		// Returns isMove, so a drag consumes the events and no click fires, while ACTION_DOWN
		// returns false so the button can still track a tap.
		floatBallImg.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// 获取相对屏幕的坐标，即以屏幕左上角为原点
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (!initViewPlace) {
							initViewPlace = true;
							// After a drag, adding (down − last) keeps rawX − mTouchStartX equal
							// to the window's current x, so the ball doesn't jump under the
							// finger.
							mTouchStartX += event.getRawX() - wmParams.x;
							mTouchStartY += event.getRawY() - wmParams.y;
						} else {
							mTouchStartX += event.getRawX() - mLastTouchX;
							mTouchStartY += event.getRawY() - mLastTouchY;
						}
						mRealTouchX = event.getRawX();
						mRealTouchY = event.getRawY();
						mLastTouchX = event.getRawX();
						mLastTouchY = event.getRawY();
						isMove = false;//初始化为false
						break;
					case MotionEvent.ACTION_MOVE:
						isMove = true;//判断为move事件
						mLastTouchX = event.getRawX();
						mLastTouchY = event.getRawY();
						updateViewPosition();
						break;
					case MotionEvent.ACTION_UP:
						// 位移很小时视为点击，不消费事件
						if (Math.abs(event.getRawX() - mRealTouchX) < 6 && Math.abs(event.getRawY() - mRealTouchY) < 6) {
							return false;
						}
						break;
				}
				return isMove;
			}
		});
	}

	/**
	 *  更新view的位置
	 */
	final void updateViewPosition() {
		// 更新浮动窗口位置参数
		wmParams.x = (int) (mLastTouchX - mTouchStartX);
		// The window origin is the finger position minus the stored offset.
		wmParams.y = (int) (mLastTouchY - mTouchStartY);
		mWindowManager.updateViewLayout(mFloatLayout, wmParams);// 刷新显示
	}
	/**
	 *  恢复到初始位置
	 */
	final void resetLocation() {
		mTouchStartX = 0;
		mTouchStartY = 0;
		wmParams.x = screenWidth * 1;
		// Resets to 65% of the height, while onCreate uses 75%; e.g. 1248 on a 1920-px screen.
		wmParams.y = (int) (screenHeight * 0.65);
		// With initViewPlace false, the next ACTION_DOWN recomputes the offset from these
		// wmParams.
		mLastTouchX = wmParams.x;
		mLastTouchY = wmParams.y;
		initViewPlace = false;
		mWindowManager.updateViewLayout(mFloatLayout, wmParams);// 刷新显示
	}
	/**
	 * 更新计时器
	 */
	final void updateRecordTime() {
		secondHandler.postDelayed(secondRunnable, 1000);// 每隔1s执行
	}
	/**
	 * 隐藏提示信息
	 */
	final void hideText() {
		// hiddenText is marked first, and the countdown is reset so the next tip starts from
		// showTime.
		hiddenText = true;
		secondHandler.removeCallbacks(secondRunnable);
		resetTextShowTime();
		int[] locInt = new int[2];
		// The ball's screen position is read before the window is removed, so it can be re-added
		// with the ball where it was.
		floatBallImg.getLocationOnScreen(locInt);
		//隐藏后图标要显示在原来的位置
		floatBallText.setVisibility(View.GONE);
		hideFloatBall();

		mTouchStartX = 0;
		mTouchStartY = 0;
		// The border (dp converted to px) and the status bar height are subtracted to turn the
		// ball's on-screen location back into a window origin.
		wmParams.x = locInt[0] - MyFloatBallUtil.dip2px(FloatBallService.this,floatBallBorder);
		wmParams.y = locInt[1] - MyFloatBallUtil.dip2px(FloatBallService.this,floatBallBorder) - MyFloatBallUtil.getStatusBarHeight();
		mLastTouchX = wmParams.x;
		mLastTouchY = wmParams.y;
		initViewPlace = false;
		// Re-adding the window lets it re-wrap around the ball alone; it stays removed if the
		// memcache flag blocks showing.
		showFloatBall();
	}
	/**
	 * 悬浮窗口类型：Android 8及以上用TYPE_APPLICATION_OVERLAY，否则需要悬浮窗权限时用TYPE_PHONE，否则用TYPE_TOAST
	 * @return
	 */
	private int getLayoutParamsType(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		}
		return MyFloatBallUtil.needWindowAlertPermission()
				? WindowManager.LayoutParams.TYPE_PHONE
				: WindowManager.LayoutParams.TYPE_TOAST;
	}
	/**
	 * 隐藏悬浮窗口
	 */
	final void hideFloatBall() {
		// removedView stops a second removeView, which WindowManager rejects for a view that isn't
		// attached; hiddenText is set because the tip goes away with the window.
		secondHandler.removeCallbacks(secondRunnable); // 移除计时回调
		if (!removedView) {
			mWindowManager.removeView(mFloatLayout);
			removedView = true;
			hiddenText = true;
		}
	}

	/**
	 * 显示悬浮窗口
	 */
	final void showFloatBall() {
		//本界面隐藏按钮不再展示
		if (!"yes".equals(MyFloatBallUtil.memcacheGet("shouldHideFloat")) && removedView) {
			mWindowManager.addView(mFloatLayout, wmParams);
			removedView = false;
		}
	}
	/**
	 * 重置计时时间
	 */
	final void resetTextShowTime() {
		secondCount = showTime;
	}
	/**
	 * 浮动按钮的跳转目标
	 * @return
	 */
	final Intent getBallTargetIntent() {
		String targetActivity = floatBallModel.getTargetActivity();
		String targetUrl = floatBallModel.getTargetUrl();
		// Returns null when the class name is empty or can't be loaded; the url extra is added
		// only when non-empty, and NEW_TASK is set because the start comes from a Service.
		if (targetActivity != null && targetActivity.length() != 0) {
			Intent intent = null;
				try {
					intent = new Intent(this, Class.forName(targetActivity));
				} catch (ClassNotFoundException e) {
					return intent;
				}
				if (targetUrl != null && targetUrl.length() != 0) {
					intent.putExtra("url",targetUrl);
				}
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				return intent;
		} else {
			return null;
		}
	}
	/**
	 * 提示文字的跳转目标
	 * @return
	 */
	final Intent getTextTargetIntent() {
		String targetActivity = floatBallTextModel.getTargetActivity();
		String targetUrl = floatBallTextModel.getTargetUrl();
		Properties properties = new Properties();
		try {
			// The properties file is read from assets on every tip tap; if it can't be read, the
			// tap does nothing.
			InputStream inputStream = getAssets().open("webapps/webapps-config.properties");
			properties.load(inputStream);
			inputStream.close();
		} catch (IOException e) {
			return null;
		}
		if (targetActivity != null && targetActivity.length() != 0) {
			String activityFullClassName = properties.getProperty(targetActivity);
			if (activityFullClassName != null && activityFullClassName.length() != 0) {
				Intent intent = null;
				try {
					intent = new Intent(this, Class.forName(activityFullClassName));
				} catch (ClassNotFoundException e) {
					return intent;
				}
				if (targetUrl != null && targetUrl.length() != 0) {
					intent.putExtra("url",targetUrl);
				}
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				return intent;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	/**
	 * 获取当前用户id
	 * @return
	 */
	final String getCurrentUserId() {
		// A missing memberId entry gives null, which makes ball taps do nothing.
		Memcache memcache = WidgetApplication.getWidgetApplication().getMemcacheMap().get("memberId");
        if (memcache != null) {
        	return memcache.getValue();
        }else {
			return null;
		}
	}
}
