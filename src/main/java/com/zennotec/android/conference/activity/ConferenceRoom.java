/*
 * Declares an empty class in the activity package.
 */
package com.zennotec.android.conference.activity;

public class ConferenceRoom{
}
