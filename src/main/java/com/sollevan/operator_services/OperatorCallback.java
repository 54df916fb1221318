/*
 * Two-outcome contract for operator-services calls; the clients here send a response to onSuccess
 * and only an error's message to onFailure.
 */
package com.sollevan.operator_services;

/**
 * Result of one operator-services call: the parsed response, or the failure message.
 */
public interface OperatorCallback<T> {

    void onSuccess(T response);

    void onFailure(String msg);
}
