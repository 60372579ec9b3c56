/*
 * Waiting screen started by Conference, either in state 16384 for a lost network or in state 16385
 * while entering the room. The state and the two text lines come from the intent. onResume sets up
 * the views for the state and starts the loading dots. A NetStatusReceiver for the
 * com.zennotec.conference broadcast lives from onCreate to onDestroy. On back press, code becomes
 * the activity result that Conference checks for request 7.
 */
package com.zennotec.android.conference.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 
 * 网络已断开界面
 * 
 * 
 */
public class NetDisconnectedActivity extends Activity{

	private TextView title;// 案件编号
	private TextView message;// 案件名称
	
	TextView tv_content_progress;// 进入房间中...

	private String ah;// 案件编号的值
	private String ajmc;// 案件名称的值
	
	LinearLayout ll_progress;// 进入房间中视图
	
	private Runnable runnable;
	private final int maxCount = 3;
	private final int RefreshInterval = 1;
	
	private ImageView image_progress;
	
	private int state = -1;
	/**
	 * code stays -1 until something outside these methods assigns it; onBackPressed returns it as
	 * the result.
	 */
	int code = -1;

	// 连接状态广播接收器
	private BroadcastReceiver connectionReceiver = new NetStatusReceiver(this);
	/**
	 * Created during construction on the main thread, so the posted dots runnable runs on the UI
	 * thread.
	 */
	Handler handler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_net_disconnected);
		// 注册广播
		IntentFilter connect_filter = new IntentFilter();
		connect_filter.addAction("com.zennotec.conference");
		// Registered here and unregistered in onDestroy. Only the action com.zennotec.conference
		// is received.
		registerReceiver(connectionReceiver, connect_filter);
		
		ah = getIntent().getStringExtra("ah");
		ajmc = getIntent().getStringExtra("ajmc");
		state = getIntent().getIntExtra("state", -1);
		
		initViews();// 初始化控件
	}

	/*
	 * 初始化控件
	 */
	private void initViews() 
	{
		title = (TextView) findViewById(R.id.tv_title_net);
		message = (TextView) findViewById(R.id.tv_content_net);
		tv_content_progress = (TextView) findViewById(R.id.tv_progress);
		image_progress = (ImageView) findViewById(R.id.image_progress);
		ll_progress = (LinearLayout) findViewById(R.id.rl_progress);

	}

	protected void onResume() {
		super.onResume();
	
		title.setText(ah);
		message.setText(ajmc);
		
		// This runs on every resume. State 16384 swaps the progress area for the action layout,
		// and state 16385 starts the dots. Any other state only shows the texts.
		switch (state) {
		
		// 网络错误
		case 16384:
			image_progress.setImageResource(R.drawable.pic_progress);
			tv_content_progress.setText("网络错误");
			// Old children are removed first, so repeated resumes do not stack copies of the
			// action view.
			ll_progress.removeAllViews();
			View actionView = LayoutInflater.from(this).inflate(R.layout.action_general, null);
			
			ll_progress.addView(actionView);
			break;
		// 进入房间中
		case 16385:
			image_progress.setImageResource(R.drawable.pic_progress_send_out);
			tv_content_progress.setText("进入房间中");
			startPolling();
			break;
		}
	}

	private void startPolling() {

		// Stopping first drops pending posts of the previous runnable, so at most one dots loop
		// runs.
		stopPolling();
		runnable = new LoadingDotsRunnable(this );// 加载动点
		
		handler.post(runnable);
	}
	
	final void stopPolling() {

		if (runnable != null) {
			handler.post(runnable);
			handler.removeCallbacks(runnable);
		}

	}
	
	

	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreate; stopPolling then keeps the runnable from posting
		// after destruction.
		unregisterReceiver(connectionReceiver);
		stopPolling();
	}

	@Override
	public void onBackPressed() {
		// In the network-error state, back just finishes, and Conference's request 4 then checks
		// the network again.
		if(state == 16384)
		{
			super.onBackPressed();
			return;
		}
		if(code == -1)
		{
			NetHangupDialog dialog = new NetHangupDialog(this, this,"终断连接", "您确定终断连接吗？");
			dialog.show();
		}
		else
		{
			// A set code is returned as-is; Conference treats only 4101 as permission to continue.
			setResult(code);
			finish();
		}
	}
}
