/*
 * Holds a single Intent extra key whose value equals the constant's own name.
 */
package com.sollevan.ok.constants.keys;

/**
 * Keys of the extras activities pass each other.
 */
public final class IntentExtras {

    public static final String EXTRA_QCODE = "EXTRA_QCODE";
}
