/*
 * Shows a list of joint ventures in a RecyclerView and acts as the view side of a presenter pair.
 * The presenter from getPresenterInstance drives setup, and the fragment forwards lifecycle,
 * location and EventBus input to it. On view creation the presenter sets up the adapter and a
 * Google API client, then the fragment passes the justBranch flag and the "array" string from its
 * arguments. Location arrives two ways, as the fused last location after the client connects and
 * as a sticky EventBusUserLocation, and both end up as a LatLng set on the adapter. Rating updates
 * reach the list only while the fragment is registered on EventBus.
 */
package com.sollevan.ok.ui.fragment.agreement.jointVenture;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusUserLocation;
import com.sollevan.ok.domain.entities.eventbus.UpdateJVItemEvent;
import com.sollevan.ok.ui.activity.map.MapActivity;
import com.sollevan.ok.ui.adapter.AgreementAdapter;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.ui.fragment.agreement.main.AgreementMainFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.PermissionUtils2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import garin.artemiy.compassview.library.CompassSensorManager;

import com.sollevan.ok.interfaces.AgreementItemListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgreementJointVentureListFragment extends CustomMasterFragment<JointVentureListContract.JointVentureListPresenterContract> implements JointVentureListContract.JointVentureListViewContract {

    /**
     * Argument key under which the justBranch flag is stored in the fragment's Bundle.
     */
    private static final String JUST_BRANCH = "just_branch";

    @BindView(R.id.recyclerView_fr_map_jv)
    RecyclerView recyclerView;


    /**
     * Created in onCreate with the application context and handed to the adapter, which is why
     * onCreate must run before initRecycleView; it is resumed and paused with the fragment.
     */
    protected CompassSensorManager compassSensorManager;
    /**
     * Built lazily by initGoogleApiClient, so repeated calls reuse the first client instead of
     * opening another connection.
     */
    private GoogleApiClient mGoogleApiClient;




    /**
     * Puts the flag under JUST_BRANCH in a new Bundle and attaches it as the arguments of a newly
     * created AgreementMainFragment, which is the object returned.
     */
    public static AgreementMainFragment newInstance( boolean justBranch  ){
        Bundle args = new Bundle();
        args.putBoolean(JUST_BRANCH, justBranch);
        AgreementMainFragment fragment = new AgreementMainFragment();
        fragment.setArguments(args);

        return fragment;
    }






    @Override
    public JointVentureListContract.JointVentureListPresenterContract getPresenterInstance() {
        return new JointVentureListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_map_jointvenure, container, false);

        mUnBinder = ButterKnife.bind(this,view);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the arguments are read, so the adapter and Google client exist before the
        // presenter gets the flag and service group string.
        getPresenter().viewCreated();
        if (getArguments() != null) {
            if (getArguments().containsKey(JUST_BRANCH)) {
                getPresenter().setJustBranchFromIntent(getArguments().getBoolean(JUST_BRANCH));
            }
             // Read whenever arguments exist, even if the key is absent; Bundle.getString then
             // yields null, which the model stores as is.
             getPresenter().setServiceGroupFromIntent( getArguments().getString( "array" ) );
        }

    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, its compass manager and client across configuration
        // changes; only the view is rebuilt.
        setRetainInstance(true);

        compassSensorManager = new CompassSensorManager(getActivity().getApplicationContext());
    }

    @Override
    public void initGoogleApiClient() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {
                            try {
                                // The last location is read only when permission is held; if
                                // access is refused anyway, the SecurityException is caught and no
                                // location is passed on.
                                if (PermissionUtils2.haveLocationPermissions(getActivity())) {
                                    Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                                    // The presenter ignores a null location and otherwise converts
                                    // it to a LatLng and calls setLastLocationInAdapter.
                                    getPresenter().locationReceived(lastLocation);
                                }
                            } catch (SecurityException ignored) {

                            }
                        }

                        @Override
                        public void onConnectionSuspended(int i) {

                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {

                        }
                    })
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
        }
    }

    /**
     * Assumes initRecycleView already installed an AgreementAdapter; viewCreated calls it before
     * initGoogleApiClient, so the adapter exists when onConnected fires.
     */
    @Override
    public void setLastLocationInAdapter(LatLng latLngCurrent) {
        ((AgreementAdapter)recyclerView.getAdapter()).setLocation(latLngCurrent);
    }

    /**
     * The index comes from the presenter's indexOf on its stored list, so it only matches the
     * right row while that list and the adapter's rows stay in the same order.
     */
    @Override
    public void notifyItemChange(int indexOf) {
        if (recyclerView.getAdapter() != null)
            ((AgreementAdapter)recyclerView.getAdapter()).notifyItemChanged(indexOf);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client is disconnected with the view, but the field keeps its reference, so a later
        // initGoogleApiClient reuses this same client object.
        if(mGoogleApiClient!=null)
        {
            mGoogleApiClient.disconnect();
        }
        mUnBinder.unbind();

    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread; the presenter then
     * moves the lookup onto RxJava schedulers.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void newEventRateReceived(UpdateJVItemEvent event) {
        getPresenter().newEventRateReceived(event);
    }

    /**
     * The adapter starts with an empty list and is filled later through updateAdapter. Only item
     * taps are forwarded to the presenter; call, comment, like and video callbacks do nothing. Any
     * exception during setup is printed and leaves the RecyclerView without an adapter.
     */
    @Override
    public void initRecycleView() {

        try {
            recyclerView.setLayoutManager( new LinearLayoutManager(getContext()));
            recyclerView.setNestedScrollingEnabled(false);

            AgreementAdapter adapter = new AgreementAdapter(new ArrayList<>(), new AgreementItemListener() {
                @Override
                public void onCall( JointVenture agreement) {

                }

                @Override
                public void onComment( JointVenture agreement) {
                }


                @Override
                public void onLike( JointVenture agreement) {
                }

                @Override
                public void onVideo( JointVenture agreement) {
                }

                @Override
                public void onItem( JointVenture agreement) {
                    getPresenter().onItemClick( agreement );
                }
            }, compassSensorManager);
            recyclerView.setAdapter( adapter );

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Skips the update when the view is not bound, for example after onDestroyView cleared the
     * ButterKnife binding.
     */
    @Override
    public void updateAdapter( List<JointVenture> welriTiaList ) {
        if (recyclerView != null) {
            ((AgreementAdapter) recyclerView.getAdapter()).addListAgreement(welriTiaList);
        }
    }

    @Override
    public void goBack() {
        // The loading dialog is shown before MapActivity starts and this activity finishes.
        showLoadingDialog(getString(R.string.loading), true);
        Intent goBack=new Intent(getActivity(), MapActivity.class);
        getActivity().startActivity(goBack);
        getActivity().finish();
    }


    /**
     * Usually a no-op because onPause has already unregistered; the check avoids EventBus throwing
     * on a double unregister.
     */
    @Override
    public void onStop() {
        super.onStop();
        if( EventBus.getDefault().isRegistered( this ) )
            EventBus.getDefault().unregister( this );
    }



    /**
     * Registering delivers the sticky EventBusUserLocation at once, so the adapter gets the latest
     * known location as soon as the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        if( !EventBus.getDefault().isRegistered( this ) )
            EventBus.getDefault().register( this );
    }

    @Override
    public void onResume() {
        super.onResume();
        compassSensorManager.onResume();

        // Registers again after a pause, since onPause unregisters; without it events would stop
        // after the first pause.
        if( !EventBus.getDefault().isRegistered( this ) )
            EventBus.getDefault().register( this );
    }

    /**
     * Unregistering here means no events arrive between onPause and the next onResume.
     */
    @Override public void onPause() {
        super.onPause();
        compassSensorManager.onPause();
        if( EventBus.getDefault().isRegistered( this ) )
            EventBus.getDefault().unregister( this );
    }

    // dialog back
    @Override
    public void showBackDialogForNewChoesen(String message) {
        // Right-aligned dialog whose text is the no_items_found string, a newline, then the
        // message; with an empty message, as the presenter passes, only the first line shows text.
        // Both the button and cancelling just dismiss it, with no further navigation.
        new MaterialDialog.Builder(getActivity())
                .title( getString( R.string.system_message ))
                .titleGravity( GravityEnum.END )
                .buttonsGravity( GravityEnum.END )
                .contentGravity( GravityEnum.END )
                .cancelable( true )
                .autoDismiss( true )
                .content(getString(R.string.no_items_found) + "\n" + message)
                .typeface(FontManager.getInstance().getIranSans(),
                        FontManager.getInstance().getIranSans())
                .positiveText(getString(R.string.comeback))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick( MaterialDialog dialog, DialogAction which ) {
                        dialog.dismiss();
                    }
                }).cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }

        }).show();
    }

    // onItemclick -- go to fragment
    @Override public void showFragmentJointVentureDetail(JointVenture agreement) {
        // The details fragment is added without removing this one, so going back returns to the
        // same list state.
        goToFragmentWithoutRemovingCurrent( AgreementDetailsFragment.newInstance(agreement));
    }

    /**
     * Only passes the location to the adapter; the compass manager itself is not touched here.
     */
    @Override
    public void initCompassSensorManager(LatLng latLngCurrent) {
        ((AgreementAdapter)recyclerView.getAdapter()).setLocation(latLngCurrent);
    }

    /**
     * Sticky and on the main thread, so the most recent location posted before registration is
     * delivered on registering and can safely touch the adapter.
     */
    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageRecived( EventBusUserLocation message )  {
        getPresenter().setUserLocation( message );
    }



    /**
     * Entry point for callers outside the presenter: the presenter stores the list, then fills the
     * adapter or shows the no-items dialog when it is null or empty.
     */
    public void updateItems(List<JointVenture> agreementAll) {
        getPresenter().setJointVentureList( agreementAll );
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void clearList() {
        ((AgreementAdapter)recyclerView.getAdapter()).clearList();
    }
}
