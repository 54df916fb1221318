/*
 * Converts a card-to-card reply into a CardToCardResponse and passes it to onComplete. The reply
 * arrives as a raw JsonObject, and a new Gson instance reads that tree into the response type. A
 * status of 300 or more and any transport failure both call onStart instead, and the listener
 * never receives an error value.
 */
package app.network;

import com.google.gson.internal.bind.JsonTreeReader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import com.google.gson.internal.Primitives;

import ir.draritra.paymentmodule.Screen.CardToCard.CardToCardResponse;

public final class CardToCardCallback implements Callback<JsonObject> {

    final ApiCallbacks.CardToCardListener callback;

    public CardToCardCallback(ApiCallbacks.CardToCardListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.code() < 300) {
            // parse the JSON body into a CardToCardResponse, a missing body gives null
            Gson parser = new Gson();
            JsonElement body = response.body();
            // JsonTreeReader lets Gson read the already parsed JsonElement directly, without
            // turning it back into a string first.
            Object result = body == null ? null : parser.fromJson(new JsonTreeReader(body), CardToCardResponse.class);
            // Primitives.wrap returns a non-primitive class unchanged, so this cast only checks
            // the type and lets a null result through to onComplete.
            callback.onComplete(Primitives.wrap(CardToCardResponse.class).cast(result));
        } else {
            callback.onStart();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        callback.onStart();
    }

}
