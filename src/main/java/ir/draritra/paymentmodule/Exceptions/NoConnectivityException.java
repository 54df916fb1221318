/*
 * IOException subtype with no message, so any handler that catches IOException also catches it.
 */
package ir.draritra.paymentmodule.Exceptions;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    public NoConnectivityException() {

    }

}
