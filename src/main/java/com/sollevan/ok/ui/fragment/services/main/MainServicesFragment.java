/*
 * Shows the services screen: a grid of active service menu items and a banner slider, and sends
 * each tapped item to the right screen. onViewCreated binds the views, builds the recycler and
 * then calls the presenter's viewCreated, so the views exist before the presenter calls back.
 * fillRecycler and initSlider, from the view contract, bring the menu and banner data into the
 * fragment. A tapped grid item reaches onItemClicked, which asks the presenter to check login and
 * then opens a fragment, a dialog or a web view, chosen by the item's destination form name.
 */
package com.sollevan.ok.ui.fragment.services.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.base.tabFragment.TabFragment;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.domain.entities.webapiresponse.general.BanersBean;
import com.sollevan.ok.ui.fragment.airPlane.airplaneTicketType.AirplaneTicketTypeFragment;
import com.sollevan.ok.ui.fragment.bus.busTicketType.BusTicketTypeFragment;
import com.sollevan.ok.ui.fragment.cardLessPayment.main.CardLessPaymentFragment;
import com.sollevan.ok.ui.fragment.pay.qr.main.QrPayFragment;
import com.sollevan.ok.ui.fragment.paymentservice.bill.main.BillMainFragment;
import com.sollevan.ok.ui.fragment.paymentservice.charge.main.MainFragment;
import com.sollevan.ok.ui.fragment.paymentservice.charge.report.ReportFragment;
import com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.main.EniacChargeFragment;
import com.sollevan.ok.ui.fragment.paymentservice.eniacIPackage.main.EniacInternetFragment;
import com.sollevan.ok.ui.fragment.paymentservice.packageInternet.main.InternetMainFragment;
import com.sollevan.ok.ui.fragment.paymentservice.ticket.report.ReportTicketFragment;
import com.sollevan.ok.ui.fragment.train.trainTravelType.TrainTravelTypeFragment;
import com.sollevan.ok.ui.fragment.webview.WebViewFragment;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.ImageUrlSliderAdapter;
import com.sollevan.ok.utility.MenuItemCounter;
import com.sollevan.ok.utility.StateMaintainer;
import com.sollevan.ok.utility.treeView.adapter.FirstLevelAdapter;
import com.rd.PageIndicatorView;

import java.util.List;

import app.filter.AppSettings;
import com.sollevan.ok.utility.treeView.listener.OnItemCheckedChangedListener;
import com.sollevan.ok.utility.treeView.listener.OnSubItemCheckedChangedListener;
import ss.com.bannerslider.Slider;

