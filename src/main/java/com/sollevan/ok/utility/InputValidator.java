/*
 * Narrows METValidator's two-argument check to a one-argument isValid that subclasses implement.
 */
package com.sollevan.ok.utility;

/**
 * An input box rule that only looks at the text, with the error text shown when it fails.
 */
public abstract class InputValidator extends InputBoxValidator {

    public InputValidator(String errorMessage) {
        super(errorMessage);
    }

    public abstract boolean isValid(CharSequence text);

    /**
     * The isEmpty flag is dropped, so every rule also runs on empty text and must handle that case
     * itself.
     */
    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        return isValid(text);
    }
}
