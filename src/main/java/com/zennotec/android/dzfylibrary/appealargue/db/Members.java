/*
 * Holds one row of the MEMBERS table as ten nullable fields with plain accessors and no behaviour.
 * MembersDao fills instances from cursor rows through the all-fields constructor or the setters,
 * and reads the getters when it binds values for an insert or update.
 */
package com.zennotec.android.dzfylibrary.appealargue.db;

/**
 * Entity mapped to table MEMBERS.
 */
public class Members {

    /**
     * Key of the _id column. It stays null until MembersDao.updateKeyAfterInsert stores the row id
     * SQLite gave the new row.
     */
    private Long id;
    private String memberId;
    private String nickName;
    private String agenda;
    private String avatar;
    /**
     * A String like every other non-key field here, so the table keeps it as TEXT.
     */
    private String character;
    private String ownerId;
    /**
     * Server, creation and update times are kept as text. This class neither parses nor validates
     * them.
     */
    private String serverTime;
    private String createdTime;
    private String updatedTime;

    public Members() {
    }

    /**
     * The argument order must match the column order, because MembersDao.readEntity passes cursor
     * columns offset+0 to offset+9 positionally. Values are assigned as given.
     */
    public Members(Long id, String memberId, String nickName, String agenda, String avatar, String character, String ownerId, String serverTime, String createdTime, String updatedTime) {
        this.id = id;
        this.memberId = memberId;
        this.nickName = nickName;
        this.agenda = agenda;
        this.avatar = avatar;
        this.character = character;
        this.ownerId = ownerId;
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

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAgenda() {
        return agenda;
    }

    public void setAgenda(String agenda) {
        this.agenda = agenda;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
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
