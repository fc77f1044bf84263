package com.bratetra.ui;

import android.os.RemoteException;
import android.util.Log;

import com.normetix.api.SipCallSession;

import java.util.TimerTask;

/**
 * Runs after the hang-up press on the timer's thread: ends every active call through the SIP
 * service, then closes the in-call screen.
 */
final class QuitTimerTask extends TimerTask {

	final AnimationActivity activity;

	QuitTimerTask(AnimationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The service may be unbound by now. In that case, and after a failed remote call, the
		// screen still closes.
		if (activity.sipService != null) {
			try {
				SipCallSession[] calls = activity.sipService.j();
				for (SipCallSession session : calls) {
					if (session.g()) {
						activity.sipService.c(session.a(), 0);
					}
				}
			} catch (RemoteException e) {
				Log.e("QuitTimerTask", "Could not hang up", e);
			}
		}
		activity.finish();
	}
}
