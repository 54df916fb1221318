/*
 * Keeps a reference to the help presenter that creates it and does nothing else.
 */
package com.sollevan.ok.ui.activity.help;

final class HelpPresenterHolder implements HelpContract.Holder
{
    private HelpContract.Retainable presenter;

    HelpPresenterHolder(HelpContract.Retainable presenter)
    {
        this.presenter = presenter;
    }
}
