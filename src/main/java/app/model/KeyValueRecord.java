/*
 * Carries one hobby row as three public strings, with getHobby as a second name for value.
 */
package app.model;

import java.util.ArrayList;

/**
 * One hobby row: key contact_id, value the hobby, note hobby_id.
 */
public class KeyValueRecord extends ArrayList<KeyValueRecord> {
    /**
     * No setter exists for key, the contact_id.
     */
    public String key, value, note;

    public KeyValueRecord() {
    }

    /**
     * Leaves note, the hobby_id, null.
     */
    public KeyValueRecord(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * hobby_id is the second argument but is stored in note, ahead of the hobby value.
     */
    public KeyValueRecord(String key, String note, String value) {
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

    public String getHobby() {
        return value;
    }
}