public class MainServicesFragment extends TabFragment<ServicesMainContracts.ServicesMainPresenter>
        implements BaseAdapter.OnItemClickListener<GetMenuSettingResponse.DataBean.SubMenuItemsBean>,ServicesMainContracts.ServicesMainView {

    private final String FragmentName = MainServicesFragment.class.getName();

    @BindView(R.id.fragment_main_service_recycler)
    RecyclerView recyclerView;

    /**
     * Tree adapter whose check-change callbacks go to the optional listeners below, with sub-item
     * changes falling back to the presenter.
     */
    private FirstLevelAdapter adapter;
    /**
     * Created with the field so fillRecycler can add items to it; this adapter, not the tree
     * adapter, is the one set on the recycler view.
     */
    private ServiceMenuAdapter menuAdapter = new ServiceMenuAdapter();
    /**
     * When null, sub-item check changes go to presenter.onClickSubItem instead.
     */
    private OnSubItemCheckedChangedListener onSubItemCheckedChangedListener;
    /**
     * When null, item check changes from the tree adapter are dropped.
     */
    private OnItemCheckedChangedListener onItemCheckedChangedListener;
    private ImageUrlSliderAdapter sliderAdapter;

    @BindView(R.id.fragment_club_slider)
    Slider slider;

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView sliderIndicator;

    @BindView(R.id.fragment_club_progress)
    View sliderProgress;

    private StateMaintainer mStateMaintainer;

    public MainServicesFragment() {
    }

    /**
     * Arguments are an empty Bundle; the fragment reads no arguments.
     */
    public static MainServicesFragment newInstance() {
        Bundle args = new Bundle();
        MainServicesFragment fragment = new MainServicesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public ServicesMainContracts.ServicesMainPresenter getPresenterInstance() {
        return new ServiceMenuPresenter(this);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();

    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the returned view is attached by the fragment machinery,
        // not by this inflate call.
        return inflater.inflate(R.layout.fragment_main_services, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initRecyclerView, which dereferences the bound recyclerView field.
        ButterKnife.bind(this, view);
        initRecyclerView();
        getPresenter().viewCreated();
    }


    @Override
    public void initRecyclerView() {
        // A single-column linear layout that stays in place only until fillRecycler swaps in a
        // grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FirstLevelAdapter(getFragment().getActivity());
        recyclerView.setAdapter(menuAdapter);
        adapter.setOnSubItemCheckedChangedListener((checkedChangeable, isChecked) -> {
            if (onSubItemCheckedChangedListener != null) {
                onSubItemCheckedChangedListener.onItemCheckedChanged(checkedChangeable, isChecked);
            } else {
                getPresenter().onClickSubItem(checkedChangeable, isChecked);
            }

        });

        adapter.setOnItemCheckedChangedListener((checkedChangeable, isChecked) -> {
            if (onItemCheckedChangedListener != null) {
                onItemCheckedChangedListener.onItemCheckedChanged(checkedChangeable, isChecked);
            }
        });
    }

    /**
     * Items are appended to menuAdapter rather than replacing its contents.
     */
    @Override
    public void fillRecycler(List<GetMenuSettingResponse.DataBean> list) {

        // Every top-level menu is marked expanded before its sub-items are read.
        for (GetMenuSettingResponse.DataBean i : list) {
            i.setExpanded(true);
        }

        int countMultiLevelMenu = 0;

        // Only the leading menus that have sub-items are shown
        for (GetMenuSettingResponse.DataBean i : list) {
            // The walk stops at the first menu whose sub-item list is null: for menus A (3
            // sub-items, 2 active), B (null), C (4 sub-items), only A's 2 active items are added,
            // countMultiLevelMenu ends at 1, and C is never shown.
            if (i.getSubMenuItems() != null) {
                countMultiLevelMenu++;
                // blockingGet on a synchronous iterable runs on the calling thread and drops every
                // sub-item whose isActive is false.
                List<GetMenuSettingResponse.DataBean.SubMenuItemsBean> subMenuItems = Observable.fromIterable(i.getSubMenuItems()).filter(_i -> _i.isActive()).toList().blockingGet();

                menuAdapter.addItems(subMenuItems);
            } else
                break;
        }

        menuAdapter.setOnItemClickListener(this);
        // The grid's column count comes from MenuItemCounter with the number of leading menus
        // counted above.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), MenuItemCounter.getCountMenuItems(getActivity(), countMultiLevelMenu)));
        // Right-to-left direction makes grid cells fill from the right edge.
        ViewCompat.setLayoutDirection(recyclerView, ViewCompat.LAYOUT_DIRECTION_RTL);
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void goToWebViewBuyTicket(String menuName) {
        goToFragmentWithoutRemovingCurrent(
                WebViewFragment.newInstance(menuName));
    }

    @Override
    public void goToBuyTicketAirPlane() {
        AnalyticsTracker.send("OK_AirPlaneTicket_Service_Selected|xoqtt|1");
        goToFragmentWithoutRemovingCurrent(AirplaneTicketTypeFragment.newInstance());
    }

    @Override
    public void goToBuyTicketBus() {
        AnalyticsTracker.send("OK_BusTicket_Service_Selected|sqaoe|1");
        goToFragmentWithoutRemovingCurrent(BusTicketTypeFragment.newInstance());
    }

    /**
     * Opens CardLessPaymentFragment; goToPayWithoutCard, whose name differs only in letter case,
     * opens QrPayFragment.
     */
    @Override
    public void goToPayWithOutCard() {
        goToFragmentWithoutRemovingCurrent(CardLessPaymentFragment.newInstance());
    }

    @Override
    public void goToBuyTicketTrain() {
        // Uses goToFragment, unlike the plane and bus methods, which use
        // goToFragmentWithoutRemovingCurrent.
        goToFragment(TrainTravelTypeFragment.newInstance());
    }

    @Override
    public void goToTicketPaymentReceipts() {
        AnalyticsTracker.send("OK_PaymentReport_Service_Selected|htvfn|0");
        // Opens the ticket payment receipts screen.
        goToFragment(new ReportTicketFragment());
    }

    @Override
    public void goToPayWithoutCard() {
        goToFragmentWithoutRemovingCurrent(QrPayFragment.newInstance());
    }

    @Override
    public void initSlider(List<BanersBean> banersBeans, int showSeconds) {
        // Returns early when any slider view is unbound, since unbind sets all three to null.
        if (slider == null || sliderIndicator == null || sliderProgress == null) return;

        // Only banners with a non-empty image go to the slider; slide clicks use the same list.
        List<BanersBean> shownBanners = Observable.fromIterable(banersBeans)
                .filter(bean -> (bean.getImage() != null && !bean.getImage().equals("")))
                .toList()
                .blockingGet();
        // URLs come from the filtered list, so slide index i and shownBanners.get(i) refer to the
        // same banner.
        List<String> imageUrlList = Observable.fromIterable(shownBanners)
                .map(BanersBean::getImage)
                .toList()
                .blockingGet();

        sliderAdapter = new ImageUrlSliderAdapter(imageUrlList);
        if (slider != null) {
            slider.setAdapter(sliderAdapter);

            // Seconds become milliseconds: a showSeconds of 5 gives an interval of 5000.
            slider.setInterval(showSeconds * 1000);
            slider.setLoopSlides(true);
        }


        if (sliderIndicator != null) {

            // The indicator and progress counts use the full banersBeans list, not shownBanners.
            if (banersBeans.size() > 1) {
                sliderIndicator.setCount(banersBeans.size());
                sliderIndicator.setVisibility(View.VISIBLE);
                if (slider != null)
                    slider.setLoopSlides(true);
            }
        }

        // With 3 banners the indicator shows a count of 3 and the progress view is visible; with 1
        // the progress view is hidden and the indicator is left as it was; with 0 both are hidden.
        if (banersBeans.size() > 1) {
            if (sliderIndicator != null) {
                sliderIndicator.setCount(banersBeans.size());
                sliderIndicator.setVisibility(View.VISIBLE);
            }
            if (sliderProgress != null)
                sliderProgress.setVisibility(View.VISIBLE);

            if (slider != null)
                slider.setLoopSlides(true);
        } else {
            if (sliderProgress != null)
                sliderProgress.setVisibility(View.GONE);
        }

        // An empty list turns looping off, overriding the true set earlier in this method.
        if (banersBeans.isEmpty()) {
            if (sliderIndicator != null)
                sliderIndicator.setVisibility(View.GONE);

            if (slider != null)
                slider.setLoopSlides(false);

        }

        if (slider != null) {
            // Keeps the indicator's selected dot in step with the slide the slider shows.
            slider.setSlideChangeListener(i -> {
                if (sliderIndicator != null)
                    sliderIndicator.setSelected(i);
            });
        }

        if (slider != null) {
            // The click is handled only when the adapter holds at least one URL.
            slider.setOnSlideClickListener(i -> {
                // The slide index is used on the banners shown, matching the filtered URL list.
                if (sliderAdapter.getImageUrlList() != null && sliderAdapter.getImageUrlList().size() > 0)
                    getPresenter().onBannerClick(shownBanners.get(i));
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A false result from checkLogin ends the click before any routing. Switching on a null
     * destination name throws NullPointerException, and names that match no case do nothing. Keys
     * are matched as literal strings, including the identifier-like ones.
     */
    @Override
    public void onItemClicked(GetMenuSettingResponse.DataBean.SubMenuItemsBean menuItemBean) {
        if (!getPresenter().checkLogin()) return;
        switch (menuItemBean.getDestFormName()) {
            case "BuyInternetPacketEniac":
                goToFragmentWithoutRemovingCurrent(EniacInternetFragment.newInstance());
                break;
            case "BuyInternetPacket":
                goToFragmentWithoutRemovingCurrent(new InternetMainFragment());
                break;
            case "Delino":
                AnalyticsTracker.send("Link|nduwm|0");
                String message = AppSettings.getInstance().getDelinoConfirmationText();
                // The text comes from AppSettings; the presenter's onClickDelino runs from the
                // first handler, and null is passed as the second.
                showQuestionDialog(getStringFromResource(R.string.message),
                        message,
                        v -> getPresenter().onClickDelino(menuItemBean),null);
                break;
            case "PaymentReport":
                goToFragmentWithoutRemovingCurrent(new ReportFragment());
                break;
            case "PayBills":
                AnalyticsTracker.send("Payment_Bill_MenuItem_Selected|godzg|1");
                goToFragmentWithoutRemovingCurrent(BillMainFragment.newInstance());
                break;
            case "BuyMobileChargeEniac":
                goToFragmentWithoutRemovingCurrent(EniacChargeFragment.newInstance());
                break;
            case "BuyMobileCharge":
                goToFragmentWithoutRemovingCurrent(MainFragment.newInstance());
                break;
            case "PaymentWithoutCard":
                goToPayWithoutCard();
                break;
            case "f7ad1581-6f0a-e911-80d7-005056903f11":
                goToBuyTicketTrain();
                break;
            case "42d57aa5-4efc-e811-80d7-005056903f11":
                goToBuyTicketAirPlane();
                break;
            case "e768ccbf-4efc-e811-80d7-005056903f11":
                goToBuyTicketBus();
                break;
            case "fdc36744-4efc-e811-80d7-005056903f11":
                AnalyticsTracker.send("Payment_InternetPackage_MenuItem_Selected|hlyol|1");
                // Uses goToFragment, while the "BuyInternetPacket" case opens the same fragment
                // type with goToFragmentWithoutRemovingCurrent.
                goToFragment(new InternetMainFragment());
                break;
            case "554393ca-c918-e911-80d9-005056903f11":
                goToFragmentWithoutRemovingCurrent(new ReportTicketFragment());
                break;
            case "link":
                // The item's menu name is passed as the title of the web view.
                showWebViewActivity(menuItemBean.getWebLink(),menuItemBean.getMenuName());
                break;

        }
    }

}
