/*
 * Declares the contracts that tie the comment screen together. The fragment implements CommentView
 * and passes user actions and lifecycle calls through CommentEvents. The presenter implements
 * CommentEvents and drives the view. The model implements CommentModelContract to hold the
 * screen's state between those calls. Two enums choose which text field or rating widget an update
 * targets.
 */
package com.sollevan.ok.ui.fragment.comment.main;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.Rate;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.eventbus.EventBusRate;
import com.sollevan.ok.domain.entities.news.Comment;

import java.util.List;

import app.answer.AgreementEnums;

final class CommentContract {

    /**
     * Chooses the text widget that CommentView.setTitle writes. In CommentFragment only Title,
     * TotalRate and Detail change a widget; its switch ignores the other values.
     */
    enum CommentTextField {
        Title,
        TotalRate,
        RateEmployee,
        RateQuality,
        RateSatisfaction,
        Detail
    }

    /**
     * Chooses the rating widget for CommentView.setRate; CommentFragment acts only on Total.
     */
    enum RateType {
        Total,
        Quality,
        Satisfy,
        Employee
    }

    interface CommentEvents extends ViewLifecycle {

        void buttonToolbarBackClicked();

        void buttonToolbarAddCommentClicked();

        /**
         * The three set...FromIntent calls copy fragment arguments into the model, and they must
         * come before viewCreated, which reads them.
         */
        void setTitleFromIntent(String title);

        void setRegardingObjectIdFromIntent(String regardingObjectId);

        void setEntityTypeFromIntent(int typeId);

        void newEventRateReceived(EventBusRate eventBusRate);

        void dialogCommentRetryButtonClicked();

        void dialogCommentRetryCancelled();

        @Override
        void viewCreated();

    }

    interface CommentView extends FragmentActivityView {

        void initView(boolean isMainNews);

        void reAdapter(List<Comment> commentList);

        void setTitle(CommentTextField titleId, String price);

        void retryCommentList(String error);

        void showRecordCommentFragment(String title, String regardingId, AgreementEnums.ContractType entityType, List<Rate> rateList);

        void initRatingView(List<Rate> voteList);

        void setRate(RateType rateType, float rate);

        void setNoResultVisibility(boolean visible);

    }

    interface CommentModelContract extends LoggedInUserSession {

        int getEntityType();

        void setEntityType(int entityType);

        String getRegardingId();

        void setRegardingId(String regardingId);

        int getPageNumber();

        void setPageNumber(int pageNumber);

        int getRowCount();

        String getTitle();

        void setTitle(String pageTitle);

        @Override
        User getUserInfo();

        void setRateList(List<Rate> voteList);

        List<Rate> getRateList();

    }

    /**
     * Adds nothing to DialogHandle; it is the type the model holds for its presenter.
     */
    interface CommentPresenterContract extends DialogHandle {
    }

}
