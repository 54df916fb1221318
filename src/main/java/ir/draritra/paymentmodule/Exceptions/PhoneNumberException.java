/*
 * Checked exception carrying a caller-supplied message and nothing more.
 */
package ir.draritra.paymentmodule.Exceptions;

public class PhoneNumberException extends Exception {

    public PhoneNumberException(String message) {
        super(message);
    }

}
