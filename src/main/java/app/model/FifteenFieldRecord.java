/*
 * Carries one contact row as fifteen public strings. PersonalInfoFragment builds it empty and
 * fills it through the numbered setters before saving, and reads it back through the numbered
 * getters when loading; the named getters give a second, partial view over the same fields. Only
 * the address line has a named getter, so the area, city, state and pincode are reached only by
 * number.
 */
package app.model;

/**
 * One contactinformation row: first name, second email, third phone, fourth marital status, fifth gender,
 * sixth address, seventh addr_nagar, eighth city, ninth state, tenth pincode, eleventh dob, twelfth profile_path,
 * thirteenth signature_path, fourteenth resume_name, fifteenth contact_id.
 */
public class FifteenFieldRecord {
    /**
     * Every field is public, mutable and null until set; nothing here checks or trims values.
     */
    public String first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth;

    /**
     * Used by PersonalInfoFragment, which then sets every field except fourteenth, the
     * resume_name.
     */
    public FifteenFieldRecord() {
    }

    /** The resume name comes first and lands in fourteenth; contact_id is left for the table to assign. */
    public FifteenFieldRecord(String fourteenth, String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh, String twelfth, String thirteenth) {
        // Fields are assigned one to one by name, so only the first argument's position differs
        // from field order.
        this.fourteenth = fourteenth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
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

    public String getNinth() {
        return ninth;
    }

    public void setNinth(String ninth) {
        this.ninth = ninth;
    }

    public String getTenth() {
        return tenth;
    }

    public void setTenth(String tenth) {
        this.tenth = tenth;
    }

    public String getEleventh() {
        return eleventh;
    }

    public void setEleventh(String eleventh) {
        this.eleventh = eleventh;
    }

    public String getTwelfth() {
        return twelfth;
    }

    public void setTwelfth(String twelfth) {
        this.twelfth = twelfth;
    }

    public String getThirteenth() {
        return thirteenth;
    }

    public void setThirteenth(String thirteenth) {
        this.thirteenth = thirteenth;
    }

    public String getFourteenth() {
        return fourteenth;
    }

    public void setFourteenth(String fourteenth) {
        this.fourteenth = fourteenth;
    }

    public String getFifteenth() {
        return fifteenth;
    }

    /**
     * PersonalInfoFragment puts CreateResume.profileId here, the only identifier the saved contact
     * record carries.
     */
    public void setFifteenth(String fifteenth) {
        this.fifteenth = fifteenth;
    }

    /**
     * getName and getUserName both return first; there is no separate user-name field.
     */
    public String getName() {
        return first;
    }

    public String getUserName() {
        return first;
    }

    public String getEmail() {
        return second;
    }

    public String getPhoneNumber() {
        return third;
    }

    public String getMaritalStatus() {
        return fourth;
    }

    public String getGender() {
        return fifth;
    }

    /**
     * Returns only sixth, the address line; addr_nagar, city, state and pincode in seventh to
     * tenth have no named getter.
     */
    public String getAddress() {
        return sixth;
    }

    /**
     * eleventh holds the date of birth as the text the user typed, with no parsing.
     */
    public String getDateOfBirth() {
        return eleventh;
    }

    /**
     * twelfth holds a picked image's content URI in string form, as PersonalInfoFragment stores
     * it, not a file path.
     */
    public String getPhoto() {
        return twelfth;
    }

    /**
     * thirteenth likewise holds the signature image's URI string, which PersonalInfoFragment loads
     * with Glide.
     */
    public String getSignature() {
        return thirteenth;
    }
}
