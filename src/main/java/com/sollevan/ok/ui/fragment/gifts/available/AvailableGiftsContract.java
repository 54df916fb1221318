/*
 * Declares the four interfaces of the available-gifts screen: the view the presenter drives, the
 * presenter the view calls into, a marker through which the model refers to its presenter, and the
 * model that holds the screen's state. The presenter implements both its own contract and the
 * marker, so one object sits between view and model. The view reports lifecycle events and taps.
 * The presenter reads and writes model state and calls back into the view with a list, a title, a
 * toast or a dialog.
 */
package com.sollevan.ok.ui.fragment.gifts.available;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.BuyCardInfo;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.JointVentureCardInfoNew;
import com.sollevan.ok.domain.entities.PackageServiceDetails;
import com.sollevan.ok.domain.entities.User;

import java.util.List;

/**
 * Contract for the available gifts screen.
 *
 */

public final class AvailableGiftsContract {

    /**
     * Operations the presenter calls to fill the card list, set the header title and open dialogs.
     */
    public interface AvailableGiftsViewContract extends FragmentActivityView {
        void initAdapter(List<PackageServiceDetails> list);

        void setTitle(String title);

        /**
         * On a failed card registration the presenter passes -1 as point and the error text as
         * message.
         */
        void showDialogInfoBuyPoint(int point, String message);

        void showDialogBuyPackage(PackageServiceDetails packageServiceDetails);

        void showDialogInfoBuy(List<BuyCardInfo> cardInfo, String invoiceCode);

        /**
         * Receives the account id taken from the joint venture if one is set, otherwise from the
         * stored account id.
         */
        void showDialogAllPackage(String id);
    }

    public interface AvailableGiftsPresenterContract extends ViewLifecycle {

        @Override
        void viewCreated();

        void onClickBack();

        /**
         * Stores the given card info in the model; once set, it takes priority for both the title
         * and the account id.
         */
        void setJointVentureList(JointVentureCardInfoNew itemAt);

        void onClickItem(PackageServiceDetails packageServiceDetails);

        void onClickBuy(PackageServiceDetails packageServiceDetails);

        void onClickInfo(PackageServiceDetails packageServiceDetails);

        void setCityFromIntent(City city);

        void setIdFromIntent(String id);

        void onRefresh();

        void setBannerTitle(String bannerTitle);

        String getBannerTitle();

        void setAccountId(String accountId);

    }


    public interface ModelMarker extends DialogHandle {
    }

    public interface AvailableGiftsModelContract extends LoggedInUserSession {

        @Override
        User getUserInfo();

        JointVentureCardInfoNew getJointVenture();

        void setJointVenture(JointVentureCardInfoNew itemAt);

        City getCity();

        void setCity(City city);

        void setId(String id);

        String getId();

        void setBannerTitle(String bannerTitle);

        String getBannerTitle();

        void setAccountId(String accountId);

        String getAccountId();
    }
}
