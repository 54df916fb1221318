/*
 * Describes one named functionality with a long value and a collection of children whose element
 * type is left open.
 */
package com.sollevan.ok.domain.entities.help;

import java.util.ArrayList;
import java.util.Collection;

public class Functionality {

    String FunctionalityName;
    long FunctionalityValue;
    /**
     * Starts as an empty ArrayList, so getChild returns a non-null empty collection until setChild
     * replaces it, possibly with null.
     */
    Collection<?> Child = new ArrayList<>();

    public String getFunctionalityName() {
        return FunctionalityName;
    }

    public void setFunctionalityName(String functionalityName) {
        FunctionalityName = functionalityName;
    }

    public long getFunctionalityValue() {
        return FunctionalityValue;
    }

    public void setFunctionalityValue(long functionalityValue) {
        FunctionalityValue = functionalityValue;
    }

    public Collection<?> getChild() {
        return Child;
    }

    public void setChild(Collection<?> child) {
        Child = child;
    }
}
