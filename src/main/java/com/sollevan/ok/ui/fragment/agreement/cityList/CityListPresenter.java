/*
 * Presents a searchable list of cities. viewCreated sets up the view, asks the server for the
 * cities of the stored country and, when they arrive, saves them in the model and shows them.
 * Typing filters that saved list in the background and replaces the shown items on the main
 * thread. A tapped city either goes back to the target fragment as an activity result or opens the
 * service list on top of this screen. The model holds the state the steps share: the city list,
 * the returning flag and the around-me flags.
 */
package com.sollevan.ok.ui.fragment.agreement.cityList;

import android.app.Activity;
import android.content.Intent;

import app.filter.AppSettings;

import io.reactivex.Observable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.webapiresponse.CityRequest;
import com.sollevan.ok.domain.entities.webapiresponse.CityResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.ui.fragment.agreement.slaservicelist.AgreementServiceListFragment;
import com.sollevan.ok.utility.KeyboardUtils;

import java.util.Collections;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

final class CityListPresenter extends BasePresenter3<CityListContract.CityListView, CityListContract.CityListModel>
        implements CityListContract.CityListActions, CityListContract.CityListPresenter {

    /**
     * Created once in the constructor and used for the city request in viewCreated.
     */
    private MasterDataApi masterDataApi;

    CityListPresenter(CityListContract.CityListView view) {
        super(view);
        masterDataApi = createRetrofit(MasterDataApi.class);
    }


    @Override
    public CityListContract.CityListModel getModelInstance() {
        return new CityListModelImpl(this);
    }

    @Override
    public void viewCreated() {

        mView.initRecyclerView();

        mView.setAroundMeVisibility(mModel.isEnableAroundMe());

        CityRequest request = new CityRequest();
        // The country code comes from the stored language and country selection, so the list
        // follows whichever country was last saved there.
        request.setCountryCode(AppSettings.get("SELECTED_LANGUAGE_COUNTRY", GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class, true).getCountryCode());
        request.setHasWelriTia(false);

        // The handler fills the list and attaches the text watcher; the completion step closes the
        // loading dialog and shows the keyboard again after the list is in place.
        runTask(new ObservableRequest<>(this, masterDataApi.getCity(request))
                .onResponse(this::handleCityResponse)
                .onComplete(this::onRequestComplete));

        // Short-circuit order: checkAndRequestPermissions runs only when canShowLocationSetting is
        // false, and the text turns green only if permission is then granted.
        boolean allowed = !mView.canShowLocationSetting() && mView.checkAndRequestPermissions(false);
        mView.setGreenTextColor(allowed);

        KeyboardUtils.showKeyboard(mView.getActivity(), mView.getFragmentCityListText());
    }

    private void handleCityResponse(CityResponse response) {
        // Reverse, append, reverse puts the new entry first, for example [A, B] becomes [B, A],
        // then [B, A, All], then [All, A, B]. The entry has no city id, which onItemClickListener
        // uses to recognise it. The list is changed in place, so the stored response holds the
        // entry too.
        if (mModel.isEnableAroundMe()) {
            // Prepend the "all cities" entry
            Collections.reverse(response.Data.CityInfo);
            City allCitiesEntry = new City();
            allCitiesEntry.setCityName(getView().getStringFromResource(R.string.all_cities));
            response.Data.CityInfo.add(allCitiesEntry);
            Collections.reverse(response.Data.CityInfo);
        }
        mModel.setCityResponse(response);
        List<City> cities = response.Data.CityInfo;
        // Search reads this list, so the filter also sees the all-cities entry.
        mModel.setCities(cities);
        mView.addItems(cities);
        mView.addTextWatcher();
    }

    private void onRequestComplete() {
        mView.dismissLoadingDialog();
        KeyboardUtils.showKeyboard(mView.getActivity(), mView.getFragmentCityListText());
    }

    @Override
    public void onItemClickListener(City city) {
        // In returning mode the choice goes back to the target fragment as RESULT_OK, so a target
        // fragment must have been set.
        if (mModel.isReturning()) {

            mView.popBackStack();
            Intent intent = new Intent();
            // A null city id marks the all-cities row, which is sent as the id "all" with
            // around-me off instead of a City object.
            if (city.getCityId() != null) {
                intent.putExtra("KEY_CITY", city);
            } else {
                intent.putExtra("KEY_CITY_ID", "all");
                intent.putExtra("KEY_AROUND", false);
            }

            mView.getFragment().getTargetFragment().onActivityResult(mView.getFragment().getTargetRequestCode(), Activity.RESULT_OK, intent);
        } else {
            // Opens the service list without removing this fragment and registers this fragment as
            // its target under the service-list request key.
            AgreementServiceListFragment serviceListFragment = AgreementServiceListFragment.newInstance(city);
            serviceListFragment.setTargetFragment(mView.getFragment(), CityListContract.AGREEMENT_SERVICE_LIST_FRAGMENT_REQUEST_KEY);
            mView.goToFragmentWithoutRemovingCurrent(serviceListFragment);
        }
    }

    @Override
    public void onSearchChanged(CharSequence s) {

        // Matches without regard to case on "name province", so for example "field o" matches name
        // Springfield with province Ohio. The filtering runs on the io scheduler and the results
        // arrive on the main thread. Each keystroke adds one more subscription to the model's
        // disposables.
        mModel.addDispose(Observable.fromIterable(mModel.getCities())
                .filter(city -> (city.getCityName() + " " + city.getProvinceName())
                        .toLowerCase()
                        .contains(s.toString()
                                .toLowerCase()))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSearchResults, this::onSearchFailed));
    }

    @Override
    public void onErrorSearch(Throwable error) {

    }

    /**
     * Replaces the shown items with the matches.
     */
    private void showSearchResults(List cities) throws Exception {
        mView.clearItems();
        mView.addItems(cities);
    }

    /**
     * A failed filter leaves the list empty.
     */
    private void onSearchFailed(Throwable e) throws Exception {
        mView.clearItems();
    }

    @Override
    public void setReturningFromIntent(boolean isReturning) {
        mModel.setReturning(isReturning);
    }

    @Override
    public void setShouldSkip() {
        // Only the presence of KEY_SKIP counts, not its value. When it is present, the service
        // list opens straight away with a null city.
        if (mView.getFragment().getArguments() != null)
            if (mView.getFragment().getArguments()
                    .containsKey("KEY_SKIP")) {

                AgreementServiceListFragment serviceListFragment = AgreementServiceListFragment.newInstance(null);
                serviceListFragment.setTargetFragment(mView.getFragment(), CityListContract.AGREEMENT_SERVICE_LIST_FRAGMENT_REQUEST_KEY);
                mView.goToFragmentWithoutRemovingCurrent(serviceListFragment);

            }
    }

    @Override
    public void onNearServicesClicked(boolean aroundMe) {
        // Sends the around-me choice to the target fragment, then pops this screen. This is the
        // reverse of the order used in onItemClickListener.
        Intent intent = new Intent();
        intent.putExtra("KEY_AROUND", aroundMe);
        mView.getFragment().getTargetFragment().onActivityResult(mView.getFragment().getTargetRequestCode(), Activity.RESULT_OK, intent);
        mView.popBackStack();
    }

    @Override
    public void setAroundMeFromIntent(boolean aroundMe) {
        mModel.setAroundMe(aroundMe);
    }
}
