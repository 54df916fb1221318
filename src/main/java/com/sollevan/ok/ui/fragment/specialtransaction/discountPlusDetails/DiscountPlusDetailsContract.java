/*
 * Declares the roles of the discount-plus details screen. The view builds its pager for an account
 * id, the presenter reacts to lifecycle and back clicks, and the model keeps an account id
 * alongside the logged-in user session.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.discountPlusDetails;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class DiscountPlusDetailsContract {

    interface DiscountPlusDetailsView extends FragmentActivityView {

        /**
         * The presenter calls this once its contacts request returns, passing the account id to
         * show.
         */
        void initPagerAdapter(String accountId);
    }

    interface DiscountPlusDetailsPresenter extends ViewLifecycle {

        void onClickBack();

        void setAccountIdFromIntent(String accountId);

        @Override
        void viewCreated();

    }

    interface DiscountPlusDetailsModelHost extends DialogHandle {

    }

    interface DiscountPlusDetailsModel extends LoggedInUserSession {

        String getAccountId();

        void setAccountId(String accountId);
    }
}
