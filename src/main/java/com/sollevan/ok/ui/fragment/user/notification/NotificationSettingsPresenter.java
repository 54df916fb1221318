/*
 * Loads the user's notification settings and activity list when the view is created, pushes them
 * into the view and the model, and saves changes back. Channel and redeem-status changes go to
 * CustomerClubApi through updateSettings. Toggling an activity first posts the full activity list
 * through masterDataApi, and on its response calls updateSettings with the switch states read from
 * the view. After a save completes, onCompleteTask runs one second later on the main thread.
 */
package com.sollevan.ok.ui.fragment.user.notification;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.CustomerClubApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.notification.NotificationActivitis;
import com.sollevan.ok.domain.entities.notification.NotifyActiviteList;
import com.sollevan.ok.domain.entities.webapiresponse.EventsTradingResponse;
import com.sollevan.ok.domain.entities.webapiresponse.NotifyActivitisResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class NotificationSettingsPresenter extends BasePresenter3<NotificationContract.View2, NotificationContract.Model> implements NotificationContract.ModelPresenter, NotificationContract.Presenter {
    /**
     * Created once in the constructor and reused for the load and activity requests, whereas a
     * CustomerClubApi client is created for each save.
     */
    private MasterDataApi masterDataApi;

    NotificationSettingsPresenter(NotificationContract.View2 view) {
        super(view);
        masterDataApi = createRetrofit(MasterDataApi.class);
    }

    @Override
    public NotificationContract.Model getModelInstance() {
        return new NotificationModel(this);
    }

    @Override
    public void viewCreated() {
        // With no signed-in user nothing is requested, and the view's switches stay unarmed.
        User user = getModel().getUserInfo();
        if (user != null) {
            String contactID = user.getContactId();
            JSONObject json = new JSONObject();
            try {
                json.put("CustomerId", contactID);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            runTask(new ObservableRequest<>(this,
                    masterDataApi.getNotificationActivites(getBody(json)))
                    .onResponse(notifyActivitisResponse -> handleActivitiesResponse(notifyActivitisResponse))
            );
        }
    }

    private void handleActivitiesResponse(NotifyActivitisResponse notifyActivitisResponse) {
        // A null list becomes an empty one, so neither the model nor the adapter receives null.
        List<NotifyActiviteList> activiteLists = (List<NotifyActiviteList>) notifyActivitisResponse.Data.getNotificationActiviteList();
        if (activiteLists == null)
            activiteLists = new ArrayList<>();
        NotificationActivitis notificationActivitis = notifyActivitisResponse.Data;
        boolean offersViaTelegram = notificationActivitis.getOffersViaTelegram();
        boolean offersViaEmail = notificationActivitis.getOffersViaEmail();
        boolean offersViaNotification = notificationActivitis.getOffersViaNotification();
        // The switches are set before setFirst(true), so the fragment does not send them back. The
        // model and the adapter then receive the same list object.
        getView().dismissLoadingDialog();
        // The notification flag fills the third parameter of initCategoryList, which the fragment
        // shows on the SMS switch.
        getView().initCategoryList(offersViaTelegram, offersViaEmail, offersViaNotification);
        getView().setFirst(true);
        getView().initPointStatus(notificationActivitis.getRedeemPointStatus());
        getModel().setInitListActivity(activiteLists);
        getView().initSubCategoryList(activiteLists);
    }


    @Override
    public void PresenterEditOffersClubMemberFromServer(Boolean ViaNotification, Boolean ViaEmail, Boolean ViaTelegram, Boolean ViaSms, int redeemPointStatus) {
        User user = getModel().getUserInfo();
        if (user == null)
            return;
        String contactId = user.getContactId();
        updateSettings(
                contactId,
                ViaNotification,
                ViaEmail,
                ViaTelegram,
                null,
                redeemPointStatus
        );
    }

    /**
     * Putting a null Boolean into a JSONObject removes that key, so a null flag is left out of the
     * body entirely.
     */
    private void updateSettings(String contactId, Boolean viaNotification, Boolean viaEmail, Boolean viaTelegram, Boolean viaSms, int redeemPointStatus) {
        JSONObject json = new JSONObject();
        try {
            json.put("ContactId", contactId);
            json.put("ViaNotification", viaNotification);
            json.put("ViaEmail", viaEmail);
            json.put("ViaTelegram", viaTelegram);
            json.put("ViaSms", viaSms);
            json.put("RedeemPointStatus", redeemPointStatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomerClubApi customerClubApi = createRetrofit(CustomerClubApi.class);

        // Only completion is handled, and the response body is not read.
        runTask(new ObservableRequest<>(this,
                customerClubApi.GetPathList(getBody(json)))
                .onComplete(() -> completeTaskAfterDelay())
        );
    }

    // Finishes the task on the main thread after a one second delay.
    private void completeTaskAfterDelay() {
        // The delay runs on the io scheduler and delivers on the main thread. The subscription is
        // handed to the view through addDispose.
        Disposable disposable = Observable.just(Boolean.TRUE)
                .delay(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDelayElapsed);
        mView.addDispose(disposable);
    }

    private void onDelayElapsed(Boolean aBoolean) throws Exception {
        onCompleteTask();
    }

    @Override
    public void buttonToolbarBackClicked() {
        getView().popBackStack();
    }

    @Override
    public void PresenterEventsTradingFromServer(List<NotifyActiviteList> notifyActiviteList, boolean isChecked, int position) {
        User user = getModel().getUserInfo();
        // The position must be valid for notifyActiviteList, and the model updates its own list at
        // that same position. When the list came from handleActivitiesResponse, both are the same
        // object.
        getModel().setListActivity(notifyActiviteList.get(position),isChecked,position);
        String contactId=user.getContactId();
        JSONObject json = new JSONObject();
        JSONArray jsonArray=new JSONArray();
        // Every item is sent, not only the changed one. For example, three items with the second
        // toggled off produce three entries, with that one's IsActivity false.
        for (int i=0;i<notifyActiviteList.size();i++){
            JSONObject activities = new JSONObject();
            try {
                activities.put("NotificationActiviteId", notifyActiviteList.get(i).getNotificationActiviteId());
                activities.put("IsActivity", notifyActiviteList.get(i).getActivity());
                jsonArray.put(activities);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            json.put("CustomerId", contactId);
            json.put("NotificationActiviteList", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        runTask(new ObservableRequest<>(this,
                masterDataApi.selectedPersonEventsTrading(getBody(json)))
                .onResponse(eventsTradingResponse -> handleTradingResponse(eventsTradingResponse))
        );
    }

    private void handleTradingResponse(EventsTradingResponse eventsTradingResponse) {
        // Saves the channels and redeem status again, reading them from the view at the time the
        // response arrives.
        updateSettings(
                getModel().getUserInfo().getContactId(),
                getView().getIsSMS(),
                getView().getIssEmail(),
                getView().getIsTelegram(),
                null,
                getView().getStatus()
        );
    }
}
