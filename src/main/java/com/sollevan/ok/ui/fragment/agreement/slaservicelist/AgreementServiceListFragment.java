/*
 * Shows service groups for a chosen city as vertical rows, each with a horizontal list of
 * accounts, together with a banner slider, a city picker, a search field and a retry panel. The
 * fragment is the view side of a presenter contract. It forwards arguments, clicks, activity
 * results and EventBus filter events to the presenter, and its override methods such as
 * resetAdapter, initSlider and setSearchHint redraw parts of the screen when called. Views are
 * bound with ButterKnife in onCreateView and released in onDestroyView, while the fragment
 * instance itself is retained. Navigation pushes detail, search or package fragments over this
 * one.
 */
package com.sollevan.ok.ui.fragment.agreement.slaservicelist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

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
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomLinearLayout;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.HeaderView;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.domain.entities.agreement.SlaServiceWithJv;
import com.sollevan.ok.domain.entities.eventbus.EventBusMapFilter;
import com.sollevan.ok.domain.entities.webapiresponse.general.BanersBean;
import com.sollevan.ok.ui.adapter.serviceGroup.ServiceGroupItemAdapter;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.ui.fragment.agreement.filter.FilterOptions;
import com.sollevan.ok.ui.fragment.agreement.main.AgreementMainFragment;
import com.sollevan.ok.ui.fragment.packageservice.list.BuyPackageListFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.ImageUrlSliderAdapter;
import com.google.android.gms.common.api.GoogleApiClient;
import com.rd.PageIndicatorView;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.repository.DictionaryRepository;

import ss.com.bannerslider.Slider;

