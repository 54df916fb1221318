/*
 * Serializable class with no fields; Gson fills nothing into it, whatever JSON arrives.
 */
package app.payment.model;

public final class EmptyResponse implements java.io.Serializable {}
