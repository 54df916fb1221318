/*
 * Declares the MVP contracts for the FAQ details screen. The fragment implements the view
 * interface, and the presenter interface is driven by the fragment's view-created callback. A
 * model interface and an owner interface link the presenter and the model. None adds members
 * beyond what it inherits, apart from the re-declared viewCreated.
 */
package com.sollevan.ok.ui.fragment.faq.details;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class FAQDetailsContract {
    ///////////////////////////////////////////////////////////////////////////
    // VIEW
    ///////////////////////////////////////////////////////////////////////////
    interface FAQDetailsView extends FragmentActivityView {
    }

    ///////////////////////////////////////////////////////////////////////////
    // PRESENTER
    ///////////////////////////////////////////////////////////////////////////
    interface FAQDetailsPresenter extends ViewLifecycle {
        @Override
        void viewCreated();
    }

    ///////////////////////////////////////////////////////////////////////////
    // MODEL
    ///////////////////////////////////////////////////////////////////////////
    interface FAQDetailsModelContract extends LoggedInUserSession {
    }

    /**
     * Implemented by the presenter, which passes itself into the model's constructor, so the model
     * reaches its owner only through these inherited dialog methods.
     */
    interface FAQDetailsModelOwner extends DialogHandle {
    }
}
