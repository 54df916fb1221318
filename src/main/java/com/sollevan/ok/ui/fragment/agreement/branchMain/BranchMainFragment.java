/*
 * Shows branches as a list and on a map inside one screen, with search, city choice, filtering,
 * map-type buttons and a retry view, all driven by a presenter. The fragment forwards user input
 * to the presenter: clicks, scroll-to-end, debounced search text, city picks, filter events and
 * activity results. The presenter calls back into the view methods to fill the two child
 * fragments, the counts, the progress bar and the error view. The map and list child fragments are
 * looked up once in onViewCreated and are fed the same venture lists. Views are bound in
 * onCreateView and unbound in onDestroyView, and EventBus delivery is active only between onStart
 * and onStop.
 */
package com.sollevan.ok.ui.fragment.agreement.branchMain;

import com.jakewharton.rxbinding2.widget.RxTextView;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.tabFragment.TabFragment;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.MessageEvent;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusAgreementMessageLoadingDialog;
import com.sollevan.ok.domain.entities.eventbus.EventBusMapFilter;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowGroupButtonMapDown;
import com.sollevan.ok.ui.adapter.AgreementAdapter;
import com.sollevan.ok.ui.fragment.agreement.beforSelectCity.BeforeSelectCityFragment;
import com.sollevan.ok.ui.fragment.agreement.filter.FilterOptions;
import com.sollevan.ok.ui.fragment.agreement.jointVenture.AgreementJointVentureListFragment;
import com.sollevan.ok.ui.fragment.agreement.map.AgreementMapFragment;
import com.sollevan.ok.ui.fragment.ar_view.ArViewFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.repository.DictionaryRepository;
import app.answer.RequestCategories;

public class  BranchMainFragment extends TabFragment<BranchMainContract.BranchMainPresenter> implements BranchMainContract.BranchMainView {

    /**
     * Argument key for a city id; onViewCreated passes it to the presenter when a caller has
     * supplied a string under it.
     */
    private static final String CITY_ID = "CITY_ID";
    private static final String CITY = "CITY";
    private static final String JUST_BRANCH = "just_branch";
    @BindView(R.id.fragment_branch_main_progressbar_target)
    View progressbarTarget;
    @BindView(R.id.container_agreement_main_map)
    View containerMap;
    @BindView(R.id.container_agreement_main_list)
    View containerList;
    @BindView(R.id.view_agreement_connection_error)
    View retryView;

    @BindView(R.id.button_agreement_try_again_error)
    CustomTextView tvErrorRetry;

    @BindView(R.id.fragment_branch_main_progress)
    View progressBar;

    @BindView(R.id.fragment_branch_main_branches_count)
    CustomTextViewBold tvBranchesCount;
    @BindView(R.id.fragment_branch_main_branches_count_city)
    CustomTextViewBold tvBranchesCountCity;

    @BindView(R.id.fragment_branch_main_tv_city)
    CustomTextView tvCity;

    @BindView(R.id.imageView_maps_list)
    ImageView ivList;
    @BindView(R.id.imageView_maps_normal)
    ImageView ivNormal;
    @BindView(R.id.imageView_maps_traffic)
    ImageView ivTraffic;
    @BindView(R.id.imageView_maps_satellite)
    ImageView ivSattile;
    @BindView(R.id.list_linearLayout_Button_map)
    LinearLayout llGroupButtonList;

    @BindView(R.id.bigTitle_tv_generalTitleBar_GeneralTitleBarLayout)
    TextView bigTitle;
    @BindView(R.id.imageview_agreement_main_toolbar_drawer)
    View ivDrawer;
    @BindView(R.id.imageview_agreement_main_toolbar_AR)
    ImageView ivAr;

    @BindView(R.id.fragment_temp_search_icon)
    CustomImageView imageViewSearch;
    @BindView(R.id.fragment_temp_search_edittext)
    CustomEditText editTextSearchText;
    @BindView(R.id.fragment_temp_search_ll)
    LinearLayout linearLayoutSearch;

    /**
     * Child fragments declared in the layout; they are assigned in onViewCreated, and every later
     * list or map update assumes that lookup succeeded.
     */
    AgreementMapFragment fragmentMap;
    AgreementJointVentureListFragment fragmentList;
    /**
     * Argument key looked up on the fragment that posted a map-filter event.
     */
    public static final String DISABLE_GET_BRANCH_ONLY = "DISABLE_GET_BRANCH_ONLY";

