/*
 * Holds the bill screen's state as plain fields behind BillModel getters and setters: the bill
 * code, the payment, the pay amount, and the credit and wallet eligibility results. Values are
 * stored as given with no checks, so a getter returns null until its setter has run. The class
 * extends BasePresenter with the fragment contract passed to its constructor, and
 * getmodelPresenter and setmodelPresenter read and replace that inherited modelPresenter.
 */
package com.sollevan.ok.ui.fragment.paymentservice.bill;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentCreditResponse;
import com.sollevan.ok.domain.entities.payment.CanUsePaymentWalletResponse;
import com.sollevan.ok.domain.entities.payment.MaxUsablePaymentCreditResponse;

final class BillModelImpl extends BasePresenter<BillContract.BillFragmentContract> implements BillContract.BillModel {
    private String billCode;
    private String billPayment;
    private String payAmount;
    /**
     * The credit eligibility is stored as the whole response, while the wallet one keeps only its
     * DataBean.
     */
    private CanUsePaymentCreditResponse canUsePayment;
    private CanUsePaymentWalletResponse.DataBean canUseWallet;

    /**
     * The contract is handed to BasePresenter, which holds it as the inherited modelPresenter
     * field.
     */
    BillModelImpl(BillContract.BillFragmentContract modelPresenter) {
        super(modelPresenter);
    }

    public BillContract.BillFragmentContract getmodelPresenter() {
        return modelPresenter;
    }

    /**
     * Replaces the inherited reference; later calls through modelPresenter use the new contract.
     */
    public void setmodelPresenter(BillContract.BillFragmentContract modelPresenter) {
        this.modelPresenter = modelPresenter;
    }

    @Override
    public String getBillCode() {
        return billCode;
    }

    @Override
    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    @Override
    public String getBillPayment() {
        return billPayment;
    }

    @Override
    public void setBillPayment(String billPayment) {
        this.billPayment = billPayment;
    }

    @Override
    public String getPayAmount() {
        return payAmount;
    }

    @Override
    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }


    @Override
    public CanUsePaymentCreditResponse getCanUsePayment() {
        return canUsePayment;
    }

    @Override
    public void setCanUsePayment(CanUsePaymentCreditResponse canUsePayment) {
        this.canUsePayment = canUsePayment;
    }

    @Override
    public CanUsePaymentWalletResponse.DataBean getCanUseWallet() {
        return canUseWallet;
    }

    @Override
    public void setCanUseWallet(CanUsePaymentWalletResponse.DataBean canUseWallet) {
        this.canUseWallet = canUseWallet;
    }

    /**
     * The max-usable data passed here is not stored in this model.
     */
    @Override
    public void setMaxUsablePaymentCredit(MaxUsablePaymentCreditResponse.DataBean data) {
    }
}
