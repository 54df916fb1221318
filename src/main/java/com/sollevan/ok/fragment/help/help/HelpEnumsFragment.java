/*
 * Shows a list of help functionalities in a RecyclerView and opens a help list for the one the
 * user taps, using a view/presenter split. After the layout is inflated, onViewCreated binds the
 * views, creates a HelpEnumsPresenterImpl that holds this fragment as its view, and asks it to
 * load data; the presenter reports back through showHelpEnums, setTitle and setErrorState. Row
 * taps go to presenter.onFunctionalityClicked and the retry button goes to presenter.retry.
 * openHelpList is the view method that replaces this screen with a HelpListFragment for one
 * functionality. Views must be bound before any presenter callback touches them, and they are
 * released in onDestroyView.
 */
package com.sollevan.ok.fragment.help.help;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.functionality.FunctionalityAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.faq.main.FAQFunctinalityFragment;
import com.sollevan.ok.fragment.help.helpList.HelpListFragment;
import com.sollevan.ok.domain.entities.help.Functionality;

import java.util.List;

public class HelpEnumsFragment extends BaseFragment implements
        HelpEnumsContract.HelpEnumsView {

    @BindView(R.id.recycler_view_fragment_help)
    RecyclerView recyclerView;

    @BindView(R.id.textview_news_toolbar_title)
    CustomTextView tvToolbarTitle;
    @BindView(R.id.view_help_connection_error)
    View retryView;
    @BindView(R.id.button_help_try_again_error)
    CustomTextView tvErrorRetry;

    private HelpEnumsContract.HelpEnumsPresenter presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help_enums,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before the presenter is created, because loadData may report results
        // at once through methods that touch the bound views; the unbinder is kept in the
        // inherited field for onDestroyView.
        viewUnbinder = ButterKnife.bind(this, view);
        presenter = new HelpEnumsPresenterImpl(this);
        presenter.loadData();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so this instance survives rotation while its view
        // is rebuilt; onViewCreated then binds the new views and builds a fresh presenter, which
        // loads the data again.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners so the retained fragment keeps no
        // reference to the destroyed view.
        viewUnbinder.unbind();
    }


    @Override
    public void showHelpEnums(List<Functionality> helpEnumList) {
        // A new layout manager and adapter are set on every call, so each result replaces the
        // whole list rather than being merged into it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new FunctionalityAdapter(helpEnumList, new FAQFunctinalityFragment.FunctionalityClickListener() {
            @Override
            public void onFunctionalitySelected(Functionality functionality) {
                presenter.onFunctionalityClicked(functionality);
            }
        }));


    }

    @Override
    public void openHelpList(Functionality functionality) {
        try {
            // Any exception from the fragment transaction is caught and printed, and the user
            // stays on this screen.
            showFragment(HelpListFragment.newInstance(functionality), "HelpListFragment",
                    R.id.frameLayout_container);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Both ids are wired through the generated binding, whose listeners debounce repeat taps; the
     * drawer button is reported to the inherited drawerListener.
     */
    @OnClick({R.id.imageview_login_toolbar_drawer, R.id.button_help_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_login_toolbar_drawer:
                drawerListener.onDrawerButtonClicked();
                break;
            case R.id.button_help_try_again:
                presenter.retry();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        tvToolbarTitle.setText(title);
    }

    @Override
    public void setErrorState(int visibility, String message) {
        // Checking one bound field works as a check that the view is still bound, because unbind
        // clears all the fields together; a callback that arrives after onDestroyView is then
        // ignored. Hiding the error, with any visibility other than VISIBLE, leaves the previous
        // message text in place.
        if (recyclerView != null) {
            retryView.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(message);
            }
        }
    }
}
