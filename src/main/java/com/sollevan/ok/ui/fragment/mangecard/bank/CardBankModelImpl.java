/*
 * Holds the card list and supplies the logged-in user for the bank card screen's presenter, which
 * creates it and passes itself to the base class as host. The list starts empty and
 * setCardBankList replaces it outright, keeping the reference it is given.
 */
package com.sollevan.ok.ui.fragment.mangecard.bank;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.card.CardBank;

import java.util.ArrayList;
import java.util.List;

final class CardBankModelImpl
        extends BasePresenter<ManageCardBankContract.CardBankModelHost>
        implements ManageCardBankContract.CardBankModel {
    /**
     * Starts as an empty list, so getCardBankList returns a list even before any set call.
     */
    private List<CardBank> cardBankList = new ArrayList<>();

    CardBankModelImpl(ManageCardBankContract.CardBankModelHost modelHost) {
        super(modelHost);
    }

    @Override
    public final User getUserInfo() {
        // The user comes from the shared UserRepository singleton, not from state held here.
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public final List<CardBank> getCardBankList() {
        return cardBankList;
    }

    @Override
    public final void setCardBankList(List<CardBank> cardBankList) {
        this.cardBankList = cardBankList;
    }
}
