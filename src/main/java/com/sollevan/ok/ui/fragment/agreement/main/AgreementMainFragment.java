/*
 * Shows joint ventures in two child fragments, a list and a map, as a passive view that forwards
 * every click, search edit, scroll, permission result and bus event to an AgreementMainEvents
 * presenter. The presenter then drives the screen back through the AgreementMainView methods.
 * newInstance packs the city, service, around-me flag and offer name into the arguments.
 * onViewCreated hands those arguments to the presenter before it calls viewCreated or
 * viewRestored, so the presenter has its inputs before it starts loading. Event bus delivery is
 * live only between onStart and onStop.
 */
package com.sollevan.ok.ui.fragment.agreement.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.base.MasterActivity;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.HeaderView;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.domain.entities.eventbus.EventBusAgreementMessageLoadingDialog;
import com.sollevan.ok.domain.entities.eventbus.EventBusMapFilter;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowGroupButtonMapDown;
import com.sollevan.ok.ui.adapter.AgreementAdapter;
import com.sollevan.ok.ui.fragment.agreement.filter.FilterOptions;
import com.sollevan.ok.ui.fragment.agreement.jointVenture.AgreementJointVentureListFragment;
import com.sollevan.ok.ui.fragment.agreement.main.AgreementMainContract.AgreementMainEvents;
import com.sollevan.ok.ui.fragment.agreement.main.AgreementMainContract.AgreementMainView;
import com.sollevan.ok.ui.fragment.agreement.map.AgreementMapFragment;
import com.sollevan.ok.ui.fragment.ar_view.ArViewFragment;
import com.sollevan.ok.utility.FontManager;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.answer.AgreementEnums;
public class AgreementMainFragment extends CustomMasterFragment<AgreementMainEvents> implements AgreementMainView {

    /**
     * Keys into the argument bundle written by newInstance and read back in onViewCreated; the
     * offer name uses the literal "OFFER_NAME" key instead of a constant.
     */
    private static final String CITY_ID = "CITY_ID";
    private static final String CITY_ITEM = "CITY_ITEM";
    private static final String CITY_NAME = "CITY_NAME";
    /**
     * Public so that another fragment can put it in its own arguments; onMessageReceived checks
     * for it in the arguments of the fragment carried by a filter event.
     */
    public static final String DISABLE_GET_BRANCH_ONLY = "DISABLE_GET_BRANCH_ONLY";
    private static final String SERVICE_ITEM = "SERVICE_ITEM";
    private static final String AROUND_ME = "AROUND_ME";
    @BindView(R.id.button_agreement_try_again_error)
    CustomTextView tvErrorRetry;
    @BindView(R.id.fragment_temp_search_icon)
    CustomImageView imageViewSearch;
    @BindView(R.id.fragment_temp_search_edittext)
    CustomEditText editTextSearchText;
    @BindView(R.id.container_agreement_main_list)
    View containerList;
    @BindView(R.id.imageView_maps_traffic)
    ImageView ivTraffic;
    @BindView(R.id.imageView_maps_normal)
    ImageView ivNormal;
    @BindView(R.id.imageView_maps_satellite)
    ImageView ivSatellite;
    @BindView(R.id.imageView_maps_list)
    ImageView ivList;
    @BindView(R.id.container_agreement_main_map)
    View containerMap;
    @BindView(R.id.list_linearLayout_Button_map)
    LinearLayout llGroupButtonList;
    @BindView(R.id.fragment_agreement_main_lat)
    TextView tvLat;
    @BindView(R.id.fragment_agreement_main_long)
    TextView tvLong;
    @BindView(R.id.fragment_agreement_main_lat_long_target)
    LinearLayout latLongTarget;

