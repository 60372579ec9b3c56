/*
 * A mutable entity holding one row of GROUP_MSGS: seventeen fields, each with a getter and a
 * setter that check nothing. GroupMsgsDao builds it through the full constructor when reading a
 * cursor, fills it field by field with the setters when refreshing, and reads it back through the
 * getters when binding a statement. The constructor's parameter order matches the column indexes 0
 * to 16. Adding or moving a field therefore means changing this class, the table definition and
 * every DAO method together.
 */
package com.zennotec.android.dzfylibrary.appealargue.db;

/**
 * Entity mapped to table GROUP_MSGS.
 */
public class GroupMsgs {

    /**
     * Boxed so a new message can carry null; GroupMsgsDao then leaves the key unbound, and after
     * the insert it writes the row id that SQLite assigned back here.
     */
    private Long id;
    private String msgId;
    private String caseId;
    private String groupId;
    private String sentMemberId;
    /**
     * isSender, isPlaying, status and isRead are Integer, not boolean, so null is possible and the
     * table stores them as INTEGER. Nothing here limits them to 0 and 1.
     */
    private Integer isSender;
    private String type;
    private String remoteContent;
    private String localContent;
    private String extraContent;
    private Integer isPlaying;
    private Integer status;
    private Integer isRead;
    /**
     * The three times are kept as text exactly as given, and nothing here parses them, so any
     * ordering by them is string ordering.
     */
    private String serverTime;
    private String createdTime;
    private String updatedTime;
    private String ownerId;

    public GroupMsgs() {
    }

    /**
     * Argument order must match GroupMsgsDao.readEntity, which passes the cursor columns offset+0
     * through offset+16 by position. Swapping two String parameters would still compile but would
     * put data in the wrong fields.
     */
    public GroupMsgs(Long id, String msgId, String caseId, String groupId, String sentMemberId, Integer isSender, String type, String remoteContent, String localContent, String extraContent, Integer isPlaying, Integer status, Integer isRead, String serverTime, String createdTime, String updatedTime, String ownerId) {
        this.id = id;
        this.msgId = msgId;
        this.caseId = caseId;
        this.groupId = groupId;
        this.sentMemberId = sentMemberId;
        this.isSender = isSender;
        this.type = type;
        this.remoteContent = remoteContent;
        this.localContent = localContent;
        this.extraContent = extraContent;
        this.isPlaying = isPlaying;
        this.status = status;
        this.isRead = isRead;
        this.serverTime = serverTime;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
        this.ownerId = ownerId;
    }

    public Long getId() {
        return id;
    }

    /**
     * GroupMsgsDao calls this after an insert and after an in-place read, so the entity carries
     * the key of its own row.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSentMemberId() {
        return sentMemberId;
    }

    public void setSentMemberId(String sentMemberId) {
        this.sentMemberId = sentMemberId;
    }

    public Integer getIsSender() {
        return isSender;
    }

    public void setIsSender(Integer isSender) {
        this.isSender = isSender;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemoteContent() {
        return remoteContent;
    }

    public void setRemoteContent(String remoteContent) {
        this.remoteContent = remoteContent;
    }

    public String getLocalContent() {
        return localContent;
    }

    public void setLocalContent(String localContent) {
        this.localContent = localContent;
    }

    public String getExtraContent() {
        return extraContent;
    }

    public void setExtraContent(String extraContent) {
        this.extraContent = extraContent;
    }

    public Integer getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(Integer isPlaying) {
        this.isPlaying = isPlaying;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

}
