/*
 * Holds the oldest-first list of chat models for one group, read from GroupMsgs rows filtered by
 * the manager's current member ID. loadGroup and loadMembers must run first: without a group,
 * loadPrevious and refresh do nothing, and without members the sender of each message is null.
 * loadPrevious pages older rows onto the front, and refresh appends rows newer than the group's
 * last read time; both mark rows read and update the group's last read time. loadPrevious, refresh
 * and addMessage add to the raw loadedMsgs and to messages together, while removeMessage changes
 * only messages.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.widget.BaseAdapter;

import com.library.android.widget.file.utils.WidgetFileUtils;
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

import de.greenrobot.dao.query.CloseableListIterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 群聊消息列表
 * 
 */
public class ChatMessageList {
  final ChatManager manager;
  private List<ChatMsgModel> messages;
  private String groupId;
  private Groups group;
  /**
   * 成员信息，用于集合
   */
  Map<String, Members> membersById;
  /**
   * 用户群消息的分页查询
   */
  private List<GroupMsgs> loadedMsgs;

  /**
   * 消息列表的数据来源（1：群对话）
   */
  private int sourceType;

  /**
   * Starts empty with sourceType 0. Every query path here requires source type 1, which
   * openMessageList sets.
   */
  public ChatMessageList(ChatManager manager) {
    this.manager = manager;
    messages = new ArrayList<>();
    membersById = new HashMap<>();
    loadedMsgs = new ArrayList<>();
  }

  /**
   * 载入前一页数据
   * 
   * @param maxId
   * @param pageSize
   * @return
   */
  public int loadPrevious(int maxId, int pageSize) {
    // Returns the number of rows read, or -1 when the source type is not 1 or no group is loaded.
    // maxId only acts as a flag: 0, or an empty cache, clears both lists and reads the newest
    // pageSize rows. Any other value reads pageSize rows older than the oldest loaded server time.
    // With 20 rows and pageSize 10, the first call gives the newest 10, the next the 10 before
    // them, and a third returns 0.
    DaoSession session = GreenDaoUtils.getAppealArgueDaoSession();
    int count = -1;
    List<GroupMsgs> dbMsgs = null;
    if (sourceType == 1 && group != null) {
      GroupMsgsDao imDao = session.getGroupMsgsDao();
      if (maxId == 0 || loadedMsgs.size() == 0) {
        loadedMsgs.clear();
        messages.clear();
        // Rows come newest first, so each is inserted at index 0 below to end up oldest first.
        dbMsgs = imDao.queryBuilder()
            .where(GroupMsgsDao.Properties.OwnerId.eq(manager.memberId),
                GroupMsgsDao.Properties.GroupId.eq(groupId))
            .orderDesc(GroupMsgsDao.Properties.ServerTime).limit(pageSize).list();
      } else {
        GroupMsgs minMsg = loadedMsgs.get(0);
        dbMsgs = imDao.queryBuilder()
            .where(GroupMsgsDao.Properties.OwnerId.eq(manager.memberId),
                GroupMsgsDao.Properties.GroupId.eq(groupId),
                GroupMsgsDao.Properties.ServerTime.lt(minMsg.getServerTime()))
            .orderDesc(GroupMsgsDao.Properties.ServerTime).limit(pageSize).list();
      }
      // The last read time is updated only when rows were found. The newest server time is
      // reported only on the first page, when dbMsgs.get(0) is the group's newest row.
      if (dbMsgs != null && !dbMsgs.isEmpty()) {
        //保存当前时间记录为已阅读时间
        GroupsDao groupsDao = session.getGroupsDao();
        group.setLastReadTime(MessageHelper.getCurrentTimestamp());
        groupsDao.update(group);
        //记录该群最新消息的服务器时间
        if (loadedMsgs.isEmpty()) {
          MessageHelper.updateMessageStatus(group.getGroupId(), dbMsgs.get(0).getServerTime());
        }
      }
      count = dbMsgs.size();
      for (int i = 0; i < dbMsgs.size(); i++) {
        GroupMsgs dbMsg = dbMsgs.get(i);
        loadedMsgs.add(0, dbMsg);
        ChatMsgModel msg = toChatMsgModel(dbMsg);
        msg.setGroup(group);
        messages.add(0, msg);
        // Unread rows are marked read and written back one at a time.
        if (dbMsg.getIsRead().intValue() == 0) {
          dbMsg.setIsRead(1);
          ChatDbUtils.updateGroupMsg(dbMsg);
        }
      }
    }
    return count;

  }

