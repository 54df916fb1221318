/*
 * Declares the three roles of the agreement search screen: a view that receives a result list or a
 * request to clear it, a model that holds the city id, and a presenter that takes each text change
 * with its city id. The tag type is what the model's base class is typed to, and the presenter
 * passes itself as one.
 */
package com.sollevan.ok.ui.fragment.agreement.search;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;

import java.util.List;

final class AgreementSearchContract {
    interface SearchViewContract extends FragmentActivityView {
        void setJointVentureListToFragments(List<JointVentureSearch> list);
        void clearData();
    }

    interface SearchModelContract extends LoggedInUserSession {
        void setCityId(String s);
        String getCity();
    }

    interface SearchPresenterContract extends ViewLifecycle {
        /**
         * The city id travels with every text change so the model always holds the latest one
         * before a request is built.
         */
        void onSearchChanged(CharSequence text,String cityId);

        @Override
        void viewCreated();
    }

    interface SearchPresenterTag extends DialogHandle {
    }
}
