/*
 * Checked exception whose only data is the message passed to it.
 */
package ir.draritra.paymentmodule.Exceptions;

public class ReceiptLogoException extends Exception {
    public ReceiptLogoException(String message) {
        super(message);
    }
}
