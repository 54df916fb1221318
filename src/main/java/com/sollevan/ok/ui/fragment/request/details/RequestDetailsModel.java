/*
 * Holds the single UserRequest shown on the details screen. The presenter sets it from the
 * fragment arguments and reads it back in viewCreated. It starts null, and nothing here copies or
 * checks the value.
 */
package com.sollevan.ok.ui.fragment.request.details;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.UserRequest;

final class RequestDetailsModel extends BasePresenter<RequestDetailsContract.RequestDetailsPresenterApi>
        implements RequestDetailsContract.RequestDetailsModelContract {

    RequestDetailsModel(RequestDetailsContract.RequestDetailsPresenterApi presenterApi) {
        super(presenterApi);
    }

    private UserRequest userRequest;

    @Override
    public UserRequest getUserRequest() {
        return userRequest;
    }

    @Override
    public void setUserRequest(UserRequest userRequest) {
        this.userRequest = userRequest;
    }
}
