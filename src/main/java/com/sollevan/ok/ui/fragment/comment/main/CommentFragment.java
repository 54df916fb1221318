/*
 * Shows the comments for one object, plus a rating summary when the object type is not News.
 * newInstance packs the title, object id and type into the arguments. onViewCreated hands those to
 * the presenter and then calls viewCreated, after which the presenter pushes data back through the
 * CommentView methods. Views are bound in onCreateView and cleared in onDestroyView, while the
 * fragment instance is retained across configuration changes. Rate events from EventBus reach the
 * presenter only between onResume and onPause.
 */
package com.sollevan.ok.ui.fragment.comment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.domain.entities.Rate;
import com.sollevan.ok.domain.entities.eventbus.EventBusRate;
import com.sollevan.ok.domain.entities.news.Comment;
import com.sollevan.ok.ui.adapter.RateAdapter;
import com.sollevan.ok.ui.adapter.news.CommentAdapter;
import com.sollevan.ok.ui.fragment.comment.submit.SubmitCommentFragment;
import com.sollevan.ok.utility.FontManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.answer.AgreementEnums;

public class CommentFragment extends CustomMasterFragment<CommentContract.CommentEvents> implements CommentContract.CommentView {

    //region # Instance Members
    @BindView(R.id.linear_rate_root)
    View linRateRoot;
    @BindView(R.id.fragment_comment_title)
    CustomTextView tvTitle;
    @BindView(R.id.fragment_comment_score)
    CustomTextView tvScore;
    @BindView(R.id.fragment_comment_rate)
    AppCompatRatingBar ratingBarTotal;
    @BindView(R.id.fragment_comment_detail)
    CustomTextView tvDetail;
    @BindView(R.id.recycleview_comment)
    RecyclerView recyclerView;
    @BindView(R.id.recycleview_vote)
    RecyclerView rvVote;
    @BindView(R.id.fragment_comment_no_result)
    NoResultComponent noResult;
    //endregion

    //region ▶▶▶ - Static ---------------------------------------------------------------------------------------------------------
    public static CommentFragment newInstance(String title, String regardingObjectId, AgreementEnums.ContractType entityType) {
        // The keys "title", "RegardingObjectId" and "entityType" must match the ones read back in
        // onViewCreated. The type is stored as its int id and turned back into a ContractType by
        // the presenter through getTypeById.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("RegardingObjectId", regardingObjectId);
        args.putInt("entityType", entityType.getType());
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(args);
        return fragment;
    }
    //endregion

    //region ▶▶▶ - Override -------------------------------------------------------------------------------------------------------

    //region ▶ - Init ------------------------------------------------------

    @Override
    public CommentContract.CommentEvents getPresenterInstance() {
        // Each presenter is built with this fragment as its view.
        return new CommentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        // The Unbinder kept here is released in onDestroyView, which sets every bound field to
        // null.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Arguments are copied into the model before viewCreated because viewCreated reads the
            // title, id and type from the model. Without arguments they stay null, null and 0.
            getPresenter().setTitleFromIntent(getArguments().getString("title"));
            getPresenter().setRegardingObjectIdFromIntent(getArguments().getString("RegardingObjectId"));
            getPresenter().setEntityTypeFromIntent(getArguments().getInt("entityType"));
        }
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so only the view hierarchy is
        // inflated and bound again.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }

