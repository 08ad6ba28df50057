package com.lanletix.android.inboxdollars.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.surveys.ProfileSurveyCompletedFragment;
import com.lanletix.android.inboxdollars.ui.surveys.SurveyQuestionsFragment;
import com.lanletix.android.inboxdollars.ui.surveys.questions.DateQuestionFragment;
import com.lanletix.android.inboxdollars.ui.surveys.questions.TextQuestionFragment;

import org.junit.Test;

import java.time.LocalDate;

/**
 * Answer rules of the date-of-birth and ZIP questions (survey 3 of the stand-in): an under-age birth date and a
 * malformed ZIP show the app's message and keep Next off; an adult birth date and a valid ZIP clear it, and Next then
 * finishes the survey on its completed screen with offers to try.
 */
public class BirthDateAndZipRulesTest extends SignedInScreens {

    @Test
    public void underAgeBirthDateAndMalformedZipAreRefusedAdultAndValidOnesPass() throws Exception {
        MainActivity main = openSignedIn("surveys/3");
        SurveyQuestionsFragment screen = shown(main, SurveyQuestionsFragment.class);
        assertTrue(showsText(screen.getView(), "What is your date of birth?"));
        ViewPager pager = screen.getView().findViewById(R.id.pager);

        View birth = shown(main, DateQuestionFragment.class).getView();
        TextView birthError = birth.findViewById(R.id.tv_error);
        pick(birth.findViewById(R.id.dp_answer), LocalDate.now().minusYears(17));
        assertEquals(main.getString(R.string.validation_error_date_of_birth_eligibility), birthError.getText().toString());
        assertEquals(View.VISIBLE, birthError.getVisibility());
        assertFalse(screen.menu.findItem(R.id.action_next).isEnabled());
        pick(birth.findViewById(R.id.dp_answer), LocalDate.now().minusYears(30));
        assertEquals(View.GONE, birthError.getVisibility());
        assertTrue(screen.menu.findItem(R.id.action_next).isEnabled());

        shadowOf(main).clickMenuItem(R.id.action_next);
        assertTrue(await(() -> pager.getCurrentItem() == 1));
        View zip = shown(main, TextQuestionFragment.class).getView();
        TextView zipError = zip.findViewById(R.id.tv_error);
        EditText answer = zip.findViewById(R.id.et_answer);
        answer.setText("6060A");
        assertEquals(main.getString(R.string.validation_error_zip_code_format), zipError.getText().toString());
        assertEquals(View.VISIBLE, zipError.getVisibility());
        assertFalse(screen.menu.findItem(R.id.action_next).isEnabled());
        answer.setText("60601");
        assertEquals(View.GONE, zipError.getVisibility());
        assertTrue(screen.menu.findItem(R.id.action_next).isEnabled());

        shadowOf(main).clickMenuItem(R.id.action_next);
        View done = shown(main, ProfileSurveyCompletedFragment.class).getView();
        assertTrue(showsText(done, "Try the Grocery Saver app"));
    }

    /** The member sets the date picker to the day. */
    private static void pick(DatePicker picker, LocalDate day) {
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    }
}
