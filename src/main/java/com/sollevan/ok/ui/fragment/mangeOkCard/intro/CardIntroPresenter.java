/*
 * Drives the card-intro screen from two URLs in the app's base settings: an image shown when the
 * view is created, and a film opened when the image is clicked. Add opens the add-card fragment on
 * top of this one, and skip pops this screen.
 */
package com.sollevan.ok.ui.fragment.mangeOkCard.intro;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.ui.fragment.mangeOkCard.add.ManageCardAddFragment;

import android.content.ActivityNotFoundException;

import app.filter.AppSettings;

final class CardIntroPresenter extends BasePresenter3<CardIntroContract.CardIntroView, CardIntroContract.CardIntroModel>
        implements CardIntroContract.CardIntroPresenterContract, CardIntroContract.CardIntroActions {

    CardIntroPresenter(CardIntroContract.CardIntroView view) {
        super(view);
    }

    @Override
    public CardIntroModelImpl getModelInstance() {
        return new CardIntroModelImpl(this);
    }

    @Override
    public void viewCreated() {
        mView.loadImage(AppSettings.getInstance().getBaseSetting().getData().getNoCardImageUrl());
    }

    @Override
    public void onAddCardClicked() {
        ManageCardAddFragment fragment = ManageCardAddFragment.newInstance(1);
        // The registered listener pops the back stack when it is invoked.
        fragment.setAddCardListener(this::retryFailedTasks);
        mView.goToFragmentWithoutRemovingCurrent(fragment);
    }

    private void retryFailedTasks() {
        getView().popBackStack();
    }

    @Override
    public void onSkipClicked() {
        mView.popBackStack();
    }

    @Override
    public void onImageClicked() {
        try {
            mView.intentShowVideo(AppSettings.getInstance().getBaseSetting().getData().getNoCardFilmUrl());
        } catch (ActivityNotFoundException ignored) {
            // No installed app can play the video.
        }
    }
}
