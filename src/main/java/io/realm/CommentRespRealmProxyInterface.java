/*
 * Declares the accessor pairs for CommentResp: String commentContent and long commentTime.
 */
package io.realm;

public interface CommentRespRealmProxyInterface {
    public String realmGet$commentContent();
    public void realmSet$commentContent(String value);
    public long realmGet$commentTime();
    public void realmSet$commentTime(long value);
}
