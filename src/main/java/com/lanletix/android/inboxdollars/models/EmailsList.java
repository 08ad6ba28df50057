/*
 * Reply model for a set of emails: the mailings list plus an emailsType code, one of UNREAD, READ
 * or ALL.
 */
package com.lanletix.android.inboxdollars.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EmailsList extends BaseModel implements Serializable {
	private static final long serialVersionUID = -3254948928813894716L;

	/**
	 * The codes are 1, 2 and 3. emailsType stays 0, which matches none of them, until the reply or
	 * setEmailsType fills it.
	 */
	public static final int UNREAD = 1, READ = 2, ALL = 3;

	private int emailsType;

	private List<Email> mailings = new ArrayList<Email>();

	/**
	 * Appends to the current list. It throws NullPointerException if emails is null or if
	 * setMailings(null) ran earlier.
	 */
	public void addEmails(List<Email> emails) {
		mailings.addAll(emails);
	}

	public int getEmailsType() {
		return emailsType;
	}

	public List<Email> getMailings() {
		return mailings;
	}

	/**
	 * @param emailsType
	 *            the emailsType to set
	 */
	public void setEmailsType(int emailsType) {
		this.emailsType = emailsType;
	}

	/**
	 * @param mailings
	 *            the mailings to set
	 */
	public void setMailings(List<Email> mailings) {
		this.mailings = mailings;
	}
}
