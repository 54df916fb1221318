/*
 * Checked exception with one message constructor and no additional fields.
 */
package ir.draritra.paymentmodule.Exceptions;

public class InternetNotAvailableException extends Exception {

    public InternetNotAvailableException(String message) {
        super(message);
    }

}
