/*
 * Extends an insertion-ordered set so that adding beyond the bound evicts elements from the front.
 */
package com.lorredex.push;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * A set that keeps at most its bound of elements, forgetting the oldest first.
 */
final class BoundedSet<E> extends LinkedHashSet<E> {
    private final int bound;

    BoundedSet(int bound) {
        this.bound = bound;
    }

    @Override
    public boolean add(E element) {
        boolean added = super.add(element);
        // Insertion order makes the iterator's first elements the oldest, e.g. bound 2 holding
        // a,b: adding c removes a; re-adding b does not move it.
        Iterator<E> oldest = iterator();
        while (size() > bound && oldest.hasNext()) {
            oldest.next();
            oldest.remove();
        }
        return added;
    }
}
