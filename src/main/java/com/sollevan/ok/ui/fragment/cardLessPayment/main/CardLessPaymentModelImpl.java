/*
 * Holds the payment details parsed from a scanned code in memory and passes the user and
 * minimum-payment reads through to the UserRepository and AppSettings instances. Amount, terminal
 * ID and STAN start null and stay null until the presenter sets them after a scan, so reading them
 * earlier yields null.
 */
package com.sollevan.ok.ui.fragment.cardLessPayment.main;

import app.repository.UserRepository;
import app.filter.AppSettings;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;

final class CardLessPaymentModelImpl extends BasePresenter<CardLessPaymentContract.CardLessPaymentHost>
        implements CardLessPaymentContract.CardLessPaymentModel {
    
    /**
     * The presenter sets these three fields together after a scan. It reads them back when it
     * builds the payment request and the verify call.
     */
    private String termId;
    private String stan;
    private String amount;

    CardLessPaymentModelImpl(CardLessPaymentContract.CardLessPaymentHost presenter) {
        super(presenter);
    }

    @Override
    public final User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public final String getAmnt() {
        return amount;
    }

    @Override
    public final void setAmnt(String amnt) {
        this.amount = amnt;
    }

    @Override
    public final String getTermID() {
        return termId;
    }

    @Override
    public final void setTermID(String termID) {
        this.termId = termID;
    }

    @Override
    public final String getSTAN() {
        return stan;
    }

    @Override
    public final void setSTAN(String STAN) {
        this.stan = STAN;
    }
    
    @Override
    public final long getMinPaymentValue() {
        return AppSettings.getInstance().getMinPaymentValue();
    }
    
    @Override
    public final String getMinPaymentMessage() {
        return AppSettings.getInstance().getMinPaymentMessage();
    }
    
    @Override
    public final boolean isClickedOnPayHelp() {
        return AppSettings.getInstance().isClickedOnPayHelp();
    }
    
    /**
     * Stored through AppSettings rather than in this object, so a new model instance reads the
     * value back from there.
     */
    @Override
    public final void setClickedOnPayHelp(boolean clickedOnPayHelp) {
        AppSettings.getInstance().setClickedOnPayHelp(clickedOnPayHelp);
    }
}
