/*
 * Plain holder of three email lists (new, read and all), set once by the constructor and never
 * changed by a setter. The lists are stored as passed, so later changes the caller makes to them
 * show through the getters.
 */
package com.lanletix.android.inboxdollars.models;

import java.util.List;

public class EmailCollections {
	private List<Email> newEmails;
	private List<Email> readEmails;
	private List<Email> allEmails;

	public EmailCollections(List<Email> newEmails, List<Email> readEmails,
			List<Email> allEmails) {
		this.newEmails = newEmails;
		this.readEmails = readEmails;
		this.allEmails = allEmails;
	}

	public List<Email> getAllEmails() {
		return allEmails;
	}

	public List<Email> getNewEmails() {
		return newEmails;
	}

	public List<Email> getReadEmails() {
		return readEmails;
	}

}
