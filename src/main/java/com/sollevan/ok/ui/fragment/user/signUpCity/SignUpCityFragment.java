/*
 * Lets the user pick a city during sign-up, either from a searchable dialog list or from the
 * device location, and passes every click and result to the presenter made in
 * getPresenterInstance. Views are bound in onCreateView and released in onDestroyView. The
 * location client is built in buildGoogleApiClient, registers a listener once it is connected and
 * fine location is granted, and is torn down in onDestroy. The presenter drives the screen through
 * the CityView callbacks: it opens the choosing dialog, refreshes its list as search text changes,
 * offers a retry and moves on to the password step.
 */
package com.sollevan.ok.ui.fragment.user.signUpCity;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.ui.adapter.CityAdapter;
import com.sollevan.ok.ui.fragment.user.singUpPassword.SignUpPasswordFragment;
import com.sollevan.ok.utility.FontManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.List;

public class SignUpCityFragment extends CustomMasterFragment<SignUpCityContract.CityPresenterActions> implements SignUpCityContract.CityView {

    @BindView(R.id.button_sign_up_city_city)
    CustomButton btnCity;

    /**
     * Set each time showCityChoosingDialog runs, so updateCityChoosingAdapter relies on the dialog
     * having been shown first.
     */
    private RecyclerView rvCityChoosingList;

    private LocationRequest mLocationRequest;

    private GoogleApiClient mGoogleApiClient;

    private LocationListener mLocationListener;

    /**
     * Requested together with PERMISSIONS_LOCATON_CODE; onRequestPermissionsResult matches that
     * same code to know the answer belongs to this request.
     */
    String[] PERMISSIONS_LOCATION = {
            ACCESS_FINE_LOCATION
    };
    private int PERMISSIONS_LOCATON_CODE = 102;

