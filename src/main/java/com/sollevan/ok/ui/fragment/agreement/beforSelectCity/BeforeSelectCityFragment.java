/*
 * Shows the city picker screen, where the user either opens a searchable city list or chooses
 * their current location, and reports the outcome to a LocationCallback. Clicks and lifecycle
 * events go to CityPickerPresenter. The presenter calls back into the view methods here to check
 * location providers and permissions, recolour the status text and fire the callback. The city
 * list returns its choice through onActivityResult under CityPickerContract.REQUEST_CODE.
 * setCallback must be called before the presenter reports anything, since the three call methods
 * use the callback without a null check.
 */
package com.sollevan.ok.ui.fragment.agreement.beforSelectCity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.City;

import java.util.ArrayList;
import java.util.List;

public class BeforeSelectCityFragment extends CustomMasterFragment<CityPickerContract.CityPickerPresenterActions> implements CityPickerContract.CityPickerView {

    /**
     * textView shows location readiness through its colour and countView shows the branch count;
     * both are bound in onViewCreated and cleared on unbind.
     */
    @BindView(R.id.before_select_city_text) CustomTextView textView;
    @BindView(R.id.before_select_city_title_text) CustomTextView countView;
    private Unbinder mUnbinder;

    public interface LocationCallback {
        void onNothingSelected();

        void onCityPicked(City city);

        void onAroundMeSelected();

    }

    /**
     * Set through setCallback; the presenter's outcome calls go straight to it.
     */
    private LocationCallback onLocationCallback;

    public static BeforeSelectCityFragment newInstance() {
        Bundle args = new Bundle();
        BeforeSelectCityFragment fragment = new BeforeSelectCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(LocationCallback onLocationCallback) {
        this.onLocationCallback = onLocationCallback;
    }

    /**
     * Views are unbound first, then the presenter's onDestroyView reports nothing-selected if no
     * city or around-me choice was made. The binding's unbind throws on a second call, so this
     * must run only once per onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        mPresenter.onDestroyView();
    }

    /**
     * With true, the presenter opens the city list as soon as the view is created, so
     * newInstance(true) skips straight to the search list.
     */
    public static BeforeSelectCityFragment newInstance(boolean isGoToListCityList) {
        Bundle args = new Bundle();
        args.putBoolean("GO_TO_CITY_LIST", isGoToListCityList);
        BeforeSelectCityFragment fragment = new BeforeSelectCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.before_select_city_list_text, R.id.before_select_city_select_your_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.before_select_city_list_text:
                getPresenter().onSearchClicked();
                break;
            case R.id.before_select_city_select_your_city:
                getPresenter().onYourCityClicked();
                break;
        }
    }

    @Override
    public CityPickerPresenter getPresenterInstance() {
        return new CityPickerPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.before_select_city, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // The flag must reach the model before viewCreated, which reads it; without the argument
        // the model keeps its default of false.
        if (getArguments() != null) {
            if (getArguments().containsKey("GO_TO_CITY_LIST"))
                getPresenter().setGoToCityList(getArguments().getBoolean("GO_TO_CITY_LIST"));

        }
        mPresenter.viewCreated();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment object across configuration changes, so its fields, including
        // mPresenter, survive them.
        setRetainInstance(true);
    }

    /**
     * Returns true only when a location provider is on and both location permissions are held.
     * With both providers off it shows the enable-location dialog and returns false. Otherwise any
     * missing permission is requested with a popup and false is returned, and the answer arrives
     * in onRequestPermissionsResult.
     */
    @Override
    public boolean checkLocationService() {
        if (canShowLocationSetting()) {
            View layoutDialog = View.inflate(getActivity(), R.layout.dialog_enable_location, null);
            final AlertDialog enableLocationDialog = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar)
                    .setView(layoutDialog).show();
            enableLocationDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            layoutDialog.findViewById(R.id.dialog_enable_location_cancel).setOnClickListener(
                    view -> enableLocationDialog.dismiss());
            layoutDialog.findViewById(R.id.dialog_enable_location_setting).setOnClickListener(view -> {

                enableLocationDialog.dismiss();
                // The click is recorded before the settings screen opens so that onResume
                // re-checks the location state when the user comes back.
                mPresenter.onLocationSettingClicked();
                getContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            });
            return false;
        }
        return checkAndRequestPermissions(true);
    }

    @Override
    public boolean canShowLocationSetting() {
        // Returns true only when the GPS and network providers are both off; a provider whose
        // check throws counts as off. For example, GPS off and network on gives false.
        LocationManager lm = (LocationManager)getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }
        if (!gps_enabled && !network_enabled) {
            return true;
        }
        return false;
    }

    @Override
    public void callOnNothingSelected() {
        onLocationCallback.onNothingSelected();
    }

    @Override
    public void callCityPicked(City selectedCity) {
        onLocationCallback.onCityPicked(selectedCity);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResumed();
    }

    @Override
    public boolean checkAndRequestPermissions(boolean isPopUpRequested) {
        // Both fine and coarse permissions are required. When a popup is asked for, any missing
        // ones are requested together under request code 100, and the method still returns false
        // because the grant arrives later.
        int coarseLoc = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineLoc = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> permissionsNeeded = new ArrayList<>();
        if (fineLoc != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (coarseLoc != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!permissionsNeeded.isEmpty()) {
            if (isPopUpRequested)
                requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 100);
            return false;
        }

        return true;
    }

    @Override
    public void callAroundMeSelected() {
        onLocationCallback.onAroundMeSelected();
    }

    @Override
    public void setGreenTextColor(boolean isGreen) {
        // Green when the presenter found location usable, orange otherwise.
        textView.setTextColor(getResources().getColor(isGreen ? R.color.md_green_500 : R.color.medium_orange));
    }

    @Override
    public void setBranchCountText(int count) {

        // The count is wrapped in bold, enlarged HTML and placed into the string resource. For
        // example, 12 becomes <strong><big> 12 </big></strong> inside the sentence before it is
        // parsed into styled text.
        String countText = getStringFromResource(R.string.agreement_location_branch_count_text, " <strong><big> " + count + " </big></strong> ");
        Spanned result;
        // From API 24 the flag-taking fromHtml is used; older versions fall back to the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(countText,Html.FROM_HTML_MODE_LEGACY | Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH);
        } else {
            result = Html.fromHtml(countText);
        }
        countView.setText(result);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is passed on whatever its request code; the presenter recolours
        // the text and re-checks.
        mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the city list launched with REQUEST_CODE is handled.
        // KEY_AROUND set to true goes to the around-me path, which re-checks location first.
        // Otherwise the KEY_CITY city is stored in the model before onCityPicked reads it back.
        if (resultCode == Activity.RESULT_OK && requestCode == CityPickerContract.REQUEST_CODE) {
            if (data.hasExtra("KEY_AROUND") && data.getBooleanExtra("KEY_AROUND", false))
                getPresenter().onClickAroundMe(data.getBooleanExtra("KEY_AROUND", false));
            else {
                getPresenter().setCityFromIntent((City) data.getParcelableExtra("KEY_CITY"));
                getPresenter().onCityPicked();
            }
        }
    }

    private void goToBranchesMainFragment() {

    }
}
