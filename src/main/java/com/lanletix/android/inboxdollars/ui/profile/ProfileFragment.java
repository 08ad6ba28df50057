/*
 * Shows a member's profile read-only, lets them switch into an edit mode from the options menu,
 * and saves the edits after a password check. initViews builds the view model, loads the profile
 * and subscribes handlers to its LiveData streams, and onProfileLoaded fills the fields and
 * disables them. Edits set the shared dirty flag, and saving runs showDialog, then attemptSave,
 * then Saripaar validation, then onValidationSucceeded, which calls viewModel.updateProfile.
 * onSaveSucceeded ends edit mode once the update succeeds. A password change from
 * ChangePasswordActivity goes back into the same save path through onActivityResult.
 */
package com.lanletix.android.inboxdollars.ui.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnTextChanged;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Profile;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.activities.ChangePasswordActivity;
import com.lanletix.android.inboxdollars.ui.activities.ForgotPasswordActivity;
import com.lanletix.android.inboxdollars.ui.fragments.NotificationsFragment;
import com.lanletix.android.inboxdollars.ui.fragments.SplitTestFragment;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoEditText;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import unnamed.ApiConfig;
import unnamed.BaseFragment;
import unnamed.DatePickerFragment;
import unnamed.AccountStore;
import unnamed.DateFormatUtils;
import unnamed.TextCleanupKtKt;
import unnamed.Logger;
import unnamed.MessageDialogFragment;
import unnamed.BusProvider;
import unnamed.PhoneNumberFormattingWatcher;
import unnamed.ViewModelRegistry;
import unnamed.OtpHyphenTextWatcher;
import unnamed.ZipCodeValidator;

/**
 * A page to update your personal information.
 */
public class ProfileFragment extends BaseFragment implements Validator.ValidationListener {

    /**
     * Tag returned by getFragmentTag.
     */
    public static final String TAG = "ProfileFragment";
    /**
     * The only Saripaar rules in this class. Validation therefore checks just that the email field
     * is non-empty and well formed. The ZIP code is checked by hand after validation.
     */
    @Email
    @NotEmpty
    @Bind(R.id.profile_edt_email)
    EditText mEdtEmail;
    @Bind(R.id.profile_edt_last_name)
    EditText mEdtLastName;
    @Bind(R.id.profile_edt_street1)
    EditText mEdtStreet1;
    @Bind(R.id.profile_edt_street2)
    EditText mEdtStreet2;
    @Bind(R.id.profile_edt_city)
    EditText mEdtCity;
    @Bind(R.id.profile_spn_state)
    Spinner mSpnStates;
    @Bind(R.id.profile_edt_phone)
    EditText mEdtPhone;
    @Bind(R.id.profile_btn_change_password)
    RobotoButton mBtnChangePass;
    @Bind(R.id.profile_edt_first_name)
    EditText mEdtFirstName;
    @Bind(R.id.profile_edt_zip_code)
    EditText mEdtZipCode;
    @Bind(R.id.profile_btn_notifications)
    RobotoButton mBtnNotifications;
    @Bind(R.id.profile_edt_country)
    EditText mEdtCountry;
    @Bind(R.id.profile_btn_cancel_account)
    RobotoButton mBtnCancelAccount;
    @Bind(R.id.profile_btn_split_test)
    RobotoButton mSplitTestControlPage;
    @Bind(R.id.profile_edt_dob)
    EditText mEditBirthDate;

    private Validator validator;
    /**
     * True while the fields are enabled for editing. onPrepareOptionsMenu reads it to show a save
     * item instead of an edit item.
     */
    private boolean editing = false;
    /**
     * Marks unsaved edits. Text watchers and the state spinner set it to true. populateFields,
     * entering edit mode and the view model's fetch-done stream reset it. When the save item is
     * tapped it decides whether the password dialog is shown.
     */
    private boolean dirty = false;
    private boolean pending = false;
    private Profile profile;
    /**
     * Password the member typed to confirm a save, or the old password returned from the
     * change-password screen.
     */
    private String currentPassword;
    /**
     * Password kept in AccountStore, replaced by the new password after a change. When it differs
     * from currentPassword at save time it is sent as the new password.
     */
    private String storedPassword;
    /**
     * The three arrays are read from resources in initViews. State abbreviations are indexed by
     * spinner position, and country codes and names are parallel, with the same index in each.
     */
    private String[] stateAbbreviations;
    private String[] countryCodes;
    private String[] countryNames;
    private String countryCode;
    private ProfileViewModel viewModel;
    /**
     * Shared instance, so removeTextChangedListener in populateFields can detach this exact
     * watcher.
     */
    private final PhoneNumberFormattingWatcher phoneFormatter = new PhoneNumberFormattingWatcher();
    /**
     * Birth date in yyyy-MM-dd form, passed to updateProfile. The visible field uses MM-dd-yyyy
     * instead.
     */
    private String birthDate;
    private String userId;

