/*
 * Declares an empty final class with no fields or methods.
 */
package ir.draritra.paymentmodule.Helper;

public final class Placeholder {
}