    @BindView(R.id.view_agreement_connection_error)
    View retryView;
    @BindView(R.id.header_app)
    HeaderView header;
    @BindView(R.id.imageview_agreement_main_toolbar_drawer)
    View ivDrawer;
    @BindView(R.id.imageview_agreement_main_toolbar_AR)
    ImageView ivAr;
    @BindView(R.id.fragment_temp_search_ll)
    LinearLayout linearLayoutSearch;
    /**
     * Both child fragments are looked up by id in onViewCreated and stay null until then; every
     * method that calls updateItems, clearList or changeMapType on them depends on that lookup
     * having run.
     */
    AgreementMapFragment fragmentMap;
    AgreementJointVentureListFragment fragmentList;


    public AgreementMainFragment() {
    }

    /**
     * A null city still writes CITY_ID and CITY_NAME, with null values, so those keys always exist
     * in the bundle; onViewCreated therefore tests the id's value rather than the key's presence.
     */
    public static AgreementMainFragment newInstance(boolean justBranch, City city, SLAService service, boolean isAroundMe, String offerName) {
        Bundle bundle = new Bundle();
        if (city != null) {
            bundle.putString(CITY_ID, city.getCityId());
            bundle.putString(CITY_NAME, city.getCityName());
        } else {
            bundle.putString(CITY_ID, null);
            bundle.putString(CITY_NAME, null);
        }
        bundle.putParcelable(CITY_ITEM, city);
        bundle.putParcelable(SERVICE_ITEM, service);
        bundle.putBoolean(AROUND_ME, isAroundMe);
        bundle.putString("OFFER_NAME",offerName);

        AgreementMainFragment fragment = new AgreementMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public AgreementMainEvents getPresenterInstance() {
        // Each call builds a new presenter bound to this view.
        return new AgreementListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_agreement_main, container, false);
        this.mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setFilterVisibility(boolean isVisible) {
      // The flag is inverted: true hides the search bar (GONE), false shows it.
      linearLayoutSearch.setVisibility(isVisible?View.GONE:View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
       // The presenter writes its own state into the bundle; viewRestored reads it back in
       // onViewCreated when the bundle is non-null.
       getPresenter().onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         // Set to true on every view creation, before and regardless of the arguments.
         getPresenter().setJustBranchFromIntent(true);

        if (getArguments() != null) {
            if (getArguments().containsKey(CITY_ITEM))
                getPresenter().setCity(getArguments().getParcelable(CITY_ITEM));
            // Checks the value, not the key, so a city id written as null by newInstance is never
            // passed on; CITY_NAME is checked by key, so a null name does reach setCityName.
            if (getArguments().getString(CITY_ID) != null)
                getPresenter().setCityId(getArguments().getString(CITY_ID));
            if (getArguments().containsKey(CITY_NAME))  getPresenter().setCityName(getArguments().getString(CITY_NAME));
            if (getArguments().containsKey(SERVICE_ITEM))
                getPresenter().setSlaService((SLAService) getArguments().getParcelable(SERVICE_ITEM));
            if (getArguments().containsKey(AROUND_ME))
                getPresenter().setAroundMeFromIntent(getArguments().getBoolean(AROUND_ME));
            if (getArguments().containsKey("OFFER_NAME"))
                getPresenter().setOfferName(getArguments().getString("OFFER_NAME"));
        }

        // Both children are declared in R.layout.fragment_agreement_main, so they already exist in
        // the child fragment manager once the view is inflated.
        fragmentMap = (AgreementMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.fragment_agreement_map);

        fragmentList = (AgreementJointVentureListFragment) getChildFragmentManager().findFragmentById(R.id.fragment_agreement_jvlist);

        // The list fragment's RecyclerView must already carry an AgreementAdapter at this point;
        // item clicks go straight to the presenter and the adapter is told to show images.
        AgreementAdapter adapter = (AgreementAdapter) fragmentList.getRecyclerView().getAdapter();

        adapter.setOnItemClickListener(venture -> mPresenter.onClickItemEvent(venture));
        adapter.setShowImage(true);
        fragmentList.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() != null &&
                        recyclerView.getAdapter() != null) {
                    int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    int pos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // Last visible index + 1 in effect: with 5 children on screen and the first
                    // visible at 15, vCount is 20, and against 20 items that meets the end test.
                    // It fires on every scroll callback while the end stays in view, so
                    // userScrolledForNewData can be called many times in a row.
                    int vCount = visibleItemCount + pos;
                    // the end of the list is visible, ask for the next page
                    if (vCount >= totalItemCount) {
                        getPresenter().userScrolledForNewData();
                    }
                }
            }
        });

        // A saved state means a recreation, so the presenter restores instead of loading afresh;
        // either way this runs after all argument setters above.
        if (savedInstanceState != null) {
            getPresenter().viewRestored(savedInstanceState);
        } else {
            getPresenter().viewCreated();
        }


    }


    @Override
    public void setTvLatLongText(LatLng latLng) {
        // Both values are written in full Java double form after a fixed prefix, for example "Lat:
        // 35.7" and "Lng: 51.4".
        tvLat.setText("Lat: " + String.valueOf(latLng.latitude));
        tvLong.setText("Lng: " + String.valueOf(latLng.longitude));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object, and the presenter it holds, across configuration changes;
        // the views are still rebuilt, which is why onDestroyView unbinds and onCreateView binds
        // again.
        setRetainInstance(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky events posted while the fragment was stopped are delivered here, on registration,
        // to the sticky subscribers below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ButterKnife binder is released first, then the presenter is told the view is gone,
        // so the bound fields must not be used after this method.
        mUnBinder.unbind();
        getPresenter().onDestroyView();

    }

    @OnClick({R.id.imageView_maps_list, R.id.imageView_maps_traffic, R.id.imageView_maps_satellite ,
            R.id.imageView_maps_normal, R.id.imageview_agreement_main_toolbar_AR,R.id.button_agreement_try_again,R.id.fragment_temp_search_icon,
            R.id.imageview_agreement_main_toolbar_drawer})
    public void onClick(View view) {
        // Every listed id is forwarded to one presenter method except the drawer icon, which opens
        // the drawer directly and does nothing when drawer is null.
        switch (view.getId()) {

            case R.id.imageView_maps_traffic:
                getPresenter().onClickTraffic();
                break;
            case R.id.imageView_maps_normal:
                getPresenter().onClickMap();
                break;
            case R.id.imageView_maps_satellite:
                getPresenter().onClickSatellite();
                break;
            case R.id.imageView_maps_list:
                getPresenter().onClickList();
                break;
            case R.id.imageview_agreement_main_toolbar_AR:
                getPresenter().onClickToolbarAR();
                break;
            case R.id.button_agreement_try_again:
                getPresenter().buttonRetryClick();
                break;
            case R.id.fragment_temp_search_icon:
                // Passes the edit text's live Editable, not a copy of its text.
                getPresenter().onClickSearch(editTextSearchText.getText());
                break;
            case R.id.imageview_agreement_main_toolbar_drawer:
                if (drawer!=null){
                   drawer.openDrawer();
                }
                break;

        }
    }

    @Override
    public void addTextWatcher() {
        // skipInitialValue drops the emission of the current text at subscribe time, so only real
        // edits reach onSearchChanged; an error goes to onErrorSearch and ends this subscription.
        // The disposable is handed to addDispose.
        addDispose(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(editTextSearchText).skipInitialValue().subscribe(mPresenter::onSearchChanged,mPresenter::onErrorSearch));

    }

    @Override
    public void changeButtonBackground(AgreementEnums.RequestCategories.MapViewMode mapViewMode) {
        // Resets all four icons first, normal to white and the rest to grey, so that only the mode
        // chosen below stays highlighted; NORMAL uses the primary color, the other modes use red,
        // and TERRAIN highlights the list icon.
        ivNormal.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
        ivList.setColorFilter(ContextCompat.getColor(getContext(), R.color.md_grey_500));
        ivSatellite.setColorFilter(ContextCompat.getColor(getContext(), R.color.md_grey_500));
        ivTraffic.setColorFilter(ContextCompat.getColor(getContext(), R.color.md_grey_500));
        switch (mapViewMode) {
            case NORMAL:
                ivNormal.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                break;
            case LIST:
                ivList.setColorFilter(ContextCompat.getColor(getContext(), R.color.md_red_700));
                break;
            case TERRAIN:
                ivList.setColorFilter(ContextCompat.getColor(getContext(), R.color.md_red_700));
                break;
            case SATELLITE:
                ivSatellite.setColorFilter(ContextCompat.getColor(getContext(), R.color.md_red_700));
                break;
            case TRAFFIC:
                ivTraffic.setColorFilter(ContextCompat.getColor(getContext(), R.color.md_red_700));
                break;
        }
    }

    @Override
    public void showVisibilityContainerFragment(int visibilityContainerFragment) {
        // These setters check for null because the bound views are null once unbind has run.
        if (containerList!=null){
            containerList.setVisibility(visibilityContainerFragment);
        }
    }

    @Override
    public void changVisibilityGroupButtonList(int group_button_visibility_list) {
        if (llGroupButtonList!=null){
            llGroupButtonList.setVisibility(group_button_visibility_list);
        }
    }

    @Override
    public int getGroupButtonVisibility() {
        // Unlike the setter above, this reads the bound view without a null check.
        return llGroupButtonList.getVisibility();
    }

    @Override
    public void showRetryDialogForGetJointVenture(String errorMessage) {
        // Right-aligned dialog: the positive button retries through dialogCityRetryButtonClicked,
        // while back or an outside tap cancels it and calls dialogCityRetryCancelled; autoDismiss
        // closes it after the button.
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.bug))
                .titleGravity(GravityEnum.END)
                .buttonsGravity(GravityEnum.END)
                .contentGravity(GravityEnum.END)
                .cancelable(true)
                .autoDismiss(true)
                .content(getString(R.string.problem_in_information_rate) +"\n"+ errorMessage)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .positiveText(getString(R.string.button_web_api_error_try_again))
                .onPositive((dialog, action) -> {

                    getPresenter().dialogCityRetryButtonClicked();
                })
                .cancelListener(dialog -> getPresenter().dialogCityRetryCancelled())
                .show();

    }

    @Override
    public void setJointVentureListToFragments(List<JointVenture> jointVentures, boolean justBranch) {
        // Sends the same list object to both children, so list and map show the same ventures; the
        // justBranch argument is not read.
        fragmentList.updateItems(jointVentures);
        fragmentMap.updateItems(jointVentures);
    }

    @Override
    public void setJointVentureListToMapFragment(List<JointVenture> jointVentures, boolean justBranch) {
        // Updates the map only, leaving the list fragment's items as they are.
        fragmentMap.updateItems(jointVentures);
    }

    @Override
    public void setVisibilityMap(boolean b) {

        // This overload toggles the header, while the int overload below toggles the map
        // container.
        if (b) {
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }
    }

    @Override
    public void goToMapFrgment() {
        // Shows the already attached map child through goToFragment in the activity's main frame,
        // under the tag "AgreementMapFragment".
        goToFragment(fragmentMap, "AgreementMapFragment", MasterActivity.getFrameLayoutId());
    }

    @Override
    public void clearList() {
        fragmentList.clearList();
    }

    @Override
    public void changeMapType(AgreementEnums.RequestCategories.MapViewMode mapViewMode) {
        fragmentMap.changeMapType(mapViewMode);
    }

    @Override
    public void setVisibilityMap(int visibility) {
        if (containerMap!=null){
            containerMap.setVisibility(visibility);
        }
    }

    @Override
    public void onBackClicked() {
        popBackStack();
    }

    @Override
    public void setColorFilterIcon(boolean isFilter) {
    }

    /**
     * The sticky event is never removed here, so the last one posted is delivered again every time
     * onStart registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onClickShowGroupButtonList(EventBusShowGroupButtonMapDown eventBusShowGroupButtonMapDown) {
        getPresenter().onClickShowGroupButtonList(eventBusShowGroupButtonMapDown);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onRecievedMessage(EventBusAgreementMessageLoadingDialog eventBusAgreementMessageLoadingDialog) {
    }


    @Override
    public void showFragmentMainAgreement() {
        // Same effect as onBackClicked: it pops the back stack.
        popBackStack();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are not passed on; the presenter is only told that a
        // result arrived.
        getPresenter().onRequestPermissionsResult();
    }

    @Override
    public void changeRetryViewVisibility(int visibility, String text) {
    if (retryView!=null) {
        retryView.setVisibility(visibility);
        // The fade-in animation and the message text are applied only when the view becomes
        // visible; hiding it leaves the old text in place.
        if (visibility==View.VISIBLE)
        {
            YoYo.with(Techniques.FadeInDown).playOn(retryView);
            tvErrorRetry.setText(text);
        }
    }
    }


    @Override
    public boolean checkAndRequestPermissions() {
        // Checks three permissions and collects the missing ones, fine location first. If any is
        // missing, it asks for all of them in one request with code 100 and returns false. It
        // returns true only when all three are already granted, and it prompts nothing in that
        // case.
        int permissionLocation = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionFineLocation = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionNetworkState = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_NETWORK_STATE);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionFineLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (permissionNetworkState != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(),
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    100);
            return false;
        }

        return true;
    }

    @Override
    public void changeArButtonVisibility(int visibility) {
      // No null check, so this must run while the view is bound.
      ivAr.setVisibility(visibility);
    }

    @Override
    public void showArView(List<JointVenture> jointVentures) {
        // Starts the AR screen with this fragment as the host and the given ventures.
        ArViewFragment.start(AgreementMainFragment.this,jointVentures);
    }

    @Override
    public void showFilterFragment() {
        // The filter screen opens 80 ms later on the looper of the thread that calls this, with
        // the presenter's current filter read at that time rather than at the call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FilterOptions filterOptions = new FilterOptions(true, false, true, false,true);
                FilterOptions.newInstance(AgreementMainFragment.this, filterOptions, getPresenter().getFilter(), true);

            }
        },80);

    }

    @Override
    public void addItems(List<JointVenture> jointVentures) {
        // Clearing first makes this a replacement of the list contents, not an append.
        fragmentList.clearList();
        fragmentList.updateAdapter(jointVentures);
    }

    @Override
    public void clearItems() {
        fragmentList.clearList();
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onMessageReceived(EventBusMapFilter eventBusMapFilter) {
        if (eventBusMapFilter != null) {
            // The sticky event is removed once it is handled, so a later onStart does not apply
            // the same filter again.
            EventBus.getDefault().removeStickyEvent(eventBusMapFilter);
            Fragment fragment = eventBusMapFilter.getFragment();

            // When the event's fragment has DISABLE_GET_BRANCH_ONLY in its arguments, the value is
            // read but not stored.
            if (fragment != null && fragment.getArguments().containsKey(DISABLE_GET_BRANCH_ONLY)) {
                fragment.getArguments().getBoolean(DISABLE_GET_BRANCH_ONLY);
            }
            // The filter is set before setDisableGetBranchOnly reads it back through getFilter, so
            // the flag follows the new filter's isFilterSetting.
            getPresenter().setFilter(eventBusMapFilter.getFilter());
            getPresenter().setDisableGetBranchOnly(getPresenter().getFilter().isFilterSetting());



        }
        // Runs even for a null event: the list is emptied, the filter icon is updated and the
        // presenter is told a filter event arrived, in that order.
        fragmentList.updateAdapter(new ArrayList<>());
        getPresenter().changeBackgroundIconFilter();
        getPresenter().onReceiveEventFilter();
    }


    @Override
    public void initView(@Nullable User user) {

    }



}
