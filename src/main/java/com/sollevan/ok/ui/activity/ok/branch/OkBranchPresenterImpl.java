/*
 * Presenter that asks its current view to show the agreement main fragment with isFirst set to
 * true. setView swaps the view it calls, and the constructor creates an OkBranchStub holding this
 * presenter.
 */
package com.sollevan.ok.ui.activity.ok.branch;

final class OkBranchPresenterImpl implements OkBranchContract.Marker2, OkBranchContract.Presenter {

    private OkBranchContract.View2 view;
    private OkBranchContract.Listener listener;

    OkBranchPresenterImpl(OkBranchContract.View2 view) {
        this.view = view;
        listener = new OkBranchStub(this);
    }

    @Override
    public final void viewCreated() {
        view.showAgreementMainFragment(true);
    }

    @Override
    public final void setView(OkBranchContract.View2 view) {
        this.view = view;
    }
}
