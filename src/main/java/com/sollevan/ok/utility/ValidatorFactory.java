/*
 * Builds field rules of two kinds: getValidator returns an InputValidator chosen by an integer
 * type code, while the named factories return InputBoxValidator rules that also receive an isEmpty
 * flag. Each rule is an anonymous subclass that captures its error message and parameter at
 * creation and checks the text only when isValid is called.
 */
package com.sollevan.ok.utility;

import android.util.Patterns;

/**
 * The common input box rules.
 */
public final class ValidatorFactory {

    /**
     * Type codes for getValidator; no rule has code 6, and a code not listed here makes
     * getValidator throw.
     */
    private static final int EMAIL = 1;
    private static final int REQUIRED = 2;
    private static final int EQUALS = 3;
    private static final int MIN_LENGTH = 4;
    private static final int STARTS_WITH = 5;
    private static final int MOBILE = 7;

    /**
     * A rule by type: EMAIL (an empty box passes), REQUIRED, EQUALS (param: the text to match, e.g.
     * the password a retype must repeat), MIN_LENGTH (param: the Integer
     * minimum), STARTS_WITH (param: the prefix) or MOBILE (an Iranian mobile number, 9 and nine
     * digits, with or without the leading 0). Persian and Arabic digits count as digits.
     */
    public static InputValidator getValidator(int type, String errorMessage, Object param) {
        switch (type) {
            case EMAIL:
                return new InputValidator(errorMessage) {
                    @Override
                    public boolean isValid(CharSequence text) {
                        // An empty box passes, so pair this with REQUIRED to demand an address.
                        return text.length() == 0 || Patterns.EMAIL_ADDRESS.matcher(text).matches();
                    }
                };
            case REQUIRED:
                return new InputValidator(errorMessage) {
                    @Override
                    public boolean isValid(CharSequence text) {
                        // Whitespace alone fails.
                        return text.toString().trim().length() > 0;
                    }
                };
            case EQUALS:
                return new InputValidator(errorMessage) {
                    @Override
                    public boolean isValid(CharSequence text) {
                        // Compared with String.equals against param as it was when the rule was
                        // built; a null param never matches.
                        return text.toString().equals(param);
                    }
                };
            case MIN_LENGTH:
                return new InputValidator(errorMessage) {
                    @Override
                    public boolean isValid(CharSequence text) {
                        // param is unboxed on every check, so a null or non-Integer param throws
                        // when the rule runs, not when it is built.
                        return text.length() >= (Integer) param;
                    }
                };
            case STARTS_WITH:
                return new InputValidator(errorMessage) {
                    @Override
                    public boolean isValid(CharSequence text) {
                        // Only the text is converted, not param, so the prefix must be given in
                        // ASCII digits.
                        return DigitUtils.convertArabicToEnglish(text.toString()).startsWith((String) param);
                    }
                };
            case MOBILE:
                return new InputValidator(errorMessage) {
                    @Override
                    public boolean isValid(CharSequence text) {
                        // Accepts 10 digits starting with 9 or 11 starting with 09, e.g.
                        // 9121234567 and 09121234567; a +98 prefix, spaces or dashes fail.
                        return DigitUtils.convertArabicToEnglish(text.toString()).matches("0?9\\d{9}");
                    }
                };
            default:
                throw new IllegalArgumentException("Unknown validator type " + type);
        }
    }

    public static InputBoxValidator EmptyChecker(String errorMessage) {
        return new InputBoxValidator(errorMessage) {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                // Fails both when the caller reports the box empty and when the text is only
                // whitespace.
                return !isEmpty && text.toString().trim().length() > 0;
            }
        };
    }

    /**
     * Fails when the text is shorter than length.
     */
    public static InputBoxValidator LessLengthChecker(String errorMessage, int length) {
        return new InputBoxValidator(errorMessage) {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                // Length counts every character, spaces included; isEmpty is ignored.
                return text.length() >= length;
            }
        };
    }

    /**
     * Fails when the text is longer than length.
     */
    public static InputBoxValidator MaxLengthChecker(String errorMessage, int length) {
        return new InputBoxValidator(errorMessage) {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                // isEmpty is ignored, so an empty box passes.
                return text.length() <= length;
            }
        };
    }

    /**
     * Passes when the text equals the given text, e.g. a retyped password.
     */
    public static InputBoxValidator equalChecker(String expected, String errorMessage) {
        return new InputBoxValidator(errorMessage) {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                // expected is fixed when the rule is built, so later changes to that text are not
                // seen.
                return text.toString().equals(expected);
            }
        };
    }
}
