/*
 * Declares the contracts that tie the request-management screen together. The presenter takes
 * lifecycle and button events from the view and reads session, filter and case-type state through
 * the model. It then drives the view to build its tabs, open other screens and tint the filter
 * icon, while MaxFileSizeListener is how the max-file-size lookup reports back.
 */
package com.sollevan.ok.ui.fragment.request.management;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import app.filter.RequestFilter;

import com.sollevan.ok.domain.entities.FileSize;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.eventbus.EventBusSubmitRequest;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CaseTypesListResponse;

import java.util.List;

final class RequestManagementContracts {
    interface MaxFileSizeListener extends DialogHandle {
        void WebApiMaxFileSizeSuccessFulResult(FileSize maxSizeFile);
        void WebApiMaxFileSizeErrorHappened(String message);
    }

    interface RequestManagementModel extends LoggedInUserSession {
        RequestFilter getRequestPreferenceHelper();
        @Override
        User getUserInfo();
        void setCaseTypes(List<CaseTypesListResponse.DataBean> cases);
        /**
         * Index of the tab to select; null means the first tab.
         */
        Integer getReqType();
        void setReqType(Integer reqType);
    }

    interface RequestManagementView extends FragmentActivityView {
        void initViewPagerAdapter(List<CaseTypesListResponse.DataBean> cases, Integer reqType);
        void goToSubmitNewRequestFragment(int page);
        void showFragmentFilter();
        /**
         * True shows the filled filter icon, false the plain one.
         */
        void setColorFilterIcon(boolean IsFilter);
    }

    interface RequestManagementPresenter extends ViewLifecycle {
        void getDataFromServer();
        void buttonAddClicked(int fragmentNumber);
        void buttonFilterClicked();
        void onMessageEventFilterMap(EventBusSubmitRequest event);
        @Override
        void onDestroy();
        void onFragmentFirstVisible();
        @Override
        void viewCreated();
    }
}
