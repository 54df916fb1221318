/*
 * Drives the services main screen. viewCreated fills the menu list from MenuRepository and
 * requests banners, whose response feeds the slider. A tapped menu item is sent by its destination
 * form name to a fragment, a web view or a ticket screen. The Delino item first asks for
 * confirmation, then requests a token using the user's contact data and last location, and opens
 * the returned address in a web view. A tapped banner is stored in the model and then opens either
 * its link or a screen chosen by its route.
 */
package com.sollevan.ok.ui.fragment.services.main;

import app.repository.MenuRepository;
import app.repository.UserRepository;
import app.filter.AppSettings;

import android.location.Location;
import android.view.View;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.news.News;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.domain.entities.webapiresponse.RequestTokenDelino;
import com.sollevan.ok.domain.entities.webapiresponse.general.BanersBean;
import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.GetTokenAndLoginToDelinoResponse;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.ui.fragment.lottery.lotteryMain.LotteryMainFragment;
import com.sollevan.ok.ui.fragment.news.details.NewsDetailsFragment;
import com.sollevan.ok.ui.fragment.packageservice.details.PackageServiceDetailsFragment;
import com.sollevan.ok.ui.fragment.paymentservice.bill.main.BillMainFragment;
import com.sollevan.ok.ui.fragment.paymentservice.charge.main.MainFragment;
import com.sollevan.ok.ui.fragment.paymentservice.charge.report.ReportFragment;
import com.sollevan.ok.ui.fragment.paymentservice.packageInternet.buy.PackageInternetFragment;
import com.sollevan.ok.ui.fragment.paymentservice.packageInternet.main.InternetMainFragment;
import com.sollevan.ok.ui.fragment.paymentservice.ticket.report.ReportTicketFragment;
import com.sollevan.ok.ui.fragment.stock.StockFragment;
import com.sollevan.ok.utility.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class ServiceMenuPresenter extends BasePresenter3<ServicesMainContracts.ServicesMainView,
        ServicesMainContracts.SelectedBannerHolder> implements ServicesMainContracts.ServicesMainBannerView,
        ServicesMainContracts.ServicesMainPresenter {

    ServiceMenuPresenter(ServicesMainContracts.ServicesMainView view) {
        super(view);
    }

    /**
     * The model is a ServicesBannerPresenter built around this presenter. It holds the selected
     * banner and supplies the user info and location helper read here through getModel and mModel.
     */
    @Override
    public ServicesMainContracts.SelectedBannerHolder getModelInstance() {
        return new ServicesBannerPresenter(this);
    }

    /**
     * Passes the banner list and slide interval from the banners response straight to the view's
     * slider.
     */
    private void showSlider(GetBanersResponse response) {
        mView.initSlider(response.Data.getBaners(), response.Data.getInterval());
    }

    /**
     * Needs a logged-in user from UserRepository; without one, only a login toast is shown and no
     * request is sent.
     */
    @Override
    public void onClickDelino(GetMenuSettingResponse.DataBean.SubMenuItemsBean data) {
        AnalyticsTracker.send("OK_Delino_Service_Selected|gwdfs|1");
        User userInfo = UserRepository.getInstance().getUserInfo();
        if (userInfo != null) {
            RequestTokenDelino requestTokenDelino = new RequestTokenDelino();
            requestTokenDelino.setMobile(userInfo.getPrimaryMobile());
            requestTokenDelino.setEmail(userInfo.getEmail());
            requestTokenDelino.setContactId(userInfo.getContactId());
            Location location = getModel().getUserLocationHelper().getLastLocation();
            // If no last location is known, both coordinates stay 0 and are sent as the text
            // "0.0", because String.valueOf(0d) gives "0.0".
            double lat = 0d;
            double lng = 0d;
            if (location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            }
            requestTokenDelino.setLat(String.valueOf(lat));
            requestTokenDelino.setLng(String.valueOf(lng));
            GeneralApi generalApi = createRetrofit(GeneralApi.class);
            // runTask runs the request, and only a response reaches openDelinoUrl, which receives
            // the tapped item so its menu name can be used as the page title.
            runTask(new ObservableRequest<>(this, generalApi.getTokenAndLoginToDelino(requestTokenDelino))
                    .onResponse(response -> openDelinoUrl(data, response)));

        } else {
            mView.toast(getView().getStringFromResource(R.string.please_login));
        }
    }


    /**
     * The banner is stored in the model first, so every later read goes through getSelectedBanner.
     * A non-empty link takes priority over the route. A route matching no case does nothing, and
     * any exception is caught and printed, so a banner tap does not propagate an error.
     */
    @Override
    public void onBannerClick(BanersBean model) {
        try {
            mModel.setSelectedBanner(model);
            mView.dismissLoadingDialog();
            if (mModel.getSelectedBanner() != null) {
                if (mModel.getSelectedBanner() != null && mModel.getSelectedBanner().getLink() != null &&
                        !mModel.getSelectedBanner().getLink().equals("")) {
                    mView.showWebViewActivity(getModel().getSelectedBanner().getLink(), null);
                } else {
                    if (getModel().getSelectedBanner() != null && getModel().getSelectedBanner().getRoute() != null) {
                        BanersBean selectedBanner = getModel().getSelectedBanner();
                        // The route is lowercased before matching, so "News" and "NEWS" both reach
                        // the news case.
                        switch (selectedBanner.getRoute().toLowerCase()) {
                            case "news":
                                AnalyticsTracker.send("News_Banner_Selected|dchsa|0");
                                News news = new News();
                                // The banner's id is used as the news id, so news banners must
                                // carry the id of their news item.
                                news.setNewsId(mModel.getSelectedBanner().getId());
                                Map<String, String> bankSelectParams = new HashMap<>();
                                bankSelectParams.put("Banner_Link", mModel.getSelectedBanner().getLink());
                                AnalyticsTracker.send("OK_Linked_Banner_Selected|hzsjm|1", bankSelectParams, null);

                                mView.goToFragment(NewsDetailsFragment.newInstance(news, selectedBanner.getName()));
                                break;
                            case "survey":
                                AnalyticsTracker.send("Survey_Banner_Selected|favhq|0");
                                // Switches to the survey tab only when the host activity is a
                                // MainTabActivity; any other host ignores the tap.
                                if (mView.getActivity() instanceof MainTabActivity)
                                    ((MainTabActivity) mView.getActivity()).setCurrentItem("survey");
                                break;
                            case "account":
                                AnalyticsTracker.send("Account_Banner_Selected|xfpaz|0");
                                mView.goToFragmentWithoutRemovingCurrent(AgreementDetailsFragment.newInstance(selectedBanner.getId()));
                                break;
                            case "discountcard":
                                AnalyticsTracker.send("DiscountCard_Banner_Selected|giodk|1");
                                mView.goToFragmentWithoutRemovingCurrent(PackageServiceDetailsFragment.newInstance(selectedBanner.getId(), selectedBanner.getName()));
                                break;
                            case "lottery_detail_fragment":
                                AnalyticsTracker.send("Lottery_Banner_Selected|gscwa|1");
                                mView.goToFragmentWithoutRemovingCurrent(LotteryMainFragment.newInstance());
                                break;
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops early with a login prompt when there is no user. Otherwise it dispatches on
     * getDestFormName, where each value is either a form name or an id string, and an unmatched
     * value does nothing.
     */
    @Override
    public void onClickSubItem(GetMenuSettingResponse.DataBean.SubMenuItemsBean data, boolean needToBeLogged) {
        if (!checkLogin()) {
            return;
        }

        User userInfo = getModel().getUserInfo();
        if (userInfo == null) {
            getView().showLoginDialogMessage(true);
            return;
        }

        // Ticket services are identified by their menu ids
        switch (data.getDestFormName()) {
            // A "link" item opens its web link in the web view, with the item's menu name as the
            // title.
            case "link":
                mView.showWebViewActivity(data.getWebLink(), data.getMenuName());
                break;
            case "PayBills":
                AnalyticsTracker.send("Payment_Bill_MenuItem_Selected|godzg|1");
                mView.goToFragmentWithoutRemovingCurrent(BillMainFragment.newInstance());
                break;
            case "BuyInternetPacket":
                mView.goToFragmentWithoutRemovingCurrent(new InternetMainFragment());
                break;
            case "fdc36744-4efc-e811-80d7-005056903f11":
                AnalyticsTracker.send("Payment_InternetPackage_MenuItem_Selected|hlyol|1");
                mView.goToFragment(new PackageInternetFragment());
                break;
            case "PaymentWithoutCard":
                mView.goToPayWithoutCard();
                break;
            case "PaymentReport":
                mView.goToFragmentWithoutRemovingCurrent(new ReportFragment());
                break;
            case "554393ca-c918-e911-80d9-005056903f11":
                mView.goToFragmentWithoutRemovingCurrent(new ReportTicketFragment());
                break;
            case "MyStocks":
                mView.goToFragment(new StockFragment());
                break;
            case "BuyMobileCharge":
                mView.goToFragmentWithoutRemovingCurrent(MainFragment.newInstance());
                break;
            case "Delino":
                AnalyticsTracker.send("Link|nduwm|0");
                // The confirmation text comes from AppSettings. Only the confirm callback
                // continues to the token request, and the other button is given null.
                mView.showQuestionDialog(mView.getStringFromResource(R.string.message),
                        AppSettings.getInstance().getDelinoConfirmationText(), clickView -> onDelinoConfirmed(data, clickView), null);
                break;
            case "e768ccbf-4efc-e811-80d7-005056903f11":
                mView.goToBuyTicketBus();
                break;
            case "42d57aa5-4efc-e811-80d7-005056903f11":
                mView.goToBuyTicketAirPlane();
                break;
            case "f7ad1581-6f0a-e911-80d7-005056903f11":
                mView.goToBuyTicketTrain();
                break;
        }
    }

    /**
     * Shows the login dialog and returns false when the model has no user, so callers must stop
     * when it returns false.
     */
    @Override
    public boolean checkLogin() {
        if (mModel.getUserInfo() == null) {
            mView.showLoginDialogMessage();
            return false;
        }
        return true;
    }

    /**
     * Adapts the dialog click callback to onClickDelino; the clicked view is not used.
     */
    private void onDelinoConfirmed(GetMenuSettingResponse.DataBean.SubMenuItemsBean data, View clickView) {
        onClickDelino(data);
    }

    @Override
    public void viewCreated() {
        // The menu is filled before the banner request starts, so the list appears without waiting
        // on the network.
        getView().fillRecycler(MenuRepository.getServicesMenu());

        // This body selects which banners the server returns. If a put throws, the error is
        // printed and the request is still sent with whatever fields were already added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", false);
            jsonObject.put("IsMain", 1);
            jsonObject.put("bannerpagetype", 134260002);

        } catch (Exception e) {
            e.printStackTrace();
        }
        GeneralApi generalApi = createRetrofit(GeneralApi.class);
        // Only a successful response reaches showSlider; when none arrives, the slider is never
        // set up.
        runTask(new ObservableRequest<>(this, generalApi.getBaners(getBody(jsonObject)))
                .onResponse(this::showSlider));
    }


    private void openDelinoUrl(GetMenuSettingResponse.DataBean.SubMenuItemsBean data, GetTokenAndLoginToDelinoResponse response) {
        // The response's data is used directly as the address to load, and the item's menu name
        // becomes the page title.
        mView.showWebViewActivity(response.getData(), data.getMenuName());
    }
}
