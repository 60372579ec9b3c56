/*
 * Makes a view in MeetingFragment act like the back key by calling the hosting activity's
 * onBackPressed.
 */
package com.zennotec.android.conference.meetingui;

import android.view.View;

import com.zennotec.android.conference.activity.Conference;

class BackPressClickListener
  implements View.OnClickListener
{
  final MeetingFragment host;

  BackPressClickListener(MeetingFragment paramMeetingFragment)
  {
    this.host = paramMeetingFragment;
  }

  /**
   * The fragment must be attached to a Conference activity. Otherwise getActivity() returns null,
   * or the cast throws.
   */
  public void onClick(View paramView)
  {
    ((Conference)this.host.getActivity()).onBackPressed();
  }
}
