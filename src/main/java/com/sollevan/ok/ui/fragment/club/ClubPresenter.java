/*
 * Holds the club screen's non-view state. The selected banner, region intent and update flag live
 * only in this instance. Push token values are read from and written to the AppSettings singleton,
 * and user saving is handed to UserBL.
 */
package com.sollevan.ok.ui.fragment.club;

import app.repository.UserBL;
import app.filter.AppSettings;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.general.BanersBean;

final class ClubPresenter extends BasePresenter<ClubConstants.ClubPresenterContract>
      implements ClubConstants.ClubStateAccess {
   /**
    * Package-private, so other classes in this package can read or write it without the accessors;
    * it stays null until setSelectedBanner is called.
    */
   BanersBean selectedBanner = null;
   private String regionIntent = null;
   private boolean flagUpdate = false;

   ClubPresenter(ClubConstants.ClubPresenterContract view) {
      super(view);
   }

   @Override
   public BanersBean getSelectedBanner() {
      return selectedBanner;
   }

   @Override
   public void setSelectedBanner(BanersBean selectedBanner) {
      this.selectedBanner = selectedBanner;
   }

   @Override
   public String getFcmToken() {
      // Read from AppSettings on every call instead of being cached here, so all users of that
      // singleton see the same token and sent status.
      return AppSettings.getInstance().getFcmToken();
   }

   @Override
   public void setFcmTokenStatus(boolean b) {
      AppSettings.getInstance().setFcmTokenSentStatus(b);
   }

   @Override
   public boolean isSendFcmToken() {
      return AppSettings.getInstance().isFcmTokenSent();
   }

   @Override
   public String getRegionIntent() {
      return regionIntent;
   }

   @Override
   public void setRegionIntent(String regionIntent) {
      this.regionIntent = regionIntent;
   }

   @Override
   public void saveUserInfoDB(User userResponse) {
      // Storage is left entirely to UserBL; this presenter keeps no copy of the user.
      UserBL.getInstance().insertNewContactAndRemoveOldOnes(userResponse);
   }

   @Override
   public boolean getFlagUpdate() {
      return flagUpdate;
   }

   @Override
   public void setFlagUpdate(boolean flagUpdate) {
      this.flagUpdate = flagUpdate;
   }
}
