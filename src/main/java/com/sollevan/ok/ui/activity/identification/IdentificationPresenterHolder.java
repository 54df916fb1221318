/*
 * Keeps a reference to the identification presenter that creates it; it declares nothing beyond
 * its constructor.
 */
package com.sollevan.ok.ui.activity.identification;

final class IdentificationPresenterHolder implements IdentificationContract.Holder
{
    private IdentificationContract.Retainable presenter;

    IdentificationPresenterHolder(IdentificationContract.Retainable presenter)
    {
        this.presenter = presenter;
    }
}
