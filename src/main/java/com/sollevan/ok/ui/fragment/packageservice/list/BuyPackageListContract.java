/*
 * Declares the four interfaces that tie the purchased-package list screen together. The fragment
 * implements the view side, the presenter implements both presenter interfaces, and the model
 * implements the session interface that supplies the logged-in user.
 */
package com.sollevan.ok.ui.fragment.packageservice.list;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.CardInfo;
import com.sollevan.ok.domain.entities.User;

import java.util.List;

final class BuyPackageListContract
{
    interface BuyPackageListViewContract extends FragmentActivityView
    {
        /**
         * The presenter calls this only with a non-empty list; an empty or null result goes to
         * showNoResult instead.
         */
        void initAdapter(List<CardInfo> cardInfoList);

        void showNoResult(int visibility);

        void showQrCodeFragment(CardInfo cardInfo);
    }

    interface BuyPackageListPresenterContract extends ViewLifecycle
    {
        void onClickBack();

        void onCopyListener(CardInfo cardInfo);

        void onQrCodeClicked(CardInfo cardInfo);

        @Override
        void viewCreated();
    }

    interface BuyPackageListModelContract extends LoggedInUserSession
    {
        @Override
        User getUserInfo();
    }

    interface BuyPackageListPresenterMarker extends DialogHandle
    {

    }
}
