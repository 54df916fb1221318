/*
 * Declares the profile screen's contract. ProfileView lists everything the presenter may ask the
 * screen to show or open, and ProfilePresenter lists every user action the screen reports back.
 * ProfileModel holds the state the presenter reads and writes: the user record, a rule type, a
 * region value, and the JV list and selection. ProfileModelContract is what the model may ask of
 * the presenter, which is only dialog handling.
 */
package com.sollevan.ok.ui.fragment.user.profile;

import app.ui.contract.FragmentActivityView;
import app.ui.contract.DialogHandle;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.ItemPicker;
import com.sollevan.ok.domain.entities.Rule;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.loyalty.LoyaltyDetailsModel;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;

import java.util.List;

final class ProfileContract {

  interface ProfileModelContract extends DialogHandle {}

  interface ProfileView extends FragmentActivityView {

    void setBorderImageView(String profileImageUrl,String currentDatePersian);
    void showUserImage(String url);

    void setUserNameText(String value);

    void setMobile(String value);

    /**
     * Each entry given here comes back through ProfilePresenter.onItemClicked when it is tapped.
     */
    void initProfileMenu(List<GetMenuSettingResponse.DataBean> options);

    void goToLanguageAndCountrySelectorActivity();

    void showEditProfileFragment();

    void initIntentWebLink(String url);

    void showHelpFragment();

    void showFaqFragment();

    void goToAboutUsFragment();


    void gotoFragmentReagent();

    void gotoFragmentLoyalty();

    /**
     * Receives a WelriTiaUserInfoBean, the same type the model stores through setSelectedJv.
     */
    void gotoFragmentJv(User.WelriTiaUserInfoBean welriTiaUserInfoBean);

    void gotoFragmentVerifyEmailStepTow();

    void gotoFragmentInvite();

    void goToFragmentNotification();

    void goToFragmentChangePassword();

    void goToActivityLogin();

    void onLoyaltyLoaded(LoyaltyDetailsModel loyaltyDetailsModel);

    void setVersion(String version);

    void setVisibleEmail(Boolean isEmailValid);

    void setMyScore(int valueOf);

    void setVisibilityJv(boolean isVisibleJv);

    /**
     * The JV list arrives as ItemPicker entries, while the pick comes back through
     * ProfilePresenter.onJvItemPicked as a WelriTiaUserInfoBean.
     */
    void showJvPicker(List<ItemPicker> jvsItemPicker);

    void gotoLoginActivity();

    void gotoFragmentLogIn();

    void showFragmentMyNotification();

    void showFragmentFavorite();
    void showChangeMobileNumberDialog(Rule rule);
  }

  interface ProfilePresenter extends ViewLifecycle {
    void onItemClicked(GetMenuSettingResponse.DataBean dataBean);

    void onClickAbout();

    void onClickHelp();

    void setRegionIntent(String phoneNumber);

    void onClickFaq();



    void onclickReagent();
    void onClickChangePhoneNumber();
    void onClickLoyalty();

    void onJvClicked();



    /**
     * Pairs with ProfileView.showJvPicker, and its argument is the type that
     * ProfileModel.setSelectedJv accepts.
     */
    void onJvItemPicked(User.WelriTiaUserInfoBean welriTiaUserInfoBean);

    void onclickInvite();

    void onClickVerifyEmailButton();

    void buttonEditProfileClicked();

    /**
     * Takes the user as an argument instead of reading it from the model.
     */
    void logout(User userInfo);

    void changePassword();

    void onClickNotification();

    void onExitClicked();

    void onClickFavorite();

    void onClickMyNotification();

    @Override
    void viewCreated();
  }

  interface ProfileModel extends LoggedInUserSession {

    @Override
    User getUserInfo();

    /**
     * In ProfileModelImpl this goes to UserRepository.insertNewContactAndRemoveOldOnes, and
     * nothing is returned.
     */
    void saveUserInfoDB(User userInfo);

    /**
     * ProfileModelImpl always returns 1 here.
     */
    int getRuleType();


    /**
     * Null until setRegionIntent runs. ProfileModelImpl keeps it only in a field, so a new model
     * instance starts at null again.
     */
    String getRegionIntent();


    void setRegionIntent(String s);


    /**
     * In ProfileModelImpl these three JV methods read from and write to the AppSettings singleton,
     * so the data is shared with every other user of AppSettings and is not tied to one model
     * instance.
     */
    List<User.WelriTiaUserInfoBean> getJvData();

    void setSelectedJv(User.WelriTiaUserInfoBean welriTiaUserInfoBean);



    void saveJvData(List<User.WelriTiaUserInfoBean> welriTiaUserInfoBean);
  }
}
