/*
 * Immutable event carrying a like count together with a user id, both set only in the constructor.
 */
package com.jy.empty.event;

public class HomeLikeEvent {
    private int count;
    private int userId;

    public HomeLikeEvent(int count, int userId) {
        this.count = count;
        this.userId = userId;
    }

    public int getCount() {
        return count;
    }

    public int getUserId() {
        return userId;
    }
}
