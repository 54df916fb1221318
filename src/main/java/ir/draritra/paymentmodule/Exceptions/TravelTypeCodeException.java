/*
 * Checked exception built from a message only, with no extra fields.
 */
package ir.draritra.paymentmodule.Exceptions;

public class TravelTypeCodeException extends Exception {
    public TravelTypeCodeException(String message) {
        super(message);
    }
}
