/*
 * Declares the contracts that split the chance screen into parts. A view draws the spinning wheel,
 * the count text, the rotate button state and the banner splash. A presenter receives the rotate
 * and info taps and the view lifecycle. A state object holds the lottery response data between
 * calls. ChanceFragment implements the view and ChanceStore implements the state.
 */
package com.sollevan.ok.ui.fragment.chance.chanceFragment;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.view.View;

import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.customview.spinningwheel.WheelItem;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryListResponse;
import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;

import java.util.List;

final class ChanceContract {

    interface ChanceView extends FragmentActivityView {

        void initTransactionChart();
        void initWheelOfLuck(List<GetLotteryListResponse.DataBean.BonusBean> bonus);
        CustomTextViewBold getBtnRotate();
        void setLottery(String count);
        void setBtnRotateTextColor(boolean active);
        void setPieDataA(List<WheelItem> dataSet, float onFinishAngle);
        /**
         * Turns the wheel by the given number of degrees over the given duration, which the
         * fragment passes to an ObjectAnimator in milliseconds.
         */
        void rotateToChunk(float degrees, long duration);
        void stopAnimation();
        View getChanceWrapper();
        View getIndicatorView();
        int getColor(int position, int size);
        /**
         * Maps a numeric bonus type id to a drawable resource id for its wheel icon.
         */
        int getImageId(int id);

        void setSplash(GetBanersResponse response);
    }

    interface ChancePresenter extends ViewLifecycle {
        void onRotateClicked();
        void onInfoClicked();
    }

    interface ChanceStoreView extends  DialogHandle {

    }

    /**
     * Keeps the bonus list, the current lottery and the full lottery list on top of the logged-in
     * session.
     */
    interface ChanceStoreState extends LoggedInUserSession {
        List<GetLotteryListResponse.DataBean.BonusBean> getBonus();
        void setBonus(List<GetLotteryListResponse.DataBean.BonusBean> bonus);
        GetLotteryListResponse.DataBean.LotteryBean getLottery();
        void setLottery(GetLotteryListResponse.DataBean.LotteryBean bonus);
        List<GetLotteryListResponse.DataBean> getLotteryList();
        void setLotteryList(List<GetLotteryListResponse.DataBean> bonus);
    }
}
