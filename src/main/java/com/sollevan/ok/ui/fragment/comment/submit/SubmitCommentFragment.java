/*
 * Shows the comment screen: a title, a comment box capped at 255 characters, an optional list of
 * rate items and a progress bar. onViewCreated copies the arguments built by newInstance into the
 * presenter before viewCreated runs. The presenter then calls back initView or
 * initViewWithoutRate, and these set the flag that decides whether the send button submits votes.
 * Clicks go to the presenter, which reads the comment text and the rates back through this view.
 */
package com.sollevan.ok.ui.fragment.comment.submit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.answer.AgreementEnums;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomMaterialEditText;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.Rate;
import com.sollevan.ok.ui.adapter.RateAdapter;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SubmitCommentFragment extends CustomMasterFragment<SubmitCommentContract.SubmitCommentPresenter> implements SubmitCommentContract.SubmitCommentView {
    @BindView(R.id.linear_rate_parent)
    LinearLayout linRateParent;
    @BindView(R.id.textview_comment_title)
    CustomTextView tvTitle;
    @BindView(R.id.editText_your_comment)
    CustomMaterialEditText etComment;
    @BindView(R.id.recycleView_send_comment_vote)
    RecyclerView rvVote;
    @BindView(R.id.progress_dialog_record_comment)
    MaterialProgressBar progressBar;

    private boolean rateFlagChange;
    /**
     * Passed to onClickSend. It is true once initView has run, and false after initViewWithoutRate
     * or before either has run.
     */
    private boolean sendRateService;
    private boolean sendCommentService;

    /**
     * The bundle keys here must match the ones read in onViewCreated. The rate list is copied into
     * an ArrayList, the type the bundle stores, so a null list throws here. The entity type is
     * stored as its int code.
     */
    public static SubmitCommentFragment newInstance(String title, String regardingId, AgreementEnums.ContractType entityType, List<Rate> rateList) {
        Bundle bundle = new Bundle();

        bundle.putString("title", title);
        bundle.putString("RegardingObjectId", regardingId);
        bundle.putInt("entityType", entityType.getType());
        bundle.putParcelableArrayList("rateList", new ArrayList<>(rateList));

        SubmitCommentFragment fragment = new SubmitCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public SubmitCommentFragment() {
        rateFlagChange = false;
        sendRateService = false;
        sendCommentService = false;
    }

    @Override
    public SubmitCommentContract.SubmitCommentPresenter getPresenterInstance() {
        return new SubmitCommentPresenterImpl(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_submit_comment, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments are handed over before viewCreated, which reads the entity type, id and
        // title from the model. Without arguments the model keeps its defaults.
        if (getArguments() != null) {
            getPresenter().setTitleFromIntent(getArguments().getString("title"));
            getPresenter().setRegardingObjectIdFromIntent(getArguments().getString("RegardingObjectId"));
            getPresenter().setEntityTypeFromIntent(getArguments().getInt("entityType"));
            getPresenter().setRateList(getArguments().getParcelableArrayList("rateList"));
        }
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true, view);
        setMaxCommentCharacters(255);
    }

    /**
     * Applies one limit in three places: the widget, CurrencyFormatter.setEditTextMaxLength, and
     * the helper text, which shows the number, e.g. 255.
     */
    private void setMaxCommentCharacters(int maxCharacters) {
        etComment.setMaxCharacters(maxCharacters);
        CurrencyFormatter.setEditTextMaxLength(etComment, maxCharacters);
        etComment.setHelperText(getString(R.string.max_character_message, maxCharacters));
    }

    @Override
    public void initView() {
        sendCommentService = true;
        sendRateService = true;
    }

    @Override
    public void initViewWithoutRate() {
        sendCommentService = true;
        sendRateService = false;
        // Hides the whole rating section, since only a comment is sent on this path.
        linRateParent.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(SubmitCommentContract.SubmitCommentField title, String value) {
        // Only Title changes the screen; the rate fields pass through without effect.
        switch (title) {
            case Title:
                tvTitle.setText(value);
                break;
            case RateSatisfaction:
                break;
            case RateQuality:
                break;
            case TotalRate:
                break;

        }
    }

    @Override
    public void setRate(SubmitCommentContract.RateType rate, float value) {

    }

    @Override
    public void commentSendResult() {
        // Called by the presenter once the server has answered the comment request.
        etComment.setText("");
    }

    @OnClick({R.id.imageview_comment_toolbar_back, R.id.button_reqist_comment})
    public void onClick(final View view) {

        // The send button passes the current vote flag; the back arrow only asks the presenter to
        // pop the screen.
        switch (view.getId()) {
            case R.id.button_reqist_comment:
                getPresenter().onClickSend(sendRateService);
                break;
            case R.id.imageview_comment_toolbar_back:
                getPresenter().buttonToolbarBackClicked();
                break;
        }
    }

    @Override
    public void setVisibilityProgressBar(final int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the soft keyboard that may still be attached to the comment box when the view goes
        // away.
        KeyboardUtils.hideKeyboardEditText(getContext(), etComment);
    }

    @Override
    public void initRatingView(List<Rate> rateList) {
        // Nested scrolling is off and the adapter is built in SEND mode. The list comes either
        // from the server's votes or from the arguments.
        rvVote.setLayoutManager(new LinearLayoutManager(getContext()));
        rvVote.setHasFixedSize(true);
        rvVote.setNestedScrollingEnabled(false);
        rvVote.setAdapter(new RateAdapter(AgreementEnums.MessageAction.SEND, rateList));
    }

    @Override
    public List<Rate> getRate() {
        // Requires initRatingView to have set a RateAdapter first; until then getAdapter returns
        // null and this call throws.
        return ((RateAdapter) rvVote.getAdapter()).getList();
    }

    @Override
    public String getEditTextComment() {
        return etComment.getText().toString();
    }

}
