/*
 * Groups the package-private view and presenter interfaces for the services screen.
 * MainServicesFragment implements ServicesMainView and gets a ServiceMenuPresenter as its
 * ServicesMainPresenter. ServicesBannerPresenter implements SelectedBannerHolder with a
 * ServicesMainBannerView. The fragment calls the presenter on view creation, on menu and banner
 * clicks, and for login checks, and the presenter drives the view through the navigation, fill and
 * slider methods.
 */
package com.sollevan.ok.ui.fragment.services.main;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.domain.entities.webapiresponse.general.BanersBean;

import java.util.List;

final class ServicesMainContracts {

    interface SelectedBannerHolder extends LoggedInUserSession {
        BanersBean getSelectedBanner();
        void setSelectedBanner(BanersBean selectedBanner);
    }

    /**
     * Adds nothing beyond DialogHandle.
     */
    interface ServicesMainBannerView extends DialogHandle {

    }

    interface ServicesMainView extends FragmentActivityView {

        /**
         * The fragment shows only the active sub-items of the leading menus that have sub-item
         * lists.
         */
        void fillRecycler(List<GetMenuSettingResponse.DataBean> list);

        void goToWebViewBuyTicket(String title);

        void goToBuyTicketAirPlane();

        void goToBuyTicketBus();
        /**
         * Differs from goToPayWithoutCard only in letter case; the fragment opens a different
         * screen for each.
         */
        void goToPayWithOutCard();

        void goToBuyTicketTrain();

        void goToTicketPaymentReceipts();

        void goToPayWithoutCard();


        /**
         * showSeconds is in seconds; the fragment multiplies it by 1000 for the slider interval.
         */
        void initSlider(List<BanersBean> banners, int showSeconds);

        void initRecyclerView();

        @Override
        void showWebViewActivity(String url, String title);
    }

    interface ServicesMainPresenter extends ViewLifecycle {
        @Override
        void viewCreated();

        /**
         * The fragment calls this when the tree adapter reports a sub-item change and no external
         * listener is set.
         */
        void onClickSubItem(GetMenuSettingResponse.DataBean.SubMenuItemsBean item, boolean isCheck);

        /**
         * Shows the login dialog and returns false when no user is logged in.
         */
        boolean checkLogin();

        void onClickDelino(GetMenuSettingResponse.DataBean.SubMenuItemsBean item);

        /**
         * Receives the banner at the clicked slide's index among the banners that have a non-empty
         * image.
         */
        void onBannerClick(BanersBean banner);
    }

}
