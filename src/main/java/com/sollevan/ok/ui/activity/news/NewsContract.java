/*
 * Interfaces for the news screen: View2 for the activity, Presenter and PresenterMarker for
 * NewsPresenterImpl, and Marker2 for NewsStub.
 */
package com.sollevan.ok.ui.activity.news;

import com.sollevan.ok.interfaces.BaseView;

final class NewsContract {
    interface View2 extends BaseView {
        void showNewsFragment();
    }

    interface Presenter {
        void onViewCreated();
    }

    interface Marker2 {
    }

    interface PresenterMarker {

    }


}
