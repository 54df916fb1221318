/*
 * Drives the joint venture list: on view creation it marks the map as list mode, sets up the list
 * and starts location lookup. Item taps trigger a details request whose first result opens the
 * detail screen. Incoming lists are stored in the model and either shown or answered with a
 * no-items dialog. Rating events are matched to stored items by id to update the changed row. It
 * also acts as the web API view, so network results come back to its own callback methods.
 */
package com.sollevan.ok.ui.fragment.agreement.jointVenture;

import android.location.Location;
import android.view.View;

import app.answer.RequestCategories;

import io.reactivex.Observable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowGroupButtonMapDown;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowJointVentureByServiceGroup;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowMapType;
import com.sollevan.ok.domain.entities.eventbus.EventBusUserLocation;
import com.sollevan.ok.domain.entities.eventbus.UpdateJVItemEvent;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureResponse;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

final class JointVentureListPresenter extends BasePresenter3<JointVentureListContract.JointVentureListViewContract,
                                                            JointVentureListContract.JointVentureModelContract>
                                      implements JointVentureListContract.JointVentureWebApiView,
                                                 JointVentureListContract.JointVentureListPresenterContract {

    private MasterDataApi masterDataApi;

    JointVentureListPresenter(JointVentureListContract.JointVentureListViewContract view) {
        super(view);
        // One Retrofit service instance serves every details request this presenter makes.
        masterDataApi = createRetrofit(MasterDataApi.class);
    }

    @Override
    public final JointVentureListContract.JointVentureModelContract getModelInstance() {
        return new JointVentureListModel(this);
    }

    @Override
    public final void viewCreated() {
        // Sticky, so subscribers that register later still see that the map is in list mode.
        EventBus.getDefault().postSticky( new EventBusShowMapType(RequestCategories.MapViewMode.LIST) );
        // The adapter must exist before the Google client starts, because the connection callback
        // writes the location into it.
        getView().initRecycleView();
        getView().initGoogleApiClient();
    }

    @Override
    public final void setServiceGroupFromIntent(String arrayList) {
        getModel().setServiceGroupList( arrayList );
    }



    @Override
    public final void onItemClick(JointVenture myItem) {

        User user = getModel().getUserInfo();
        // A missing user sends an empty mobile number rather than aborting the request.
        getJointVentureDetails(user != null ? user.getPrimaryMobile() : "",
                myItem.getWelriTiaId());
    }

    public final void getJointVentureDetails (String mobileNumber, String agreementId) {
        JSONObject json = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever fields were
        // put.
        try {
            json.put("PrimaryMobile", mobileNumber);
            json.put("WelriTiaId", agreementId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response is routed to onJointVentureResponse, which hands Data.WelriTiaInfo to the
        // success handler.
        runTask(new ObservableRequest<>(this, masterDataApi.welriTiaList(
                getBody(json))).onResponse(this::onJointVentureResponse));
    }


    private void onJointVentureResponse(JointVentureResponse welriTiaResponse) {
        WebApiWelriTiaDetailsSuccessFulResult(welriTiaResponse.Data.WelriTiaInfo);
    }


    @Override public final void onClickBack() {
        getView().goBack();
        // Posted after navigation starts; sticky, so the map screen reads the GONE visibility when
        // it registers.
        EventBus.getDefault().postSticky(new EventBusShowGroupButtonMapDown(View.GONE));
    }

    @Override
    public final void WebApiWelriTiaErrorHappened( String message ) {
        getView().showConfirmDialog(message);
    }

    @Override
    public final void WebApiWelriTiaDetailsSuccessFulResult( List<JointVenture> list ) {
        // Only the first item is shown; for a list of three results, items two and three are
        // ignored.
        if (list != null && list.size() > 0){
            getView().showFragmentJointVentureDetail(
                    list.get(0));

        }else {
            getView().toast( getView().getStringFromResource( R.string.there_is_no_data_for_representation ) );
        }
    }

    @Override
    public final void setUserLocation( EventBusUserLocation message) {
        // A null event is ignored; otherwise the location is stored, then read back from the model
        // to build the LatLng.
        if (message != null) {
            getModel().setUserLocation( message.getLastLocation());
            getView().initCompassSensorManager(
                    new LatLng(
                            getModel().getUserLocation().getLatitude(),
                            getModel().getUserLocation().getLongitude() ));
        }
    }

    @Override public final void setJointVentureList(List<JointVenture> allAgreementList) {
        // The list is stored even when null or empty, so a later rating event sees the latest
        // value.
        getModel().setJointVentureList(allAgreementList);
        if (allAgreementList != null && allAgreementList.size() > 0) {
            getView().updateAdapter(allAgreementList);
        } else {
            // Empty message, so the dialog shows only the no-items text; a toast follows as well.
            getView().showBackDialogForNewChoesen("");
            getView().toast(getView().getStringFromResource(R.string.no_result));
        }
    }

    @Override
    public final void locationReceived( Location mLastLocation) {
        // A null last location, possible when no fix is known, leaves the adapter's location
        // unchanged.
        if (mLastLocation != null) {
            getView().setLastLocationInAdapter(
                    new LatLng(
                            mLastLocation.getLatitude(),
                            mLastLocation.getLongitude()));
        }
    }

    @Override
    public final void setJustBranchFromIntent(boolean justBranch) {
        getModel().setJustBranch(justBranch);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public final void newEventRateReceived(final UpdateJVItemEvent event) {
        // A null list means nothing to update, and Observable.fromIterable would reject it.
        if (getModel().getJointVentureList() == null) {
            return;
        }
        // Items are emitted on the io scheduler, but filtering, collecting and updating run on the
        // main thread after observeOn. The disposable goes to the model so it can be cleared.
        mModel.addDispose(
            Observable.fromIterable(getModel().getJointVentureList())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(agreement -> isSameJointVenture( event, agreement ))
                    .toList()
                    .subscribe(list -> updateJointVentureRate( event, list )));
    }

    private static boolean isSameJointVenture(UpdateJVItemEvent event, JointVenture agreement) throws Exception {
        return agreement.getWelriTiaId().equals(event.getWelriTiaId());
    }

    /**
     * Only the first match is updated. Example: stored list [A id 1, B id 2] and an event for id 2
     * filter to [B]; B gets the new average and row indexOf(B) = 1 is refreshed.
     */
    private void updateJointVentureRate( UpdateJVItemEvent event, List list ) throws Exception {
        if (list.size() > 0) {
            JointVenture changedItem = (JointVenture) list.get(0);
            changedItem.setPointAverage(event.getPointAverage());
            mView.notifyItemChange( getModel().getJointVentureList().indexOf(changedItem) );
        }
    }



    @Override
    public final void onReceiveMessage(EventBusShowJointVentureByServiceGroup event) {
    }
}
