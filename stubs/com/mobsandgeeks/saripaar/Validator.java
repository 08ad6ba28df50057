// Stand-in for Saripaar (com.mobsandgeeks:android-saripaar, not served here): checks the rule annotations
// (@NotEmpty, @Email, @Password, @ConfirmPassword) on the TextView fields of the object it is made for, in
// field order, and reports to the listener.
package com.mobsandgeeks.saripaar;

import android.widget.TextView;

import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Validator {

    public interface ValidationListener {
        void onValidationSucceeded();

        void onValidationFailed(List<ValidationError> errors);
    }

    private final Object controller;
    private ValidationListener listener;
    private String passwordText = "";

    public Validator(Object controller) {
        this.controller = controller;
    }

    public void setValidationListener(ValidationListener listener) {
        this.listener = listener;
    }

    String passwordText() {
        return passwordText;
    }

    public void validate() {
        List<ValidationError> errors = new ArrayList<>();
        for (Class<?> c = controller.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                List<Rule> rules = rulesOf(field);
                if (rules.isEmpty()) continue;
                TextView view = viewOf(field);
                if (view == null) continue;
                String text = view.getText() == null ? "" : view.getText().toString();
                if (field.isAnnotationPresent(Password.class)) passwordText = text;
                List<Rule> failed = new ArrayList<>();
                for (Rule rule : rules) if (!rule.isValid(text, this)) failed.add(rule);
                if (!failed.isEmpty()) errors.add(new ValidationError(view, failed));
            }
        }
        if (listener == null) return;
        if (errors.isEmpty()) listener.onValidationSucceeded();
        else listener.onValidationFailed(errors);
    }

    private static List<Rule> rulesOf(Field field) {
        List<Rule> rules = new ArrayList<>();
        NotEmpty notEmpty = field.getAnnotation(NotEmpty.class);
        if (notEmpty != null) rules.add(new Rule.NotEmptyRule(notEmpty.message()));
        Email email = field.getAnnotation(Email.class);
        if (email != null) rules.add(new Rule.EmailRule(email.message()));
        Password password = field.getAnnotation(Password.class);
        if (password != null) rules.add(new Rule.PasswordRule(password.message(), password.min()));
        ConfirmPassword confirm = field.getAnnotation(ConfirmPassword.class);
        if (confirm != null) rules.add(new Rule.ConfirmPasswordRule(confirm.message()));
        return rules;
    }

    private TextView viewOf(Field field) {
        try {
            field.setAccessible(true);
            Object value = field.get(controller);
            return value instanceof TextView ? (TextView) value : null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
