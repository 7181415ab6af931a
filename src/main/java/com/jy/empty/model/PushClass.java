/*
 * Holds push state in public static fields shared program-wide, where isStar starts at 1 and
 * isRead at 0.
 */
package com.jy.empty.model;

public class PushClass {

    /**
     *是否收藏
     */
    public static int isStar=1;
    /**
     *是否阅读
     */
   public static int isRead;
    public static String pushContent;

}
