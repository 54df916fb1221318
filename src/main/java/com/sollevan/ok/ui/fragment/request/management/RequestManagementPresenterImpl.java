/*
 * Drives the request-management screen between its view and a RequestManagementModelImpl it
 * creates as its model. On view creation it reuses case types cached in the model's static list or
 * fetches them, then builds the tabs. In both cases it also syncs the filter icon with
 * RequestFilter. The add and filter buttons need a logged-in user, otherwise the login dialog is
 * shown, and the max file size fetched on add is stored in RequestFilter.
 */
package com.sollevan.ok.ui.fragment.request.management;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.data.retrofit.CaseManagementApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerRequest;
import com.sollevan.ok.domain.entities.FileSize;
import com.sollevan.ok.domain.entities.eventbus.EventBusSubmitRequest;
import com.sollevan.ok.domain.entities.webapiresponse.MaxFileSizeResponse;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CaseTypesListResponse;
import com.sollevan.ok.ui.fragment.request.management.RequestManagementContracts.MaxFileSizeListener;
import com.sollevan.ok.ui.fragment.request.management.RequestManagementContracts.RequestManagementModel;
import com.sollevan.ok.ui.fragment.request.management.RequestManagementContracts.RequestManagementPresenter;
import com.sollevan.ok.ui.fragment.request.management.RequestManagementContracts.RequestManagementView;

import com.sollevan.ok.base.ObservableRequest;

import org.json.JSONObject;

final class RequestManagementPresenterImpl extends BasePresenter3<RequestManagementView, RequestManagementModel> implements MaxFileSizeListener, RequestManagementPresenter {
    RequestManagementPresenterImpl(RequestManagementView view) {
        super(view);
    }

    @Override
    public final RequestManagementModel getModelInstance() {
        // The presenter passes itself as the model's MaxFileSizeListener callback.
        return new RequestManagementModelImpl(this);
    }

    @Override
    public final void viewCreated() {
        // Cached types skip the network call, so a fragment recreated later rebuilds its tabs from
        // the same list.
        if (RequestManagementModelImpl.getCaseTypes() != null) {
            getView().initViewPagerAdapter(RequestManagementModelImpl.getCaseTypes(), mModel.getReqType());
        } else {
            getDataFromServer();
        }
        getView().setColorFilterIcon(getModel().getRequestPreferenceHelper().isFilter());
    }

    @Override
    public final void getDataFromServer() {
        runTask(new ObservableRequest<>(this,
                createRetrofit(CaseManagementApi.class).getAllCaseTypes(new BaseServerRequest())
        ).onResponse(this::handleCaseTypesResponse));
    }

    /**
     * Caches the list in the static field before building the tabs, so later views skip the fetch.
     */
    private void handleCaseTypesResponse(CaseTypesListResponse response) {
        mModel.setCaseTypes(response.getData());
        getView().initViewPagerAdapter(response.getData(), mModel.getReqType());
    }

    @Override
    public final void buttonAddClicked(int fragmentNumber) {
        // A null user means no one is logged in.
        if (getModel().getUserInfo() != null) {
            runTask(new ObservableRequest<>(this,
                    createRetrofit(MasterDataApi.class).getMaxSizeFile(getBody(new JSONObject())))
                .onResponse(this::handleMaxFileSizeResponse)
            );
            // Opens the submit screen with the page index right away, while the size request runs.
            getView().goToSubmitNewRequestFragment(fragmentNumber);
        } else {
            getView().showLoginDialogMessage();
        }
    }

    private void handleMaxFileSizeResponse(MaxFileSizeResponse maxFileSizeResponse) {
        WebApiMaxFileSizeSuccessFulResult(maxFileSizeResponse.Data);
    }

    @Override
    public final void buttonFilterClicked() {
        if (getModel().getUserInfo() != null) {
            getView().showFragmentFilter();
        } else {
            getView().showLoginDialogMessage();
        }
    }

    @Override
    public final void onFragmentFirstVisible() {

    }

    @Override
    public final void onMessageEventFilterMap(EventBusSubmitRequest event) {
        // The event itself is not read; the icon reflects RequestFilter's current isFilter state.
        getView().setColorFilterIcon(getModel().getRequestPreferenceHelper().isFilter());
    }

    @Override
    public final void onDestroy() {
        // Filters are cleared when the screen is destroyed so they do not carry over to the next
        // instance.
        getModel().getRequestPreferenceHelper().removeAllFilter();
    }

    @Override
    public final void WebApiMaxFileSizeSuccessFulResult(FileSize maxSizeFile) {
        // The size is kept in the RequestFilter singleton as a string, then the loading dialog is
        // closed.
        getModel().getRequestPreferenceHelper().setMaxSize(String.valueOf(maxSizeFile));
        getView().dismissLoadingDialog();
    }

    @Override
    public final void WebApiMaxFileSizeErrorHappened(String message) {

    }

}
