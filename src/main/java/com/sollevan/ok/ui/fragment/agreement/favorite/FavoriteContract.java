/*
 * Declares the four interfaces that connect the favorites screen. The view contract is implemented
 * by the fragment and exposes list, swipe-layout and empty-state controls. The presenter contract
 * takes lifecycle, item-click, scroll and permission events from that view. The model contract
 * holds paging state and the last fetched list. The presenter base is the type the model is built
 * with.
 */
package com.sollevan.ok.ui.fragment.agreement.favorite;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.utility.LocationHelper;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

final class FavoriteContract {

    /**
     * Implemented by FavoriteFragment; the presenter calls these methods to drive the screen.
     */
    interface FavoriteViewContract extends FragmentActivityView {
        boolean checkAndRequestPermissions();

        void initRecycleView();

        void updateAdapter(List<JointVenture> list);

        void showFragmentJointVentureDetail(JointVenture jointVenture);

        void initSwipeLayout(int... swipeColors);

        void setSwipeLayoutRefreshStatus(boolean refresh);

        void setSwipeListDirection(SwipyRefreshLayoutDirection direction);

        void setSwipeLayoutEnableStatus(boolean enable);

        /**
         * The state argument is passed straight to a View visibility call, so it takes VISIBLE,
         * INVISIBLE or GONE.
         */
        void showNoResult(int state);
    }

    interface FavoritePresenterBase extends DialogHandle {
    }

    /**
     * Paging and request state for the screen; the presenter reads and updates it across requests.
     */
    interface FavoriteModelContract extends LoggedInUserSession {
        int getPageNumber();

        void addToFavoriteList(List<JointVenture> list);

        void addPagingIndex();

        int getRowNumber();

        List<JointVenture> getFavoriteList();

        @Override
        User getUserInfo();

        @Override
        LocationHelper getUserLocationHelper();

        boolean isListReachEnd();

        void setListReachEnd(boolean listReachEnd);

        boolean isWaitForResponseServer();

        void setWaitForResponseServer(boolean waitForResponseResult);

    }

    /**
     * Implemented by FavoritePresenterImpl; the fragment calls these methods as user and lifecycle
     * events happen.
     */
    interface FavoritePresenterContract extends ViewLifecycle {
        void onItemClick(JointVenture jointVenture);

        void userScrolledForNewData();

        void onRequestPermissionsResult();

        @Override
        void viewCreated();

    }
}
