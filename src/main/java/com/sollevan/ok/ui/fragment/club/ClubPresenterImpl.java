/*
 * Presenter for the club screen. On view creation it sets up the lottery area and wallet
 * visibility, sends the push token and location once for a stored user, and requests banners.
 * Wallet credit is requested only after the banners arrive. It then builds the menu and fetches
 * fresh contact info. Banner, menu and broadcast clicks lead to fragments, web links, or radio and
 * TV actions. Each network call goes through runTask with an ObservableRequest whose onResponse
 * handler updates the view or model. The selected banner is kept in the model between the click
 * and the history response.
 */
package com.sollevan.ok.ui.fragment.club;

import app.repository.MenuRepository;

import app.repository.UserRepository;

import app.filter.AppSettings;

import android.util.Log;
import android.view.View;

import io.reactivex.Observable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.data.retrofit.INotificationApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.data.retrofit.PaymentApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.general.SaveHistoryBanerObject;
import com.sollevan.ok.domain.entities.news.News;
import com.sollevan.ok.domain.entities.okala.LoginToOkalaRequest;
import com.sollevan.ok.domain.entities.okala.LoginToOkalaResponse;
import com.sollevan.ok.domain.entities.webapiresponse.ContactInfoResponse;
import com.sollevan.ok.domain.entities.webapiresponse.FCMTokenResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetWalletCreditResponse;
import com.sollevan.ok.domain.entities.webapiresponse.general.BanersBean;
import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.agreement.branchMain.BranchMainFragment;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.ui.fragment.agreement.slaservicelist.AgreementServiceListFragment;
import com.sollevan.ok.ui.fragment.chance.chanceFragment.ChanceFragment;
import com.sollevan.ok.ui.fragment.club.ClubConstants.ClubEventListener;
import com.sollevan.ok.ui.fragment.club.ClubConstants.ClubFragmentView;
import com.sollevan.ok.ui.fragment.club.ClubConstants.ClubPresenterContract;
import com.sollevan.ok.ui.fragment.club.ClubConstants.ClubStateAccess;
import com.sollevan.ok.ui.fragment.discountPlus.DiscountPlusFragment;
import com.sollevan.ok.ui.fragment.gifts.available.PackageServiceDetailsFragmentNew;
import com.sollevan.ok.ui.fragment.identifiaction.IdentificationFragment;
import com.sollevan.ok.ui.fragment.lottery.lotteryMain.LotteryMainFragment;
import com.sollevan.ok.ui.fragment.loyalty.main.LoyaltyFragment;
import com.sollevan.ok.ui.fragment.mangecard.main.ManageCardMainFragment;
import com.sollevan.ok.ui.fragment.news.details.NewsDetailsFragment;
import com.sollevan.ok.ui.fragment.packageservice.details.PackageServiceDetailsFragment;
import com.sollevan.ok.ui.fragment.packageservice.main.PackageServiceFragment;
import com.sollevan.ok.ui.fragment.predictions.main.PredictionsMainFragment;
import com.sollevan.ok.ui.fragment.shoppinglist.ShoppingListMainFragment;
import com.sollevan.ok.ui.fragment.stock.StockFragment;
import com.sollevan.ok.ui.fragment.transaction.main.MyPurchasesFragment;
import com.sollevan.ok.ui.fragment.tv.main.TvMainFragment;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the club view to a ClubStateAccess model. The model also serves as the click listener for
 * banners, menu items and the broadcast menu.
 */