    @Override
    public SignUpCityContract.CityPresenterActions getPresenterInstance() {
        return new CityPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_signup_city, container, false);
        // The unbinder is kept in the base class field so onDestroyView can clear the bindings
        // made here.
        mUnBinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super so the bound views exist before the presenter starts pushing text or
        // dialogs to them.
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps mGoogleApiClient, mLocationListener and the presenter across
        // configuration changes, since onDestroy is not called for those.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Teardown order matters: updates are removed only while connected, auto-management is
        // stopped only while an activity is attached, and the client is then disconnected before
        // super finishes destruction.
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected() && mLocationListener != null) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, mLocationListener);
            }
            if (getActivity() != null) {
                mGoogleApiClient.stopAutoManage(getActivity());
            }
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @OnClick({R.id.button_sign_up_city_city, R.id.imageview_sing_up_city_toolbar_back, R.id.view_sign_up_city_auto, R.id.button_sign_up_city_next})
    public void onViewClicked(View view) {
        // Any other id is ignored; each listed id maps to one presenter event.
        switch (view.getId()) {
            case R.id.imageview_sing_up_city_toolbar_back:
                getPresenter().btnToolbarBackPressed();
                break;
            case R.id.view_sign_up_city_auto:
                getPresenter().btnCityAutoClicked();
                break;
            case R.id.button_sign_up_city_city:
                getPresenter().btnCityClicked();
                break;
            case R.id.button_sign_up_city_next:
                getPresenter().btnNextClicked();
                break;
        }
    }
    // region CityView Callbacks
    @Override
    public void setCityButtonText(String text) {
        // btnCity is cleared by unbind, so a late presenter call after onDestroyView does nothing
        // instead of touching a released view.
        if(btnCity != null)
            btnCity.setText(text);
    }

    @Override
    public void updateCityChoosingAdapter(List<City> cityList) {
        if (getActivity() == null)
            return;
        // Posting to the UI thread lets the presenter call this from any thread, while the
        // RecyclerView adapter is only changed on the main thread.
        getActivity().runOnUiThread(() -> {
            ((CityAdapter) rvCityChoosingList.getAdapter()).renewList(cityList);
        });
    }

    @Override
    public void showRetryDialogForCity(String errorMessage) {
        // The retry button calls dialogCityRetryButtonClicked and a back press or outside tap
        // calls dialogCityRetryCancelled, so the presenter always hears one of the two.
        new MaterialDialog.Builder(getActivity())
                .title(getStringFromResource(R.string.bug))
                .titleGravity(GravityEnum.START)
                .buttonsGravity(GravityEnum.END)
                .contentGravity(GravityEnum.START)
                .cancelable(true)
                .autoDismiss(true)
                .content(getStringFromResource(R.string.error_occurred) +  "\n" + errorMessage)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .positiveText(getStringFromResource(R.string.retry))
                .onPositive((dialog, which) -> getPresenter().dialogCityRetryButtonClicked())
                .cancelListener(dialog -> getPresenter().dialogCityRetryCancelled())
                .show();
    }

    @Override
    public void goToPasswordFragment() {
        // The current fragment stays underneath, tagged with this class's simple name, so going
        // back returns to the city step.
        goToFragmentWithoutRemovingCurrent(new SignUpPasswordFragment(), SignUpCityFragment.class.getSimpleName() ,  R.id.view_login_container);
    }

    @Override
    public void showCityChoosingDialog(List<City> cities) {
        View dialogView = getLayoutInflater(null).inflate(R.layout.dialog_city, null);

        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(dialogView, false)
                .cancelable(true)
                .show();
        EditText etSearch = dialogView.findViewById(R.id.edittext_dialog_city);
        etSearch.setTypeface(FontManager.getInstance().getIranSans());
        // Only afterTextChanged reports, passing the whole current text so the presenter can
        // search on every edit.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getPresenter().cityChoosingTextChanged(s);
            }
        });

        rvCityChoosingList = dialogView.findViewById(R.id.recyclerview_dialog_city);
        rvCityChoosingList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row's tag holds its City; the dialog is dismissed before the presenter is told, so
        // a follow-up dialog from the presenter is not stacked on this one.
        rvCityChoosingList.setAdapter(new CityAdapter(cities, v -> {
            City city = (City) v.getTag();
            dialog.dismiss();
            getPresenter().userChooseCity(city);
        }));
    }
    // endregion

    @Override
    public void buildGoogleApiClient() {
        try {
            // The first call builds and connects the client; later calls reconnect it so
            // onConnected runs again and re-checks the permission.
            if (mGoogleApiClient == null) {
                // Auto-management ties the client to the activity, which is why onDestroy calls
                // stopAutoManage; connection failures are silently dropped here.
                mGoogleApiClient = new GoogleApiClient.Builder(getActivity()).enableAutoManage(getActivity(), new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                    }
                }).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                        try {
                            mLocationRequest = new LocationRequest();
                            // 1000 * 60 gives 60000 ms, so both the normal and the fastest
                            // interval ask for a fix about once a minute.
                            mLocationRequest.setInterval(1000 * 60);
                            mLocationRequest.setFastestInterval(1000 * 60);
                            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

                            // The permission is checked on every connect; without it, a request is
                            // made and the result arrives in onRequestPermissionsResult.
                            if (ContextCompat.checkSelfPermission(getActivity(), ACCESS_FINE_LOCATION)
                                    == PermissionChecker.PERMISSION_GRANTED) {
                                mLocationListener = new LocationListener() {
                                    @Override
                                    public void onLocationChanged(Location location) {
                                        // Every fix is forwarded as it comes, and the presenter
                                        // decides what to do with it.
                                        getPresenter().setUserLocation(location);
                                    }
                                };
                                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, mLocationListener);
                            } else {
                                // Using the fragment's own requestPermissions sends the answer
                                // back to this fragment rather than only to the activity.
                                requestPermissions(PERMISSIONS_LOCATION, PERMISSIONS_LOCATON_CODE);
                            }
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                }).addApi(LocationServices.API).build();
                mGoogleApiClient.connect();
            } else {
                mGoogleApiClient.reconnect();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an interrupted request delivers an empty result array
        if (requestCode == PERMISSIONS_LOCATON_CODE && grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
            // Reconnecting runs onConnected again, and now the permission check passes and the
            // listener is registered.
            mGoogleApiClient.reconnect();
        } else if (requestCode == PERMISSIONS_LOCATON_CODE) {
            // Denied: no location will come, so the loading dialog of the automatic city is closed.
            dismissLoadingDialog();
        }
    }

}
