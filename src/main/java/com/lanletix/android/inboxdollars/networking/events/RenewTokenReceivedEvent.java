/*
 * Carries the LoginDecryptedData passed to its constructor and returns that same reference from
 * getLogin; the constructor does not check for null.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.LoginDecryptedData;

/**
 * Event sent, when token is received
 */
public class RenewTokenReceivedEvent {

  private LoginDecryptedData mLogin;

  public RenewTokenReceivedEvent(LoginDecryptedData login) {
    mLogin = login;
  }

  public LoginDecryptedData getLogin() {
    return mLogin;
  }
}
