// Stand-in for Saripaar (com.mobsandgeeks:android-saripaar, not served here): one failed check on a field;
// callers tell rules apart by their class's simple name (NotEmptyRule, EmailRule, PasswordRule, ConfirmPasswordRule).
package com.mobsandgeeks.saripaar;

import android.content.Context;

public abstract class Rule<T> {
    private final String message;

    protected Rule(String message) {
        this.message = message;
    }

    public String getMessage(Context context) {
        return message;
    }

    /** True when the text passes this rule. */
    abstract boolean isValid(String text, Validator validator);

    static final class NotEmptyRule extends Rule<String> {
        NotEmptyRule(String message) { super(message); }
        boolean isValid(String text, Validator v) { return text.trim().length() > 0; }
    }

    static final class EmailRule extends Rule<String> {
        EmailRule(String message) { super(message); }
        boolean isValid(String text, Validator v) { return text.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }
    }

    static final class PasswordRule extends Rule<String> {
        private final int min;
        PasswordRule(String message, int min) { super(message); this.min = min; }
        boolean isValid(String text, Validator v) { return text.length() >= min; }
    }

    static final class ConfirmPasswordRule extends Rule<String> {
        ConfirmPasswordRule(String message) { super(message); }
        boolean isValid(String text, Validator v) { return text.equals(v.passwordText()); }
    }
}
