/*
 * Checks how MessageHelper reads what ChatManager stores. Pushed messages go in as a Bundle
 * through ChatManager.handleMessages and are then counted and timed per member and group. Groups
 * saved with ChatManager.saveGroup are then asked for their notification ids. Server timestamps
 * are parsed and formatted in both directions. The first two tests log a member in through
 * ChatTestSupport before storing anything; the time test needs no login.
 */
package com.zennotec.android.dzfylibrary.appealargue.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.zennotec.android.dzfylibrary.appealargue.ChatTestSupport;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.entity.PushMessage;
import com.zennotec.android.dzfylibrary.appealargue.model.GroupModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the chat's data layer carries: unread counts, notification ids, time formats. */
@RunWith(RobolectricTestRunner.class)
public class MessageHelperTest {

	@Test
	public void pushedMessagesCountAsUnreadUnlessOwnOrHiddenFromParties() {
		ChatTestSupport.login("party-u", "party");
		ArrayList<PushMessage> pushed = new ArrayList<PushMessage>();
		// Of these four pushes to group-u, m2 is the logged-in member's own. Two of the other
		// three count as unread, and m1 is one of them: it is the earliest, so its server time is
		// the first unread one.
		pushed.add(message("m1", "judge-u", 0, "{}", "2026-12-17 09:00:00.000"));
		pushed.add(message("m2", "party-u", 0, "{}", "2026-12-17 09:01:00.000"));
		pushed.add(message("m3", "judge-u", 10, "{\"systemType\":\"1\",\"systemStatus\":\"1\"}", "2026-12-17 09:02:00.000"));
		pushed.add(message("m4", "judge-u", 10, "{\"systemType\":\"0\",\"systemStatus\":\"0\"}", "2026-12-17 09:03:00.000"));
		Bundle bundle = new Bundle();
		// handleMessages takes the pushed list from the Bundle under "mobileMessages" as a
		// serializable ArrayList.
		bundle.putSerializable("mobileMessages", pushed);
		ChatManager.getInstance().handleMessages(bundle);

		assertEquals(2, MessageHelper.countUnreadMessages("party-u", "group-u"));
		// The same group asked for under judge-u gives zero, so the count depends on the member
		// asked for.
		assertEquals(0, MessageHelper.countUnreadMessages("judge-u", "group-u"));
		assertEquals("2026-12-17 09:00:00.000", MessageHelper.getFirstUnreadServerTime("party-u", "group-u"));
	}

	@Test
	public void eachGroupKeepsItsOwnNotificationId() {
		ChatTestSupport.login("party-n", "party");
		// A group never saved reads 0. The first group saved gets 1001 and the next 1002. Saving
		// group-n1 again keeps its 1001, and the maximum then reads 1003.
		assertEquals(Integer.valueOf(0), MessageHelper.getNotificationFlag("party-n", "group-n1"));
		ChatManager.getInstance().saveGroup(group("group-n1"));
		ChatManager.getInstance().saveGroup(group("group-n2"));
		ChatManager.getInstance().saveGroup(group("group-n1"));

		assertEquals(Integer.valueOf(1001), MessageHelper.getNotificationFlag("party-n", "group-n1"));
		assertEquals(Integer.valueOf(1002), MessageHelper.getNotificationFlag("party-n", "group-n2"));
		assertEquals(Integer.valueOf(1003), MessageHelper.getMaxNotificationFlag("party-n"));
	}

	@Test
	public void serverTimesKeepMillisecondsAndShowWithout() {
		// parseTimestamp needs the milliseconds. "…03.123" parses, and formatDate prints it back
		// without them. The same time lacking milliseconds gives null. getCurrentTimestamp's
		// output must be in the parsable form.
		assertEquals("2026-12-17 08:05:03", MessageHelper.formatDate(MessageHelper.parseTimestamp("2026-12-17 08:05:03.123")));
		assertNull(MessageHelper.parseTimestamp("2026-12-17 08:05:03"));
		assertNotNull(MessageHelper.parseTimestamp(MessageHelper.getCurrentTimestamp()));
	}

	static PushMessage message(String id, String sender, int type, String extra, String serverTime) {
		// Every push lands in case-u/group-u, and its content is "内容" plus the id, so each
		// message's content differs.
		return new PushMessage(id, "case-u", "group-u", sender, null, type, "内容" + id, extra, serverTime);
	}

	static GroupModel group(String groupId) {
		GroupModel model = new GroupModel();
		model.setCaseId("case-n");
		model.setGroupId(groupId);
		model.setTopicTitle("案件讨论");
		return model;
	}
}
