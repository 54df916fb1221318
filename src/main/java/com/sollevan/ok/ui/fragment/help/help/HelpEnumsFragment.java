/*
 * Shows the list of help categories fetched by its presenter and opens the help list for a
 * category when one is tapped. The fragment inflates its layout, binds views with ButterKnife,
 * then tells the presenter the view exists. The presenter answers through initRecycleView, and
 * item taps flow back through the presenter to showFragmentHelpList. A retry panel can be revealed
 * on request, and its button asks the presenter to reload.
 */
package com.sollevan.ok.ui.fragment.help.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.help.Functionality;
import com.sollevan.ok.ui.adapter.faq.FAQListAdapter;
import com.sollevan.ok.ui.fragment.help.helpList.HelpListFragment;

import java.util.List;

public class HelpEnumsFragment extends CustomMasterFragment<HelpEnumsContract.HelpEnumsPresenterContract> implements
        HelpEnumsContract.HelpEnumsViewContract {

    @BindView(R.id.recycler_view_fragment_help)
    RecyclerView recyclerView;
    @BindView(R.id.view_help_connection_error)
    View retryView;
    @BindView(R.id.button_help_try_again_error)
    CustomTextView tvErrorRetry;


    @Override
    public HelpEnumsContract.HelpEnumsPresenterContract getPresenterInstance() {
        return new HelpEnumsPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_help_enums, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before viewCreated, because the presenter's results land in
        // initRecycleView and changeRetryViewVisibility, which use the bound fields; the unbinder
        // kept in mUnBinder is released in onDestroyView.
        mUnBinder = ButterKnife.bind(this, view);
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this fragment object and its fields across configuration
        // changes; only the view is rebuilt and rebound in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the retained fragment stops referencing the destroyed
        // view hierarchy.
        mUnBinder.unbind();
    }

    @Override
    public void setTvToolbarTitle(String title) {

    }

    @Override
    public void initRecycleView(List<Functionality> functionalityList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Row taps are sent to the presenter instead of being handled here, so the presenter
        // decides where navigation goes.
        recyclerView.setAdapter(new FAQListAdapter(functionalityList, functionality -> getPresenter().onClickEnumsItems(functionality)));

    }

    @Override
    public void showFragmentHelpList(Functionality functionality) {
        try {
            // Opens the category's help list in the main tab root container under the tag
            // "HelpListFragment"; any exception from this is printed and swallowed, leaving the
            // current screen as it is.
            goToFragmentWithoutRemovingCurrent(HelpListFragment.newInstance(functionality), "HelpListFragment", R.id.activity_main_tab_root_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.button_help_try_again})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Only the retry button is wired to this handler, so the switch has a single case.
            case R.id.button_help_try_again:
                getPresenter().buttonRetryClicked();
                break;
        }
    }

    @Override
    public void changeRetryViewVisibility(int visibility, String massage) {
        // A non-null recyclerView shows that views are still bound; after onDestroyView unbinds
        // them, late calls do nothing instead of touching cleared fields.
        if (recyclerView != null) {
            retryView.setVisibility(visibility);
            // The fade-in animation and message apply only when revealing the panel; hiding just
            // changes visibility.
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(massage);
            }
        }

    }
}
