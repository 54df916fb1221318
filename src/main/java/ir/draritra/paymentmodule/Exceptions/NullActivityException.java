/*
 * Checked exception storing only a message; it declares no cause or fields.
 */
package ir.draritra.paymentmodule.Exceptions;

public class NullActivityException extends Exception {


    public NullActivityException(String message) {

        super(message);

    }

}
