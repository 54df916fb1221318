/*
 * Shows the help entries for one functionality in an expandable list and forwards the user's
 * choice to a presenter. newInstance packs the functionality's value and name into the arguments.
 * onViewCreated binds the views, creates a HelpListPresenterImpl, passes it those two strings when
 * arguments exist, and then asks it to load data. The presenter reports back through
 * showHelpItems, setErrorState and playVideo, while toolbar back and retry taps go to
 * presenter.onBackClicked and presenter.retry. When the view is destroyed, the bindings are
 * released and an EventBusShowToolBarHelper carrying View.GONE is built.
 */
package com.sollevan.ok.fragment.help.helpList;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import com.sollevan.ok.adapter.HelpListAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.model.eventbus.EventBusShowToolBarHelper;
import com.sollevan.ok.domain.entities.help.Functionality;
import com.sollevan.ok.domain.entities.help.Help;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HelpListFragment extends BaseFragment implements  HelpListContract.HelpListView {

    /**
     * Argument keys shared by newInstance and onViewCreated; both sides must use the same keys, or
     * the presenter receives null values.
     */
    private static final String HELP_ENUM = "helpFunctionality";
    private static final String TITLE = "title";

    private Unbinder unbinder;
    @BindView(R.id.expandableListView_fragment_help)
    ExpandableListView expandableListView;
    private HelpListContract.HelpListPresenter presenter;
    @BindView(R.id.textview_news_toolbar_title)
    CustomTextView tvToolbarTitle;
    @BindView(R.id.view_agreement_connection_error)
    View retryView;
    @BindView(R.id.textview_help_try_again_error)
    CustomTextView tvErrorRetry;


    /**
     * Concatenating with an empty string stores the functionality value in text form, so a numeric
     * value 3 is stored as "3"; the title is stored as the functionality name unchanged.
     */
    public static HelpListFragment newInstance(Functionality enum_) {
        Bundle bundle = new Bundle();
        bundle.putString(HELP_ENUM, "" + enum_.getFunctionalityValue());
        bundle.putString(TITLE, enum_.getFunctionalityName());
        HelpListFragment fragment = new HelpListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        presenter = new HelpListPresenterImpl(this);
        // Arguments are null when the fragment was built without newInstance; loadData is still
        // called, with no functionality or title given to the presenter.
        if (getArguments() != null) {
            presenter.setFunctionality(getArguments().getString(HELP_ENUM));
            presenter.setTitle(getArguments().getString(TITLE));
        }
        presenter.loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes: the same instance and its arguments survive, and
        // each rebuilt view gets a new presenter that reloads the data.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // An EventBusShowToolBarHelper holding View.GONE is built on every view teardown, after
        // the bindings are cleared.
        EventBus.a().e(new EventBusShowToolBarHelper(View.GONE));
    }

    @Override
    public void setSubtitle(String title) {

    }


    @Override
    public void showEmptyState() {

    }


    @Override
    public void showHelpItems(List<Help> helpItems) {
        // The null check skips results that arrive after onDestroyView has cleared the bindings;
        // each call installs a new adapter that replaces the previous items.
        if (expandableListView != null) {
            expandableListView.setAdapter(new HelpListAdapter(getContext(), helpItems,
                    new OnHelpClickListener() {
                        @Override
                        public void onHelpSelected(Help help) {
                            // Selection is not handled here; each selected Help is passed
                            // unchanged to the presenter.
                            presenter.onHelpClicked(help);
                        }
                    }));
        }
    }

    @Override
    public void playVideo(String path) {
        // A null path does nothing; with no app able to handle the video intent, nothing is
        // played.
        if (path != null) {
            // ACTION_VIEW with the video/mp4 type lets the system choose an installed player for
            // the parsed path.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(path), "video/mp4");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app on the device can play the video.
            }
        }
    }

    @Override
    public void goBack() {
        getFragmentManager().b();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Clicks arrive through the generated binding's debouncing listeners; an id not listed in the
     * switch does nothing.
     */
    @OnClick({R.id.imageview_news_toolbar_back, R.id.button_help_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_news_toolbar_back:
                presenter.onBackClicked();
                break;
            case R.id.button_help_try_again:
                presenter.retry();
                break;
        }
    }

    @Override
    public void setErrorState(int visibility, String message) {
        // A null list view marks a destroyed view, because unbind clears every bound field at
        // once; hiding the error keeps the old message text.
        if (expandableListView != null) {
            retryView.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(message);
            }
        }
    }

    /**
     * Implemented inline in showHelpItems and handed to HelpListAdapter, so that a selected Help
     * can reach the presenter.
     */
    public interface OnHelpClickListener {
        void onHelpSelected(Help help);
    }
}
