/*
 * Shows one user request in detail: the question title, text and date, the case type, the reply
 * text and date, and the responder's name, with a back button in the toolbar. onViewCreated binds
 * the views, creates a RequestManagerDetailsPresenterImpl, hands it the UserRequest parcelable
 * stored under "userRequest" in the arguments, and starts it. Each set method then writes one
 * string into one bound text view. alignReplyWidth gives the response label the same width as the
 * case-type label. The instance is retained across configuration changes, and the bindings and the
 * presenter are rebuilt with every new view.
 */
package com.sollevan.ok.fragment.request.details;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.model.UserRequest;

public class RequestManagerDetailsFragment extends BaseFragment implements RequestManagerDetailsContract.RequestManagerDetailsView {


    @BindView(R.id.customTextView_request_details_qustion_title)
    CustomTextView tvQustionTitle;
    @BindView(R.id.customTextView_request_details_qustion_desc)
    CustomTextView tvDescrib;
    @BindView(R.id.customTextView_request_details_respon_desc)
    CustomTextView tvIssueReply;
    @BindView(R.id.customTextView_request_details_respon_date)
    CustomTextView tvIsssueReplyDate;
    @BindView(R.id.customTextView_request_details_qustion_date)
    CustomTextView tvIsssueDate;
    @BindView(R.id.textview_list_request_management_IssueCaseTypeName)
    CustomTextView tvIssueCaseTypeName;
    @BindView(R.id.textview_list_request_management_status_respons)
    CustomTextView tvIssueCaseTypeNameRespons;
    @BindView(R.id.textview_news_toolbar_title)
    CustomTextView tvToolbarTitle;
    @BindView(R.id.customTextView_request_details_respon_jv)
    CustomTextView tvJvName;

    private Unbinder unbinder;
    private RequestManagerDetailsContract.RequestManagerDetailsPresenter presenter;

    public RequestManagerDetailsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_reguest_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        presenter = new RequestManagerDetailsPresenterImpl(this);

        if (getArguments() != null) {
            // getParcelable returns null when the key is absent, so the presenter can receive a
            // null request.
            presenter.setUserRequest((UserRequest) getArguments().getParcelable("userRequest"));
        }
        // Start comes after setUserRequest so the request is in place when the presenter begins
        // filling the views.
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setQuestionTitle(String title) {
        tvQustionTitle.setText(title);
    }

    @Override
    public void setQuestionDescription(String description) {
        tvDescrib.setText(description);
    }

    @Override
    public void setReplyDescription(String description) {
        tvIssueReply.setText(description);
    }

    @OnClick({R.id.imageview_news_toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_news_toolbar_back: {
                presenter.onBackClick();
                break;
            }
        }
    }

    @Override
    public void setReplyDate(String replyDate) {
        tvIsssueReplyDate.setText(replyDate);
    }

    @Override
    public void setQuestionDate(String questionDate) {
        tvIsssueDate.setText(questionDate);
    }

    @Override
    public void setCaseTypeName(String type) {
        tvIssueCaseTypeName.setText(type);
    }

    @Override
    public void setToolbarTitle(String s) {
        tvToolbarTitle.setText(s);
    }

    @Override
    public void setJvName(String jvName) {
        // The fixed label is joined by string concatenation, so a null jvName shows as the word
        // null after it.
        tvJvName.setText("نام پاسخ دهنده: " + jvName);
    }

    @Override
    public void alignReplyWidth() {
        // Posting to the view's queue defers the width read, because getWidth() returns 0 until
        // the view has been laid out and the queued runnable normally runs after the pending
        // layout.
        tvIssueCaseTypeName.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = tvIssueCaseTypeNameRespons.getLayoutParams();
                // Copies the measured width in pixels: a case-type label 240 px wide makes the
                // response label 240 px wide too.
                layoutParams.width = tvIssueCaseTypeName.getWidth();
                // setLayoutParams is what requests a new layout; changing the width on the params
                // object alone would not resize the view.
                tvIssueCaseTypeNameRespons.setLayoutParams(layoutParams);
            }
        });
    }

}
