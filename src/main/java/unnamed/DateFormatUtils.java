package unnamed;

import android.text.TextUtils;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * A set of static utilities to help with date parsing and formatting.  Makes use of Joda time
 * to handle parsing and formatting of dates.
 *
 */
public class DateFormatUtils {

	public static DateTimeFormatter minuteSecondFormatter = DateTimeFormat.forPattern("m:ss");
	public static DateTimeFormatter isoDateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
	public static DateTimeFormatter usDateFormatter = DateTimeFormat.forPattern("MM/dd/yyyy");
	public static DateTimeFormatter shortUsDateFormatter = DateTimeFormat.forPattern("MM/dd/yy");
	public static DateTimeFormatter isoDateTimeMillisFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
	public static DateTimeFormatter isoDateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
	public static DateTimeFormatter compactDateFormatter = DateTimeFormat.forPattern("yyyyMMdd");
	public static DateTimeFormatter httpDateFormatter = DateTimeFormat.forPattern("E, d MMM yyyy HH:mm:ss zzz");
	public static DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm:ss");
	public static DateTimeFormatter monthNameFormatter = DateTimeFormat.forPattern("MMMM");

	public static final String datePattern = "yyyy-MM-dd";
	public static final String longDatePattern = "MMMM dd, yyyy";

	/**
	 * Formats the provided date string using the provided pattern and returns
	 * a short US date string in the format M/d/yy
	 *
	 * @param dateStr the date to format
	 * @param sourcePattern the pattern used by the provided date string
	 * @return a formatted date string
	 */
	public static String formatShortDate(String dateStr, String sourcePattern) {
		// Empty, null or unparsable input falls back to the current date.
		Calendar cal = Calendar.getInstance();
		Date startDate = cal.getTime();

		try {
			if (!TextUtils.isEmpty(dateStr)) {
				// Parses in the device's default locale and time zone.
				startDate = new SimpleDateFormat(sourcePattern).parse(dateStr);
			}
		} catch (ParseException e) {
			startDate = cal.getTime(); // default to today
		}

		cal.setTime(startDate);

		// Month is zero-based, hence +1. Nothing is zero-padded, and the year keeps only the
		// digits after the first two, so month 3, day 5 prints as 3/5/ followed by two year
		// digits.
		return String.valueOf(cal.get(Calendar.MONTH) + 1) + "/"
				+ cal.get(Calendar.DAY_OF_MONTH) + "/"
				+ String.valueOf(cal.get(Calendar.YEAR)).substring(2);
	}

	/**
	 * Formats a given time in seconds to the format m:ss
	 *
	 * @param secondsInTime the time to format given in seconds
	 * @return the formatted time
	 */
	/**
	 * Parses a date shown as MM-dd-yyyy (the profile's birth date field); empty or unparsable
	 * input gives today.
	 */
	public static Calendar parseDate(String dateStr) {
		Calendar cal = Calendar.getInstance();
		try {
			if (!TextUtils.isEmpty(dateStr)) {
				cal.setTime(new SimpleDateFormat("MM-dd-yyyy", Locale.US).parse(dateStr));
			}
		} catch (ParseException e) {
			cal = Calendar.getInstance();
		}
		return cal;
	}

	public static String formatMinutesSeconds(int secondsInTime) {
		// The value is added as seconds, so values of 60 or more carry into minutes: 7 prints
		// 0:07 and 125 prints 2:05.
		DateTime dateTime = new DateTime(0,1,1,0,0,0).plusSeconds(secondsInTime);
		return minuteSecondFormatter.print(dateTime);
	}

	/**
	 * Formats the current date and time in the format yyyyMMddHHmmss
	 *
	 * @return returns the current time as a string
	 */
	public static String currentTimestamp() {
		// Produces 14 digits in the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(new java.util.Date());
	}

	/**
	 * Parses a date string using the given formatter and returns the resulting
	 * {@link org.joda.time.DateTime} object.
	 *
	 * @param dateStr the date string to parse
	 * @param formatter the formatter used to parse the date
	 * @return a joda {@link org.joda.time.DateTime}
	 */
	public static DateTime parseDate(String dateStr, DateTimeFormatter formatter) {
		// Throws IllegalArgumentException when the string does not match the formatter.
		return formatter.parseDateTime(dateStr);
	}

	/**
	 * Formats a date string using the given formatter and the format
	 * MMMM d, yyyy
	 *
	 * @param dateStr the date to format
	 * @param formatter the formatter used to parse the date
	 * @return the formatted date string
	 */
	public static String formatLongDate(String dateStr, DateTimeFormatter formatter) {
		DateTime dateObj = formatter.parseDateTime(dateStr);
		// The month name is always English regardless of device locale, and the day is not
		// zero-padded.
		return dateObj.monthOfYear().getAsText(new Locale("en")) + " " + dateObj.getDayOfMonth() + ", " + dateObj.getYear();
	}

