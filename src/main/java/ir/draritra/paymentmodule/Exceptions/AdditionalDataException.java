/*
 * Checked exception carrying only a caller-supplied message, with no cause attached.
 */
package ir.draritra.paymentmodule.Exceptions;

public class AdditionalDataException extends Exception {

    public AdditionalDataException(String message) {
        super(message);
    }

}
