/*
 * Declares the contract between the lottery history screen's view, presenter and model: the view
 * shows a refreshable list of the user's allocated lottery codes, the presenter reacts to
 * lifecycle, refresh and item actions, and the model holds the user session plus a win filter.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryHistory;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.CardInfo;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetCustomerAllocatedLotteryCodeResponse;

import java.util.List;

final class LotteryHistoryContract {
    /**
     * Calls the presenter makes on the fragment; setItems replaces the shown list and clearItems
     * empties it before each reload.
     */
    interface LotteryHistoryView extends FragmentActivityView {

        void initSwipeLayout(int... colorSchemeResourceIDs);

        void setSwipeLayoutRefreshStatus(boolean refreshing);

        void initAdapter();

        void setItems(List<GetCustomerAllocatedLotteryCodeResponse.DataBean> result);

        /**
         * The presenter passes View.INVISIBLE when items exist and View.VISIBLE when the list is
         * empty.
         */
        void showNoResult(int visibility);

        void clearItems();
    }

    /**
     * Events the fragment forwards; onRefresh and swipeToRefresh both reload the list, and
     * onClickWin changes the filter before reloading.
     */
    interface LotteryHistoryActions extends ViewLifecycle {

        @Override
        void viewCreated();

        void onRefresh();

        void onClickLotteryDetail(GetCustomerAllocatedLotteryCodeResponse.DataBean data);

        void onLotteryTakeReward(GetCustomerAllocatedLotteryCodeResponse.DataBean bean);

        void onLotteryChanceCodesClicked(GetCustomerAllocatedLotteryCodeResponse.DataBean bean);

        void onLotteryViewWinnersClicked(GetCustomerAllocatedLotteryCodeResponse.DataBean bean);

        void swipeToRefresh();

        void onClickWin(boolean win);

        void onClickBack();

        void onCopyListener(CardInfo cardInfo);
    }

    interface LotteryHistoryPresenterBase extends DialogHandle {

    }

    /**
     * Besides the session user, keeps the win flag sent as IsWin with each list request.
     */
    interface LotteryHistoryModel extends LoggedInUserSession {

        @Override
        User getUserInfo();

        void setIsWin(boolean win);

        boolean isWin();
    }
}
