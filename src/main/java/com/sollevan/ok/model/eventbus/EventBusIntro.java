/*
 * Carries one DiamondConstants.IntroType value, set at construction and returned by getType; null
 * is stored as given.
 */
package com.sollevan.ok.model.eventbus;

import com.sollevan.ok.constants.DiamondConstants;

public class EventBusIntro {
    private DiamondConstants.IntroType type;
    public EventBusIntro(DiamondConstants.IntroType type) {
         this.type=type;
    }

    public DiamondConstants.IntroType getType() {
        return type;
    }
}
