/*
 * Screen for writing a comment, with optional rates, about some entity. newInstance packs a title,
 * an id, an entity type code and a rate list into the arguments. onViewCreated hands them to a new
 * SubmitCommentPresenter and starts it, and from then on the presenter drives the screen through
 * the contract methods. The presenter sets the hasVote flag through enableSubmit or hideRates, and
 * the submit click passes it back. When it needs them, the presenter reads the typed text and the
 * rates picked in the adapter.
 */
package com.sollevan.ok.fragment.comment.submit;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.adapter.RateAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.constants.DiamondConstants;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.model.Rate;
import com.sollevan.ok.utility.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SubmitCommentFragment extends BaseFragment implements SubmitCommentContract.View {

    private SubmitCommentContract.Presenter presenter;
    private boolean loaded = false;
    /**
     * Starts false and is only changed by enableSubmit (true) or hideRates (false), so a submit
     * before either call reports no vote.
     */
    private boolean hasVote = false;
    private boolean isHideVote = false;

    @BindView(R.id.textview_comment_title)
    CustomTextView tvTitle;

    @BindView(R.id.editText_your_comment)
    CustomEditText etComment;

    @BindView(R.id.linear_rate_parent)
    LinearLayout linRateParent;

    @BindView(R.id.progress_dialog_record_comment)
    MaterialProgressBar progressBar;

    @BindView(R.id.recycleView_send_comment_vote)
    RecyclerView rvVote;

    /**
     * Use this instead of the constructor, because onViewCreated reads the four argument keys set
     * here and the keys must match exactly. Copying into an ArrayList of Parcelable compiles only
     * because Rate is Parcelable, and the bundle keeps that copy rather than the caller's list.
     */
    public static SubmitCommentFragment newInstance(String title, String regardingId, DiamondConstants.CommentType entityType, List<Rate> rates) {
        Bundle arg= new Bundle();
        arg.putString("title", title);
        arg.putString("RegardingObjectId", regardingId);
        // The enum is stored as its int value, and setEntityType later receives that int, not the
        // enum.
        arg.putInt("entityType", entityType.getValue());
        arg.putParcelableArrayList("rateList", new ArrayList<Parcelable>(rates));
        SubmitCommentFragment fragment = new SubmitCommentFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_record_comment, container, false);
        // The unbinder is kept in the inherited field; ButterKnife fills the @BindView fields
        // through SubmitCommentFragment_ViewBinding.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is built on every view creation, so its state lasts only as long as this
        // view.
        presenter = new SubmitCommentPresenter(this);
        if(getArguments() != null) {
            presenter.setTitle(getArguments().getString("title"));
            presenter.setRegardingObjectId(getArguments().getString("RegardingObjectId"));
            presenter.setEntityType(getArguments().getInt("entityType"));
            presenter.setRates(getArguments().getParcelableArrayList("rateList"));
        }
        // Runs after the setters so the presenter already holds the title, id, type and rates;
        // with no arguments it starts with none of them set.
        presenter.start();
    }

    @Override
    public void enableSubmit() {
        isHideVote = true;
        hasVote = true;
    }

    @Override
    public void hideRates() {
        // Besides setting the flags, hides the whole rate block, so a later submit reports no
        // vote.
        isHideVote = true;
        hasVote = false;
        linRateParent.setVisibility(View.GONE);
    }

    @Override
    public void setFieldText(SubmitCommentContract.Field field, String value) {
        // Only Title maps to a view here; any other field value does nothing.
        switch (field) {
            case Title:
                tvTitle.setText(value);
                break;
        }
    }

    @Override
    public void clearComment() {
        etComment.setText("");
    }

    @Override
    public void showRates(List<Rate> rateList) {
        // A fresh layout manager and adapter are installed on each call, which drops any earlier
        // selection.
        rvVote.setLayoutManager(new LinearLayoutManager(getContext()));
        rvVote.setAdapter(new RateAdapter(DiamondConstants.ListType.SEND, rateList));
    }

    @Override
    public List<Rate> getSelectedRates() {
        // Relies on showRates having run first, because the cast needs the RateAdapter it
        // installs.
        return ((RateAdapter) rvVote.getAdapter()).getSelectedRates();
    }

    @Override
    public String getCommentText() {
        return etComment.getText().toString();
    }

    @OnClick({R.id.button_reqist_comment, R.id.imageview_comment_toolbar_back})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.button_reqist_comment:
                presenter.onSubmit(hasVote);
                break;
            case R.id.imageview_comment_toolbar_back:
                presenter.onBackClicked();
                break;
        }
    }

    @Override
    public void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the soft keyboard that the comment field may have opened, so it doesn't stay up
        // after the screen goes away.
        KeyboardUtils.hideKeyboard(getContext(), etComment);
    }
}
