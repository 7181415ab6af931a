/*
 * Read-only record of one listed user. It has no setters or constructor, so its values come from
 * whatever builds it by reflection, and the getters return them unchanged.
 */
package com.jy.empty.model;

/**
 * One user in the classification and search lists.
 */
public class HomeClassificationContent {
    private int userId;
    private String username;
    private String avatarUrl;
    private int age;
    private String gender;
    private String skillName;
    private String position;
    /**
     * The three auth fields differ in type: headAuthState is an int, authState a String and
     * skillAuthState a boolean. Keep each type when reading them.
     */
    private int headAuthState;
    private String authState;
    private boolean skillAuthState;
    /**
     * The pictures sit in six fixed slots, not a list; a slot never filled stays null.
     */
    private String pictureUrl1;
    private String pictureUrl2;
    private String pictureUrl3;
    private String pictureUrl4;
    private String pictureUrl5;
    private String pictureUrl6;
    /**
     * It defaults to false when absent, so contact details stay hidden unless the reply sets it.
     */
    private boolean allowViewContact;

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getSkillName() {
        return skillName;
    }

    public String getPosition() {
        return position;
    }

    public int getHeadAuthState() {
        return headAuthState;
    }

    public String getAuthState() {
        return authState;
    }

    public boolean isSkillAuthState() {
        return skillAuthState;
    }

    public String getPictureUrl1() {
        return pictureUrl1;
    }

    public String getPictureUrl2() {
        return pictureUrl2;
    }

    public String getPictureUrl3() {
        return pictureUrl3;
    }

    public String getPictureUrl4() {
        return pictureUrl4;
    }

    public String getPictureUrl5() {
        return pictureUrl5;
    }

    public String getPictureUrl6() {
        return pictureUrl6;
    }

    public boolean isAllowViewContact() {
        return allowViewContact;
    }
}