class ClubPresenterImpl extends BasePresenter3<ClubFragmentView, ClubStateAccess>
        implements ClubPresenterContract, ClubEventListener {

    private static final String TAG = ClubPresenterImpl.class.getSimpleName();
    /**
     * Set in viewCreated from the repository and null for a guest. handleBanners and the loyalty
     * menu case read this cached copy, and onFragmentVisible does not refresh it.
     */
    private User user;
    /**
     * Created once with the presenter and reused for every wallet credit request.
     */
    private final PaymentApi paymentApi = createRetrofit(PaymentApi.class);
    /**
     * Read once when the presenter is built, so later changes to the setting are not seen here. It
     * is a Boolean that may be null, and each check treats null as false.
     */
    private Boolean okWallet = AppSettings.getInstance().getOkWallet();

    ClubPresenterImpl(ClubFragmentView view) {
        super(view);
    }

    @Override
    public ClubStateAccess getModelInstance() {
        // Builds a new ClubPresenter on each call and passes this presenter to it.
        return new ClubPresenter(this);
    }

    @Override
    public void viewCreated() {

        // Shows the configured lottery banner when the lottery setting is on; otherwise the
        // lottery area is hidden.
        if (AppSettings.getInstance().getOkLottery()) {
            mView.setLotteryBackground(AppSettings.getInstance().getLotteryBanner());
        } else {
            mView.hideLottery();
        }

        user = UserRepository.getInstance().getUserInfo();
        if (user != null) {
            // Skips the token request when the model reports the token as already sent.
            // handleFcmTokenResponse later sets the token status to true.
            if (!getModel().isSendFcmToken()) {
                String fcmToken =  getModel().getFcmToken();
                String contactId = user.getContactId();

                JSONObject jFCMToken = new JSONObject();

                try {
                    jFCMToken.put("UserToken", fcmToken);
                    jFCMToken.put("ContactId", contactId);
                    jFCMToken.put("AppType", 3);
                    jFCMToken.put("NewApp",true);

                    // The inner try lets a failed location put leave the token fields already in
                    // the object. The request at the end still goes out with them.
                    try {
                        // Coordinates are added only when both the helper and its last location
                        // are non-null. Without a known location, the body carries just the token
                        // fields.
                        if (mModel.getUserLocationHelper() != null && mModel.getUserLocationHelper().getLastLocation()!=null) {
                            jFCMToken.put("Latitude",mModel.getUserLocationHelper().getLastLocation().getLatitude());
                            jFCMToken.put("Longitude",mModel.getUserLocationHelper().getLastLocation().getLongitude());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs even if building the JSON threw, and sends whatever fields were put before
                // the failure.
                runTask(new ObservableRequest<>(this, createRetrofit(INotificationApi.class).login(getBody(jFCMToken))).onResponse(this::handleFcmTokenResponse));
            }
        } else {

            // For a guest the profile image is cleared, and no token is sent.
            mView.setIvProfileImage(null);
        }

        // A null okWallet setting hides the wallet, the same as false.
        if (okWallet != null && okWallet) {
            mView.setVisibleWallet(true);
        } else {
            mView.setVisibleWallet(false);
        }

        if (user != null) {
            mView.updateUser(user);
        }

        JSONObject jSlider = new JSONObject();
        try {


            jSlider.put("type", false);
            jSlider.put("IsMain", 1);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // handleBanners receives this response and, for a logged-in user with the wallet on,
        // starts the wallet credit request.
        runTask(new ObservableRequest<>(this, createRetrofit(GeneralApi.class)
                .getBaners(getBody(jSlider))).onResponse(this::handleBanners));

        String dest = "";

        // Fragment arguments may be absent, so dest keeps the empty default.
        if (mView.getFragment().getArguments() != null) {
            dest = mView.getFragment().getArguments().getString("dest", "");
        }

        switch (dest) {
            case "cardList":
                break;
        }

        // Copies the club menu synchronously into a list; blockingGet completes at once because
        // fromIterable emits from memory.
        mView.initRecyclerView(Observable.fromIterable(MenuRepository.getClubMenu()).toList().blockingGet());

        mView.setRadioUrl(AppSettings.getInstance().getUrlRadioId());

        mView.initBroadcastMenu();

        // Calling this at the end makes the contact info fetch also run on first creation, not
        // only when the fragment becomes visible again.
        onFragmentVisible();
    }

    @Override
    public void onFragmentVisible() {
        Log.d(TAG, "onFragmentVisible");

        // The update flag is set before the user check, so it is raised even for a guest.
        getModel().setFlagUpdate(true);
        // This local user shadows the field and is read from the model, so the field set in
        // viewCreated stays as it was.
        User user = getModel().getUserInfo();
        if (user != null) {
            getContactInfoFromServer(user.getContactId(), user.getPrimaryMobile());
        }
    }

    @Override
    public void getContactInfoFromServer(String contactId, String mobile) {

        // With no stored user or no stored mobile, the view is reset to a guest state and no
        // request is made. Both arguments are then ignored.
        if (mModel.getUserInfo() == null || mModel.getUserInfo().getPrimaryMobile() == null) {
            mView.updateUser(null);
            return;
        }

        MasterDataApi service = createRetrofit(MasterDataApi.class);

        JSONObject jObj = new JSONObject();

        try {
            jObj.put("ContactId", contactId);
            jObj.put("PrimaryMobile", mobile);
            jObj.put("CountryAbbreviationCodeContact", mModel.getUserInfo().getUserCountry());
            // This second put replaces the mobile argument with the stored user's primary mobile.
            // The stored value is the one that reaches the server, together with the stored user's
            // country.
            jObj.put("PrimaryMobile", mModel.getUserInfo().getPrimaryMobile());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        runTask(new ObservableRequest<>(this, service.iCRMGetContactInfo(getBody(jObj))).onResponse(this::handleContactInfo));
    }

    private void handleContactInfo(ContactInfoResponse response) {

        // The server's user replaces the stored one, is shown in the view, and any loading dialog
        // is closed.
        User user = response.Data;

        getModel().saveUserInfoDB(user);
        getView().updateUser(user);
        getView().dismissLoadingDialog();

    }

    @Override
    public void onBroadcastMenuClicked(int index) {
        // Index 0 only hides the menu. Index 1 also toggles the radio. Index 2 pauses the radio
        // before opening the TV screen, so both do not play at once. Any other index does nothing.
        switch (index) {
            case 0:
                mView.setBroadcastMenuVisibility(View.GONE);
                break;
            case 1:
                mView.setBroadcastMenuVisibility(View.GONE);
                mView.switchRadioPlayStatus();
                AnalyticsTracker.send("Radio_ON|qbycl|0");
                break;
            case 2:
                mView.setBroadcastMenuVisibility(View.GONE);
                mView.setRadioPause();
                AnalyticsTracker.send("Tv_ON_Loaded|ebely|1");
                mView.goToFragmentWithoutRemovingCurrent(new TvMainFragment(), "TvMainFragment");
                break;
        }
    }

    @Override
    public void onBroadcastClicked() {
        mView.switchRadioPlayStatus();
    }


    private void handleBanners(GetBanersResponse response) {

        // Reads the banner list and slide interval from response.Data, which must be present here.
        mView.initSlider(response.Data.getBaners(), response.Data.getInterval());

        // okWallet is a Boolean here and a null setting is treated as false, as in
        // viewCreated. The wallet request runs only
        // after banners arrive, so its call is chained to the banner response.
        if (user != null && okWallet != null && okWallet) {

            JSONObject jWallet = new JSONObject();
            try {
                jWallet.put("ContactId", user.getContactId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The wallet call is made only after banners arrive, so the credit shows after the
            // slider.
            runTask(new ObservableRequest<>(this, paymentApi.getWalletCredit(getBody(jWallet)))
                    .onResponse(this::handleWalletCredit));

        }
    }

    private void handleWalletCredit(GetWalletCreditResponse response) {

        // The credit is taken from the response data and passed to the view, then the loading
        // dialog is closed.
        final GetWalletCreditResponse.DataBean credit = response.getData();

        mView.setOkWallet(credit.getCredit());
        getView().dismissLoadingDialog();

    }

    /**
     * Reached after the history save, or directly with null for a guest. The response is not read,
     * so null is acceptable. A non-empty link takes priority and opens a web view. Otherwise a
     * route chooses the screen, and a route not listed does nothing.
     */
    private void handleBannerSaved(BaseServerResponse response) {
        mView.dismissLoadingDialog();

        if (mModel.getSelectedBanner() != null && mModel.getSelectedBanner().getLink() != null && !mModel.getSelectedBanner().getLink().equals("")) {
            mView.showWebViewActivity(getModel().getSelectedBanner().getLink(), null);
        } else if (mModel.getSelectedBanner() != null && getModel().getSelectedBanner().getRoute() != null) {
            BanersBean banersBean = getModel().getSelectedBanner();
            {

                // The route is lowercased before matching, so "News" and "NEWS" both reach the
                // news case.
                switch (banersBean.getRoute().toLowerCase()) {
                    case "news":
                        AnalyticsTracker.send("News_Banner_Selected|dchsa|0");

                        News news = new News();
                        // The news item gets only its id, taken from the banner id.
                        news.setNewsId(mModel.getSelectedBanner().getId());

                        Map<String, String> params = new HashMap<String, String>();
                        // A banner reaches this branch only when its link is null or empty. For
                        // example, a link of "" is sent here as "".
                        params.put("Banner_Link", mModel.getSelectedBanner().getLink());
                        AnalyticsTracker.send("OK_Linked_Banner_Selected|hzsjm|1", params, null);

                        mView.goToFragment(NewsDetailsFragment.newInstance(news, banersBean.getName()));
                        break;

                    case "account":
                        AnalyticsTracker.send("Account_Banner_Selected|xfpaz|0");

                        mView.goToFragmentWithoutRemovingCurrent(AgreementDetailsFragment.newInstance(banersBean.getId()));
                        break;

                    case "lottery_detail_fragment":
                        logAndOpenLottery();
                        break;

                    case "discountcard":
                        AnalyticsTracker.send("DiscountCard_Banner_Selected|giodk|1");

                        mView.goToFragmentWithoutRemovingCurrent(PackageServiceDetailsFragment.newInstance(banersBean.getId(), banersBean.getName()));
                        break;

                    case "survey":
                        AnalyticsTracker.send("Survey_Banner_Selected|favhq|0");

                        ((MainTabActivity) mView.getActivity()).setCurrentItem("survey");
                        break;
                }
            }
        }


    }

    @Override
    public void onMenuItemClickListener(GetMenuSettingResponse.DataBean settingModel) {
        // Matches the menu tag exactly and case-sensitively, and tags not listed do nothing.
        // Across the cases a web link of null, "" or "-" counts as absent.
        switch (settingModel.getMenuTag()) {
            case "Transaction_Club":

                // For example, a web link of "-" skips the browser and opens the purchases
                // fragment.
                if (settingModel.getWebLink() != null && !settingModel.getWebLink().equals("") && !settingModel.getWebLink().equals("-")) {
                    mView.initIntentWebLink(settingModel.getWebLink());
                } else {
                    getView().goToFragmentWithoutRemovingCurrent(
                            MyPurchasesFragment.newInstance(getView().getStringFromResource(R.string.club_transaction), 2));
                }

                break;
            case "takhfifplus":
                if (settingModel.getWebLink() != null && !settingModel.getWebLink().equals("") && !settingModel.getWebLink().equals("-")) {
                    mView.initIntentWebLink(settingModel.getWebLink());
                } else {
                    mView.goToFragmentWithoutRemovingCurrent(DiscountPlusFragment.newInstance());
                }
                break;

            case "mypurchases":

                // This tag always opens the purchase screen and ignores any web link.
                mView.goToMyPurchaseFragment();
                break;

            case "okoffers":

                if (settingModel.getWebLink() != null && !settingModel.getWebLink().equals("") && !settingModel.getWebLink().equals("-")) {
                    mView.initIntentWebLink(settingModel.getWebLink());
                } else {
                    mView.goToFragmentWithoutRemovingCurrent(AgreementServiceListFragment.newInstance(null));
                }
                break;

            case "okbranches":

                if (settingModel.getWebLink() != null && !settingModel.getWebLink().equals("") && !settingModel.getWebLink().equals("-")) {
                    mView.initIntentWebLink(settingModel.getWebLink());
                } else {
                    mView.goToFragmentWithoutRemovingCurrent(BranchMainFragment.newInstance(true));
                }
                break;

            case "Lottery":

                logAndOpenLottery();
                break;

            case "loyalty":

                if (settingModel.getWebLink() != null && !settingModel.getWebLink().equals("") && !settingModel.getWebLink().equals("-")) {
                    mView.initIntentWebLink(settingModel.getWebLink());
                } else {
                    // Uses the user field cached in viewCreated, not the model, to decide between
                    // the loyalty screen and the login dialog.
                    if (user != null) {
                        mView.goToFragmentWithoutRemovingCurrent(LoyaltyFragment.newInstance());
                    } else {
                        mView.showLoginDialogMessage();
                    }
                }
                break;
            case "discountcode":
                if (settingModel.getWebLink() != null && !settingModel.getWebLink().equals("") && !settingModel.getWebLink().equals("-")) {
                    mView.initIntentWebLink(settingModel.getWebLink());
                } else {
                    mView.goToFragment(PackageServiceFragment.newInstance());
                }
                break;

            case "Chance_Gardooneh":
                if (settingModel.getWebLink() != null && !settingModel.getWebLink().equals("") && !settingModel.getWebLink().equals("-")) {
                    mView.initIntentWebLink(settingModel.getWebLink());
                } else {
                    mView.goToFragmentWithoutRemovingCurrent(ChanceFragment.newInstance());
                }
                break;

            case "okala":

                // Nothing happens without a web link. With a link but no service, the link opens
                // directly. With a service, a login request is made first and its token is
                // appended to the link.
                if (settingModel.getWebLink() != null && !settingModel.getWebLink().equals("") && !settingModel.getWebLink().equals("-")) {
                    if (settingModel.getService() != null && !settingModel.getService().equals("")) {
                        if (mModel.getUserInfo() == null) {
                            mView.showLoginDialogMessage();
                            // For a guest this break leaves the whole switch after showing the
                            // login dialog, so no request is sent.
                            break;
                        }
                        // Copied into a final local so the response lambda can append the token to
                        // it.
                        final String link = settingModel.getWebLink();

                        LoginToOkalaRequest request = new LoginToOkalaRequest();
                        // A guest is asked to log in above, so a stored user is present here.
                        request.addItem(new LoginToOkalaRequest.Item("ContactId", mModel.getUserInfo().getContactId()));
                        request.addItem(new LoginToOkalaRequest.Item("MobileNumber", mModel.getUserInfo().getPrimaryMobile()));
                        request.addItem(new LoginToOkalaRequest.Item("FirstName", mModel.getUserInfo().getFirstname()));
                        request.addItem(new LoginToOkalaRequest.Item("LastName", mModel.getUserInfo().getLastname()));
                        request.addItem(new LoginToOkalaRequest.Item("CompanyCode", "1"));
                        // The response handler receives the captured link along with the login
                        // response.
                        runTask(new ObservableRequest<LoginToOkalaResponse>(this,
                                createRetrofit(GeneralApi.class).getLoginToOkala(request)).onResponse(response -> handleOkalaLogin(link, response)));

                    } else {
                        mView.initIntentWebLink(settingModel.getWebLink());
                    }

                }
                break;

            case "MoreBonus":

                mView.goToFragmentWithoutRemovingCurrent(PackageServiceDetailsFragmentNew.newInstance(""));
                break;

            case "ShoppingList":

                mView.goToFragmentWithoutRemovingCurrent(ShoppingListMainFragment.newInstance());
                break;
            case "MyStocks":
                mView.goToFragment(new StockFragment());
                break;


            case "MorePrediction":
                mView.goToFragmentWithoutRemovingCurrent(PredictionsMainFragment.Companion.newInstance());
                break;
            case "Identificationcode":
                if (settingModel.getWebLink() != null && !settingModel.getWebLink().equals("") && !settingModel.getWebLink().equals("-")) {
                    mView.initIntentWebLink(settingModel.getWebLink());
                } else {
                    mView.goToFragmentWithoutRemovingCurrent(IdentificationFragment.newInstance());
                }
            break;
            case "cardmanagement":
                if (settingModel.getWebLink() != null && !settingModel.getWebLink().equals("") && !settingModel.getWebLink().equals("-")) {
                    mView.initIntentWebLink(settingModel.getWebLink());
                } else {
                    // Checks the model's user rather than the cached field, and passes true to the
                    // login dialog.
                    if (mModel.getUserInfo() != null) {
                        mView.goToFragmentWithoutRemovingCurrent(ManageCardMainFragment.newInstance());
                    } else {
                        mView.showLoginDialogMessage(true);
                    }
                }
                break;

        }
    }

    private void handleOkalaLogin(String link, LoginToOkalaResponse response) {
        // The token is joined with a slash; a link "a" and a token "t" give "a/t".
        String token = response.getData();
        link = link + "/" + token;
        mView.initIntentWebLink(link);
    }

    /**
     * Logs the lottery selection and opens the lottery screen. It is
     * shared by the banner route and the Lottery menu item.
     */
    private void logAndOpenLottery() {
        // This analytics event is sent for both the banner route and the menu item.
        AnalyticsTracker.send("Lottery_Banner_Selected|gscwa|1");
        mView.goToFragmentWithoutRemovingCurrent(LotteryMainFragment.newInstance());
    }

    @Override
    public void onBannerClick(BanersBean banersBean) {

        // The tap is logged before any login check, so guests are logged too.
        AnalyticsTracker.send("OK_Slider_Taped|vkkap|0");

        // Must be stored before the request, because handleBannerSaved reads the banner back from
        // the model once the asynchronous response arrives.
        mModel.setSelectedBanner(banersBean);

        if (mModel.getUserInfo() != null) {

            // Only the banner id and contact id are placed in the history record.
            SaveHistoryBanerObject historyBanerObject = new SaveHistoryBanerObject();
            historyBanerObject.setBanerId(banersBean.getBanerId());
            historyBanerObject.setContactId(mModel.getUserInfo().getContactId());

            JSONObject jSaveHistoryBanerObject = new JSONObject();
            try {
                // The record is serialized with Gson and parsed into a JSONObject. If this fails,
                // the empty object built above is sent.
                Gson gson = new GsonBuilder().create();
                String jSonHistoryBanerObject = gson.toJson(historyBanerObject);
                jSaveHistoryBanerObject = new JSONObject(jSonHistoryBanerObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            GeneralApi api = createRetrofit(GeneralApi.class);

            runTask(new ObservableRequest<>(this, api.saveHistoryBaner(getBody(jSaveHistoryBanerObject))).onResponse(this::handleBannerSaved));

        } else {
            // A guest skips the history request and goes straight to navigation with a null
            // response.
            handleBannerSaved(null);
        }

    }

    @Override
    public void setRegionIntent(String code) {
        // Passes the code straight to the model.
        getModel().setRegionIntent(code);
    }

    @Override
    public void onLotteryClicked() {
        // Opens the lottery screen without the analytics event that logAndOpenLottery sends.
        mView.goToFragmentWithoutRemovingCurrent(LotteryMainFragment.newInstance());
    }

    @Override
    public void onLanguageClicked() {
        mView.goToLanguageSelectorActivity();
    }

    @Override
    public void onWheelOfLuckClicked() {
        getView().goToFragmentWithoutRemovingCurrent(ChanceFragment.newInstance());
    }

    @Override
    public void okcard() {
        // Opens card management directly, without the web link or login checks done by the
        // cardmanagement menu case.
        getView().goToFragmentWithoutRemovingCurrent(com.sollevan.ok.ui.fragment.mangecard.main.ManageCardMainFragment.newInstance());
    }

    private void handleFcmTokenResponse(FCMTokenResponse fcmTokenResponse) {
        // Records the token as sent and closes any loading dialog.
        getModel().setFcmTokenStatus(true);
        getView().dismissLoadingDialog();
    }

}
