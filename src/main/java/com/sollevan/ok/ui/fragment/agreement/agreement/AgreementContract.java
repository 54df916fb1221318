/*
 * Declares the contracts that link the agreement list screen to its logic: a view that the
 * fragment implements, paging and user-session state, callbacks for web API results, and presenter
 * entry points fired by user and lifecycle events. AgreementFragment implements AgreementView and
 * forwards its clicks, scroll, permission and location events to an AgreementPresenter.
 * AgreementListPresenter implements AgreementPagingState and is built with an
 * AgreementDataCallback, which extends DialogHandle. Nothing here holds state of its own; each
 * interface only fixes the methods that the other side may call.
 */
package com.sollevan.ok.ui.fragment.agreement.agreement;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.content.ActivityNotFoundException;
import android.location.Location;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusJointVenture;
import com.sollevan.ok.utility.LocationHelper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

final class AgreementContract {

    /**
     * Operations the presenter can ask of the screen: list setup and updates, swipe-refresh
     * control, navigation to details and comments, the retry view and dialog, the filter icon,
     * calling, and location setup.
     */
    interface AgreementView extends FragmentActivityView {

        void initRecyclerView();

        void showFragmentAgreementDetails(JointVenture mAgreement);

        void showFragmentFilterAgreement();

        void reInitList(List<JointVenture> jointVenturePassItems);

        void initSwipeLayout(int... colorSchemeResourcesId);

        void setSwipeLayoutRefreshStatus(final boolean refreshing);

        void setSwipeLayoutEnableStatus(final boolean enable);

        void setSwipeListDirection(SwipyRefreshLayoutDirection direction);

        void showCommentFragment(JointVenture mAgreement);

        void adapterNotifyDataSetChanged();

        void updateRow(JointVenture mAgreement);

        void changeRetryViewVisibility(int visibility);

        /**
         * The implementation starts a phone call through IntentHelper, so a device with no app
         * able to handle it surfaces as ActivityNotFoundException to the caller.
         */
        void intentCall(String jointVentureMobile) throws ActivityNotFoundException;

        void retryJointVentureList(String errorException);

        void fillIconFilter(boolean fill);

        void setLocationInAdapter(LatLng latLng);

        boolean checkAndRequestPermissions();

        /**
         * With no argument, a location client is built and connected only when none is held yet;
         * the overload below instead stores a client supplied by the caller.
         */
        void initGoogleApiClient();

        void initGoogleApiClient(GoogleApiClient googleApiClient);


    }

    /**
     * Paging position, the end-of-list flag, the fixed row count per request and the user's
     * details, all read when a page of joint ventures is requested.
     */
    interface AgreementPagingState extends LoggedInUserSession {

        void addPagingIndex();

        boolean isListReachEnd();

        void setListReachEnd(boolean listReachEnd);

        int getPageNumber();

        void getNewsById();

        int getRowNumber();

        String getUserPhone();

        @Override
        User getUserInfo();

        @Override
        LocationHelper getUserLocationHelper();

    }


    /**
     * Results of the joint-venture list request and the like request; errors arrive as strings and
     * a successful list request delivers the loaded items.
     */
    interface AgreementDataCallback extends DialogHandle {


        void WebApiWelriTiaErrorHappened(String statusCode);

        void WebApiWelriTiaSuccessFulResult(List<JointVenture> welriTiaApiMode);

        void WebApiLikeWelriTiaErrorHappened(String error);

        void webApiLikeErrorHappened(String error);

    }


    /**
     * Entry points the view calls: list row actions, scroll paging, retry and filter buttons,
     * permission results, the last known location and event-bus joint-venture events.
     */
    interface AgreementPresenter extends ViewLifecycle {

        /**
         * Called from the list's scroll listener each time the last adapter item is within the
         * visible range.
         */
        void userScrolledForNewData();

        void locationReceived(Location mCurrentLocation);

        void eventJointVentureReceived(EventBusJointVenture event);

        void listAgreementItemClicked(JointVenture mAgreement);

        void dialogJointVentureRetryButtonClicked();

        /**
         * Takes no arguments; the fragment forwards the system callback here after its superclass
         * has handled it, so any permission state has to be checked again.
         */
        void onRequestPermissionsResult();



        void listAgreementCommentClicked(JointVenture mAgreement);

        void buttonRetryClicked();

        void dialogCJointVentureRetryCancelled();

        void listAgreementVideoClicked(JointVenture mAgreement);

        void listAgreementLikeClicked(JointVenture mAgreement);

        void onClickButtonFilter();

        void listAgreementCallClicked(JointVenture mAgreement);

        @Override
        void viewCreated();
    }
}
