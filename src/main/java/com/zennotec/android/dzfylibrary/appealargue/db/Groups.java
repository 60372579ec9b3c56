/*
 * Holds one row of the GROUPS table as nullable fields with plain getters and setters and no logic
 * of its own. GroupsDao builds instances from cursor rows through the all-fields constructor or
 * the setters, and reads them back through the getters when it binds an insert or update.
 */
package com.zennotec.android.dzfylibrary.appealargue.db;

/**
 * Entity mapped to table GROUPS.
 */
public class Groups {

    /**
     * Row key, kept in the _id column. It stays null on a new object until an insert, when
     * GroupsDao.updateKeyAfterInsert writes in the row id that SQLite assigned.
     */
    private Long id;
    private String groupId;
    private String caseId;
    private String title;
    private String desc;
    private String ownerId;
    /**
     * This time and the three below are kept as text, both here and in their TEXT columns. Nothing
     * in this class parses or compares them.
     */
    private String lastReadTime;
    /**
     * A wrapper Integer, so that an absent value is stored as SQL NULL rather than 0.
     */
    private Integer notificationFlag;
    private String serverTime;
    private String createdTime;
    private String updatedTime;

    public Groups() {
    }

    /**
     * The arguments follow the column order, and GroupsDao.readEntity relies on this when it
     * passes cursor columns offset+0 to offset+10 in sequence. Values are stored as given, with no
     * checks.
     */
    public Groups(Long id, String groupId, String caseId, String title, String desc, String ownerId, String lastReadTime, Integer notificationFlag, String serverTime, String createdTime, String updatedTime) {
        this.id = id;
        this.groupId = groupId;
        this.caseId = caseId;
        this.title = title;
        this.desc = desc;
        this.ownerId = ownerId;
        this.lastReadTime = lastReadTime;
        this.notificationFlag = notificationFlag;
        this.serverTime = serverTime;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getLastReadTime() {
        return lastReadTime;
    }

    public void setLastReadTime(String lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public Integer getNotificationFlag() {
        return notificationFlag;
    }

    public void setNotificationFlag(Integer notificationFlag) {
        this.notificationFlag = notificationFlag;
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

}
