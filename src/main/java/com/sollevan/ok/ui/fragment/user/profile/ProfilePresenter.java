/*
 * Drives the profile screen. viewCreated picks which menu entries to show and sets the version
 * text. For a logged-in user it then starts loyalty and contact-info requests through runTask,
 * whose callbacks fill the view; a guest gets a guest name and a score of 0. Menu taps reach
 * onItemClicked, which dispatches on the entry's tag to handlers that mostly check the model's
 * user and either navigate or ask the user to log in. The model holds the state shared between
 * calls: the JV list saved from contact info, the region intent and the selected JV.
 */
package com.sollevan.ok.ui.fragment.user.profile;

import app.filter.AppSettings;

import app.repository.MenuRepository;
import app.repository.UserRepository;

import io.reactivex.Observable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.HelpApi;
import com.sollevan.ok.data.retrofit.INotificationApi;
import com.sollevan.ok.data.retrofit.LoyaltyManagementApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.ImagePath;
import com.sollevan.ok.domain.entities.ItemPicker;
import com.sollevan.ok.domain.entities.Rule;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.loyalty.CustomerLoyaltyDetailsResponse;
import com.sollevan.ok.domain.entities.loyalty.LoyaltyDetailsModel;
import com.sollevan.ok.domain.entities.webapiresponse.ContactInfoResponse;
import com.sollevan.ok.domain.entities.webapiresponse.FCMTokenResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.domain.entities.webapiresponse.RuleResponse;
import com.sollevan.ok.ui.fragment.identifiaction.IdentificationFragment;
import com.sollevan.ok.ui.fragment.mangecard.main.ManageCardMainFragment;
import com.sollevan.ok.ui.fragment.stock.StockFragment;
import com.sollevan.ok.ui.fragment.transaction.main.MyPurchasesFragment;
import com.sollevan.ok.utility.UserSessionManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ProfilePresenter extends BasePresenter3<ProfileContract.ProfileView, ProfileContract.ProfileModel> implements ProfileContract.ProfileModelContract, ProfileContract.ProfilePresenter {

    /**
     * Used by onClickVerifyEmailButton; viewCreated builds its own local instance of the same API.
     */
    private final MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);
    ProfilePresenter(ProfileContract.ProfileView profileView) {
        super(profileView);
    }

    @Override
    public ProfileContract.ProfileModel getModelInstance() {
        // Passes this presenter so the model can reach it through the contract interface this
        // class implements.
        return new ProfileModelImpl(this);
    }

    @Override
    public void viewCreated() {
        User userInfo = UserRepository.getInstance().getUserInfo();

        // Uses whatever JV list the model already holds; the contact-info request below saves a
        // new one only when it answers, after the menu is built.
        List<User.WelriTiaUserInfoBean> jvData = getModel().getJvData();
        if (jvData!=null && jvData.size() > 0) {
            getView().initProfileMenu(MenuRepository.getProfileMenu());
        } else {
            List<GetMenuSettingResponse.DataBean> profileMenu = MenuRepository.getProfileMenu();
            List<GetMenuSettingResponse.DataBean> filteredMenu = new ArrayList<>();
            // Drops only JV entries, and every entry needs a non-null tag. For example, tags
            // edit_your_account, JV_Menu, exit with no JV data give edit_your_account and exit.
            for (GetMenuSettingResponse.DataBean menu : profileMenu) {
                if (!menu.getMenuTag().equals("JV_Menu")) {
                    filteredMenu.add(menu);
                }
            }
            getView().initProfileMenu(filteredMenu);
        }
        // The text is the version label resource, a space, then the view's version name.
        String version = getView().getStringFromResource(R.string.version)+" "+mView.getVersionName();
        getView().setVersion(version);

        // A null repository user means guest mode; both requests below are skipped.
        if (userInfo != null) {

            // The contact id and country come from the model's user, not the repository user
            // checked above.
            String contactId = getModel().getUserInfo().getContactId();
            LoyaltyManagementApi loyaltyManagementApi = createRetrofit(LoyaltyManagementApi.class);
            JSONObject request = new JSONObject();
            try {

                request.put("ContactId", contactId);
                request.put("CountryAbbreviationCodeContact", mModel.getUserInfo().getUserCountry());

            } catch (JSONException e) {
                // A failed put is only printed, and the request is still sent with the keys added
                // so far.
                e.printStackTrace();
            }
            // Unlike the other requests here, this one sets an explicit no-op start callback. The
            // two requests start one after another; nothing here makes the second wait for the
            // first.
            runTask(new ObservableRequest<CustomerLoyaltyDetailsResponse>(
                    ProfilePresenter.this,
                    loyaltyManagementApi.getCustomerLoyaltyDetails(getBody(request)))
                    .onStart(ProfilePresenter::emptyStart)
                    .onResponse(this::onLoyaltyResponse)
            );

            String contactId1 = getModel().getUserInfo().getContactId();
            String primaryMobile = getModel().getUserInfo().getPrimaryMobile();
            MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);
            JSONObject contactInfoRequest = new JSONObject();
            try {

                contactInfoRequest.put("ContactId", contactId1);
                contactInfoRequest.put("CountryAbbreviationCodeContact", mModel.getUserInfo().getUserCountry());
                contactInfoRequest.put("PrimaryMobile", primaryMobile);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            runTask(new ObservableRequest<ContactInfoResponse>(
                    ProfilePresenter.this,
                    masterDataApi.iCRMGetContactInfo(getBody(contactInfoRequest)))
                    .onResponse(this::onContactInfoResponse)
            );

            // Shows the locally held details at once; onContactInfoResponse later overwrites them
            // with the server's data.
            showUserDetails(userInfo);

            if (userInfo.getImage()!=null) {
                getView().showUserImage(userInfo.getImage());
            }
        } else {
            // A guest gets the guest label and a score of 0 instead of user details.
            getView().setUserNameText(getView().getStringFromResource(R.string.guest_user));
            getView().setMyScore(0);
        }
    }

    private void onLoyaltyResponse(CustomerLoyaltyDetailsResponse customerLoyaltyDetailsResponse) {
        LoyaltyDetailsModel loyaltyDetailsModel = customerLoyaltyDetailsResponse.Data;
        // Hides the loading dialog before handing the loyalty details to the view.
        getView().dismissLoadingDialog();
        getView().onLoyaltyLoaded(loyaltyDetailsModel);
    }

    /**
     * Refreshes the screen from the server's contact data and saves the JV list and the user for
     * later use.
     */
    private void onContactInfoResponse(ContactInfoResponse contactInfoResponse) {
        User contactInfoData = contactInfoResponse.Data;
        showUserDetails(contactInfoData);
        getModel().saveJvData(contactInfoData.getWelriTiaUserInfo());
        if (contactInfoData.getImagePaths() != null && contactInfoData.getImagePaths().size() > 0) {
            Iterator<ImagePath> iterator = contactInfoData.getImagePaths().iterator();
            // Only the first image path is used. It is set on the object before saveUserInfoDB, so
            // the saved user carries that URL.
            String url = iterator.next().getUrl();
            contactInfoData.setImage(url);
            getView().showUserImage(contactInfoData.getImage());
        }

        // The avatar border is drawn only when both the diamond info and its color code are
        // present.
        if (contactInfoData.getDiamondInfo() != null && contactInfoData.getDiamondInfo().getColorCode() != null) {
            mView.setBorderImageView(contactInfoData.getDiamondInfo().getColorCode(), contactInfoData.getDiamondInfo().getDiamondName());
        }

        getModel().saveUserInfoDB(contactInfoData);

        getView().dismissLoadingDialog();

        // A non-empty region intent, stored by setRegionIntent, opens the notifications screen
        // once contact info has arrived.
        if (getModel().getRegionIntent() != null && !getModel().getRegionIntent().isEmpty())
            mView.showFragmentMyNotification();

        // The email prompt appears only when the verified flag is explicitly false; a null flag
        // hides it.
        if (contactInfoData.getEmailVerified() != null && !contactInfoData.getEmailVerified()) {
            getView().setVisibleEmail(true);
        } else
            getView().setVisibleEmail(false);
    }

    /**
     * Builds the name as first name, space, last name. The mobile is taken from the model's user,
     * not from the argument, and is shown only if non-empty.
     */
    private void showUserDetails(User contactInfoData) {
        getView().setUserNameText(contactInfoData.getFirstname() + " " + contactInfoData.getLastname());
        String primaryMobile = getModel().getUserInfo().getPrimaryMobile();
        if (primaryMobile != null && !primaryMobile.equals(""))
            getView().setMobile(primaryMobile);
        getView().setMyScore(contactInfoData.getMyScore());

        // The flag is cleared right after opening notifications, so later calls here do not open
        // them again.
        if (AppSettings.getInstance().isNotificationReceived()){
            getView().showFragmentMyNotification();
            AppSettings.getInstance().setNotificationReceived(false);
        }
    }

    /**
     * Like most handlers below, acts only when the model has a user; otherwise it shows the login
     * dialog.
     */
    @Override
    public void changePassword() {
        if (getModel().getUserInfo() != null)
            getView().goToFragmentChangePassword();
        else
            getView().showLoginDialogMessage(true);
    }

    @Override
    public void buttonEditProfileClicked() {
        if (getModel().getUserInfo() != null)
            getView().showEditProfileFragment();
        else
            getView().showLoginDialogMessage(true);
    }

    @Override
    public void onClickFaq() {
        getView().showFaqFragment();
    }

    @Override
    public void onClickHelp() {
        if (getModel().getUserInfo() != null)
            getView().showHelpFragment();
        else
            getView().showLoginDialogMessage(true);
    }

    @Override
    public void onClickChangePhoneNumber() {
        if (getModel().getUserInfo() != null){
            // The rule code from the model is sent as RuleCode, and the returned rule feeds the
            // change-mobile dialog.
            int ruleCode = getModel().getRuleType();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("RuleCode", ruleCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            HelpApi helpApi = createRetrofit(HelpApi.class);
            runTask(new ObservableRequest<RuleResponse>(ProfilePresenter.this, helpApi.getRuleByRuleCode(getBody(jsonObject)))
                    .onResponse(this::onRuleResponse)
            );
        }else
            getView().showLoginDialogMessage(true);
    }

    private void onRuleResponse(RuleResponse ruleResponse) {
        Rule ruleData = ruleResponse.Data;
        getView().dismissLoadingDialog();
        getView().showChangeMobileNumberDialog(ruleData);
    }

    @Override
    public void onClickFavorite() {
        if (getModel().getUserInfo() != null)
            getView().showFragmentFavorite();
        else
            getView().showLoginDialogMessage(true);
    }

    @Override
    public void onClickLoyalty() {
        // Uses the no-argument form of showLoginDialogMessage, unlike the other guards.
        if (mModel.getUserInfo()!=null)
            mView.gotoFragmentLoyalty();
        else
            mView.showLoginDialogMessage();
    }

    /**
     * Sends the current FCM token with the contact id. The local session is cleared only in
     * onLogoutResponse, when a response arrives.
     */
    @Override
    public void logout(User userInfo) {
        JSONObject request = new JSONObject();
        try {
            request.put("UserToken", AppSettings.getInstance().getFcmToken());
            request.put("ContactId", userInfo.getContactId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        INotificationApi api = createRetrofit(INotificationApi.class);
        runTask(new ObservableRequest<FCMTokenResponse>(ProfilePresenter.this, api.logout(getBody(request)))
                .onResponse(this::onLogoutResponse));
    }

    private void onLogoutResponse(FCMTokenResponse response) {
        // Clears the session first, then marks the FCM token as not sent before opening login.
        UserSessionManager.getInstance().logoutUser();
        AppSettings.getInstance().setFcmTokenSentStatus(false);
        mView.gotoLoginActivity();
    }

    @Override
    public void onClickMyNotification() {
        if (getModel().getUserInfo() != null)
            getView().showFragmentMyNotification();
        else
            getView().showLoginDialogMessage(true);
    }

    @Override
    public void onclickReagent() {
        if (mModel.getUserInfo()!=null)
            mView.gotoFragmentReagent();
        else
            mView.showLoginDialogMessage(true);
    }

    @Override
    public void onclickInvite() {
        if (mModel.getUserInfo()!=null)
            mView.gotoFragmentInvite();
        else
            mView.showLoginDialogMessage(true);
    }

    @Override
    public void onClickNotification() {
        if (getModel().getUserInfo() != null)
            getView().goToFragmentNotification();
        else
            getView().showLoginDialogMessage(true);
    }

    @Override
    public void setRegionIntent(String senderUserId) {
        // The stored value is checked in onContactInfoResponse to decide whether to open
        // notifications.
        getModel().setRegionIntent(senderUserId);
    }

    @Override
    public void onClickVerifyEmailButton() {
        if (getModel().getUserInfo() != null) {
            // Takes the mobile from the model's user but the country from the repository user.
            String primaryMobile = getModel().getUserInfo().getPrimaryMobile();
            User userInfo = UserRepository.getInstance().getUserInfo();
            JSONObject sendCode= new JSONObject();
                try {
                    sendCode.put("CountryAbbreviationCodeContact", userInfo.getUserCountry());
                    sendCode.put("PrimaryMobile", primaryMobile);
                } catch (Exception e) {
                e.printStackTrace();
                }
            runTask(new ObservableRequest<BaseServerResponse>(ProfilePresenter.this, masterDataApi.emailVerificationStep1(getBody(sendCode)))
                    .onResponse((response) -> onEmailVerificationResponse(response)));
        } else
            getView().showLoginDialogMessage(true);
    }

    @Override
    public void onClickAbout() {
        getView().goToAboutUsFragment();
    }

    @Override
    public void onExitClicked() {
        // A logged-in user must confirm before logout runs. A guest leaves guest mode and goes
        // straight to login.
        User userInfo = UserRepository.getInstance().getUserInfo();
        if (userInfo != null)
            mView.showQuestionDialog(mView.getStringFromResource(R.string.message), mView.getStringFromResource(R.string.are_you_sure),
                    view -> {
                        logout(userInfo);
                    }, null);
        else {
            AppSettings.getInstance().setGuestMode(false);
            mView.goToActivityLogin();
        }
    }

    @Override
    public void onItemClicked(GetMenuSettingResponse.DataBean data) {
        // Tags with no matching case do nothing.
        switch (data.getMenuTag()){
            case "edit_your_account":
                buttonEditProfileClicked();
                break;

            case "change_password":
                changePassword();
                break;

            case "change_mobile_number":
                onClickChangePhoneNumber();
                break;

            case "notification_settings":
                onClickNotification();
                break;

            case "my_notifications":
                onClickMyNotification();
                break;

            case "favorites":
                onClickFavorite();
                break;

            case "add_invitation_code":
                onclickInvite();
                break;

            case "send_invitation_code":
                onclickReagent();
                break;

            case "faq":
                onClickFaq();
                break;

            case "about_us":
                onClickAbout();
                break;

            case "change_language":
                mView.goToLanguageAndCountrySelectorActivity();
                break;

            case "exit":
                onExitClicked();
                break;

            case "JV_Menu":
                onJvClicked();
                break;
            case "cardmanagement":
                mView.goToFragment(ManageCardMainFragment.newInstance());
                break;
            case "Identificationcode":
                // Opens the entry's web link unless it is null, empty or "-"; otherwise it opens
                // the identification screen on top of the current one.
                if (data.getWebLink()!=null && !data.getWebLink().equals("") && !data.getWebLink().equals("-"))
                    mView.initIntentWebLink(data.getWebLink());
                else
                    mView.goToFragmentWithoutRemovingCurrent(IdentificationFragment.newInstance());
                break;

            case "Transaction_Club":
                getView().goToFragmentWithoutRemovingCurrent(MyPurchasesFragment.newInstance(getView().getStringFromResource(R.string.club_transaction),2));
                break;

            case "MyStocks":
                mView.goToFragment(new StockFragment());
                break;
        }
    }

    @Override
    public void onJvClicked() {
        // Expects a non-null list. Each entry is mapped synchronously through blockingGet.
        List<User.WelriTiaUserInfoBean> jvData = mModel.getJvData();
        List<ItemPicker> items = Observable.fromIterable(jvData).map(ProfilePresenter::toItemPicker).toList().blockingGet();


        // A single JV skips the picker. Any other size, including zero, shows the picker with the
        // mapped items.
        if (jvData.size() == 1) {
            onJvItemPicked(jvData.get(0));
        } else
            mView.showJvPicker(items);
    }

    /**
     * Requires at least one logo, since the first logo's URL becomes the item image.
     */
    private static ItemPicker toItemPicker(User.WelriTiaUserInfoBean source) throws Exception {
        return new ItemPicker(source.getJointVentureName(), source.getJopintVentureLogo().get(0).getUrl(), source);
    }

    @Override
    public void onJvItemPicked(User.WelriTiaUserInfoBean welriTiaUserInfoBean) {
        // The choice is saved in the model before navigating, so later code can read it.
        mModel.setSelectedJv(welriTiaUserInfoBean);
        mView.gotoFragmentJv(welriTiaUserInfoBean);
    }

    // Intentionally empty start callback for the loyalty request.
    private static void emptyStart() {

    }

    /**
     * Toasts that the code was sent, moves to the second verification step, then hides the loading
     * dialog.
     */
    private void onEmailVerificationResponse(BaseServerResponse baseServerResponse) {
        getView().toast(getView().getStringFromResource(R.string.email_verification_code_has_send));
        getView().gotoFragmentVerifyEmailStepTow();
        getView().dismissLoadingDialog();
    }
}
