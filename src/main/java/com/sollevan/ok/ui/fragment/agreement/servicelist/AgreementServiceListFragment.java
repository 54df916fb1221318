/*
 * Shows the service groups for a chosen city, with a city search field, a retry banner and a
 * discount-code button, and delegates its logic to ServiceListPresenter. The city and an optional
 * banner title come from the arguments and reach the presenter before viewCreated. The fragment
 * implements the view side of the contract through methods such as initRecycleView, resetAdapter,
 * setCityName and changeRetryViewVisibility. Results from other screens come back in two ways: a
 * picked city or an around-me choice through onActivityResult, and a filter choice through a
 * sticky EventBus event that is received only between onStart and onStop. Tapping a service group
 * records analytics and then hands the group to the presenter.
 */
package com.sollevan.ok.ui.fragment.agreement.servicelist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import app.repository.DictionaryRepository;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.base.MasterActivity;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.HeaderView;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.domain.entities.eventbus.EventBusMapFilter;
import com.sollevan.ok.ui.adapter.serviceGroup.ServiceGroupMapAdapter;
import com.sollevan.ok.ui.fragment.agreement.filter.FilterOptions;
import com.sollevan.ok.ui.fragment.agreement.main.AgreementMainFragment;
import com.sollevan.ok.ui.fragment.packageservice.list.BuyPackageListFragment;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.FontManager;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ss.com.bannerslider.Slider;

public class AgreementServiceListFragment extends CustomMasterFragment<AgreementServiceListContract.ServiceListPresenterActions> implements AgreementServiceListContract.ServiceListViewContract {

    @BindView(R.id.header)
    HeaderView headerView;
    @BindView(R.id.fragment_agreement_service_list_no_result)
    View noResult;
    @BindView(R.id.btn_my_discount)
    CustomButton myDiscount;

    @BindView(R.id.view_service_group_connection_error)
    View retryView;
    @BindView(R.id.customTextView_service_group_try_again_error)
    CustomTextView tvErrorRetry;

