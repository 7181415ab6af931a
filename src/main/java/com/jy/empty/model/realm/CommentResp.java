/*
 * Holds one reply, its time and text, as a Realm object whose public accessors delegate to the
 * realmGet$ and realmSet$ methods. It has no primary key, so the store does not deduplicate:
 * saving two identical replies yields two rows.
 */
package com.jy.empty.model.realm;

import io.realm.CommentRespRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Description: 评论回复实体
 */
public class CommentResp extends RealmObject implements CommentRespRealmProxyInterface {

    /**
     * Kept as a plain long; no unit or time zone is fixed here.
     */
    private long commentTime;            // 回复时间
    private String commentContent;    // 回复内容

    public String getCommentContent() {
        return realmGet$commentContent();
    }

    public void setCommentContent(String commentContent) {
        realmSet$commentContent(commentContent);
    }

    public long getCommentTime() {
        return realmGet$commentTime();
    }

    public void setCommentTime(long commentTime) {
        realmSet$commentTime(commentTime);
    }

    @Override
    public String realmGet$commentContent() {
        return commentContent;
    }

    @Override
    public long realmGet$commentTime() {
        return commentTime;
    }

    @Override
    public void realmSet$commentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    @Override
    public void realmSet$commentTime(long commentTime) {
        this.commentTime = commentTime;
    }
}
