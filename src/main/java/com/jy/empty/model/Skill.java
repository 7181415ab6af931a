/*
 * Describes one priced skill: long skillId and commodityId, skillName, a double price and a
 * skillUnit string. It has plain accessors and a toString for readable output.
 */
package com.jy.empty.model;

public class Skill {
    private long skillId;
    private long commodityId;
    private String skillName;
    private double price;
    private String skillUnit; //计费单位

    public String getSkillUnit() {
        return skillUnit;
    }

    public void setSkillUnit(String skillUnit) {
        this.skillUnit = skillUnit;
    }

    public long getSkillId() {
        return skillId;
    }

    public void setSkillId(long skillId) {
        this.skillId = skillId;
    }

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }



    @Override
    public String toString() {
        // Builds text such as Skill{skillName='Piano', price=50.0, commodityId=3, skillId=7}.
        // skillUnit is not included, and a null skillName prints as 'null'.
        return "Skill{" +
                "skillName='" + skillName + '\'' +
                ", price=" + price +
                ", commodityId=" + commodityId +
                ", skillId=" + skillId +
                '}';
    }
}
