/*
 * Checked exception wrapping a single message; no cause or extra fields.
 */
package ir.draritra.paymentmodule.Exceptions;

public class ChargeAmountException extends Exception {

    public ChargeAmountException(String message) {
        super(message);
    }

}
