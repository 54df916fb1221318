/*
 * Checked exception whose single constructor passes its message to Exception, nothing more.
 */
package ir.draritra.paymentmodule.Exceptions;

public class AmountException extends Exception {

    public AmountException(String message) {
        super(message);
    }

}
