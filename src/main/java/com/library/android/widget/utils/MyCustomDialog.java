/*
 * Builds a themed dialog from a fixed layout. Builder collects the text, the buttons and whether
 * the dialog can be cancelled; create inflates the layout, fills the title and message, and wires
 * each button through bindButton. A blank title falls back to its default, but the message falls
 * back only when null, so an empty message shows empty.
 */
package com.library.android.widget.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.apache.commons.lang.StringUtils;

import com.library.android.widget.R;

/**
 * The app's alert dialog (layout dialog_normal_layout): a title, a message and up to two buttons.
 */
public class MyCustomDialog extends Dialog {

	public MyCustomDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Builds the dialog. A button shows only once it is set; a blank button text (or title) falls
	 * back to the default text. A button without a listener just closes the dialog.
	 */
	public static class Builder {

		private Context context;
		private String title;
		private String message;
		private String positiveButtonText;
		private String negativeButtonText;
		/**
		 * Set to true by the matching setter; create shows a button on this flag alone, even when
		 * its text and listener are null.
		 */
		private boolean hasPositiveButton;
		private boolean hasNegativeButton;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;
		/**
		 * Defaults to true, so the back key closes the dialog unless setCancelable(false) is
		 * called.
		 */
		private boolean cancelable = true;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
			this.hasPositiveButton = true;
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
			this.hasNegativeButton = true;
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * Each call inflates a new layout and returns a new dialog, so one Builder can make
		 * several dialogs.
		 */
		public MyCustomDialog create() {
			final MyCustomDialog dialog = new MyCustomDialog(context, R.style.Dialog);
			View layout = LayoutInflater.from(context).inflate(R.layout.dialog_normal_layout, null);
			dialog.setContentView(layout);
			dialog.setCancelable(cancelable);

			((TextView) layout.findViewById(R.id.title)).setText(
					StringUtils.isBlank(title) ? context.getString(R.string.myCustomDialog_title_text) : title);
			((TextView) layout.findViewById(R.id.message)).setText(
					message == null ? context.getString(R.string.myCustomDialog_message_text) : message);

			bindButton(dialog, (TextView) layout.findViewById(R.id.positiveButton), hasPositiveButton,
					positiveButtonText, R.string.myCustomDialog_ok_button_text, positiveButtonClickListener,
					DialogInterface.BUTTON_POSITIVE);
			bindButton(dialog, (TextView) layout.findViewById(R.id.negativeButton), hasNegativeButton,
					negativeButtonText, R.string.myCustomDialog_cancel_button_text, negativeButtonClickListener,
					DialogInterface.BUTTON_NEGATIVE);
			// The divider shows only when both buttons are set; with one button or none it is
			// gone.
			layout.findViewById(R.id.betweenButtonLine).setVisibility(
					hasPositiveButton && hasNegativeButton ? View.VISIBLE : View.GONE);
			return dialog;
		}

		/**
		 * which is the DialogInterface button constant handed to the listener, so one listener can
		 * tell the two buttons apart.
		 */
		private void bindButton(final MyCustomDialog dialog, TextView button, boolean shown, String text,
				int defaultText, final DialogInterface.OnClickListener listener, final int which) {
			if (!shown) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setVisibility(View.VISIBLE);
			button.setText(StringUtils.isBlank(text) ? context.getString(defaultText) : text);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A listener takes over fully and must dismiss the dialog itself, since only
					// the no-listener branch dismisses.
					if (listener != null) {
						listener.onClick(dialog, which);
					} else {
						dialog.dismiss();
					}
				}
			});
		}
	}
}
