/*
 * Shows the list of agreement services with a toolbar (drawer and filter), a next button and a
 * retry panel for connection errors, all driven by a presenter. onViewCreated creates and starts
 * the presenter, which calls back setupRecyclerView, showServices, setFilterActive,
 * setRetryVisibility, openFilter and openMainFragment. Clicks go to the presenter. A sticky
 * EventBusMapFilter event received while the fragment is started resets the filter, and it may
 * apply a new filter and move on to the main agreement screen. A GoogleApiClient handed over by
 * the presenter is kept so the fragment can act on it when its view is destroyed and on an
 * activity result.
 */
package com.sollevan.ok.fragment.agreement.servicelist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.service.ServiceListAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.agreement.filter.AgreementFilterVisibility;
import com.sollevan.ok.fragment.agreement.main.AgreementMainFragment;
import com.sollevan.ok.model.agreement.SLAService;
import com.sollevan.ok.model.eventbus.EventBusMapFilter;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgreementServiceListFragment extends BaseFragment implements AgreementServiceListContract.View2 {

    @BindView(R.id.fr_service_group)
    RecyclerView recyclerView;
    @BindView(R.id.imageview_service_group_toolbar_filter)
    ImageView ivFilter;
    @BindView(R.id.customTextView_service_group_try_again_error)
    CustomTextView tvErrorRetry;
    @BindView(R.id.view_service_group_connection_error)
    View retryView;

    /**
     * Supplied by the presenter through setGoogleApiClient and null until then; both uses check
     * for null.
     */
    private GoogleApiClient googleApiClient;
    private AgreementServiceListContract.Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_service_group, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new AgreementServiceListPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // This runs after unbind on every view teardown, including configuration changes, since
        // the instance is retained and keeps the client reference.
        if (googleApiClient != null) {
            googleApiClient.c();
        }
    }

    @Override
    public void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with an empty list, and showServices later pushes data into this same adapter.
        recyclerView.setAdapter(new ServiceListAdapter(new ArrayList<SLAService>(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onNextClicked();
            }
        }));
    }

    /**
     * Casts the current adapter back to ServiceListAdapter, so setupRecyclerView must have run
     * first; otherwise the adapter is null and the update fails.
     */
    @Override
    public void showServices(List<SLAService> services) {
        ((ServiceListAdapter) recyclerView.getAdapter()).updateServices(services);
    }

    @Override
    public void openMainFragment() {
        // Asks showFragment to put a new main fragment into the map container, tagged by its class
        // name.
        showFragment(new AgreementMainFragment(), "AgreementMainFragment", R.id.view_map_container);
    }

    @Override
    public void openFilter() {
        // The Handler is bound to the calling thread's looper, and after 80 ms the filter is shown
        // with the preferences the presenter holds at that moment, not at the time of the call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AgreementFilterVisibility.show(AgreementServiceListFragment.this,
                        new AgreementFilterVisibility(), presenter.getFilterPreferences(), false);
            }
        }, 80);
    }

    @OnClick({R.id.imageview_service_group_toolbar_drawer, R.id.imageview_service_group_toolbar_filter,
            R.id.ll_service_map_next, R.id.button_service_group_try_again})
    public void onClick(View view) {
        // Dispatches by view id, and ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.imageview_service_group_toolbar_drawer:
                drawerListener.openDrawer();
                break;
            case R.id.imageview_service_group_toolbar_filter:
                presenter.onFilterClicked();
                break;
            case R.id.ll_service_map_next:
                presenter.onNextClicked();
                break;
            case R.id.button_service_group_try_again:
                presenter.onRetryClicked();
                break;
        }
    }

    @Override
    public void setFilterActive(boolean active) {
        if (active) {
            ivFilter.setImageResource(R.drawable.vector_icon_filter_full);
        } else {
            ivFilter.setImageResource(R.drawable.vector_icon_filter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, and the guard avoids registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread, and a sticky event posted before registration is delivered as soon
     * as onStart registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageReceive(EventBusMapFilter message) {
        if (message != null) {
            // consume the sticky event so it is delivered only once
            EventBus.getDefault().removeStickyEvent(message);
        }

        // The filter is reset on every delivery whatever the message holds, so a message without a
        // fragment clears the filter without navigating.
        presenter.resetFilter();

        // Only a message carrying a fragment applies its filter and opens the main screen; a
        // message with a filter but a null fragment leaves the filter reset and stays on this
        // list.
        if (message != null && message.getFragment() != null) {
            presenter.applyFilter(message.getFilter());
            openMainFragment();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are not passed on, and the presenter is only told
        // that a result arrived.
        presenter.onPermissionsResult();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 99 and only after a client has been supplied.
        if (requestCode == 99 && googleApiClient != null) {
            googleApiClient.d();
        }
    }

    @Override
    public void setRetryVisibility(int visibility, String errorMessage) {
        // retryView is null after unbind, so a presenter callback arriving after the view is gone
        // does nothing.
        if (retryView != null) {
            retryView.setVisibility(visibility);
            // The error text is updated only when the panel is shown, so hiding it keeps the
            // previous text.
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(errorMessage);
            }
        }
    }

    @Override
    public void setGoogleApiClient(GoogleApiClient googleApiClient) {
        // A null argument is ignored, so an earlier client is never cleared through this setter.
        if (googleApiClient != null) {
            this.googleApiClient = googleApiClient;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // For this retained fragment, onDestroy runs when the fragment is finally removed, not on
        // each configuration change, so the presenter outlives view recreation.
        presenter.onDestroy();
    }
}
