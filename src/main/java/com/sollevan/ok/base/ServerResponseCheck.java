/*
 * Serves as an RxJava mapping function that passes each value through as the same object, or ends
 * the stream with an error.
 */
package com.sollevan.ok.base;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import io.reactivex.functions.Function;

public final class ServerResponseCheck<T> implements Function<T, T> {

    @Override
    public final T apply(T data) throws ServerException {
        // A BaseServerResponse that was not successful is turned into an error
        if (data instanceof BaseServerResponse) {
            BaseServerResponse response = (BaseServerResponse) data;
            if (!response.getSuccess()) {
                // The error keeps both the server's message and the whole response for the
                // subscriber.
                throw new ServerException(response.getMessage(), response);
            }
        }
        return data;
    }
}
