/*
 * Holds the screen's state for the presenter. This covers the entity type, title and regarding id
 * from the arguments, the rate list used when the server returns no votes, and two waiting flags.
 * It extends BasePresenter, with the presenter itself as its view contract.
 */
package com.sollevan.ok.ui.fragment.comment.submit;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.Rate;

import java.util.ArrayList;

final class SubmitCommentModel extends BasePresenter<SubmitCommentContract.CommentSubmitViewContract> implements SubmitCommentContract.CommentSubmitModel {
    /**
     * Starts empty and is replaced whole by setRateList. That call can store null when the
     * arguments carry no list under the key.
     */
    private ArrayList<Rate> rateList;
    private String title;
    private String regardingId;
    private int entityType;
    private boolean flagSendVoteWaiting;
    private boolean flagSendCommentWaiting;


    public SubmitCommentModel(SubmitCommentContract.CommentSubmitViewContract view) {
        super(view);
        rateList = new ArrayList<>();
        flagSendVoteWaiting = false;
        flagSendCommentWaiting = false;
    }

    @Override
    public final int getEntityType() {
        return entityType;
    }

    @Override
    public final void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public final String getPhone() {
        // Read from the user repository on every call, not stored here.
        return UserRepository.getInstance().getUserInfo().getPrimaryMobile();
    }

    @Override
    public final String getRegardingId() {
        return regardingId;
    }

    @Override
    public final void setRegardingId(String regardingId) {
        this.regardingId = regardingId;
    }

    @Override
    public final void setFlagSendVoteWaiting(boolean flagSendVoteWaiting) {
        this.flagSendVoteWaiting = flagSendVoteWaiting;
    }

    @Override
    public final void setFlagSendCommentWaiting(boolean flagSendCommentWaiting) {
        this.flagSendCommentWaiting = flagSendCommentWaiting;
    }

    @Override
    public final boolean checkWaitingFlags() {
        // True only if both flags are false, e.g. false while a comment send is flagged as
        // waiting.
        return !flagSendVoteWaiting && !flagSendCommentWaiting;
    }

    @Override
    public final ArrayList<Rate> getRateList() {
        return rateList;
    }

    @Override
    public final void setRateList(final ArrayList<Rate> rateList) {
        this.rateList = rateList;
    }
}
