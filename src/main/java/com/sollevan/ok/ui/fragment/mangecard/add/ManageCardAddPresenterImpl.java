/*
 * Drives the add-card screen. It opens the chooser dialog, sends account searches to MasterDataApi
 * and passes the results back to the view. On send it checks the card number and then sends one of
 * two create requests, picked by the model's flag. Each request goes through runTask inside an
 * ObservableRequest whose onResponse handler runs the success path: a toast, the host notified
 * through onCardAdded, then the screen popped.
 */
package com.sollevan.ok.ui.fragment.mangecard.add;

import android.text.Editable;
import android.text.TextUtils;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.Data;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureSearchResponse;
import com.sollevan.ok.domain.entities.webapiresponse.card.CreateCardRespons;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.DigitUtils;

import app.filter.AppSettings;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

final class ManageCardAddPresenterImpl extends BasePresenter3<ManageCardAddContract.ManageCardAddView, ManageCardAddContract.ManageCardAddModel> implements ManageCardAddContract.ManageCardAddModelView, ManageCardAddContract.ManageCardAddPresenter {

    private MasterDataApi masterDataApi;

    ManageCardAddPresenterImpl(ManageCardAddContract.ManageCardAddView view) {
        super(view);
        // One API instance built here serves both the searches and credit-card creation.
        this.masterDataApi = createRetrofit(MasterDataApi.class);
    }

    @Override
    public final ManageCardAddContract.ManageCardAddModel getModelInstance() {
        return new ManageCardAddModelImpl(this);
    }

    @Override
    public final void viewCreated() {

    }

    @Override
    public final void onClickButtonJointVenture() {
        getView().showJointVentureChoosing(new ArrayList<>());
        // Opens the dialog empty and at once requests the full list, with an empty name, no
        // branches and no city.
        getWelriTiaListFromServer(getModel().getOfoghKouroshId(),"",false,null);
    }

    public final void getWelriTiaListFromServer(String accountId, String accountName, Boolean withBranch, String cityId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("AccountId", accountId);
            jsonObject.put("AccountName", accountName);
            jsonObject.put("WithBranch", withBranch);
            // JSONObject.put with a null value removes the key, so a null cityId leaves CityId out
            // of the body.
            jsonObject.put("CityId", cityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        runTask(new ObservableRequest<>(
                this,
                masterDataApi.getAccountListByName(getBody(jsonObject)))
                .onResponse(this::onJointVentureResponse)
        );

    }

    private void onJointVentureResponse(JointVentureSearchResponse jointVentureSearchResponse) {

        // The accounts come from Data.AccountList and replace the dialog's current items.
        List<JointVentureSearch> welriTiaSearches = jointVentureSearchResponse.Data.AccountList;
        getView().resetJointVentureAdapter(welriTiaSearches);

    }

    @Override
    public final void onClickButtonSendAllocateRequest(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            getView().toastyError(getView().getStringFromResource(R.string.input_your_number_card));
            return;
        }
        // Conversion runs after the empty check and before the length check, so the length is that
        // of the converted string.
        cardNo = DigitUtils.convertArabicToEnglish(cardNo);

        // Fewer than 16 characters is rejected, e.g. fields of 4, 4, 4 and 3 characters give 15;
        // longer strings pass this check.
        if (cardNo.length() < 16) {
            getView().toastyError(getView().getStringFromResource(R.string.invalid_card));
            return;
        }
        //OKCard
        if (getModel().getFlag() == 2) {
            // Flag 2 sends the user's phone, the account id from AppSettings and the card number
            // to allocationCard, using a new API instance built just for this call.
            String accountId = AppSettings.getInstance().getOfoghKouroshId();
            String phone = getModel().getPhone();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("PrimaryMobile", phone);
                jsonObject.put("AccountId", accountId);
                jsonObject.put("CardNo", cardNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);
            runTask(new ObservableRequest<>(
                    this,
                    masterDataApi.allocationCard(getBody(jsonObject)))
                    .onResponse(baseServerResponse -> this.onAllocateCardResponse(baseServerResponse)));
        }
        //BankCart
        if (getModel().getFlag() == 1) {
            // Flag 1 needs a logged-in user, because the result of getUserInfo() is used at once
            // for the contact id.
            String contactId = getModel().getUserInfo().getContactId();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ContactId", contactId);
                jsonObject.put("CreditCardNumber", cardNo);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            runTask(new ObservableRequest<>(
                    this,
                    masterDataApi.createCreditCard(getBody(jsonObject)))
                    .onResponse(createCardRespons -> this.onCreateCardResponse(createCardRespons)));

        }
    }

    private void onCreateCardResponse(CreateCardRespons response) {
        // Data may be missing: then there is no success toast, but the host is still notified and
        // the screen is closed.
        Data data = response.Data;
        if (data != null){
            getView().toastySuccess(data.getInternalMessage());
        }
        mView.onCardAdded();
        mView.popBackStack();
        AnalyticsTracker.send("Add_Card_Bank|ltwhw|1");
    }

    @Override
    public final void presenterSetFlag(int flag) {
        getModel().setFlag(flag);
    }

    @Override
    public final void JointVentureChoosingTextChanged(Editable s) {
        // Each edit searches again with the whole current text as the account name.
        getWelriTiaListFromServer(getModel().getOfoghKouroshId(), s.toString(), false,null);
    }

    @Override
    public final void userChooseJointVenture(JointVentureSearch jv) {
        // The chosen item's name goes on the chooser button, and the item is kept in the model.
        getView().setWelriTia(jv.getAccountName());
        getModel().setJointVenture(jv);
    }


    private void onAllocateCardResponse(BaseServerResponse response) {
        getView().toastySuccess(getView().getStringFromResource(R.string.success_register_card));
        // Posts the plain string "readapt" on the default EventBus for String subscribers, before
        // notifying the host and closing the screen.
        EventBus.getDefault().post("readapt");
        mView.onCardAdded();
        mView.popBackStack();
    }
}
