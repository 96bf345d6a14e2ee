/*
 * Carries the career objective text of one resume; getContent and getObjective both return value.
 */
package app.model;

/**
 * The career objective: label contact_id, value the text, hint career_id.
 */
public class LabelValuePair {
    public String label, value, hint;

    public LabelValuePair() {
    }

    /**
     * Leaves hint, the career_id, null until setHint is called.
     */
    public LabelValuePair(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * hint can be set but has no getter, so it is read only through the public field.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getContent() {
        return value;
    }

    public String getObjective() {
        return value;
    }
}
