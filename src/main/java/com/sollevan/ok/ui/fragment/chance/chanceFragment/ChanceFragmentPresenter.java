/*
 * Runs the prize wheel screen: viewCreated requests the lottery list and a banner, and the first
 * list entry's bonuses become the wheel's slices while its lottery fills the title and rotate
 * button. onRotateClicked asks the server for a draw; onDoLotteryResponse finds the won bonus in
 * the model's bonus list, spins the wheel to its slice and, 5000 ms later, navigateToDetail opens
 * the result screen. The model keeps the bonus list, lottery and lottery list between these calls,
 * so a draw needs the list to have loaded first.
 */
package com.sollevan.ok.ui.fragment.chance.chanceFragment;

import android.content.DialogInterface;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.customview.spinningwheel.WheelItem;
import com.sollevan.ok.data.retrofit.ExternalServices;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.domain.entities.MessageEvent;
import com.sollevan.ok.domain.entities.webapiresponse.DoLotteryRequest;
import com.sollevan.ok.domain.entities.webapiresponse.DoLotteryResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryListRequest;
import com.sollevan.ok.domain.entities.webapiresponse.GetLotteryListResponse;
import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;
import com.sollevan.ok.ui.fragment.chance.lotteryDetail.LotteryChanceDetailFragment;

import app.filter.AppSettings;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

