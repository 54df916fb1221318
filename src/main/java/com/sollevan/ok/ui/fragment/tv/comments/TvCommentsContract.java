/*
 * Declares the roles of the TV comments screen. The view pages a comment list, shows swipe refresh
 * and an empty state, and validates a comment box. The model keeps the selected channel and the
 * current page number. The presenter loads, refreshes and saves comments. It also implements
 * TvCommentsLifecycle and passes itself to the model.
 */
package com.sollevan.ok.ui.fragment.tv.comments;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.utility.InputBoxValidator;

import com.sollevan.ok.domain.entities.tv.GetCommentTvChannelAndVideoResponse;
import com.sollevan.ok.domain.entities.tv.GetTvChannelsUrlServiceResponse;

import java.util.List;

final class TvCommentsContract {

    /**
     * Keys the single validated input, and is passed to isValid, animateInputBox and
     * addInputBoxValidator.
     */
    public enum CommentInputField {COMMENT}

    interface TvCommentsView extends FragmentActivityView {

        /**
         * true stops further page requests. The presenter sets it while a page loads and leaves it
         * set when a page returns fewer than 10 items.
         */
        void lockPagination(boolean isLocked);

        void addItems(List<GetCommentTvChannelAndVideoResponse.DataBean> data);

        void clearItems();

        void initUserImage(String image);

        void initRecyclerView();

        void initSwipeRefresh(int... colorRes);

        void setSwipeRefreshStatus(boolean status);

        void setNoResultVisibility(boolean visibility);

        void initEtComment(int maxLength);

        void animateInputBox(CommentInputField inputField);

        void addInputBoxValidator(CommentInputField inputField, InputBoxValidator... inputBoxValidators);

        boolean isValid(CommentInputField inputField);
    }

    interface TvCommentsModel extends LoggedInUserSession {

        GetTvChannelsUrlServiceResponse.DataBean getChannel();

        void setChannel(GetTvChannelsUrlServiceResponse.DataBean channel);

        /**
         * Holds the page of the most recent request. The presenter asks for page 1 first, and
         * treats 1 or below as the first page.
         */
        int getPageNumber();

        void setPageNumber(int pageNumber);
    }

    interface TvCommentsPresenter extends ViewLifecycle {
        void getCommentTvChannelAndVideo(int pageNumber);

        void refresh();

        void saveCommentTvChannelAndVideo(String comment);

        void setChannelItem(GetTvChannelsUrlServiceResponse.DataBean channel);
    }

    interface TvCommentsLifecycle extends DialogHandle {
    }
}
