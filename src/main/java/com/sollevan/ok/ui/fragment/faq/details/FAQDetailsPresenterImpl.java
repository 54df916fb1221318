/*
 * Presenter for the details screen: it supplies a model bound to itself as owner and receives the
 * fragment's view-created notification, which it handles with an empty body.
 */
package com.sollevan.ok.ui.fragment.faq.details;

import com.sollevan.ok.base.BasePresenter3;

final class FAQDetailsPresenterImpl extends BasePresenter3<FAQDetailsContract.FAQDetailsView, FAQDetailsContract.FAQDetailsModelContract> implements FAQDetailsContract.FAQDetailsModelOwner, FAQDetailsContract.FAQDetailsPresenter {

    FAQDetailsPresenterImpl(FAQDetailsContract.FAQDetailsView view) {
        super(view);
    }

    @Override
    public final FAQDetailsContract.FAQDetailsModelContract getModelInstance() {
        // Passes this presenter as the model's owner, so the model calls back through
        // FAQDetailsModelOwner.
        return new FAQDetailsModelImpl(this);
    }

    @Override
    public final void viewCreated() {

    }
}
