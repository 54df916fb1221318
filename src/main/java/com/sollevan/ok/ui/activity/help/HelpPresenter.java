/*
 * Presenter for the help screen that holds a view, which setView can replace after recreation, and
 * asks that view for the help fragment in viewCreated.
 */
package com.sollevan.ok.ui.activity.help;

final class HelpPresenter implements HelpContract.Retainable, HelpContract.Presenter
{
    private HelpContract.View2 view;
    private HelpContract.Holder holder;

    HelpPresenter(HelpContract.View2 view)
    {
        this.view = view;
        holder = new HelpPresenterHolder(this);
    }

    @Override
    public final void viewCreated()
    {
        view.showFragmentHelp();
    }

    @Override
    public final void setView(HelpContract.View2 view)
    {
        this.view = view;
    }
}
