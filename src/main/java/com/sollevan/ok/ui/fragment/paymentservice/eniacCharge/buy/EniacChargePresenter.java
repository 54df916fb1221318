/*
 * Keeps the charge screen's selected operator, operator list and phone number in static fields
 * behind the EniacChargeView getters and setters. It reads the user from the UserRepository
 * singleton on every call. Because the fields are static, a value set through one presenter is
 * seen by every instance and outlives the presenter that set it. Each getter returns null until
 * its setter has run.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;

import com.sollevan.operator_services.iPackage.core.api.model.EniacOperatorResponse.EniacOperator;

import java.util.List;

public final class EniacChargePresenter extends BasePresenter<EniacChargeContracts.EniacChargeBaseView> implements EniacChargeContracts.EniacChargeView
{
    EniacChargePresenter(EniacChargeContracts.EniacChargeBaseView view) {
        super(view);
    }

    private static EniacOperator currentProvider;

    /**
     * This field is public as well as static, so other code can read or replace the list without
     * going through setEniacOperator.
     */
    public static List<EniacOperator> eniacOperatorList;

    public static String phoneNumber;

    @Override
    public final EniacOperator getCurrentProvider() {
        return currentProvider;
    }

    @Override
    public final void setCurrentProvider(EniacOperator currentProvider) {
        // The parameter shadows the field, so the write goes through the class name.
        EniacChargePresenter.currentProvider = currentProvider;
    }

    @Override
    public final User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }
    @Override
    public final List<EniacOperator> getEniacOperator() {
        return eniacOperatorList;
    }

    @Override
    public final void setEniacOperator(List<EniacOperator> eniacOperatorList) {
        EniacChargePresenter.eniacOperatorList = eniacOperatorList;
    }

    @Override
    public final String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public final void setPhoneNumber(String phoneNumber) {
        EniacChargePresenter.phoneNumber = phoneNumber;
    }
}
