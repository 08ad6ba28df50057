package com.lanletix.android.inboxdollars.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.networking.events.ResetPasswordEvent;
import com.lanletix.android.inboxdollars.ui.views.RobotoEditText;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.squareup.otto.Subscribe;

import java.util.List;

import unnamed.MessageDialogFragment;
import unnamed.ProviderModule;

/**
 * Class is used for sending the instructions for the password reset
 *
 */
public class ForgotPasswordActivity extends BaseActivity implements Validator.ValidationListener, MessageDialogFragment.OnDialogButtonListener {

    /**
     * Null until onCreate runs, so the submit listener must not fire before then.
     */
    public Validator validator;
    /**
     * Holds the last address sent, set in onValidationSucceeded.
     */
    public String email;
    /**
     * Both rules apply; every failure is shown through onValidationFailed.
     */
    @Bind(R.id.et_email_address)
    @NotEmpty
    @Email
    EditText mEtEmail;
    @Bind(R.id.btn_send_instructions)
    Button mBtnSendInstr;

    /**
     * Returns the validator of the given activity.
     *
     * @return (Validator) validator.
     */
    public static Validator getValidator(ForgotPasswordActivity instance) {
        return instance.validator;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void navigateBack() {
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
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                getValidator(ForgotPasswordActivity.this).validate();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        validator = new Validator(this);
        validator.setValidationListener(this);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(null);

        mBtnSendInstr.setOnClickListener(createSubmitClickListener());
    }

    /**
     * Any ErrorEvent on the bus ends the tracking started in onValidationSucceeded. The screen
     * stays open so the user can retry.
     */
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        stopTracking();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item);
        int eventType = item.getItemId();
        if (eventType == android.R.id.home) {
            // Uses this class's onBackPressed, so any override of it runs.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Subscribe
    public void onResetPasswordEvent(ResetPasswordEvent event) {
        stopTracking();
        Bundle data = new Bundle();
        if (event.getData() != null) {
            if (event.getData().isSuccess()) {

                data.putString("dialog_title", getString(R.string.success));
                data.putString("dialog_message", getString(R.string.successfully_sent));

                // Passing this as listener means dismissing the success dialog finishes the
                // screen.
                final MessageDialogFragment messageDialog = MessageDialogFragment
                        .newInstance(data, this);
                messageDialog.show(getSupportFragmentManager(), MessageDialogFragment.TAG);
            } else {
                data.putString("dialog_message", event.getData().getMessage());
                // No listener, so dismissing this dialog leaves the form open for another try.
                final MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(data, null);
                messageDialog.show(getSupportFragmentManager(), MessageDialogFragment.TAG);
            }
        } else {
            final MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(null, null);
            messageDialog.show(getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        setScreenTitle(getString(R.string.password_reset_analytics_page));
    }


    /**
     * Only the success dialog has this listener, so only its dismissal closes the screen; dialogId
     * is ignored.
     */
    @Override
    public void onButtonClick(int dialogId) {
        finish();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof RobotoEditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Paired with stopTracking in onResetPasswordEvent or onErrorEvent.
        startTracking();
        email = mEtEmail.getText().toString();

        // The address is sent as typed, with no trimming, once the Email rule has passed.
        ProviderModule.getInstance().requestPasswordReset(ForgotPasswordActivity.this, email);
    }

}
