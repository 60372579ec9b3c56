/*
 * Models one chat message for the appeal chat screens. It wraps either a group message record
 * (GroupMsgs) or a one-to-one record (MemberMsgs), together with sender, receiver, group, view
 * type, status and per-message handlers. Callers set most fields through plain setters. The
 * derived getters near the end read the stored record and keep no copies of their own. Each
 * derived getter checks groupMsgs first, then memberMsgs, then falls back to null or zero, so a
 * model carrying both records reports only the group values.
 */
package com.zennotec.android.dzfylibrary.appealargue.model;

import com.library.android.widget.basic.model.BasicModel;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatMsgCallback;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatResponseHandler;
import com.zennotec.android.dzfylibrary.appealargue.chat.FileDownloadHandler;
import com.zennotec.android.dzfylibrary.appealargue.chat.JsonHandler;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.db.Groups;
import com.zennotec.android.dzfylibrary.appealargue.db.MemberMsgs;
import com.zennotec.android.dzfylibrary.appealargue.db.Members;

import org.apache.commons.lang.StringUtils;

/**
 * 会话消息
 */
public class ChatMsgModel extends BasicModel {

    private static final long serialVersionUID = 1L;

    /**
     * 消息接收/发送方式
     */
    private int sourceType;

    /**
     * 消息类型
     */
    private int msgType;

    /**
     * 消息展现类型 TXT(0), IMAGE(1), LOCATION(2), VOICE(3), VIDEO(4),
     * FILE(5), SYSTEM(6)
     */
    private Type msgViewType;

    /**
     * 消息发送人
     */
    private Members fromMember;

    /**
     * 组
     */
    private Groups group;

    /**
     * 消息接收人
     */
    private Members toMember;


    /**
     * 群组消息内容
     */
    private GroupMsgs groupMsgs;

    /**
     * 人员消息内容
     */
    private MemberMsgs memberMsgs;

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * Set separately from msgType and from the string returned by getType(); nothing in this class
     * keeps them in step, so callers must update them together.
     */
    public Type getMsgViewType() {
        return msgViewType;
    }

    public void setMsgViewType(Type msgViewType) {
        this.msgViewType = msgViewType;
    }

    public Members getFromMember() {
        return fromMember;
    }

    public void setFromMember(Members fromMember) {
        this.fromMember = fromMember;
    }

    public Groups getGroup() {
        return group;
    }

    public void setGroup(Groups group) {
        this.group = group;
    }

    public Members getToMember() {
        return toMember;
    }

    public void setToMember(Members toMember) {
        this.toMember = toMember;
    }

    public GroupMsgs getGroupMsgs() {
        return groupMsgs;
    }

    public void setGroupMsgs(GroupMsgs groupMsgs) {
        this.groupMsgs = groupMsgs;
    }

    public MemberMsgs getMemberMsgs() {
        return memberMsgs;
    }

    public void setMemberMsgs(MemberMsgs memberMsgs) {
        this.memberMsgs = memberMsgs;
    }

    /**详细字段区*****************************************************************************************************/

    /**
     * 消息状态进度
     */
    public enum Status {
        INPROGRESS, DONE, LOST, NEW, CONVERTING
    }

    /**
     * 消息状态
     */
    private Status msgStatus;

    public Status getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(Status msgStatus) {
        this.msgStatus = msgStatus;
    }

    /**
     * The callback and handler fields are only stored and returned here; no method in this class
     * calls them, so whoever sets them decides when they run.
     */
    private ChatMsgCallback chatMsgCallback;

    public ChatMsgCallback getChatMsgCallback() {
        return chatMsgCallback;
    }

    public void setChatMsgCallback(ChatMsgCallback chatMsgCallback) {
        this.chatMsgCallback = chatMsgCallback;
    }

    private FileDownloadHandler fileHandler;

    public FileDownloadHandler getFileHandler() {
        return fileHandler;
    }

    public void setFileHandler(FileDownloadHandler fileHandler) {
        this.fileHandler = fileHandler;
    }

    private JsonHandler jsonHandler;

    public JsonHandler getJsonHandler() {
        return jsonHandler;
    }

    public void setJsonHandler(JsonHandler jsonHandler) {
        this.jsonHandler = jsonHandler;
    }

    private ChatResponseHandler jsonForIAHandler;

    public ChatResponseHandler getJsonForIAHandler() {
        return jsonForIAHandler;
    }

    public void setJsonForIAHandler(ChatResponseHandler jsonForIAHandler) {
        this.jsonForIAHandler = jsonForIAHandler;
    }

    /**
     * 消息类型
     */
    public static enum Type {
        TXT, IMAGE, LOCATION, VOICE, VIDEO, FILE, SYSTEM;

