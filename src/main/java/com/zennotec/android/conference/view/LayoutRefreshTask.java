/*
 * Asks every remote tile of the given view to render a frame, then queues itself again through the
 * view, forming a repeating loop.
 */
package com.zennotec.android.conference.view;

class LayoutRefreshTask implements Runnable {
	final SimpleVideoView videoView;

	LayoutRefreshTask(SimpleVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void run() {
		for (MeetingPersonLayout meetingPersonLayout : videoView.personLayouts) {
			meetingPersonLayout.requestVideoRender();
		}
		videoView.scheduleRefresh();
	}
}