final class ChanceFragmentPresenter extends BasePresenter3<ChanceContract.ChanceView, ChanceContract.ChanceStoreState> implements
		ChanceContract.ChanceStoreView, ChanceContract.ChancePresenter {
	private ExternalServices lotteryService;
	/**
	 * Blocks navigateToDetail once it has run; it is cleared again only when the draw result is
	 * still active for the user.
	 */
	private boolean isNavigated;

	ChanceFragmentPresenter(ChanceContract.ChanceView v) {
		super(v);
		isNavigated = false;
		lotteryService = createRetrofit(ExternalServices.class);
	}


	@Override
	public ChanceStore getModelInstance() {
		return new ChanceStore(this);
	}


	@Override
	public void viewCreated() {
		GetLotteryListRequest request = new GetLotteryListRequest();
		// Both ids come from shared state: the account from app settings and the contact from the
		// model's logged-in user. The draw request in onRotateClicked reads them the same way.
		request.setAccountId(AppSettings.getInstance().getOfoghKouroshId());
		request.setContactId(getModel().getUserInfo().getContactId());

		runTask(new ObservableRequest<>(this, lotteryService.getLotteryList(request))
				.onResponse(this::onLotteryListLoaded));

		mView.initTransactionChart();

		// get splash
		JSONObject jobj = new JSONObject();
		// A failure to put a key is only logged; the banner request still goes out with whatever
		// keys were set.
		try {
			jobj.put("type", true);
			jobj.put("bannerpagetype", 134260001);
		} catch (Exception e) {
			e.printStackTrace();
		}
		GeneralApi generalApi = createRetrofit(GeneralApi.class);
		runTask(new ObservableRequest<>(this, generalApi.getBaners(getBody(jobj)))
				.onStart(ChanceFragmentPresenter::onBannerRequestStart)
				.onResponse(this::onBannersLoaded));
	}


	private void onBannersLoaded(GetBanersResponse response) {
		mView.dismissDialog();
		mView.dismissLoadingDialog();
		mView.setSplash(response);
	}


	private void onLotteryListLoaded(GetLotteryListResponse response) {
		// Only the first entry is used. A missing or empty list shows a no-data dialog, and
		// dismissing it leaves the screen.
		if (response.getData() != null && response.getData().size() > 0 && response.getData().get(0) != null) {
			getModel().setBonus(response.getData().get(0).getBonus());
			getModel().setLottery(response.getData().get(0).getLottery());
			getView().setLottery(getModel().getLottery().getTitleText());
			getView().initWheelOfLuck(getModel().getBonus());
			getView().setViewEnable(getView().getBtnRotate(), getModel().getLottery().isActiveForYou());
			getView().setBtnRotateTextColor(getModel().getLottery().isActiveForYou());
			mModel.setLotteryList(response.getData());

			// Each slice gets an equal share of the circle; for example, 8 bonuses give 45 degrees
			// each.
			float angle = 360F / response.getData().get(0).getBonus().size();

			// prize list
			List<WheelItem> prizeList =
					Observable
							.fromIterable(getModel().getBonus())
							.map(this::createWheelItem)
							.toList()
							.blockingGet();
			// The items were built in bonus order by a synchronous blockingGet, so slice i matches
			// bonus i, which is the index the spin uses later.
			mView.setPieDataA(prizeList, angle);
		} else {
			mView.showConfirmDialog(mView.getStringFromResource(R.string.no_data_found),
					this::onErrorDialogDismissed);
		}
	}


	/**
	 * Declared to throw Exception so it fits RxJava's map function. The colour is picked from the
	 * bonus's position in the model list, found by indexOf, and from its type code.
	 */
	private WheelItem createWheelItem(GetLotteryListResponse.DataBean.BonusBean data) throws Exception {
		String imageUrl = data.getImageUrl();

		return new WheelItem(data.getBonusName(),
				imageUrl,
				mView.getColor(getModel().getBonus().indexOf(data),
						data.getBonusTypeCode()));
	}


	private void onErrorDialogDismissed(DialogInterface dlg) {
		mView.popBackStack();
	}


	@Override
	public void onInfoClicked() {
		mView.showConfirmDialog(mModel.getLottery().getDescription());
	}


	// start hook of the lottery request; does nothing
	private static void onLotteryRequestStart() {
	}

	// start hook of the banner request; does nothing
	private static void onBannerRequestStart() {
	}


	@Override
	public void onRotateClicked() {
		// Disabled before the request so a second tap cannot start another draw; onRotateError or
		// navigateToDetail may enable it again.
		getView().setViewEnable(getView().getBtnRotate(), false);

		DoLotteryRequest request = new DoLotteryRequest();
		request.setAccountId(AppSettings.getInstance().getOfoghKouroshId());
		request.setContactId(getModel().getUserInfo().getContactId());
		request.setExternalLotteryGuid(getModel().getLottery().getExternalLotteryGuid());
		request.setLotteryId(getModel().getLottery().getId());
		request.setLotteryTypeCode(getModel().getLottery().getLotteryTypeCode());

		runTask(new ObservableRequest<>(this, lotteryService.doLottery(request))
				.onStart(ChanceFragmentPresenter::onLotteryRequestStart)
				.onError(this::onRotateError)
				.onResponse(this::onDoLotteryResponse));
	}


	/**
	 * Undoes the spin state and re-enables the button before handing the failure to the shared
	 * error handling.
	 */
	private void onRotateError(Throwable e, ObservableRequest r) {
		mView.setViewVisibility(mView.getIndicatorView(), false);
		mView.stopAnimation();
		getView().setViewEnable(getView().getBtnRotate(), true);
		this.onErrorTask(e, r);
	}


	private void onDoLotteryResponse(DoLotteryResponse response) {
		mView.setViewVisibility(mView.getIndicatorView(), true);

		if (response.getData() != null) {
			// Posted as soon as the draw returns data, before the winning slice is looked up.
			EventBus.getDefault().post(new MessageEvent(true, false));
			int index = 0;
			// If no bonus id matches the drawn one, compared case-insensitively, the wheel does
			// not spin and nothing navigates.
			for (GetLotteryListResponse.DataBean.BonusBean s : mModel.getBonus()) {
				if (s.getBonusId().equalsIgnoreCase(response.getData().getBonusId())) {
					final int prizeCount = mModel.getLotteryList().get(0).getBonus().size();
					final float degree = 360F / prizeCount;
					// The target is ten full turns plus the slice offset. With 8 prizes (45
					// degrees each) and the winner at index 2, (8-2-1)*45 - (90-22.5) = 157.5, so
					// the target is 3757.5 degrees.
					mView.rotateToChunk(360 * 10 + (((prizeCount - index - 1) * degree) - (90F - degree / 2F)), 5000);

					Log.d("@@@@ winindex", String.valueOf(index));

					// Waits the same 5000 that is passed to the spin, then switches to the main
					// thread to navigate; the subscription is registered with the model through
					// addDispose.
					this.mModel.addDispose(Observable.just(true)
							.delay(5000, TimeUnit.MILLISECONDS)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(o -> navigateToDetail(response, o)));
					break;
				}

				index++;
			}
		}
	}


	private void navigateToDetail(DoLotteryResponse response, Boolean o) throws Exception {
		if (!isNavigated) { // navigate only once
			isNavigated = true;

			mView.goToFragmentWithoutRemovingCurrent(LotteryChanceDetailFragment
					.newInstance(response.getData()));

			getView().setLottery(response.getData().getTitleText());

			getView().setBtnRotateTextColor(response.getData().isActiveForYou());
			getView().setViewEnable(getView().getBtnRotate(), response.getData().isActiveForYou());

			// Reset to false only while the lottery stays active for the user, so a later spin can
			// open the detail again; otherwise it stays true.
			isNavigated = !response.getData().isActiveForYou();
		}
	}
}
