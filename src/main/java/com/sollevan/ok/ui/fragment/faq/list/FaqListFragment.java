/*
 * Shows the FAQ list for one help group. newInstance stores the group id and title as strings in
 * the arguments. onViewCreated binds the views, forwards both values to the presenter and then
 * calls viewCreated, which starts the load. The presenter calls back to set the toolbar title, pop
 * the back stack and show or hide the retry panel, while back and retry clicks go to the
 * presenter.
 */
package com.sollevan.ok.ui.fragment.faq.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.help.FAQ;
import com.sollevan.ok.domain.entities.help.Functionality;

import java.util.List;

public class FaqListFragment extends CustomMasterFragment<FaqListContract.FaqListPresenter> implements FaqListContract.FaqListView {

    public static FaqListFragment newInstance(Functionality helpFunctionality) {
        Bundle arguments = new Bundle();
        // Concatenating with "" turns the value into a String whatever its type, and a null object
        // becomes the text "null", so group_id is never null for fragments built here.
        arguments.putString("group_id", helpFunctionality.getFunctionalityValue() + "");
        arguments.putString("title", helpFunctionality.getFunctionalityName() + "");
        FaqListFragment fragment = new FaqListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @BindView(R.id.expandableListView_fragment_faq)
    ExpandableListView expandableListView;

    @BindView(R.id.textview_faq_toolbar_title)
    CustomTextView toolbarTitle;

    @BindView(R.id.view_faq_connection_error)
    View retryView;

    @BindView(R.id.button_faq_try_again_error)
    CustomTextView tvErrorRetry;

    private Unbinder mUnbinder;

    @Override
    public FaqListContract.FaqListPresenter getPresenterInstance() {
        return new FaqListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View Inflater = inflater.inflate(R.layout.fragment_faq_list, container, false);
        return Inflater;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // The values reach the presenter only when the arguments carry group_id; otherwise the
        // model's id stays null for the request.
        if (getArguments().getString("group_id") != null) {
            getPresenter().setHelpFunctionalityFromIntent(getArguments().getString("group_id"));
            getPresenter().setToolbarTitleFromIntent(getArguments().getString("title"));
        }

        // Must follow the two setters, because viewCreated sends the request using the id already
        // stored in the model.
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so views and bindings are rebuilt in
        // onViewCreated each time.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; afterwards retryView is null, which
        // changeRetryViewVisibility checks for.
        mUnbinder.unbind();
    }

    @Override
    public void initView() {

    }

    @Override
    public void reInit(List<FAQ> FAQ_list) {

    }


    /**
     * Both ids share one handler; the retry click comes from button_faq_try_again, not from the
     * tvErrorRetry view.
     */
    @OnClick({R.id.imageview_news_toolbar_back, R.id.button_faq_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_news_toolbar_back:
                getPresenter().onClickBackButton();
                break;
            case R.id.button_faq_try_again:
                getPresenter().buttonRetryClicked();
                break;
        }
    }

    @Override
    public void onClickBackButton() {
        // Pops the fragment manager's back stack, so leaving works only if the transaction showing
        // this screen was added to it.
        getFragmentManager().popBackStack();
    }

    @Override
    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void changeRetryViewVisibility(int visibility, String retry) {
        // Calls that arrive after onDestroyView has nulled the bound views are ignored here.
        if (retryView != null) {
            retryView.setVisibility(visibility);
            // Example: buttonRetryClicked passes INVISIBLE with "", so the panel hides and the
            // label keeps its previous text.
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(retry);
            }
        }
    }
}
