/*
 * Declares the roles of the lottery detail screen and how they talk to each other. The view shows
 * one lottery's details, and the presenter receives those details from the fragment arguments and
 * picks which to show. The model holds that state, and its owner role lets it reach back to the
 * presenter through the dialog handle contract.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryInfo;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.webapiresponse.GetCustomerAllocatedLotteryCodeResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryResponse;

import java.util.List;

final class LotteryInfoContract {

    interface LotteryInfoView extends FragmentActivityView {
        void initView(GetLotteryResponse.DataBean data);
        /**
         * Overloaded so the view can show either a lottery entry or a customer's allocated-code
         * entry, which expose the same display fields.
         */
        void initView(GetCustomerAllocatedLotteryCodeResponse.DataBean data);

        void initAdapter(List<GetLotteryResponse.DataBean> dataBeans);
    }

    interface LotteryInfoPresenter extends ViewLifecycle {
        /**
         * Both setters are expected before viewCreated, which reads what they stored to decide
         * what to display.
         */
        void setLotteryInfoFromBuy(GetLotteryResponse.DataBean lotteryDetailFromBuy);

        void setLotteryInfoFromHistory(GetCustomerAllocatedLotteryCodeResponse.DataBean lotteryDetailFromHistory);

        @Override
        void viewCreated();

        /**
         * Receives the plain id string that one fragment factory places in the arguments.
         */
        void setJointVentureIdFromIntent(String jointVentureId);

        void onClickBack();
    }

    interface LotteryInfoModel extends LoggedInUserSession {

        String getJointVentureId();

        void setJointVentureId(String jointVentureId);

        GetLotteryResponse.DataBean getLotteryDetailFromBuy();

        void setLotteryInfoFromBuy(GetLotteryResponse.DataBean lotteryDetail);

        void setLotteryInfoFromHistory(GetCustomerAllocatedLotteryCodeResponse.DataBean lotteryDetail);

        GetCustomerAllocatedLotteryCodeResponse.DataBean getLotteryDetailFromHistory();
    }

    interface LotteryInfoModelOwner extends DialogHandle {
    }
}
