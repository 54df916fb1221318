/*
 * Shows the comment list for one TV channel and a box for writing a new comment, acting as the
 * passive view for the presenter built in getPresenterInstance. The channel arrives in the
 * arguments bundle from newInstance and is handed to the presenter in onViewCreated, before
 * viewCreated runs. The presenter drives the screen through the view methods. It sets up the
 * paging list, swipe refresh, avatar and input limit, and pushes pages of comments with addItems
 * or clearItems. Paging requests, swipe refreshes and the send button all call back into the
 * presenter.
 */
package com.sollevan.ok.ui.fragment.tv.comments;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.customview.PagingRecyclerView;
import com.sollevan.ok.domain.entities.tv.GetCommentTvChannelAndVideoResponse;
import com.sollevan.ok.domain.entities.tv.GetTvChannelsUrlServiceResponse;
import com.sollevan.ok.utility.ValidatorFactory;
import com.rengwuxian.materialedittext.MaterialEditText;

import com.sollevan.ok.utility.InputBoxValidator;

import java.util.List;

public class TvCommentsFragment extends CustomMasterFragment<TvCommentsContract.TvCommentsPresenter> implements TvCommentsContract.TvCommentsView {
    /**
     * Argument key under which newInstance stores the channel and from which onViewCreated reads
     * it back.
     */
    private static final String CHANNEL_URL_LIST = "CHANNEL_LIST";
    @BindView(R.id.fragment_tv_comments_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fragment_tv_comments_no_result)
    NoResultComponent noResult;
    @BindView(R.id.fragment_tv_comments_comment)
    MaterialEditText etComment;
    @BindView(R.id.fragment_tv_comments_recycler_view)
    PagingRecyclerView recyclerView;
    @BindView(R.id.fragment_tv_comments_user_image)
    ImageView ivUserImage;
    private Unbinder mUnbinder;
    /**
     * Created in initRecyclerView, so addItems and clearItems only work after that method has run.
     */
    private TvCommentAdapter adapter;

    /**
     * The channel travels as a Parcelable in the arguments bundle, so it comes back with the
     * fragment when the system recreates it.
     */
    public static TvCommentsFragment newInstance(GetTvChannelsUrlServiceResponse.DataBean data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CHANNEL_URL_LIST, data);
        TvCommentsFragment fragment = new TvCommentsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public TvCommentsPresenterImpl getPresenterInstance() {
        return new TvCommentsPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_tv_comments, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the presenter hears of the view, because the view methods it
        // calls use these fields. The binder is kept so onDestroyView can release them.
        mUnbinder = ButterKnife.bind(this, view);
        // Without the argument the presenter gets no channel, but viewCreated is still called.
        if (getArguments() != null && getArguments().containsKey(CHANNEL_URL_LIST))
            mPresenter.setChannelItem(getArguments().getParcelable(CHANNEL_URL_LIST));
        mPresenter.viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance, and with it the presenter, survives configuration changes while
        // only the views are rebuilt. That is why binding happens per view and is undone in
        // onDestroyView.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the retained fragment does not keep the destroyed views
        // alive.
        mUnbinder.unbind();
    }

    @Override
    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TvCommentAdapter();
        recyclerView.setAdapter(adapter);
        // When the list asks for more data, the presenter's comment loader is called to fetch the
        // next page.
        recyclerView.setOnRequestGetDataListener(mPresenter::getCommentTvChannelAndVideo);
    }

    @Override
    public void lockPagination(boolean isLocked) {
        // The flag is passed straight through, so true locks paging.
        recyclerView.setLockedPagination(isLocked);
    }

    @Override
    public void initUserImage(String url) {
        Glide.with(ivUserImage).load(url).apply(ImageRequestOptions.circleCropTransform()).into(ivUserImage);
    }

    @Override
    public void initEtComment(int postMaxLength) {
        // A comment longer than postMaxLength fails validation with this message, and the same
        // limit also sets the field's character counter.
        addInputBoxValidator(TvCommentsContract.CommentInputField.COMMENT, ValidatorFactory.MaxLengthChecker("طول متن مجاز نیست.", postMaxLength));
        etComment.setMaxCharacters(postMaxLength);
    }

    @Override
    public void addInputBoxValidator(TvCommentsContract.CommentInputField field, InputBoxValidator... validators) {
        // Only COMMENT is handled, so validators passed for any other field are ignored.
        switch (field) {
            case COMMENT:
                for (InputBoxValidator validator : validators) {
                    etComment.addValidator(validator);
                }
                break;
        }
    }

    @Override
    public boolean isValid(TvCommentsContract.CommentInputField field) {
        switch (field) {
            case COMMENT:
                return etComment.validate();
        }
        // Any field without a case is reported as invalid.
        return false;
    }

    @Override
    public void animateInputBox(TvCommentsContract.CommentInputField field) {
        switch (field) {
            case COMMENT:
                YoYo.with(Techniques.Tada).playOn(etComment);
                break;
        }
    }

    @Override
    public void addItems(List<GetCommentTvChannelAndVideoResponse.DataBean> items) {
        adapter.addItems(items);
    }

    @Override
    public void initSwipeRefresh(int... colorResId) {
        swipeRefreshLayout.setColorSchemeResources(colorResId);
        // Pull-to-refresh is handed to the presenter, which stops the spinner through
        // setSwipeRefreshStatus.
        swipeRefreshLayout.setOnRefreshListener(() -> mPresenter.refresh());
    }

    @Override
    public void setSwipeRefreshStatus(boolean status) {
        swipeRefreshLayout.setRefreshing(status);
    }

    @Override
    public void setNoResultVisibility(boolean visibility) {
        noResult.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearItems() {
        adapter.clearItems();
    }

    @OnClick(R.id.fragment_tv_comments_send_comment)
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_tv_comments_send_comment) {
            // The raw text is passed on as typed; this method runs no validation itself.
            mPresenter.saveCommentTvChannelAndVideo(etComment.getText().toString());
        }
    }
}
