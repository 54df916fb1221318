/*
 * Lists joint ventures in a pull-to-refresh RecyclerView and passes every user action to an
 * AgreementPresenterImpl created for each new view. The presenter drives the screen through the
 * view methods here: it sets refresh state, appends or updates items, shows the retry view and
 * opens details, comments or URLs. Events from the EventBus and permission results are also
 * forwarded to the presenter. View fields are bound in onCreateView and cleared in onDestroyView,
 * which is why most view methods check for null first.
 */
package com.sollevan.ok.fragment.agreement.agreement;

import android.content.ActivityNotFoundException;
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

import com.sollevan.ok.R;
import com.sollevan.ok.adapter.AgreementAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.constants.DiamondConstants.CommentType;
import com.sollevan.ok.listener.adapter.BranchListActionListener;
import com.sollevan.ok.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.fragment.comment.main.CommentFragment;
import com.sollevan.ok.model.agreement.JointVenture;
import com.sollevan.ok.model.eventbus.EventBusJointVenture;
import com.sollevan.ok.utility.IntentHelper;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AgreementFragment extends BaseFragment implements AgreementContract.AgreementView {

    @BindView(R.id.swipeRefresh_fragment_agreement)
    SwipyRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view_fragment_agreement)
    RecyclerView recyclerView;
    @BindView(R.id.view_agreement_connection_error)
    View retryView;
    @BindView(R.id.imageview_agreement_toolbar_filter)
    ImageView ivFilter;

    private AgreementContract.AgreementPresenter presenter;

    /**
     * Set only through setGoogleApiClient; nothing in this class reads it.
     */
    com.google.android.gms.common.api.c_2 googleApiClient;

    protected garin.artemiy.compassview.library.a_2 compassView;

    /**
     * Each call here has a matching call in onStop on the same object.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.a().a(this);
        compassView.a();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.a().c(this);
        compassView.b();
    }

    /**
     * Handles joint venture events delivered through the EventBus while the fragment is between
     * onStart and onStop; the event goes straight to the presenter.
     */
    @Subscribe
    public void eventJointVentureRecieved(EventBusJointVenture event) {
        presenter.onJointVentureReceived(event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agreement, container, false);
        // unbinder is inherited from BaseFragment and is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new presenter is built each time a view is created, even though the fragment instance
        // is retained, so a recreated view never talks to the old presenter.
        presenter = new AgreementPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so onCreate, and with it the compass view,
        // runs only once per fragment. The compass view is built with the application context,
        // which outlives the hosting activity.
        setRetainInstance(true);
        compassView = new garin.artemiy.compassview.library.a_2(getActivity().getApplicationContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setGoogleApiClient(com.google.android.gms.common.api.c_2 apiClient) {
        googleApiClient = apiClient;
    }

    @Override
    public void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty; items arrive later through showJointVentures, which appends to
        // it.
        List<JointVenture> jointVentures = new ArrayList<>();
        recyclerView.setAdapter(new AgreementAdapter(jointVentures, new BranchListActionListener() {
            @Override
            public void onItemClicked(JointVenture jointVenture) {
                presenter.handleItemClick(jointVenture);
            }

            @Override
            public void onCommentsClicked(JointVenture jointVenture) {
                presenter.handleCommentsClick(jointVenture);
            }

            @Override
            public void onLikeClicked(JointVenture jointVenture) {
                presenter.handleLikeClick(jointVenture);
            }

            @Override
            public void onLocationClicked(JointVenture jointVenture) {
                presenter.handleLocationClick(jointVenture);
            }

            @Override
            public void onLinkClicked(JointVenture jointVenture) {
                presenter.handleLinkClick(jointVenture);
            }
        }, compassView));

        recyclerView.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll events can arrive before the layout manager or adapter is attached; the
                // method returns early in that case.
                if (recyclerView.getLayoutManager() == null || recyclerView.getAdapter() == null)
                    return;

                int visibleItemCount = recyclerView.getLayoutManager().v();
                int totalItemCount = recyclerView.getLayoutManager().F();

                // loadMore is called when the l() value plus visibleItemCount reaches
                // totalItemCount; for example 15 + 5 against 20 gives 20 >= 20. The check runs on
                // every scroll callback, so while the condition holds, loadMore is called again on
                // each event.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).l() + visibleItemCount >= totalItemCount) {
                    //Load more
                    presenter.loadMore();

                }
            }
        });
    }


    @Override
    public void openJointVentureDetails(final JointVenture jointVenture) {
        // The fragment is opened after 80 ms through a Handler tied to the calling thread's
        // looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                openFragment(AgreementDetailsFragment.newInstance(jointVenture, true), "AgreementDetailsFragment", R.id.view_agreement_container);
            }
        }, 80);
    }

    @Override
    public void showJointVentures(List<JointVenture> jointVentureList) {
        // Views are null after onDestroyView, and the presenter may report results later; the new
        // list is appended to the adapter's items, not swapped in.
        if (recyclerView != null)
            ((AgreementAdapter) recyclerView.getAdapter()).addJointVentures(jointVentureList);
    }

    @Override
    public void setRefreshColors(int... colorResourceIds) {
        swipeRefreshLayout.setColorSchemeResources(colorResourceIds);
    }

    @Override
    public void setRefreshing(final boolean isRefreshing) {
        // The change is applied 50 ms later, so the null check sits inside the Runnable, where the
        // view may already have been unbound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(isRefreshing);
            }
        }, 50);
    }

    @Override
    public void setRefreshDirection(SwipyRefreshLayoutDirection direction) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setDirection(direction);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(enabled);
    }

    @Override
    public void openComments(JointVenture jointVenture) {
        // Opens comments for this joint venture in the same container as the details screen, keyed
        // by its name and getWelriTiaId value with the JointVenture comment type.
        openFragment(CommentFragment.newInstance(jointVenture.getName(), jointVenture.getWelriTiaId(), CommentType.JointVenture), "NewsDetailsFragment", R.id.view_agreement_container);
    }

    @Override
    public void updateJointVenture(JointVenture jointVenture) {
        if (recyclerView != null)
            ((AgreementAdapter) recyclerView.getAdapter()).updateItem(jointVenture);
    }

    @Override
    public void setRetryViewVisibility(int visibility) {
        // Checking recyclerView also covers retryView, since unbind clears both together. The
        // fade-in animation plays only when the view is made visible.
        if (recyclerView != null) {
            retryView.setVisibility(visibility);
            if (visibility == View.VISIBLE)
                com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.FadeInDown)
                        .playOn(retryView);
        }
    }

    @Override
    public void openUrl(String url) throws ActivityNotFoundException {
        // Any ActivityNotFoundException from IntentHelper propagates to the caller, as the
        // signature declares.
        IntentHelper intentHelper = new IntentHelper(getContext());
        intentHelper.openUrl(url);
    }

    @Override
    public void onDismissed() {

    }

    /**
     * One handler serves the three bound views and picks the action by view id; drawerListener is
     * inherited from BaseFragment.
     */
    @OnClick({R.id.button_agreement_try_again, R.id.imageview_agreement_toolbar_drawer, R.id.imageview_agreement_toolbar_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_agreement_try_again:
                presenter.retry();
                break;
            case R.id.imageview_agreement_toolbar_drawer:
                drawerListener.openDrawer();
                break;
            case R.id.imageview_agreement_toolbar_filter:
                presenter.onFilterClicked();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result goes to the presenter, whatever its request code or grant
        // values.
        presenter.onPermissionsResult();
    }
}
