package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import com.lanletix.android.inboxdollars.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.PasswordValidator;

/** The password-strength rule the sign-up form shows as the member types a password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordRuleTest {

    @Test
    public void strengthGrowsWithLengthAndCharacterClasses() {
        assertEquals(PasswordValidator.STRENGTH_NONE, PasswordValidator.passwordStrength("abc1!"));
        assertEquals(PasswordValidator.STRENGTH_WEAK, PasswordValidator.passwordStrength("abcdefgh"));
        assertEquals(PasswordValidator.STRENGTH_OK, PasswordValidator.passwordStrength("abcdefg1"));
        assertEquals(PasswordValidator.STRENGTH_OK, PasswordValidator.passwordStrength("Abcdefg1!"));
        assertEquals(PasswordValidator.STRENGTH_STRONG, PasswordValidator.passwordStrength("Abcdefghij1!"));
    }

    @Test
    public void weakAndShortPasswordsShowTheirMessageOnTheField() {
        Application app = RuntimeEnvironment.getApplication();
        EditText field = new EditText(app);
        PasswordValidator.showStrength(app, field, "abc");
        assertEquals(app.getString(R.string.password_too_short), field.getError().toString());
        PasswordValidator.showStrength(app, field, "abcdefgh");
        assertEquals(app.getString(R.string.password_strength_weak), field.getError().toString());
        PasswordValidator.showStrength(app, field, "Abcdefghij1!");
        assertEquals(app.getString(R.string.password_strength_strong), field.getError().toString());
    }
}
