/*
 * Reply model with the balance and sweeps total as strings, on top of BaseModel's success and
 * error fields.
 */
package com.lanletix.android.inboxdollars.models;

public class Balance extends BaseModel {
	private String balance;
	/**
	 * Without a SerializedName annotation, Gson binds this field by its exact name, total_sweeps.
	 */
	private String total_sweeps;
	
	public String getBalance() {
		return balance;
	}

	public String getTotalSweeps() {
		return total_sweeps;
	}
	
	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setTotalSweeps(String totalSweeps) {
		this.total_sweeps = totalSweeps;
	}
}
