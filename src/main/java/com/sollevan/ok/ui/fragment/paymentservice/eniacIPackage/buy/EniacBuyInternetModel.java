/*
 * Stores the purchase screen's operator list, packet list, duration strings and phone number. The
 * presenter writes them through setters and reads them back through getters. All storage is
 * static, so every instance reads and writes the same values.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacIPackage.buy;

import com.sollevan.ok.base.BasePresenter;

import com.sollevan.operator_services.iPackage.core.api.model.EniacInternet;
import com.sollevan.operator_services.iPackage.core.api.model.EniacOperatorResponse;

import java.util.List;

public final  class EniacBuyInternetModel extends BasePresenter<EniacBuyInternetContract.ModelPresenter>
        implements EniacBuyInternetContract.Model {
    /**
     * These fields are static, so a model built for a new presenter, for example after the screen
     * is reopened, still sees lists set by an earlier one. Each getter returns null until its
     * setter has been called.
     */
    private static List<String> internetDurationList ;
    private static List<EniacOperatorResponse.EniacOperator> eniacOperatorList;
    private static List<EniacInternet> eniacInternetList;
    /**
     * phoneNumber and orderId are public and static, so other code can read or change them
     * directly without going through a model instance.
     */
    public static String phoneNumber;
    public static long orderId;

    /**
     * Package-private, so only code in this package can build the model; the presenter passes
     * itself so the base class can hold it as the callback.
     */
    EniacBuyInternetModel(EniacBuyInternetContract.ModelPresenter modelPresenter) {
        super(modelPresenter);
    }

    @Override
    public final List<String> getInternetDurationList() {
        return internetDurationList;
    }

    @Override
    public final void setInternetDurationList(List<String> internetDurationList) {
        EniacBuyInternetModel.internetDurationList = internetDurationList;
    }

    @Override
    public final List<EniacOperatorResponse.EniacOperator> getEniacOperatorList() {
        return eniacOperatorList;
    }

    @Override
    public final void setEniacOperatorList(List<EniacOperatorResponse.EniacOperator> eniacOperatorList1) {
        EniacBuyInternetModel.eniacOperatorList = eniacOperatorList1;
    }

    @Override
    public final List<EniacInternet> getEniacInternetList() {
        return eniacInternetList;
    }

    @Override
    public final void setEniacInternetList(List<EniacInternet> eniacInternetList1) {
        EniacBuyInternetModel.eniacInternetList = eniacInternetList1;
    }

    @Override
    public final String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public final void setPhoneNumber(String phoneNumber) {
        EniacBuyInternetModel.phoneNumber = phoneNumber;
    }
}
