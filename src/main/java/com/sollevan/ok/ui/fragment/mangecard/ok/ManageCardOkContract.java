/*
 * Groups the interfaces that tie the customer-card tab together. The view is driven by the
 * presenter to fill or clear the list, toggle the no-result and retry views and set the enable
 * switch. The presenter receives list, retry, refresh, cancel and switch events. The model exposes
 * the logged-in user, phone, a stored id and a retry status. The host adds nothing beyond
 * DialogHandle.
 */
package com.sollevan.ok.ui.fragment.mangecard.ok;

import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.DialogHandle;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.card.CustomerCardInfo;

import java.util.List;

final class ManageCardOkContract {

    interface ManageCardOkView extends FragmentActivityView {

        void initRecyclerView();

        void addItems(List<CustomerCardInfo.ListCards> items);

        void clearItems();

        /**
         * Takes an Android View visibility constant such as View.VISIBLE or View.GONE.
         */
        void setNoResultVisibility(int visibility);

        void showAddCardFragment();

        void setEnable(boolean isChecked);

        void changeRetryViewVisibility(int visibility, String errorMessage);
    }

    interface ManageCardOkPresenter extends ViewLifecycle {

        void getDataFromServer(int accountId);

        void cancelButtonClicked(CustomerCardInfo.ListCards listCards);

        void buttonToolbarBackClicked();

        void addBtnClick();

        void buttonRetryClick();

        void onRefresh();

        void cancelButtonFaultyClicked(CustomerCardInfo.ListCards listCards);

        void retryViewCreated();

        void switchChangeStatus(boolean status);

        @Override
        void viewCreated();
    }

    interface ManageCardOkModelContract extends LoggedInUserSession {

        String getPhone();

        @Override
        User getUserInfo();

        String getOfoghKouroshId();

        /**
         * A plain int that the model only stores and returns; its meaning is decided by the
         * caller.
         */
        int getStatusRetry();

        void setStatusRetry(int statusRetry);
    }

    interface ManageCardOkHost extends DialogHandle {
    }
}
