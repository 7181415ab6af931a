/*
 * Holds the details of one recruitment post: title, image and content, plus the enterprise id and
 * name. It also counts places, registrations, recruits, readings and wonPraise, and keeps state
 * codes, type, pay, work time and place, unit, address and route. Every field is private and moves
 * only through plain getters and setters, with no checks linking related values. Int fields read 0
 * and String fields read null until set.
 */
package com.jy.empty.model;

public class RecruitInfoContent {


    private String recruitTitle;
    /**
     * alreadyRegistered and alreadyRecruit are separate counters, and nothing here keeps either
     * one at or below recruitNumber.
     */
    private int alreadyRegistered; //已报名
    private String recruitImg;
    private int recruitId;
    private String recruitContent;
    private int enterpriseId;
    private int recruitNumber;
    /**
     * recruitTime, startTime and endTime are Strings. No order between start and end is checked,
     * and any format passes.
     */
    private String recruitTime;
    private String startTime;
    private String endTime;
    /**
     * recruitState and interviewState are bare ints with no values defined in this class.
     */
    private int recruitState;
    private int alreadyRecruit;
    /**
     * readingNumber and wonPraise are plain counters, so raising one means a get followed by a
     * set. That pair is not atomic if two threads share the object.
     */
    private int readingNumber;
    private int wonPraise;
    private int interviewState;
    private String recruitType;
    private String recruitEnterprise;
    /**
     * remuneration is an int, so a fractional amount cannot be stored; 2.5 passed through an int
     * cast becomes 2.
     */
    private int remuneration;
    private String workTime;
    private String workAddr;
    private String recruitUnit;


    /**
     * address and route sit apart from workAddr. The class does not tie them together, so each
     * must be set on its own.
     */
    private String address;
    private String route;

    public int getAlreadyRegistered() {
        return alreadyRegistered;
    }

    public void setAlreadyRegistered(int alreadyRegistered) {
        this.alreadyRegistered = alreadyRegistered;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getRecruitUnit() {
        return recruitUnit;
    }

    public void setRecruitUnit(String recruitUnit) {
        this.recruitUnit = recruitUnit;
    }

    public String getWorkAddr() {
        return workAddr;
    }

    public void setWorkAddr(String workAddr) {
        this.workAddr = workAddr;
    }

    public int getRemuneration() {
        return remuneration;
    }

    public void setRemuneration(int remuneration) {
        this.remuneration = remuneration;
    }

    public String getRecruitEnterprise() {
        return recruitEnterprise;
    }

    public void setRecruitEnterprise(String recruitEnterprise) {
        this.recruitEnterprise = recruitEnterprise;
    }

    public String getRecruitType() {
        return recruitType;
    }

    public void setRecruitType(String recruitType) {
        this.recruitType = recruitType;
    }

    public int getInterviewState() {
        return interviewState;
    }

    public void setInterviewState(int interviewState) {
        this.interviewState = interviewState;
    }

    public String getRecruitTitle() {
        return recruitTitle;
    }

    public void setRecruitTitle(String recruitTitle) {
        this.recruitTitle = recruitTitle;
    }

    public String getRecruitImg() {
        return recruitImg;
    }

    public void setRecruitImg(String recruitImg) {
        this.recruitImg = recruitImg;
    }

    public int getRecruitId() {
        return recruitId;
    }

    public void setRecruitId(int recruitId) {
        this.recruitId = recruitId;
    }

    public String getRecruitContent() {
        return recruitContent;
    }

    public void setRecruitContent(String recruitContent) {
        this.recruitContent = recruitContent;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public int getRecruitNumber() {
        return recruitNumber;
    }

    public void setRecruitNumber(int recruitNumber) {
        this.recruitNumber = recruitNumber;
    }

    public String getRecruitTime() {
        return recruitTime;
    }

    public void setRecruitTime(String recruitTime) {
        this.recruitTime = recruitTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getRecruitState() {
        return recruitState;
    }

    public void setRecruitState(int recruitState) {
        this.recruitState = recruitState;
    }

    public int getAlreadyRecruit() {
        return alreadyRecruit;
    }

    public void setAlreadyRecruit(int alreadyRecruit) {
        this.alreadyRecruit = alreadyRecruit;
    }

    public int getReadingNumber() {
        return readingNumber;
    }

    public void setReadingNumber(int readingNumber) {
        this.readingNumber = readingNumber;
    }

    public int getWonPraise() {
        return wonPraise;
    }

    public void setWonPraise(int wonPraise) {
        this.wonPraise = wonPraise;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }
}
