/*
 * Routes a backspace tap to the dial input fragment, which deletes the selection or else the
 * character before the cursor.
 */
package com.bratetra.ui.dialpad;

import android.view.View;

final class BackspaceClickListener implements View.OnClickListener {
    final DialInputFragment fragment;

    BackspaceClickListener(DialInputFragment dialinputfragment) {
        fragment = dialinputfragment;
    }

    public final void onClick(View view) {
        fragment.deleteDigit();
    }
}
