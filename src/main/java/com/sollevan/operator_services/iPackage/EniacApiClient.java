/*
 * Wraps the internet-package ApiController for two calls that are meant to be chained:
 * GetEniacOperator lists the operators, and an operator's provider code then goes into an
 * EniacInternetRequest for GetEniacInternetCharge. Each method turns the Observable into one
 * OperatorCallback result.
 */
package com.sollevan.operator_services.iPackage;

import com.sollevan.operator_services.OperatorCallback;
import com.sollevan.operator_services.OperatorServices;
import com.sollevan.operator_services.iPackage.core.api.ApiController;
import com.sollevan.operator_services.iPackage.core.api.model.EniacInternetRequest;
import com.sollevan.operator_services.iPackage.core.api.model.EniacInternetResponse;
import com.sollevan.operator_services.iPackage.core.api.model.EniacOperatorRequest;
import com.sollevan.operator_services.iPackage.core.api.model.EniacOperatorResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Client of the operator API's internet package service. Calls run on the calling thread and
 * report to the callback on the main thread, where it may touch views.
 */
public class EniacApiClient {

    /**
     * One Retrofit proxy per client instance; its base URL is fixed when the instance is created.
     */
    private final ApiController apiController = OperatorServices.createApi(ApiController.class);

    public void getEniacOperator(EniacOperatorRequest request, OperatorCallback<EniacOperatorResponse> callback) {
        // observeOn moves only the delivery to the main thread; without subscribeOn the request is
        // made on the subscribing thread. The Disposable from subscribe is dropped, so a call
        // cannot be cancelled from here.
        apiController.getEniacOperator(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> callback.onFailure(throwable.getMessage()));
    }

    public void getEniacInternetCharge(EniacInternetRequest request, OperatorCallback<EniacInternetResponse> callback) {
        // Same delivery path as getEniacOperator: the value or the error message reaches the
        // callback on the main thread.
        apiController.getEniacInternetCharge(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> callback.onFailure(throwable.getMessage()));
    }
}
