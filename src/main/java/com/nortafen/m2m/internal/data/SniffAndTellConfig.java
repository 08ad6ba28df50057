/*
 * Keeps a few survey and notification-timing values in the app's private SharedPreferences file,
 * loading them all in the constructor and writing them back only when save() is called. Setters
 * change memory alone; reset() restores the defaults and saves at once.
 */
package com.nortafen.m2m.internal.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SniffAndTellConfig {

	long sleep_for_next_notify_wild = 0;
	long range_for_next_notify_wild = 0;
	long range_for_survey = 1;
	/**
	 * Kept for the object's lifetime because save() reopens the preferences through it each time.
	 */
	Context context;
	public static final String SHARED_PREFS = "inmarket.sniffandtell";

	String survey_id;
	long surveyTimesatamp = 0;
	/**
	 * Each default passed to the preferences matches the field initializer, so missing keys give
	 * the same state as reset(): range_for_survey 1, the other numbers 0, survey_id null. The
	 * timestamp is stored under survey_timestamp, not the field's spelling.
	 */
	public SniffAndTellConfig( Context context ) {
		this.context = context;
		SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
		
		setRange_for_next_notify_wild(prefs.getLong("range_for_next_notify_wild", 0));
		setSleep_for_next_notify_wild(prefs.getLong("sleep_for_next_notify_wild", 0));
		setRange_for_survey( prefs.getLong("range_for_survey", 1) );
		
		setSurvey_id(prefs.getString("survey_id", null));
		setSurveyTimesatamp(prefs.getLong("survey_timestamp", 0));
	}

	public long getRange_for_next_notify_wild() {
		return range_for_next_notify_wild;
	}

	public long getRange_for_survey() {
		return range_for_survey;
	}

	public long getSleep_for_next_notify_wild() {
		return sleep_for_next_notify_wild;
	}

	public long getSurveyTimesatamp() {
		return surveyTimesatamp;
	}

	public String getSurvey_id() {
		return survey_id;
	}

	/**
	 * Clearing survey_id before save() makes save remove both survey keys rather than write them.
	 */
	public void reset() {
		sleep_for_next_notify_wild = 0;
		range_for_next_notify_wild = 0;
		range_for_survey = 1;
		survey_id = null;
		surveyTimesatamp = 0;
		save();
	}

	public void save() {
		SharedPreferences.Editor prefs = context.getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE).edit();
		prefs.putLong("range_for_next_notify_wild", getRange_for_next_notify_wild());
		prefs.putLong("sleep_for_next_notify_wild", getSleep_for_next_notify_wild());
		prefs.putLong("range_for_survey", getRange_for_survey());
		
		// When the id is null, both keys are removed, so values saved earlier do not return
		// on the next construction.
		if( getSurvey_id() != null ) {
			prefs.putString("survey_id", getSurvey_id());
			prefs.putLong("survey_timestamp", getSurveyTimesatamp());
		} else {
			prefs.remove("survey_id");
			prefs.remove("survey_timestamp");
		}
		// commit() writes to storage synchronously before returning, so an object constructed
		// afterwards reads these values.
		prefs.commit();
	}

	public void setRange_for_next_notify_wild(long range_for_next_notify_wild) {
		this.range_for_next_notify_wild = range_for_next_notify_wild;
	}

	public void setRange_for_survey(long range_for_survey) {
		this.range_for_survey = range_for_survey;
	}

	public void setSleep_for_next_notify_wild(long sleep_for_next_notify_wild) {
		this.sleep_for_next_notify_wild = sleep_for_next_notify_wild;
	}

	public void setSurveyTimesatamp(long surveyTimesatamp) {
		this.surveyTimesatamp = surveyTimesatamp;
	}

	public void setSurvey_id(String survey_id) {
		this.survey_id = survey_id;
	}
}
