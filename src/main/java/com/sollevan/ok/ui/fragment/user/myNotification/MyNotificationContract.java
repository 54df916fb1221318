/*
 * Declares the roles of the paged notification list screen. The view owns a recycler list, a
 * swipe-to-refresh layout and a retry panel, and can open the map screen for a location. The
 * presenter reacts to taps, back, retry and scrolling near the end of the list. The model keeps
 * the gathered notifications together with a page counter, a page size, a reached-end flag and a
 * waiting-for-server flag.
 */
package com.sollevan.ok.ui.fragment.user.myNotification;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.notification.Notification;
import com.google.android.gms.maps.model.LatLng;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

final class MyNotificationContract {


    interface View2 extends FragmentActivityView {

        void initRecyclerView();

        /**
         * Takes color resource ids, which are passed on to the swipe layout's color scheme.
         */
        void initSwipeLayout(int... color);

        void setSwipeLayoutRefreshStatus(boolean status);

        void setSwipeListDirection(SwipyRefreshLayoutDirection direction);

        void setSwipeLayoutEnableStatus(boolean status);


        void updateList(List<Notification> notificationList);


        /**
         * The message is shown only when visibility is View.VISIBLE.
         */
        void changeRetryViewVisibility(int visibility, String message);

        void goToFragmentMap(LatLng location);
    }

    interface Presenter extends ViewLifecycle {
        void onClickNotification(Notification notification);

        void onClickBack();

        void onClickTryButton();

        void userScrolledForNewData();

        @Override
        void viewCreated();
    }

    interface Model extends LoggedInUserSession {
        List<Notification> getNotificationList();

        int getPageNumber();

        void setPageNumber(int pageNumber);

        void addPagingIndex();

        int getPagingIndex();

        int getRowNumber();

        @Override
        User getUserInfo();

        boolean isListReachEnd();

        void setListReachEnd(boolean listReachEnd);

        boolean isWaitForResponseServer();

        void setWaitForResponseServer(boolean waitForResponseServer);

        void addToNotificationList(List<Notification> notificationList);
    }

    interface Router extends DialogHandle {


    }
}
