/*
 * Shows registration broadcasts on the dial input's status button: any broadcast turns its text
 * green, "ok" paints the background green and sets the shared registered flag, and "not" paints it
 * gray and clears the flag.
 */
package com.bratetra.ui.dialpad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

final class RegistrationReceiver extends BroadcastReceiver {
    final DialInputFragment inputFragment;

    RegistrationReceiver(DialInputFragment dialinputfragment) {
        inputFragment = dialinputfragment;
    }

    public final void onReceive(Context context, Intent intent) {
        inputFragment.statusButton.setTextColor(Color.GREEN);

        if(intent.getAction().equals("com.orangeplus.REGISTERED")) {
            String str = intent.getStringExtra("registration");
            // Any other value of the extra leaves the background and the flag unchanged.
            if(str.equals("ok"))
                {
                   	inputFragment.statusBackground.setColor(Color.GREEN);
                    // DialInputFragment.onAttach reads this static flag and sends code 8 while it
                    // is false.
                    DialInputFragment.registered = true; // update static variable for refrencing registration

                } else if (str.equals("not")) {
                    	inputFragment.statusBackground.setColor(Color.GRAY);
                    DialInputFragment.registered = false;
                }
        }
    }
}