  /**
   * 刷新消息队列
   */
  public void refresh(BaseAdapter adapter) {
    // With no cached rows it reads the whole group; otherwise it reads only rows whose createdTime
    // is after the stored last read time. The last read time is then updated even when nothing is
    // found. Rows are walked from last to first so they are appended oldest first, and each is
    // marked read and saved. The adapter, if given, is notified unless the method returned early
    // for a missing group.
    DaoSession session = GreenDaoUtils.getAppealArgueDaoSession();
    if (sourceType == 1) {
      List<GroupMsgs> dbMsgs = null;
      if (group == null) {
        return;
      }
      GroupMsgsDao imDao = session.getGroupMsgsDao();
      if (loadedMsgs.size() == 0) {
        dbMsgs = imDao.queryBuilder()
            .where(GroupMsgsDao.Properties.OwnerId.eq(manager.memberId),
                GroupMsgsDao.Properties.GroupId.eq(groupId))
            .orderDesc(GroupMsgsDao.Properties.ServerTime).list();
      } else {
        dbMsgs = imDao.queryBuilder()
            .where(GroupMsgsDao.Properties.OwnerId.eq(manager.memberId),
                GroupMsgsDao.Properties.GroupId.eq(groupId),
                GroupMsgsDao.Properties.CreatedTime.gt(group.getLastReadTime()))
            .orderDesc(GroupMsgsDao.Properties.ServerTime).list();
      }
      //保存当前时间记录为已阅读时间
      GroupsDao groupsDao = session.getGroupsDao();
      group.setLastReadTime(MessageHelper.getCurrentTimestamp());
      groupsDao.update(group);
      if(dbMsgs  != null && !dbMsgs.isEmpty()){
    	//记录该群最新消息的服务器时间
        MessageHelper.updateMessageStatus(group.getGroupId(), dbMsgs.get(0).getServerTime());
      }

      for (int i = dbMsgs.size() - 1; i >= 0; i--) {
        GroupMsgs dbMsg = dbMsgs.get(i);
        loadedMsgs.add(dbMsg);
        ChatMsgModel msg = toChatMsgModel(dbMsg);
        msg.setGroup(group);
        messages.add(msg);
        dbMsg.setIsRead(1);
        ChatDbUtils.updateGroupMsg(dbMsg);
      }
    }

    if(adapter != null){
    	adapter.notifyDataSetChanged();
    }
  }

  /**
   * 返回消息容器的尺寸
   * 
   * @return
   */
  public int size() {
    return messages.size();
  }

  /**
   * 获取下标对应的消息
   * 
   * @param index
   * @return
   */
  public ChatMsgModel getMessage(int index) {
    return messages.get(index);
  }

  /**
   * 删除对应ID的消息
   * 
   * @param msgId
   */
  public void removeMessage(String msgId) {
    // Searches from the newest end and removes only the first match. loadedMsgs keeps its row, so
    // the paging cursor is unchanged, and an unknown ID changes nothing.
    for (int i = messages.size() - 1; i >= 0; i--) {
      ChatMsgModel msg = messages.get(i);
      if (StringUtils.equals(msg.getMsgId(), msgId)) {
        messages.remove(i);
        break;
      }
    }
  }

  /**
   * 新增新消息
   * 
   * @param dbMsg
   */
  public void addMessage(GroupMsgs dbMsg) {
    // Appends at the newest end of both lists, with no database access and no change to read
    // flags.
    loadedMsgs.add(dbMsg);
    ChatMsgModel msg = toChatMsgModel(dbMsg);
    msg.setGroup(group);
    messages.add(msg);
  }

