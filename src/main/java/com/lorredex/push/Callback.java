/*
 * Asynchronous calls report a value through onSuccess or an error through onFailure.
 */
package com.lorredex.push;

/**
 * Result of an asynchronous push client call.
 */
public interface Callback<T> {

    void onSuccess(T value);

    void onFailure(Throwable throwable);
}
