/*
 * Wraps the charge ApiController so callers get one OperatorCallback result instead of handling an
 * Observable themselves.
 */
package com.sollevan.operator_services.charge;

import com.sollevan.operator_services.OperatorCallback;
import com.sollevan.operator_services.OperatorServices;
import com.sollevan.operator_services.charge.core.api.ApiController;
import com.sollevan.operator_services.charge.core.api.model.GetEniacMobileChargeRequest;
import com.sollevan.operator_services.charge.core.api.model.GetEniacMobileChargeResponse;

/**
 * Client of the operator API's mobile charge service. Calls run on the calling thread and report
 * to the callback before returning.
 */
public class ChargeClient {

    /**
     * Created when the ChargeClient is constructed, so the base URL in force at that moment stays
     * fixed for this instance.
     */
    private final ApiController apiController = OperatorServices.createApi(ApiController.class);

    public void getEniacMobileCharge(GetEniacMobileChargeRequest request, OperatorCallback<GetEniacMobileChargeResponse> callback) {
        // Unlike EniacApiClient there is no observeOn, so the callback runs on the thread the
        // Observable emits on; a failure passes only getMessage(), which can be null.
        apiController.getEniacMobileCharge(request)
                .subscribe(callback::onSuccess, throwable -> callback.onFailure(throwable.getMessage()));
    }
}
