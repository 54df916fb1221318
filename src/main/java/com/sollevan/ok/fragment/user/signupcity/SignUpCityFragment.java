/*
 * Runs the sign-up step where the user picks a city, acting as the passive view of a presenter
 * built in onViewCreated. Clicks on the four bound views go to the presenter. The presenter calls
 * back here to show a searchable city dialog, refresh its list, show a retry dialog on failure,
 * set the chosen name or open the password screen. The list is refreshed through cityRecyclerView,
 * which only showCityDialog assigns, so showCities depends on that dialog having been built.
 * Location updates use a Google API client made on the first startLocationUpdates call; the
 * permission prompt is raised from inside its connect callback.
 */
package com.sollevan.ok.fragment.user.signupcity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.CityAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.fragment.user.singuppassword.SignUpPasswordFragment;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.utility.FontManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.List;

public class SignUpCityFragment extends BaseFragment implements SignUpCityContract.SignUpCityView {


    /**
     * Recreated in every onViewCreated, so when the retained instance gets a rebuilt view it also
     * gets a fresh presenter; every view callback below reads this field.
     */
    private SignUpCityContract.SignUpCityPresenter presenter;

    @BindView(R.id.button_sign_up_city_city)
    CustomButton btnCity;

    private GoogleApiClient googleApiClient;
    /**
     * One permission only, which is why onRequestPermissionsResult looks at grantResults[0] alone.
     */
    String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Request code shared by the prompt and its result check; no line here assigns it, so both use
     * Java's default of 0.
     */
    private int permissionRequestCode;
    private LocationRequest locationRequest;
    /**
     * Points at the list inside the most recent city dialog; null until showCityDialog runs, and
     * replaced each time a new dialog is built.
     */
    private RecyclerView cityRecyclerView;

    public SignUpCityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup_city, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new SignUpCityPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so googleApiClient and
        // cityRecyclerView survive while the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears btnCity and the listeners set by the binding, which is why setCityName checks
        // btnCity for null.
        unbinder.unbind();
    }

    @OnClick({R.id.button_sign_up_city_city, R.id.button_sign_up_city_next, R.id.imageview_sing_up_city_toolbar_back, R.id.view_sign_up_city_auto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_sign_up_city_city:
                presenter.onCityClicked();
                break;
            case R.id.button_sign_up_city_next:
                presenter.onNextClicked();
                break;
            case R.id.imageview_sing_up_city_toolbar_back:
                presenter.onBackClicked();
                break;
            case R.id.view_sign_up_city_auto:
                presenter.onAutoClicked();
                break;
        }
    }

    @Override
    public void setCityName(String cityName) {
        // Skips the update once the view is unbound, for example when a presenter answer arrives
        // after onDestroyView.
        if (btnCity != null) {
            btnCity.setText(cityName);
        }
    }

    @Override
    public void showCities(final List<City> cityList) {
        // Posts to the UI thread so the presenter may deliver results from any thread; the adapter
        // updated is the one in the latest dialog.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CityAdapter adapter = (CityAdapter) cityRecyclerView.getAdapter();
                adapter.setCities(cityList);
            }
        });
    }

    @Override
    public void showCityError(String message) {
        // The given message is appended on a new line after the fixed text; the button callback
        // asks the presenter to retry and cancelling reports onCityDialogCancelled.
        new MaterialDialog.Builder(getActivity())
                .a("اشکال")
                .a(GravityEnum.START)
                .c(GravityEnum.END)
                .b(GravityEnum.START)
                .a(true)
                .b(true)
                .b("در روند دریافت اطلاعات شهرها مشکلی پیش آمد\n" + message)
                .typeface(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                .c("تلاش مجدد")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.onRetry();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        presenter.onCityDialogCancelled();
                    }
                })
                .c();
    }

    @Override
    public void openPasswordScreen() {
        // Passes a new SignUpPasswordFragment to BaseFragment.showFragment with this tag and the
        // login container id.
        showFragment(new SignUpPasswordFragment(), "SignUpCityFragment", R.id.view_login_container);
    }

    @Override
    public void showCityDialog(List<City> cityList) {
        View view = getLayoutInflater(null).inflate(R.layout.dialog_city, null);
        // Final so the row click listener below can dismiss this same dialog.
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .a(true)
                .c();
        EditText searchTV = (EditText) view.findViewById(R.id.edittext_dialog_city);
        searchTV.setTypeface(FontManager.getInstance().getTypeface());
        searchTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Sends the whole current text, empty included, to the presenter after every edit.
                presenter.onCitySearch(s);
            }
        });

        cityRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_dialog_city);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        cityRecyclerView.setAdapter(new CityAdapter(cityList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row view must carry its City as tag or this cast fails; the dialog is
                // closed before the presenter hears of the choice.
                City clickedCity = (City) view.getTag();
                dialog.dismiss();
                presenter.onCitySelected(clickedCity);

            }
        }));
    }

    @Override
    public void startLocationUpdates() {
        try {
            // The first call builds the client, ties it to the activity through enableAutoManage
            // and calls b() on it; later calls reuse it and call d(), as the permission handler
            // does.
            if (googleApiClient == null) {
                googleApiClient = new GoogleApiClient.Builder(this.getActivity())
                        .enableAutoManage(getActivity(), new GoogleApiClient.OnConnectionFailedListener() {
                            @Override
                            public void onConnectionFailed(ConnectionResult connectionResult) {
                            }
                        })
                        .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                            @Override
                            public void onConnected(Bundle bundle) {
                                try {
                                    // Rebuilt on each connect: 60000 ms is one minute, used as
                                    // both the normal and fastest interval, at balanced power
                                    // accuracy.
                                    locationRequest = new LocationRequest();
                                    locationRequest.setInterval(60000);
                                    locationRequest.setFastestInterval(60000);
                                    locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                                    // Permission is only checked after the client connects; when
                                    // it is missing, the system prompt is raised instead of
                                    // starting updates.
                                    if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, new LocationListener() {
                                            @Override
                                            public void onLocationChanged(Location location) {
                                                presenter.onLocationChanged(location);
                                            }
                                        });
                                    } else {
                                        requestPermissions(permissions, permissionRequestCode);
                                    }
                                } catch (Exception error) {
                                }
                            }

                            @Override
                            public void onConnectionSuspended(int i) {
                            }
                        })
                        .addApi(LocationServices.API)
                        .b();
                googleApiClient.b();
            } else {
                if (googleApiClient != null) {
                    googleApiClient.d();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to this fragment's request code; an empty grantResults, as when the request
        // is interrupted, counts as denial.
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // googleApiClient cannot be null here, since the prompt is only raised from its
                // connect callback.
                googleApiClient.d();
            }
        }
    }


}
