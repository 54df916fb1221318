/*
 * Presenter that asks its view to open the package service fragment once the view is created.
 * setView replaces the view it calls, so a presenter that outlives an activity can serve the next
 * one. The constructor builds a PackageServiceStub that holds this presenter.
 */
package com.sollevan.ok.ui.activity.packageService;

final class PackageServicePresenterImpl implements PackageServiceContract.Marker2 , PackageServiceContract.Presenter {

    private PackageServiceContract.View2 view;
    private PackageServiceContract.Listener listener;

    PackageServicePresenterImpl(PackageServiceContract.View2 view){
        this.view = view;
        listener = new PackageServiceStub(this);
    }

    @Override
    public final void viewCreated() {
        view.gotoFragmentPackageService();
    }

    @Override
    public final void setView(PackageServiceContract.View2 view) {
        this.view = view;
    }
}