public class AgreementServiceListFragment extends CustomMasterFragment<SlaServiceListContract.SlaPresenter> implements SlaServiceListContract.SlaView {
    /**
     * The ButterKnife-bound fields are filled by the generated binding in onCreateView and set
     * back to null on unbind, which is why most methods here null-check them before use.
     */
    @BindView(R.id.fragment_agreement_service_list_text)
    CustomEditText searchEt;
    @BindView(R.id.fragment_agreement_service_list_no_result)
    View noResult;
    @BindView(R.id.customTextView_service_group_try_again_error)
    CustomTextView tvErrorRetry;
    @BindView(R.id.view_service_group_connection_error)
    View retryView;
    @BindView(R.id.fragment_agreement_service_list_clear)
    ImageView ivRemoveCity;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.btn_my_discount)
    CustomButton myDiscount;
    @BindView(R.id.root_lists)
    LinearLayout rootList;
    @BindView(R.id.fragment_branch_main_city)
    LinearLayout cityChooser;
    @BindView(R.id.fragment_branch_main_tv_city)
    CustomTextView cityLabel;
    @BindView(R.id.fragment_club_progress)
    View sliderProgress;
    @BindView(R.id.fragment_club_slider)
    Slider slider;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView sliderIndicator;
    @BindView(R.id.panel)
    CustomLinearLayout panel;

    /**
     * Holds the adapter from the latest initSlider call; the slide click listener reads its URL
     * list to decide whether a click is handled.
     */
    private ImageUrlSliderAdapter sliderAdapter;


    /**
     * Argument key; despite its name it stores a whole City parcelable, not an id.
     */
    public static final String CITY_ID = "CITY_ID";
    public static final String SERVICE_ITEM = "SERVICE_ITEM";
    public static final String CITY_NAME = "CITY_NAME";
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code checked in onActivityResult; a matching result reconnects the Google API client
     * if one was stored.
     */
    public final static int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    /**
     * Builds the fragment with only the city argument, so onViewCreated sets no banner title.
     */
    public static AgreementServiceListFragment newInstance(City cityId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CITY_ID, cityId);
        AgreementServiceListFragment fragment = new AgreementServiceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the single-argument factory, but it also stores shopTitle under the "title" key,
     * which onViewCreated passes to the presenter as the banner title.
     */
    public static AgreementServiceListFragment newInstance(City cityId, String shopTitle) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CITY_ID, cityId);
        bundle.putString("title", shopTitle);
        AgreementServiceListFragment fragment = new AgreementServiceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each call returns a new presenter wired to this fragment as its view.
     */
    @Override
    public SlaServiceListContract.SlaPresenter getPresenterInstance() {
        return new SlaServiceListPresenter(this);
    }

    @Override
    public CustomEditText getSearchEt() {
        return searchEt;
    }

    /**
     * Inflates the layout and binds the annotated fields; mUnBinder is kept so onDestroyView can
     * release them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View itemView = inflater.inflate(R.layout.fragment_agreement_service_list_new, container, false);
        mUnBinder = ButterKnife.bind(this, itemView);
        return itemView;


    }

    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        super.onViewCreated(itemView, savedInstanceState);

        // Arguments go to the presenter before viewCreated, so the city and title are already set
        // when it runs; a City absent from the bundle leaves the presenter's city untouched.
        if (getArguments() != null) {
            if (getArguments().getParcelable(CITY_ID) != null)
                getPresenter().setCityIdFromIntent((City) getArguments().getParcelable(CITY_ID));
            if (getArguments().containsKey("title"))
                getPresenter().setBannerTitle(getArguments().getString("title"));
        }


        getPresenter().viewCreated();
        if (getMasterActivity() != null)
            getMasterActivity().setupUI(true, itemView);

        if (searchEt != null) {
            // The method references bind to the presenter object held at this moment.
            searchEt.setOnClickListener(mPresenter::onSearchEtClickListener);

        }
        if (cityChooser != null)
            cityChooser.setOnClickListener(mPresenter::onCityChooserClicked);

        // The button label is looked up through DictionaryRepository rather than set directly from
        // resources.
        if (myDiscount != null)
            myDiscount.setText(DictionaryRepository.getString(R.string.my_discount_code));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so the presenter and non-view fields
        // persist while the views are rebuilt through onCreateView and onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and the Google API client handed over in initGoogleMap
        // is disconnected together with the view.
        if (mUnBinder != null) mUnBinder.unbind();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void initRecycleView() {

    }

    /**
     * Rebuilds the whole group list on every call: all rows are removed first, then one row is
     * inflated per group, so three groups give three rows, each with its own horizontal adapter. A
     * null or empty list leaves the container empty and shows the no-result view. If the container
     * is not bound, nothing changes, not even the no-result view.
     */
    @Override
    public void resetAdapter(List<SlaServiceWithJv> list) {
        Log.d("@@@@", "resetAdapter");
        if (rootList == null)
            return;

        Log.d("@@@@", "1resetAdapter");

        rootList.removeAllViews();

        Log.d("@@@@", "2resetAdapter");

        if (list != null && !list.isEmpty()) {
            Log.d("@@@@", "4resetAdapter");

            for (SlaServiceWithJv v : list) {


                View view = getLayoutInflater().inflate(R.layout.row_sla_group_item, rootList, false);

                RecyclerView rvAccounts = view.findViewById(R.id.jvlist);
                CustomTextView tvGroupTitle = view.findViewById(R.id.tv_title);
                CustomTextView tvGroupCount = view.findViewById(R.id.tv_count);
                LinearLayout more = view.findViewById(R.id.more);

                // The {0} placeholder is filled with the group's account count.
                tvGroupCount.setText(MessageFormat.format(" {0} پیشنهاد  ", v.getAccountCount()));
                if (v.getServiceGroupName() != null)
                    tvGroupTitle.setText(v.getServiceGroupName());


                // Each row scrolls horizontally, and nested scrolling is disabled so the inner
                // list does not dispatch nested scroll events to a scrolling parent.
                rvAccounts.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                rvAccounts.setNestedScrollingEnabled(false);
                // Tapping an account opens its details over this fragment and keeps the list on
                // the back stack; the lambda captures this group, so each row's positions index
                // its own accounts.
                ServiceGroupItemAdapter adapter = new ServiceGroupItemAdapter(v.getAccountList(), position -> {
                    if (v.getAccountList() != null && v.getAccountList().get(position) != null)
                        goToFragmentWithoutRemovingCurrent(AgreementDetailsFragment.newInstance(v.getAccountList().get(position).getAccountId()));
                });
                rvAccounts.setAdapter(adapter);


                // The group's more button hands the whole group to the presenter instead of
                // navigating from here.
                more.setOnClickListener(view1 -> {
                    Log.d("@@@@", "click");


                    getPresenter().onItemClicked(v);

                });

                rootList.addView(view);

            }


            noResult.setVisibility(View.GONE);
        } else {
            noResult.setVisibility(View.VISIBLE);
            Log.d("@@@@", "3resetAdapter");
        }

    }

    @Override
    public void showFragmentTemp(SLAService serviceBase, City city, boolean shopAroundMe, String categoryId) {
        // Opens the main agreement screen in the activity's frame under the tag
        // "AgreementSearchFragment" and keeps this fragment underneath.
        goToFragmentWithoutRemovingCurrent(AgreementMainFragment.newInstance(false, city, serviceBase, shopAroundMe, categoryId),
                "AgreementSearchFragment", MasterActivity.getFrameLayoutId());

    }

    @Override
    public void showFilterFragment() {
        // The filter dialog is built 80 ms later on the calling thread's looper, not immediately,
        // and uses the presenter's current filter.
        new Handler().postDelayed(() ->
                        FilterOptions
                                .newInstance(this, new FilterOptions(), getPresenter().getFilter(), false),
                80);
    }

    @OnClick({R.id.fragment_agreement_service_list_clear, R.id.fragment_agreement_service_list_try_again, R.id.btn_my_discount, R.id.ll_service_map_next})
    public void onClick(View view) {
        // Only the clear, try-again and discount clicks are acted on; the map-next view is also
        // routed here but matches no case. Discount replaces this fragment with the package list
        // instead of stacking it.
        switch (view.getId()) {
            case R.id.fragment_agreement_service_list_clear:
                getPresenter().removeCitySelected();
                break;
            case R.id.fragment_agreement_service_list_try_again:
                getPresenter().buttonRetryClick();
                break;
            case R.id.btn_my_discount:

                goToFragmentWithReplacingCurrent(new BuyPackageListFragment());


                break;
        }
    }

    @Override
    public void showRetryDialogForServiceGroup(String moreInfo) {
        // Does nothing once the fragment is detached. The dialog cannot be cancelled, so it closes
        // only through its retry button, which asks the presenter to retry; moreInfo is added on a
        // new line after the generic message.
        if (getActivity() == null) return;
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.bug))
                .titleGravity(GravityEnum.END)
                .buttonsGravity(GravityEnum.START)
                .contentGravity(GravityEnum.END)
                .cancelable(false)
                .autoDismiss(true)
                .content(getString(R.string.problem_in_information_rate) + "\n" + moreInfo)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .positiveText(getString(R.string.button_web_api_error_try_again))
                .onPositive((dialog, which) -> getPresenter().dialogServiceGroupRetryButtonClicked())
                .show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to the started state, so filter events posted while stopped arrive
        // only as sticky events on the next start.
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


    /**
     * Sticky delivery means a filter chosen before this fragment started still arrives on
     * register; the event is removed first so later starts do not receive it again. The icon is
     * refreshed for any event, but navigation happens only when the event carries a fragment, in
     * which case the filter is stored and the main screen opens with no city, service or category.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageReceive(EventBusMapFilter filterOptions) {
        if (filterOptions != null) EventBus.getDefault().removeStickyEvent(filterOptions);
        getPresenter().changeBackgroundIconFilter();
        if (filterOptions != null && filterOptions.getFragment() != null) {
            getPresenter().setFilter(filterOptions.getFilter());
            showFragmentTemp(null, null, false, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded regardless of request code or grant state.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getPresenter().onRequestPermissionsResult();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are checked in order: a City parcelable wins, then a KEY_CITY_ID equal to
        // "all" in any letter case, then KEY_AROUND; an intent with none of these is ignored.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            if (mGoogleApiClient != null)
                mGoogleApiClient.reconnect();
        } else if (requestCode == SlaServiceListContract.REQUEST_CODE && data != null) {

            // A null intent, as when the picker is dismissed, is ignored for this request code.
            if (data.getParcelableExtra("KEY_CITY") != null) {
                getPresenter().setCityIdFromIntent((City) data.getParcelableExtra("KEY_CITY"));
                getPresenter().onCityPicked();
            } else if (data.hasExtra("KEY_CITY_ID") && data.getStringExtra("KEY_CITY_ID").equalsIgnoreCase("all")) {
                // A City with only its name set stands for the all-cities choice, and the
                // presenter then treats it as the picked city.
                City city = new City();
                city.setCityName("همه شهرها");
                getPresenter().setCityIdFromIntent(city);
                getPresenter().onCityPicked();
            } else if (data.hasExtra("KEY_AROUND")) {
                boolean aroundMe = data.getBooleanExtra("KEY_AROUND", false);
                getPresenter().onClickAroundMe(aroundMe);
            }
        }
    }

    @Override
    public void initGoogleMap(GoogleApiClient googleApiClient) {
        // A null client is ignored, so any client stored earlier is kept.
        if (googleApiClient != null)
            mGoogleApiClient = googleApiClient;

    }

    @Override
    public void setSearchHint(String text) {
        // The same text becomes both the search hint and the city label; null leaves both
        // unchanged.
        if (text == null) return;

        if (searchEt != null)
            searchEt.setHint(text);

        if (cityLabel != null)
            cityLabel.setText(text);
    }

    @Override
    public void showRemoveIcon(boolean isVisible) {
        if (ivRemoveCity != null)
            ivRemoveCity.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().onDestroy();
    }

    @Override
    public void removeSearchEt() {
        // Restores the default hint, clears typed text and hides the clear icon, returning the
        // search field to its empty state.
        if (searchEt != null)
            searchEt.setHint(getString(R.string.search_city));
        if (searchEt != null)
            searchEt.setText("");
        showRemoveIcon(false);

    }

    @Override
    public void setCityName(String name) {
        if (name == null) return;

        if (cityLabel != null)
            cityLabel.setText(name);
    }

    @Override
    public void changeRetryViewVisibility(int visibility, String errorMsg) {
        // Any visibility value is applied, but the fade-in animation and the error text update
        // happen only for VISIBLE; hiding keeps the old message text.
        if (retryView == null) return;

        retryView.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            YoYo.with(Techniques.FadeInDown)
                    .playOn(retryView);

            if (tvErrorRetry != null)
                tvErrorRetry.setText(errorMsg);
        }
    }

    @Override
    public void setColorFilterIcon(boolean isFilter) {
    }

    @Override
    public void initSlider(List<BanersBean> banners, int delayMS) {
        // Returns without any change if a slider view or the banner list is null.
        if (slider == null || sliderIndicator == null || sliderProgress == null || banners == null)
            return;

        // Images with a null or empty URL are dropped, so the adapter list can be shorter than
        // banners; slide clicks use the same shown list. The blocking get is synchronous because
        // the source is an in-memory list.
        List<BanersBean> shownBanners = Observable.fromIterable(banners)
                .filter(banersBean -> banersBean.getImage() != null && !banersBean.getImage().equals(""))
                .toList()
                .blockingGet();
        sliderAdapter = new ImageUrlSliderAdapter(Observable.fromIterable(shownBanners)
                .map(BanersBean::getImage)
                .toList()
                .blockingGet());
        sliderAdapter.setScaleType(ImageView.ScaleType.FIT_XY);
        if (slider != null) {
            slider.setAdapter(sliderAdapter);
            // The interval is delayMS multiplied by 1000, so a value of 5 gives 5000.
            slider.setInterval(delayMS * 1000);
            slider.setLoopSlides(true);
        }
        // Indicator count and visibility follow the unfiltered banners list: two or more show the
        // indicator and progress, one hides only the progress, and none also hides the indicator
        // and stops looping. With exactly one banner the indicator keeps whatever visibility it
        // already had.
        if (banners.size() > 1) {
            if (sliderIndicator != null) {
                sliderIndicator.setCount(banners.size()); // specify total count of indicators
                sliderIndicator.setVisibility(View.VISIBLE);
            }
            if (sliderProgress != null)
                sliderProgress.setVisibility(View.VISIBLE);

            if (slider != null)
                slider.setLoopSlides(true);
        } else if (sliderProgress != null)
            sliderProgress.setVisibility(View.GONE);

        if (banners.isEmpty()) {
            if (sliderIndicator != null)
                sliderIndicator.setVisibility(View.GONE);

            if (slider != null)
                slider.setLoopSlides(false);
        }

        if (slider != null) {
            // Keeps the page indicator's selected dot in step with the slide being shown.
            slider.setSlideChangeListener(position -> {
                if (sliderIndicator != null)
                    sliderIndicator.setSelected(position);
            });
            slider.setOnSlideClickListener(position -> {
                // The slide position indexes the filtered banners, matching the images shown.
                if (sliderAdapter.getImageUrlList() != null && sliderAdapter.getImageUrlList().size() > 0)
                    getPresenter().onBannerClick(shownBanners.get(position));
            });
        }

    }


}
