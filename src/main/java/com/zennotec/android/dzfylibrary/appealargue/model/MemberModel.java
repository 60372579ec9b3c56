/*
 * Describes one member of a case group as five string properties: a member id, a nick name, an
 * agenda, an avatar and a character. Each getter returns what its setter stored, with no checks or
 * defaults, so an unset property reads null.
 */
package com.zennotec.android.dzfylibrary.appealargue.model;

import com.library.android.widget.basic.model.BasicModel;

/**
 * 群成员
 */
public class MemberModel extends BasicModel {

    private static final long serialVersionUID = 1L;

    /**
     * Nothing here requires it to be set or unique, so code that matches members by id must allow
     * null.
     */
    private String memberId;

    private String nickName;

    private String agenda;

    private String avatar;

    private String character;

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
}
