/*
 * Groups the interfaces that tie the main tab screen together. The activity implements
 * ViewContract and drives the presenter through PresenterActions. The presenter keeps per-screen
 * state in a ModelContract, and the model reaches back to the presenter through PresenterContract.
 */
package com.sollevan.ok.ui.activity.main;

import app.ui.contract.SimpleView;
import app.ui.contract.RetryCallback;
import app.ui.contract.UserSession;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.sollevan.ok.domain.entities.DashboardItemsModel;
import com.sollevan.ok.domain.entities.NotificationRoute;
import com.sollevan.ok.interfaces.BaseView;

import java.util.List;

final class MainContract {

    /**
     * Per-screen state: the region and notification route taken from the launching intent or an
     * event, and whether a notification should be offered in a question dialog before it is
     * routed.
     */
    interface ModelContract extends UserSession {

        String getIntentRegion();

        void setIntentRegion(String intentRegion);

        NotificationRoute getNotificationRoute();

        void setNotificationRoute(NotificationRoute notificationRoute);

        void setShowNotificationDialog(boolean showNotificationDialog);

        boolean showNotificationDialog();
    }

    interface PresenterActions {

        void viewCreated();

        void notificationChecker();

        void setCurrentItem(String path);

        void setShowNotificationDialog(boolean showNotificationDialog);

        void openFragmentAfterBuyTicketReceipt(Intent intent);

        void setIntentRegion(String intentRegion);

        void setNotificationRoute(NotificationRoute currentRoute);

        void onTabCLicked(int position);

        void setView(ViewContract view);
    }

    /**
     * initViewByConsiderCard may defer building the tabs, while initView builds them at once;
     * setCurrentItem takes a pager index.
     */
    interface ViewContract extends SimpleView, BaseView {

        void initViewByConsiderCard(List<Fragment> fragmentList, List<DashboardItemsModel> dashboardItemsModels);

        void initView(List<Fragment> fragmentList, List<DashboardItemsModel> dashboardItemsModels);

        void setCurrentItem(int position);
    }

    /**
     * Adds nothing beyond RetryCallback; it is the callback type handed to the model.
     */
    interface PresenterContract extends RetryCallback {
    }
}
