/*
 * An abstract two-button confirmation dialog. The constructor only stores the title and message;
 * onCreate inflates dlg_confirm, fills the two text views and routes both button taps to onClick.
 * Subclasses decide what confirm and cancel do. onClick hands them the dialog itself because
 * nothing here dismisses it on a tap.
 */
package com.zennotec.android.conference.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zennotec.android.R;
import com.zennotec.android.conference.util.ScreenUtils;

public abstract class ConfirmDialog extends Dialog implements View.OnClickListener {

	private View contentView;
	private TextView titleView;
	private TextView messageView;
	private TextView positiveButton;
	private TextView negativeButton;
	private String title;
	private String message;
	private Context context;

	public ConfirmDialog(Context context, String title, String message) {
		super(context);
		this.title = title;
		this.message = message;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setupViews installs the layout, as the window feature must be requested
		// before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setupViews();
	}

	private void setupViews() {
		contentView = LayoutInflater.from(getContext()).inflate(R.layout.dlg_confirm, null);
		// The layout is inflated with a null parent, so the dialog's width comes from the window
		// attributes set below, not from the layout's root.
		getWindow().setContentView(contentView);

		titleView = (TextView) contentView.findViewById(R.id.dialog_title);
		titleView.setText(title);

		messageView = (TextView) contentView.findViewById(R.id.dialog_message);
		messageView.setText(message);

		positiveButton = (TextView) contentView.findViewById(R.id.dialog_positive_button);
		positiveButton.setOnClickListener(this);
		
		negativeButton = (TextView) contentView.findViewById(R.id.dialog_negative_button);
		negativeButton.setOnClickListener(this);

		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.6);
		
		
		// Landscape uses 60% of the screen width and portrait uses 98%. For example, a
		// 1080-pixel-wide portrait screen gives 1080 × 0.98 = 1058.4, which the int cast truncates
		// to 1058.
		if (ScreenUtils.isLandscape(context)) {
			params.width = (int) ( ScreenUtils.getScreenWidth() * 0.6);
		} else {
			params.width = (int) (ScreenUtils.getScreenWidth() * 0.98);
		}
		
		getWindow().setAttributes(params);

	}

	@Override
	public void onClick(View v) {
		// Only the two button ids are handled; a click from any other view using this listener
		// does nothing.
		switch (v.getId()) {
		case R.id.dialog_positive_button:
			onConfirm(this, getContext());
			break;
		case R.id.dialog_negative_button:
			onCancel(this, getContext());
			break;
		}
		
	}

	public abstract void onConfirm(ConfirmDialog dialog, Context context);
	
	public abstract void onCancel(ConfirmDialog dialog, Context context);

}
