/*
 * Drives the lottery-buy screen. It loads the lottery list for the current user, asks for
 * confirmation before registering a purchase, and routes info and detail taps to the detail
 * fragment. Requests are built as JSON bodies and run through ObservableRequest and runTask from
 * BasePresenter3, whose start, response, completion and error hooks update the view. List updates
 * and loading teardown are posted back to the main thread through short RxJava chains, and their
 * disposables are handed to the view. The model created in getModelInstance stores the values the
 * fragment passes in.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryBuy;

import io.reactivex.Observable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.SaleManagementApi;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.JointVentureCardInfoNew;
import com.sollevan.ok.domain.entities.MessageEvent;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.DiscountCodeRegisterResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryResponse;
import com.sollevan.ok.ui.fragment.lottery.lotteryDetail.CurrentLotteryDetailFragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.filter.AppSettings;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

final class LotteryBuyPresenterImpl extends BasePresenter3<LotteryBuyContract.LotteryBuyView, LotteryBuyContract.LotteryBuyModel> implements LotteryBuyContract.LotteryBuyBaseView, LotteryBuyContract.LotteryBuyPresenter {
    private SaleManagementApi saleManagementApi;

    LotteryBuyPresenterImpl(LotteryBuyContract.LotteryBuyView view) {
        super(view);
        // A single SaleManagementApi client is built per presenter and reused for both the list
        // call and the register call.
        saleManagementApi = createRetrofit(SaleManagementApi.class);
    }

    @Override
    public final LotteryBuyContract.LotteryBuyModel getModelInstance() {
        return new LotteryBuyModelImpl(this);
    }

    @Override
    public final void viewCreated() {
        // Only one color resource is passed to the swipe spinner.
        mView.initSwipeLayout(R.color.md_red_400);
        getView().initAdapter();
    }

    public final void getDataFromServer() {
        User user = getModel().getUserInfo();
        AppSettings.getInstance().getJointVentureDiscountCardId();
        // With no logged-in user the ContactId is sent as an empty string, so the request is still
        // made.
        String userId = (user == null) ? "" : user.getContactId();
        mModel.getId();
        JSONObject post = new JSONObject();
        try {
            post.put("ContactId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObservableRequest<GetLotteryResponse> currentLotteryRequest = new ObservableRequest<>(this, saleManagementApi.getLottery(getBody(post)));
        // onStart shows the loading dialog and spinner, onResponse fills or empties the list, and
        // onComplete tears the loading state down.
        runTask(currentLotteryRequest
                .onStart(() -> {
                    showLoadingState();
                })
                .onResponse((response) -> {
                    loadLotteryItems(response);
                })
                .onComplete(() -> {
                    onRequestFinished();
                })
        );
    }

    private void showLoadingState() {
        mView.showLoadingDialog();
        mView.setSwipeLayoutRefreshStatus(true);
    }

    // Hops through the io scheduler so the list is updated on the main thread.
    private void loadLotteryItems(GetLotteryResponse response) {
        // showLotteryItems ignores the emitted true. The disposable is passed to the view's
        // addDispose.
        Disposable disposable = Observable.just(true).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe((b) -> {
                    showLotteryItems(response, b);
                });
        mView.addDispose(disposable);
    }

    private void onRequestFinished() {
        Disposable disposable = Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((b) -> {
                    finishLoading(b);
                });
        mView.addDispose(disposable);
        // The MessageEvent is posted on the calling thread without waiting for the main-thread hop
        // above.
        EventBus.getDefault().post(new MessageEvent(true, false));
    }

    private void finishLoading(Boolean aBoolean) throws Exception {
        onCompleteTask();
        // Stops the swipe spinner once the list request has completed.
        mView.setSwipeLayoutRefreshStatus(false);
    }

    @Override
    public final void onClickBack() {
        getView().popBackStack();
    }

    @Override
    public final void setJointVentureList(JointVentureCardInfoNew jointVenture) {
        getModel().setJointVenture(jointVenture);
    }

    @Override
    public final void onClickItem(GetLotteryResponse.DataBean item) {
        User user = getModel().getUserInfo();
        // A guest gets a login prompt instead of the confirmation dialog.
        if (user == null) {
            getView().showLoginDialogMessage(true);
        } else
            getView().showDialogBuyPackage(item);
    }

    @Override
    public final void onClickBuy(GetLotteryResponse.DataBean item) {
        User user = getModel().getUserInfo();
        // Returns silently when there is no user; onClickItem only opens the confirmation dialog
        // for a logged-in user.
        if (user == null)
            return;
        String jointVentureDiscountCardId = item.getDiscountCardId();
        // Each confirmation registers exactly one card.
        final int countOfCards = 1;
        String userId = user.getContactId();
        JSONObject post = new JSONObject();
        try {
            // Example body: ContactId is the user's contact id, DiscountCardCode is the item's
            // discount card id, and CountOfCards and Type are both 1.
            post.put("ContactId", userId);
            post.put("DiscountCardCode", jointVentureDiscountCardId);
            post.put("CountOfCards", countOfCards);
            post.put("Type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObservableRequest<DiscountCodeRegisterResponse> buyLotteryCodeRequest = new ObservableRequest<>(this, saleManagementApi.registerDiscountCode(getBody(post)));
        // Success and failure both end in the info dialog, and closing that dialog reloads the
        // list.
        runTask(buyLotteryCodeRequest.onStart(mView::showLoadingDialog)
                .onResponse((response) -> {
                    showRegisterResult(response);
                })
                .onError((throwable, observableRequest) -> {
                    showRegisterError(throwable, observableRequest);
                }));
    }

    private void showRegisterResult(DiscountCodeRegisterResponse response) {
        // Reads the allocated cards and the message straight from response.Data; the fragment
        // displays only the message.
        getView().showDialogInfoBuy(response.Data.AllocatedCardInfo, response.Data.InternalMessage);
    }

    private void showRegisterError(Throwable throwable, ObservableRequest<?> observableRequest) {
        // Shows the throwable's message with no card list and stops the swipe spinner.
        getView().showDialogInfoBuy(null, throwable.getMessage());
        mView.setSwipeLayoutRefreshStatus(false);
    }

    @Override
    public final void onClickInfo(GetLotteryResponse.DataBean item) {
        User user = mModel.getUserInfo();
        if (user == null) {
            mView.showLoginDialogMessage();
        } else {
            String cardId = item.getDiscountCardId();
            // The chosen card id is stored in AppSettings before navigating.
            AppSettings.getInstance().setJointVentureDiscountCardId(cardId);
            getView().goToLotteryInfoFragment(item);
        }
    }

    @Override
    public final void onRefresh() {
        // Clears the adapter first, so the old rows disappear while the new request loads.
        mView.clearItems();
        getDataFromServer();
    }

    @Override
    public final void setCityFromIntent(City city) {
        mModel.setCity(city);
    }

    @Override
    public final void setIdFromIntent(String id) {
        mModel.setId(id);
    }

    @Override
    public final void onCurrentDetailLotteryClicked(GetLotteryResponse.DataBean data) {
        // Opens the detail fragment directly, without the login check that onClickInfo applies.
        mView.goToFragment(new CurrentLotteryDetailFragment(data));
    }

    private void showLotteryItems(GetLotteryResponse response, Boolean aBoolean) throws Exception {
        // With 3 items the list is handed to setItems; with 0 items setNoResultVisibility replaces
        // the screen with the empty-state layout.
        if (response.getData().size() > 0) {
            getView().setItems(response.getData());
        } else
            mView.setNoResultVisibility();
    }
}
