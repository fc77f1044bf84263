/*
 * Stand-in for the SIP stack the app is built on (no real network), written for this project.
 */
package com.normetix.api;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * What the SIP service offers to a bound client. The service runs in the app's process, so the
 * binder handed to the connection is the service's own object.
 */
public interface d {

	static d a(IBinder binder) {
		if (binder == null) {
			return null;
		}
		return (d) binder;
	}

	SipProfileState a(int accountId) throws RemoteException;

	void a(String number, int accountId) throws RemoteException;

	void c(int callId, int code) throws RemoteException;

	void c() throws RemoteException;

	SipCallSession[] j() throws RemoteException;
}
