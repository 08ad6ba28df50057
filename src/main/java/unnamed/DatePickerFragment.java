/*
 * Shows a date-picker dialog whose starting date and latest allowed year come from fragment
 * arguments. bindCustomView reads the arguments, caps the picker at the current moment moved into
 * maxYear, and builds the title and buttons. The change listener records each picked date into the
 * selected fields and the shared calendar, pulls dates past the cap back, and retitles the dialog.
 * On OK the selected year, month and day go to the listener given to setOnDateSetListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Formatter;
import java.util.GregorianCalendar;

public class DatePickerFragment extends BaseAlertDialogFragment {

    public static final String TAG = "mk1";

    /**
     * Holds the max-date instant during bindCustomView and the selected date afterwards;
     * updateTitle reads its month, so it must hold the selected date before any title is built.
     */
    public Calendar calendar;

    /**
     * The month is zero-based like Calendar.MONTH; these start from the arguments and are
     * overwritten on each picker change.
     */
    public int selectedYear = 0;
    public int selectedMonth = 0;
    public int selectedDay = 0;
    public boolean dateChanged = false;
    /**
     * Latest year the picker allows; it stays 0 if the fragment has no arguments.
     */
    public int maxYear;

    public static final String ARG_YEAR = "year";
    public static final String ARG_MONTH_OF_YEAR = "month_of_year";
    public static final String ARG_DAY_OF_MONTH = "day_of_month";
    public static final String ARG_MAX_YEAR = "max_year";

    public Formatter formatter = new Formatter();

    public DatePicker datePicker;
    public DatePickerDialog.OnDateSetListener dateSetListener;

    public static DatePickerFragment newInstance(Bundle bundle) {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens on the given date; the latest date that can be picked is today, so no date lies in
     * the future.
     */
    public static DatePickerFragment newInstance(Calendar selectedDate) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_YEAR, selectedDate.get(Calendar.YEAR));
        bundle.putInt(ARG_MONTH_OF_YEAR, selectedDate.get(Calendar.MONTH));
        bundle.putInt(ARG_DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH));
        // The current year becomes the cap, which bindCustomView combines with the current month,
        // day and time.
        bundle.putInt(ARG_MAX_YEAR, Calendar.getInstance().get(Calendar.YEAR));
        return newInstance(bundle);
    }

    private DatePicker.OnDateChangedListener createDateChangedListener() {
        return new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                dateChanged = true;
                selectedYear = year;
                selectedMonth = monthOfYear;
                selectedDay = dayOfMonth;

                calendar.set(year, monthOfYear, dayOfMonth);
                // A new GregorianCalendar starts at the current moment, so with its year replaced
                // the clamp target is today's month and day in maxYear.
                Calendar maxYearCalendar = new GregorianCalendar();
                maxYearCalendar.set(Calendar.YEAR, maxYear);
                // Clamp the picker back when the chosen date lies after the allowed year
                if (maxYearCalendar.before(calendar)) {
                    view.updateDate(maxYear,
                            maxYearCalendar.get(Calendar.MONTH),
                            maxYearCalendar.get(Calendar.DAY_OF_MONTH));
                    return;
                }
                // Reached only for dates not past the cap; updateTitle takes the month from
                // calendar, which was set just above.
                updateTitle((AlertDialog) getDialog(), dayOfMonth, year);
            }
        };
    }

    public String getMonthName(int position) {
        String monthNames[] = new DateFormatSymbols().getMonths();
        // Month names come from the default locale; an index outside 0 to 11 yields "wrong", which
        // the title code shortens to "wro".
        return (position >= 0 && position <= 11) ? monthNames[position] : "wrong";
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_profile_date;
    }

    @Override
    public boolean useCustomView() {
        return true;
    }

    /**
     * Both buttons get this listener, but only BUTTON_POSITIVE reports a date. If the user never
     * changed the date, the year, month and day reported come from the arguments.
     */
    public DialogInterface.OnClickListener createPositiveClickListener() {

        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Reports the click to Heap analytics before the button is handled.
                HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // dateSetListener must have been set through setOnDateSetListener before this
                    // runs, or this call throws NullPointerException.
                    dateSetListener
                            .onDateSet(datePicker, selectedYear, selectedMonth, selectedDay);
                }
            }
        };

    }

    @Override
    public void bindCustomView(View view, AlertDialog.Builder builder) {

        datePicker = (DatePicker) view.findViewById(R.id.dp_dateOfBirth);
        // Without arguments every selected field and maxYear stay 0.
        if (getArguments() != null) {
            selectedYear = getArguments().getInt(ARG_YEAR);
            selectedMonth = getArguments().getInt(ARG_MONTH_OF_YEAR);
            selectedDay = getArguments().getInt(ARG_DAY_OF_MONTH);
            maxYear = getArguments().getInt(ARG_MAX_YEAR);
        }

        // The current moment with its year replaced by maxYear, e.g. today's date and time when
        // maxYear is the current year; setMaxDate takes it as epoch milliseconds.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, maxYear);

        datePicker.setMaxDate(calendar.getTime().getTime());

        // init sets the starting date and registers the listener that keeps the selected fields
        // and calendar current.
        datePicker.init(selectedYear, selectedMonth, selectedDay, createDateChangedListener());
        builder.setPositiveButton("Ok", createPositiveClickListener());
        builder.setNegativeButton("Cancel", createPositiveClickListener());

        // calendar is reused: from here on it holds the selected date, which updateTitle relies
        // on.
        calendar.set(selectedYear, selectedMonth, selectedDay);
        // Keeps the first three characters, e.g. "March" becomes "Mar" and the title reads "Mar 5,
        // 2020".
        String monthName = getMonthName(calendar.get(Calendar.MONTH)).substring(0,3);
        builder.setTitle(monthName + " " + selectedDay + ", " + selectedYear);
    }

    @Override
    public void buildDefaultDialog(AlertDialog.Builder builder) {
    }

    /**
     * The month comes from calendar while day and year are passed in, so both must describe the
     * same date; a null dialog skips the update.
     */
    public void updateTitle(AlertDialog alertDialog, int dayOfMonth, int year) {
        String monthName = getMonthName(calendar.get(Calendar.MONTH)).substring(0,3);
        if (alertDialog != null) {
            alertDialog.setTitle(monthName + " " + dayOfMonth + ", " + year);
        }
    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
        this.dateSetListener = onDateSetListener;
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }
}
