/*
 * Drives a paged transaction-history screen. It builds JSON request bodies from the logged-in
 * user, the shared TransactionFilter and the screen type, sends them through PointManagementApi
 * with runTask, and pushes each page of results into the model and the view. Loading starts in
 * viewCreated or on a retry, continues through userScrolledForNewData, and restarts from page one
 * when the filter screen reports back through onMessageTransactionFilter. Two model flags gate
 * paging: the waiting flag blocks overlapping requests, and the end flag stops requests after a
 * short page. The type list and status code chosen by the filter are kept in fields, so later
 * pages reuse them until viewCreated clears them.
 */
package com.sollevan.ok.ui.fragment.transaction.main;

import android.view.View;
import android.widget.Toast;

import app.answer.AgreementEnums;
import app.filter.AppSettings;
import app.filter.TransactionFilter;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.PointManagementApi;
import com.sollevan.ok.domain.entities.Transaction;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.domain.entities.eventbus.EventBusTransactionFilter;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.sollevan.ok.domain.entities.webapiresponse.SumTransactionRespons;
import com.sollevan.ok.domain.entities.webapiresponse.TransactionResponse;
import com.sollevan.ok.ui.fragment.shoppinglist.ShoppingListMainFragment;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the action handler the view calls and the dialog handler, with the model supplied
 * by getModelInstance.
 */
