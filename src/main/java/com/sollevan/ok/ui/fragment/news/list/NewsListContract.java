/*
 * Groups the interfaces of the news list screen. NewsListFragment implements NewsListView,
 * NewsListPresenter is used as NewsListEvents, and NewsListModel implements the model interface
 * with a NewsListHost as its host. The view forwards user actions to the events interface:
 * refresh, scroll to the end, item, comment, like and video taps, and retry dialog results. The
 * events side keeps paging and selection state in the model and calls back into the view to add or
 * clear items and to switch the refresh and no-result states.
 */
package com.sollevan.ok.ui.fragment.news.list;

import android.content.ActivityNotFoundException;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusNewsFilter;
import com.sollevan.ok.domain.entities.news.News;

import java.util.List;

final class NewsListContract {

    /**
     * Operations on the screen. intentShowVideo can throw ActivityNotFoundException when no
     * installed app handles the video intent, and the caller has to deal with that.
     */
    interface NewsListView extends FragmentActivityView {
        void initSwipeRefreshLayout(int... refreshColorResources);
        void initList();

        void notifyDataSetChangedList();
        void addItems(List<News> items);
        void clearItems();
        void setNoResultVisibility(boolean visibility);
        void showNewsDetailsFragment(News news);
        void showRetryDialogForِNews(String message);
        void setSwipeLayoutRefreshStatus(boolean status);
        void setSwipeLayoutEnableStatus(boolean status);
        void dialogNewsRetryCancelled();
        void showFragmentComment(News news);
        void intentShowVideo(String videoLink) throws ActivityNotFoundException;

        void LikeFailed();
    }

    /**
     * Presenter entry points. Each is invoked by NewsListFragment from a lifecycle callback, a
     * widget listener, the retry dialog or the EventBus subscriber.
     */
    interface NewsListEvents extends ViewLifecycle {
        @Override
        void viewCreated();

        void refreshData();
        void userScrolledForNewData();
        void setOneItemNewsClick(News news);
        void dialogNewsRetryButtonClicked();
        void dialogNewsRetryCancelled();
        void setNewsGroupIdFromIntent(String news_group_id);
        void setNewsGroupNameFromIntent(String news_group_name);
        void onFilterMessageReceive(EventBusNewsFilter event);
        void clickCommentList(News news);
        void clickLikeBox(News news);
        void clickVideoBox(News news);
    }

    /**
     * Paging and selection state. getPagingIndex and setPageNumber track the page index,
     * getRowNumber gives the page size, and isListReachEnd tells when no further page should be
     * requested.
     */
    interface NewsListModel extends LoggedInUserSession {
        void setNewsGroup(String newsGroupId);

        String getNewsGroupId();

        List<News> getNewsList();

        void setNewsList(List<News> newsList);

        int getPagingIndex();

        int getRowNumber();

        void setPageNumber(int index);

        boolean isListReachEnd();

        void setListReachEnd(boolean status);

        @Override
        User getUserInfo();

        void setCity(City city);

        void setJointVenture(JointVenture jointVenture);

        City getChosenCity();

        JointVenture getChosenJointVenture();

        boolean isGetDataFromServer();

        void setDataFromServer(boolean status);
    }

    /**
     * Adds nothing to DialogHandle; NewsListModel is constructed with one of these as its host.
     */
    interface NewsListHost extends DialogHandle {
    }
}
