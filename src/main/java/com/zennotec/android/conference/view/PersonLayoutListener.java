/*
 * Receives tile taps and speaker changes reported by meeting tiles.
 */
package com.zennotec.android.conference.view;

public interface PersonLayoutListener {

    void onPersonClick(MeetingPersonLayout meetingPersonLayout);
    void onSpeakerChanged(MeetingPersonLayout newSpeakerPerson);
}
