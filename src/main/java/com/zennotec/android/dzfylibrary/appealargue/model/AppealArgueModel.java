package com.zennotec.android.dzfylibrary.appealargue.model;

import com.library.android.widget.basic.model.BasicModel;

import java.util.List;

/**
 * 诉辩互动页面数据
 */
public class AppealArgueModel extends BasicModel {

    private static final long serialVersionUID = 1L;

    private String caseId;

    private String groupId;

    private String topicDesc;

    private String topicTitle;

    private GroupModel group;

    private List<MemberModel> memberList;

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

    public String getTopicDesc() {
        return topicDesc;
    }

    public void setTopicDesc(String topicDesc) {
        this.topicDesc = topicDesc;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setGroup(GroupModel group) {
        this.group = group;
    }

    public void setMemberList(List<MemberModel> memberList) {
        this.memberList = memberList;
    }
}
