/*
 * Checked exception with a single message constructor and nothing else.
 */
package ir.draritra.paymentmodule.Exceptions;

public class MerchantIdException extends Exception {

    public MerchantIdException(String message) {
        super(message);
    }

}
