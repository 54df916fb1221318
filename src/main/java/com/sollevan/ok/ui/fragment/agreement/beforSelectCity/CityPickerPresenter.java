/*
 * Drives the city picker: it opens the city list, accepts a city or the current-location choice,
 * and reports the result to the view's callback. Every choice sets cityChosen before popping the
 * back stack, so onDestroyView reports nothing-selected only when the screen closes without a
 * choice. Location readiness, shown as the text colour, is re-evaluated on creation, after a
 * permission answer and after a return from the location settings.
 */
package com.sollevan.ok.ui.fragment.agreement.beforSelectCity;

import android.content.DialogInterface;

import app.filter.AppSettings;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.ui.fragment.agreement.cityList.CityListFragment;

final class CityPickerPresenter extends BasePresenter3<CityPickerContract.CityPickerView, CityPickerContract.CityPickerModel> implements CityPickerContract.CityPickerPresenterContract, CityPickerContract.CityPickerPresenterActions {

    private boolean cityChosen;

    CityPickerPresenter(CityPickerContract.CityPickerView view) {
        super(view);
    }

    @Override
    public CityPickerModelImpl getModelInstance() {
        return new CityPickerModelImpl(this);
    }

    @Override
    public void setGoToCityList(boolean isGoToCityList) {
        getModel().setGoToCityList(isGoToCityList);
    }

    @Override
    public void onLocationSettingClicked() {
        mModel.setLocationSettingClicked(true);
    }

    @Override
    public void viewCreated() {
        // The go-to-list flag from the fragment arguments opens the city list before the count and
        // colour are set.
        if (getModel().isGoToCityList()) {
            onSearchClicked();
        }
        mView.setBranchCountText(AppSettings.getInstance().getBaseSetting().getData().getBranchCount());
        mView.setGreenTextColor(canShowLocationServiceOrCheckPermission());
    }

    /**
     * True only when a provider is on and both permissions are already held, checked without
     * prompting. For example, GPS off, network on and both permissions granted gives true and
     * green text.
     */
    private boolean canShowLocationServiceOrCheckPermission() {
        return !mView.canShowLocationSetting() && mView.checkAndRequestPermissions(false);
    }

    @Override
    public void onSearchClicked() {
        CityListFragment fragment = CityListFragment.newInstance(true, true);
        // Registering this fragment as target with REQUEST_CODE sends the list's result to the
        // fragment's onActivityResult, and the picker stays on the stack beneath the list.
        fragment.setTargetFragment(getView().getFragment(), CityPickerContract.REQUEST_CODE);
        mView.goToFragmentWithoutRemovingCurrent(fragment);
    }

    @Override
    public void onYourCityClicked() {
        // If location is not ready, the check shows the settings dialog or a permission prompt and
        // nothing is chosen, so the user must tap again.
        if (getView().checkLocationService()) {
            cityChosen = true;
            mView.popBackStack();
            mView.callAroundMeSelected();
        }
    }

    @Override
    public void setCityFromIntent(City selectedCity) {
        getModel().setCity(selectedCity);
    }

    @Override
    public void onCityPicked() {
        cityChosen = true;
        mView.popBackStack();
        mView.callCityPicked(mModel.getCity());
    }

    @Override
    public void onClickAroundMe(boolean isClickAround) {
        if (mView.checkLocationService()) {
            cityChosen = true;
            mView.popBackStack();
            mView.callAroundMeSelected();
        }
    }

    @Override
    public void onDestroyView() {
        // Reached from the fragment's onDestroyView; a view closed after any choice stays silent.
        if (!cityChosen)
            mView.callOnNothingSelected();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mView.setGreenTextColor(canShowLocationServiceOrCheckPermission());
        // If a permission is still missing after the answer, a confirm dialog with a fixed message
        // is shown, and dismissing it does nothing further.
        if (!mView.checkAndRequestPermissions(false)) {
            mView.showConfirmDialog("\u0644\u0637\u0641\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u0647\u0627\u06cc \u0644\u0627\u0632\u0645 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0639\u0645\u0627\u0644 \u06a9\u0646\u06cc\u062f", (dialog) -> onErrorDialogDismissed(dialog));
        }
    }

    private static void onErrorDialogDismissed(DialogInterface dialog) {

    }

    @Override
    public void onResumed() {
        // Only after a visit to the location settings does a resume re-check location, which may
        // show the dialog or permission prompt again. The flag is cleared on every resume, so
        // later resumes skip the check.
        if (mModel.getLocationSettingClicked()) {
            getView().checkLocationService();
            mView.setGreenTextColor(canShowLocationServiceOrCheckPermission());
        }
        mModel.setLocationSettingClicked(false);
    }
}
