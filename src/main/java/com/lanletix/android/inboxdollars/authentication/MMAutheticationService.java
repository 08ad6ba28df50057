/*
 * Android bound service that, on each onBind call, wraps itself in a new AuthenticationBinder and
 * returns that binder's IBinder to the client.
 */
package com.lanletix.android.inboxdollars.authentication;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AuthenticationBinder;

public class MMAutheticationService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		AuthenticationBinder binder = new AuthenticationBinder(this);
		return binder.getIBinder();
	}

}
