package com.lanletix.android.inboxdollars.models;

import java.io.Serializable;

import org.joda.time.DateTime;

import unnamed.DateFormatUtils;

public class Email implements Serializable {
	private static final long serialVersionUID = 1447379116372232678L;

	private boolean mailing_read;

	/**
	 * Built from date on demand and cached here.
	 */
	private org.joda.time.DateTime dateTime;

	private String date;

	private String id, title, code;

	public Email() {
	}

	/**
	 * Any exception while parsing falls back to the current time, so a bad or missing date shows
	 * as now instead of throwing.
	 */
	public void parseDate() {
		try {
			dateTime = DateFormatUtils.isoDateFormatter.parseDateTime(date);
		} catch (Exception e) {
			dateTime = org.joda.time.DateTime.now();
		}
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return the formattedDate
	 */
	public String getFormattedDate() {
		return DateFormatUtils.shortUsDateFormatter.print(getDateTime());
	}

	/**
	 * @return the dateTime
	 */
	public org.joda.time.DateTime getDateTime() {
		// Parsed on first access and then cached; a later setDate does not refresh a value already
		// cached.
		if (dateTime == null)
			parseDate();
		return dateTime;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the mailingRead
	 */
	public boolean isMailingRead() {
		return mailing_read;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @param date
	 *            the date to set
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param mailingRead
	 *            the mailingRead to set
	 */
	public void setMailingRead(boolean mailingRead) {
		this.mailing_read = mailingRead;
	}

	public String toString() {
		return title;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param id
	 * @param title
	 * @param date
	 * @param code
	 */
	public Email(String id, String title, String date, String code) {
		this.id = id;
		this.title = title;
		this.date = date;
		this.code = code;
		// Parses at once, so dateTime is already set before any getter runs.
		parseDate();
	}
}
