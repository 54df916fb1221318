/*
 * Declares the four interfaces that tie the request-details screen together. The fragment
 * implements the view contract, the presenter implements the presenter contract and the presenter
 * API, and the model keeps the UserRequest the presenter reads. The presenter stores the request
 * through setUserRequestFromIntent, which must happen before viewCreated, because viewCreated
 * reads it back to fill every text field.
 */
package com.sollevan.ok.ui.fragment.request.details;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.UserRequest;

final class RequestDetailsContract {

    interface RequestDetailsPresenterApi extends DialogHandle {

    }

    interface RequestDetailsViewContract extends FragmentActivityView {

        void setTextTitle(String s);

        void setTextDiscraib(String s);

        void setIssueReply(String s);

        void setIssueReplyDate(String s);

        void setIsssueDate(String s);

        void onBackClicked();

        void setTvIssueCaseTypeName(String s);

        void setToolbarTitle(String s);

        void setTvJvName(String s);

        void setSizeTextViewStatus();

    }


    interface RequestDetailsModelContract extends LoggedInUserSession {
        UserRequest getUserRequest();
        void setUserRequest(UserRequest userRequest);

    }

    interface RequestDetailsPresenterContract extends ViewLifecycle {
        void onBackClicked();

        void setUserRequestFromIntent(UserRequest userRequest);

        @Override
        void viewCreated();
    }
}
