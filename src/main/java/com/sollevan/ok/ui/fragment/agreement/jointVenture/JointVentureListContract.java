/*
 * Declares the four roles of the joint venture list screen: the model holding list, location and
 * filter state; the view the fragment implements; the web API callbacks; and the presenter
 * actions. The presenter implements both the web API and presenter contracts, so network results
 * and UI input meet in one object. The model receives that presenter as its web API view.
 */
package com.sollevan.ok.ui.fragment.agreement.jointVenture;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.location.Location;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowJointVentureByServiceGroup;
import com.sollevan.ok.domain.entities.eventbus.EventBusUserLocation;
import com.sollevan.ok.domain.entities.eventbus.UpdateJVItemEvent;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

final class JointVentureListContract {
    /**
     * Plain state for the screen; getters return whatever was last set, including null.
     */
    interface JointVentureModelContract extends LoggedInUserSession {

        List<JointVenture> getJointVentureList();

        void setJointVentureList( List<JointVenture> jointVentureList );

        Location getUserLocation();

        void setUserLocation(Location lastLocation);

        void setServiceGroupList(String serviceGroupList);

        String getServiceList();

        @Override
        User getUserInfo();

        boolean isJustBranch();

        void setJustBranch(boolean justBranch);
    }

    /**
     * Operations the presenter calls on the fragment; the adapter-touching methods expect
     * initRecycleView to have run first.
     */
    interface JointVentureListViewContract extends FragmentActivityView {

        void initRecycleView();

        void updateAdapter( List<JointVenture> welriTiaList);

        void goBack();

        void showBackDialogForNewChoesen(String message);

        void showFragmentJointVentureDetail(JointVenture welriTiaList);

        void initCompassSensorManager(LatLng latLngCurrent);

        void initGoogleApiClient();

        void setLastLocationInAdapter(LatLng latLngCurrent);

        void notifyItemChange(int indexOf);
    }

    /**
     * Results of the details request; on success the first item opens the detail screen, and an
     * empty or null list shows a toast instead.
     */
    interface JointVentureWebApiView extends DialogHandle {


        void WebApiWelriTiaDetailsSuccessFulResult( List<JointVenture> list);

        void WebApiWelriTiaErrorHappened(String message);
    }

    /**
     * Inputs from the fragment and EventBus; viewCreated must come first because it creates the
     * adapter the other paths update.
     */
    interface JointVentureListPresenterContract extends ViewLifecycle {
        void onItemClick(JointVenture myItem);

        void onClickBack();

        void setUserLocation( EventBusUserLocation message);

        void setJointVentureList(List<JointVenture> list);

        void locationReceived(Location data);

        void setServiceGroupFromIntent(String stringExtra);


        void setJustBranchFromIntent(boolean boolExtra);

        void newEventRateReceived(UpdateJVItemEvent event);

        void onReceiveMessage(EventBusShowJointVentureByServiceGroup event);

        @Override
        void viewCreated();
    }
}
