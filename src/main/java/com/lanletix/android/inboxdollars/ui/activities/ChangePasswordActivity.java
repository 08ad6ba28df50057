/*
 * Collects the current password and a new password typed twice, checks them with Saripaar
 * annotations, and returns the two values as the activity result. onCreate binds the views, wires
 * the button to a listener that runs the validator, and then creates the validator. Validation
 * ends in exactly one of two callbacks. onValidationSucceeded packs the current and new passwords
 * into the result Intent and finishes. onValidationFailed shows per-field errors. No request is
 * sent from here, and the extras only reach a caller that started this screen for a result.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoEditText;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

import unnamed.Logger;

/**
 * Class is used for changing the account password
 *
 */

public class ChangePasswordActivity extends BaseActivity implements Validator.ValidationListener {

    /**
     * Created in onCreate and null before that, so getValidator and the click listener depend on
     * onCreate having run.
     */
    public Validator validator;

    @Bind(R.id.profile_edt_current_password)
    @NotEmpty
    EditText mEdtCurrentPassword;

    @Bind(R.id.profile_edt_new_password)
    @Password(message = "Password must be at least six characters long.", min = 6)
    @NotEmpty
    EditText mEdtNewPassword;

    @Bind(R.id.profile_edt_confirm_password)
    @ConfirmPassword
    @NotEmpty
    EditText mEdtConfirmPassword;

    @Bind(R.id.profile_btn_change_password)
    RobotoButton mBtnChangePass;

    /**
     * Returns the validator of the given activity.
     *
     * @return (Validator) validator.
     */
    public static Validator getValidator(ChangePasswordActivity instance) {
        return instance.validator;
    }

    /**
     * Does nothing, so back navigation through the base class has no effect on this screen.
     */
    @Override
    public void navigateBack() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_change_password;
    }

    @Override
    public boolean usesNavigationDrawer() {
        return false;
    }

    /**
     * Creates the listener that validates the form when the button is clicked.
     *
     * @return (View.OnClickListener) the listener instance.
     */
    public View.OnClickListener createSubmitClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Reports the click to Heap analytics before validating.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // validate() runs the annotated rules and calls back into onValidationSucceeded or
                // onValidationFailed.
                getValidator(ChangePasswordActivity.this).validate();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Removes any action bar icon so only the up arrow shows.
        getSupportActionBar().setIcon(null);

        mBtnChangePass.setOnClickListener(createSubmitClickListener());

        // The validator reads the bound EditText fields when it validates, so ButterKnife.bind
        // above must already have filled them.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item);
        int eventType = item.getItemId();
        // The action bar up arrow behaves like Back, and returning true marks the item as handled.
        if (eventType == android.R.id.home) {
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // hide virtual keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any attached view's window token identifies this window, which is enough to hide the
        // soft keyboard when the screen pauses.
        imm.hideSoftInputFromWindow(mEdtNewPassword.getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        setScreenTitle(getString(R.string.change_password_analytics_page));
    }


    @Override
    public void onValidationSucceeded() {
        Intent intent = new Intent(ChangePasswordActivity.this, BaseNavigationActivity.class);
        // Only the new and current passwords are returned. The confirmation is left out because
        // validation already required it to match the new password.
        intent.putExtra("password", mEdtNewPassword.getText().toString());
        intent.putExtra("current_password", mEdtCurrentPassword.getText().toString());

        // The Intent names BaseNavigationActivity as its component, but setResult only delivers
        // it, with its extras, to whichever activity started this one for a result.
        ChangePasswordActivity.this.setResult(RESULT_OK, intent);
        ChangePasswordActivity.this.finish();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof RobotoEditText) {
                // A NotEmpty rule's own message replaces the collated text. For example, if the
                // failed rules are a Password rule and then a NotEmpty rule, the Password one is
                // logged and the NotEmpty message is shown. If none match, the collated message
                // stays.
                List<Rule> failedRules = error.getFailedRules();
                for (Rule rule : failedRules) {
                    String className = rule.getClass().getSimpleName();
                    // Rules are matched by whether their simple class name contains "NotEmpty",
                    // not by type.
                    if (className.contains("NotEmpty")) {
                        message = rule.getMessage(this);
                        break;
                    } else {
                        Logger.log("Class " + className);
                    }
                }
                ((EditText) view).setError(message);
            } else {
                // Errors on views that are not RobotoEditText fall back to a long toast showing
                // the collated message.
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
