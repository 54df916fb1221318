/*
 * Drives the discount filter screen: it keeps the filter in the model, loads service groups for
 * the chosen city from the agreement API, fills the spinner with an "all" entry plus those groups,
 * and returns the filter to the target fragment. The fragment seeds the model through the
 * set...FromIntent methods before calling viewCreated. Each change of city or group is also
 * written back into the fragment's arguments, and a city change resets the group and reloads the
 * list.
 */
package com.sollevan.ok.ui.fragment.packageservice.discountFilter;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.Single;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AgreementApi;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.ui.fragment.agreement.cityList.CityListFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class DiscountFilterPresenterImpl extends BasePresenter3<DiscountFilterContract.DiscountFilterView, DiscountFilterContract.DiscountFilterModel>
        implements DiscountFilterContract.DiscountFilterDialog, DiscountFilterContract.DiscountFilterPresenter {

    DiscountFilterPresenterImpl(DiscountFilterContract.DiscountFilterView view) {
        super(view);
    }

    @Override
    public DiscountFilterContract.DiscountFilterModel getModelInstance() {
        return new DiscountFilterModelImpl(this);
    }

    @Override
    public void viewCreated() {
        // With no city yet, the spinner gets an empty adapter until the group request answers.
        if (mModel.getCity() != null) {
            mView.setCityName(mModel.getCity().getCityName());
        } else
            mView.initGroupAdapter(new ArrayList<>());

        loadGroups();
        if (mModel.getName()!= null)
            mView.setName(mModel.getName());
    }

    private void loadGroups() {
        JSONObject json = new JSONObject();

        try {
            json.put("BySla", true);
            // Without a city the value is null, and org.json's put removes the key for a null
            // value, so the request carries no CityId.
            json.put("CityId", mModel.getCity() == null ? null : mModel.getCity().getCityId());
        } catch (Exception ignored) {
        }

        Single<List<String>> response = createRetrofit(AgreementApi.class).getSLAServiceList(getBody(json))
                .filter(response1 -> response1.Data.SlaServiceGroupList != null)
                .map(response12 -> {
                    // The full group objects are kept in the model so a spinner position can later
                    // be mapped back to its group.
                    mModel.setGroups(response12.Data.SlaServiceGroupList);
                    return response12;
                })
                .flatMapIterable(slaServiceGroupResponse -> slaServiceGroupResponse.Data.SlaServiceGroupList)
                .map(SLAService::getServiceGroupName)
                .toList();

        runTask(new ObservableRequest<>(this,
                response
        ).onResponse(this::showGroups));
    }

    private void showGroups(List<String> list) {
        if (list.size() > 0) {
            // The first entry stands for "all groups"
            List<String> allList = new ArrayList<>();
            allList.add(getView().getStringFromResource(R.string.all));
            allList.addAll(list);
            mView.initGroupAdapter(new ArrayList<>(allList));

            // Selection is restored only when both a group and its position survive; after a city
            // change the group is null, so the stale position is not applied.
            if (mModel.getGroup() != null && mModel.getPositionGroup() != null) {
                mView.setGroupName(mModel.getPositionGroup());
            } else
                mModel.setGroup(null);
        } else mView.toast(R.string.no_result);
    }

    @Override
    public void onChooseGroup(int position) {
        // Position 0 is the "all" entry, so groups are shifted by one
        if (position > 0) {
            // For example, position 3 selects groups.get(2); a negative position changes nothing,
            // but the arguments are still rewritten.
            mModel.setGroup(mModel.getGroups().get(position - 1));
            mModel.setPositionGroup(position);
        } else if (position == 0) {
            mModel.setGroup(null);
            mModel.setPositionGroup(position);
        }
        keepPicksInArguments();
    }

    /**
     * The presenter and model are rebuilt with each view, so the picked city and group are
     * written back into the arguments that a recreated view reads again.
     */
    private void keepPicksInArguments() {
        // Relies on the arguments bundle created in newInstance; the name is not written here.
        mView.getFragment().getArguments().putParcelable(DiscountFilterContract.FILTER_CITY, mModel.getCity());
        mView.getFragment().getArguments().putParcelable(DiscountFilterContract.FILTER_GROUP, mModel.getGroup());
        if (mModel.getPositionGroup() != null)
            mView.getFragment().getArguments().putInt(DiscountFilterContract.FILTER_GROUP_POSITION, mModel.getPositionGroup());
    }

    @Override
    public void onClickChooseCity() {
        CityListFragment cityListFragment = CityListFragment.newInstance(true, true);
        cityListFragment.setTargetFragment(mView.getFragment(), DiscountFilterContract.REQUEST_CODE);
        mView.goToFragmentWithoutRemovingCurrent(cityListFragment);
    }

    @Override
    public void onCityPicked(City city) {
        mModel.setCity(city);
        // Groups belong to a city, so the old group is dropped before the list for the new city is
        // loaded.
        mModel.setGroup(null);
        keepPicksInArguments();
        mView.setCityName(city.getCityName());
        loadGroups();
    }

    @Override
    public void onApplyClicked(boolean isRemove) {
        Intent intent = new Intent();
        intent.putExtra(DiscountFilterContract.FILTER_CITY, mModel.getCity());
        intent.putExtra(DiscountFilterContract.FILTER_GROUP, mModel.getGroup());
        intent.putExtra(DiscountFilterContract.FILTER_NAME, mView.getName());
        intent.putExtra(DiscountFilterContract.FILTER_GROUP_POSITION, mModel.getPositionGroup());

        // In both cases the target fragment receives the intent directly through onActivityResult
        // with its own request code; a position that was never chosen goes in as a null extra.
        if (!isRemove)
            mView.popBackStack();

        getView().getFragment().getTargetFragment().onActivityResult(getView().getFragment().getTargetRequestCode(), Activity.RESULT_OK, intent);
    }

    @Override
    public void setCityFromIntent(City city) {
        mModel.setCity(city);
    }

    @Override
    public void setGroupFromIntent(SLAService group) {
        mModel.setGroup(group);
    }

    @Override
    public void setNameFromIntent(String name) {
        mModel.setName(name);
    }

    @Override
    public void setPositionIntent(Integer adapterPosition) {
        mModel.setPositionGroup(adapterPosition);
    }

    @Override
    public void onClickRemoveCityName() {
        mModel.setCity(null);
        mModel.setGroup(null);
        mModel.setName(null);
        keepPicksInArguments();
        mView.setCityName("");

        // The spinner is emptied right away, so no group from the old city stays selectable while
        // the city-less list loads.
        mView.initGroupAdapter(new ArrayList<>());
        loadGroups();
    }

    @Override
    public void onClickRemove() {
        mModel.setCity(null);
        mModel.setGroup(null);
        mModel.setName(null);
        keepPicksInArguments();
        mView.setCityName("");
        // Resets the spinner to the "all" entry and sends the cleared filter with isRemove true,
        // so the screen stays open.
        mView.setGroupName(0);
        mView.setName("");

        onApplyClicked(true);
    }

}
