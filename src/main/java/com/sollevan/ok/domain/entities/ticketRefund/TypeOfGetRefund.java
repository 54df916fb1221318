package com.sollevan.ok.domain.entities.ticketRefund;

/**
 * One way of getting a ticket refund, as a row of the refund screen's list.
 */
public class TypeOfGetRefund {
}
