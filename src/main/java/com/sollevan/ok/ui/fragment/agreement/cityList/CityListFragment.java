/*
 * Shows a searchable city list with a tap-to-toggle around-me option and forwards every user
 * action to the presenter. onViewCreated binds the views, passes the argument flags to the
 * presenter and then calls viewCreated. From then on the presenter drives the screen through the
 * view methods here: building the adapter, attaching the search watcher, adding or clearing rows
 * and toggling the around-me row. The fragment is retained across configuration changes, so one
 * presenter outlives each view, which is bound in onViewCreated and unbound in onDestroyView.
 * Location provider and permission checks are answered here for the presenter.
 */
package com.sollevan.ok.ui.fragment.agreement.cityList;

import com.jakewharton.rxbinding2.widget.RxTextView;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Switch;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomLinearLayout;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.customview.PagingRecyclerView;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.utility.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class CityListFragment extends CustomMasterFragment<CityListContract.CityListPresenter> implements CityListContract.CityListView {
    @BindView(R.id.fragment_agreement_service_list_around_me)
    Switch aroundMe;
    @BindView(R.id.fragment_city_list_around_me_text)
    CustomTextView textView;
    @BindView(R.id.fragment_city_list_search)
    CustomImageView fragmentCityListSearch;
    @BindView(R.id.fragment_city_list_text)
    CustomEditText fragmentCityListText;
    @BindView(R.id.row_airport_search_city_name)
    CustomTextView rowAirportSearchCityName;
    @BindView(R.id.fragment_city_list_origin)
    CustomLinearLayout fragmentCityListOrigin;
    @BindView(R.id.fragment_city_list_no_result)
    NoResultComponent fragmentCityListNoResult;
    @BindView(R.id.fragment_city_list_recycler_view)
    PagingRecyclerView fragmentCityListRecyclerView;
    @BindView(R.id.fragment_service_group_near_services)
    View nearMeWrapper;

    /**
     * Handle from ButterKnife.bind, released in onDestroyView.
     */
    private Unbinder mUnbinder;
    /**
     * Created in initRecyclerView; addItems and clearItems assume it already exists.
     */
    private CityListAdapter adapter;


    @Override
    public CityListContract.CityListPresenter getPresenterInstance() {
        return new CityListPresenter(this);
    }

    @Override
    public CustomEditText getFragmentCityListText() {
        return fragmentCityListText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Step 1 : attach fragment xml layout to fragment
        return inflater.inflate(R.layout.fragment_city_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Step 2 : bind view to butter knife
        mUnbinder = ButterKnife.bind(this, view);
        // Step 3 : pass the fragment arguments to presenter
        getPresenter().setReturningFromIntent(getArguments() != null && getArguments().getBoolean(CityListContract.KEY_RETURNING));
        // A missing arguments bundle makes both flags false.
        getPresenter().setAroundMeFromIntent(getArguments() != null && getArguments().getBoolean(CityListContract.ENABLE_KEY_AROUND_ME));
        getPresenter().setShouldSkip();
        // viewCreated comes after binding and after the flags are set, since the view methods it
        // can trigger read bound fields.
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true, view);
    }

    @Override
    public void addTextWatcher() {
        // skipInitialValue keeps the field's current text from being sent as a search on
        // subscribe. Each later edit goes to onSearchChanged and a stream error goes to
        // onErrorSearch, after which this subscription ends.
        addDispose(
                RxTextView.textChanges(fragmentCityListText)
                        .skipInitialValue()
                        .subscribe(
                                mPresenter::onSearchChanged,
                                mPresenter::onErrorSearch
                        )
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Step 5.1 : setup retain instance in on create
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        // A retained fragment outlives its views, so the bound references are cleared here, and
        // the next onViewCreated binds again.
        super.onDestroyView();
        // Step 5.2 : Un Bind view with butter knife in destroy view
        mUnbinder.unbind();
    }

    @Override
    public void initRecyclerView() {
        // Each call replaces the adapter, so rows added earlier are not carried over.
        adapter = new CityListAdapter();
        fragmentCityListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentCityListRecyclerView.setAdapter(adapter);
        // A tapped row's City goes straight to the presenter's onItemClickListener.
        adapter.setOnItemClickListener(mPresenter::onItemClickListener);
    }

    @Override
    public void addItems(List<City> items) {
        adapter.addItems(items);
    }

    @Override
    public void clearItems() {
        adapter.clearItems();
    }

    @Override
    public void setAroundMeVisibility(boolean isEnabled) {
        // Uses GONE rather than INVISIBLE, so the row takes no space when disabled.
        nearMeWrapper.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    public static CityListFragment newInstance() {
        // Step 4 : create fragment instance - add intent extras if needed
        Bundle args = new Bundle();
        // No flags are put, so both values read in onViewCreated are false.
        CityListFragment fragment = new CityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CityListFragment newInstance(boolean isFirstAnswerPart) {
        // Step 4 : create fragment instance - add intent extras if needed
        Bundle args = new Bundle();
        args.putBoolean(CityListContract.KEY_RETURNING, true);
        CityListFragment fragment = new CityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CityListFragment newInstance(int skip) {
        // Step 4 : create fragment instance - add intent extras if needed
        Bundle args = new Bundle();
        CityListFragment fragment = new CityListFragment();
        // KEY_SKIP is stored here but not read anywhere in this class.
        args.putInt(CityListContract.KEY_SKIP, skip);
        fragment.setArguments(args);
        return fragment;
    }

    public static CityListFragment newInstance(boolean isFirstAnswerPart, boolean isFromEmergencyCurrentLocation) {
        // Step 4 : create fragment instance - add intent extras if needed
        Bundle args = new Bundle();
        // Both values are read back in onViewCreated as the returning and around-me flags.
        args.putBoolean(CityListContract.KEY_RETURNING, isFirstAnswerPart);
        args.putBoolean(CityListContract.ENABLE_KEY_AROUND_ME, isFromEmergencyCurrentLocation);
        CityListFragment fragment = new CityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CityListContract.AGREEMENT_SERVICE_LIST_FRAGMENT_REQUEST_KEY) {
            // Only a result for request 1222 whose SEARCH extra is true shows the keyboard on the
            // search field; other results are ignored here.
            if (data != null)
                if (data.getBooleanExtra(CityListContract.SEARCH, false)) {
                    getActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    KeyboardUtils.showKeyboard(getActivity(), fragmentCityListText);
                }
        }
    }

    @OnClick({R.id.fragment_service_group_near_services})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_service_group_near_services:
                // The toggle state lives in the switch's tag, not its checked state. A null tag
                // counts as off, so the first tap sends true, the next false, then true again.
                boolean selected = aroundMe.getTag() == null || !(boolean) aroundMe.getTag();
                aroundMe.setTag(selected);
                getPresenter().onNearServicesClicked(selected);
                break;
        }
    }

    @Override
    public void setGreenTextColor(boolean isEnable) {
        // Green when enabled, medium orange otherwise.
        textView.setTextColor(getResources().getColor(isEnable ? R.color.md_green_500 : R.color.medium_orange));
    }

    @Override
    public boolean canShowLocationSetting() {
        // Uses getContext(), so the fragment must be attached when this is asked.
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;

        // A provider check that throws is treated as disabled.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }

        // True only if both providers are off; GPS off with network on gives false.
        return !gpsEnabled && !networkEnabled;
    }

    @Override
    public boolean checkAndRequestPermissions(boolean shouldRequest) {
        int locationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionLocation = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();

        // Fine location is listed first, then coarse, in the permission request.
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            if (shouldRequest) {
                // Uses request code 100; the grant arrives asynchronously, so this call still
                // returns false.
                ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                        100);
            }
            return false;
        }

        return true;
    }
}
