/*
 * Loads the signed-in user's sent notifications for roughly the last month from the notification
 * web API, one page at a time, and opens a map when a notification is tapped. viewCreated starts
 * the first request, and userScrolledForNewData and onClickTryButton repeat it. Each request reads
 * the page number and row count from the model, and handleResponse advances the page after a
 * non-empty page. The model's wait flag, set in showLoading and cleared in hideLoading, and its
 * list-end flag stop a scroll from starting a second request while one is pending or after a short
 * page.
 */
package com.sollevan.ok.ui.fragment.user.myNotification;

import android.view.View;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.INotificationApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.notification.Notification;
import com.sollevan.ok.domain.entities.webapiresponse.NotificationResponse;
import com.sollevan.ok.utility.PersianDateUtils;
import com.google.android.gms.maps.model.LatLng;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import app.answer.AgreementEnums;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both router and presenter for the view, and builds its model through getModelInstance.
 */
final class MyNotificationPresenter extends BasePresenter3<MyNotificationContract.View2, MyNotificationContract.Model> implements MyNotificationContract.Router, MyNotificationContract.Presenter {

    MyNotificationPresenter(MyNotificationContract.View2 view) {
        super(view);
    }

    @Override
    public MyNotificationContract.Model getModelInstance() {
        // The model receives this presenter so it can call back into it.
        return new NotificationListModel(this);
    }

    @Override
    public void viewCreated() {
        requestNotifications();
        getView().initRecyclerView();
    }

    /**
     * Builds a date range that ends today and starts 30 days earlier, with both dates formatted by
     * PersianDateUtils, and asks only for notifications whose send status is SEND.
     */
    private void requestNotifications() {
        User user = getModel().getUserInfo();
        Calendar endDate = Calendar.getInstance();
        // The end time is set to hour field 23 and minute 0 of the current day, and the seconds
        // are left as they are.
        endDate.set(Calendar.HOUR, 23);
        endDate.set(Calendar.MINUTE, 0);
        String endString = PersianDateUtils.convertCalendarToBirthday(endDate);

        // This subtracts 30 days from the end date, so the start date is about a month before
        // the end date.
        endDate.add(Calendar.DAY_OF_YEAR, -30);
        // After the shift the start time gets hour field 0 and minute 1, on the same Calendar
        // instance that was used for the end date.
        endDate.set(Calendar.HOUR, 0);
        endDate.set(Calendar.MINUTE, 1);
        String startString = PersianDateUtils.convertCalendarToBirthday(endDate);

        int sendEnum = AgreementEnums.SendStatus.SEND.getType();
        // Page number and row count come from the model, so repeated calls fetch successive pages
        // once handleResponse has advanced the index.
        fetchNotifications(user.getPrimaryMobile(), startString, endString, sendEnum, getModel().getPageNumber(), getModel().getRowNumber());
    }

    /**
     * Sends the filter as a JSON body. A JSONException from put is swallowed, so the request still
     * goes out with the fields added before the failure.
     */
    private void fetchNotifications(String primaryMobile, String startDate, String endDate, int sendStatus, int pageNumber, int rowNumber) {
        JSONObject json = new JSONObject();
        try {
            json.put("FromDate", startDate);
            json.put("ToDate", endDate);
            json.put("CountryAbbreviationCodeContact", getModel().getUserInfo().getUserCountry());
            json.put("PrimaryMobile", primaryMobile);
            json.put("PageNumber", pageNumber);
            json.put("RowNumbers", rowNumber);
        } catch (JSONException ignored) {
        }
        // A new API client is created on every fetch.
        INotificationApi notificationApi = createRetrofit(INotificationApi.class);

        // The callbacks drive the UI: start shows loading, complete hides it, an error resets the
        // swipe state, and a response is merged into the list.
        runTask(new ObservableRequest<>(this,
                notificationApi.notificationResponse(getBody(json)))
                .onStart(() -> showLoading())
                .onComplete(() -> hideLoading())
                .onError((throwable, observable) -> handleError(throwable, observable))
                .onResponse(notificationResponse -> handleResponse(notificationResponse))
        );
    }

    private void showLoading() {
        mView.showLoadingDialog();
        // While this flag is true, userScrolledForNewData ignores scroll events.
        mModel.setWaitForResponseServer(true);
        getView().setSwipeLayoutEnableStatus(true);
        getView().setSwipeLayoutRefreshStatus(true);
    }

    private void hideLoading() {
        mView.dismissLoadingDialog();
        getView().setSwipeLayoutEnableStatus(false);
        getView().setSwipeLayoutRefreshStatus(false);
        mModel.setWaitForResponseServer(false);
    }

    /**
     * There are three outcomes. If there are no items now and none were held before, the
     * empty-state message is shown. If new items arrived, they are appended and the page index
     * advances. If the page is empty but earlier items are held, nothing changes. Example: with a
     * row number of 20, a page of 7 items marks the list as finished, so later scrolls request
     * nothing.
     */
    private void handleResponse(NotificationResponse notificationResponse) {
        List<Notification> notifications = notificationResponse.Data.NotificationItems;
        if ((notifications == null || notifications.size() == 0) && (getModel().getNotificationList() == null || getModel().getNotificationList().size() == 0)) {
            getView().changeRetryViewVisibility(View.VISIBLE, getView().getStringFromResource(R.string.no_result));
        } else if(notifications !=null && notifications.size()>0) {
                getView().changeRetryViewVisibility(View.GONE, "");
                getModel().addToNotificationList(notifications);
                getView().updateList(notifications);
                // Once data exists, swipe-to-refresh pulls from the bottom, which is the gesture
                // that loads the next page.
                getView().setSwipeListDirection(SwipyRefreshLayoutDirection.BOTTOM);
                getModel().addPagingIndex();
                if (notifications.size() < getModel().getRowNumber()) {
                    getModel().setListReachEnd(true);
                }
        }
    }

    /**
     * Only the swipe layout is reset here. The loading dialog and the model's wait flag are not
     * changed in this method.
     */
    private void handleError(Throwable throwable, ObservableRequest<?> id) {
        onErrorTask(throwable, id);
        getView().setSwipeLayoutEnableStatus(false);
        getView().setSwipeLayoutRefreshStatus(false);
    }

    @Override
    public void onClickBack() {
        getView().popBackStack();
    }

    @Override
    public void onClickTryButton() {
        getView().changeRetryViewVisibility(View.GONE, getView().getStringFromResource(R.string.no_result));
        requestNotifications();
    }

    @Override
    public void userScrolledForNewData() {
        // Both flags must be false. This means no request is in flight and the last page was full.
        if (!getModel().isListReachEnd() && !getModel().isWaitForResponseServer()) {
            requestNotifications();
        }
    }

    @Override
    public void onClickNotification(Notification notification) {
        // A location with either coordinate exactly 0 is treated as missing, and only a toast is
        // shown.
        if (notification.getLatitude() != 0 && notification.getLongitude() != 0)
            getView().goToFragmentMap(new LatLng(notification.getLatitude(), notification.getLongitude()));
        else
            getView().toast(getView().getStringFromResource(R.string.invalid_location));
    }
}
