/*
 * Upserts a list of members, matching stored rows by member id and owner id. A new member gets the
 * given time as its created and server time and is inserted. An existing member takes over the
 * stored row's id, gets the time as its updated time and is written over that row.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.zennotec.android.dzfylibrary.appealargue.db.Members;
import com.zennotec.android.dzfylibrary.appealargue.db.MembersDao;

import java.util.List;

/**
 * 保存会话群成员的异步task
 * 
 */
class MembersInsertTask implements Runnable {

	private final List list;
	private final MembersDao dao;
	private final String time;

	MembersInsertTask(List list, MembersDao dao, String time) {
		this.list = list;
		this.dao = dao;
		this.time = time;
	}

	@Override
	public void run() {
		for (Object pojo : this.list) {
			Members member = (Members) pojo;
			Members existMember = dao.queryBuilder()
					.where(MembersDao.Properties.MemberId.eq(member.getMemberId()),
							MembersDao.Properties.OwnerId.eq(member.getOwnerId()))
					.unique();
			if (existMember == null) {
				member.setCreatedTime(time);
				member.setServerTime(time);
				dao.insert(member);
			} else {
				// Copying the stored id makes update write over the matched row.
				member.setId(existMember.getId());
				member.setUpdatedTime(time);
				dao.update(member);
			}
		}
	}
}
