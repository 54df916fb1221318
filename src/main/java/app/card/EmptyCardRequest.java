/*
 * An empty type with no fields, methods or constructors of its own.
 */
package app.card;

@SuppressWarnings("ALL")
public final class EmptyCardRequest {
}
