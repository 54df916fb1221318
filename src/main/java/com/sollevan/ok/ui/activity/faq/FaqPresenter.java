package com.sollevan.ok.ui.activity.faq;

/**
 * Holds its view and creates a holder that points back to it.
 */
final class FaqPresenter implements FaqContract.Retainable, FaqContract.Presenter
{
    private FaqContract.View2 view;
    private FaqContract.Holder holder;

    FaqPresenter(FaqContract.View2 view)
    {
        this.view = view;
        holder = new FaqPresenterHolder(this);
    }

    @Override
    public final void viewCreated()
    {
        // The functionality fragment is added on every viewCreated; the activity calls it only on
        // its first creation.
        view.showFragmentFAQFunctionality();
    }

    @Override
    public final void setView(FaqContract.View2 view)
    {
        this.view = view;
    }
}