final class TransactionListPresenter extends
        BasePresenter3<TransactionListContract.TransactionListView, TransactionListContract.TransactionListModel>
        implements TransactionListContract.TransactionListPresenterContract, TransactionListContract.TransactionListActions {
    private PointManagementApi pointManagementApi;
    /**
     * Transaction types chosen in the filter screen. When non-null they replace the per-screen
     * default list built in requestTransactionPage. Null until a filter is applied, and reset in
     * viewCreated.
     */
    private JSONArray filterTransactionType;
    /**
     * Status code from the last applied filter, or null when neither certain nor temporary was
     * chosen. A null value leaves StatusCode out of the body, because JSONObject.put with null
     * removes the key.
     */
    private Integer filterStatusCode;

    TransactionListPresenter(TransactionListContract.TransactionListView view) {
        super(view);
        // Read by onClickShowInfo. The history and buy-info requests create their own instance.
        pointManagementApi = createRetrofit(PointManagementApi.class);
    }

    @Override
    public TransactionListContract.TransactionListModel getModelInstance() {
        // Supplies the model as a MyPurchasesPresenter built around this presenter.
        return new MyPurchasesPresenter(this);
    }

    @Override
    public void setFragmentTitleFromIntent(String title) {
        getView().setHeaderLabel(title);
    }

    @Override
    public void setFragmentTypeFromIntent(int fragmentType) {
        // Read by viewCreated and by every history request, so it has to be set before the view is
        // created for the first load to use it. It picks the recycler layout, the default types,
        // whether the type list is sent, and whether the purchase list opens.
        getModel().setFragmentType(fragmentType);
    }

    @Override
    public void shoppingListClick() {
        getView().goToFragmentWithoutRemovingCurrent(ShoppingListMainFragment.newInstance());
    }

    @Override
    public void viewCreated() {
        getModel().getUserInfo();

        getView().initSwipeLayout(R.color.md_amber_400, R.color.md_red_400,
                R.color.md_blue_400, R.color.md_green_400);
        // Resetting both the shared filter and this presenter's copies makes a recreated view load
        // its first page with the default types and no status code.
        getModel().clearFilter();
        filterTransactionType = null;
        filterStatusCode = null;
        // An empty list means the first request carries no joint-venture ids.
        startTransactionLoad(new ArrayList<>());
        AnalyticsTracker.send("My_Purchase|mlyzt|0");

        // Type 1 also opens the purchase list, after the first history request has already been
        // sent.
        if (getModel().getFragmentType() == 1)
            getView().showPurchaseList();
    }

    /**
     * Without a logged-in user nothing is requested and a login prompt appears instead. The end
     * flag is cleared so scrolling can page again, and the page number is left as the model holds
     * it.
     */
    private void startTransactionLoad(List<JointVentureSearch> jvList) {

        if (getModel().getUserInfo() != null) {
            getView().initRecyclerView(mModel.getFragmentType());
            getView().showLoadingDialog();
            getModel().setListReachEnd(false);
            requestTransactionPage(jvList);
        } else {
            getView().showLoginDialogMessage();
        }
    }

    @Override
    public void userScrolledForNewData() {
        // Both guards stop paging. The end flag applies after a short page, and the waiting flag
        // applies while a request is pending or after one has failed.
        if (getModel().isListReachEnd()) return;
        if (getModel().isWaitForResponseServer()) return;
        // The swipe layout is enabled and shown refreshing as the bottom indicator. A successful
        // response turns refreshing off and disables it again.
        getView().setSwipeLayoutEnableStatus(true);
        getView().setSwipeLayoutRefreshStatus(true);
        requestTransactionPage(getModel().getJvList());
    }

    @Override
    public void dialogTransActionRetryButtonClicked() {
        // Past page one, the retry goes through the scroll path, so the waiting flag left set by
        // the error is cleared first, and the end flag still applies. On page one the request is
        // resent directly with the loading dialog and no flag checks.
        if (getModel().getPageNumber() > 1) {
            getModel().setWaitForResponseServer(false);
            userScrolledForNewData();
        } else {
            getView().showLoadingDialog();
            requestTransactionPage(getModel().getJvList());
        }
    }

    /**
     * Sets the waiting flag before sending. An error leaves it set, so scrolling stays blocked
     * until a later request succeeds or the user retries.
     */
    private void requestTransactionPage(List<JointVentureSearch> jvList) {
        getModel().setWaitForResponseServer(true);

        String dateFrom = TransactionFilter.getInstance().getDateFrom();
        String dateTo = TransactionFilter.getInstance().getDateTo();
        String trackingCode = TransactionFilter.getInstance().getTrackingCode();
        JSONArray transactionType = new JSONArray();
        JSONArray jvIdList = new JSONArray();


        // Screen type 1 asks for the two purchase types. Any other type asks for the ten earning,
        // transfer and gift types listed below.
        if (getModel().getFragmentType() == 1) {
            transactionType.put(AgreementEnums.PointTransactionType.BUY_WITH_EARN_POINT.getType());
            transactionType.put(AgreementEnums.PointTransactionType.BuyWithConsumPoint.getType());

        } else {
            transactionType.put(AgreementEnums.PointTransactionType.SignUpWithEarnPoint.getType());
            transactionType.put(AgreementEnums.PointTransactionType.Introduce.getType());
            transactionType.put(AgreementEnums.PointTransactionType.Transfer.getType());
            transactionType.put(AgreementEnums.PointTransactionType.PresentSepcialBuyGift.getType());
            transactionType.put(AgreementEnums.PointTransactionType.SepcialBuyGift.getType());
            transactionType.put(AgreementEnums.PointTransactionType.SurveyEarnPoint.getType());
            transactionType.put(AgreementEnums.PointTransactionType.Discount.getType());
            transactionType.put(AgreementEnums.PointTransactionType.Referral.getType());
            transactionType.put(AgreementEnums.PointTransactionType.Remained.getType());
            transactionType.put(AgreementEnums.PointTransactionType.Gift.getType());
        }

        // Each joint venture contributes its account id, in list order.
        if (jvList != null && jvList.size() > 0) {
            for (int i = 0; i < jvList.size(); i++) {
                jvIdList.put(jvList.get(i).getAccountId());
            }
        }

        // The filter icon is tinted from the model's preference helper every time a page is
        // requested.
        getView().setFilterColor(getModel().getTransactionPreferenceHelper().isFilter());
        // A filter's type list replaces the default built above. The status code stays null unless
        // a filter set it, and ShowAllBranch is passed as true.
        sendTransactionHistoryRequest(jvIdList, filterTransactionType != null ? filterTransactionType : transactionType, getModel().getUserInfo().getContactId(), getModel().getUserInfo().getPrimaryMobile(),
                dateFrom, dateTo, getModel().getPageNumber(), getModel().getRowNumber(), trackingCode, filterStatusCode, true);


    }

    /**
     * Builds the body shared by paging and filtering. The type list and a single-entry
     * WelriTiaIdList are added only for screen type 1, so other screens send no type list. Dates
     * and tracking code are added only when non-empty. Any exception while building is printed,
     * and the request still goes out with the fields put so far.
     */
    private void sendTransactionHistoryRequest(JSONArray jvIdList,
                                               JSONArray transactionType,
                                               String contactId,
                                               String primaryMobile,
                                               String fromDate,
                                               String toDate,
                                               int pageNumber,
                                               int rowNumber,
                                               String trackingCode,
                                               Integer statusCode,
                                               boolean showAllBranch) {
        JSONObject json = new JSONObject();
        try {
            json.put("ContactId", contactId);
            json.put("PrimaryMobile", primaryMobile);
            json.put("RowNumber", rowNumber);
            json.put("StatusCode", statusCode);
            json.put("PageNumber", pageNumber);
            if (getModel().getFragmentType() == 1) {

                json.put("TransactionTypeList", transactionType);
                JSONArray jvIdLists = new JSONArray();
                jvIdLists.put(AppSettings.getInstance().getOfoghKouroshId());
                json.put("WelriTiaIdList", jvIdLists);
            }
            json.put("ShowAllBranch", showAllBranch);
            if (fromDate.length() > 0) {
                json.put("FromDate", fromDate);
            }
            if (toDate.length() > 0) {
                json.put("ToDate", toDate);
            }
            if (trackingCode.length() > 0) {
                json.put("TrackingCode", trackingCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        PointManagementApi pointManagementApi = createRetrofit(PointManagementApi.class);
        // Built without the presenter argument used by the buy-info and summary requests, and with
        // its own error handler.
        runTask(new ObservableRequest<>(pointManagementApi.getTransactionHistory(getBody(json)))
                .onError((throwable, request) -> onTransactionHistoryError(throwable, request))
                .onResponse(transactionResponse -> onTransactionHistoryResponse(transactionResponse))
        );

    }


    /**
     * Only page one shows the no-result view on failure. Later pages keep the rows already shown.
     */
    private void onTransactionHistoryError(Throwable throwable, ObservableRequest request) {
        throwable.getMessage();
        getView().dismissLoadingDialog();
        if (getModel().getPageNumber() == 1)
            getView().showNoResult(View.VISIBLE);
        getView().setSwipeLayoutRefreshStatus(false);
    }

    private void onTransactionHistoryResponse(TransactionResponse response) {
        List<Transaction> list = response.Data.TransactionList;

        getView().dismissLoadingDialog();
        // Clearing the waiting flag here is what lets the next scroll request another page.
        getModel().setWaitForResponseServer(false);
        getView().setSwipeLayoutRefreshStatus(false);
        getView().showNoResult(View.INVISIBLE);


        // An empty first page with no filter means the history is empty. Any other empty page,
        // filtered or later, gets the no-result message instead. Either way the no-result view is
        // shown and the end flag is not changed.
        if (list == null || list.size() == 0) {
            if (getModel().getPageNumber() == 1 && !(TransactionFilter.getInstance().isFilter())) {

                getView().toast(getView().getStringFromResource(R.string.history_is_empty),
                        Toast.LENGTH_SHORT);
            } else {
                getView().toast(getView().getStringFromResource(R.string.no_result),
                        Toast.LENGTH_SHORT);
            }
            getView().showNoResult(View.VISIBLE);
        } else {


            // Rows go to both the model and the adapter, and then the paging index advances by
            // one.
            getModel().addToTransactionList(list);
            getView().updateList(list);
            getView().setSwipeListDirection(SwipyRefreshLayoutDirection.BOTTOM);
            getView().setSwipeLayoutEnableStatus(false);
            getModel().addPagingIndex();

            // A page shorter than the row count is the last one. For example, with a row count of
            // 10, a page of 7 sets the end flag and later scrolls return early, while a full page
            // of 10 leaves paging open.
            if (list.size() < getModel().getRowNumber()) {
                getModel().setListReachEnd(true);
            }
        }
    }

    @Override
    public void dialogTransActionRetryCancelled() {
        // Cancelling the retry dialog leaves the screen by popping the back stack.
        getView().popBackStack();
    }

    @Override
    public void onClickTransactionFilter() {
        getView().showTransactionFilter();
    }

    @Override
    public void onMessageTransactionFilter() {
        // Only the sticky event is consumed here. The filter values themselves are read from the
        // TransactionFilter singleton.
        EventBusTransactionFilter stickyEvent = EventBus.getDefault().getStickyEvent(EventBusTransactionFilter.class);
        if (stickyEvent != null) {
            // "Remove" the sticky event
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        // Filtering restarts from page one with an empty adapter. The waiting flag is set directly
        // because this request bypasses requestTransactionPage.
        getModel().setPageNumber(1);
        getView().ClearAdapter();
        getView().setFilterColor(getModel().getTransactionPreferenceHelper().isFilter());
        getView().showLoadingDialog();
        getModel().setListReachEnd(false);
        getModel().setWaitForResponseServer(true);
        boolean isBuy = TransactionFilter.getInstance().isBuy();
        boolean isPackage = TransactionFilter.getInstance().isPackage();
        boolean isReferral = TransactionFilter.getInstance().isReferral();
        boolean isCertainVal = TransactionFilter.getInstance().isCertain();
        boolean isTemporaryVal = TransactionFilter.getInstance().isTemporary();
        boolean isBuyPackageVal = TransactionFilter.getInstance().isBuyPackage();
        String dateFrom = TransactionFilter.getInstance().getDateFrom();
        String dateTo = TransactionFilter.getInstance().getDateTo();
        // Trimmed, so a code made only of spaces is left out of the body.
        String trackingCode = TransactionFilter.getInstance().getTrackingCode().trim();
        JSONArray transactionType = new JSONArray();
        JSONArray jvIdList = new JSONArray();
        int statusCode = 0;
        // Buy adds the two purchase types and referral adds the referral type.
        if (isBuy) {
            transactionType.put(AgreementEnums.PointTransactionType.BUY_WITH_EARN_POINT.getType());
            transactionType.put(AgreementEnums.PointTransactionType.BuyWithConsumPoint.getType());
        }

        if (isReferral) {
            transactionType.put(AgreementEnums.PointTransactionType.Referral.getType());
        }

        if (isCertainVal) {
            statusCode = 1;
        }


        getView().setFilterColor(getModel().getTransactionPreferenceHelper().isFilter());
        Integer code = statusCode;

        // Certain maps to status 1 and temporary alone maps to 0. With neither, the code becomes
        // null and is omitted. For example, certain and temporary together give 1, and temporary
        // only gives 0.
        if ((statusCode == 0 && !isTemporaryVal)) {
            code = null;
        }
        // With no type chosen, the request falls back to all three: both purchase types and
        // referral.
        if (transactionType.length() == 0)
            transactionType = new JSONArray().put(AgreementEnums.PointTransactionType.BUY_WITH_EARN_POINT.getType()).put(AgreementEnums.PointTransactionType.BuyWithConsumPoint.getType()).put(AgreementEnums.PointTransactionType.Referral.getType());
        // Stored so that later pages fetched by scrolling reuse this filter's types and status
        // code.
        filterTransactionType = transactionType;
        filterStatusCode = code;
        sendTransactionHistoryRequest(jvIdList, transactionType, getModel().getUserInfo().getContactId(), getModel().getUserInfo().getPrimaryMobile(),
                dateFrom, dateTo, getModel().getPageNumber(), getModel().getRowNumber(), trackingCode, code, true);


    }

    @Override
    public void onShowInfoBuyTrackingCode(Transaction purchaseInfo) {
        User userInfo = getModel().getUserInfo();
        // A purchase without a tracking code shows nothing. The lookup sends only the phone number
        // and the reference tracking code, not the tracking code itself.
        if (userInfo != null && purchaseInfo != null && purchaseInfo.getTrackingCode().length() > 0) {
            getView().showLoadingDialog();
            String contactId = userInfo.getContactId();
            String phoneNumber = userInfo.getPrimaryMobile();
            String referenceTrackingCode = purchaseInfo.getRefrenceTrackingCode();
            JSONObject json = new JSONObject();
            try {
                json.put("PrimaryMobile", phoneNumber);
                json.put("TrackingCode", referenceTrackingCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            PointManagementApi pointManagementApi = createRetrofit(PointManagementApi.class);
            // No error handler is attached here, unlike the paged request.
            runTask(new ObservableRequest<>(this, pointManagementApi.getTransactionHistory(getBody(json)))
                    .onResponse(transactionResponse -> onBuyInfoResponse(transactionResponse))
            );


        }
    }

    private void onBuyInfoResponse(TransactionResponse response) {
        List<Transaction> list = response.Data.TransactionList;

        // Only the first returned transaction is shown. A null or empty list shows no dialog.
        if (list != null && list.iterator().hasNext()) {
            getView().showBuyInfoDialog(list.iterator().next());
        }
    }

    @Override
    public void onClickShowInfo() {
        User userInfo = getModel().getUserInfo();
        if (userInfo == null) {
            getView().showLoginDialogMessage();
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // userInfo is known to be non-null here.
            json.put("ContactId", userInfo.getContactId());
            // The summary request sends only the contact id and SameLoyalty set to false, and uses
            // the Api instance made in the constructor.
            json.put("SameLoyalty", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        runTask(new ObservableRequest<>(this, pointManagementApi.getSumTransaction(getBody(json)))
                .onResponse(sumTransactionRespons -> onSumTransactionResponse(sumTransactionRespons))
        );
    }

    private void onSumTransactionResponse(SumTransactionRespons response) {
        List<SumTransaction> list = response.Data.SumTransactionList;

        getView().dismissLoadingDialog();
        getView().showSumTransactionDialog(list);
    }

    @Override
    public void buttonRetryClick() {
        // Retry reuses the model's joint-venture list, whereas viewCreated starts with an empty
        // one.
        startTransactionLoad(getModel().getJvList());
    }

    @Override
    public void showSaleInfo(Transaction transaction) {
        getView().showSaleDialog(transaction);
    }
}
