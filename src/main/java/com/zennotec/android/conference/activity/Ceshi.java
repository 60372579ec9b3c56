/*
 * Form screen that reads a user id, a meeting number and a password and, on submit, opens the
 * Conference activity, attaching the three values only when all of them are filled.
 */
package com.zennotec.android.conference.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Ceshi extends Activity implements View.OnClickListener {
	private Button submitButton;// 提交按钮
	private EditText userIdInput;// 用户id
	private EditText numberInput;// 会议号码
	private EditText passwordInput;// 会议密码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ceshi);
		
		
		initViews();// 初始化控件
	}

	private void initViews() {

		submitButton = (Button) findViewById(R.id.submitButton);
		// Only the submit button is given this listener, so onClick does not check which view was
		// clicked.
		submitButton.setOnClickListener(this);// 提交按钮的监听事件

		userIdInput = (EditText) findViewById(R.id.userIdInput);
		numberInput = (EditText) findViewById(R.id.numberInput);
		passwordInput = (EditText) findViewById(R.id.passwordInput);

	}

	@Override
	public void onClick(View v) {
		/*
		 * 点击提交按钮跳转向视频通话页面
		 */
		Intent intent = new Intent(Ceshi.this, Conference.class);

		// Trimming makes whitespace-only input count as empty.
		String userId = userIdInput.getText().toString().trim();
		String number = numberInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();

		// 用户id、会议号码、会议密码均不为空时才传递参数
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(number)
				|| TextUtils.isEmpty(password)) {

		} else {
			intent.putExtra("number", number);
			intent.putExtra("pwd", password);
			intent.putExtra("userId", userId);
		}
		// This runs in both branches, so an incomplete form still opens Conference, just without
		// the number, pwd and userId extras.
		startActivity(intent);

	}
}
