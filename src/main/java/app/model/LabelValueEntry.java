/*
 * Carries the declaration text of one resume; getContent and getDeclaration both return value.
 */
package app.model;

/**
 * The declaration: label contact_id, value the text, hint declaration_id.
 */
public class LabelValueEntry {
    public String label, value, hint;

    public LabelValueEntry() {
    }

    /**
     * Leaves hint, the declaration_id, null until setHint is called.
     */
    public LabelValueEntry(String label, String value) {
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

    public String getDeclaration() {
        return value;
    }
}
