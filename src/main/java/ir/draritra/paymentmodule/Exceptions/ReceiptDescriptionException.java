/*
 * Checked exception holding only the message it was constructed with.
 */
package ir.draritra.paymentmodule.Exceptions;

public class ReceiptDescriptionException extends Exception {
    public ReceiptDescriptionException(String message) {
        super(message);
    }
}
