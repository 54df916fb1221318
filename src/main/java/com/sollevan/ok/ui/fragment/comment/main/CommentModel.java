/*
 * Holds the comment screen's state for the presenter. That state is the title, object id and
 * entity type copied from the fragment arguments, the paging values sent with the comment request,
 * and the subject rate list from the latest rating summary. The user is not stored; getUserInfo
 * reads it from UserRepository on each call.
 */
package com.sollevan.ok.ui.fragment.comment.main;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.Rate;
import com.sollevan.ok.domain.entities.User;

import java.util.ArrayList;
import java.util.List;

final class CommentModel extends BasePresenter<CommentContract.CommentPresenterContract> implements CommentContract.CommentModelContract {

    private String title;
    private int entityType;
    private String regardingId;
    private int pageNumber;
    private int rowCount;
    private List<Rate> rateList;

    CommentModel(CommentContract.CommentPresenterContract presenterInstance) {
        super(presenterInstance);
        // Paging starts at page 1 with 20 rows. rowCount has no setter, so every comment request
        // asks for 20.
        pageNumber = 1;
        rowCount = 20;
        // Starts empty so the add-comment path can pass a list before any rating summary has
        // arrived.
        rateList = new ArrayList<>();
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
    public final String getRegardingId() {
        return regardingId;
    }

    @Override
    public final void setRegardingId(String regardingId) {
        this.regardingId = regardingId;
    }

    @Override
    public final int getPageNumber() {
        return pageNumber;
    }

    @Override
    public final void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public final int getRowCount() {
        return rowCount;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final void setTitle(String pageTitle) {
        this.title = pageTitle;
    }

    @Override
    public final User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public final List<Rate> getRateList() {
        return rateList;
    }

    @Override
    public final void setRateList(List<Rate> rateList) {
        this.rateList = rateList;
    }
}
