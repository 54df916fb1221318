/*
 * Checked exception whose sole constructor hands its message to Exception.
 */
package ir.draritra.paymentmodule.Exceptions;

public class PayIdException extends Exception {

    public PayIdException(String message) {
        super(message);
    }

}
