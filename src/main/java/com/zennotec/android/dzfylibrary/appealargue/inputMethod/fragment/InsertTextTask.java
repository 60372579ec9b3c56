/*
 * Runnable that writes recognized text into the audio content field, keeping only the characters
 * before the session's elapsed mark and appending the new text after them.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

class InsertTextTask implements Runnable {
    final SoftInputMethodFragment fragment;
    private final String text;
    private final int moveCursor;

    InsertTextTask(SoftInputMethodFragment softInputMethodFragment, String text, int moveCursor) {
        this.fragment = softInputMethodFragment;
        this.text = text;
        this.moveCursor = moveCursor;
    }

    @Override
    public void run() {
        if (null != text) {
            // Example: field "hello world", elapsed 5, text "!" gives "hello!"; min keeps the
            // substring in range when elapsed exceeds the length.
            String oldResult = fragment.audioContentEditText.getText().toString().substring(0, Math.min(fragment.speechSession.getElapsed(), fragment.audioContentEditText.getText().length()));
            if (oldResult.isEmpty()) {
                fragment.audioContentEditText.setText(text);
            } else {
                fragment.audioContentEditText.setText(oldResult + text);
            }
            // moveCursor 0 moves elapsed to the new text's end, so the next result appends.
            if (moveCursor == 0) {
                fragment.speechSession.setElapsed(fragment.audioContentEditText.getText().toString().length());
            }
        }
    }
}
