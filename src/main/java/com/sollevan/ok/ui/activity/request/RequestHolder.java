/*
 * Holder for the request screen that only keeps the RequestLinked passed in, which
 * RequestPresenter supplies as itself.
 */
package com.sollevan.ok.ui.activity.request;

import com.sollevan.ok.ui.activity.request.RequestContract.RequestHolderContract;
import com.sollevan.ok.ui.activity.request.RequestContract.RequestLinked;

final class RequestHolder implements RequestHolderContract {
    private RequestLinked linked;

    RequestHolder(RequestLinked linked) {
        this.linked = linked;
    }
}
