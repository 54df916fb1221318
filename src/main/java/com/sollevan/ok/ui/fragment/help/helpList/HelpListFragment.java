/*
 * Shows the help entries for one category in an expandable list and opens an entry's video in an
 * external player. newInstance packs the category value and name into arguments. onViewCreated
 * binds views, passes those arguments to the presenter, then calls viewCreated, which fetches
 * entries and posts the toolbar title. Results come back through reInitAdapter, showVideoIntent
 * and goBack, and destroying the view posts a sticky event that hides the shared toolbar helper.
 */
package com.sollevan.ok.ui.fragment.help.helpList;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowToolBarHelper;
import com.sollevan.ok.domain.entities.help.Functionality;
import com.sollevan.ok.domain.entities.help.Help;
import com.sollevan.ok.ui.adapter.HelpExpandableAdapter;
import com.sollevan.ok.ui.fragment.help.details.HelpDetailsFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HelpListFragment extends CustomMasterFragment<HelpListContract.HelpListPresenterContract> implements
        HelpListContract.HelpListViewContract {


    @BindView(R.id.expandableListView_fragment_help)
    ExpandableListView expandableListView;
    @BindView(R.id.textview_news_toolbar_title)
    CustomTextView tvToolbarTitle;
    @BindView(R.id.view_agreement_connection_error)
    View retryView;
    @BindView(R.id.textview_help_try_again_error)
    CustomTextView tvErrorRetry;
    /**
     * Holds the ButterKnife binding for the current view so onDestroyView can release it; each
     * time the view is created, this is replaced.
     */
    private Unbinder mUnbinder;


    @Override
    public HelpListContract.HelpListPresenterContract getPresenterInstance() {
        return new HelpListPresenter(this);
    }

    public static HelpListFragment newInstance(Functionality functionality) {

        Bundle args = new Bundle();
        // The value is stored in string form through concatenation, the same form the presenter
        // later sends as HelpFunctionality.
        args.putString("helpFunctionality", functionality.getFunctionalityValue() + "");
        args.putString("title", functionality.getFunctionalityName());
        HelpListFragment fragment = new HelpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_help, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // Arguments must reach the model before viewCreated, because viewCreated reads the
        // category and title to build the request and the toolbar event; without arguments both
        // stay null.
        if (getArguments() != null) {
            getPresenter().setHelpFunctionalityFromIntent(getArguments().getString("helpFunctionality"));
            getPresenter().setHelpFunctionalityTitleFromIntent(getArguments().getString("title"));
        }
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object across configuration changes, so only its view is rebuilt and
        // rebound.
        setRetainInstance(true);
    }


    @Override
    public void InitView() {


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released first; the sticky post below then replaces the VISIBLE event that
        // the presenter's viewCreated posted.
        mUnbinder.unbind();
        // hide the shared toolbar helper when leaving this list
        EventBus.getDefault().postSticky(new EventBusShowToolBarHelper(View.GONE));
    }

    @Override
    public void goBack() {
        // Pops the top entry of this fragment's manager back stack.
        getFragmentManager().popBackStack();
    }

    @Override
    public void setTvToolbarTitle(String title) {
    }


    @Override
    public void reInitAdapter(List<Help> helpList) {
        // A response can arrive after onDestroyView has cleared the list field, and is then
        // dropped. Each call installs a fresh adapter, so the list shows only the entries from the
        // latest response.
        if (expandableListView != null) {
            // The adapter's callback is routed to the presenter's onClickVideoPlay, which decides
            // whether a video is opened.
            expandableListView.setAdapter(new HelpExpandableAdapter(getContext(), helpList, (help) ->
                    getPresenter().onClickVideoPlay(help)
            ));
        }
    }

    @Override
    public void showHelpDetailsFragment(Help help) {
        try {
            // Opens the entry's details in the main tab root container; any exception is printed
            // and swallowed, leaving this list on screen.
            goToFragmentWithoutRemovingCurrent(HelpDetailsFragment.newInstance(help), "NewsDetailsFragment", R.id.activity_main_tab_root_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showVideoIntent(String url) {
        // A null link is ignored; otherwise the system is asked for an activity that can view the
        // address as an MP4 video.
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "video/mp4");
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.imageview_news_toolbar_back, R.id.button_help_try_again})
    public void onClick(View view) {
        int id = view.getId();
        // The back arrow and the retry button share this handler, and the view id decides which
        // presenter call runs.
        switch (id) {
            case R.id.imageview_news_toolbar_back:
                getPresenter().onBackClick();
                break;
            case R.id.button_help_try_again:
                getPresenter().buttonRetryClicked();
                break;
        }
    }

    @Override
    public void changeRetryViewVisibility(int visibility, String massage) {
        // A non-null list field shows the views are still bound, so calls that arrive after
        // unbinding do nothing.
        if (expandableListView != null) {
            retryView.setVisibility(visibility);
            // The animation and message apply only when showing the panel; any other visibility
            // just hides it.
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(massage);
            }
        }
    }

    public interface HelpItemClickListener {
        void onItemClick(Help help);
    }
}
