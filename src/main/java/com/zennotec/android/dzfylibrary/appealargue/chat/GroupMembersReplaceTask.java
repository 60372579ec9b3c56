/*
 * Inserts each group–member link from a raw list through the DAO, one insert per element, in list
 * order.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.zennotec.android.dzfylibrary.appealargue.db.GroupMembers;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMembersDao;

import java.util.List;

/**
 * 保存会话群和成员关系的task
 * 
 */
class GroupMembersReplaceTask implements Runnable {

	private final List list;
	private final GroupMembersDao dao;

	GroupMembersReplaceTask(List list, GroupMembersDao dao) {
		this.list = list;
		this.dao = dao;
	}

	@Override
	public void run() {
		for (Object pojo : this.list) {
			// The list is untyped, so an element that is not a GroupMembers throws
			// ClassCastException and stops the loop; rows inserted before it remain.
			GroupMembers msg = (GroupMembers) pojo;
			dao.insert(msg);
		}
	}
}
