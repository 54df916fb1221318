/*
 * Checked exception carrying just a message, declared by callers that throw it.
 */
package ir.draritra.paymentmodule.Exceptions;

public class TollPaymentTokenException extends Exception {
    public TollPaymentTokenException(String message) {
        super(message);
    }
}
