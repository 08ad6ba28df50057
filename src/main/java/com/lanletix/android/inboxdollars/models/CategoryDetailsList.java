/*
 * Reply model that wraps one category's BalanceDetail entries. The list starts empty, and
 * setDetails replaces it, including with null.
 */
package com.lanletix.android.inboxdollars.models;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailsList extends BaseModel {

	private List<BalanceDetail> details = new ArrayList<BalanceDetail>();

	public CategoryDetailsList() {
	}

	public List<BalanceDetail> getDetails() {
		return details;
	}

	public void setDetails(List<BalanceDetail> details) {
		this.details = details;
	}

	public CategoryDetailsList(List<BalanceDetail> details) {
		setDetails(details);
	}

}
