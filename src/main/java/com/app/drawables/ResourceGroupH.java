/*
 * Holds 11 int constants filling 0x7f090000 through 0x7f09000a with no gaps, declared out of
 * order; each name repeats its value's hex digits, and javac inlines them into callers.
 */
package com.app.drawables;

/** Resource identifiers. */

public final class ResourceGroupH {
    public static final int res_7f090000=0x7f090000;
    public static final int res_7f090002=0x7f090002;
    public static final int res_7f090004=0x7f090004;
    public static final int res_7f090005=0x7f090005;
    public static final int res_7f090003=0x7f090003;
    public static final int res_7f090001=0x7f090001;
    public static final int res_7f090009=0x7f090009;
    public static final int res_7f090007=0x7f090007;
    public static final int res_7f090008=0x7f090008;
    public static final int res_7f090006=0x7f090006;
    public static final int res_7f09000a=0x7f09000a;
}