  /**
   * 转换数据库消息为 UI消息模型
   * 
   * @param dbMsg
   */
  public ChatMsgModel toChatMsgModel(GroupMsgs dbMsg) {
    // For received messages (msgType 0), text is DONE. Media with no local path is INPROGRESS;
    // media with a non-empty local file is DONE at row status 1 and LOST otherwise. Sent messages
    // are INPROGRESS at status 0, DONE at 1 and LOST otherwise. For example, a received VOICE row
    // with a 3 KB file and status 0 shows LOST. Other source types return a model with only
    // sourceType set.
    ChatMsgModel msg = new ChatMsgModel();
    msg.setSourceType(sourceType);
    if (sourceType == 1) {
      msg.setGroupMsgs(dbMsg);
      msg.setFromMember(membersById.get(dbMsg.getSentMemberId()));
      msg.setMsgViewType(ChatMsgModel.Type.getType(dbMsg.getType()));
      // updateMsgType reads the sourceType and row set above, so both must be set before this
      // call.
      updateMsgType(msg);
      if (msg.getMsgType() == 0) {
        if (msg.getMsgViewType() == ChatMsgModel.Type.TXT) {
          msg.setMsgStatus(ChatMsgModel.Status.DONE);
        } else {
          if (StringUtils.isBlank(dbMsg.getLocalContent())) {
            msg.setMsgStatus(ChatMsgModel.Status.INPROGRESS);
          } else {
            long size = WidgetFileUtils.getFileLengthB(dbMsg.getLocalContent());
            if (size > 0) {
              if (dbMsg.getStatus().intValue() == 1) {
                msg.setMsgStatus(ChatMsgModel.Status.DONE);
              } else {
                msg.setMsgStatus(ChatMsgModel.Status.LOST);
              }
            } else {
              msg.setMsgStatus(ChatMsgModel.Status.LOST);

            }
          }
        }
      } else {
        if (dbMsg.getStatus().intValue() == 0) {
          msg.setMsgStatus(ChatMsgModel.Status.INPROGRESS);
        } else {
          if (dbMsg.getStatus().intValue() == 1) {
            msg.setMsgStatus(ChatMsgModel.Status.DONE);
          } else {
            msg.setMsgStatus(ChatMsgModel.Status.LOST);
          }
        }

      }
    } else if (sourceType == 2) {
      // TODO : 尚未实现
    }
    return msg;
  }

  /**
   * 更新消息类型
   * 
   * @param msg
   */
  public void updateMsgType(ChatMsgModel msg) {

    // msgType is 0 when the row's isSender flag is 0 and 1 otherwise. Source types 1 and 2 follow
    // the same rule, any other type leaves msgType unchanged, and a null isSender throws.
    if (1 == msg.getSourceType()) {
      if (msg.getGroupMsgs().getIsSender().intValue() == 0) {
        msg.setMsgType(0);
      } else {
        msg.setMsgType(1);
      }
    }

    if (2 == msg.getSourceType()) {
      if (msg.getGroupMsgs().getIsSender().intValue() == 0) {
        msg.setMsgType(0);
      } else {
        msg.setMsgType(1);
      }
    }
  }

  /**
   * 载入群信息
   */
  public void loadGroup() {
    DaoSession session = GreenDaoUtils.getAppealArgueDaoSession();
	//查询群对象
	GroupsDao dao = session.getGroupsDao();
	// If several rows match the owner and group ID, the last one iterated wins; if none match,
	// group keeps its earlier value.
	CloseableListIterator<Groups> iterator = dao.queryBuilder()
			.where(GroupsDao.Properties.OwnerId.eq(manager.memberId),
					GroupsDao.Properties.GroupId.eq(groupId)).listIterator();
    while (iterator.hasNext()) {
      group = iterator.next();
    }

  }

  /**
   * 载入成员信息
   */
  public void loadMembers() {
    // The member iterator and the MembersDao are handed to MemberSyncTask, which runs in a single
    // transaction together with this list.
    DaoSession session = GreenDaoUtils.getAppealArgueDaoSession();
    //查询组成员
    GroupMembersDao membersDao = session.getGroupMembersDao();
	CloseableListIterator<GroupMembers> iterator = membersDao.queryBuilder()
			.where(GroupMembersDao.Properties.OwnerId.eq(manager.memberId),
					GroupMembersDao.Properties.GroupId.eq(groupId))
			.listIterator();
    //获取标准数据
    MembersDao membersDao2 = session.getMembersDao();
    //加载明细信息
	session.runInTx(new MemberSyncTask(this, iterator, membersDao2));
  }

  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public void setSourceType(int sourceType) {
    this.sourceType = sourceType;
  }

}
