/*
 * Holds 175 int constants that cover each value from 0x7f0a0000 to 0x7f0a00ae exactly once. All of
 * them share the upper 16 bits 0x7f0a, and declaration order is unrelated to numeric order. Every
 * name is res_ plus the value's eight hex digits, so the two must be kept equal when editing. As
 * static final fields with literal initializers they are constant expressions: javac copies them
 * into any class that reads them, so a changed value reaches callers only after those are
 * recompiled. All 175 can also appear as distinct case labels in one switch.
 */
package com.app.drawables;

/** Resource identifiers. */

public final class ResourceGroupI {
    /**
     * First declared, 0x7f0a0050 is 0x7f0a0000 + 80; 0x7f0a times 65536 is 2131361792, so its
     * decimal value is 2131361872.
     */
    public static final int res_7f0a0050=0x7f0a0050;
    public static final int res_7f0a0065=0x7f0a0065;
    public static final int res_7f0a007a=0x7f0a007a;
    public static final int res_7f0a0023=0x7f0a0023;
    public static final int res_7f0a005e=0x7f0a005e;
    public static final int res_7f0a0066=0x7f0a0066;
    public static final int res_7f0a003e=0x7f0a003e;
    public static final int res_7f0a0063=0x7f0a0063;
    public static final int res_7f0a007d=0x7f0a007d;
    public static final int res_7f0a0083=0x7f0a0083;
    public static final int res_7f0a008e=0x7f0a008e;
    public static final int res_7f0a0060=0x7f0a0060;
    public static final int res_7f0a0028=0x7f0a0028;
    public static final int res_7f0a008f=0x7f0a008f;
    public static final int res_7f0a0076=0x7f0a0076;
    public static final int res_7f0a0087=0x7f0a0087;
    public static final int res_7f0a0054=0x7f0a0054;
    public static final int res_7f0a0012=0x7f0a0012;
    public static final int res_7f0a0085=0x7f0a0085;
    public static final int res_7f0a0029=0x7f0a0029;
    public static final int res_7f0a0043=0x7f0a0043;
    public static final int res_7f0a0031=0x7f0a0031;
    public static final int res_7f0a001e=0x7f0a001e;
    public static final int res_7f0a0046=0x7f0a0046;
    public static final int res_7f0a006a=0x7f0a006a;
    /**
     * 0x7f0a0092 is offset 146; offsets here reach at most 174 (0xae), so every value stays below
     * the int limit of 2147483647.
     */
    public static final int res_7f0a0092=0x7f0a0092;
    public static final int res_7f0a0039=0x7f0a0039;
    public static final int res_7f0a002e=0x7f0a002e;
    public static final int res_7f0a002a=0x7f0a002a;
    public static final int res_7f0a006d=0x7f0a006d;
    public static final int res_7f0a0077=0x7f0a0077;
    public static final int res_7f0a0095=0x7f0a0095;
    public static final int res_7f0a0052=0x7f0a0052;
    public static final int res_7f0a0061=0x7f0a0061;
    public static final int res_7f0a0081=0x7f0a0081;
    public static final int res_7f0a0071=0x7f0a0071;
    public static final int res_7f0a008d=0x7f0a008d;
    public static final int res_7f0a007c=0x7f0a007c;
    public static final int res_7f0a004e=0x7f0a004e;
    public static final int res_7f0a0088=0x7f0a0088;
    public static final int res_7f0a0032=0x7f0a0032;
    public static final int res_7f0a0019=0x7f0a0019;
    public static final int res_7f0a001b=0x7f0a001b;
    public static final int res_7f0a001c=0x7f0a001c;
    public static final int res_7f0a0097=0x7f0a0097;
    public static final int res_7f0a002c=0x7f0a002c;
    public static final int res_7f0a006b=0x7f0a006b;
    public static final int res_7f0a0074=0x7f0a0074;
    public static final int res_7f0a0021=0x7f0a0021;
    public static final int res_7f0a0027=0x7f0a0027;
    public static final int res_7f0a0047=0x7f0a0047;
    public static final int res_7f0a003c=0x7f0a003c;
    public static final int res_7f0a005f=0x7f0a005f;
    public static final int res_7f0a0058=0x7f0a0058;
    public static final int res_7f0a0038=0x7f0a0038;
    public static final int res_7f0a0025=0x7f0a0025;
    public static final int res_7f0a004d=0x7f0a004d;
    public static final int res_7f0a007b=0x7f0a007b;
    public static final int res_7f0a000e=0x7f0a000e;
    public static final int res_7f0a003a=0x7f0a003a;
    public static final int res_7f0a003f=0x7f0a003f;
    public static final int res_7f0a0016=0x7f0a0016;
    public static final int res_7f0a0070=0x7f0a0070;
    public static final int res_7f0a0013=0x7f0a0013;
    public static final int res_7f0a0059=0x7f0a0059;
    public static final int res_7f0a003b=0x7f0a003b;
    public static final int res_7f0a0040=0x7f0a0040;
    public static final int res_7f0a002d=0x7f0a002d;
    public static final int res_7f0a0062=0x7f0a0062;
    public static final int res_7f0a0049=0x7f0a0049;
    public static final int res_7f0a0020=0x7f0a0020;
    public static final int res_7f0a0022=0x7f0a0022;
    public static final int res_7f0a0086=0x7f0a0086;
    public static final int res_7f0a0068=0x7f0a0068;
    public static final int res_7f0a0072=0x7f0a0072;
    public static final int res_7f0a0056=0x7f0a0056;
    public static final int res_7f0a000f=0x7f0a000f;
    public static final int res_7f0a008c=0x7f0a008c;
    public static final int res_7f0a0082=0x7f0a0082;
    public static final int res_7f0a002f=0x7f0a002f;
    public static final int res_7f0a0091=0x7f0a0091;
    public static final int res_7f0a0048=0x7f0a0048;
    public static final int res_7f0a0026=0x7f0a0026;
    /**
     * 0x7f0a0099 is offset 153; all values from 0x7f0a009a upward are declared further down.
     */
    public static final int res_7f0a0099=0x7f0a0099;
    public static final int res_7f0a0080=0x7f0a0080;
    public static final int res_7f0a003d=0x7f0a003d;
    public static final int res_7f0a0035=0x7f0a0035;
    public static final int res_7f0a000d=0x7f0a000d;
    public static final int res_7f0a0033=0x7f0a0033;
    public static final int res_7f0a0010=0x7f0a0010;
    public static final int res_7f0a005d=0x7f0a005d;
    /**
     * 0x7f0a00a7 is followed by the six lowest values, 0x7f0a0000 to 0x7f0a0005, and then by
     * 0x7f0a00aa to 0x7f0a00ad, so low and high offsets sit side by side.
     */
    public static final int res_7f0a00a7=0x7f0a00a7;
    /**
     * Lowest value in this table, the base that every other constant exceeds by its low 16 bits.
     */
    public static final int res_7f0a0000=0x7f0a0000;
    public static final int res_7f0a0001=0x7f0a0001;
    public static final int res_7f0a0004=0x7f0a0004;
    public static final int res_7f0a0005=0x7f0a0005;
    public static final int res_7f0a0002=0x7f0a0002;
    public static final int res_7f0a0003=0x7f0a0003;
    /**
     * 0x7f0a00aa to 0x7f0a00ad are declared in ascending order, one of the few sorted runs in this
     * table.
     */
    public static final int res_7f0a00aa=0x7f0a00aa;
    public static final int res_7f0a00ab=0x7f0a00ab;
    public static final int res_7f0a00ac=0x7f0a00ac;
    public static final int res_7f0a00ad=0x7f0a00ad;
    public static final int res_7f0a000c=0x7f0a000c;
    public static final int res_7f0a0009=0x7f0a0009;
    public static final int res_7f0a000a=0x7f0a000a;
    public static final int res_7f0a000b=0x7f0a000b;
    public static final int res_7f0a0057=0x7f0a0057;
    public static final int res_7f0a0045=0x7f0a0045;
    public static final int res_7f0a0017=0x7f0a0017;
    public static final int res_7f0a001d=0x7f0a001d;
    public static final int res_7f0a004c=0x7f0a004c;
    public static final int res_7f0a001f=0x7f0a001f;
    public static final int res_7f0a0042=0x7f0a0042;
    public static final int res_7f0a0055=0x7f0a0055;
    public static final int res_7f0a006c=0x7f0a006c;
    public static final int res_7f0a002b=0x7f0a002b;
    public static final int res_7f0a0051=0x7f0a0051;
    public static final int res_7f0a007f=0x7f0a007f;
    public static final int res_7f0a0064=0x7f0a0064;
    public static final int res_7f0a0030=0x7f0a0030;
    public static final int res_7f0a0036=0x7f0a0036;
    public static final int res_7f0a0084=0x7f0a0084;
    public static final int res_7f0a0015=0x7f0a0015;
    public static final int res_7f0a005c=0x7f0a005c;
    public static final int res_7f0a004f=0x7f0a004f;
    public static final int res_7f0a0069=0x7f0a0069;
    public static final int res_7f0a0075=0x7f0a0075;
    public static final int res_7f0a0073=0x7f0a0073;
    public static final int res_7f0a0011=0x7f0a0011;
    public static final int res_7f0a008b=0x7f0a008b;
    public static final int res_7f0a007e=0x7f0a007e;
    public static final int res_7f0a004a=0x7f0a004a;
    public static final int res_7f0a0089=0x7f0a0089;
    /**
     * This block holds most of the values from 0x7f0a009a to 0x7f0a00a9, shuffled rather than
     * sorted.
     */
    public static final int res_7f0a00a3=0x7f0a00a3;
    public static final int res_7f0a00a9=0x7f0a00a9;
    public static final int res_7f0a00a8=0x7f0a00a8;
    public static final int res_7f0a009c=0x7f0a009c;
    public static final int res_7f0a00a1=0x7f0a00a1;
    public static final int res_7f0a009b=0x7f0a009b;
    public static final int res_7f0a009d=0x7f0a009d;
    public static final int res_7f0a00a2=0x7f0a00a2;
    public static final int res_7f0a009a=0x7f0a009a;
    public static final int res_7f0a009f=0x7f0a009f;
    public static final int res_7f0a00a0=0x7f0a00a0;
    public static final int res_7f0a009e=0x7f0a009e;
    public static final int res_7f0a00a6=0x7f0a00a6;
    public static final int res_7f0a00a4=0x7f0a00a4;
    /**
     * 0x7f0a0006 to 0x7f0a0008 appear here in the order 6, 8, 7, far from 0x7f0a0000 to 0x7f0a0005
     * declared above, so neighbouring values need not be neighbouring fields.
     */
    public static final int res_7f0a0006=0x7f0a0006;
    public static final int res_7f0a0008=0x7f0a0008;
    public static final int res_7f0a0007=0x7f0a0007;
    public static final int res_7f0a00a5=0x7f0a00a5;
    /**
     * 0x7f0a00ae is the highest value; 0xae is 174, so counting from zero there are 175 slots, one
     * for each field.
     */
    public static final int res_7f0a00ae=0x7f0a00ae;
    public static final int res_7f0a006e=0x7f0a006e;
    public static final int res_7f0a0037=0x7f0a0037;
    public static final int res_7f0a0034=0x7f0a0034;
    public static final int res_7f0a001a=0x7f0a001a;
    public static final int res_7f0a0098=0x7f0a0098;
    public static final int res_7f0a0018=0x7f0a0018;
    public static final int res_7f0a0094=0x7f0a0094;
    public static final int res_7f0a0067=0x7f0a0067;
    public static final int res_7f0a005b=0x7f0a005b;
    public static final int res_7f0a0041=0x7f0a0041;
    public static final int res_7f0a0079=0x7f0a0079;
    public static final int res_7f0a006f=0x7f0a006f;
    public static final int res_7f0a004b=0x7f0a004b;
    public static final int res_7f0a0024=0x7f0a0024;
    public static final int res_7f0a0078=0x7f0a0078;
    public static final int res_7f0a0014=0x7f0a0014;
    public static final int res_7f0a0044=0x7f0a0044;
    public static final int res_7f0a008a=0x7f0a008a;
    public static final int res_7f0a0096=0x7f0a0096;
    public static final int res_7f0a0090=0x7f0a0090;
    public static final int res_7f0a0053=0x7f0a0053;
    public static final int res_7f0a005a=0x7f0a005a;
    /**
     * Last declared, 0x7f0a0093 is offset 147; the first unused value above the range is
     * 0x7f0a00af.
     */
    public static final int res_7f0a0093=0x7f0a0093;
}
