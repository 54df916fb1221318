/*
 * Holds a Steps list; the getter returns the stored list itself.
 */
package com.sollevan.ok.domain.entities.map;

import java.util.List;

public class Legs {
    private List<Steps> steps;

    public List<Steps> getSteps() {
        return steps;
    }
}
