/*
 * Shows the agreement (joint venture) list and carries out every UI request its presenter makes.
 * The presenter is created through getPresenterInstance; lifecycle callbacks, row clicks, toolbar
 * clicks, scroll-to-end, event-bus events, permission results and the last known location all flow
 * to it, and it answers through the AgreementView methods. One CompassSensorManager is made in
 * onCreate, shared with the list adapter, and resumed and paused together with the EventBus
 * registration in onStart and onStop. Views are bound in onCreateView and unbound in
 * onDestroyView, so view-touching methods that may run late check recyclerView or
 * swipeRefreshLayout for null first.
 */
package com.sollevan.ok.ui.fragment.agreement.agreement;

import android.content.ActivityNotFoundException;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusJointVenture;
import com.sollevan.ok.ui.adapter.AgreementAdapter;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.ui.fragment.comment.main.CommentFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.IntentHelper;
import com.sollevan.ok.utility.PermissionUtils2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import app.answer.RequestCategories;
import garin.artemiy.compassview.library.CompassSensorManager;
import com.sollevan.ok.interfaces.AgreementItemListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AgreementFragment extends CustomMasterFragment<AgreementContract.AgreementPresenter> implements AgreementContract.AgreementView {

    /**
     * Made once in onCreate with the application context, passed into the adapter, resumed in
     * onStart and paused in onStop.
     */
    protected CompassSensorManager compassSensorManager;
    @BindView(R.id.recycler_view_fragment_agreement)
    RecyclerView recyclerView;
    /**
     * Either supplied through initGoogleApiClient(GoogleApiClient) or built lazily by the
     * no-argument overload; it is disconnected in onDestroy when present.
     */
    GoogleApiClient mGoogleApiClient;
    @BindView(R.id.swipeRefresh_fragment_agreement)
    SwipyRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_agreement_connection_error)
    View retryView;
    @BindView(R.id.imageview_agreement_toolbar_filter)
    ImageView ivFilter;

    public AgreementFragment() {

    }


    @Override
    public AgreementContract.AgreementPresenter getPresenterInstance() {
        // A new presenter is built around this fragment as its view.
        return new JointVenturePresenter(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to the time the
        // fragment is started, and keeps the bus from holding the fragment once it stops.
        EventBus.getDefault().register(this);
        compassSensorManager.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        compassSensorManager.onPause();
    }

    /**
     * EventBus calls this for each posted EventBusJointVenture while the fragment is registered,
     * and the event goes straight to the presenter.
     */
    @Subscribe
    public void eventJointVentureRecieved(EventBusJointVenture event) {
        getPresenter().eventJointVentureReceived(event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_agreement, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views and click listeners.
        mUnBinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding in onCreateView, so the presenter may already call view methods such
        // as initRecyclerView here.
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance outlives configuration changes, so the presenter, compass manager
        // and location client stay while the views are rebuilt.
        setRetainInstance(true);
        // The application context lets the manager outlive any one activity.
        compassSensorManager = new CompassSensorManager( getActivity().getApplicationContext() );

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }


    @Override
    public void initGoogleApiClient(GoogleApiClient googleApiClient) {
        this.mGoogleApiClient = googleApiClient;

    }

    @Override
    public void initRecyclerView() {
        // The adapter starts empty; rows arrive later through reInitList, and row taps are sent to
        // the matching presenter method through AgreementItemListener.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        List<JointVenture> jointVentureApiModelList = new ArrayList<>();
        AgreementAdapter agreementAdapter = new AgreementAdapter(jointVentureApiModelList, new AgreementItemListener() {
            @Override
            public void onItem(JointVenture mAgreement) {
                getPresenter().listAgreementItemClicked(mAgreement);
            }

            @Override
            public void onComment(JointVenture mAgreement) {
                getPresenter().listAgreementCommentClicked(mAgreement);
            }

            @Override
            public void onVideo(JointVenture mAgreement) {
                getPresenter().listAgreementVideoClicked(mAgreement);
            }

            @Override
            public void onLike(JointVenture mAgreement) {
                getPresenter().listAgreementLikeClicked(mAgreement);
            }


            @Override
            public void onCall(JointVenture mAgreement) {
                getPresenter().listAgreementCallClicked(mAgreement);
            }
        }, compassSensorManager);
        recyclerView.setAdapter(agreementAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both are needed below, and the method returns early if either is missing.
                if (recyclerView.getLayoutManager() == null || recyclerView.getAdapter() == null) {
                    return;
                }
                int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Example: 5 rows on screen, first visible position 15 and 20 items in total give
                // 5 + 15 >= 20, so more data is requested; further scroll events near the end
                // repeat the call.
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    getPresenter().userScrolledForNewData();
                }
            }
        });
    }


    @Override
    public void showFragmentAgreementDetails(JointVenture jointVenturePassItem) {
        goToFragmentWithoutRemovingCurrent(AgreementDetailsFragment.newInstance(jointVenturePassItem));
    }


    @Override
    public void showFragmentFilterAgreement() {

    }

    @Override
    public void reInitList(List<JointVenture> ventures) {

        // The view may already be unbound when a result arrives; otherwise the new ventures go to
        // the adapter's addNewItems.
        if (recyclerView != null) {
            AgreementAdapter aImagesList = (AgreementAdapter) recyclerView.getAdapter();
            aImagesList.addNewItems(ventures);
        }

    }

    @Override
    public void initSwipeLayout(int... colorSchemeResourcesId) {
        swipeRefreshLayout.setColorSchemeResources(colorSchemeResourcesId);
    }

    @Override
    public void setSwipeLayoutRefreshStatus(final boolean refreshing) {

        // The change is posted to run 50 ms later on the calling thread's looper, and the null
        // check inside is needed because the view can be unbound by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(refreshing);
            }
        }, 50);
    }

    @Override
    public void setSwipeListDirection(SwipyRefreshLayoutDirection direction) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setDirection(direction);
    }

    @Override
    public void setSwipeLayoutEnableStatus(final boolean enable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }


    @Override
    public void showCommentFragment(JointVenture jointVenture) {

        // The comment screen is opened for this venture's name and id under the JointVenture
        // contract type, with this fragment kept underneath.
        goToFragmentWithoutRemovingCurrent(CommentFragment.newInstance(jointVenture.getName(), jointVenture.getWelriTiaId(), RequestCategories.ContractType.JointVenture));

    }

    @Override
    public void adapterNotifyDataSetChanged() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void updateRow(JointVenture mAgreement) {
        if (recyclerView != null) {
            AgreementAdapter aImagesList = (AgreementAdapter) recyclerView.getAdapter();
            aImagesList.updateItem(mAgreement);
        }

    }

    @Override
    public void changeRetryViewVisibility(int visibility) {
        // recyclerView being non-null shows the bindings are still live before retryView is
        // touched.
        if (recyclerView != null) {
            retryView.setVisibility(visibility);
            // The fade-in plays only when the view is shown, not when it is hidden.
            if (visibility == View.VISIBLE)
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
        }
    }


    @Override
    public void intentCall(String phoneNumber) throws ActivityNotFoundException {

        IntentHelper intentHelper = new IntentHelper(getContext());
        intentHelper.call(phoneNumber);
    }

    /**
     * Each of the three bound views lands here; the drawer one is handled locally and the other
     * two go to the presenter.
     */
    @OnClick({R.id.button_agreement_try_again, R.id.imageview_agreement_toolbar_filter, R.id.imageview_agreement_toolbar_drawer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_agreement_try_again:
                getPresenter().buttonRetryClicked();
                break;
            case R.id.imageview_agreement_toolbar_filter:
                getPresenter().onClickButtonFilter();
                break;
            case R.id.imageview_agreement_toolbar_drawer:
                drawer.openDrawer();
                break;
        }

    }

    @Override
    public void retryJointVentureList(String errorException) {
        // The dialog content is the localized message plus a newline and the error text; only the
        // positive button calls back into the presenter, while closing it by back or outside touch
        // calls no presenter method.
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.bug))
                .titleGravity(GravityEnum.END)
                .buttonsGravity(GravityEnum.END)
                .contentGravity(GravityEnum.END)
                .cancelable(true)
                .autoDismiss(true)
                .content(getString(R.string.problem_in_information_rate) + "\n" + errorException)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .positiveText(getString(R.string.button_web_api_error_try_again))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        getPresenter().dialogJointVentureRetryButtonClicked();
                    }
                })
                .show();

    }

    @Override
    public void fillIconFilter(boolean fill) {
        if (fill) {
            ivFilter.setImageResource(R.drawable.vector_icon_filter);
        } else {
            ivFilter.setImageResource(R.drawable.vector_icon_filter_full);
        }
    }

    @Override
    public void setLocationInAdapter(LatLng latLng) {
        ((AgreementAdapter) recyclerView.getAdapter()).setLocation(latLng);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getPresenter().onRequestPermissionsResult();
    }

    @Override
    public void initGoogleApiClient() {

        // The client is built only once, from the application context; a client already set by the
        // overload above is left as it is.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getContext().getApplicationContext())
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {

                            try {

                                // The last location is read only when location permission is held;
                                // it can be null if the system has no known fix, and it is passed
                                // to the presenter as is.
                                if (PermissionUtils2.haveLocationPermissions(getActivity())) {
                                    Location mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                                    getPresenter().locationReceived(mCurrentLocation);
                                }
                            } catch (SecurityException e) {
                            }
                        }

                        @Override
                        public void onConnectionSuspended(int i) {

                        }
                    }).addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {

                        }
                    }).addApi(LocationServices.API).build();
            // Connecting is asynchronous, so the location reaches the presenter later, through
            // onConnected.
            mGoogleApiClient.connect();
        }

    }
}
