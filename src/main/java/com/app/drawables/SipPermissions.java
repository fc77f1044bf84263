/*
 * Holds two platform permission name strings as constants, one to use SIP and one to configure it.
 */
package com.app.drawables;

public final class SipPermissions {
    public static final String USE_SIP_PERMISSION =
            "android.permission.USE_SIP";

    public static final String CONFIGURE_SIP_PERMISSION =
            "android.permission.CONFIGURE_SIP";
}
