/*
 * Six compile-time int constants whose values rise by one per declaration with no gaps.
 */
package com.app.drawables;

public final class RawIds {
	public static final int raw0 = 2131623936;
	public static final int raw1 = 2131623937;
	public static final int raw2 = 2131623938;
	public static final int raw3 = 2131623939;
	public static final int raw4 = 2131623940;
	public static final int raw5 = 2131623941;
}
