/*
 * Event list screen. newInstance stores an optional type code, and onViewCreated binds views,
 * creates an EventsPresenter, passes the type to it if nonzero, and starts it. The presenter then
 * calls back to show the list, show a tapped event's image in a dialog, or show an error panel
 * with retry text. Taps on list items, the drawer icon and the retry button are forwarded to the
 * presenter or the drawer listener.
 */
package com.sollevan.ok.fragment.events.eventMain;

import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.event.EventAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.model.event.Event;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class EventsFragment extends BaseFragment implements EventsContract.View {

    final private String logTag = EventsFragment.class.getName();

    private EventsContract.Presenter presenter;

    @BindView(R.id.recyclerview_event)
    RecyclerView rvEvents;

    @BindView(R.id.view_events_connection_error)
    View retryView;

    @BindView(R.id.button_events_try_again_error)
    CustomTextView tvErrorRetry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound later in onViewCreated, not here.
        return inflater.inflate(R.layout.fragment_even, container, false);
    }

    public static EventsFragment newInstance(int type) {
        Bundle arg = new Bundle();
        arg.putInt("type", type);
        EventsFragment fragment = new EventsFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The returned Unbinder is not kept, so the bindings are never explicitly released.
        ButterKnife.bind(this, view);
        presenter = new EventsPresenter(this);
        // Zero is treated as "no type given" and leaves the presenter's own type. Needs the
        // arguments from newInstance, or getArguments() is null here.
        if (getArguments().getInt("type") != 0) {
            presenter.setType(getArguments().getInt("type"));
        }
        presenter.start();
    }

    @Override
    public void showEvents(List<Event> events) {
        rvEvents.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter and layout manager replace the old ones on each call.
        rvEvents.setAdapter(new EventAdapter(events, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pulse runs on the tapped row while the presenter is told at once; the Event
                // is read from the view's tag, so EventAdapter must tag each item view with its
                // Event.
                YoYo.with(Techniques.Pulse).playOn(view);
                Event event = (Event) view.getTag();
                presenter.onEventClicked(event);
            }
        }));
    }

    @Override
    public void showImage(String imageUrl) {
        showProgress( " در حال نمایش");
        // Reuses the zoom layout inside a dialog; its app bar is hidden just below because the
        // dialog needs no toolbar.
        final View itemView = getLayoutInflater(null).inflate(R.layout.fragment_zoom, null);
        new MaterialDialog.Builder(getContext())
                .customView(itemView, false)
                .b(true)
                .c();
        ImageView ivEvent = itemView.findViewById(R.id.image_event);
        AppBarLayout appBarLayout = itemView.findViewById(R.id.appBarLayout);
        appBarLayout.setVisibility(View.GONE);
        // ImageLoader loads asynchronously, so the hideProgress call below runs as soon as the
        // load starts, not when the image appears.
        ImageLoader.getInstance().displayImage(imageUrl, ivEvent);
        hideProgress();
    }

    @OnClick({R.id.imageview_login_toolbar_drawer, R.id.button_events_try_again})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.imageview_login_toolbar_drawer:
                drawerListener.openDrawer();
                break;
            case R.id.button_events_try_again:
                presenter.onRetryClicked();
                break;
        }
    }

    @Override
    public void showErrorState(int visibility, String error) {
        // Skips everything when the error view isn't bound.
        if(retryView != null) {
            retryView.setVisibility(visibility);
            // The entrance animation and the message are applied only when showing; hiding just
            // changes visibility.
            if(visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(error);
            }
        }
    }
}
