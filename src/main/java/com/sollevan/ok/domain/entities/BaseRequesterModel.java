/*
 * Adds to the shared request fields a way to turn the whole object into a JSON request body for
 * the Retrofit calls.
 */
package com.sollevan.ok.domain.entities;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseRequesterModel<T> extends BaseRequestModel<T>{

    public BaseRequesterModel() {
    }

    /**
     * Gson serializes the runtime class of this object, so subclass fields and the inherited
     * header fields all end up in one flat JSON object. A new Gson is built on each call.
     */
    public final RequestBody get() {
        return RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(this)
        );
    }


}
