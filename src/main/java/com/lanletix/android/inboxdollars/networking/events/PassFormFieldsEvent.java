package com.lanletix.android.inboxdollars.networking.events;

import android.widget.EditText;

/**
 * Hands a form field of the survey page to the questions screen.
 */
public class PassFormFieldsEvent {
    private final EditText editText;

    public PassFormFieldsEvent(EditText editText) {
        this.editText = editText;
    }

    public EditText getEditText() {
        return editText;
    }
}
