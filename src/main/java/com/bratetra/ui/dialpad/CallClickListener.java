/*
 * Forwards a call-button tap to the host activity as fragment-click code 1 with no data.
 */
package com.bratetra.ui.dialpad;

import android.view.View;

final class CallClickListener implements View.OnClickListener {
    final CallButtonFragment fragment;

    CallClickListener(CallButtonFragment callbuttonfragment) {
        fragment = callbuttonfragment;
    }

    public final void onClick(View view) {

        fragment.fragmentListener2.OnFragmentClick(1, null);
    }
}
