package com.zennotec.android.dzfylibrary.appealargue.model;

import java.util.List;

/**
 * 诉辩互动页面数据: the case group's fields, with the group and its members as loaded
 */
public class AppealArgueModel extends GroupModel {

    private static final long serialVersionUID = 1L;

    private GroupModel group;

    private List<MemberModel> memberList;

    public void setGroup(GroupModel group) {
        this.group = group;
    }

    public void setMemberList(List<MemberModel> memberList) {
        this.memberList = memberList;
    }
}
