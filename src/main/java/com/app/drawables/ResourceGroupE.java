/*
 * Declares four int constants whose names repeat their own hex values, 0x7f040000 through
 * 0x7f040003, with no gaps.
 */
package com.app.drawables;

/** Resource identifiers. */

public final class ResourceGroupE {
    public static final int res_7f040000=0x7f040000;
    public static final int res_7f040001=0x7f040001;
    public static final int res_7f040002=0x7f040002;
    public static final int res_7f040003=0x7f040003;
}
