// Stand-in for RippleValidatorEditText's validator factory (me.torririo.ripplevalidatoredittext),
// which the registry refuses: the validator kinds are the app's common input rules, so this hands
// each request to com.sollevan.ok.utility.ValidatorFactory.
package me.torririo.ripplevalidatoredittext;

import com.sollevan.ok.utility.InputValidator;

public final class ValidatorFactory {

    private ValidatorFactory() {
    }

    public static InputValidator getValidator(int type, String errorMessage, Object value) {
        return com.sollevan.ok.utility.ValidatorFactory.getValidator(type, errorMessage, value);
    }
}
