/*
 * Shows the FAQ entries of one group under a titled toolbar, with a retry panel for load failures.
 * Once the views are bound, the fragment builds a FaqListPresenter over itself, passes it the
 * group id and title from its arguments, and asks it to load. The presenter then drives the screen
 * through showMessage, which writes the toolbar title, and showRetryView. Back and retry taps go
 * straight to the presenter. Bound views exist only between onViewCreated and onDestroyView.
 */
package com.sollevan.ok.fragment.faq.list;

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
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.help.FAQ;

import java.util.List;

public class FaqListFragment extends BaseFragment implements FaqListContract.View2 {

    /**
     * Handle from ButterKnife.bind in onViewCreated; onDestroyView releases it so the view fields
     * go back to null.
     */
    private Unbinder unbinder;

    @BindView(R.id.expandableListView_fragment_faq)
    ExpandableListView expandableListView;

    @BindView(R.id.textview_faq_toolbar_title)
    CustomTextView toolbarTitle;

    @BindView(R.id.view_faq_connection_error)
    View retryView;

    @BindView(R.id.button_faq_try_again_error)
    CustomTextView tvErrorRetry;

    private FaqListContract.Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, not in onCreateView, so every bound field stays null until this
        // line runs.
        unbinder = ButterKnife.bind(this,view);

        presenter = new FaqListPresenter(this);
        // getArguments() is read without a null check, so the fragment must be created with an
        // arguments Bundle; the title is only passed on when group_id is present.
        if (getArguments().getString("group_id") != null) {

            presenter.setGroupId(getArguments().getString("group_id"));
            presenter.setTitle(getArguments().getString("title"));
        }

        // Loading runs after the group id is set so the presenter can use it; without a group_id,
        // loading still runs, just with no id set.
        presenter.loadFaqs();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, but the presenter is still rebuilt because
        // onViewCreated creates a new one each time.
        this.setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding throws IllegalStateException on a second unbind, so this must run once per
        // onViewCreated.
        unbinder.unbind();
    }

    @Override
    public void showFaqs(List<FAQ> faqs) {

    }

    @OnClick({R.id.imageview_news_toolbar_back,R.id.button_faq_try_again})
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.imageview_news_toolbar_back:
                presenter.onBackClicked();
                break;
            case R.id.button_faq_try_again:
                presenter.onRetryClicked();
                break;
        }

    }

    @Override
    public void popBackStack() {
        getFragmentManager().b();
    }

    @Override
    public void showMessage(String title) {
        // The presenter's title reaches the toolbar through this method.
        toolbarTitle.setText(title);
    }

    @Override
    public void showContent() {

    }

    @Override
    public void showRetryView(int visibility, String message) {
        // retryView is null after unbind, so presenter callbacks that arrive after onDestroyView
        // do nothing.
        if (retryView!=null) {
            retryView.setVisibility(visibility);
            // 0 is View.VISIBLE: only when the panel is shown does it fade in and take the new
            // message; hiding it (for example View.GONE, 8) leaves the old text in place.
            if (visibility==0) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(message);
            }
        }
    }
}
