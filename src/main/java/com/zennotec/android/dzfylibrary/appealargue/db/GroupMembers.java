/*
 * A mutable entity of four fields with an empty constructor and a full one that takes the columns
 * in field order, id first. Nothing is validated, and any field may be null.
 */
package com.zennotec.android.dzfylibrary.appealargue.db;

/**
 * Entity mapped to table GROUP_MEMBERS.
 */
public class GroupMembers {

    /**
     * Boxed so it can be null before the row has an id, unlike the String ids beside it that name
     * the member, group and owner.
     */
    private Long id;
    private String memberId;
    private String groupId;
    private String ownerId;

    public GroupMembers() {
    }

    public GroupMembers(Long id, String memberId, String groupId, String ownerId) {
        this.id = id;
        this.memberId = memberId;
        this.groupId = groupId;
        this.ownerId = ownerId;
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

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

}
