package com.valvavia.coffenet.matchcircle.bean;

import com.valvavia.coffenet.user.bean.UserInfoBean;

/**
 * One member in a groups/group_members reply: the member's profile.
 */
public class GroupMembersBean extends UserInfoBean {
}
