/*
 * Holds one DAO per table for a single session. Each config from DaoMaster is cloned before its
 * identity scope is set, so sessions do not share entity caches. Each DAO is then built on its
 * clone and registered under its entity class for the generic session methods. clear empties all
 * five caches without touching the database.
 */
package com.zennotec.android.dzfylibrary.appealargue.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig groupsDaoConfig;
    private final DaoConfig membersDaoConfig;
    private final DaoConfig groupMembersDaoConfig;
    private final DaoConfig groupMsgsDaoConfig;
    private final DaoConfig memberMsgsDaoConfig;

    private final GroupsDao groupsDao;
    private final MembersDao membersDao;
    private final GroupMembersDao groupMembersDao;
    private final GroupMsgsDao groupMsgsDao;
    private final MemberMsgsDao memberMsgsDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The map must contain every DAO class. DaoMaster registers all five, and a missing entry
        // would fail on clone here.
        groupsDaoConfig = daoConfigMap.get(GroupsDao.class).clone();
        groupsDaoConfig.initIdentityScope(type);

        membersDaoConfig = daoConfigMap.get(MembersDao.class).clone();
        membersDaoConfig.initIdentityScope(type);

        groupMembersDaoConfig = daoConfigMap.get(GroupMembersDao.class).clone();
        groupMembersDaoConfig.initIdentityScope(type);

        groupMsgsDaoConfig = daoConfigMap.get(GroupMsgsDao.class).clone();
        groupMsgsDaoConfig.initIdentityScope(type);

        memberMsgsDaoConfig = daoConfigMap.get(MemberMsgsDao.class).clone();
        memberMsgsDaoConfig.initIdentityScope(type);

        // The DAOs are created only after their configs have scopes, because each DAO takes its
        // identity scope from the config it is given.
        groupsDao = new GroupsDao(groupsDaoConfig, this);
        membersDao = new MembersDao(membersDaoConfig, this);
        groupMembersDao = new GroupMembersDao(groupMembersDaoConfig, this);
        groupMsgsDao = new GroupMsgsDao(groupMsgsDaoConfig, this);
        memberMsgsDao = new MemberMsgsDao(memberMsgsDaoConfig, this);

        // Registration lets AbstractDaoSession route insert, load and delete calls by entity
        // class, so insert(groupMembers) reaches groupMembersDao.
        registerDao(Groups.class, groupsDao);
        registerDao(Members.class, membersDao);
        registerDao(GroupMembers.class, groupMembersDao);
        registerDao(GroupMsgs.class, groupMsgsDao);
        registerDao(MemberMsgs.class, memberMsgsDao);
    }
    
    /**
     * Clearing the caches makes later loads read fresh rows; it does not delete or change any
     * stored data.
     */
    public void clear() {
        groupsDaoConfig.getIdentityScope().clear();
        membersDaoConfig.getIdentityScope().clear();
        groupMembersDaoConfig.getIdentityScope().clear();
        groupMsgsDaoConfig.getIdentityScope().clear();
        memberMsgsDaoConfig.getIdentityScope().clear();
    }

    public GroupsDao getGroupsDao() {
        return groupsDao;
    }

    public MembersDao getMembersDao() {
        return membersDao;
    }

    public GroupMembersDao getGroupMembersDao() {
        return groupMembersDao;
    }

    public GroupMsgsDao getGroupMsgsDao() {
        return groupMsgsDao;
    }

    public MemberMsgsDao getMemberMsgsDao() {
        return memberMsgsDao;
    }

}
