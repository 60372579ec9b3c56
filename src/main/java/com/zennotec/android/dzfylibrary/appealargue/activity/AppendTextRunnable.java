/*
 * Applies one piece of text to the activity's voice input buffer. It keeps the first voiceCount
 * characters of voiceText and appends the new text. When moveCursor is 0, it also moves voiceCount
 * to the new end and finishes voice input.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

class AppendTextRunnable implements Runnable {
    private final int moveCursor;

    private final String text;

    final IntelligentAnswerActivity activity;

    AppendTextRunnable(IntelligentAnswerActivity f, String text, int moveCursor) {
        this.activity = f;
        this.text = text;
        this.moveCursor = moveCursor;
    }

    @Override
    public void run() {
        if (text != null) {
            activity.voiceSendPending = false;
            // Anything after voiceCount is dropped. For example, with voiceText "abcdef",
            // voiceCount 3 and text "XY", the result is "abcXY". voiceCount must not exceed
            // voiceText's length, or substring throws.
            String s1 = activity.voiceText.substring(0, activity.voiceCount);
            if (s1.isEmpty()) {
                activity.voiceText = text;
            } else {
                activity.voiceText = s1 + text;
            }
            // With a nonzero moveCursor, voiceCount stays put, so the next call replaces the same
            // tail again instead of appending after it.
            if (0 == moveCursor) {
                activity.voiceCount = activity.voiceText.length();
            }
        }
        // This runs even when text is null. voiceSendPending is set only after finishVoiceInput
        // returns.
        if (0 == moveCursor) {
            activity.finishVoiceInput();
            activity.voiceSendPending = true;
        }

    }
}
