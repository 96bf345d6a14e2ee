/*
 * Carries one work experience row as five public strings, built without or with its exp_id, and
 * exposes the values both by number and by job-named getters over the same fields.
 */
package app.model;

/**
 * One work experience row: first contact_id, second job title, third company name, fourth description,
 * fifth exp_id.
 */
public class FiveFieldRecord {
    public String first, second, third, fourth, fifth;

    public FiveFieldRecord() {
    }

    /**
     * Leaves fifth, the exp_id, null.
     */
    public FiveFieldRecord(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The exp_id is the second argument but is stored in fifth, so argument order differs from
     * field order.
     */
    public FiveFieldRecord(String first, String fifth, String second, String third, String fourth) {
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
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

    /**
     * Named getters alias second, third and fourth; getExperienceDetail returns the description.
     */
    public String getJobTitle() {
        return second;
    }

    public String getCompanyName() {
        return third;
    }

    public String getExperienceDetail() {
        return fourth;
    }
}
