package app.network;

import IRK.YCE_2;

import LCQ.HUI_2;
import LCQ.HXH_2;

import SUU.IZX_2;
import SUU.LMH_2;
import SUU.XTU_2;

import VLN.DYH_2;

import ir.draritra.paymentmodule.Screen.CardToCard.CardToCardResponse;

/**
 * Receives the raw response body and parses it into a CardToCardResponse only after the HTTP
 * status check passes.
 */
public final class CardToCardCallback implements HUI_2<LMH_2> {

    final ApiCallbacks.CardToCardListener callback;

    public CardToCardCallback(ApiCallbacks.CardToCardListener callback) {
        this.callback = callback;
    }

    @Override
    public void a(HXH_2<LMH_2> response) {
        if (response.a.c < 300) {
            // parse the JSON body into a CardToCardResponse, a missing body gives null
            XTU_2 parser = new XTU_2();
            IZX_2 body = response.b;
            Object result = body == null ? null : parser.a(new YCE_2(body), CardToCardResponse.class);
            // A missing body passes null to onSuccess, so listeners must handle a null result.
            callback.onSuccess((CardToCardResponse) DYH_2.a(CardToCardResponse.class).cast(result));
        } else {
            callback.onFailure();
        }
    }

    @Override
    public void a(Throwable throwable) {
        callback.onFailure();
    }

}
