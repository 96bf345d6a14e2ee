/*
 * Carries one project row as eight public strings, built either without its project_id or with it,
 * and exposes each value both through numbered accessors and through project-named getters over
 * the same fields.
 */
package app.model;

/**
 * One project row: first contact_id, second name, third details, fourth role, fifth duration,
 * sixth group members, seventh other info, eighth project_id.
 */
public class EightFieldRow {
    /**
     * Public and mutable; first, the contact_id, has no setter and changes only by direct
     * assignment.
     */
    public String first, second, third, fourth, fifth, sixth, seventh, eighth;

    public EightFieldRow() {
    }

    /**
     * ProjectFragment's add dialog uses this form, passing the profile id and six text values, so
     * eighth, the project_id, stays null in the rows it builds.
     */
    public EightFieldRow(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * The project_id comes second in the argument list yet is stored in eighth, so argument order
     * differs from field order.
     */
    public EightFieldRow(String first, String eighth, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        this.first = first;
        this.eighth = eighth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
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

    public String getFifth() {
        return fifth;
    }

    public void setFifth(String fifth) {
        this.fifth = fifth;
    }

    public String getSixth() {
        return sixth;
    }

    public void setSixth(String sixth) {
        this.sixth = sixth;
    }

    public String getSeventh() {
        return seventh;
    }

    public void setSeventh(String seventh) {
        this.seventh = seventh;
    }

    public String getEighth() {
        return eighth;
    }

    public void setEighth(String eighth) {
        this.eighth = eighth;
    }

    /**
     * Each named getter reads one numbered field, e.g. getGroupMembers returns sixth and
     * getOtherInfo returns seventh.
     */
    public String getProjectName() {
        return second;
    }

    public String getProjectDetail() {
        return third;
    }

    public String getRole() {
        return fourth;
    }

    public String getDuration() {
        return fifth;
    }

    public String getGroupMembers() {
        return sixth;
    }

    public String getOtherInfo() {
        return seventh;
    }
}
