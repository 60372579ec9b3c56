/*
 * Asks the view's self tile to render a frame, then reschedules itself, repeating until the poll
 * callback is removed.
 */
package com.zennotec.android.conference.view;

 class PollTask implements Runnable {

    final SimpleVideoView videoView;

    PollTask(SimpleVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        videoView.selfLayout.requestVideoRender();
        videoView.schedulePoll();
    }
}
