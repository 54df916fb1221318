/*
 * Checked exception built from a message alone, forwarded unchanged to Exception.
 */
package ir.draritra.paymentmodule.Exceptions;

public class ChargeNotAvailableException extends Exception {

    public ChargeNotAvailableException(String message) {
        super(message);
    }
}