    @Override
    public void initView(boolean isMainNew) {
        // isMainNew is false for the News type, which hides the whole rating block. The comment
        // list starts with an empty adapter that reAdapter fills later.
        if (!isMainNew) {
            linRateRoot.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CommentAdapter mAdapter = new CommentAdapter(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Relies on initView having set a CommentAdapter on the comment list, since the adapter is
     * cast to that type.
     */
    @Override
    public void reAdapter(List<Comment> data) {
        ((CommentAdapter) recyclerView.getAdapter()).setCommentList(data);
    }

    @Override
    public void setTitle(CommentContract.CommentTextField titleId, String title) {
        // Title and TotalRate are skipped when their view is null, as it is after onDestroyView.
        // RateEmployee, RateQuality and RateSatisfaction match no case and change nothing.
        switch (titleId) {
            case Title:
                if (tvTitle != null) {
                    tvTitle.setText(title);
                }
                break;
            case TotalRate:
                if (tvScore != null) {
                    tvScore.setText(title);
                }
                break;
            case Detail:
                tvDetail.setText(title);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so rate events posted while the fragment is
        // paused are not delivered here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this for each EventBusRate posted while the fragment is registered; the
     * presenter then fetches the rating summary again.
     */
    @Subscribe
    public void newEventRateReceived(EventBusRate eventBusRate) {
        getPresenter().newEventRateReceived(eventBusRate);
    }

    @Override
    public void retryCommentList(String error) {
        // The dialog is cancelable, so cancelling it makes the presenter pop the back stack, while
        // the retry button goes to dialogCommentRetryButtonClicked. The content is the generic
        // retry message followed by the error text on a new line.
        new MaterialDialog.Builder(getActivity())
                .title(getStringFromResource(R.string.bug))
                .titleGravity(GravityEnum.END)
                .buttonsGravity(GravityEnum.END)
                .contentGravity(GravityEnum.END)
                .cancelable(true)
                .autoDismiss(true)
                .content(getStringFromResource(R.string.error_occurred_retry) + "\n" + error)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .positiveText(getStringFromResource(R.string.retry))
                .negativeText(getStringFromResource(R.string.back))
                .onPositive((dialog, which) -> getPresenter().dialogCommentRetryButtonClicked())
                .cancelListener(dialog -> getPresenter().dialogCommentRetryCancelled())
                .show();
    }

    //endregion

    //region ▶▶▶ - Inherited Action -----------------------------------------

    @Override
    public void showRecordCommentFragment(String title, String regardingId, AgreementEnums.ContractType entityType, List<Rate> rateList) {
        AgreementEnums.ContractType jointVenture = AgreementEnums.ContractType.JointVenture;
        AgreementEnums.ContractType.getTypeById(entityType.getType());
        // The comment form is added without removing this fragment, so going back from it shows
        // this list again. rateList is the subject list the presenter stored from the last rating
        // summary, or an empty list if none has arrived.
        goToFragmentWithoutRemovingCurrent(SubmitCommentFragment.newInstance(title, regardingId, entityType, rateList));
    }

    @Override
    public void initRatingView(List<Rate> voteList) {
        // Vertical scrolling is turned off so the vote list does not scroll on its own.
        rvVote.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // RateAdapter gets the SHOW action together with the subject votes from the rating
        // summary.
        rvVote.setAdapter(new RateAdapter(AgreementEnums.MessageAction.SHOW, voteList));
    }

    @Override
    public void setRate(CommentContract.RateType rateType, float rate) {
        // Only Total updates a widget, and only while the rating bar is still bound; other rate
        // types are ignored.
        switch (rateType) {
            case Total: {
                if (ratingBarTotal != null)
                    ratingBarTotal.setRating(rate);
            }
            break;
        }
    }

    @Override
    public void setNoResultVisibility(boolean visible) {
        // Shows the no-result view when visible is true, and hides it otherwise.
        noResult.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    //endregion

    //endregion

    //region ▶▶▶ - Listeners ------------------------------------------------------------------------------------------------------------

    //region # Buttons

    @OnClick({R.id.imageview_comment_toolbar_back, R.id.imageview_record_your_comment})
    public void onClick(View v) {
        // Both clickable views share this handler, which routes to the presenter by view id.
        switch (v.getId()) {
            case R.id.imageview_comment_toolbar_back:
                getPresenter().buttonToolbarBackClicked();
                break;
            case R.id.imageview_record_your_comment:
                getPresenter().buttonToolbarAddCommentClicked();
                break;
        }
    }

    //endregion

    //endregion

}
