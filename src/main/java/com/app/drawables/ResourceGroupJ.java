/*
 * Holds 50 int constants spanning 0x7f0b0000 to 0x7f0b0031, each value used once with no gaps. All
 * of them share the upper 16 bits 0x7f0b, and they are declared out of numeric order. Each name
 * repeats its value's hex digits. As compile-time constants they are inlined by javac into
 * callers, which must be recompiled if a value changes.
 */
package com.app.drawables;

/** Resource identifiers. */

public final class ResourceGroupJ {
    /**
     * First declared, 0x7f0b0030 is offset 48; 0x7f0b times 65536 is 2131427328, so its decimal
     * value is 2131427376.
     */
    public static final int res_7f0b0030=0x7f0b0030;
    public static final int res_7f0b0015=0x7f0b0015;
    public static final int res_7f0b0014=0x7f0b0014;
    public static final int res_7f0b0010=0x7f0b0010;
    public static final int res_7f0b002e=0x7f0b002e;
    public static final int res_7f0b0025=0x7f0b0025;
    public static final int res_7f0b0027=0x7f0b0027;
    public static final int res_7f0b0026=0x7f0b0026;
    public static final int res_7f0b0024=0x7f0b0024;
    public static final int res_7f0b002a=0x7f0b002a;
    public static final int res_7f0b0029=0x7f0b0029;
    public static final int res_7f0b0028=0x7f0b0028;
    public static final int res_7f0b0023=0x7f0b0023;
    public static final int res_7f0b002c=0x7f0b002c;
    public static final int res_7f0b0022=0x7f0b0022;
    public static final int res_7f0b0020=0x7f0b0020;
    public static final int res_7f0b0021=0x7f0b0021;
    public static final int res_7f0b000f=0x7f0b000f;
    public static final int res_7f0b002f=0x7f0b002f;
    public static final int res_7f0b0013=0x7f0b0013;
    public static final int res_7f0b0011=0x7f0b0011;
    public static final int res_7f0b0012=0x7f0b0012;
    public static final int res_7f0b002d=0x7f0b002d;
    public static final int res_7f0b002b=0x7f0b002b;
    public static final int res_7f0b0001=0x7f0b0001;
    public static final int res_7f0b0002=0x7f0b0002;
    public static final int res_7f0b0006=0x7f0b0006;
    public static final int res_7f0b0004=0x7f0b0004;
    public static final int res_7f0b0005=0x7f0b0005;
    public static final int res_7f0b0003=0x7f0b0003;
    public static final int res_7f0b0007=0x7f0b0007;
    /**
     * Lowest value here, 0x7f0b0000; the fields just before it hold 0x7f0b0001 to 0x7f0b0007 in
     * shuffled order.
     */
    public static final int res_7f0b0000=0x7f0b0000;
    public static final int res_7f0b000d=0x7f0b000d;
    public static final int res_7f0b000e=0x7f0b000e;
    public static final int res_7f0b000a=0x7f0b000a;
    public static final int res_7f0b0008=0x7f0b0008;
    public static final int res_7f0b0009=0x7f0b0009;
    public static final int res_7f0b000c=0x7f0b000c;
    public static final int res_7f0b000b=0x7f0b000b;
    public static final int res_7f0b001f=0x7f0b001f;
    public static final int res_7f0b001e=0x7f0b001e;
    public static final int res_7f0b0017=0x7f0b0017;
    public static final int res_7f0b0018=0x7f0b0018;
    public static final int res_7f0b0016=0x7f0b0016;
    public static final int res_7f0b001b=0x7f0b001b;
    public static final int res_7f0b0019=0x7f0b0019;
    public static final int res_7f0b001d=0x7f0b001d;
    public static final int res_7f0b001c=0x7f0b001c;
    public static final int res_7f0b001a=0x7f0b001a;
    /**
     * Highest value and last declared: 0x31 is 49, the final slot of the 50 counted from zero.
     */
    public static final int res_7f0b0031=0x7f0b0031;
}
