/*
 * Drives the TV comments screen. viewCreated sets up the user image, comment box length, list and
 * swipe refresh, then loads page 1. Each page request records its number in the model and locks
 * paging with a loading dialog on start. On response it appends the items, stops the refresh
 * spinner, toggles the empty state and locks or reopens paging. refresh clears the list and
 * reloads page 1. Saving validates the box, posts the comment for the signed-in user and closes
 * the screen on success.
 */
package com.sollevan.ok.ui.fragment.tv.comments;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.tv.GetCommentTvChannelAndVideoRequest;
import com.sollevan.ok.domain.entities.tv.GetCommentTvChannelAndVideoResponse;
import com.sollevan.ok.domain.entities.tv.GetTvChannelsUrlServiceResponse;
import com.sollevan.ok.domain.entities.tv.SaveCommentTvChannelAndVideoRequest;
import com.sollevan.ok.domain.entities.tv.SaveCommentTvChannelAndVideoResponse;
import com.sollevan.ok.interfaces.TvApi;

import app.repository.UserRepository;

final class TvCommentsPresenterImpl extends BasePresenter3<TvCommentsContract.TvCommentsView, TvCommentsContract.TvCommentsModel> implements
        TvCommentsContract.TvCommentsPresenter, TvCommentsContract.TvCommentsLifecycle {

    private TvApi api;

    TvCommentsPresenterImpl(TvCommentsContract.TvCommentsView mainView) {
        super(mainView);
        // One API instance serves every page and save request of this presenter.
        api = createRetrofit(TvApi.class);
    }

    @Override
    public final TvCommentsModelImpl getModelInstance() {
        return new TvCommentsModelImpl(this);
    }

    @Override
    public final void viewCreated() {
        // initUserImage is called only when user info exists and its image string is non-empty.
        if (mModel.getUserInfo() != null)
            if (mModel.getUserInfo().getImage() != null && !mModel.getUserInfo().getImage().equals("")) {
                mView.initUserImage(mModel.getUserInfo().getImage());
            }

        // setChannelItem must have run before this, because the channel's allowed comment length
        // is read here.
        mView.initEtComment(mModel.getChannel().getNumberAllowedCommentedCharacter());

        getView().initRecyclerView();
        mView.initSwipeRefresh(R.color.md_red_400);
        getCommentTvChannelAndVideo(1);
    }

    @Override
    public final void getCommentTvChannelAndVideo(int pageNumber) {
        // Recorded before the request so handleCommentsLoaded can tell a first-page result from a
        // later one.
        mModel.setPageNumber(pageNumber);
        GetCommentTvChannelAndVideoRequest request = new GetCommentTvChannelAndVideoRequest();
        request.setPageNumber(pageNumber);
        // Page size 10; handleCommentsLoaded compares against the same number to decide whether
        // more pages may exist.
        request.setRowNumber(10);
        // The channel type falls back to 1 when no channel is set.
        request.setTvChannelType(getModel().getChannel() != null ? getModel().getChannel().getTvChannelType() : 1);


        // onStart locks paging before the call, so scrolling cannot start a second page request
        // while this one is pending.
        runTask(new ObservableRequest<>(this, api.getCommentTvChannelAndVideo(request))
                .onStart(this::lockPaginationAndShowLoading)
                .onResponse(this::handleCommentsLoaded));
    }

    private void lockPaginationAndShowLoading() {
        mView.lockPagination(true);
        mView.showLoadingDialog();
    }

    private void handleCommentsLoaded(GetCommentTvChannelAndVideoResponse getCommentTvChannelAndVideoResponse) {
        if (getCommentTvChannelAndVideoResponse != null) {
            // Items are appended; refresh clears the list itself before reloading page 1.
            getView().addItems(getCommentTvChannelAndVideoResponse.getData());
        }
        mView.setSwipeRefreshStatus(false);
        // The empty state appears only when nothing came back for page 1 or below. An empty page
        // 3, for example, keeps the earlier items without the empty message.
        mView.setNoResultVisibility((getCommentTvChannelAndVideoResponse == null || getCommentTvChannelAndVideoResponse.getData() == null || getCommentTvChannelAndVideoResponse.getData().size() == 0) && mModel.getPageNumber() <= 1);
        // For example, 7 items on a page is fewer than 10, so paging locks; exactly 10 keeps it
        // open. A null response also locks paging.
        mView.lockPagination(getCommentTvChannelAndVideoResponse == null || getCommentTvChannelAndVideoResponse.getData() == null || getCommentTvChannelAndVideoResponse.getData().size() < 10);
    }

    @Override
    public final void refresh() {
        // The spinner turned on here is turned off in handleCommentsLoaded.
        mView.setSwipeRefreshStatus(true);
        // Clearing first keeps the reloaded page 1 from landing after stale items.
        mView.clearItems();
        getCommentTvChannelAndVideo(1);
    }

    @Override
    public final void saveCommentTvChannelAndVideo(String comment) {
        // Invalid input only animates the box, and nothing is sent.
        if (!mView.isValid(TvCommentsContract.CommentInputField.COMMENT)) {
            mView.animateInputBox(TvCommentsContract.CommentInputField.COMMENT);
            return;
        }
        // The user is read from UserRepository. Without a signed-in user a toast is shown and no
        // request is made.
        User user = UserRepository.getInstance().getUserInfo();
        if (user != null) {
            SaveCommentTvChannelAndVideoRequest saveCommentTvChannelAndVideoRequest = new SaveCommentTvChannelAndVideoRequest();
            saveCommentTvChannelAndVideoRequest.setContactId(user.getContactId());
            saveCommentTvChannelAndVideoRequest.setComment(comment);
            // The same fallback to channel type 1 applies as for loading comments.
            saveCommentTvChannelAndVideoRequest.setTvChannelType(getModel().getChannel() != null ? getModel().getChannel().getTvChannelType() : 1);


            runTask(new ObservableRequest<>(this, api.saveCommentTvChannelAndVideo(saveCommentTvChannelAndVideoRequest))
                    .onResponse(this::handleCommentSaved));
        } else {
            mView.toast("برای درج نظر می بایست با حساب کاربری وارد شوید");
        }
    }

    /**
     * The response body is not read. Any response reaching this handler shows a toast and pops the
     * screen.
     */
    private void handleCommentSaved(SaveCommentTvChannelAndVideoResponse saveCommentTvChannelAndVideoResponse) {
        mView.toast("با موفقیت ثبت شد");
        mView.popBackStack();
    }


    @Override
    public final void setChannelItem(GetTvChannelsUrlServiceResponse.DataBean data) {
        // Must be called before viewCreated, which reads the channel without a null check.
        getModel().setChannel(data);
    }
}
