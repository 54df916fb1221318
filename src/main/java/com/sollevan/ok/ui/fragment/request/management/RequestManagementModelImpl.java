/*
 * Holds the request screen's data: the case types in a static list that outlives each instance, a
 * per-instance preferred tab index, and access to the user session and the RequestFilter
 * singleton. Its constructor passes the listener on to BasePresenter.
 */
package com.sollevan.ok.ui.fragment.request.management;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CaseTypesListResponse;
import com.sollevan.ok.ui.fragment.request.management.RequestManagementContracts.MaxFileSizeListener;
import com.sollevan.ok.ui.fragment.request.management.RequestManagementContracts.RequestManagementModel;

import app.filter.RequestFilter;

import java.util.List;

public final class RequestManagementModelImpl extends BasePresenter<MaxFileSizeListener> implements RequestManagementModel {
    // Shared by all instances, so the case types are fetched only once.
    public static List<CaseTypesListResponse.DataBean> types;
    /**
     * Null until set; the fragment treats null as the first tab.
     */
    private Integer reqType = null;

    RequestManagementModelImpl(MaxFileSizeListener callback) {
        super(callback);
    }

    @Override
    public final User getUserInfo() {
        return (UserRepository.getInstance()).getUserInfo();
    }

    @Override
    public final RequestFilter getRequestPreferenceHelper() {
        return RequestFilter.getInstance();
    }

    @Override
    public final Integer getReqType() {
        return reqType;
    }

    @Override
    public final void setReqType(Integer reqType) {
        this.reqType = reqType;
    }

    /**
     * Null until setCaseTypes has run, and the presenter uses that null to decide whether to
     * fetch.
     */
    public static List<CaseTypesListResponse.DataBean> getCaseTypes() {
        return types;
    }

    @Override
    public final void setCaseTypes(List<CaseTypesListResponse.DataBean> types) {
        RequestManagementModelImpl.types = types;
    }
}