    /**
     * Factory that stores only the just-branch flag; onViewCreated applies it on fresh creation,
     * not after a restore.
     */
    public static BranchMainFragment newInstance(boolean justBranch) {
        Bundle args = new Bundle();
        args.putBoolean(JUST_BRANCH, justBranch);
        BranchMainFragment fragment = new BranchMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory that stores a parcelable city; onViewCreated hands it to the presenter as the
     * starting city.
     */
    public static BranchMainFragment newInstance(City city) {
        Bundle args = new Bundle();
        args.putParcelable(CITY, city);
        BranchMainFragment fragment = new BranchMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BranchMainContract.BranchMainPresenter getPresenterInstance() {
        return new BranchListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base call runs for its side effects, but its returned view is ignored and the real
        // layout is inflated here. The unbinder is kept so onDestroyView can release the bound
        // views.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_branch_main, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public View getProgressbarTarget() {
        return progressbarTarget;
    }

    @Override
    public void setTvBranchesCount(String s) {
        tvBranchesCount.setText(s);
    }

    @Override
    public void setTvBranchesCountCity(String s, String city) {
        // Formats the localized label from the count and the city name, so both values appear in
        // one string.
        tvBranchesCountCity.setText(DictionaryRepository.getString(R.string.count_of_branches_with_label, s, city));
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    @Override
    public void setFilterVisibility(boolean b) {
        linearLayoutSearch.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state into the bundle, and onViewCreated gives it back
        // through viewRestored.
        getPresenter().onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets a default of true before the arguments are read; on fresh creation an explicit
        // JUST_BRANCH argument replaces it further down.
        getPresenter().setJustBranchFromIntent(true);

        if (getArguments() != null && getArguments().getString(CITY_ID) != null)
            getPresenter().setCityFromIntent(getArguments().getString(CITY_ID));
        if (getArguments() != null && getArguments().getParcelable(CITY) != null)
            getPresenter().setCityIntent((City) getArguments().getParcelable(CITY));

        // The map fragment's location button opens the picker with the around-me option enabled.
        // Tapping its header hides the whole map container, which leaves the list visible.
        fragmentMap = (AgreementMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_agreement_map);
        fragmentMap.setOnChooseLocationClickListener(() -> goToChooseLocationFragment(true));
        fragmentMap.setHeaderVisibility(true, v -> containerMap.setVisibility(View.GONE));

        fragmentList = (AgreementJointVentureListFragment) getChildFragmentManager().findFragmentById(R.id.fragment_agreement_jvlist);


        // Detects when the list reaches its tail so the presenter can load the next page.
        fragmentList.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() != null && recyclerView.getAdapter() != null) {
                    int visibleChildCount = recyclerView.getLayoutManager().getChildCount();
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // Example: 5 rows visible, first visible position 15 and 20 items in total
                    // gives 5 + 15 = 20 >= 20, so more data is requested. The check runs on every
                    // scroll callback while the tail is shown, so the presenter may receive
                    // repeated calls.
                    if ((visibleChildCount + pastVisibleItems) >= totalItemCount)
                        getPresenter().userScrolledForNewData();
                }
            }
        });

        ((AgreementAdapter) fragmentList.getRecyclerView().getAdapter()).setOnItemClickListener(venture -> getPresenter().onClickItemEvent(venture));

