/*
 * Drives the transaction list: it loads pages of transaction history from PointManagementApi and
 * feeds them to the view, and it fetches a single transaction by reference tracking code for the
 * detail dialog. viewCreated marks a request in flight, gives the view an empty list and requests
 * the current page. Each scroll to the end requests the next page unless one is pending or the end
 * was reached. Paging and filter state live in the model, the selected entity is read from
 * AppSettings when the presenter is built, and the date filter is read on every request.
 */
package com.sollevan.ok.ui.fragment.jv.transaction.main;

import android.view.View;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.PointManagementApi;
import com.sollevan.ok.domain.entities.Transaction;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.TransactionResponse;
import com.sollevan.ok.utility.PersianDateUtils;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import app.filter.AppSettings;

final class TransactionMainPresenterImpl extends BasePresenter3<TransactionMainContract.TransactionMainView, TransactionMainContract.TransactionMainModel>
        implements TransactionMainContract.PresenterRef, TransactionMainContract.TransactionMainPresenter {

    private User.WelriTiaUserInfoBean welriTia;

    TransactionMainPresenterImpl(TransactionMainContract.TransactionMainView view) {
        super(view);
        // Captured once, so later changes to the selected entity in AppSettings do not affect the
        // id list or branch flag of this presenter's requests.
        this.welriTia = AppSettings.getInstance().getSelectedJv();
    }

    @Override
    public final TransactionMainModelImpl getModelInstance() {
        return new TransactionMainModelImpl(this);
    }

    @Override
    public final void viewCreated() {
        // Setting the in-flight flag before the first request keeps scroll callbacks during the
        // initial load from sending a second request for the same page.
        getModel().setWaitForResponseServer(true);
        getModel().setListEndReachIndex(false);
        getView().initSaleList(new ArrayList<>(), 1);
        requestTransactionPage();
    }

    @Override
    public final void setTypeList(ArrayList<Integer> transactionList) {
        mModel.setTypeList(transactionList);
    }

    @Override
    public final void onShowInfoBuyTrackingCode(Transaction dataModel) {
        final User contact = getModel().getUserInfo();
        // Nothing is requested unless a user is logged in and the tapped row has a non-empty
        // tracking code. The body then sends the reference tracking code under the TrackingCode
        // key.
        if (contact != null && dataModel != null && dataModel.getTrackingCode().length() > 0) {
            getView().showLoadingDialog();

            String contactId = contact.getContactId();
            String primaryMobile = contact.getPrimaryMobile();
            String refrenceTrackingCode = dataModel.getRefrenceTrackingCode();
            JSONObject postParams = new JSONObject();
            try {
                postParams.put("contactId", contactId);
                postParams.put("PrimaryMobile", primaryMobile);
                postParams.put("TrackingCode", refrenceTrackingCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            PointManagementApi api = createRetrofit(PointManagementApi.class);

            // On error only the loading dialog is closed. On success, the first returned
            // transaction, if there is one, opens the detail dialog.
            runTask(new ObservableRequest<>(this,
                    api.getTransactionHistory(getBody(postParams)))
                    .onError((throwable, request) -> getView().dismissLoadingDialog())
                    .onResponse(response -> showFirstTransactionDialog(response))
            );
        }
    }

    private void showFirstTransactionDialog(TransactionResponse response) {
        getView().dismissLoadingDialog();

        List<Transaction> list = response.Data.TransactionList;

        if (list != null && list.iterator().hasNext()) {
            getView().showBuyInfoDialog(list.iterator().next());
        }
    }

    private void requestTransactionPage() {
        JSONArray typeList = new JSONArray();
        JSONArray welriTiaList = new JSONArray();
        // An absent or empty type list is sent as an empty JSON array.
        if (getModel().getTypeList() != null && getModel().getTypeList().size() > 0) {
            for (int position = 0; position < getModel().getTypeList().size(); position++) {
                typeList.put(getModel().getTypeList().get(position));
            }
        }
       
        UUID uuid = new UUID(0, 0);
        String jvSelectedId = welriTia.getWelriTiaId();
        // ShowAllBranch is sent as true when the entity's parent id equals the string form of new
        // UUID(0, 0).
        boolean isMaster = welriTia.getParentWelriTiaId().equals(uuid.toString());
        String fromDate = "";
        String toDate = "";

        welriTiaList.put(jvSelectedId);
        // Dates come from the shared filter settings and are added to the body only when set, so
        // an unset bound leaves FromDate or ToDate out.
        if (AppSettings.getInstance().getJvFilterFromDate() != null)
            fromDate = PersianDateUtils.convertCalendarToBirthdayByAMPM(AppSettings.getInstance().getJvFilterFromDate());
        if (AppSettings.getInstance().getJvFilterToDate() != null)
            toDate = PersianDateUtils.convertCalendarToBirthdayByAMPM(AppSettings.getInstance().getJvFilterToDate());

        String contactId = getModel().getUserInfo().getContactId();
        // PageNumber is read from the model at send time, so it is the page that addPagingIndex
        // advanced to after the previous successful load.
        int page = getModel().getPageNumber();
        int rowNumber = getModel().getRowNumber();
        String statusCode = null;
        String jvUserID = AppSettings.getInstance().getSelectedJv().getWelriTiaUserId();
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("WelriTiaIdList", welriTiaList);
            postParams.put("RowNumber", rowNumber);
            postParams.put("StatusCode", statusCode);
            postParams.put("PageNumber", page);
            postParams.put("TransactionTypeList", typeList);
            postParams.put("ShowAllBranch", isMaster);
            if (fromDate.length() > 0)
                postParams.put("FromDate", fromDate);
            if (toDate.length() > 0)
                postParams.put("ToDate", toDate);
            if (statusCode != null && statusCode.length() > 0)
                postParams.put("TrackingCode", statusCode);

        } catch (Exception e) {
            e.printStackTrace();
        }

        PointManagementApi api = createRetrofit(PointManagementApi.class);
        runTask(new ObservableRequest<>(this,
                api.getTransactionHistory(getBody(postParams)))
                .onError((throwable, request) -> onTransactionLoadError(throwable, request))
                .onResponse(response -> onTransactionHistoryLoaded(response))
        );
    }

    @Override
    public void showSaleInfo(Transaction item) {
        mView.showBuyInfoDialog(item);
    }


    @Override
    public void listSaleListItemCallClicked(Transaction item) {

    }

    @Override
    public void onClickTransactionButton(String tabName) {
    }

    @Override
    public final void userScrolledForNewData() {
        // load the next page only if the list has more items and no request is pending
        if (!getModel().isListReachEnd() && !getModel().isWaitForResponseServer()) {
            getView().setSwipeLayoutEnableStatus(true);
            // The swipe layout is enabled so its refresh indicator can show while the next page
            // loads; onTransactionHistoryLoaded disables it again.
            getView().setSwipeLayoutRefreshStatus(true);
            getModel().setWaitForResponseServer(true);
            requestTransactionPage();
        }
    }

    @Override
    public final void buttonFilterClick() {
        getView().showSaleListFilterFragment();
    }

    /**
     * The in-flight flag is cleared on error, so scrolling can request again.
     */
    private void onTransactionLoadError(Throwable throwable, ObservableRequest observableRequest) {
        // The page number is not advanced here, so the next scroll requests the same page again.
        // The no-result view appears only when page 1 failed.
        getModel().setWaitForResponseServer(false);
        getView().dismissLoadingDialog();
        if (getModel().getPageNumber() == 1) {
            getView().setNoResultComponentVisibility(View.VISIBLE);
        }
        getView().setSwipeLayoutRefreshStatus(false);
    }

    private void onTransactionHistoryLoaded(TransactionResponse response) {
        List<Transaction> listSalesBean = response.Data.TransactionList;
        // Clearing the flag first lets the next scroll request go ahead once this page is handled.
        getModel().setWaitForResponseServer(false);
        getView().setSwipeLayoutRefreshStatus(false);

        // Only an empty first page shows the no-result view; an empty later page keeps the rows
        // already shown.
        if (listSalesBean != null && listSalesBean.size() > 0) {
            getView().updateList(listSalesBean);
            mView.setNoResultComponentVisibility(View.INVISIBLE);
        } else if (getModel().getPageNumber() == 1) {
            mView.setNoResultComponentVisibility(View.VISIBLE);
        }

        getView().setSwipeListDirection(SwipyRefreshLayoutDirection.BOTTOM);
        getView().setSwipeLayoutEnableStatus(false);

        // The page index advances even for an empty page. For example, an empty page 1 leaves the
        // model at page 2 with the end flag set.
        getModel().addPagingIndex();

        // A short page ends paging. With a page size of 20, a page of 20 rows keeps loading, while
        // 7 rows or a null list sets the end flag, and later scrolls then do nothing.
        if (listSalesBean == null || listSalesBean.size() < getModel().getRowNumber()) {
            getModel().setListEndReachIndex(true);
        }
    }
}
