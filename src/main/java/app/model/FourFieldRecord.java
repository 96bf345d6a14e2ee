/*
 * Carries one skill row as four public strings, built without or with its skill_id, with
 * skill-named getters over the numbered fields.
 */
package app.model;

import java.util.ArrayList;

/**
 * One skill row: first contact_id, second skill title, third skill details, fourth skill_id.
 */
public class FourFieldRecord extends ArrayList<FourFieldRecord> {
    public String first, second, third, fourth;

    public FourFieldRecord() {
    }

    /**
     * Leaves fourth, the skill_id, null.
     */
    public FourFieldRecord(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * skill_id comes second among the arguments but is stored in fourth.
     */
    public FourFieldRecord(String first, String fourth, String second, String third) {
        this.first = first;
        this.fourth = fourth;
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

    public String getFourth() {
        return fourth;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public String getSkillName() {
        return second;
    }

    /**
     * getSkillLevel returns third, the skill details text; no other field holds a level.
     */
    public String getSkillLevel() {
        return third;
    }
}
