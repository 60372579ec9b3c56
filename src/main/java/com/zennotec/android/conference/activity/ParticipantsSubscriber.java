/*
 * RxJava Action1 that receives the video list emitted by ConferenceHandler case 4105 and passes it
 * to the conference controller's updateVideoInfos. The incoming Object is cast unchecked to a List
 * of VideoInfo.
 */
package com.zennotec.android.conference.activity;

import com.valvirex.sdk.otf.VideoInfo;

import java.util.List;

import rx.functions.Action1;

class ParticipantsSubscriber implements Action1 {
    final ConferenceHandler handler;

    ParticipantsSubscriber(ConferenceHandler handler) {
        this.handler = handler;
    }

    @Override
    public void call(Object obj) {
        List<VideoInfo> videos = (List<VideoInfo>) obj;
        pushVideoInfos(videos);
    }

    public void pushVideoInfos(List<VideoInfo> videoInfos) {
        handler.conference.conferenceController.updateVideoInfos(videoInfos);
    }


}
