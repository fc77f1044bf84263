/*
 * Long-press handler for the backspace button that makes no change to the number and reports the
 * press as unhandled.
 */
package com.bratetra.ui.dialpad;

import android.view.View;

final class BackspaceLongClickListener implements View.OnLongClickListener {
    final DialInputFragment fragment;

    BackspaceLongClickListener(DialInputFragment dialinputfragment) {
        fragment = dialinputfragment;
        
    }

    public final boolean onLongClick(View view) {
        return false;
    }
}
