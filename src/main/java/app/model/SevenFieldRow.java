/*
 * Carries one reference row as seven public strings. Both constructors take email before phone, as
 * the dialog lists them, but store phone in fifth and email in sixth, so arguments and fields
 * differ in order. The getters named for screen positions read the same numbered fields.
 */
package app.model;

import java.util.ArrayList;

/**
 * One reference row: first contact_id, second name, third designation, fourth organisation, fifth phone,
 * sixth email, seventh ref_id.
 */
public class SevenFieldRow extends ArrayList<SevenFieldRow> {
    /**
     * Public and mutable; first, the contact_id, has no setter.
     */
    public String first, second, third, fourth, fifth, sixth, seventh;

    public SevenFieldRow() {
    }

    /** Arguments in dialog order: email before phone. */
    public SevenFieldRow(String profileId, String name, String designation, String organisation, String email, String phone) {
        this.first = profileId;
        this.second = name;
        this.third = designation;
        this.fourth = organisation;
        // Email goes to sixth and phone to fifth, reversing the argument order: ("p", "n", "d",
        // "o", "mail", "555") yields fifth "555" and sixth "mail"; seventh, the ref_id, stays
        // null.
        this.sixth = email;
        this.fifth = phone;
    }

    /** The ReferenceAdapter's order: profile id, ref_id, then the dialog order. */
    public SevenFieldRow(String profileId, String id, String name, String designation, String organisation, String email, String phone) {
        this.first = profileId;
        this.seventh = id;
        this.second = name;
        this.third = designation;
        this.fourth = organisation;
        // Same phone and email swap as the six-argument form, with the ref_id in seventh.
        this.sixth = email;
        this.fifth = phone;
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

    /**
     * getHeading returns second, the name.
     */
    public String getHeading() {
        return second;
    }

    /**
     * Position getters: upper left is third (designation), upper right fourth (organisation),
     * lower left fifth (phone), lower right sixth (email).
     */
    public String getUpperLeft() {
        return third;
    }

    public String getUpperRight() {
        return fourth;
    }

    public String getLowerLeft() {
        return fifth;
    }

    public String getLowerRight() {
        return sixth;
    }
}
