/*
 * Writes recognised voice text into the activity's atext field. It keeps the text before
 * audioBarStartX and replaces the rest with message. When flag is 0, audioBarStartX moves to the
 * new end, so later text is appended after it.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

class TextAppendRunnable implements Runnable {
	
	final AppealArgueActivity activity;
	
	TextAppendRunnable(AppealArgueActivity activity, String message, int flag) {
		this.activity = activity;
		this.message = message;
		this.flag = flag;
	}

	private final String message;
	private final int flag;
	@Override
	public void run() {
		if(message != null){
			// audioBarStartX must not exceed the current text length, or substring throws.
			String beforeStr = activity.atext.getText().toString().substring(0, activity.audioBarStartX);
			if(beforeStr.isEmpty()){
				activity.atext.setText(message);	
			}else{
				activity.atext.setText(beforeStr + message);
			}
			if(flag == 0){
				activity.audioBarStartX = activity.atext.getText().toString().length();
			}
		}
	}

}
