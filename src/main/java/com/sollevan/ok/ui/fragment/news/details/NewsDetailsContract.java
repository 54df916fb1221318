/*
 * Groups the interfaces that tie a news-details screen together. The view is what the presenter
 * drives to show text, images, video, like and comment counts and related news. The model holds
 * the current news and banner title and gives access to the signed-in user. The presenter reacts
 * to lifecycle and click events, and the host type is what the model is built with. Nesting them
 * in one final class keeps the whole screen contract under a single name.
 */
package com.sollevan.ok.ui.fragment.news.details;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.content.ActivityNotFoundException;

import com.sollevan.ok.domain.entities.ImagePath;
import com.sollevan.ok.domain.entities.Tag;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.news.News;

import java.util.List;

final class NewsDetailsContract {

    interface NewsDetailsView extends FragmentActivityView {

        void ChangeImageLike(boolean like);

        void changeProgressVisibility(int visibility);

        void goToBack();

        void initViewFlipper(List<ImagePath> images, int position);

        void setDisablePlay(String message);

        void setJointVentureImage(String image);

        void setJointVentureTitle(String title);

        void setSummery(String summery);

        void setTitle(String title);

        void setTvDate(String date);

        void setMainText(String html);

        void showTags(List<Tag> tagList);

        void setToolbarTitle(String title);

        void initView(boolean isNewsLoaded);

        /**
         * Declared to throw ActivityNotFoundException, which Android raises when no activity can
         * handle an intent, so callers of this method should be ready to catch it.
         */
        void intentShowVideo(String videoPath) throws ActivityNotFoundException;

        void showNewsDetailsFragment(News news);

        void ivVideoChangeColor(boolean showColor);

        void setLikeCount(String like);

        void ivCommentChangeColor(boolean showColor);

        void setCommentCount(String comment);

        void showFragmentComment(News news);

        void reInitAdapterRelatedNews(List<News> data);

    }

    interface NewsDetailsHost extends DialogHandle {

    }

    /**
     * Acts as the data holder: setNews and setBannerTitle store the values that getNews and
     * getBannerTitle later return.
     */
    interface NewsDetailsModel extends LoggedInUserSession {

        News getNews();

        void setNews(News news);

        String getBannerTitle();

        void setBannerTitle(String bannerTitle);

        @Override
        User getUserInfo();

    }

    interface NewsDetailsPresenter extends ViewLifecycle {

        @Override
        void viewCreated();

        void setNewsFromIntent(News news);

        void deleteNewsFromRelatedNews(String id, List<News> data);

        void clickPlayBox();

        void clickVideoBox(News news);

        void setBannerTitle(String bannerTitle);

        void clickItemNewsRelated(News news);

        void clickLikeBox(News news);

        void clickCommentBox(News news);
    }

}
