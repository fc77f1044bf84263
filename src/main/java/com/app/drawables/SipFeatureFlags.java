/*
 * Holds one boolean compile-time constant, false, which javac inlines into every class that reads
 * it.
 */
package com.app.drawables;

public final class SipFeatureFlags {
    public static final boolean ENABLED = false;
}