	/**
	 * Returns the number of days between the current date and the provided date.
	 *
	 * @param target the date to use as a target to count days until
	 * @return the number of days between the current date and the provided date
	 */
	public static int daysUntil(DateTime target) {
		// Uses the device clock, not the stored server date.
		DateTime start = new DateTime();
		return daysBetween(start, target);
	}

	/**
	 * Returns the number of days between a start date and an
	 * end date.
	 *
	 * @param startDate the start date
	 * @param endDate the end date
	 * @return the number of days between the two dates
	 */
	public static int daysBetween(DateTime startDate, DateTime endDate) {
		// Compares calendar dates only, so 23:59 to 00:01 on the next day counts as 1. The result
		// is negative when endDate is earlier.
		return Days.daysBetween(startDate.toLocalDate(), endDate.toLocalDate()).getDays();
	}

	/**
	 * Returns the server date stored in the preferences, or the device's date
	 * when none is stored or it can't be parsed.
	 *
	 * @return the server/device date
	 */
	public static DateTime getServerDate() {
		String serverDateStr = InboxDollarsApplication.appContext.getPreferences().getString("server_date", null);
		DateTime today = DateTime.now();

		if (!TextUtils.isEmpty(serverDateStr)) {
			try {
				today = DateFormatUtils.parseDate(serverDateStr, DateFormatUtils.httpDateFormatter);
			} catch (Exception e) {
				// fall back to the device date
			}
		}

		return today;
	}

	/**
	 * Formats a joda DateTime object into a string using the given pattern.
	 *
	 * @param date the date to format
	 * @param pattern the pattern to use for formatting
	 * @return a formatted date
	 */
	public static String formatDate(DateTime date, String pattern) {
		return date.toString(pattern);
	}

	/**
	 * Determines if the server/device date is after the provided date and
	 * more than one week has passed since it.
	 *
	 * @param since the date to check, in the format yyyy-MM-dd
	 * @return true if more than one week has passed since the date
	 */
	public static boolean isWithinLastWeek(String since) {
		// Same server-date fallback as getServerDate.
		String serverDateStr = InboxDollarsApplication.appContext.getPreferences().getString("server_date", null);
		DateTime today = DateTime.now();

		if (!TextUtils.isEmpty(serverDateStr)) {
			try {
				today = DateFormatUtils.parseDate(serverDateStr, DateFormatUtils.httpDateFormatter);
			} catch (Exception e) {
				// fall back to the device date
			}
		}

		// Throws IllegalArgumentException unless since matches yyyy-MM-dd.
		DateTime sinceDate = isoDateFormatter.parseDateTime(since);
		DateTime weekLaterDate = sinceDate.plusWeeks(1);

		// Needs today to be at least one calendar day past since plus a week. With since on day 1,
		// the week ends on day 8, so this is true from day 9 on.
		return today.isAfter(sinceDate.toInstant()) && DateFormatUtils.daysBetween(weekLaterDate, today) > 0;
	}

	/**
	 * Checks if the provided epoch time is before today.
	 *
	 * @param epochTime the epoch time to check
	 * @return true if the given epoch time falls on a day before today
	 */
	public static boolean isBeforeToday(long epochTime) {
		DateTime checkDate = new DateTime(epochTime);
		DateTime currentDate = new DateTime();
		// Both sides are truncated to start of day in the default zone, so any instant earlier
		// today returns false.
		return  currentDate.withTimeAtStartOfDay().isAfter(checkDate.withTimeAtStartOfDay());
	}

	/**
	 * Checks if a date string is a valid US date.
	 *
	 * @param dateStr the date string to check
	 * @return true if the date is expressed using the pattern MM/dd/yyyy
	 */
	public static boolean isValidUsDate(String dateStr) {
		Calendar cal = Calendar.getInstance();
		Date startDate = cal.getTime();
		boolean isValid;

		try {
			if (!TextUtils.isEmpty(dateStr)) {
				// Only the absence of ParseException matters here; the parsed value is not
				// returned.
				SimpleDateFormat usFormat = new SimpleDateFormat("MM/dd/yyyy");
				usFormat.setLenient(false);
				startDate = usFormat.parse(dateStr);

				isValid = true;
			} else {
				isValid = false;
			}
		} catch (ParseException e) {
			isValid = false;
		}

		return isValid;
	}

	/**
	 * Parses a date string using the provided pattern and returns a
	 * {@link org.joda.time.DateTime} object
	 *
	 * @param dateStr the given date to be formatted
	 * @param pattern the pattern to use for parsing the date
	 * @return a joda DateTime object
	 */
	public static DateTime parseWithPattern(String dateStr, String pattern) {
		// Builds a new formatter on every call. A bad pattern or non-matching input throws
		// IllegalArgumentException.
		DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
		return formatter.parseDateTime(dateStr);
	}
}
