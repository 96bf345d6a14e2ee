/*
 * Carries one language row as three public strings, with getLanguage as a second name for value.
 */
package app.model;

import java.util.ArrayList;

/**
 * One language row: key contact_id, value the language, note lan_id.
 */
public class KeyValueNote extends ArrayList<KeyValueNote> {
    /**
     * No setter exists for key, the contact_id.
     */
    public String key, value, note;

    public KeyValueNote() {
    }

    /**
     * Leaves note, the lan_id, null.
     */
    public KeyValueNote(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * lan_id is the second argument but is stored in note, ahead of the language value.
     */
    public KeyValueNote(String key, String note, String value) {
        this.key = key;
        this.note = note;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLanguage() {
        return value;
    }
}
