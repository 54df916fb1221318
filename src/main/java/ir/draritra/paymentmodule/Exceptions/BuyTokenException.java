/*
 * Checked exception that stores only the message string it is given.
 */
package ir.draritra.paymentmodule.Exceptions;

public class BuyTokenException extends Exception {
    public BuyTokenException(String message) {
        super(message);
    }
}
