/*
 * Declares getter and setter pairs for 26 fields: 17 strings, seven ints, the long transactionNum
 * and the double unitPrice. All the getters come first and the setters follow in the same order.
 * Here skillId is an int, whereas it is a long in SkillDetailsRealmProxyInterface, and themes
 * appear only as the string themeIdStr, not as a list of linked objects.
 */
package io.realm;

public interface SkillRespRealmProxyInterface {
    public String realmGet$labelId();
    public String realmGet$unit();
    public String realmGet$skillName();
    public int realmGet$main();
    public String realmGet$mandarinGrade();
    public String realmGet$specialty();
    public int realmGet$skillId();
    public double realmGet$unitPrice();
    public long realmGet$transactionNum();
    public String realmGet$skillContent();
    public String realmGet$skillIntroduce();
    public String realmGet$userGrade();
    public int realmGet$height();
    public String realmGet$singerFeatures();
    public int realmGet$waist();
    public int realmGet$hipline();
    public int realmGet$legsLong();
    public int realmGet$bust();
    public String realmGet$skillUnit();
    /**
     * Auth images and plain images each have exactly three numbered slots, so a fourth image would
     * need new members in this interface.
     */
    public String realmGet$skillAuthimgUrl1();
    public String realmGet$skillAuthimgUrl2();
    public String realmGet$skillAuthimgUrl3();
    public String realmGet$themeIdStr();
    public String realmGet$imgUrl1();
    public String realmGet$imgUrl2();
    public String realmGet$imgUrl3();
    /**
     * Each setter takes the same type its getter returns, so primitive fields such as height,
     * waist or bust cannot be set to null.
     */
    public void realmSet$labelId(String value);
    public void realmSet$unit(String value);
    public void realmSet$skillName(String value);
    public void realmSet$main(int value);
    public void realmSet$mandarinGrade(String value);
    public void realmSet$specialty(String value);
    public void realmSet$skillId(int value);
    public void realmSet$unitPrice(double value);
    public void realmSet$transactionNum(long value);
    public void realmSet$skillContent(String value);
    public void realmSet$skillIntroduce(String value);
    public void realmSet$userGrade(String value);
    public void realmSet$height(int value);
    public void realmSet$singerFeatures(String value);
    public void realmSet$waist(int value);
    public void realmSet$hipline(int value);
    public void realmSet$legsLong(int value);
    public void realmSet$bust(int value);
    public void realmSet$skillUnit(String value);
    public void realmSet$skillAuthimgUrl1(String value);
    public void realmSet$skillAuthimgUrl2(String value);
    public void realmSet$skillAuthimgUrl3(String value);
    public void realmSet$themeIdStr(String value);
    public void realmSet$imgUrl1(String value);
    public void realmSet$imgUrl2(String value);
    public void realmSet$imgUrl3(String value);
}
