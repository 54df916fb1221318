/*
 * Presenter for the identification screen that keeps the view it is constructed with and asks that
 * view to show the identification fragment on viewCreated.
 */
package com.sollevan.ok.ui.activity.identification;

final class IdentificationPresenter implements IdentificationContract.Retainable, IdentificationContract.Presenter
{
    private IdentificationContract.View2 view;
    private IdentificationContract.Holder holder;

    IdentificationPresenter(IdentificationContract.View2 view)
    {
        this.view = view;
        holder = new IdentificationPresenterHolder(this);
    }

    @Override
    public final void viewCreated()
    {
        view.showFragmentIdentification();
    }
}
