/*
 * Holds 61 int constants that cover every value from 0x7f0d0000 to 0x7f0d003c exactly once. All of
 * them share the upper 16 bits 0x7f0d, and they are declared out of numeric order. Each name is
 * res_ plus the value's own eight hex digits, so a name and its value must change together. Each
 * field is static final with a literal initializer, so javac copies the number into every class
 * that reads it, and callers must be recompiled after any value changes.
 */
package com.app.drawables;

/** Resource identifiers. */

public final class ResourceGroupF {
    /**
     * Declared first but not the lowest value: 0x7f0d0024 is 0x7f0d0000 + 36, and 0x7f0d times
     * 65536 is 2131558400, so its decimal value is 2131558436.
     */
    public static final int res_7f0d0024=0x7f0d0024;
    /**
     * Highest value in this table, offset 60 from 0x7f0d0000; it and the next three fields descend
     * by one each.
     */
    public static final int res_7f0d003c=0x7f0d003c;
    public static final int res_7f0d003b=0x7f0d003b;
    public static final int res_7f0d003a=0x7f0d003a;
    public static final int res_7f0d0039=0x7f0d0039;
    public static final int res_7f0d0009=0x7f0d0009;
    public static final int res_7f0d0007=0x7f0d0007;
    public static final int res_7f0d0008=0x7f0d0008;
    public static final int res_7f0d0023=0x7f0d0023;
    public static final int res_7f0d0022=0x7f0d0022;
    public static final int res_7f0d0001=0x7f0d0001;
    public static final int res_7f0d002e=0x7f0d002e;
    public static final int res_7f0d002d=0x7f0d002d;
    public static final int res_7f0d0005=0x7f0d0005;
    public static final int res_7f0d000c=0x7f0d000c;
    public static final int res_7f0d000b=0x7f0d000b;
    public static final int res_7f0d0021=0x7f0d0021;
    public static final int res_7f0d001f=0x7f0d001f;
    public static final int res_7f0d0002=0x7f0d0002;
    public static final int res_7f0d001e=0x7f0d001e;
    public static final int res_7f0d001d=0x7f0d001d;
    public static final int res_7f0d001a=0x7f0d001a;
    public static final int res_7f0d0019=0x7f0d0019;
    public static final int res_7f0d002a=0x7f0d002a;
    public static final int res_7f0d0029=0x7f0d0029;
    public static final int res_7f0d001c=0x7f0d001c;
    public static final int res_7f0d0036=0x7f0d0036;
    public static final int res_7f0d001b=0x7f0d001b;
    public static final int res_7f0d0014=0x7f0d0014;
    public static final int res_7f0d0013=0x7f0d0013;
    public static final int res_7f0d0012=0x7f0d0012;
    public static final int res_7f0d0011=0x7f0d0011;
    public static final int res_7f0d0032=0x7f0d0032;
    public static final int res_7f0d0031=0x7f0d0031;
    public static final int res_7f0d0030=0x7f0d0030;
    public static final int res_7f0d002f=0x7f0d002f;
    public static final int res_7f0d0035=0x7f0d0035;
    public static final int res_7f0d0006=0x7f0d0006;
    public static final int res_7f0d0038=0x7f0d0038;
    public static final int res_7f0d0037=0x7f0d0037;
    public static final int res_7f0d0034=0x7f0d0034;
    public static final int res_7f0d0033=0x7f0d0033;
    public static final int res_7f0d002b=0x7f0d002b;
    public static final int res_7f0d002c=0x7f0d002c;
    public static final int res_7f0d0010=0x7f0d0010;
    public static final int res_7f0d000f=0x7f0d000f;
    public static final int res_7f0d0018=0x7f0d0018;
    public static final int res_7f0d0017=0x7f0d0017;
    public static final int res_7f0d000e=0x7f0d000e;
    public static final int res_7f0d000d=0x7f0d000d;
    /**
     * Lowest value in this table; a top byte of 0x7f leaves the int sign bit clear, so every
     * constant here is positive.
     */
    public static final int res_7f0d0000=0x7f0d0000;
    public static final int res_7f0d000a=0x7f0d000a;
    public static final int res_7f0d0028=0x7f0d0028;
    public static final int res_7f0d0027=0x7f0d0027;
    public static final int res_7f0d0016=0x7f0d0016;
    public static final int res_7f0d0015=0x7f0d0015;
    public static final int res_7f0d0026=0x7f0d0026;
    public static final int res_7f0d0025=0x7f0d0025;
    public static final int res_7f0d0003=0x7f0d0003;
    public static final int res_7f0d0004=0x7f0d0004;
    /**
     * Declared last yet mid-range at offset 32, showing that field order here does not follow
     * value order.
     */
    public static final int res_7f0d0020=0x7f0d0020;
}
