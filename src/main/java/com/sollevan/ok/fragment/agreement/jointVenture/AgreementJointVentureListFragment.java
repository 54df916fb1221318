/*
 * Shows a list of joint ventures in a RecyclerView and passes user actions and location updates to
 * an AgreementJointVentureListPresenter created in onViewCreated. The presenter drives the view
 * through the contract methods: it sets up the list and the location client, pushes items into the
 * adapter, and reports errors or navigation to details. Items arrive either from the "array"
 * argument at start-up or from AgreementMainFragment through showJointVentures, which routes them
 * through the presenter's filter. The user's position reaches the presenter from the Google
 * location client and from sticky EventBusUserLocation events, and comes back to the adapter as a
 * LatLng.
 */
package com.sollevan.ok.fragment.agreement.jointVenture;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.AgreementAdapter;
import com.sollevan.ok.activity.agreementDetails.AgreementDetailsActivity;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.listener.adapter.BranchListActionListener;
import com.sollevan.ok.model.agreement.JointVenture;
import com.sollevan.ok.model.eventbus.EventBusShowGroupButtonMapDown;
import com.sollevan.ok.model.eventbus.EventBusUserLocation;
import com.sollevan.ok.utility.ConnectionUtils;
import com.sollevan.ok.utility.FontManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgreementJointVentureListFragment extends BaseFragment implements AgreementJointVentureContract.View {

    /**
     * Built lazily by initLocationClient and cleared in onDestroyView, so at most one client
     * exists per view.
     */
    GoogleApiClient googleApiClient;
    /**
     * Created once in onCreate and handed to the adapter; onResume and onPause call into it.
     */
    protected garin.artemiy.compassview.library.a_2 compassView;
    @BindView(R.id.recyclerView_fr_map_jv)
    RecyclerView recyclerView;
    private AgreementJointVentureContract.Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.sollevan.ok.R.layout.fragment_map_jointvenure, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is rebuilt with each view and started before the arguments are applied;
        // setJustBranch runs ahead of loadFromArray so the flag is in place when the array is
        // loaded. Without arguments nothing is loaded here.
        presenter = new AgreementJointVentureListPresenter(this);
        presenter.start();
        if (getArguments() != null) {
            if (getArguments().containsKey("just_branch"))
                presenter.setJustBranch(getArguments().getBoolean("just_branch"));
            presenter.loadFromArray(getArguments().getString("array"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so the compass view built in onCreate
        // stays with it.
        setRetainInstance(true);
        // The compass view is given the application context, which outlives the hosting activity.
        compassView = new garin.artemiy.compassview.library.a_2(getActivity().getApplicationContext());
    }


    @Override
    public void initLocationClient() {
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(getContext()).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle bundle) {
                    try {
                        // The last known location is read only when ConnectionUtils reports a
                        // connection; the fused provider may return null, and that value goes to
                        // the presenter unchanged. A SecurityException, raised when location
                        // permission is missing, ends the attempt without calling the presenter.
                        if (ConnectionUtils.isConnected(getActivity())) {
                            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                            presenter.onLocationChanged(lastLocation);
                        }
                    } catch (SecurityException e) {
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
                    .addApi(LocationServices.API).b();
            googleApiClient.b();
        }
    }

    /**
     * Same effect as showLocation. The cast relies on initRecyclerView having installed an
     * AgreementAdapter first.
     */
    @Override
    public void updateLocation(LatLng latLng) {
        ((AgreementAdapter) recyclerView.getAdapter()).setUserLocation(latLng);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client is released and cleared with the view, so initLocationClient builds a new
        // one after the view is recreated.
        if (googleApiClient != null) {
            googleApiClient.c();
            googleApiClient = null;
        }
        unbinder.unbind();
    }

    @Override
    public void initRecyclerView() {
        try {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter starts with an empty list and is filled later by setJointVentures; of
            // the listener callbacks only item selection is forwarded, to the presenter. Any
            // exception during setup is printed and the list is left without an adapter.
            recyclerView.setAdapter(new AgreementAdapter(new ArrayList<JointVenture>(), new BranchListActionListener() {
                @Override
                public void onItemSelected(JointVenture item) {
                    presenter.onJointVentureClick(item);
                }

                @Override
                public void onSecondaryAction(JointVenture item) {

                }

                @Override
                public void onThirdAction(JointVenture item) {

                }

                @Override
                public void onFourthAction(JointVenture item) {

                }

                @Override
                public void onFifthAction(JointVenture item) {

                }
            }, compassView));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setJointVentures(List<JointVenture> jointVentures) {
        // recyclerView is null after unbind, so items that arrive once the view is gone are
        // dropped.
        if (recyclerView != null)
            ((AgreementAdapter) recyclerView.getAdapter()).setItems(jointVentures);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.a().b(this))
            EventBus.a().c(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.a().b(this))
            EventBus.a().a(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        compassView.a();
    }

    @Override
    public void onPause() {
        super.onPause();
        compassView.b();
    }

    @Override
    public void showError(String msg) {
        // The dialog text is fixed wording followed by msg on a new line; both the single button
        // and cancelling only dismiss it.
        new MaterialDialog.Builder(getActivity())
                .a("پیام سیستم")
                .a(GravityEnum.END)
                .c(GravityEnum.END)
                .b(GravityEnum.END)
                .a(true)
                .b(true)
                .b("برای این گروه در نزدیکی شما یا شهرتان موردی یافت نشد\n" + msg)
                .typeface(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                .c("برگشت ")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                })
                .c();
    }

    @Override
    public void openAgreementDetails(JointVenture jointVenture) {
        // The GONE event is of the type AgreementMainFragment handles in
        // onClickShowGroupButtonList, and it is issued before the details activity starts.
        EventBus.a().e(new EventBusShowGroupButtonMapDown(View.GONE));
        Intent intent = new Intent(getActivity(), AgreementDetailsActivity.class);
        // The details screen receives the item's id under "id" and isChild set to true.
        intent.putExtra("id", jointVenture.getWelriTiaId());
        intent.putExtra("isChild", true);
        startActivity(intent);
    }

    @Override
    public void showLocation(LatLng latLng) {
        ((AgreementAdapter) recyclerView.getAdapter()).setUserLocation(latLng);
    }

    /**
     * As a sticky main-thread subscriber, this also receives the most recent EventBusUserLocation
     * posted before the fragment subscribed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageRecived(EventBusUserLocation msg) {
        presenter.onUserLocationReceived(msg);
    }

    /**
     * Called by AgreementMainFragment; the list goes through the presenter's filter rather than
     * straight into the adapter.
     */
    public void showJointVentures(List<JointVenture> jointVentures) {
        presenter.filterJointVentures(jointVentures);
    }
}
