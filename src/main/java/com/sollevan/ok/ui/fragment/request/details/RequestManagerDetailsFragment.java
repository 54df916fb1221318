/*
 * Shows one UserRequest as a read-only detail screen and acts as the view for
 * RequestDetailsPresenter. newInstance packs the request into the arguments bundle. onViewCreated
 * binds the views with ButterKnife, hands the unpacked request to the presenter and then asks it
 * to fill the views, and onDestroyView releases the bindings. The toolbar back image routes
 * through the presenter, which pops the back stack.
 */
package com.sollevan.ok.ui.fragment.request.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.UserRequest;

public class RequestManagerDetailsFragment extends
        CustomMasterFragment<RequestDetailsContract.RequestDetailsPresenterContract> implements
        RequestDetailsContract.RequestDetailsViewContract {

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

    private Unbinder mUnbinder;


    /**
     * The key userRequest must match the one read in onViewCreated, and putParcelable needs the
     * request to be Parcelable.
     */
    public static RequestManagerDetailsFragment newInstance(UserRequest request) {
        RequestManagerDetailsFragment requestManagerDetailsFragment = new RequestManagerDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userRequest", request);
        requestManagerDetailsFragment.setArguments(bundle);
        return requestManagerDetailsFragment;
    }

    @Override
    public RequestDetailsContract.RequestDetailsPresenterContract getPresenterInstance() {
        return new RequestDetailsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_reguest_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before viewCreated below, because the presenter writes straight into
        // these fields.
        mUnbinder = ButterKnife.bind(this, view);
        // Because the instance is retained, the arguments survive too, so the request is handed
        // over again each time the view is rebuilt.
        if (getArguments() != null) {
            getPresenter().setUserRequestFromIntent(getArguments().getParcelable("userRequest"));
        }
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object alive across activity recreation. onViewCreated still runs
        // again for each new view, and it re-binds and refills that view.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed view's text views. Each bind in onViewCreated
        // pairs with exactly one unbind here, since a second unbind on the same binding throws.
        mUnbinder.unbind();
    }


    @Override
    public void setTextTitle(String s) {
        tvQustionTitle.setText(s);
    }

    @Override
    public void setTextDiscraib(String s) {
        tvDescrib.setText(s);

    }

    @Override
    public void setIssueReply(String s) {
        tvIssueReply.setText(s);
    }

    @OnClick(R.id.imageview_news_toolbar_back)
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imageview_news_toolbar_back:
                getPresenter().onBackClicked();
                break;

        }
    }

    @Override
    public void setIssueReplyDate(String s) {
        tvIsssueReplyDate.setText(s);

    }

    @Override
    public void setIsssueDate(String s) {
        tvIsssueDate.setText(s);

    }

    @Override
    public void onBackClicked() {
        // Pops the fragment manager's back stack directly, whereas the presenter's back handling
        // calls popBackStack on the view.
        getFragmentManager().popBackStack();
    }

    @Override
    public void setTvIssueCaseTypeName(String s) {
        tvIssueCaseTypeName.setText(s);
    }

    @Override
    public void setToolbarTitle(String s) {
        tvToolbarTitle.setText(s);
    }

    @Override
    public void setTvJvName(String s) {
        // String.valueOf turns a null name into the text null instead of throwing.
        tvJvName.setText("نام پاسخ دهنده: "+String.valueOf(s));
    }

    @Override
    public void setSizeTextViewStatus() {
        // once laid out, give the status label the width of the case type label
        tvIssueCaseTypeName.post(new Runnable() {
            @Override
            public void run() {
                // post defers this copy until the case type label has been measured, so getWidth
                // returns its laid-out width, such as 240 px, rather than 0. The status label's
                // width is then set to that same 240 px.
                ViewGroup.LayoutParams params= tvIssueCaseTypeNameRespons.getLayoutParams();
                params.width=tvIssueCaseTypeName.getWidth();
                tvIssueCaseTypeNameRespons.setLayoutParams(params);
            }
        });
    }
}
