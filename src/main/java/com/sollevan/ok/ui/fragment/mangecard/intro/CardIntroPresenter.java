package com.sollevan.ok.ui.fragment.mangecard.intro;

import app.filter.AppSettings;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.ui.fragment.mangecard.add.ManageCardAddFragment;

final class CardIntroPresenter extends BasePresenter3<CardIntroContract.CardIntroView, CardIntroContract.CardIntroModelContract>
        implements CardIntroContract.CardIntroPresenterContract, CardIntroContract.CardIntroRouter {

    CardIntroPresenter(CardIntroContract.CardIntroView view) {
        super(view);
    }

    @Override
    public final CardIntroModel getModelInstance() {
        return new CardIntroModel(this);
    }

    @Override
    public final void viewCreated() {
        // Unlike the fragment, this does not null-check the settings chain; a missing base setting
        // throws here.
        mView.loadImage(AppSettings.getInstance().getBaseSetting().getData().getNoCardImageUrl());
    }

    @Override
    public final void onAddCardClicked() {
        // Type 1 is the same value the main screen passes for a bank card.
        ManageCardAddFragment manageCardAddFragment = ManageCardAddFragment.newInstance(1);
        // Once a card has been added, the listener pops the back stack, so the user returns from
        // the add flow.
        manageCardAddFragment.setAddCardListener(this::popBackAfterCardAdded);
        mView.goToFragmentWithoutRemovingCurrent(manageCardAddFragment);
    }

    private void popBackAfterCardAdded() {
        getView().popBackStack();
    }

    @Override
    public final void onSkipClicked() {
        mView.popBackStack();
    }

    @Override
    public final void onImageClicked() {
        // May pass null, which intentShowVideo ignores; the play button is only made visible when
        // the URL is non-empty.
        mView.intentShowVideo(AppSettings.getInstance().getBaseSetting().getData().getNoCardFilmUrl());
    }
}
