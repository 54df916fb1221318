/*
 * Declares the view, model and presenter interfaces for the screen that submits a comment, and
 * optionally votes, about an entity. The fragment implements the view and forwards clicks to the
 * presenter. The presenter implements both the presenter interface and CommentSubmitViewContract,
 * keeps screen state in the model and drives the view through its callbacks.
 */
package com.sollevan.ok.ui.fragment.comment.submit;

import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.DialogHandle;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.Rate;
import com.sollevan.ok.domain.entities.User;

import java.util.ArrayList;
import java.util.List;

final class SubmitCommentContract {

    interface SubmitCommentView extends FragmentActivityView {

        void initView();

        void initViewWithoutRate();

        void setRate(RateType rate, float value);

        void setTitle(SubmitCommentField field, String value);

        void commentSendResult();

        void setVisibilityProgressBar(int visibilityProgressBar);

        void initRatingView(List<Rate> rateList);

        /**
         * Returns the rates as the rating list currently holds them, for building the vote
         * request.
         */
        List<Rate> getRate();

        String getEditTextComment();
    }

    interface CommentSubmitModel extends LoggedInUserSession {

        int getEntityType();

        void setEntityType(int entityType);

        String getTitle();

        void setTitle(String title);

        String getPhone();

        String getRegardingId();

        void setRegardingId(String regardingId);

        void setFlagSendVoteWaiting(boolean sendVoteFlag);

        void setFlagSendCommentWaiting(boolean sendCommentFlag);

        /**
         * True only when neither the vote request nor the comment request is flagged as waiting.
         */
        boolean checkWaitingFlags();

        ArrayList<Rate> getRateList();

        void setRateList(final ArrayList<Rate> rateList);

        @Override
        User getUserInfo();
    }

    interface CommentSubmitViewContract extends DialogHandle {
    }

    interface SubmitCommentPresenter extends ViewLifecycle {

        void buttonToolbarBackClicked();

        /**
         * sendRate selects the path: votes first and then any comment, or the comment alone.
         */
        void onClickSend(boolean sendRate);

        void sendVotes();

        void sendNewComment(String title);

        @Override
        void viewCreated();

        void setRegardingObjectIdFromIntent(String regardingObjectId);

        void setTitleFromIntent(String title);

        void setRateList(ArrayList<Rate> rateList);

        void setEntityTypeFromIntent(int entityType);
    }

    enum RateType {Total, Quality, Satisfy, Employee}

    enum SubmitCommentField {Title, TotalRate, RateQuality, RateSatisfaction}


}
