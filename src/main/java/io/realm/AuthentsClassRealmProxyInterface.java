/*
 * Declares the realmGet$ and realmSet$ accessor pairs for the fields of the AuthentsClass Realm
 * model. It mixes int fields, such as the ids, authentState and height, with String fields for
 * images, grades and text. A Realm proxy class implements these accessors, in the way
 * CommentRespRealmProxy does for its model, so each getter and setter reads or writes one column
 * of the object's stored row.
 */
package io.realm;

public interface AuthentsClassRealmProxyInterface {
    /**
     * The int accessors cannot carry a missing value in Java, unlike the String accessors, which
     * can pass null.
     */
    public int realmGet$authentId();
    public void realmSet$authentId(int value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$authentState();
    public void realmSet$authentState(int value);
    public int realmGet$skillId();
    public void realmSet$skillId(int value);
    public String realmGet$specialty();
    public void realmSet$specialty(String value);
    public String realmGet$singerFeatures();
    public void realmSet$singerFeatures(String value);
    public int realmGet$height();
    public void realmSet$height(int value);
    /**
     * valid is typed as a String, not a boolean, so any check on it compares text.
     */
    public String realmGet$valid();
    public void realmSet$valid(String value);
    public int realmGet$bust();
    public void realmSet$bust(int value);
    public int realmGet$legsLong();
    public void realmSet$legsLong(int value);
    /**
     * Image fields come as separate numbered String slots (imgUrl1 to imgUrl3, certificateImg1 to
     * certificateImg3, activityImg1 to activityImg3) declared in mixed order, with no list to
     * iterate over.
     */
    public String realmGet$imgUrl1();
    public void realmSet$imgUrl1(String value);
    public String realmGet$imgUrl2();
    public void realmSet$imgUrl2(String value);
    public String realmGet$certificateImg1();
    public void realmSet$certificateImg1(String value);
    public String realmGet$majorSkill();
    public void realmSet$majorSkill(String value);
    public String realmGet$examineReason();
    public void realmSet$examineReason(String value);
    public String realmGet$activityImg1();
    public void realmSet$activityImg1(String value);
    public String realmGet$certificateImg2();
    public void realmSet$certificateImg2(String value);
    public String realmGet$activityImg2();
    public void realmSet$activityImg2(String value);
    public String realmGet$certificateImg3();
    public void realmSet$certificateImg3(String value);
    public String realmGet$activityImg3();
    public void realmSet$activityImg3(String value);
    public String realmGet$imgUrl3();
    public void realmSet$imgUrl3(String value);
    public String realmGet$mandarinGrade();
    public void realmSet$mandarinGrade(String value);
    public String realmGet$certificateGrade();
    public void realmSet$certificateGrade(String value);
    public String realmGet$userGrade();
    public void realmSet$userGrade(String value);
    public int realmGet$waist();
    public void realmSet$waist(int value);
    public int realmGet$hipline();
    public void realmSet$hipline(int value);
}