    public static ProfileFragment newInstance(Bundle args) {
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onExtraMenuItem(MenuItem item) {
        return false;
    }

    /**
     * Restores the profile saved by onSaveInstanceState, and resets the cancel-account flag in
     * shared preferences every time the fragment is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            profile = (Profile) savedInstanceState.getSerializable("profile");
        }
        getSharedPreferences().edit()
                .putBoolean("cancel_account_clicked", false)
                .apply();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("profile", profile);
    }

    /**
     * The view model factory is given the host activity and this screen's channel index. The user
     * id and stored password come from AccountStore. Validation results come back to this fragment
     * through the listener set here.
     */
    @Override
    public void initViews() {
        viewModel = ViewModelProviders.of(this, new ProfileViewModel.ProfileViewModelFactory((BaseActivity) getActivity(), getChannelIndex()))
                .get(ProfileViewModel.class);

        AccountStore accountStore = ViewModelRegistry.get(AccountStore.class);
        userId = accountStore.getUserId();

        validator = new com.mobsandgeeks.saripaar.Validator(this);
        validator.setValidationListener(this);

        storedPassword = accountStore.getPassword();
        stateAbbreviations = getResources().getStringArray(R.array.state_abbreviations_array);
        countryCodes = getResources().getStringArray(R.array.country_codes);
        countryNames = getResources().getStringArray(R.array.countries);

        // Not focusable, so a tap goes to the click listener that opens the date picker instead of
        // showing a keyboard.
        mEditBirthDate.setFocusable(false);

        mBtnChangePass.setOnClickListener(getOnClickListener());
        mBtnNotifications.setOnClickListener(getOnClickListener());
        mBtnCancelAccount.setOnClickListener(getOnClickListener());
        mSplitTestControlPage.setOnClickListener(getOnClickListener());

        setupBirthDatePicker();

        // Loads the member's profile each time the views are set up (false: not after an edit).
        viewModel.updateOptIn(false);

        observeViewModel();
    }

    /**
     * Each stream is observed with this fragment as lifecycle owner, so handlers run only while
     * the fragment is active. The fetch-done stream drives the dirty flag, and the edit-responded
     * stream syncs the password.
     */
    private void observeViewModel() {
        viewModel.getSessionExpired().observe(this, ProfileFragment::ignoreEvent);
        viewModel.getErrorMessage().observe(this, this::showMessageDialog);
        viewModel.getLoading().observe(this, this::handleLoadingState);
        viewModel.getProfile().observe(this, this::onProfileLoaded);
        viewModel.getProfileUpdated().observe(this, this::onProfileUpdated);
        viewModel.getFetchDone().observe(this, this::onDirtyChanged);
        viewModel.getPasswordMessage().observe(this, this::showErrorDialog);
        viewModel.getEditResponded().observe(this, this::onPasswordChanged);
        viewModel.getEditSucceeded().observe(this, this::onSaveSucceeded);
    }

    private static void ignoreEvent(Boolean ignore) {

    }

    /**
     * A null value counts as not loading and hides the progress indicator.
     */
    private void handleLoadingState(Boolean loading) {
        if (null != loading && loading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    /**
     * Keeps the profile for saving state and for later menu taps. Fields are disabled because a
     * freshly loaded profile is shown read-only.
     */
    private void onProfileLoaded(Profile profile) {
        this.profile = profile;
        populateFields(this.profile);
        setFieldsEnabled(false);
    }

    private void onProfileUpdated(Boolean updated) {
        if (null != updated && updated) {
            Bundle args = new Bundle();
            args.putString("dialog_message", getString(R.string.updated_profile_message));
            args.putString("dialog_title", getString(R.string.thank_you));

            MessageDialogFragment.newInstance(args, null).show(getActivity().getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    /**
     * Null is treated as false.
     */
    private void onDirtyChanged(Boolean pending) {
        this.dirty = null != pending ? pending : false;
    }

    /**
     * Shown for password errors from the view model. The button labelled Cancel just closes the
     * dialog, Retry reopens the password prompt, and the neutral button opens the forgot-password
     * screen.
     */
    private void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Error");
        builder.setMessage(message);
        builder.setPositiveButton("Cancel", null);
        builder.setNegativeButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showDialog();
            }
        });
        builder.setNeutralButton("Forgot password?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(), ForgotPasswordActivity.class);
                startActivity(intent);
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void onPasswordChanged(Boolean changed) {
        if (null != changed && changed) {
            // Keep the current password in sync with the stored one.
            currentPassword = storedPassword;
        }
    }

    /**
     * On a successful save: leaves edit mode, refreshes the menu back to the edit item, drops the
     * cached firstName preference, disables the fields and reselects the saved state. It then
     * writes storedPassword to AccountStore when it is non-empty, so a password changed through
     * this flow persists.
     */
    private void onSaveSucceeded(Boolean saved) {
        if (null != saved && saved) {
            editing = false;
            getActivity().supportInvalidateOptionsMenu();

            final SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.remove("firstName");
            editor.apply();

            setFieldsEnabled(false);
            if (profile != null) {
                selectState(profile.getState());
            }

            if (!TextUtils.isEmpty(storedPassword)) {
                final AccountStore accountStore = ViewModelRegistry.get(AccountStore.class);
                accountStore.setPassword(storedPassword);
            }
        }
    }

    /**
     * Skipped when the fragment is no longer attached, because there is then no fragment manager
     * to show the dialog with.
     */
    private void showMessageDialog(String message) {
        FragmentActivity activity = getActivity();
        if (null != activity) {
            Bundle args = new Bundle();
            args.putString("dialog_message", message);

            MessageDialogFragment.newInstance(args, null).show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    /**
     * Opens the picker preset to the date parsed from the field's current MM-dd-yyyy text.
     */
    private void setupBirthDatePicker() {
        mEditBirthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calSelectedDate = DateFormatUtils.parseDate(mEditBirthDate.getText().toString());
                DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(calSelectedDate);

                datePickerFragment.setOnDateSetListener(createDateSetListener());

                datePickerFragment.show(getActivity().getSupportFragmentManager(), DatePickerFragment.TAG);
            }
        });
    }

    /**
     * Creates the listener that writes a date picked in the DatePicker to the birth date field
     * and to the date sent on save.
     * {@link DatePickerDialog.OnDateSetListener}
     */
    public DatePickerDialog.OnDateSetListener createDateSetListener() {
        // Writes the date in two forms. For year 1990, monthOfYear 2 (zero-based, so March) and
        // day 5, the field shows "03-05-1990" and birthDate becomes "1990-03-05". Months and days
        // under 10 get a leading zero.
        return new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mEditBirthDate.setText(
                        new StringBuilder()
                                .append(monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : monthOfYear + 1)
                                .append("-")
                                .append(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth)
                                .append("-")
                                .append(year)
                );

                ProfileFragment.this.birthDate = String.valueOf(new StringBuilder()
                        .append(monthOfYear + 1 < 10 ? year + "-" + 0 + (monthOfYear + 1) : year + "-" + (monthOfYear + 1))
                        .append("-")
                        .append(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));

            }
        };
    }

    /**
     * Setting text fires the text watchers, which set dirty, so dirty is reset at the end. The
     * state spinner is set only for US and CA. The split-test button shows only when street2
     * contains the marker checked here. The ZIP hyphen watcher is added when the country name
     * resolves to United States, and the shared phone formatter is detached for non-US countries.
     */
    private void populateFields(Profile profile) {
        mEdtFirstName.setText(profile.getFirstName());
        mEdtLastName.setText(profile.getLastName());
        mEdtStreet1.setText(profile.getStreet1());
        mEdtStreet2.setText(profile.getStreet2());
        mEdtCity.setText(profile.getCity());

        countryCode = profile.getCountry();
        setBirthDate(profile);

        if (countryCode.equals("US") || countryCode.equals("CA")) {
            selectState(profile.getState());
        }
        if (profile.getStreet2().contains("ibdtest")) {
            mSplitTestControlPage.setVisibility(View.VISIBLE);
        } else {
            mSplitTestControlPage.setVisibility(View.GONE);
        }

        mEdtZipCode.setText(profile.getZip());
        mEdtCountry.setText(countryNameForCode(countryCode));
        mEdtCountry.setEnabled(false);

        if (mEdtCountry.getText().toString().equals("United States")) {
            mEdtZipCode.addTextChangedListener(new OtpHyphenTextWatcher());
        }

        mEdtPhone.setText(PhoneNumberFormattingWatcher.formatPhoneNumber(profile.getPhone()));
        mEdtEmail.setText(profile.getEmail());
        if (null != countryCode && !"US".equals(countryCode)) {
            mEdtPhone.removeTextChangedListener(phoneFormatter);
        }

        dirty = false;
    }

    /**
     * Parses the profile's yyyy-MM-dd birth date. For "1985-07-09" the field shows "07-09-1985"
     * and birthDate stays "1985-07-09". The text and the field are set only when the profile's
     * value is non-empty, and a parse failure is logged.
     */
    private void setBirthDate(Profile profile) {
        Calendar calendar = Calendar.getInstance();
        calendar.getTime();
        String birthDateLocal = profile.getBirthDate();

        int year = 0;
        int month = 0;
        int day = 0;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            calendar.setTime(sdf.parse(birthDateLocal));
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH); //Month from Calendar starts from 0
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(birthDateLocal)) {

            mEditBirthDate.setText(

                    new StringBuilder()
                            .append(calendar.get(Calendar.MONTH) + 1 < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : calendar.get(Calendar.MONTH) + 1)
                            .append("-")
                            .append(calendar.get(Calendar.DATE) < 10 ? "0" + calendar.get(Calendar.DATE) : calendar.get(Calendar.DATE))
                            .append("-")
                            .append(calendar.get(Calendar.YEAR))
            );


            ProfileFragment.this.birthDate = String.valueOf(new StringBuilder()
                    .append(month + 1 < 10 ? year + "-" + 0 + (month + 1) : year + "-" + (month + 1))
                    .append("-")
                    .append(day < 10 ? "0" + day : day));

        }

    }

    /**
     * Assumes the profile menu's first item is the edit/save toggle. Its icon, title and the
     * screen title follow the editing flag, and it is always shown as an action.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem menuItem = menu.getItem(0);

        if (editing) {
            menuItem.setIcon(R.drawable.ic_action_save);
            menuItem.setTitle(R.string.save);
            setTitle(R.string.edit_profile);
        } else {
            setTitle(R.string.my_profile);
            menuItem.setIcon(R.drawable.ic_action_edit);
            menuItem.setTitle(R.string.edit);
        }
        MenuItemCompat.setShowAsAction(menuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * First tap enters edit mode, clearing dirty so only later edits count. A tap while editing
     * opens the password dialog if anything changed. Otherwise it leaves edit mode without saving.
     * The split-test button's visibility is then recomputed from the profile.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {
            if (editing) {
                if (dirty) {
                    showDialog();
                } else {
                    editing = false;
                    setFieldsEnabled(false);
                    getActivity().supportInvalidateOptionsMenu();
                }
                if (profile != null) {
                    if (profile.getStreet2().contains("ibdtest")) {
                        mSplitTestControlPage.setVisibility(View.VISIBLE);
                    } else {
                        mSplitTestControlPage.setVisibility(View.GONE);
                    }
                }
            } else {
                ((BaseActivity) getActivity()).trackPageAndEvent(R.string.edit_profile_analytics_page, R.string.tap_event);
                editing = true;
                setFieldsEnabled(true);
                getActivity().supportInvalidateOptionsMenu();
                dirty = false;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Cannot be dismissed by tapping outside. OK stores the typed password as currentPassword and
     * starts validation. The text watcher enables OK only while the input is non-empty.
     */
    public void showDialog() {
        View passwordCheck = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_password_check, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(passwordCheck);
        final EditText input = (EditText) passwordCheck.findViewById(R.id.password);

        builder.setCancelable(false)
                .setNeutralButton("Forgot password?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), ForgotPasswordActivity.class);
                        startActivity(intent);
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String password = input.getText().toString();
                        currentPassword = password;
                        attemptSave();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        final AlertDialog ad = builder.create();
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Button b = ad.getButton(AlertDialog.BUTTON_POSITIVE);
                if (input.getText().toString().isEmpty()) {
                    b.setEnabled(false);
                } else {
                    b.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ad.show();
        // Dialog buttons exist only after show(), so OK is disabled here, once the dialog is
        // visible.
        ad.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
    }

    /**
     * validate() reports through onValidationSucceeded or onValidationFailed. The keyboard is then
     * hidden using the email field's window token.
     */
    private void attemptSave() {
        Logger.debug("attemptSaveChanges");

        validator.validate();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEdtEmail.getWindowToken(), 0);
    }

    /**
     * Each field is passed through removeEscapeCharacters before sending. The ZIP code is checked
     * against countryCode, and an invalid one stops the save with an inline error. If
     * currentPassword equals storedPassword, null is sent as the new password. Otherwise
     * storedPassword, the value set by a password change, is sent.
     */
    @Override
    public void onValidationSucceeded() {
        Logger.debug("onValidationSucceeded");

        String firstName = TextCleanupKtKt.removeEscapeCharacters(mEdtFirstName.getText().toString());
        String lastName = TextCleanupKtKt.removeEscapeCharacters(mEdtLastName.getText().toString());
        String address1 = TextCleanupKtKt.removeEscapeCharacters(mEdtStreet1.getText().toString());
        String address2 = TextCleanupKtKt.removeEscapeCharacters(mEdtStreet2.getText().toString());
        String city = TextCleanupKtKt.removeEscapeCharacters(mEdtCity.getText().toString());
        String phone = TextCleanupKtKt.removeEscapeCharacters(mEdtPhone.getText().toString());
        String zipcode = TextCleanupKtKt.removeEscapeCharacters(mEdtZipCode.getText().toString());
        String email = TextCleanupKtKt.removeEscapeCharacters(mEdtEmail.getText().toString());

        if (zipcode != null && !ZipCodeValidator.isValidPostalCode(countryCode, mEdtZipCode.getText().toString())) {
            mEdtZipCode.setError("Invalid ZIP code");
            return;
        }

        viewModel.updateProfile(firstName, lastName, address1, address2, city, getSelectedState(), zipcode, phone, email,
                currentPassword.equals(storedPassword) ? null : storedPassword, birthDate, currentPassword);

    }

    /**
     * For RobotoEditText fields the NotEmpty rule's message replaces the combined message if that
     * rule failed, and is shown inline. Other views get a toast. The ZIP code is checked too,
     * because it has no Saripaar rule, but only when it is non-empty.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages ;)
            if (view instanceof RobotoEditText) {
                for (Rule<?> rule : error.getFailedRules()) {
                    String ruleClass = rule.getClass().getSimpleName();
                    if (ruleClass.contains("NotEmpty")) {
                        message = rule.getMessage(getActivity());
                        break;
                    } else {
                        Logger.debug("Class " + ruleClass);
                    }
                }
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }

        }
        if (!mEdtZipCode.getText().toString().isEmpty() && !ZipCodeValidator.isValidPostalCode(countryCode, mEdtZipCode.getText().toString())) {
            mEdtZipCode.setError("Invalid ZIP code");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    /**
     * Same value that initViews passes to the view model factory.
     */
    @Override
    public int getChannelIndex() {
        return 31;
    }

    @Override
    public void onDataRefreshed() {
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_profile;
    }

    @Override
    public String getTitle() {
        return InboxDollarsApplication.getInstance().getString(R.string.my_profile);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Every field watched here sets dirty on each change, including the date field when the picker
     * writes to it. The country field is not watched.
     */
    @OnTextChanged(value = {
            R.id.profile_edt_first_name,
            R.id.profile_edt_last_name,
            R.id.profile_edt_street1,
            R.id.profile_edt_street2,
            R.id.profile_edt_city,
            R.id.profile_edt_zip_code,
            R.id.profile_edt_dob,
            R.id.profile_edt_phone,
            R.id.profile_edt_email
    }, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence text) {
        dirty = true;
    }

    /**
     * One listener serves all four buttons and branches on the clicked view's id. The
     * change-password screen is started for a result, which onActivityResult handles. Cancel
     * account asks for confirmation first. Only the positive button opens a session-backed web
     * page built from ApiConfig, with a flag marking the cancel click.
     */
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.profile_btn_change_password: {
                        ((BaseActivity) getActivity()).trackPageAndEvent(R.string.edit_password_analytics_page, R.string.tap_event);
                        Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
                        ProfileFragment.this.startActivityForResult(intent, 568);
                        break;
                    }

                    case R.id.profile_btn_split_test: {
                        BusProvider.getInstance().showFragment(SplitTestFragment.newInstance(null), false, true, true);
                        break;
                    }

                    case R.id.profile_btn_notifications: {
                        BusProvider.getInstance().showFragment(NotificationsFragment.newInstance(null), false, true, true);
                        break;
                    }

                    case R.id.profile_btn_cancel_account: {
                        Bundle args = new Bundle();
                        args.putString("dialog_title", "");
                        args.putString("dialog_message",
                                getActivity().getString(R.string.dialog_account_cancellation));
                        MessageDialogFragment fragment = MessageDialogFragment.newInstance(args, new MessageDialogFragment.OnDialogButtonListener() {
                            @Override
                            public void onButtonClick(int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        Bundle args = new Bundle();
                                        args.putString("url", ApiConfig.baseUrl + "/_{{session}}_" +
                                                ApiConfig.appSuffix);
                                        args.putBoolean("EXTRA_REQUIRES_SESSION", true);
                                        args.putInt("app_channel_index", 31);
                                        args.putBoolean("EXTRA_CANCEL_ACCOUNT_CLICKED", true);

                                        BusProvider.getInstance().showFragment(WebViewFragment.newInstance(args), false, true, true);
                                        break;
                                }
                            }
                        });
                        fragment.setNegativeButtonEnabled(true);
                        fragment.show(getActivity().getSupportFragmentManager(), MessageDialogFragment.TAG);
                        break;
                    }
                }
            }
        };
    }

    /**
     * Any RESULT_OK result is treated as a finished password change. The new and current passwords
     * are taken from the extras and a save starts at once, without the password dialog. Other
     * results go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            storedPassword = data.getStringExtra("password");
            currentPassword = data.getStringExtra("current_password");

            attemptSave();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The country field and the buttons are not listed, so they keep their own enabled state.
     */
    private void setFieldsEnabled(boolean enabled) {
        mEdtFirstName.setEnabled(enabled);
        mEdtLastName.setEnabled(enabled);
        mEdtStreet1.setEnabled(enabled);
        mEdtStreet2.setEnabled(enabled);
        mEdtCity.setEnabled(enabled);
        mSpnStates.setEnabled(enabled);
        mEdtZipCode.setEnabled(enabled);
        mEdtPhone.setEnabled(enabled);
        mEdtEmail.setEnabled(enabled);
        mEditBirthDate.setEnabled(enabled);
    }

    @Override
    public String getAnalyticsPage() {
        return getString(R.string.profile_analytics_page);
    }

    /**
     * Linear search over countryCodes, returning the name at the same index in countryNames. For
     * example, if "CA" sits at index 1, countryNames[1] is returned. An unknown code gives the n_a
     * string.
     */
    private String countryNameForCode(String code) {
        int found = -1;
        int i = -1;
        for (String item : countryCodes) {
            i++;
            if (code.equals(item)) {
                found = i;
                break;
            }
        }
        if (found > -1) {
            return countryNames[found];
        } else {
            return getString(R.string.n_a);
        }
    }

    /**
     * Resets to position 0 and then selects the first matching abbreviation, so an unknown state
     * leaves position 0. The installed listener marks the form dirty whenever a selection is
     * reported.
     */
    private void selectState(String state) {
        mSpnStates.setSelection(0);
        mSpnStates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                dirty = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        int i = -1;
        for (String item : stateAbbreviations) {
            i++;
            if (state.equals(item)) {
                mSpnStates.setSelection(i);
                break;
            }
        }
    }

    // An empty abbreviation means no state is selected.
    private String getSelectedState() {
        return stateAbbreviations[mSpnStates.getSelectedItemPosition()].isEmpty() ? null :
                stateAbbreviations[mSpnStates.getSelectedItemPosition()];
    }
}