        /**
         * Maps a stored type string to its constant by comparing it with each constant name,
         * ignoring case, so "image" and "IMAGE" both give IMAGE. A null or unknown string matches
         * nothing and returns null, so callers must check the result before switching on it.
         */
        public static Type getType(String value) {
            for (Type type : Type.values()) {
                if (StringUtils.equalsIgnoreCase(value, type.toString())) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Returns the group record's id, else the member record's id, else 0, so a model with no
     * record cannot be told apart from a record whose id is 0.
     */
    public Long getId() {
        return (groupMsgs != null) ? groupMsgs.getId() : (memberMsgs != null) ? memberMsgs
                .getId() : Long.valueOf(0L);
    }

    public String getMsgId() {
        return (groupMsgs != null) ? groupMsgs.getMsgId() : (memberMsgs != null) ? memberMsgs
                .getMsgId() : null;
    }

    public String getCaseId() {
        return (groupMsgs != null) ? groupMsgs.getCaseId() : (memberMsgs != null) ? memberMsgs
                .getCaseId() : null;
    }

    /**
     * Returns the conversation key: the group id for a group message, but the member id for a
     * one-to-one message.
     */
    public String getGroupId() {
        return (groupMsgs != null) ? groupMsgs.getGroupId() : (memberMsgs != null) ? memberMsgs
                .getMemberId() : null;
    }

    /**
     * Performs exactly the same lookup as getGroupId, so for a group message it returns the group
     * id; the sender's id comes from getSentMemberId instead.
     */
    public String getMemberId() {
        return (groupMsgs != null) ? groupMsgs.getGroupId() : (memberMsgs != null) ? memberMsgs
                .getMemberId() : null;
    }

    public String getSentMemberId() {
        return (groupMsgs != null) ? groupMsgs.getSentMemberId()
                : (memberMsgs != null) ? memberMsgs.getSentMemberId() : null;
    }

    /**
     * The numeric flags here and in getIsPlaying, getIsRead and getStatus default to 0 when no
     * record is set, while the string getters default to null; a null held inside the chosen
     * record is passed through unchanged.
     */
    public Integer getIsSender() {
        return (groupMsgs != null) ? groupMsgs.getIsSender() : (memberMsgs != null) ? memberMsgs
                .getIsSender() : Integer.valueOf(0);
    }

    /**
     * Returns the raw type string from the record, not the Type enum; if it holds a constant name
     * in any case, Type.getType turns it into the matching view type.
     */
    public String getType() {
        return (groupMsgs != null) ? groupMsgs.getType() : (memberMsgs != null) ? memberMsgs
                .getType() : null;
    }

    public String getRemoteContent() {
        return (groupMsgs != null) ? groupMsgs.getRemoteContent() : (memberMsgs != null) ? memberMsgs
                .getRemoteContent() : null;
    }

    public String getLocalContent() {
        return (groupMsgs != null) ? groupMsgs.getLocalContent() : (memberMsgs != null) ? memberMsgs
                .getLocalContent() : null;
    }

    public String getExtraContent() {
        return (groupMsgs != null) ? groupMsgs.getExtraContent()
                : (memberMsgs != null) ? memberMsgs.getExtraContent() : null;
    }

    public Integer getIsPlaying() {
        return (groupMsgs != null) ? groupMsgs.getIsPlaying() : (memberMsgs != null) ? memberMsgs
                .getIsPlaying() : Integer.valueOf(0);
    }

    public Integer getIsRead() {
        return (groupMsgs != null) ? groupMsgs.getIsRead() : (memberMsgs != null) ? memberMsgs
                .getIsRead() : Integer.valueOf(0);
    }

    public Integer getStatus() {
        return (groupMsgs != null) ? groupMsgs.getStatus() : (memberMsgs != null) ? memberMsgs
                .getStatus() : Integer.valueOf(0);
    }

    public String getServerTime() {
        return (groupMsgs != null) ? groupMsgs.getServerTime() : (memberMsgs != null) ? memberMsgs
                .getServerTime() : null;
    }

    public String getCreatedTime() {
        return (groupMsgs != null) ? groupMsgs.getCreatedTime() : (memberMsgs != null) ? memberMsgs
                .getCreatedTime() : null;
    }

    public String getUpdatedTime() {
        return (groupMsgs != null) ? groupMsgs.getUpdatedTime() : (memberMsgs != null) ? memberMsgs
                .getUpdatedTime() : null;
    }

    public String getOwnerId() {
        return (groupMsgs != null) ? groupMsgs.getOwnerId() : (memberMsgs != null) ? memberMsgs
                .getOwnerId() : null;
    }


}
