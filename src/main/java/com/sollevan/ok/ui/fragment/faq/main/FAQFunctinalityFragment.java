/*
 * Shows the FAQ functionalities as an expandable list and passes user actions to the presenter
 * made in getPresenterInstance. Views are bound in onCreateView and unbound in onDestroyView,
 * while loading starts in onViewCreated, so presenter callbacks can arrive when no view is bound;
 * the null checks on expandableListView keep those calls harmless. Group clicks are consumed here
 * and forwarded with the tapped functionality's name.
 */
package com.sollevan.ok.ui.fragment.faq.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowToolBarFAQ;
import com.sollevan.ok.domain.entities.help.Functionality;
import com.sollevan.ok.ui.adapter.faq.FAQExpandableAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FAQFunctinalityFragment extends CustomMasterFragment<FAQContract.FAQPresenter> implements FAQContract.FAQView {

    @BindView(R.id.expandableListView_fragment_faq)
    ExpandableListView expandableListView;

    @Override
    public FAQContract.FAQPresenter getPresenterInstance() {
        return new FAQPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_faq, container, false);
        mUnBinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mUnBinder.unbind();
    }

    @Override
    public void setTvToolbarTitle(String title) {
    }

    @Override
    public void initRecycleView(List<Functionality> functionalities) {
        // A null or empty list installs no adapter and no click listener; the user only sees the
        // no-result toast.
        if (expandableListView != null && functionalities != null && functionalities.size() > 0) {
            FAQExpandableAdapter faqExpandableAdapter = new FAQExpandableAdapter(getContext(), functionalities);
            expandableListView.setAdapter(faqExpandableAdapter);

            expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
                getPresenter().onGroupClick(parent, v, groupPosition, id, functionalities.get(groupPosition).getFunctionalityName());

                // Returning true marks the click as handled, so the list does not expand or
                // collapse by itself; the presenter's onGroupClick does that along with the arrow
                // animation.
                return true;
            });
        } else
            toast(getStringFromResource(R.string.no_result));
    }

    @Override
    public void showFragmentFAQList(Functionality functionality) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted as sticky, so a subscriber that registers after this fragment starts still
        // receives the FAQ title.
        EventBus.getDefault().postSticky(new EventBusShowToolBarFAQ(getString(R.string.faq)));
    }

    @Override
    public void reAdapter(List<Functionality> functionalities) {
        // Assumes initRecycleView has already set an FAQExpandableAdapter; the whole list is
        // handed over so the children the presenter filled in are shown.
        if (expandableListView != null)
            ((FAQExpandableAdapter) expandableListView.getExpandableListAdapter()).setListFunctionality(functionalities);
    }

    @BindView(R.id.view_agreement_connection_error)
    View retryView;

    public interface FunctionalityClickListener {
        void onClick(Functionality functionality);
    }

    @Override
    public void changeRetryViewVisibility(int i) {
        // retryView is bound and cleared together with expandableListView, so this one check
        // covers both.
        if (expandableListView != null) {
            retryView.setVisibility(i);
            // i is a View visibility constant and 0 equals View.VISIBLE, so the fade-in plays only
            // when the retry view is shown, not when it is hidden with GONE.
            if (i == 0)
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
        }
    }

    @OnClick(R.id.button_faq_try_again)
    public void onClick(View view) {
        if (view.getId() == R.id.button_faq_try_again) {
            getPresenter().buttonRetryClicked();
        }
    }
}
