/*
 * Groups the view, presenter and model interfaces for the lottery-buy screen in one
 * package-private holder. The fragment implements LotteryBuyView and drives LotteryBuyPresenter.
 * The presenter turns clicks and refreshes into requests and calls back into the view.
 * LotteryBuyModel holds the joint-venture card info, city and id passed in through fragment
 * arguments, along with the logged-in user. LotteryBuyBaseView is the type the model receives as
 * its owner, and the presenter implements it.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryBuy;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.BuyCardInfo;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.JointVentureCardInfoNew;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryResponse;

import java.util.List;

final class LotteryBuyContract {
    /**
     * Adds nothing to DialogHandle; it only gives the model's owner a type.
     */
    interface LotteryBuyBaseView extends DialogHandle {
    }

    interface LotteryBuyView extends FragmentActivityView {
        void setItems(List<GetLotteryResponse.DataBean> lotteryList);

        void clearItems();

        void initAdapter();

        void initSwipeLayout(int... colors);

        void setSwipeLayoutRefreshStatus(boolean status);

        /**
         * Asks the user to confirm taking part; confirming leads to onClickBuy.
         */
        void showDialogBuyPackage(GetLotteryResponse.DataBean item);

        /**
         * Shows the registration outcome; the list argument is null on the error path.
         */
        void showDialogInfoBuy(List<BuyCardInfo> totalCardCount, String message);

        void goToLotteryInfoFragment(GetLotteryResponse.DataBean item);

        void setNoResultVisibility();

        void setResultVisibility();
    }

    interface LotteryBuyPresenter extends ViewLifecycle {

        @Override
        void viewCreated();

        void onClickItem(GetLotteryResponse.DataBean item);

        void onClickBuy(GetLotteryResponse.DataBean item);

        void onClickInfo(GetLotteryResponse.DataBean item);

        void onClickBack();

        void setJointVentureList(JointVentureCardInfoNew jointVentureCardInfo);

        void onRefresh();

        void setCityFromIntent(City fromIntent);

        void setIdFromIntent(String fromIntent);

        void onCurrentDetailLotteryClicked(GetLotteryResponse.DataBean data);
    }

    interface LotteryBuyModel extends LoggedInUserSession {
        JointVentureCardInfoNew getJointVenture();

        void setJointVenture(JointVentureCardInfoNew jointVentureCardInfoNew);

        City getCity();

        void setCity(City cityFromIntent);

        String getId();

        void setId(String id);

        @Override
        User getUserInfo();
    }
}
