/*
 * Holds one account's session, member id, renew value, expiration and email, filled by one of
 * three constructors and exposed only through getters. Expiration is always stored as a string, so
 * numeric sources go through Long.toString: an expires value of 3600 is kept as "3600".
 */
package com.lanletix.android.inboxdollars.models;

import unnamed.AccountStore;

public class AccountInfo {
	private String session;
	private String memberId;
	private String renew;
	private String expiration;
	private String email;
	
	/**
	 * Built from an AccountStore: its user name becomes memberId, its last sync time fills
	 * expiration, and email stays null.
	 */
	public AccountInfo(AccountStore session) {
		this.session = session.getSession();
		this.memberId = session.getUserName();
		this.expiration = Long.toString(session.getLastSyncTime());
		this.renew = session.getRefreshToken();
	}

	/**
	 * Built from decrypted login data; the email comes from the caller because the decrypted data
	 * does not supply it here.
	 */
	public AccountInfo(LoginDecryptedData decryptedData, String email) {
		this.session = decryptedData.getSession();
		this.memberId = decryptedData.getObfuscatedMemberId();
		this.expiration = Long.toString(decryptedData.getExpires());
		this.renew = decryptedData.getRenew();
		this.email = email;
	}

	public AccountInfo(String session, String memberId, String expiration,
			String renew, String email) {
		this.session = session;
		this.memberId = memberId;
		this.expiration = expiration;
		this.renew = renew;
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	public String getExpiration() {
		return expiration;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getRenew() {
		return renew;
	}

	public String getSession() {
		return session;
	}

	
}
