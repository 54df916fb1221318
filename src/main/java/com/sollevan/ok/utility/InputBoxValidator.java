/*
 * Adds nothing to METValidator except a public constructor taking the error text, giving the app
 * its own base type for field rules.
 */
package com.sollevan.ok.utility;

import com.rengwuxian.materialedittext.validation.METValidator;

/**
 * A rule for one input box, with the error text the box shows when the rule fails.
 */
public abstract class InputBoxValidator extends METValidator {

    public InputBoxValidator(String errorMessage) {
        super(errorMessage);
    }
}
