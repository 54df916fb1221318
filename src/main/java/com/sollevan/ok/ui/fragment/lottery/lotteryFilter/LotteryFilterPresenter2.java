/*
 * Drives the lottery filter screen: it loads service groups for the chosen city, keeps the picked
 * city, group, group position and name in the model, and sends them back to the calling fragment.
 * loadGroups posts a request with BySla and the city id, stores the full groups in the model, and
 * gives the view the group names headed by an "all" entry, so list position p maps to stored group
 * p − 1. Picking or clearing a city resets the group and reloads the list. Apply and remove both
 * end in a direct onActivityResult call on the target fragment.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryFilter;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.Single;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AgreementApi;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.domain.entities.webapiresponse.SLAServiceGroupResponse;
import com.sollevan.ok.ui.fragment.agreement.cityList.CityListFragment;
import com.sollevan.ok.ui.fragment.lottery.lotteryFilter.LotteryFilterContract.FilterState;
import com.sollevan.ok.ui.fragment.lottery.lotteryFilter.LotteryFilterContract.FilterView;
import com.sollevan.ok.ui.fragment.lottery.lotteryFilter.LotteryFilterContract.PresenterActions;
import com.sollevan.ok.ui.fragment.lottery.lotteryFilter.LotteryFilterContract.Router;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class LotteryFilterPresenter2 extends BasePresenter3<FilterView, FilterState> implements Router, PresenterActions {

    LotteryFilterPresenter2(FilterView view) {
        super(view);
    }

    @Override
    public FilterState getModelInstance() {
        // Supplies the FilterState model, here a LotteryFilterPresenter built around this
        // presenter.
        return new LotteryFilterPresenter(this);
    }

    @Override
    public void viewCreated() {
        // With no city the group list is emptied before the city-less request runs, so old names
        // do not stay on screen while it loads.
        if (mModel.getCity() != null) {
            mView.setCityName(mModel.getCity().getCityName());
        } else {
            mView.initGroupAdapter(new ArrayList<>());
        }
        loadGroups();
        if (mModel.getName() != null) {
            mView.setName(mModel.getName());
        }
    }

    private void loadGroups() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("BySla", true);
            // CityId is null when no city is picked; a JSON error is ignored and the body is sent
            // as built so far.
            obj.put("CityId", mModel.getCity() == null ? null : mModel.getCity().getCityId());
        } catch (Exception ignored) {
        }
        // When SlaServiceGroupList is null the filter drops the response, the chain completes
        // empty and toList yields an empty list, which showGroups reports as no result. Otherwise
        // the full group objects are stored first, then reduced to their names in the same order,
        // e.g. groups [A, B] become ["A", "B"].
        Single<List<String>> groups = createRetrofit(AgreementApi.class)
            .getSLAServiceList(getBody(obj))
            .filter(r -> r.Data.SlaServiceGroupList != null)
            .map(this::storeGroups)
            .flatMapIterable(r -> r.Data.SlaServiceGroupList)
            .map(SLAService::getServiceGroupName)
            .toList();
        runTask(new ObservableRequest<>(this, groups).onResponse(this::showGroups));
    }

    /**
     * Keeps the full SLAService list in the model so onChooseGroup can map a list position back to
     * a group object; the response passes on unchanged.
     */
    private SLAServiceGroupResponse storeGroups(SLAServiceGroupResponse response) throws Exception {
        mModel.setGroups(response.Data.SlaServiceGroupList);
        return response;
    }

    /**
     * Prepends the localized "all" label so position 0 means no group filter. A restored group is
     * shown only when both the group and its saved position are set; otherwise the group is
     * cleared so the model does not keep a group the view is not showing.
     */
    private void showGroups(List<String> groupNames) {
        if (groupNames.size() > 0) {
            List<String> list = new ArrayList<>();
            list.add(getView().getStringFromResource(R.string.all));
            list.addAll(groupNames);
            mView.initGroupAdapter(new ArrayList<>(list));
            if (null == mModel.getGroup() || mModel.getPositionGroup() == null)
                mModel.setGroup(null);
            else {
                mView.setGroupName(mModel.getPositionGroup());
            }
        } else {
            mView.toast(R.string.no_result);
        }
    }

    @Override
    public void onChooseGroup(int position) {
        if (position > 0) {
            mModel.setGroup(mModel.getGroups().get(position - 1));
            mModel.setPositionGroup(position);
        }else if (position == 0){
            mModel.setGroup(null);
            mModel.setPositionGroup(position);
        }

    }

    @Override
    public void onClickChooseCity() {
        // The city list gets this filter fragment as target with REQUEST_CODE so its pick can come
        // back here; the current fragment stays on the back stack underneath.
        CityListFragment cityListFragment = CityListFragment.newInstance(true);
        cityListFragment.setTargetFragment(mView.getFragment(), LotteryFilterContract.REQUEST_CODE);
        mView.goToFragmentWithoutRemovingCurrent(cityListFragment);
    }

    @Override
    public void onCityPicked(City city) {
        // A new city makes the old group meaningless, since groups are loaded per city, so the
        // group is dropped and the list reloaded.
        mModel.setCity(city);
        mModel.setGroup(null);
        mView.setCityName(city.getCityName());
        loadGroups();
    }

    @Override
    public void onApplyClicked(boolean isClickedRemoveItem) {
        // Packs city, group, typed name and group position under fixed FILTER_* keys for the
        // target fragment to read.
        Intent filterParams = new Intent();
        filterParams.putExtra("FILTER_CITY", mModel.getCity());
        filterParams.putExtra("FILTER_GROUP", mModel.getGroup());
        filterParams.putExtra("FILTER_NAME", mView.getName());
        filterParams.putExtra("FILTER_GROUP_POSITION", mModel.getPositionGroup());
        // When called from onClickRemove the screen stays open; otherwise it is popped before the
        // result is delivered.
        if (!isClickedRemoveItem)
            mView.popBackStack();
        // Hand the filter result straight to the target fragment's onActivityResult
        getView().getFragment().getTargetFragment().onActivityResult(
                getView().getFragment().getTargetRequestCode(), Activity.RESULT_OK, filterParams);
    }

    @Override
    public void setCityFromIntent(City city) {
        // These setters only update the model; the view takes the values up later in viewCreated
        // and showGroups.
        mModel.setCity(city);
    }

    @Override
    public void setGroupFromIntent(SLAService slaService) {
        mModel.setGroup(slaService);
    }

    @Override
    public void setNameFromIntent(String nameSearch) {
        mModel.setName(nameSearch);
    }

    @Override
    public void setPositionIntent(Integer position) {
        mModel.setPositionGroup(position);
    }

    @Override
    public void onClickRemoveCityName() {
        // Clears city, group and name in the model but leaves the typed name in the view; the
        // emptied adapter then refills with groups loaded without a city.
        mModel.setCity(null);
        mModel.setGroup(null);
        mModel.setName(null);
        mView.setCityName("");
        mView.initGroupAdapter(new ArrayList<>());
        loadGroups();
    }

    @Override
    public void onClickRemove() {
        // Resets model and view to an unfiltered state, selecting the "all" entry at position 0,
        // then delivers that filter to the target with the screen kept open.
        mModel.setCity(null);
        mModel.setGroup(null);
        mModel.setName(null);
        mView.setCityName("");
        mView.setGroupName(0);
        mView.setName("");
        onApplyClicked(true);
    }
}
