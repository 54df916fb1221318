/*
 * Checked exception whose only data is the message passed at construction.
 */
package ir.draritra.paymentmodule.Exceptions;

public class ChargePhoneTargetException extends Exception {

    public ChargePhoneTargetException(String message) {
        super(message);
    }

}
