/*
 * Carries one user comment on a match as a serializable bean of author fields, the owning match
 * id, its text, a creation value and like state, each behind a plain getter and setter with no
 * logic between them.
 */
package com.valvavia.coffenet.base.mode;

import java.io.Serializable;

public class MatchCommentBean implements Serializable {

    /**
     * id is an int while uid is a String here; MatchRankBean stores uid as an int, so matching
     * users across the two needs a conversion.
     */
    private int    id;
    private String uid;
    private String nickname;
    private String avatar;
    private int matchId;
    private long   cdate;
    private String gameInfo;
    private String content;
    /**
     * likeNum and isLike are independent fields; no setter keeps the count in step with the flag,
     * so a caller toggling a like must update both.
     */
    private int    likeNum;
    /**
     * 1:点赞 0:未点
     */
    private int    isLike;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public long getCdate() {
        return cdate;
    }

    public void setCdate(long cdate) {
        this.cdate = cdate;
    }

    public String getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(String gameInfo) {
        this.gameInfo = gameInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
}
