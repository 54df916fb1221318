/*
 * Hands out process-wide distinct ints from a shared atomic counter, starting at 1.
 */
package com.sollevan.ok.utility;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {

    private static final AtomicInteger counter = new AtomicInteger(0);

    public static int getID() {
        return counter.incrementAndGet();
    }
}
