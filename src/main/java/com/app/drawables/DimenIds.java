/*
 * Seven compile-time int constants whose values fill one contiguous run of seven, though not in
 * declaration order.
 */
package com.app.drawables;

public final class DimenIds {
	public static final int dimen0 = 2131492864;
	public static final int dimen1 = 2131492869;
	public static final int dimen2 = 2131492866;
	public static final int dimen3 = 2131492868;
	public static final int dimen4 = 2131492865;
	public static final int dimen5 = 2131492867;
	public static final int dimen6 = 2131492870;
}
