/*
 * Defines the contract for the agreement details screen as nested types: a view, a presenter, a
 * data holder and a view for reporting web API errors. The presenter methods take user actions and
 * values from the launching intent, and the view methods are the display operations those actions
 * can lead to. The data holder keeps the joint venture, its earned and taken point lists, its
 * working hours and a child flag. The enums name text fields, media icons and point tabs, so view
 * methods take a symbolic target rather than a raw widget.
 */
package com.sollevan.ok.ui.fragment.agreement.details;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.content.ActivityNotFoundException;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.WorkingHour;
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusJointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusRate;
import com.sollevan.ok.domain.entities.news.News;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Serves only as a container for the nested types below, all of which are package-private.
 */
final class AgreementDetailsContract {
  /**
   * Text targets that setTextViewText and changeTextViewVisibility switch on to choose which
   * widget to update.
   */
  enum AgreementDetailField {
    Title, Description, LikeNumber, CommentNumber, Address, Phone, Rating, NumberOfVote, Tags
  }

  enum MediaIconType {
    Call, Video
  }

  /**
   * Tabs of the points card; userChooseNewTab reports the picked tab and changePointTabState shows
   * it.
   */
  enum PointsTab {EarnMe, EarnAll, TakeMe, TakeAll}

  interface AgreementDetailsView extends FragmentActivityView {

    void initWorkingHoursList(List<WorkingHour> workingHours);

    void onBackClicked();

    void setAvailableViewVisibility(boolean checked);

    void setRatingBar(float rate);

    void setBranchesVisibility(boolean visibility);

    void setEarnPointVisibility(boolean visibility);

    void setSpendPointVisibility(boolean visibility);

    void setDiscountCodeVisibility(boolean visibility);

    void broadcastJointVenture(EventBusJointVenture eventBusJointVenture);

    /**
     * Takes an app.answer.AgreementEnums.ContactChannel and an int id together with a description,
     * so each contact channel has its own icon entry.
     */
    void enableMediaIcon(app.answer.AgreementEnums.ContactChannel socialType, int id,
        String socialDescription);

    void showAgreementPointFragment(app.answer.AgreementEnums.PointAction pointType,
        String allPointsForJv, String fa_allPointsForJv);

    void showCommentFragment(String comment, String pleaseComment,
        app.answer.AgreementEnums.ContractType commentType);

    void setTextViewText(AgreementDetailField commentNumber, String s);

    void changeLikeImage(int likeImage);

    void showWiki();

    void intentWeb(String webLink);

    void intentVideo(String videoLink);

    void callEmailIntent(String email);

    /**
     * ActivityNotFoundException is unchecked, so this throws clause only documents that a call
     * intent may find no app to handle it. The compiler does not force callers to catch it.
     */
    void intentCall(String text) throws ActivityNotFoundException;

    void showWorkingHoursList();

    void callTelegramIntent(String link);

    void showRelatedNews(List<News> newsList);

    void goToNewsFragment(News news);

    void initView(User userInfo);

    void hideMap();

    void showJvPlaceOnMap(LatLng point);

    void callDirectionIntent(LatLng point, LatLng point1);

    void callInstagramIntent(String instagramLink);

    void setTopLogo(String logoUrl);

    void setTopImage(String imageUrl);

    void changeTextViewVisibility(AgreementDetailField commentNumber, int visibility);

    /**
     * The no-argument card methods have overloads further down that take the point list and the
     * tab titles to fill the card.
     */
    void showTakePointCard();

    void showEarnPointCard();

    /**
     * Takes a boxed Boolean instead of a primitive, so the argument can be null.
     */
    void changeIconStyle(MediaIconType mediaIconType, Boolean selected, int style);

    void showEarnPointCard(List<AgreementPoints> agreementPoints, String[] tabTitle);

    void showTakePointCard(List<AgreementPoints> agreementPoints, String[] tabTitle);

    void changePointTabState(PointsTab pointTab);

    void goToBranchesActivity(String jointVentureId);

    void gotoCeoFragment();

  }

  interface AgreementDetailsData extends LoggedInUserSession {
    JointVenture getJointVenture();

    void setJointVenture(JointVenture jointVenture);

    void setAgreementPointEarn(List<AgreementPoints> agreementPoints);

    void setAgreementPointTake(List<AgreementPoints> agreementPoints);

    /**
     * Returns only the taken points whose diamond type code equals diamondCode; getAllTakenPoints
     * returns them unfiltered.
     */
    List<AgreementPoints> getUserTakenPoints(int diamondCode);

    List<AgreementPoints> getUserEarnedPoints(int diamondCode);

    List<AgreementPoints> getAllTakenPoints();

    List<AgreementPoints> getAllEarnedPoints();

    void setWorkingHours(List<WorkingHour> workingHour);

    void setIsChild(boolean isChild);

    boolean isChild();

    String getJointVentureId();

    void setJointVentureId(String jointVentureId);

    @Override
    User getUserInfo();
  }

  /**
   * The three FromIntent setters take the launch arguments: either a full JointVenture or only its
   * id, plus the child flag.
   */
  interface AgreementDetailsPresenter extends ViewLifecycle {
    void listNewsItemClicked(News news);

    void mapIsReady();

    void buttonToolbarBackClicked();

    void buttonLikeClicked();

    void buttonCommentClicked();

    void buttonWikiClicked();

    void buttonWebClicked(String websiteLink);

    void buttonInstagramClicked(String instagramLink);

    void buttonPlayClicked();

    void buttonEmailClicked(String email);

    void buttonTelegramClicked(String telegram);

    void buttonCallClicked();

    void buttonAddressClicked();

    void buttonBranchesClicked();

    void buttonDirectionClicked();

    void buttonEarnPointClicked();

    void buttonTakePointClicked();

    void userChooseNewTab(PointsTab pointTab);

    void newEventRateReceived(EventBusRate eventBusRate);

    void gotoCeoFragment();

    void setIsChildFromIntent(boolean isChild);

    void setJointVentureIdFromIntent(String jointVentureId);

    void setJointVentureFromIntent(JointVenture jointVenture);

    /**
     * The discount-code action pairs with the view's setDiscountCodeVisibility, which controls
     * whether the entry is shown.
     */
    void onDiscountCodesClick();

    String getAgreementId();

    @Override
    void viewCreated();
  }

  /**
   * Extends DialogHandle and is the type handed to BasePresenter by the data holder, so web API
   * failures for rating and liking go to the screen.
   */
  interface ApiErrorView extends DialogHandle {
    void webApiGetRateErrorHappened(String message);

    void webApiLikeErrorHappened(String message);
  }
}
