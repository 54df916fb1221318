/*
 * Moves the fields of the stored UserRequest into the fragment's text views. The fragment first
 * passes its argument through setUserRequestFromIntent, which saves it in the model made by
 * getModelInstance. It then calls viewCreated, which reads that request, prefixes several values
 * with fixed labels and pushes each one to the view.
 */
package com.sollevan.ok.ui.fragment.request.details;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.UserRequest;
import com.sollevan.ok.utility.PersianDateUtils;

final class RequestDetailsPresenter extends
        BasePresenter3<RequestDetailsContract.RequestDetailsViewContract, RequestDetailsContract.RequestDetailsModelContract>
        implements RequestDetailsContract.RequestDetailsPresenterApi, RequestDetailsContract.RequestDetailsPresenterContract {

    RequestDetailsPresenter(RequestDetailsContract.RequestDetailsViewContract view) {
        super(view);
    }

    @Override
    public RequestDetailsContract.RequestDetailsModelContract getModelInstance() {
        return new RequestDetailsModel(this);
    }

    @Override
    public void viewCreated() {

        // Every line below reads the request from the model, so viewCreated needs
        // setUserRequestFromIntent to have stored a request first.
        getView().setTextTitle("موضوع: "+ getModel().getUserRequest().getTitle());
        getView().setTextDiscraib(getModel().getUserRequest().getDescription());
        getView().setIsssueDate("تاریخ پرسش: "+ PersianDateUtils.getDate(getModel().
                getUserRequest().getIssueDate()));
        getView().setIssueReply(getModel().getUserRequest().getIsssueReply());
        getView().setIssueReplyDate("تاریخ پاسخ: "+ PersianDateUtils.getDate(getModel().
                getUserRequest().getIsssueReplyDate()));

        getView().setTvIssueCaseTypeName(getModel().getUserRequest().getIssueCaseTypeName());
        // The same WelriTiaName value fills both the toolbar title and the tvJvName label.
        getView().setToolbarTitle(getModel().getUserRequest().getWelriTiaName());
        getView().setTvJvName(getModel().getUserRequest().getWelriTiaName());
       getView().setSizeTextViewStatus();

    }

    @Override
    public void setUserRequestFromIntent(UserRequest userRequest) {

        getModel().setUserRequest(userRequest);

    }

    @Override
    public void onBackClicked() {
        getView().popBackStack();
    }
}
