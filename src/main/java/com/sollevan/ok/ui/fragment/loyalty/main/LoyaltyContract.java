/*
 * Declares the contract between the loyalty screen's parts: a presenter that receives permission
 * results and the my-activity click; a data source for FCM token status, score kinds, stored
 * credentials, logout, last location and saving the user; and a view the presenter fills with
 * ready-made strings, image references and dialogs. LoyaltyFragment implements LoyaltyView and
 * forwards its events to the presenter. LoyaltyPresenterImpl implements LoyaltyDataSource on top
 * of app-wide singletons.
 */
package com.sollevan.ok.ui.fragment.loyalty.main;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;
import app.answer.RequestCategories;

import android.content.ActivityNotFoundException;
import android.location.Location;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;

import java.util.List;

final class LoyaltyContract {

    /**
     * The fragment passes each permission result to this presenter unchanged, and calls
     * onClickMyActivity when the my-activity button is tapped.
     */
    interface LoyaltyPresenter extends ViewLifecycle {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        void onClickMyActivity();
    }

    interface LoyaltyDataSource extends LoggedInUserSession {
        String getFcmToken();

        void setFcmTokenStatus(boolean flag);

        boolean isSendFcmToken();

        RequestCategories.ScoreKind[] getScoreTransactionType();

        /**
         * getUserInfo and isLogin are redeclared from LoggedInUserSession, so the loyalty data
         * source supplies them itself.
         */
        @Override
        User getUserInfo();

        String getPass();

        void logoutUser();

        @Override
        boolean isLogin();

        /**
         * LoyaltyPresenterImpl declares SecurityException here, so callers must hold location
         * permission or catch that exception.
         */
        Location getLastUserLocationFromMasterApplication();

        void saveUserInfoDB(User user);

    }

    interface LoyaltyMasterView extends DialogHandle {
    }

    /**
     * Every text setter takes a string that is ready to display, so any formatting has to happen
     * before the call.
     */
    interface LoyaltyView extends FragmentActivityView {
        void iniLogo(String url);

        void setNumberOfScore(String text);

        void setDiamondName(String text);

        void setNumberOfDiamondToNextLevel(String text);

        void setConsumedPoint(String text);

        void setEarnedPoint(String text);

        void setLoyaltyPoint(String text);

        void setFinishDiamondDate(String text);

        void setVarietyOfVisited(String text);

        void setBeginDate(String text);

        void setNumberOfVisited(String text);

        void setImageDiamond(int drawableRes);

        /**
         * Declared to throw ActivityNotFoundException so the caller can handle a device that has
         * no app for the URL.
         */
        void intentUrl(String url) throws ActivityNotFoundException;

        void showSumTransactionDialog(RequestCategories.ScoreKind[] scoreKinds, List<SumTransaction> sumTransactionList);

        void setTotalConsumedPoint(String text);

        void setTotalEarnedPoint(String text);

        void setTotalVarietyOfVisited(String text);

        void setTotalNumberOfVisited(String text);

        void setNumberOfValidDay(String text);

        void setNumberOfScoreTemp(String text);

        void setNumberOfDiamond(String numberOfDiamond);

        void setBedBes(String bes);

        void setBes(String bes);

        void setImageDiamondLink(String linkImage);

        void showRootDialogForceClose();

        boolean checkAndRequestPermissions();

        void setMyActivityButtonVisibility(Boolean flag);
    }

}
