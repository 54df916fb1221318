/*
 * Checked exception carrying only a message; it adds no state of its own.
 */
package ir.draritra.paymentmodule.Exceptions;

public class InternetPhoneTargetException extends Exception {

    public InternetPhoneTargetException(String message) {
        super(message);
    }

}
