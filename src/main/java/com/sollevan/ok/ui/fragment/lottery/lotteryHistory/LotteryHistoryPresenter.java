/*
 * Loads the logged-in user's allocated lottery codes into the history view and handles the
 * screen's actions. onRefresh clears the list and, with a user present, posts ContactId and the
 * model's win flag; the request's completion and response are each moved onto the Android main
 * thread before they touch the view. Item actions open detail or winners screens, open the reward
 * site in a browser, or copy a discount code to the clipboard.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryHistory;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import io.reactivex.Observable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.SaleManagementApi;
import com.sollevan.ok.domain.entities.CardInfo;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetCustomerAllocatedLotteryCodeResponse;
import com.sollevan.ok.ui.fragment.lottery.lotteryDetail.LotteryDetailFragment;
import com.sollevan.ok.ui.fragment.lottery.lotteryHistory.LotteryHistoryContract.LotteryHistoryActions;
import com.sollevan.ok.ui.fragment.lottery.lotteryHistory.LotteryHistoryContract.LotteryHistoryModel;
import com.sollevan.ok.ui.fragment.lottery.lotteryHistory.LotteryHistoryContract.LotteryHistoryPresenterBase;
import com.sollevan.ok.ui.fragment.lottery.lotteryHistory.LotteryHistoryContract.LotteryHistoryView;
import com.sollevan.ok.ui.fragment.lottery.lotteryWinners.LotteryWinnersFragment;
import com.sollevan.ok.utility.IntentHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

final class LotteryHistoryPresenter extends BasePresenter3<LotteryHistoryView, LotteryHistoryModel>
        implements LotteryHistoryPresenterBase, LotteryHistoryActions {

    LotteryHistoryPresenter(LotteryHistoryView view) {
        super(view);
    }

    @Override
    public LotteryHistoryModel getModelInstance() {
        return new LotteryHistoryModelImpl(this);
    }

    @Override
    public void viewCreated() {
        // One color resource is passed, so the refresh spinner uses a single color.
        mView.initSwipeLayout(R.color.md_red_400);
        getView().initAdapter();
    }

    @Override
    public void onRefresh() {
        mView.clearItems();
        // Without a session user no request is made; the list stays empty and a login prompt is
        // shown.
        User user = getModel().getUserInfo();
        if (user != null) {
            getCustomerAllocatedLotteryCode(user.getContactId());
        } else {
            getView().showLoginDialogMessage(true);
        }
    }

    @Override
    public void onClickLotteryDetail(GetCustomerAllocatedLotteryCodeResponse.DataBean data) {
        mView.goToFragment(new LotteryDetailFragment(data));
    }

    /**
     * Example body for the default filter: {"ContactId": "<id>", "IsWin": false}. onStart shows
     * the spinner, onResponse delivers the items and onComplete stops the spinner.
     */
    public void getCustomerAllocatedLotteryCode(String contactId) {
        SaleManagementApi api = createRetrofit(SaleManagementApi.class);
        JSONObject body = new JSONObject();
        try {
            body.put("ContactId", contactId);
            body.put("IsWin", mModel.isWin());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        runTask(
                new ObservableRequest<>(this, api.getCustomerAllocatedLotteryCode(getBody(body)))
                        .onStart(this::showRefreshing)
                        .onComplete(this::completeOnMainThread)
                        .onResponse(this::deliverResponse)
        );
    }

    private void showRefreshing() {
        // Tells the base presenter a task started before showing the spinner.
        onStartTask();
        mView.setSwipeLayoutRefreshStatus(true);
    }

    private void completeOnMainThread() {
        // Re-emits a single value on the main thread so onCompleteTask and the spinner change run
        // there, whatever thread the request completes on; the subscription is handed to the view
        // through addDispose.
        Disposable dispose = Observable.just(Boolean.TRUE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::finishLoading);
        mView.addDispose(dispose);
    }

    private void finishLoading(Boolean myCart) throws Exception {
        onCompleteTask();
        mView.setSwipeLayoutRefreshStatus(false);
    }

    private void deliverResponse(GetCustomerAllocatedLotteryCodeResponse result) {
        // Same main-thread hop for the response, so setItems and the no-result state are applied
        // on the UI thread.
        Disposable dispose = Observable.just(Boolean.TRUE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myCart -> displayItems(result, myCart));
        mView.addDispose(dispose);
    }

    private void displayItems(GetCustomerAllocatedLotteryCodeResponse result, Boolean myCart) throws Exception {
        List<GetCustomerAllocatedLotteryCodeResponse.DataBean> myLotteries = result.getData();
        mView.setSwipeLayoutRefreshStatus(false);
        // A null or empty data list leaves the already cleared list in place and shows the
        // no-result state.
        if (myLotteries != null && myLotteries.size() > 0) {
            getView().setItems(myLotteries);
            getView().showNoResult(View.INVISIBLE);
        } else getView().showNoResult(View.VISIBLE);
    }

    @Override
    public void onClickBack() {
        getView().popBackStack();
    }

    @Override
    public void onCopyListener(CardInfo cardInfo) {
        ClipboardManager clipboardManager = (ClipboardManager) getView().getFragment().getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first discount code of the card is copied, labeled with the card-number string.
        ClipData clipData = ClipData.newPlainText(getView().getStringFromResource(R.string.number_of_card), cardInfo.getDiscountCodes().iterator().next());
        // getSystemService may return null; then nothing is copied and no toast appears.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
            getView().toast(getView().getStringFromResource(R.string.save_number_of_card));
        }
    }

    @Override
    public void onLotteryChanceCodesClicked(GetCustomerAllocatedLotteryCodeResponse.DataBean bean) {

    }

    @Override
    public void onLotteryTakeReward(GetCustomerAllocatedLotteryCodeResponse.DataBean bean) {
        // Opens the lottery's win site in a browser.
        new IntentHelper(mView.getFragment().getContext()).openLinkInBrowser(bean.getWinSite());
    }

    @Override
    public void onLotteryViewWinnersClicked(GetCustomerAllocatedLotteryCodeResponse.DataBean bean) {
        // Winners open on top, keeping this history screen on the back stack.
        mView.goToFragmentWithoutRemovingCurrent(LotteryWinnersFragment.newInstance(bean));
    }

    @Override
    public void swipeToRefresh() {
        onRefresh();
    }

    @Override
    public void onClickWin(boolean win) {
        // Stores the filter and reloads so the next request carries the new value, e.g.
        // onClickWin(true) sends IsWin true.
        mModel.setIsWin(win);
        onRefresh();
    }
}
