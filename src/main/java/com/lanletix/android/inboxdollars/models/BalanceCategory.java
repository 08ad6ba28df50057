/*
 * One row of the balance breakdown: a numeric id, a category label, its balance as text and a flag
 * read through isDetailsAvailable. It carries no BaseModel fields.
 */
package com.lanletix.android.inboxdollars.models;

import java.io.Serializable;

public class BalanceCategory implements Serializable {
	private static final long serialVersionUID = -2676438463253328331L;

	/**
	 * Stays 0 when the reply has no id key.
	 */
	private int id;
	private String category;
	private String balance;
	/**
	 * The snake_case name matters because nothing here carries a SerializedName annotation, so
	 * Gson's default naming binds the details_available key straight to this field.
	 */
	private boolean details_available;

	public BalanceCategory() {
	}

	public String getBalance() {
		return balance;
	}

	public String getCategory() {
		return category;
	}

	public int getId() {
		return id;
	}

	public boolean isDetailsAvailable() {
		return details_available;
	}

	/**
	 * @param balance
	 *            the balance to set
	 */
	public void setBalance(String balance) {
		this.balance = balance;
	}

	/**
	 * @param category
	 *            the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * @param details_available
	 *            the details_available to set
	 */
	public void setDetailsAvailable(boolean details_available) {
		this.details_available = details_available;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Lets a row be built without JSON; the no-arg constructor above is still needed for
	 * deserialization.
	 */
	public BalanceCategory(int id, String category, String balance,
			boolean details_available) {
		this.id = id;
		this.category = category;
		this.balance = balance;
		this.details_available = details_available;
	}

}
