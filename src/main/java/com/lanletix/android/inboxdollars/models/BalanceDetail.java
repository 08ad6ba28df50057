/*
 * One entry in a category's detail list: description, date and amount as strings. getDate rewrites
 * the stored date the first time it reads a value that is not a valid US date.
 */
package com.lanletix.android.inboxdollars.models;

import unnamed.DateFormatUtils;

public class BalanceDetail  {
	private String description;
	private String date;
	private String amount;

	public BalanceDetail() {
	}

	public String getAmount() {
		return amount;
	}

	public String getDate() {
		// When DateFormatUtils rejects the value as a US date, the value and the "yyyy-MM-dd"
		// pattern are passed to formatShortDate. The result overwrites the field, so a getter call
		// changes the object's state.
		if (!DateFormatUtils.isValidUsDate(date)) {
			date = DateFormatUtils.formatShortDate(date, "yyyy-MM-dd");
		}
		return date;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * @param date
	 *            the date to set
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the description, so a list adapter shows that text, or null when it is unset.
	 */
	public String toString() {
		return description;
	}

	public BalanceDetail(String description, String date, String amount) {
		this.description = description;
		this.date = date;
		this.amount = amount;
	}

}
