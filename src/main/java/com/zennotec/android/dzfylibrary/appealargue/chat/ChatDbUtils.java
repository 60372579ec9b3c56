/*
 * Persistence helpers for the chat tables, each getting the DAO session from GreenDaoUtils.
 * Groups, group members and group messages are filtered by groupId together with ownerId, so the
 * same group is kept separately for each owner. saveGroup inserts a new row or updates the stored
 * one, keeping that row's timestamps and notification flag. The two member saves hand their lists
 * to task objects that the session runs inside a transaction.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.library.android.widget.utils.WidgetDateUtils;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.dzfylibrary.appealargue.db.DaoSession;
import com.zennotec.android.dzfylibrary.appealargue.db.GreenDaoUtils;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMembers;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMembersDao;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgsDao;
import com.zennotec.android.dzfylibrary.appealargue.db.Groups;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupsDao;
import com.zennotec.android.dzfylibrary.appealargue.db.Members;
import com.zennotec.android.dzfylibrary.appealargue.db.MembersDao;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

import java.util.Date;
import java.util.List;

public class ChatDbUtils {
	// 保存分组
	public static void saveGroup(Groups groups) {
		DaoSession daoSession = GreenDaoUtils.getAppealArgueDaoSession();
		GroupsDao groupsDao = daoSession.getGroupsDao();
		String now = MessageHelper.getCurrentTimestamp();
		// greenDAO's unique() returns null when no row matches and throws when more than one row
		// does. That makes groupId plus ownerId effectively a unique pair.
		Groups oldGroup = groupsDao.queryBuilder().where(
				GroupsDao.Properties.GroupId.eq(groups.getGroupId()),
				GroupsDao.Properties.OwnerId.eq(groups.getOwnerId())).unique();
		// 初始化设置
		groups.setLastReadTime(now);
		// A new group gets the same timestamp for serverTime, createdTime and lastReadTime. Its
		// notification flag comes from the owner's maximum flag.
		if (oldGroup == null) {
			// 当前项
			groups.setServerTime(now);
			groups.setCreatedTime(now);
			// 消息提醒
			groups.setNotificationFlag(MessageHelper.getMaxNotificationFlag(groups
					.getOwnerId()));
			groupsDao.insert(groups);
		} else {
			// 当前项
			groups.setId(oldGroup.getId());
			groups.setUpdatedTime(now);
			// 已有项
			groups.setCreatedTime(oldGroup.getCreatedTime());
			groups.setLastReadTime(oldGroup.getLastReadTime());
			groups.setServerTime(oldGroup.getServerTime());
			// A stored row without a flag is given the owner's maximum flag, the same rule that
			// applies to a new group.
			if (oldGroup.getNotificationFlag() == null) {
				// 当前项
				groups.setNotificationFlag(MessageHelper.getMaxNotificationFlag(groups
						.getOwnerId()));
			} else {
				// 已有项
				groups.setNotificationFlag(oldGroup.getNotificationFlag());
			}
			groupsDao.update(groups);
		}
	}

	// 保存组成员
	public static void saveMembers(List<Members> members) {
		DaoSession daoSession = GreenDaoUtils.getAppealArgueDaoSession();
		MembersDao membersDao = daoSession.getMembersDao();
		// The timestamp is formatted here directly rather than taken from
		// MessageHelper.getCurrentTimestamp, unlike in saveGroup.
		String now = WidgetDateUtils.getStrFromDate(new Date(),
				"yyyy-MM-dd HH:mm:ss");
		MembersInsertTask insertTask = new MembersInsertTask(members,
				membersDao, now);
		daoSession.runInTx(insertTask);
	}

	// 保存组成员
	public static void replaceGroupMembers(String groupId, String ownerId,
			List<GroupMembers> members) {
		DaoSession daoSession = GreenDaoUtils.getAppealArgueDaoSession();
		GroupMembersDao groupMembersDao = daoSession.getGroupMembersDao();
		List<GroupMembers> oldMembers = groupMembersDao.queryBuilder()
				.where(GroupMembersDao.Properties.GroupId.eq(groupId),
						GroupMembersDao.Properties.OwnerId.eq(ownerId)).list();
		// The old rows are deleted in their own transaction, before the replace task's transaction
		// starts. If the task then fails, the old rows are already gone.
		if (oldMembers.size() != 0) {
			// 删除旧分组成员
			groupMembersDao.deleteInTx(oldMembers);
		}
		GroupMembersReplaceTask replaceTask = new GroupMembersReplaceTask(
				members, groupMembersDao);
		daoSession.runInTx(replaceTask);
	}

	// 插入组消息
	public static void insertGroupMsg(GroupMsgs groupMsgs) {
		DaoSession daoSession = GreenDaoUtils.getAppealArgueDaoSession();
		GroupMsgsDao groupMsgsDao = daoSession.getGroupMsgsDao();
		// insert assigns a new primary key. updateGroupMsg and deleteGroupMsg instead rely on the
		// key the object already carries.
		groupMsgsDao.insert(groupMsgs);
	}

	// 更新组消息
	public static void updateGroupMsg(GroupMsgs groupMsgs) {
		DaoSession daoSession = GreenDaoUtils.getAppealArgueDaoSession();
		GroupMsgsDao groupMsgsDao = daoSession.getGroupMsgsDao();
		groupMsgsDao.update(groupMsgs);
	}

	// 删除组消息
	public static void deleteGroupMsg(GroupMsgs groupMsgs) {
		DaoSession daoSession = GreenDaoUtils.getAppealArgueDaoSession();
		GroupMsgsDao groupMsgsDao = daoSession.getGroupMsgsDao();
		groupMsgsDao.delete(groupMsgs);
	}

	// 查询图片消息
	public static List<GroupMsgs> queryImageMsgs(String groupId, String ownerId) {
		DaoSession daoSession = GreenDaoUtils.getAppealArgueDaoSession();
		GroupMsgsDao groupMsgsDao = daoSession.getGroupMsgsDao();
		// Returns only image-type messages of the group for this owner, oldest server time first.
		// If there are none, the list is empty.
		List<GroupMsgs> imageMsgs = groupMsgsDao.queryBuilder()
				.where(GroupMsgsDao.Properties.GroupId.eq(groupId),
						GroupMsgsDao.Properties.OwnerId.eq(ownerId),
						GroupMsgsDao.Properties.Type.eq(ChatMsgModel.Type.IMAGE.toString()))
				.orderAsc(GroupMsgsDao.Properties.ServerTime).list();
		return imageMsgs;
	}

	// 更新组消息
	public static void updateGroupMsgs(String groupId, String ownerId) {
		DaoSession daoSession = GreenDaoUtils.getAppealArgueDaoSession();
		GroupMsgsDao groupMsgsDao = daoSession.getGroupMsgsDao();
		// Reads every message of the group for this owner and writes them back, as loaded, in one
		// transaction.
		List<GroupMsgs> groupMsgPart = groupMsgsDao
				.queryBuilder()
				.where(GroupMsgsDao.Properties.GroupId.eq(groupId),
						GroupMsgsDao.Properties.OwnerId.eq(ownerId)).list();
		groupMsgsDao.updateInTx(groupMsgPart);
	}
}
