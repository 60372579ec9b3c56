/*
 * On click, sends a broadcast with the action and extra keys StateBroadcastHandler uses. It sets
 * operationType 110 and a fixed reserved JSON string of three participant ids.
 */
package com.zennotec.android.conference.meetingui;

import android.content.Intent;
import android.view.View;

class BroadcastSyncClickListener
  implements View.OnClickListener
{
  final MeetingFragment host;

  BroadcastSyncClickListener(MeetingFragment paramMeetingFragment)
  {
    this.host = paramMeetingFragment;
  }

  public void onClick(View paramView)
  {
    Intent intent = new Intent("com.zennotec.conference.state");
    intent.putExtra("operationType", 110);
    intent.putExtra("reserved", "{'Success': true,'participants':['11E3E84919C04B5CAC86C62E6731F611','22F790FA991F46BD8B0FE4AE6BEFF422','33D8E32414934538BBE3E4778D61EF33']}");
    // The fragment must be attached, because getActivity() is called without a null check.
    this.host.getActivity().sendBroadcast(intent);
  }
}
