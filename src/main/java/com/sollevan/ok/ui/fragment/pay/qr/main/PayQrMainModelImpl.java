/*
 * Backs the pay-by-QR presenter with two kinds of state. The scanned amount, terminal id and STAN
 * live in fields of this instance and start null. The minimum payment value and message and the
 * help-click flag are read from and written to the AppSettings singleton, so they outlive this
 * screen. The user is fetched from UserRepository on each call.
 */
package com.sollevan.ok.ui.fragment.pay.qr.main;

import app.filter.AppSettings;
import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;

final class PayQrMainModelImpl extends BasePresenter<PayQrMainContract.PayQrMainPresenterBase> implements PayQrMainContract.PayQrMainModel {

    private String amnt, termID, stan;

    PayQrMainModelImpl(PayQrMainContract.PayQrMainPresenterBase motherPresenterObj) {
        super(motherPresenterObj);
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public String getAmnt() {
        return amnt;
    }

    @Override
    public void setAmnt(String amnt) {
        this.amnt = amnt;
    }

    @Override
    public String getTermID() {
        return termID;
    }

    @Override
    public void setTermID(String termID) {
        this.termID = termID;
    }

    @Override
    public String getSTAN() {
        return stan;
    }

    @Override
    public void setSTAN(String SATN) {
        this.stan = SATN;
    }

    @Override
    public long getMinPaymentValue() {
        // Returns whatever the presenter last stored from the minimum payment response; before
        // that response arrives, it is the value AppSettings already holds.
        return AppSettings.getInstance().getMinPaymentValue();
    }

    @Override
    public String getMinPaymentMessage() {
        return AppSettings.getInstance().getMinPaymentMessage();
    }

    @Override
    public boolean isClickedOnPayHelp() {
        return AppSettings.getInstance().isClickedOnPayHelp();
    }

    @Override
    public void setClickedOnPayHelp(boolean value) {
        AppSettings.getInstance().setClickedOnPayHelp(value);
    }

}
