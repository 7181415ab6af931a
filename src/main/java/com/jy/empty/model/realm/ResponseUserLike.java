/*
 * Read-only holder for the ratings a user has received. It carries a status code, the user's
 * nickname and avatar URL, and the list of comments, each exposed only through a getter.
 */
package com.jy.empty.model.realm;

import java.util.List;

/**
 * Description: 用户收到的评价
 */
public class ResponseUserLike {

    private int statusCode;
    private String nickname;
    private String avatarUrl;
    private List<CommentResp> comments;

    public int getStatusCode() {
        return statusCode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public List<CommentResp> getComments() {
        return comments;
    }
}
