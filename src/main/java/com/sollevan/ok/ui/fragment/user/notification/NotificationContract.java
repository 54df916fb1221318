/*
 * Declares the interfaces that connect the notification settings screen. The fragment implements
 * View2, NotificationSettingsPresenter implements Presenter and ModelPresenter, and
 * NotificationModel implements Model. The presenter pushes server settings into View2 and reads
 * the switch and radio state back from it when saving.
 */
package com.sollevan.ok.ui.fragment.user.notification;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.NotifyKind;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.notification.NotifyActiviteList;

import java.util.List;

final class NotificationContract {

    /**
     * Has no members of its own. The model is built with a reference of this type, and the
     * settings presenter implements it.
     */
    interface ModelPresenter extends DialogHandle {

    }

    interface Model extends LoggedInUserSession {
        List<NotifyKind> getItems();

        /**
         * Stores the on/off state of the activity at the given position in the held list.
         */
        void setListActivity(NotifyActiviteList notifyActiviteList, boolean isChecked, int position);

        List<NotifyActiviteList> getNotifyActiviteList();

        /**
         * Replaces the held activity list with the one received from the server.
         */
        void setInitListActivity(List<NotifyActiviteList> notifyActiviteList);

        @Override
        User getUserInfo();
    }

    interface Presenter extends ViewLifecycle {
        void buttonToolbarBackClicked();

        /**
         * Called when a single activity item is toggled. The position indexes notifyActiviteList.
         */
        void PresenterEventsTradingFromServer(List<NotifyActiviteList> notifyActiviteList, boolean isChecked, int position);

        /**
         * Sends the channel flags and the redeem point status, which the fragment keeps as a code
         * from 1 to 3, to the server.
         */
        void PresenterEditOffersClubMemberFromServer(Boolean ViaNotification, Boolean ViaEmail, Boolean ViaTelegram, Boolean ViaSms, int redeemPointStatus);

        @Override
        void viewCreated();
    }

    interface View2 extends FragmentActivityView {

        @Override
        void popBackStack();

        void initSubCategoryList(List<NotifyActiviteList> activiteLists);

        void initMainSwitch(boolean offersViaNotification);

        void initCategoryList(boolean offersViaTelegram, boolean offersViaEmail, boolean offersViaSms);

        /**
         * These getters return the live checked state of the channel switches, which is read back
         * whenever settings are saved.
         */
        boolean getIsTelegram();

        boolean getIssEmail();

        boolean getIsSMS();

        int getStatus();

        void initPointStatus(int redeemPointStatus);

        /**
         * Arms or disarms the fragment's switch listeners, so switches set from code do not
         * trigger saves.
         */
        void setFirst(boolean b);
    }
}
