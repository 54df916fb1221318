/*
 * Groups the interfaces for the news main screen: the fragment implements the view contract, the
 * presenter contract covers lifecycle, filter, retry and filter-event actions, and the model
 * contract supplies the signed-in user to a host that can show dialogs.
 */
package com.sollevan.ok.ui.fragment.news.main;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.eventbus.EventBusNewsFilter;
import com.sollevan.ok.domain.entities.news.NewsGroup;

import java.util.List;

final class NewsMainContract {

    interface NewsMainHost extends DialogHandle {

    }

    interface NewsMainModelContract extends LoggedInUserSession {
        @Override
        User getUserInfo();
    }


    interface NewsMainViewContract extends FragmentActivityView {

        void initViewPager(List<NewsGroup> items);

        void showBtnRetry(boolean show);

        void showFragmentNewsFilter();

        void setColorFilterIcon(boolean fill);

        /**
         * Takes a View visibility constant; the fragment sets the error message only when it is
         * VISIBLE.
         */
        void changeRetryViewVisibility(int visibility, String errorMessage);

        void goneViewPager();
    }

    interface NewsMainPresenterContract extends ViewLifecycle {
        void onClickFilterNews();

        @Override
        void viewCreated();

        void buttonRetryClick();

        /**
         * The fragment calls this for each EventBusNewsFilter posted while it is registered.
         */
        void onFilterMessageReceived(EventBusNewsFilter filter);

    }

}
