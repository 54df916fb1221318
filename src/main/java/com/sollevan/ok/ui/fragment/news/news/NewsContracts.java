/*
 * Groups the interfaces that connect the news screen's presenter, model and view. The presenter
 * gets lifecycle and filter callbacks, the model supplies the logged-in user, and the view exposes
 * the pager, filter icon and no-result controls.
 */
package com.sollevan.ok.ui.fragment.news.news;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.eventbus.EventBusNewsFilter;
import com.sollevan.ok.domain.entities.news.NewsGroup;

import java.util.List;

final class NewsContracts {

    /**
     * Calls from the fragment into the presenter: filter button clicks, filter events and view
     * creation.
     */
    interface NewsPresenterContract extends ViewLifecycle {
        void onClickFilterNews();

        void onFilterMessageReceived(EventBusNewsFilter event);

        @Override
        void viewCreated();
    }

    interface NewsModelContract extends LoggedInUserSession {
        @Override
        User getUserInfo();
    }

    /**
     * Adds no members of its own; it is the type the model holds for its presenter, with the
     * DialogHandle abilities.
     */
    interface NewsPresenterBase extends DialogHandle {

    }

    /**
     * Calls from the presenter back into the fragment to update the tabs, icon and empty state.
     */
    interface NewsViewContract extends FragmentActivityView {

        void initViewPager(List<NewsGroup> group);

        void setColorFilterIcon(boolean isColored);

        void setNoResultVisibility(boolean isVisible);

        void setSmartTabVisibility();

        void showFragmentNewsFilter();

    }
}
