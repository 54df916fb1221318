/*
 * Relays zoom screen events to the view: view creation triggers setImage and the toolbar back
 * click triggers onBackClicked. A new ZoomModelImpl is supplied as the model.
 */
package com.sollevan.ok.ui.fragment.events.zoom;

import com.sollevan.ok.base.BasePresenter3;

final class ZoomPresenterImpl extends BasePresenter3<ZoomContract.ZoomView, ZoomContract.ZoomModel> implements ZoomContract.ZoomModelPresenter, ZoomContract.ZoomPresenter {
    ZoomPresenterImpl(ZoomContract.ZoomView view) {
        super(view);
    }

    @Override
    public final ZoomContract.ZoomModel getModelInstance() {
        return new ZoomModelImpl(this);
    }

    @Override
    public final void viewCreated() {
        getView().setImage();
    }

    @Override
    public final void buttonToolbarBackClicked(){ getView().onBackClicked(); }
}