    @BindView(R.id.fr_service_group)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_agreement_service_list_text)
    CustomEditText searchEt;
    @BindView(R.id.fragment_agreement_service_list_clear)
    ImageView ivRemoveCity;

    /**
     * Supplied through initGoogleMap; disconnected when the view is destroyed, and reconnected
     * when a result for MY_PERMISSIONS_REQUEST_LOCATION arrives.
     */
    private GoogleApiClient mGoogleApiClient;
    public static final String SERVICE_ITEM = "SERVICE_ITEM";
    /**
     * The key under which newInstance stores the whole City parcelable, not just an id.
     */
    public static final String CITY_ID = "CITY_ID";
    public static final String CITY_NAME = "CITY_NAME";
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    /**
     * Only the city is stored, so without a "title" key onViewCreated passes no banner title to
     * the presenter.
     */
    public static AgreementServiceListFragment newInstance(@NonNull City selectedCity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CITY_ID, selectedCity);
        AgreementServiceListFragment frag = new AgreementServiceListFragment();
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Adds the banner title under "title", which onViewCreated forwards to the presenter.
     */
    public static AgreementServiceListFragment newInstance(@NonNull City selectedCity, String bannerTitle) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CITY_ID, selectedCity);
        bundle.putString("title", bannerTitle);
        AgreementServiceListFragment fragment = new AgreementServiceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public AgreementServiceListContract.ServiceListPresenterActions getPresenterInstance() {
        return new ServiceListPresenter(this);
    }


    @Override
    public CustomEditText getSearchEt() {
        return searchEt;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_agreement_service_list, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The city and title are handed over before viewCreated, so both are already set when it
        // runs.
        if (getArguments() != null) {
            if (getArguments().getParcelable(CITY_ID) != null) {
                getPresenter().setCityIdFromIntent(getArguments().getParcelable(CITY_ID));
            }
            if (getArguments().containsKey("title")) {
                getPresenter().setBannerTitle(getArguments().getString("title"));
            }
        }

        getPresenter().viewCreated();

        if (getMasterActivity() != null) {
            getMasterActivity().setupUI(true, view);
        }

        // Taps on the search field are handled by the presenter.
        searchEt.setOnClickListener(this.mPresenter::onSearchEtClickListener);

        // The button label is read through DictionaryRepository rather than set directly from
        // resources.
        myDiscount.setText(DictionaryRepository.getString(R.string.my_discount_code));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this fragment, and with it mGoogleApiClient, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mUnBinder != null) {
            mUnBinder.unbind();
        }

        // Only disconnected here; onActivityResult may reconnect the same client later.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with an empty list, and resetAdapter later fills it through a cast of
        // getAdapter(), so initRecycleView must run before resetAdapter.
        ServiceGroupMapAdapter adapter = new ServiceGroupMapAdapter(new ArrayList<>(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row's view tag must hold its SLAService, since the click reads it back by
                // cast.
                SLAService itemDataClick = (SLAService) view.getTag();

                Map<String, String> map = new HashMap<>();
                // Analytics are recorded before the presenter handles the click, with the group
                // name sent both as an event parameter and as an incremented user attribute.
                map.put("Offer_Name", itemDataClick.getServiceGroupName());
                AnalyticsTracker.send("OK_Offer_Selected|inyrz|1", map, null);
                AnalyticsTracker.saveIncrementUserAttribute("پیشنهاد:" + itemDataClick.getServiceGroupName());
                getPresenter().onItemClicked(itemDataClick);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void resetAdapter(List<SLAService> serviceGroups) {
        // A null or empty list shows the no-result view and hides the list, but leaves the
        // adapter's previous data in place.
        if (serviceGroups == null || serviceGroups.size() == 0) {
            noResult.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noResult.setVisibility(View.GONE);
            ((ServiceGroupMapAdapter) this.recyclerView.getAdapter()).setServiceGroup(serviceGroups);
        }
    }

    @Override
    public void showFragmentTemp(SLAService item, City selectedCityModel, boolean isFirstEntry, String bannerTitle) {
        // The filter-event path calls this with a null item, city and title and with isFirstEntry
        // set to false.
        goToFragmentWithoutRemovingCurrent(AgreementMainFragment.newInstance(false, selectedCityModel, item, isFirstEntry, bannerTitle), "AgreementSearchFragment", MasterActivity.getFrameLayoutId());
    }

    @Override
    public void showFilterFragment() {
        // The filter options are opened 80 ms later, with this fragment and the presenter's
        // current filter passed in.
        new Handler().postDelayed(() -> {
            FilterOptions.newInstance(AgreementServiceListFragment.this, new FilterOptions(), getPresenter().getFilter(), false);
                },
                80L);

    }

    @OnClick({2131363501, 2131362641, 2131362638, 2131362050})
    public void onClick(View view) {
        // Only the three ids in the switch cause an action; a click on any other view is ignored.
        switch (view.getId()) {
            case R.id.fragment_agreement_service_list_clear:
                getPresenter().removeCitySelected();
                break;
            case R.id.fragment_agreement_service_list_try_again:
                getPresenter().buttonRetryClick();
                break;
            case R.id.btn_my_discount:
                BuyPackageListFragment fragment= new BuyPackageListFragment();
                goToFragmentWithReplacingCurrent(fragment);
                break;
        }
    }

    @Override
    public void showRetryDialogForServiceGroup(String errorMessage) {
        // The dialog cannot be cancelled, so the user must press the retry button, which closes it
        // and calls back to the presenter.
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.bug))
                .titleGravity(GravityEnum.END)
                .buttonsGravity(GravityEnum.START)
                .contentGravity(GravityEnum.END)
                .cancelable(false)
                .autoDismiss(true)
                .content(getString(R.string.problem_in_information_rate) + "\n" + errorMessage)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .positiveText(getString(R.string.button_web_api_error_try_again))
                .onPositive((materialDialog, dialogAction) -> getPresenter().dialogServiceGroupRetryButtonClicked())
                .show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because EventBus throws when a subscriber registers twice; on
        // registration, any pending sticky filter event is delivered at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageReceive(EventBusMapFilter eventBusMapFilter) {
        if (eventBusMapFilter != null){
            EventBus.getDefault().removeStickyEvent(eventBusMapFilter);
        }
        // The filter icon is refreshed even for a null event, but only an event that names a
        // fragment updates the filter and opens the main screen.
        getPresenter().changeBackgroundIconFilter();
        if (eventBusMapFilter != null){
			if (eventBusMapFilter.getFragment() != null){
				getPresenter().setFilter(eventBusMapFilter.getFilter());
				showFragmentTemp(null, null, false, null);
			}
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getPresenter().onRequestPermissionsResult();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent may be null in this branch, since it is not read here.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            if (mGoogleApiClient != null) {
                mGoogleApiClient.reconnect();
            }
        } else if (requestCode == 12035 && data != null) {
            if (data.getParcelableExtra("KEY_CITY") != null) {
                getPresenter().setCityIdFromIntent(data.getParcelableExtra("KEY_CITY"));
                getPresenter().onCityPicked();
            } else if (data.hasExtra("KEY_AROUND")) {
                getPresenter().onClickAroundMe(data.getBooleanExtra("KEY_AROUND", false));
            }
        }
    }

    @Override
    public void setColorFilterIcon(boolean isFilterEnable) {

    }

    @Override
    public void changeRetryViewVisibility(int visibility, String title) {
        // Both views are null after unbind, so calls arriving after onDestroyView are ignored; the
        // fade-in and the title update happen only when the banner is shown.
        if (retryView != null) {
            retryView.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(title);
            }
        }
    }

    @Override
    public void initGoogleMap(GoogleApiClient googleApiClient) {
        // A null client leaves the previous one in place.
        if (googleApiClient != null) {
            mGoogleApiClient = googleApiClient;
        }
    }

    @Override
    public void setSearchHint(String text) {
        searchEt.setHint(text);
    }

    @Override
    public void showRemoveIcon(boolean isVisible) {
        ivRemoveCity.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the banner slider's static setup with null before the presenter tears down.
        Slider.init(null);
        getPresenter().onDestroy();
    }

    @Override
    public void removeSearchEt() {
        // Restores the city-search hint, empties the text and hides the clear icon, returning the
        // field to its no-city state.
        searchEt.setHint(getString(R.string.search_city));
        searchEt.setText("");
        showRemoveIcon(false);
    }

    @Override
    public void setCityName(String slectedCityName) {
        // The chosen city is shown as the hint, not as the field's text.
        searchEt.setHint(slectedCityName);
    }
}
