/*
 * Checked exception that forwards a single message to Exception, no cause.
 */
package ir.draritra.paymentmodule.Exceptions;

public class TerminalIdException extends Exception {

    public TerminalIdException(String message) {
        super(message);
    }

}
