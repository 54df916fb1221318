/*
 * Declares an empty class; it carries no fields or behaviour.
 */
package com.sollevan.ok.domain.entities.payment;

public class MinPaymentValueObject {
}
