/*
 * Plain checked exception: one constructor, message forwarded to the superclass, no cause.
 */
package ir.draritra.paymentmodule.Exceptions;

public class BillIdException extends Exception {
    public BillIdException(String message) {
        super(message);
    }
}
