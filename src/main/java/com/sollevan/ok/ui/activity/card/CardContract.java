/*
 * Interfaces for the card screen. The view can show the card list, the presenter combines retry
 * callbacks with a disposable lifecycle, the bridge extends ExtendedRetryCallback and the model
 * extends FailedTaskUserSession.
 */
package com.sollevan.ok.ui.activity.card;

import com.sollevan.ok.interfaces.BaseView;
import app.ui.contract.DisposableLifecycle;
import app.ui.contract.ExtendedRetryCallback;
import app.ui.contract.FailedTaskUserSession;
import app.ui.contract.RetryCallback;

final class CardContract {

    interface CardViewContract extends BaseView, app.ui.contract.SimpleView{
        void showCardListFragment();
    }

    interface CardPresenterContract extends RetryCallback, DisposableLifecycle{
        /**
         * Redeclared from an inherited interface. CardPresenter implements it by asking the view
         * to show the card list.
         */
        @Override
        void viewCreated();
    }

    interface CardModelBridge extends ExtendedRetryCallback{

    }

    interface CardModelContract extends FailedTaskUserSession{
    }

}
