/*
 * Collects the club screen's shared pieces in one package-private holder: a fixed list of drawer
 * entries and four contracts. Each drawer entry pairs a localized title and an icon with the
 * fragment class it opens. The contracts split the screen into four sides. The view side renders
 * and navigates, and the event side carries user actions and lifecycle. The state side covers the
 * selected banner, region intent, update flag, push token status and user saving, and the
 * presenter side only adds dialog handling. ClubPresenter implements the state side and is built
 * with the presenter contract.
 */
package com.sollevan.ok.ui.fragment.club;

import app.repository.DictionaryRepository;
import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.clubNew.DrawerList;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.domain.entities.webapiresponse.general.BanersBean;
import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;
import com.sollevan.ok.ui.fragment.agreement.main.AgreementMainFragment;
import com.sollevan.ok.ui.fragment.agreement.slaservicelist.AgreementServiceListFragment;
import com.sollevan.ok.ui.fragment.discountPlus.DiscountPlusFragment;
import com.sollevan.ok.ui.fragment.identifiaction.IdentificationFragment;
import com.sollevan.ok.ui.fragment.mangecard.main.ManageCardMainFragment;
import com.sollevan.ok.ui.fragment.packageservice.main.PackageServiceFragment;

import java.util.ArrayList;
import java.util.List;

final class ClubConstants {

   // Drawer entries: title, icon and the fragment each one opens.
   final static List<DrawerList> drawerItems = new ArrayList<DrawerList>() {
      {
         add(new DrawerList(
               DictionaryRepository.getString(R.string.ok_offers),
               R.drawable.ic_vector_handshake,
               AgreementServiceListFragment.class
         ));
         add(new DrawerList(
               DictionaryRepository.getString(R.string.discount_plus),
               R.drawable.ic_vector_discount,
               DiscountPlusFragment.class
         ));
         add(new DrawerList(
               DictionaryRepository.getString(R.string.card_management),
               R.drawable.ic_vector_cards,
               ManageCardMainFragment.class
         ));
         add(new DrawerList(
               DictionaryRepository.getString(R.string.card_identification),
               R.drawable.ic_vector_qr_mobile,
               IdentificationFragment.class
         ));
         add(new DrawerList(
               DictionaryRepository.getString(R.string.discount_codes),
               R.drawable.ic_vector_discount_mobile,
               PackageServiceFragment.class
         ));
         add(new DrawerList(
               DictionaryRepository.getString(R.string.ok_branches),
               R.drawable.ic_vector_marker,
               AgreementMainFragment.class
         ));
      }
   };

   /**
    * Calls the club screen's view must support: filling the menu grid, banners and broadcast list,
    * updating wallet, profile, lottery and radio widgets, and navigating to other screens.
    */
   interface ClubFragmentView extends FragmentActivityView {
      void initBroadcastMenu();

      void setBroadcastMenuVisibility(int visibility);

      void initRecyclerView(List<GetMenuSettingResponse.DataBean> data);

      void initSlider(GetBanersResponse getBanersResponse);

      /**
       * This overload takes an already extracted banner list plus a position, unlike the one
       * above, which takes the whole banner response.
       */
      void initSlider(List<BanersBean> banners, int newPosition);

      @Override
      void showWebViewActivity(String link, String title);

      void initIntentWebLink(String link);

      void changeIvBroadcastImage();

      void goToMyPurchaseFragment();

      void updateUser(User user);

      void setRadioUrl(String radioUrl);

      void hideLottery();

      void setLotteryBackground(String background);

      void setOkWallet(int wallet);

      void setVisibleWallet(boolean isVisibleWallet);

      void switchRadioIcon();

      void switchRadioPlayStatus();

      void initMyPurchases(GetMenuSettingResponse.DataBean earnCreditButton);

      void setRadioPause();

      void setIvProfileImage(String photoUrl);

      void goToLanguageSelectorActivity();

      void showSplashActivity();
   }

   /**
    * Inputs flowing from the view to its handler, covering clicks, visibility and lifecycle;
    * viewCreated is redeclared from ViewLifecycle.
    */
   interface ClubEventListener extends ViewLifecycle {
      @Override
      void viewCreated();

      void onFragmentVisible();

      void onMenuItemClickListener(GetMenuSettingResponse.DataBean item);

      void onBannerClick(BanersBean banersBean);

      void onBroadcastClicked();

      void onBroadcastMenuClicked(int position);

      void onWheelOfLuckClicked();

      void onLotteryClicked();

      void onLanguageClicked();

      /**
       * Same signature as ClubStateAccess.setRegionIntent, so a class implementing both interfaces
       * satisfies both with one method.
       */
      void setRegionIntent(String regionIntent);

      void okcard();

      void getContactInfoFromServer(String username, String password);
   }

   /**
    * State the presenter keeps or reaches; because it extends LoggedInUserSession, implementers
    * must also supply that interface's members.
    */
   interface ClubStateAccess extends LoggedInUserSession {
      BanersBean getSelectedBanner();

      void setSelectedBanner(BanersBean selectedBanner);

      String getFcmToken();

      void setFcmTokenStatus(boolean b);

      boolean isSendFcmToken();

      String getRegionIntent();

      void setRegionIntent(String regionIntent);

      void saveUserInfoDB(User userResponse);

      boolean getFlagUpdate();

      void setFlagUpdate(boolean flagUpdate);
   }

   /**
    * Adds nothing beyond DialogHandle; it is the view type that ClubPresenter is constructed with.
    */
   interface ClubPresenterContract extends DialogHandle {
   }
}
