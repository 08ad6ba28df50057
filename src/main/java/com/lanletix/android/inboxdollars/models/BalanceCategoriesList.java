/*
 * Reply model that groups the lists behind a balance view: categories, pending and recent
 * earnings, payment history and recent sweeps, each bound to its JSON key by SerializedName. Every
 * list starts empty, so an instance built through the no-arg constructor returns an empty list,
 * not null, for any key missing from the reply. An explicit null in the JSON, or a setter given
 * null, still makes the matching getter return null.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BalanceCategoriesList extends BaseModel implements Serializable {
	/**
	 * A fixed id keeps Java serialization of stored instances compatible while the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = -5337396084892541568L;

	@SerializedName("categories")
	private List<BalanceCategory> categories = new ArrayList<BalanceCategory>();

	@SerializedName("pending_earnings")
	private List<PendingEarning> mPendingEarnings = new ArrayList<PendingEarning>();

	@SerializedName("recent_earnings")
	private List<RecentEarnings> recentEarnings = new ArrayList<RecentEarnings>();

	@SerializedName("payment_history")
	private List<PaymentHistory> paymentHistory = new ArrayList<PaymentHistory>();

	@SerializedName("recent_sweeps")
	private List<RecentSweeps> recentSweeps = new ArrayList<RecentSweeps>();

	public BalanceCategoriesList() {
	}

	public List<BalanceCategory> getCategories() {
		return categories;
	}

	public List<PaymentHistory> getPaymentHistory() {
		return paymentHistory;
	}

	public List<PendingEarning> getPendingEarnings() {
		return mPendingEarnings;
	}

	public List<RecentEarnings> getRecentEarnings() {
		return recentEarnings;
	}

	public List<RecentSweeps> getRecentSweeps() {
		return recentSweeps;
	}

	/**
	 * Setters replace the list reference and do not copy it, so later changes to the caller's list
	 * show through the getter.
	 */
	public void setCategories(List<BalanceCategory> categories) {
		this.categories = categories;
	}

	public void setPendingEarnings(List<PendingEarning> pendingEarnings) {
		this.mPendingEarnings = pendingEarnings;
	}

	public void setRecentEarnings(List<RecentEarnings> recentEarnings) {
		this.recentEarnings = recentEarnings;
	}

	public void setRecentSweeps(List<RecentSweeps> recentSweeps) {
		this.recentSweeps = recentSweeps;
	}

	/**
	 * Only four lists are taken, so recentSweeps keeps its empty initial list. There is no setter
	 * for paymentHistory, so outside deserialization this constructor is the only place that sets
	 * it.
	 */
	public BalanceCategoriesList(List<BalanceCategory> categories,
			List<RecentEarnings> recentEarnings,
			List<PendingEarning> pendingEarnings,
			List<PaymentHistory> paymentHistory) {
		this.recentEarnings = recentEarnings;
		this.categories = categories;
		this.mPendingEarnings = pendingEarnings;
		this.paymentHistory = paymentHistory;
	}

}
