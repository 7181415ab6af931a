/*
 * Holds a private userId and targetUserId pair.
 */
package com.jy.empty.model;

/**
 *
 *
 * 入参
 */

public class SerchUserPojo {


    /**
     *  userId：留言人id
     *  targetUserId：被留言人id
     */
    private int userId;
    private int targetUserId;
}
