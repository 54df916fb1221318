/*
 * Backs the charge list screen's data requests. The charge and top-up lists, the max usable credit
 * and the top-up flag are read from, or written to, static fields of ChargeModel. The group id,
 * name and position and the wallet and credit eligibility are kept in instance fields of this
 * holder. The user comes from the UserRepository singleton, and the presenter passed to the
 * constructor goes to BasePresenter. A value written through setMaxUsablePaymentCredit reaches
 * every reader of ChargeModel, while the other setters change only this instance.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.list;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentWalletResponse;
import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse;
import com.sollevan.ok.ui.fragment.paymentservice.charge.buy.ChargeModel;

import ir.draritra.paymentmodule.Model.ChargeItem;
import ir.draritra.paymentmodule.Model.TopupItem;

import java.util.List;

final class ChargeListDataHolder extends BasePresenter<ChargeListContracts.ChargeListPresenterBase> implements ChargeListContracts.ChargeListModel {

    public ChargeListDataHolder(ChargeListContracts.ChargeListPresenterBase presenter) {
        super(presenter);
    }


    @Override
    public List<ChargeItem> getChargesList() {
        // Returns the shared list itself, so changes made through ChargeModel or by the caller are
        // seen on both sides.
        return ChargeModel.chargeGroupList;
    }

    @Override
    public MaxUsablePaymentCreditResponse.DataBean getThresholdSnackbar() {
        // Reads the same static value as getMaxUsablePaymentCredit, so both methods hand back one
        // object.
        return ChargeModel.maxUsablePaymentCredit;
    }

    @Override
    public List<TopupItem> getTopUpList() {
        return ChargeModel.topUpChargeGroupList;
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    /**
     * The group id, name and position and the wallet and credit results below live only in this
     * holder and change only through their setters.
     */
    String chargeGroupId;
    @Override
    public String getChargeGroupId() {
        return chargeGroupId;
    }

    @Override
    public void setChargeGroupId(String chargeGroupId) {
        this.chargeGroupId = chargeGroupId;
    }

    String chargeGroupName;
    @Override
    public String getChargeGroupName() {
        return chargeGroupName;
    }

    @Override
    public void setChargeGroupName(String chargeGroupName) {
        this.chargeGroupName = chargeGroupName;
    }

    private int chargeGroupPosition;
    @Override
    public int getChargeGroupPosition() {
        return chargeGroupPosition;
    }

    @Override
    public void setChargeGroupPosition(int chargeGroupPosition) {
        this.chargeGroupPosition = chargeGroupPosition;
    }

    private boolean topUpCharge;
    @Override
    public void setIsTopUpCharge(boolean topUpCharge) {
        this.topUpCharge = topUpCharge;
    }

    @Override
    public boolean isTopUpCharge() {
        // Reads the shared ChargeModel.topUpCharge flag, the same one the fragment reads when
        // labelling the payment bar.
        return ChargeModel.topUpCharge;
    }



    @Override
    public MaxUsablePaymentCreditResponse.DataBean getMaxUsablePaymentCredit() {
        return ChargeModel.maxUsablePaymentCredit;
    }

    @Override
    public void setMaxUsablePaymentCredit(MaxUsablePaymentCreditResponse.DataBean data) {
        // Writes the static field, so the new value is what getThresholdSnackbar and every other
        // ChargeModel reader see from then on.
        ChargeModel.maxUsablePaymentCredit = data;
    }

    private CanUsePaymentWalletResponse.DataBean canUseWallet;
    @Override
    public CanUsePaymentWalletResponse.DataBean getCanUseWallet() {
        return canUseWallet;
    }

    @Override
    public void setCanUseWallet(CanUsePaymentWalletResponse.DataBean data) {
        this.canUseWallet = data;
    }

    private CanUsePaymentCreditResponse.DataBean canUseCredit;
    @Override
    public void setCanUsePaymentCreditResponse(CanUsePaymentCreditResponse.DataBean data) {
        this.canUseCredit = data;
    }

    @Override
    public CanUsePaymentCreditResponse.DataBean getCanUseCredit() {
        return this.canUseCredit;
    }
}
