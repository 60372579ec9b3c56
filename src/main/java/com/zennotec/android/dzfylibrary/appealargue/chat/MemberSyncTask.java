/*
 * Walks an iterator of group–member links. For each link it looks up the member owned by the list
 * manager's member id and caches the result in the list's map, keyed by member id.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.zennotec.android.dzfylibrary.appealargue.db.GroupMembers;
import com.zennotec.android.dzfylibrary.appealargue.db.Members;
import com.zennotec.android.dzfylibrary.appealargue.db.MembersDao;

import de.greenrobot.dao.query.CloseableListIterator;

/**
 * 加载会话群成员的task
 * 
 */
class MemberSyncTask implements Runnable {

	final ChatMessageList list;
	private final CloseableListIterator iterator;
	private final MembersDao membersDao;

	MemberSyncTask(ChatMessageList list, CloseableListIterator iterator, MembersDao membersDao) {
		this.list = list;
		this.iterator = iterator;
		this.membersDao = membersDao;
	}

	@Override
	public void run() {
		while (iterator.hasNext()) {
			GroupMembers groupMember = (GroupMembers) iterator.next();
			String memberId = groupMember.getMemberId();

			// unique() returns null when no row matches, so a missing member is stored as a null
			// value; a member id that repeats overwrites the earlier entry.
			Members member = membersDao
					.queryBuilder()
					.where(MembersDao.Properties.OwnerId.eq(list.manager.memberId),
							MembersDao.Properties.MemberId.eq(memberId)).unique();

			list.membersById.put(memberId, member);
		}
	}
}
