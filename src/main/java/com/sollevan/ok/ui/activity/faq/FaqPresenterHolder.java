/*
 * Keeps a reference to the FAQ presenter that creates it and does nothing else.
 */
package com.sollevan.ok.ui.activity.faq;

final class FaqPresenterHolder implements FaqContract.Holder
{
    private FaqContract.Retainable presenter;

    FaqPresenterHolder(FaqContract.Retainable presenter)
    {
        this.presenter = presenter;
    }
}
