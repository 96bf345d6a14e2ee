/*
 * Carries one achievement row as four public strings, built without or with its achv_id in extra,
 * with achievement-named getters over second and third.
 */
package app.model;

import java.util.ArrayList;

/**
 * One achievement row: first contact_id, second title, third details, extra achv_id.
 */
public class ThreeFieldRecord extends ArrayList<ThreeFieldRecord> {
    /**
     * first, the contact_id, has no setter; extra is the only field named outside the numbered
     * pattern.
     */
    public String first, second, third, extra;

    public ThreeFieldRecord() {
    }

    /**
     * Leaves extra, the achv_id, null.
     */
    public ThreeFieldRecord(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * achv_id is the second argument but goes to extra, not second.
     */
    public ThreeFieldRecord(String first, String extra, String second, String third) {
        this.first = first;
        this.extra = extra;
        this.second = second;
        this.third = third;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getThird() {
        return third;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * getAchievementName returns second, the title, and getAchievementDetail returns third.
     */
    public String getAchievementName() {
        return second;
    }

    public String getAchievementDetail() {
        return third;
    }
}
