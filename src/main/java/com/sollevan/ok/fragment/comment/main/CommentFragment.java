/*
 * Shows the comments and rating summary for one regarding object and offers a form for submitting
 * a new comment, acting as the view side of CommentContract. newInstance stores the title, the
 * object id and the numeric comment type. onViewCreated gives them to a new CommentPresenter and
 * starts it. The presenter then calls initCommentList, showComments, showFieldText, showVotes,
 * setTotalRating, showError and showSubmitForm. Rate events arrive through the subscribed handler
 * and are passed to the presenter. The fragment instance is retained across configuration changes,
 * and its view binding is released in onDestroyView.
 */
package com.sollevan.ok.fragment.comment.main;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.RateAdapter;
import com.sollevan.ok.adapter.comment.CommentAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.constants.DiamondConstants.CommentType;
import com.sollevan.ok.constants.Constants.RateMode;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.comment.submit.SubmitCommentFragment;
import com.sollevan.ok.model.Rate;
import com.sollevan.ok.model.eventbus.EventBusRate;
import com.sollevan.ok.domain.entities.news.Comment;
import com.sollevan.ok.utility.FontManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommentFragment extends BaseFragment implements CommentContract.View {

    private CommentContract.Presenter presenter;

    @BindView(R.id.linear_rate_root)
    View linRateRoot;
    @BindView(R.id.textview_comment_title)
    CustomTextView tvTitle;
    @BindView(R.id.textview_comment_score)
    CustomTextView tvScore;

    @BindView(R.id.appcompatratingbar_comment)
    AppCompatRatingBar ratingbarTotal;

    @BindView(R.id.textview_comment_detail)
    CustomTextView tvDetail;

    @BindView(R.id.recycleview_comment)
    RecyclerView recyclerView;

    @BindView(R.id.recycleview_vote)
    RecyclerView rvVote;

    /**
     * Both toolbar actions only notify the presenter, and any navigation follows from its
     * callbacks.
     */
    @OnClick({R.id.imageview_comment_toolbar_back, R.id.imageview_record_your_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_record_your_comment:
                presenter.onRecordCommentClicked();
                break;
            case R.id.imageview_comment_toolbar_back:
                this.presenter.onBackClicked();
                break;
        }
    }

    /**
     * The comment type is stored as its int value and read back with getInt under the same
     * "entityType" key.
     */
    public static CommentFragment newInstance(String title, String regardingObjectId, CommentType commentType) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("RegardingObjectId", regardingObjectId);
        args.putInt("entityType", commentType.getValue());
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        // The unbinder is kept so that onDestroyView can release it. Between that call and the
        // next onCreateView, all bound fields are null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new presenter is created each time the view is created, even though the fragment
        // itself is retained, so presenter state does not carry over to a recreated view.
        this.presenter = new CommentPresenter(this);

        // With no arguments, start() runs without a title, an id or an entity type being set.
        if (getArguments() != null) {
            this.presenter.setTitle(getArguments().getString("title"));
            this.presenter.setRegardingObjectId(getArguments().getString("RegardingObjectId"));
            this.presenter.setEntityType(getArguments().getInt("entityType"));
        }

        presenter.start();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retaining the instance keeps this object, and its arguments, across configuration
        // changes, while the view is still destroyed and rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initCommentList(boolean isNews) {
        // The rate section is only ever hidden here and never made visible again in this method.
        if (!isNews)
            linRateRoot.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts out empty. showComments casts the adapter to CommentAdapter, so
        // initCommentList must run before it, or getAdapter() returns null.
        ArrayList<Comment> comments = new ArrayList<>();
        CommentAdapter adapter = new CommentAdapter(comments);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showComments(List<Comment> commentList) {
        ((CommentAdapter)recyclerView.getAdapter()).setComments(commentList);
    }

    @Override
    public void showFieldText(CommentContract.Field field, String text) {

        // Title and TotalRate are checked for null before use, but Detail is not, so a Detail
        // update after the view is destroyed fails.
        switch (field) {
            case Detail:
                tvDetail.setText(text);
                break;
            case Title:
                if (tvTitle != null)
                    tvTitle.setText(text);
                break;
            case TotalRate:
                if (tvScore != null)
                    tvScore.setText(text);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.a().c(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.a().a(this);
    }

    /**
     * Each EventBusRate delivered to this fragment goes straight to the presenter, which decides
     * what to display.
     */
    @Subscribe
    public void newEventRateReceived(EventBusRate event) {
        presenter.onRateReceived(event);
    }

    @Override
    public void showError(String message) {
        // The server message is added on a new line after the fixed text. The button callback
        // calls retry, while cancelling the dialog reports onErrorDialogCancelled instead.
        new MaterialDialog.Builder(getActivity()).a("اشکال").a(GravityEnum.END)
                .c(GravityEnum.END)
                .b(GravityEnum.END)
                .a(true)
                .b(true)
                .b("در روند دریافت لیست نظرات مشکلی پیش آمده است.\n" + message)
                .a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface()).c("تلاش مجدد").d("برگشت")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        presenter.retry();
                    }
                }).cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                presenter.onErrorDialogCancelled();
            }
        }).c();
    }

    @Override
    public void showSubmitForm(String title, String RegardingObjectId, CommentType entityType, List<Rate> rates) {
        // Host the submit form in the first container that exists
        if (CommentType.JointVenture == CommentType.fromValue(entityType.getValue())) {
            View view = getView().findViewById(R.id.view_agreement_container);
            if (view == null)
                view = getActivity().findViewById(R.id.view_map_container);
            if (view == null)
                view = getActivity().findViewById(R.id.view_agreement_container);
            if (view == null)
                view = getActivity().findViewById(R.id.framlayout_activity_branch);

            // If no candidate container is found, view is null and getId() throws a
            // NullPointerException.
            openFragment(SubmitCommentFragment.newInstance(title, RegardingObjectId, entityType, rates), "SubmitCommentFragment", view.getId());

        } else {
            View view = getActivity().findViewById(R.id.view_news_container);
            if (view == null)
                view = getActivity().findViewById(R.id.view_map_container);
            if (view == null)
                view = getActivity().findViewById(R.id.view_agreement_container);
            if (view == null)
                view = getActivity().findViewById(R.id.framlayout_activity_branch);

            openFragment(SubmitCommentFragment.newInstance(title, RegardingObjectId, entityType, rates), "SubmitCommentFragment", view.getId());
        }
    }

    @Override
    public void showVotes(List<Rate> rates) {
        rvVote.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean e() {
                return false;
            }
        });
        // The same rates are shown read-only by using RateMode.SHOW.
        rvVote.setAdapter(new RateAdapter(RateMode.SHOW, rates));
    }

    @Override
    public void setTotalRating(CommentContract.RatingField field, float rating) {
        // Only the Total field is handled, and any other field is ignored.
        switch (field) {
            case Total:
                if (ratingbarTotal != null)
                    ratingbarTotal.setRating(rating);
                break;
        }
    }

}
