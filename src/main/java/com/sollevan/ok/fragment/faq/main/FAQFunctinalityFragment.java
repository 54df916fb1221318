/*
 * Top-level FAQ screen that lists functionalities in an expandable list, with a drawer button and
 * a retry panel. onViewCreated creates a FaqMainPresenter over this fragment and asks it to load.
 * The presenter replies through showFunctionalities, updateFunctionalities, setToolbarTitle and
 * setRetryVisibility. Group taps and retry taps go to the presenter, while the drawer button calls
 * drawerCallback. Each onStart posts an event carrying the FAQ string resource.
 */
package com.sollevan.ok.fragment.faq.main;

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
import com.sollevan.ok.adapter.help.FunctionalityAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.model.eventbus.EventBusShowToolBarFAQ;
import com.sollevan.ok.domain.entities.help.Functionality;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FAQFunctinalityFragment extends BaseFragment implements FaqMainContract.View2 {


    @BindView(R.id.expandableListView_fragment_faq)
    ExpandableListView expandableListView;

    @BindView(R.id.textview_news_toolbar_title)
    CustomTextView tvToolbarTitle;

    @BindView(R.id.view_agreement_connection_error)
    View retryView;

    private FaqMainContract.Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_faq, container, false);
        // Binding in onCreateView means the fields are set before onViewCreated creates the
        // presenter, so callbacks made during loadFunctionalities find live views.
        viewUnbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new FaqMainPresenter(this);

        presenter.loadFunctionalities();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance across configuration changes; the presenter is still recreated in
        // every onViewCreated.
        this.setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }


    @Override
    public void showFunctionalities(List<Functionality> functionalities) {
        // A null list, an empty list or an unbound view all fall to the else branch: with 0 items
        // no adapter is set and a fixed text is shown through showMessage.
        if (expandableListView!=null && functionalities!=null && functionalities.size()>0) {

            // Each call installs a fresh adapter and replaces any earlier one;
            // updateFunctionalities later depends on this adapter.
            expandableListView.setAdapter(new FunctionalityAdapter(getContext(), functionalities));
            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                    presenter.onGroupClick(parent, view, groupPosition, id);
                    // Returning true consumes the tap, so the list does not expand or collapse the
                    // group by itself; the presenter decides what happens.
                    return true;
                }
            });
        } else {
            showMessage("موردی یافت نشد.");
        }
    }

    @OnClick({R.id.imageview_login_toolbar_drawer,R.id.button_faq_try_again})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imageview_login_toolbar_drawer:
                drawerCallback.openDrawer();
                break;
            case R.id.button_faq_try_again:
                presenter.onRetryClicked();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.a().e(new EventBusShowToolBarFAQ(getString(R.string.faq)));
    }

    @Override
    public void setToolbarTitle(String title) {
        tvToolbarTitle.setText(title);
    }

    /**
     * Must only be called after showFunctionalities has installed a FunctionalityAdapter;
     * otherwise getExpandableListAdapter returns null and the call throws.
     */
    @Override
    public void updateFunctionalities(List<Functionality> functionalities) {
        ((FunctionalityAdapter)expandableListView.getExpandableListAdapter())
                .updateItems(functionalities);
    }

    @Override
    public void setRetryVisibility(int visibility) {
        if (expandableListView!=null) {
            retryView.setVisibility(visibility);
            // Only View.VISIBLE (0) plays the fade-in; other values just change visibility.
            if (visibility==0)
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
        }
    }

    /**
     * Callback for a chosen functionality; despite the parameter name, it receives the whole
     * Functionality entity.
     */
    public interface FunctionalityClickListener{
        public void onFunctionalitySelected(Functionality functionalityId);
    }

}
