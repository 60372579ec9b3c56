/*
 * Turns a group-detail JSON response into a GroupModel with its MemberModel list and stores both
 * through the ChatManager singleton. onAsyncSuccess parses the nested data object into a
 * MessageBundle and copies its topic fields into groupParams. It turns the member list into a JSON
 * string with toMembersJson, then reads the values back out of the map and parses that string
 * again to build the models. groupParams and groupDetail stay on the instance after each call, and
 * failures are ignored.
 */
package com.zennotec.android.dzfylibrary.appealargue.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.entity.MessageBundle;
import com.zennotec.android.dzfylibrary.appealargue.entity.UserInfo;
import com.zennotec.android.dzfylibrary.appealargue.model.GroupModel;
import com.zennotec.android.dzfylibrary.appealargue.model.MemberModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.http.Header;

public class GroupInfoHandler extends AsyncHttpResponseJsonHandler {

    /**
     * Replaced with a new map on every success. It holds caseId, groupId, topicDesc, topicTitle,
     * membersObj and membersUrl as read from the parsed bundle.
     */
    protected Map<String, Object> groupParams = null;
    
    /**
     * The last parsed bundle. It stays null until a response carries a non-empty inner data
     * object.
     */
    protected MessageBundle groupDetail = null;
    
    @Override
    public void onAsyncSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
        groupParams = new HashMap<String, Object>();
        // Nothing is parsed when the outer "data" object is missing or the inner one is null or
        // empty.
        JSONObject outerData = jsonObject.getJSONObject("data");
        JSONObject dataField =
                outerData == null ? null : outerData.getJSONObject("data");
        if (dataField != null && ! dataField.isEmpty()) {
            groupDetail = JSONObject.parseObject(dataField.toString(), MessageBundle.class);
            // Every key is filled from a getter on getSsbZtMessage, except membersObj, which comes
            // from the member list of the bundle.
            groupParams.put("caseId", groupDetail.getSsbZtMessage().getCajbh());
            groupParams.put("groupId", groupDetail.getSsbZtMessage().getCbh());
            groupParams.put("topicDesc", groupDetail.getSsbZtMessage().getCcontent());
            groupParams.put("topicTitle", groupDetail.getSsbZtMessage().getCtitle());
            groupParams.put("membersObj", this.toMembersJson(groupDetail.getAjCyrMessageList()));
            groupParams.put("membersUrl", groupDetail.getSsbZtMessage().getCyUrl());
            if (this.groupParams == null || this.groupParams.isEmpty()) {
                return;
            }
            String caseId = (String) groupParams.get("caseId");
            String groupId = (String) groupParams.get("groupId");
            String topicDesc = (String) groupParams.get("topicDesc");
            String topicTitle = (String) groupParams.get("topicTitle");
            String membersObj = (String) groupParams.get("membersObj");
            // A blank groupId ends the call here, so no models are built and nothing is saved.
            if (StringUtils.isNotBlank(groupId)) {
                List<MemberModel> memberModels = new ArrayList<MemberModel>();
    
                GroupModel groupModel = new GroupModel();
                groupModel.setCaseId(caseId);
                groupModel.setGroupId(groupId);
                groupModel.setTopicDesc(topicDesc);
                groupModel.setTopicTitle(topicTitle);
                groupModel.setMemberModels(memberModels);
                // membersObj is the JSON array string written by toMembersJson. Parsing it gives
                // generic JSON objects, and each one is mapped back to a MemberModel.
                JSONArray membersArray = JSONArray.parseArray(membersObj);
                if (membersArray != null) {
                    for (int i = 0; i < membersArray.size(); i++) {
                        JSONObject memObj = membersArray.getJSONObject(i);
                        memberModels.add(
                                JSONObject.parseObject(memObj.toJSONString(), MemberModel.class));
                    }
                    // Saving happens only when the array parsed. The group is saved first, then
                    // the members, then the group-member links. saveGroupMembers receives
                    // groupModel, whose member list was filled by the loop above.
                    ChatManager.getInstance().saveGroup(groupModel);
                    ChatManager.getInstance().saveMembers(memberModels);
                    ChatManager.getInstance().saveGroupMembers(groupModel);
                }
            }
        }
    }

    /**
     * Maps each UserInfo to a MemberModel field by field: getCuserId to memberId, getCxm to
     * nickName, getCxb to agenda, getCuserHeadimage to avatar and getCjs to character. It returns
     * the list as a JSON array string. An empty list gives "[]", and a null list throws
     * NullPointerException at the for-each.
     */
    public static String toMembersJson(List<UserInfo> userInfoList) {
        List<MemberModel> memberModelList = new ArrayList<MemberModel>();
        for (UserInfo userInfo : userInfoList) {
            MemberModel memberModel = new MemberModel(); 
            memberModel.setMemberId(userInfo.getCuserId());
            memberModel.setNickName(userInfo.getCxm());
            memberModel.setAgenda(userInfo.getCxb());
            memberModel.setAvatar(userInfo.getCuserHeadimage());
            memberModel.setCharacter(userInfo.getCjs());
            memberModelList.add(memberModel);
        }
        return JSONObject.toJSONString(memberModelList);
    }

    /**
     * A failure leaves groupParams and groupDetail as they were.
     */
    @Override
    public void onAsyncFailure(int statusCode, Header[] headers, JSONObject jsonObject, Throwable throwable) {
    }

}
