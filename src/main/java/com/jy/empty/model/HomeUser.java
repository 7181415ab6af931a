/*
 * Data holder for one user card: name, id, age, two named skills with prices, a like count,
 * gender, an auth state string, distance, city, avatar and three int auth flags. It can be built
 * empty or through an eleven-argument constructor, then adjusted by setters, and toString prints a
 * debugging summary.
 */
package com.jy.empty.model;

public class HomeUser {
    private String username;
    private int userId;
    private int age;
    private String skillName1;
    private double skillPrice1;
    private String skillName2;
    private double skillPrice2;
    private int like;
    private int gender;
    /**
     * authState is text while the three auth flags below are ints, so the two kinds of auth data
     * are read differently.
     */
    private String authState;
    private double distance;
    private String city;//地址
    private String avatar;//头像
    /**
     * The explicit 0 matches Java's default for an int field, so these three flags read 0 whenever
     * nothing sets them.
     */
    private int idcardAuth=0;// 实名认证
    private  int userAuth=0;//技能认证
    private  int videoAuth=0;//视频认证

    /**
     * The no-argument constructor leaves every String null and every number 0.
     */
    public HomeUser() {
    }

    /**
     * Arguments are positional and several share a type, so swapping skillPrice1 with skillPrice2
     * or username with skillName1 compiles silently. City, avatar and the three auth flags are not
     * parameters and keep null or 0 until their setters run.
     */
    public HomeUser(String username, int userId, int age, String skillName1, double skillPrice1, String skillName2, double skillPrice2, int like, int gender, String authState, double distance) {
        this.username = username;
        this.userId = userId;
        this.age = age;
        this.skillName1 = skillName1;
        this.skillPrice1 = skillPrice1;
        this.skillName2 = skillName2;
        this.skillPrice2 = skillPrice2;
        this.like = like;
        this.gender = gender;
        this.authState = authState;
        this.distance = distance;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIdcardAuth() {
        return idcardAuth;
    }

    public void setIdcardAuth(int idcardAuth) {
        this.idcardAuth = idcardAuth;
    }

    public int getUserAuth() {
        return userAuth;
    }

    public void setUserAuth(int userAuth) {
        this.userAuth = userAuth;
    }

    public int getVideoAuth() {
        return videoAuth;
    }

    public void setVideoAuth(int videoAuth) {
        this.videoAuth = videoAuth;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getSkillName1() {
        return skillName1;
    }

    public void setSkillName1(String skillName1) {
        this.skillName1 = skillName1;
    }

    public double getSkillPrice1() {
        return skillPrice1;
    }

    /**
     * Prices are doubles, so sums of them carry binary rounding; for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public void setSkillPrice1(double skillPrice1) {
        this.skillPrice1 = skillPrice1;
    }

    public String getSkillName2() {
        return skillName2;
    }

    public void setSkillName2(String skillName2) {
        this.skillName2 = skillName2;
    }

    public double getSkillPrice2() {
        return skillPrice2;
    }

    public void setSkillPrice2(double skillPrice2) {
        this.skillPrice2 = skillPrice2;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * The summary covers only the eleven constructor fields; city, avatar, idcardAuth, userAuth
     * and videoAuth never appear, and null Strings print as null.
     */
    @Override
    public String toString() {
        return "HomeUser{" +
                "username='" + username + '\'' +
                ", userId=" + userId +
                ", age=" + age +
                ", skillName1='" + skillName1 + '\'' +
                ", skillPrice1=" + skillPrice1 +
                ", skillName2='" + skillName2 + '\'' +
                ", skillPrice2=" + skillPrice2 +
                ", like=" + like +
                ", gender=" + gender +
                ", authState='" + authState + '\'' +
                ", distance=" + distance +
                '}';
    }
}
