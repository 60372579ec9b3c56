/*
 * Dispatches messages posted to the conference screen by msg.what to drive joining and the in-call
 * UI. Case 2 reads a login reply, stores sessionId and a signature, and asks for password
 * verification. Case 6 reads the participant list, records the compere and the current user's
 * participant id, then starts the heartbeat and enters the room. Later codes show or update the
 * controller fragment, report call state through "com.zennotec.conference" broadcasts, and set or
 * clear the application-wide inCall flag that both hangup dialogs read. Codes with no case are
 * ignored.
 */
package com.zennotec.android.conference.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.NemoSDKErrorCode;
import com.valvirex.sdk.otf.NemoSDKListener;
import com.valvirex.sdk.otf.VideoInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zennotec.android.R;
import com.zennotec.android.application.DzfyApplication;
import com.zennotec.android.conference.request.Notice;
import com.zennotec.android.conference.request.Participant;
import com.zennotec.android.conference.util.ScreenUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

class ConferenceHandler extends Handler {
    /**
     * Every case reads or writes this activity's fields and calls its methods directly.
     */
    final Conference conference;

    ConferenceHandler(Conference conference) {
        this.conference = conference;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 6:
            List<Participant> amembers;
            // msg.obj must be a fastjson JSONObject carrying "Success" and either "Data" or
            // "Error"; on failure the "Error.Message" text is toasted and the activity finishes.
            JSONObject jsonMember = (JSONObject) msg.obj;
            if (jsonMember.getBoolean("Success")) {
                JSONObject jsonData = jsonMember.getJSONObject("Data");
                // Data is turned back into text and parsed into a Notice; a null Notice or
                // participant list exits here, so the heartbeat is not started and the room is not
                // entered.
                conference.notice = JSON.parseObject(jsonData.toString(), Notice.class);
                if (conference.notice == null || conference.notice.getParticipants() == null) {
                    break;
                }
                amembers = conference.notice.getParticipants();
                conference.participants = conference.notice.getParticipants();
                // Scans the whole list, so if several participants have role "compere" the last
                // one is kept.
                for (Participant member : amembers) {
                    if ("compere".equals(member.getRole())) {
                        conference.compereInfo = member;
                    }
                }
                // Takes the first participant flagged current; if none is flagged, participantId
                // keeps its previous value.
                for (Participant member : amembers) {
                    if (member.getCurrent()) {
                        conference.participantId = member.getParticipantId();
                        break;
                    }
                }
                String mid = DzfyApplication.getInstance().getConferenceListener()
                        .getMeetingNumber();
                // The heartbeat starts before enterRoom, and both the heartbeat and password
                // verification use the meeting number from the application's conference listener.
                conference.startHeartBeatService(mid);
                conference.enterRoom();
            } else {
                JSONObject error = jsonMember.getJSONObject("Error");
                String errorMsg = error.getString("Message");
                Toast.makeText(conference, errorMsg, Toast.LENGTH_LONG).show();
                conference.finish();
            }
            break;
        case 2:
            JSONObject json = (JSONObject) msg.obj;
            if (json.getBoolean("Success")) {
                JSONObject jsonData = json.getJSONObject("Data");
                String token = jsonData.getString("Token");
                conference.sessionId = jsonData.getString("sessionId");
                // The signed text is sessionId followed directly by token with no separator; for
                // example, "abc" and "123" sign "abc123".
                conference.signature = ScreenUtils.sign(new StringBuffer(conference.sessionId)
                        .append(token).toString());
                String mid = DzfyApplication.getInstance().getConferenceListener().getMeetingNumber();
                conference.requestPasswordVerify(mid);
            } else {
                JSONObject error = json.getJSONObject("Error");
                String errorMsg = error.getString("Message");
                Toast.makeText(conference, errorMsg, Toast.LENGTH_LONG).show();
                conference.finish();
            }
            break;
        case 3:
            // NetStatusReceiver has no case for 3, so there this broadcast only stops polling and
            // records the code.
            Intent failIntent = new Intent("com.zennotec.conference");
            failIntent.putExtra("msg", 3);
            failIntent.putExtra("reson", "会议号登录失败");
            conference.sendBroadcast(failIntent);
            break;
        case 4099:
            // Dialling needs both checks to return true; because && short-circuits, the audio
            // check is skipped when the camera check returns false. Both checks use request code
            // 8192.
            if (conference.requestPermissionIfNeeded(Manifest.permission.CAMERA,
                    8192) && conference.requestPermissionIfNeeded(
                    Manifest.permission.RECORD_AUDIO, 8192)) {
                NemoSDK.getInstance().makeCall(conference.number, conference.password);
            }
            break;
        case 4100:
            // The controller fragment is added on first use and only shown afterwards, because
            // adding a fragment that is already added throws. commitAllowingStateLoss lets the
            // commit go through after state was saved, and the change may then be lost on restore.
            if (!conference.conferenceController.isAdded()) {
                conference.fragmentManager.beginTransaction()
                        .add(R.id.conference_controller, conference.conferenceController)
                        .commitAllowingStateLoss();
            } else {
                conference.fragmentManager.beginTransaction()
                        .show(conference.conferenceController).commitAllowingStateLoss();
            }
            break;
        case 4103:
            conference.conferenceController.onContentStateChanged((NemoSDKListener.ContentState) msg.obj);
            break;
        case 4104:
            conference.conferenceController.showContent((Bitmap) msg.obj);
            break;
        case 4105:
            // The unchecked List of VideoInfo from msg.obj is passed to ParticipantsSubscriber on
            // the main thread through RxJava's observeOn.
            Observable.just((List<VideoInfo>) msg.obj)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ParticipantsSubscriber(this));
            break;
        case 4102:
            conference.conferenceController.resetVideoView();
            // connecting is checked before firstJoin, and the meeting is left only when both are
            // false.
            if (conference.connecting) {
                Intent activity = new Intent(conference, VideoCloseActivity.class);
                conference.startActivityForResult(activity, 6);
            } else if (conference.firstJoin) {
                Intent reconnectintent = new Intent("com.zennotec.conference");
                reconnectintent.putExtra("msg", 4102);
                conference.sendBroadcast(reconnectintent);
            } else {
                conference.requestLeaveMeeting();
            }
            break;
        case 9:
            // The heartbeat is stopped before the activity finishes.
            conference.stopHeartBeatService();
            conference.finish();
            break;
        case 4098:
            conference.stopHeartBeatService();
            conference.requestLeaveMeeting();
            Intent reconnectintent = new Intent("com.zennotec.conference");
            reconnectintent.putExtra("msg", 4098);
            conference.sendBroadcast(reconnectintent);
            break;
        case 4097:
            // This case runs the same steps as 4098 and also clears inCall. Its broadcast also
            // carries 4098, so receivers treat the two codes the same. arg1 picks a toast for four
            // SDK error codes, and any other code shows no toast.
            conference.stopHeartBeatService();
            conference.requestLeaveMeeting();
            DzfyApplication.getInstance().inCall = false;
            Intent reconnectIntent = new Intent("com.zennotec.conference");
            reconnectIntent.putExtra("msg", 4098);
            conference.sendBroadcast(reconnectIntent);
            if (NemoSDKErrorCode.WRONG_PASSWORD == msg.arg1) {
                Toast.makeText(conference, "wrong password", Toast.LENGTH_SHORT).show();
            } else if (NemoSDKErrorCode.INVALID_PARAM == msg.arg1) {
                Toast.makeText(conference, "wrong param", Toast.LENGTH_SHORT).show();
            } else if (NemoSDKErrorCode.NETWORK_UNAVAILABLE == msg.arg1) {
                Toast.makeText(conference, "net work unavailable", Toast.LENGTH_SHORT).show();
            } else if (NemoSDKErrorCode.HOST_ERROR == msg.arg1) {
                Toast.makeText(conference, "host error", Toast.LENGTH_SHORT).show();
            }
            break;
        case 4101:
            // While inCall is true, confirming HangupConfirmDialog hangs up instead of finishing
            // the activity.
            DzfyApplication.getInstance().inCall = true;
            Intent enterIntent = new Intent("com.zennotec.conference");
            enterIntent.putExtra("msg", 4101);
            conference.sendBroadcast(enterIntent);
            break;
        case 7:
            Toast.makeText(conference, "参会人员加载失败，请检查网络",
                    Toast.LENGTH_LONG).show();
            conference.finish();
            break;
        case 12288:
            // Hides the control bar only while it is visible; any exception from hideControls is
            // logged so the handler keeps running.
            if (conference.conferenceController != null
                    && conference.conferenceController.visible) {
                try {
                    conference.conferenceController.hideControls();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        default:
            break;
        }
    }

}
