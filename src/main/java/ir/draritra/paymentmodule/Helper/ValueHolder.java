/*
 * Holds one process-wide mutable string, empty at start, that any code can read or replace.
 */
package ir.draritra.paymentmodule.Helper;

public final class ValueHolder {

    public static String value = "";
}