        // After recreation the presenter restores from the bundle, and the initial load and UI
        // setup are skipped. Only a fresh start applies the arguments, calls viewCreated and sets
        // up the activity UI.
        if (savedInstanceState != null) {
            getPresenter().viewRestored(savedInstanceState);
        } else {
            if (getArguments() != null && getArguments().containsKey(JUST_BRANCH)) {
                boolean justBranch = getArguments().getBoolean(JUST_BRANCH);
                getPresenter().setJustBranchFromIntent(justBranch);
            }

            getPresenter().viewCreated();
            getMasterActivity().setupUI(true, view);
        }
        // skipInitialValue keeps the text already present at subscription from starting a search.
        // debounce sends only the last value after 300 ms of quiet, so typing "abc" quickly yields
        // one call with "abc". Results reach the presenter on the main thread, and the
        // subscription is added to the base class's disposables.
        this.addDispose(
                RxTextView.textChanges(editTextSearchText)
                        .skipInitialValue()
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getPresenter()::onSearchChanged)

        );
        // Adjusts the shared toolbar for this screen: it hides the search icon, shows a white
        // title and hides the delete-search icon when a header view exists.
        view.findViewById(R.id.imageview_agreement_main_toolbar_search).setVisibility(View.GONE);
        bigTitle.setText(getString(R.string.Branchs));
        bigTitle.setVisibility(View.VISIBLE);
        bigTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        if (headerView != null) {
            View deleteSearch = headerView.findViewById(R.id.imageview_agreement_main_toolbar_delete_search);
            if (deleteSearch != null)
                deleteSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance survives configuration changes. Its views are still recreated, so
        // the view fields are rebound on every onCreateView.
        setRetainInstance(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to the started state, so events posted while the fragment is
        // stopped are missed unless they are sticky. Sticky events are delivered on the next
        // registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reacts only to events whose check-location flag is set. The presenter null check covers
     * events that arrive before the presenter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null) {
            if (event.getCheckLocation()) {
                Log.d("@@@@@@", "getCheckLocation" + event.getCheckLocation());
                if (mPresenter != null) {
                    mPresenter.checkLocation();
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views first, then lets the presenter drop its view-related work.
        mUnBinder.unbind();
        getPresenter().onDestroyView();
    }

    @OnClick({R.id.fragment_branch_main_city, R.id.imageView_maps_traffic, R.id.imageView_maps_normal, R.id.imageView_maps_satellite, R.id.imageview_agreement_main_toolbar_AR, R.id.button_agreement_try_again, R.id.imageView_maps_list, R.id.imageview_agreement_main_toolbar_drawer})
    public void onClick(View view) {

        // Each bound id maps to one presenter action. The drawer button is the exception: it opens
        // the base class's drawer, when one exists, without the presenter.
        switch (view.getId()) {
            case R.id.fragment_branch_main_city:
                getPresenter().onClickCity();
                break;
            case R.id.imageView_maps_list:
                getPresenter().onClickList();
                break;
            case R.id.imageView_maps_normal:
                getPresenter().onClickMap();
                break;
            case R.id.imageView_maps_traffic:
                getPresenter().onClickTraffic();
                break;

            case R.id.imageView_maps_satellite:
                getPresenter().onClickSatellite();
                break;
            case R.id.imageview_agreement_main_toolbar_AR:
                getPresenter().onClickToolbarAR();
                break;
            case R.id.imageview_agreement_main_toolbar_drawer:
                if (drawer != null)
                    drawer.openDrawer();
                break;
            case R.id.button_agreement_try_again:
                getPresenter().buttonRetryClick();
                break;

        }
    }

    @Override
    public void showVisibilityContainerFragment(int visibility) {
        // The null check allows this call after the views have been unbound.
        if (containerList != null) {
            containerList.setVisibility(visibility);
        }
    }


    /**
     * The list always receives the ventures. The map and its header count are updated only when
     * showListOnly is false. Example: 12 ventures with showListOnly false put 12 items on the map
     * and format 12 into the branches-count label.
     */
    @Override
    public void setJointVentureListToFragments(List<JointVenture> jointVentures, boolean showListOnly) {
        fragmentList.updateItems(jointVentures);
        if (!showListOnly) {
            fragmentMap.updateItems(jointVentures);
            fragmentMap.setHeaderLabel(getStringFromResource(R.string.branches_count, jointVentures.size()));

        }
    }

    /**
     * Updates only the map and its count label and leaves the list untouched; the showListOnly
     * argument is not read here.
     */
    @Override
    public void setJointVentureListToMapFragment(List<JointVenture> jointVentures, boolean showListOnly) {
        fragmentMap.updateItems(jointVentures);
        fragmentMap.setHeaderLabel(getStringFromResource(R.string.branches_count, jointVentures.size()));

    }

    @Override
    public void clearList() {
        fragmentList.clearList();
    }


    @Override
    public void changeMapType(RequestCategories.MapViewMode mapType) {
        fragmentMap.changeMapType(mapType);
    }

    @Override
    public void changeButtonBackground(RequestCategories.MapViewMode mapType) {

    }

    @Override
    public void changeArButtonVisibility(int visibility) {

    }


    @Override
    public void setVisibilityMap(int visibility) {
        if (containerMap != null) {
            containerMap.setVisibility(visibility);
        }
    }

    /**
     * Places the map fragment over this one, leaving this fragment in place underneath.
     */
    @Override
    public void goToMapFragment() {
        goToFragmentWithoutRemovingCurrent(fragmentMap);
    }


    @Override
    public void initView(User user) {

    }


    @Override
    public void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public void showFragmentMainAgreement() {
        // Returns to the previous entry on the back stack.
        popBackStack();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The presenter is only told that a response arrived; the request code and grant results
        // are not passed on.
        getPresenter().onRequestPermissionsResult();
    }

    /**
     * The message and the fade-in animation are applied only when the view is being shown. Hiding
     * just changes visibility and keeps the last message.
     */
    @Override
    public void changeRetryViewVisibility(int visible, String errorMessage) {
        if (retryView != null) {
            retryView.setVisibility(visible);
            if (visible == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);

                tvErrorRetry.setText(errorMessage);
            }
        }
    }

    /**
     * Collects every permission not yet granted. If any is missing it returns false and, when
     * request is true, asks for all of them at once with request code 100. Example: fine location
     * and network state granted, coarse location denied gives a list holding only coarse location
     * and a false result.
     */
    @Override
    public boolean checkAndRequestPermissions(boolean request) {
        int coarsePermission = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int accessLocation = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        int accessNetworkState = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_NETWORK_STATE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (accessLocation != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (coarsePermission != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        if (accessNetworkState != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);


        if (!listPermissionsNeeded.isEmpty()) {
            if (request) ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[0]), 100);

            return false;
        }

        return true;
    }

    @Override
    public void setColorFilterIcon(boolean isFilter) {

    }

    @Override
    public void showArView(List<JointVenture> jointVentures) {
        // Opens the AR view with this fragment as host and the given ventures.
        ArViewFragment.start(this, jointVentures);
    }

    @Override
    public void showFilterFragment() {
        // Opens the filter screen 80 ms later on this thread's looper. This fragment is the
        // requester and the presenter's current filter is the starting value.
        new Handler().postDelayed(() -> {
            FilterOptions options = new FilterOptions(true, false, true, false, true);
            FilterOptions.newInstance(this, options, getPresenter().getFilter(), true);

        }, 80);
    }

    /**
     * The sticky event is removed at once so the next registration in onStart does not deliver it
     * again. The new filter is stored, and the disable-branch-only flag follows whether the filter
     * has settings. The list is then emptied and reloaded even when the event is null.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageReceived(EventBusMapFilter event) {
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
            Fragment requesterFragment = event.getFragment();
            if (requesterFragment != null) {
                if (requesterFragment.getArguments().containsKey(DISABLE_GET_BRANCH_ONLY)) {
                    boolean disableGetBranchOnly = requesterFragment.getArguments().getBoolean(DISABLE_GET_BRANCH_ONLY);
                }
            }
            getPresenter().setFilter(event.getFilter());
            getPresenter().setDisableGetBranchOnly(getPresenter().getFilter().isFilterSetting());
        }
        fragmentList.updateAdapter(new ArrayList<>());
        getPresenter().changeBackgroundIconFilter();
        getPresenter().onReceiveEventFilter();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRecievedMessage(EventBusAgreementMessageLoadingDialog event) {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onClickShowGroupButtonList(EventBusShowGroupButtonMapDown event) {

    }

    /**
     * Passes the new ventures to the list fragment's adapter; clearItems empties it instead.
     */
    @Override
    public void addItems(List<JointVenture> ventures) {
        fragmentList.updateAdapter(ventures);
    }

    @Override
    public void clearItems() {
        fragmentList.clearList();
    }

    /**
     * Keeps the screen's city label and the map's city label in step.
     */
    @Override
    public void setCity(String title) {
        tvCity.setText(title);
        fragmentMap.setTvCityNameText(title);

    }

    @Override
    public String getCityText() {
        // Reads back whatever setCity last displayed.
        return tvCity.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only a successful result with this request code. A missing city extra clears the
        // city and sets no place. The around-me flag changes only when its extra is present.
        // viewCreated then reloads with the new location.
        if (resultCode == Activity.RESULT_OK && requestCode == 12036) {
            if (data.hasExtra("KEY_CITY")) {
                getPresenter().setCityIntent((City) data.getParcelableExtra("KEY_CITY"));
            } else {
                getPresenter().setCityIntent(null);
            }
            if (data.hasExtra("KEY_AROUND")) {
                getPresenter().setAroundMe(data.getBooleanExtra("KEY_AROUND", false));
            }
            getPresenter().viewCreated();
        }
    }

    /**
     * Opens the picker on top of this fragment so going back returns here. Each picker outcome is
     * forwarded to the matching presenter method.
     */
    @Override
    public void goToChooseLocationFragment(boolean showAroundMe) {
        BeforeSelectCityFragment beforeSelectCityFragment = BeforeSelectCityFragment.newInstance(showAroundMe);
        beforeSelectCityFragment.setCallback(new BeforeSelectCityFragment.LocationCallback() {
            @Override
            public final void onCityPicked(City city) {
                mPresenter.onCityPicked(city);
            }

            @Override
            public final void onNothingSelected() {
                mPresenter.onNothingSelected();

            }

            @Override
            public final void onAroundMeSelected() {
                mPresenter.onAroundMeSelected();
            }
        });
        goToFragmentWithoutRemovingCurrent(beforeSelectCityFragment);
    }


    /**
     * Hides or shows the label's parent group, so anything placed beside the label in that group
     * changes visibility with it.
     */
    @Override
    public void setTvBranchesCountCityVisibility(int visibility) {
        ((ViewGroup) tvBranchesCountCity.getParent()).setVisibility(visibility);
    }

    @Override
    public void setSearchText(String text) {
        // Sets the search field's hint, not its text, so no search is triggered.
        editTextSearchText.setHint(text);
    }

}
