/*
 * Drives the available-gifts screen. It loads discount cards from the user, city, id and account
 * stored in the model, and shows them or a toast. When the user taps a card, it either opens a buy
 * dialog, registers one card for the user, or opens the all-package dialog. A discount card id
 * kept in AppSettings links calls: onClickInfo writes it and the next load reads and clears it.
 * Every action that needs a logged-in user checks getUserInfo first; buying, the info dialog and
 * the buy dialog all depend on it.
 */
package com.sollevan.ok.ui.fragment.gifts.available;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AgreementApi;
import com.sollevan.ok.data.retrofit.SaleManagementApi;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.JointVentureCardInfoNew;
import com.sollevan.ok.domain.entities.MessageEvent;
import com.sollevan.ok.domain.entities.PackageServiceDetails;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.DiscountCodeRegisterResponse;
import com.sollevan.ok.domain.entities.webapiresponse.PackageServiceDetailsResponse;
import com.sollevan.ok.utility.AnalyticsTracker;

import app.filter.AppSettings;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implement presenter of MVP pattern.
 *
 */

public class AvailableGiftsPresenterImpl extends BasePresenter3<
        AvailableGiftsContract.AvailableGiftsViewContract,
        AvailableGiftsContract.AvailableGiftsModelContract>
        implements AvailableGiftsContract.ModelMarker,
        AvailableGiftsContract.AvailableGiftsPresenterContract {

    private SaleManagementApi saleManagementApi;

    private AgreementApi agreementApi;


    /**
     * Both API clients are built here, once per presenter, and reused for every request.
     */
    public AvailableGiftsPresenterImpl(AvailableGiftsContract.AvailableGiftsViewContract view) {
        super(view);
        saleManagementApi = createRetrofit(SaleManagementApi.class);
        agreementApi = createRetrofit(AgreementApi.class);
    }

    @Override
    public AvailableGiftsContract.AvailableGiftsModelContract getModelInstance() {
        // Passes itself so the model can reach its presenter through the marker interface.
        return new AvailableGiftsModelImpl(this);
    }


    @Override
    public void viewCreated() {
        // The joint venture's account name wins over the banner title; if neither is set, the
        // header title is left unchanged.
        if (getModel().getJointVenture() != null)
            getView().setTitle(getModel().getJointVenture().getAccountName());
        else if (mModel.getBannerTitle() != null) mView.setTitle(mModel.getBannerTitle());

        loadDiscountCards();
    }

    private void loadDiscountCards() {
        // Contact id is empty when no user is logged in.
        User user = getModel().getUserInfo();
        JointVentureCardInfoNew joint = getModel().getJointVenture();

        // With no logged-in user, the request is still sent, with an empty contact id.
        String contactID = user == null ? "" : user.getContactId();
        String id = mModel.getId();

        String accountId = null;
        // Uses the same priority as the title: a set joint venture supplies the account id,
        // otherwise the stored one is used, which may be null.
        if (getModel().getJointVenture() != null)
            accountId = joint != null ? joint.getAccountId() : null;
        else
            accountId = mModel.getAccountId();

        requestDiscountCards(accountId, contactID, id);
    }

    private void requestDiscountCards(final String accountId, final String contactID, final String id) {
        JSONObject jsonObject = new JSONObject();
        // True only when onClickInfo has stored a card id since the last load.
        final boolean discountCard = !AppSettings.getInstance().getJointVentureDiscountCardId().equals("");
        try {
            jsonObject.put("discountcardId", id);
            jsonObject.put("WelriTiaId", "37456D20-10EB-E711-80CB-005056903F11");
            // Sent as null when no city has been set from the intent.
            jsonObject.put("CityId", mModel.getCity() != null ? mModel.getCity().getCityId() : null);
            jsonObject.put("ContactId", contactID);
            jsonObject.put("Type", 1);
            if (discountCard) {
                jsonObject.put("DiscountCardId", AppSettings.getInstance().getJointVentureDiscountCardId());
                // With a stored card id, WelriTiaId is sent as null and the stored id is
                // cleared, so only the next load uses it; a refresh afterwards falls back to the
                // normal request.
                jsonObject.put("WelriTiaId", null);
                AppSettings.getInstance().setJointVentureDiscountCardId("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a response handler is attached here, so a failed load gets no screen-specific
        // handling.
        runTask(new ObservableRequest<>(this,
                agreementApi.getWelriTiaSlaCardInfo(getBody(jsonObject)))
                .onResponse(this::onDiscountCardsLoaded));
    }

    private void onDiscountCardsLoaded(PackageServiceDetailsResponse response) {
        // An empty card list leaves the adapter untouched and only shows a toast.
        if (response.Data.DiscountCardInfo.size() > 0) {
            getView().initAdapter(response.Data.DiscountCardInfo);
        } else {
            getView().toast(getView().getStringFromResource(R.string.no_packets_registered_for_your_level));
        }
    }

    @Override
    public void onClickBack() {
        getView().popBackStack();
    }

    @Override
    public void setJointVentureList(JointVentureCardInfoNew list) {
        getModel().setJointVenture(list);
    }

    @Override
    public void onClickItem(PackageServiceDetails list) {
        // Logged out, the login prompt opens instead of the buy dialog.
        if (getModel().getUserInfo() != null)
            getView().showDialogBuyPackage(list);
        else
            getView().showLoginDialogMessage(true);
    }

    @Override
    public void onClickBuy(PackageServiceDetails list) {
        User user = getModel().getUserInfo();
        // Logged out, nothing is sent and nothing is shown.
        if (user != null) {
            String discountCarddId = list.getDiscountcarId();
            String userId = user.getContactId();
            JSONObject obj = new JSONObject();
            try {
                obj.put("ContactId", userId);
                obj.put("DiscountCardCode", discountCarddId);
                // Always registers exactly one card per tap.
                obj.put("CountOfCards", 1);
                obj.put("Type", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            runTask(new ObservableRequest<>(this,
                    saleManagementApi.registerDiscountCode(getBody(obj)))
                    .onResponse(this::onDiscountCodeRegistered)
                    .onError(this::onRegisterError));
        }
    }

    private void onDiscountCodeRegistered(DiscountCodeRegisterResponse input) {
        AnalyticsTracker.send("Discount_Purchased|cqzlq|1");
        // Posts an event so that other subscribers can react to the purchase before the result
        // dialog opens.
        EventBus.getDefault().post(new MessageEvent(true, false));
        getView().showDialogInfoBuyPoint(input.Data.ContactPoint, input.Data.InternalMessage);
    }

    private void onRegisterError(Throwable t, ObservableRequest<?> request) {
        // A point value of -1 marks the failure, and the exception message becomes the dialog
        // text.
        getView().showDialogInfoBuyPoint(-1, t.getMessage());
    }

    @Override
    public void onClickInfo(PackageServiceDetails list) {
        if (mModel.getUserInfo() != null) {

            // Stored for the next loadDiscountCards. For example, tapping info on a card with id X
            // makes the next load send X as DiscountCardId with a null WelriTiaId.
            AppSettings.getInstance().setJointVentureDiscountCardId(list.getDiscountcarId());
            JointVentureCardInfoNew joint = getModel().getJointVenture();
            String id = joint != null ? joint.getAccountId() : mModel.getAccountId();
            getView().showDialogAllPackage(id);
        } else {
            mView.showLoginDialogMessage();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads with the current model state. A card id stored by onClickInfo is used by
        // whichever load runs first.
        loadDiscountCards();
    }

    @Override
    public void setCityFromIntent(City city) {
        mModel.setCity(city);
    }

    @Override
    public void setIdFromIntent(String id) {
        mModel.setId(id);

    }

    @Override
    public void setBannerTitle(String bannerTitle) {
        mModel.setBannerTitle(bannerTitle);

    }
    @Override
    public String getBannerTitle() {
        return mModel.getBannerTitle();
    }

    @Override
    public void setAccountId(String accountId) {
        mModel.setAccountId(accountId);
    }
}
