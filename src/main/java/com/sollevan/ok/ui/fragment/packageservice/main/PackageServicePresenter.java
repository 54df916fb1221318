/*
 * Browses package services, filtered by city, service group, name and the user's location, and
 * opens an item's details. Each filter action writes to the model, updates the view's city label
 * or icons, and calls loadPackageServices. That method builds a JSON body from the model and from
 * the user read in viewCreated, sends it, and passes the response to showPackageServices. The
 * handler lists the items and, if an id came from the intent, opens the matching item's details
 * once.
 */
package com.sollevan.ok.ui.fragment.packageservice.main;

import io.reactivex.Observable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AgreementApi;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.JointVentureCardInfoNew;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.domain.entities.webapiresponse.PackageServiceResponseNew;
import com.sollevan.ok.ui.fragment.agreement.cityList.CityListFragment;
import com.sollevan.ok.ui.fragment.packageservice.details.PackageServiceDetailsFragment;
import com.sollevan.ok.ui.fragment.packageservice.discountFilter.DiscountFilterFragment;
import com.sollevan.ok.utility.AnalyticsTracker;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PackageServicePresenter extends BasePresenter3<PackageServiceContract.PackageServiceViewContract,
        PackageServiceContract.PackageServiceModelContract>
        implements PackageServiceContract.PackageServicePresenterMarker,
        PackageServiceContract.PackageServicePresenterContract
{
    /**
     * Set only in viewCreated. loadPackageServices uses this copy, while onClickMyService asks the
     * model again.
     */
    private User user;

    PackageServicePresenter(PackageServiceContract.PackageServiceViewContract view) {
        super(view);
    }

    @Override
    public final PackageServiceContract.PackageServiceModelContract getModelInstance() {
        return new PackageServiceModel(this);
    }


    @Override
    public final void viewCreated() {
        // Stored in a field for loadPackageServices; it may be null for a logged-out user, whose list
        // is then loaded without a contact id.
        user = getModel().getUserInfo();
        // The view receives the user even when it is null.
        getView().initView(user);
        loadPackageServices();
    }


    // Reloads the package services using the current filters.
    private void loadPackageServices() {
        String contactId = user ==null? "":user.getContactId();
        // A missing city or group gives a null id, which requestPackageServices leaves out of the
        // body.
        String cityId = mModel.getCity()!=null ? mModel.getCity().getCityId() : null;
        String groupId = mModel.getGroup()!=null ? mModel.getGroup().getServiceGroupId() : null;
        String name = mModel.getName();
        requestPackageServices(contactId, cityId, groupId, name);
    }


    private void requestPackageServices(String contactId, String cityId, String serviceCategoryId, String accountName)
    {
        JSONObject jsonObject = new JSONObject();
        // contactId must not be null here, or equals throws; loadPackageServices maps a missing user
        // to "".
        boolean hasContactId = !contactId.equals("");
        try
        {

            // A logged-out user sends no ContactId key at all.
            if (hasContactId) jsonObject.put("ContactId", contactId);
            if(cityId!= null){
                // City and category ids are sent as one-element arrays; for example, a city with
                // id "12" gives {"CityIds": ["12"]}.
                JSONArray cityIds = new JSONArray();
                cityIds.put(cityId);
                jsonObject.put("CityIds", cityIds);
            }
            if(serviceCategoryId!=null){
                JSONArray serviceCategoryIds = new JSONArray();
                serviceCategoryIds.put(serviceCategoryId);
                jsonObject.put("ServiceCategoryIds",serviceCategoryIds);
            }
            jsonObject.put("Type", 0);
            // org.json removes a key whose value is null, so a null name leaves out Name instead
            // of sending a null.
            jsonObject.put("Name", accountName);
            jsonObject.put("AroundMe",mModel.isAroundMe());
            // Coordinates are added only when around-me is on and a last location exists.
            // Otherwise AroundMe can be true with no Latitude or Longitude.
            if(mModel.isAroundMe() && mModel.getUserLocationHelper().getLastLocation()!=null){
                jsonObject.put("Latitude",mModel.getUserLocationHelper().getLastLocation().getLatitude());
                jsonObject.put("Longitude",mModel.getUserLocationHelper().getLastLocation().getLongitude());
            }

            // The request is built inside the try, so a failing put skips the request entirely and
            // only prints the stack trace.
            AgreementApi apiService = createRetrofit(AgreementApi.class);
            runTask(new ObservableRequest<>(this,
                    apiService.getWelriTiaBySlaCard_New(getBody(jsonObject)))
                    .onResponse(packageServiceResponse -> showPackageServices(packageServiceResponse))
            );
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private void showPackageServices(PackageServiceResponseNew responseNew) {
        List<JointVentureCardInfoNew> jointVentureCardInfos = responseNew.Data;

        // The list is shown before the id lookup, so it is filled even when the details screen
        // then opens.
        getView().initList(jointVentureCardInfos);

        // The id is cleared once the details open, so a later reload, such as after a filter
        // change, does not open that item again.
        if(mModel.getId()!=null){
            // Returned when no item matches the requested id.
            JointVentureCardInfoNew notFound = new JointVentureCardInfoNew();
            // fromIterable over a list emits synchronously, so blockingGet returns at once with
            // the first match, or with notFound when nothing matches.
            JointVentureCardInfoNew jointVentureCardInfo = Observable.fromIterable(jointVentureCardInfos)
                    .filter(jointVentureCardInfoNew -> matchesAccountId(jointVentureCardInfoNew))
                    .first(notFound).blockingGet();

            // Identity comparison against the placeholder object. With no match the id is kept,
            // and the next response tries again.
            if(jointVentureCardInfo!=notFound){
                mModel.setId(null);
                // The details fragment is opened with a null second argument.
                mView.goToFragmentWithoutRemovingCurrent(
                        PackageServiceDetailsFragment.newInstance(jointVentureCardInfo,null));
            }
        }
    }

    @Override
    public final void onClickItem(JointVentureCardInfoNew jointVentureCardInfo) {
        // The model's current city, possibly null, is passed along with the tapped item.
        getView().showFragmentPackageService(jointVentureCardInfo,
                mModel.getCity());

        // Increments a user attribute whose key is a fixed prefix followed by the item's account
        // name.
        AnalyticsTracker.saveIncrementUserAttribute("کد_تخفیف:" + jointVentureCardInfo.getAccountName());

    }

    @Override
    public final void onClickMyService() {
        // The model is asked for the user here, not the field read in viewCreated.
        if(getModel().getUserInfo() !=null){
            getView().showFragmentMyService();
        }else {
            getView().showLoginDialogMessage(true);
        }
    }

    @Override
    public final void onFilterClicked(boolean button) {

        // true opens the filter screen seeded with the current city, group, name and position,
        // using request code 22 for its result. false clears only the city and reloads, keeping
        // group, name and around-me.
        if (button)
        {

            DiscountFilterFragment discountFilterFragment =
                    DiscountFilterFragment.newInstance(mModel.getCity(), mModel.getGroup(),
                            mModel.getName(), mModel.getPosition());
            discountFilterFragment.setTargetFragment(mView.getFragment(), 22);
            mView.goToFragmentWithoutRemovingCurrent(discountFilterFragment);

        } else
        {
            getModel().setCity(null);
            loadPackageServices();
        }
    }

    @Override
    public final void onCityPicked(City city) {
        mModel.setCity(city);

        getView().setCityName(mModel.getCity().getCityName());
        getView().showRemoveIcon(mModel.getCity()!=null);
        loadPackageServices();
    }

    @Override
    public final void onApplyFilter(String name, SLAService group, City city, Integer position)
    {
        // All four values are replaced, so a null from the filter screen clears that filter.
        mModel.setCity(city);
        mModel.setGroup(group);
        mModel.setName(name);
        mModel.setPosition(position);
        loadPackageServices();

        // The clear icon hides only when city and group are null and the name is null or empty;
        // position is not checked. For example, a null city, null group and name "" hide it, while
        // name "a" shows it.
        if(mModel.getCity() == null && mModel.getGroup() == null
            && (mModel.getName() == null || mModel.getName().equals(""))){
            mView.setClearIconVisibility(false);
        }else {
            mView.setClearIconVisibility(true);
        }

    }

    @Override
    public final void removeCitySelected() {
        // Clears both location filters, city and around-me, then resets the label and reloads.
        getModel().setCity(null);
        getModel().setAroundMe(false);
        getView().removeSearchEt();
        getView().setCityName(getView().getStringFromResource(R.string.choose_considration_city));
        loadPackageServices();
    }

    @Override
    public final void onSearchEtClickListener() {

        CityListFragment cityListFragment = CityListFragment.newInstance(true,true);
        // Makes this screen's fragment the target under CITY_REQUEST_CODE, so the picked city can
        // be returned to it.
        cityListFragment.setTargetFragment(getView().getFragment(),PackageServiceContract.CITY_REQUEST_CODE);
        mView.goToFragmentWithoutRemovingCurrent(cityListFragment);
    }

    @Override
    public final void setIdFromIntent(String id) {
        // Only stored here; showPackageServices reads it when the next response arrives.
        mModel.setId(id);
    }

    private boolean matchesAccountId(JointVentureCardInfoNew jointVentureCardInfoNew) throws Exception {
        // Concatenating with "" turns the id into a String. showPackageServices calls this only
        // while the id is non-null, so it never compares against "null".
        return jointVentureCardInfoNew.getAccountId().equals(""+mModel.getId());
    }

    @Override
    public final void onClickAroundMe(boolean aroundMe) {
        // The flag is set before the reload, so the request built by loadPackageServices already
        // includes it.
        mModel.setAroundMe(aroundMe);
        getView().showRemoveIcon(aroundMe);
        // Turning around-me on keeps any chosen city, while turning it off also clears the city.
        // Both paths end with a reload.
        if(aroundMe){
            getView().setCityName(getView().getStringFromResource(R.string.nearbyme));
        }
        else {
            getView().setCityName(getView().getStringFromResource(R.string.all_cities));
            mModel.setCity(null);
            mView.showRemoveIcon(true);
        }

        loadPackageServices();
    }
}
