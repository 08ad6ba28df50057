// Stand-in for Saripaar (com.mobsandgeeks:android-saripaar, not served here): the rules one view failed.
package com.mobsandgeeks.saripaar;

import android.content.Context;
import android.view.View;

import java.util.List;

public class ValidationError {
    private final View view;
    private final List<Rule> failedRules;

    ValidationError(View view, List<Rule> failedRules) {
        this.view = view;
        this.failedRules = failedRules;
    }

    public View getView() {
        return view;
    }

    public List<Rule> getFailedRules() {
        return failedRules;
    }

    /** The failed rules' messages, one a line. */
    public String getCollatedErrorMessage(Context context) {
        StringBuilder sb = new StringBuilder();
        for (Rule rule : failedRules) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(rule.getMessage(context));
        }
        return sb.toString();
    }
}
