/*
 * Checked exception with a message-only constructor and no added state.
 */
package ir.draritra.paymentmodule.Exceptions;

public class ProviderIdException extends Exception {

    public ProviderIdException(String message) {
        super(message);
    }

}
