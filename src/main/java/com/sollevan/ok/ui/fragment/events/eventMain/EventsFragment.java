/*
 * Hosts the events list screen. It reads an optional audience type from its arguments, hands it to
 * the presenter, then asks the presenter to load events, whose result comes back through
 * initEventList or showNoResult. Tapping a row sends its Event to the presenter, which calls
 * goToZoomFragment to show the image enlarged in a dialog. A back button pops the fragment back
 * stack.
 */
package com.sollevan.ok.ui.fragment.events.eventMain;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.domain.entities.event.Event;
import com.sollevan.ok.ui.adapter.event.EventAdapter;
import com.sollevan.ok.utility.StateMaintainer;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public class EventsFragment extends CustomMasterFragment<EventsContract.EventsPresenter> implements EventsContract.EventsView {
    /**
     * Bundle key written by NewInstance and read by onViewCreated.
     */
    private static final String FRAGMENT_TYPE = "type";
    @BindView(R.id.recyclerview_event)
    RecyclerView rvEvents;
    @BindView(R.id.view_no_result)
    NoResultComponent noResult;
    private StateMaintainer mStateMaintainer;
    private final String FragmentName = EventsFragment.class.getName();

    /**
     * Puts the type in the arguments Bundle, which Android keeps and restores when it recreates
     * the fragment.
     */
    public static EventsFragment NewInstance(int type)
    {
        Bundle args = new Bundle();
        args.putInt(FRAGMENT_TYPE,type);
        EventsFragment fragment = new EventsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public EventsContract.EventsPresenter getPresenterInstance() {
        return new EventsPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_even,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds rvEvents, noResult and the back click before the presenter can call back into the
        // view.
        ButterKnife.bind(this,view);

        // getInt returns 0 when the key is absent, so 0 means no type and the model's type stays
        // unset. For example, NewInstance(2) passes 2 on, while NewInstance(0) passes nothing.
        if (getArguments() != null) {
            int type =  getArguments().getInt(FRAGMENT_TYPE);
            if (type != 0) {
                getPresenter().setTypeFromIntent(getArguments().getInt(FRAGMENT_TYPE));
            }
        }
        // Runs whether or not a type was given, so the events request starts every time the view
        // is created.
        getPresenter().viewCreated();
    }

    @Override
    public void initEventList(List<Event> list)
    {
        // A new layout manager and adapter are set on each call, replacing any list shown before,
        // for example after a retry.
        rvEvents.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps each row's Event in its tag.
        EventAdapter adapter = new EventAdapter(list, v -> getPresenter().userClickedOnListItem((Event) v.getTag()));
        rvEvents.setAdapter(adapter);
    }

    @Override
    public void goToZoomFragment(String url) {
        // Null or empty image sources are ignored, so no dialog opens for events without an image.
        if (url != null && url.length() > 0) {
            showLoadingDialog(getStringFromResource(R.string.loading));
            // The zoom layout is shown as the body of a dialog rather than as a fragment, with its
            // app bar hidden.
            View customView = getActivity().getLayoutInflater().inflate(R.layout.fragment_zoom, null);
            new MaterialDialog.Builder(getContext())
                    .customView(customView, false)
                    .autoDismiss(true)
                    .show();
            ImageView zoomImage = customView.findViewById(R.id.image_event);
            AppBarLayout appBarLayout = customView.findViewById(R.id.appBarLayout);
            appBarLayout.setVisibility(View.GONE);

            // Glide loads asynchronously, so the loading dialog closes as soon as the load starts,
            // and the placeholder shows until the image arrives.
            Glide.with(zoomImage)
                    .load(url)
                    .apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext())))
                    .into(zoomImage);
        dismissLoadingDialog(); }

    }

    @Override
    public void changeRetryViewVisibility(int retryLayoutVisible, String tag) {

    }

    /**
     * Leaves the events screen by popping the fragment back stack.
     */
    @OnClick(R.id.fragment_even_back)
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_even_back) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void showNoResult(int noResultLayoutVisible) {
        noResult.setVisibility(noResultLayoutVisible);
    }
}
