/*
 * Handles the add-card screen: it searches joint ventures on the server, validates the typed card
 * number, and sends one of two card requests chosen by the model's flag. User actions build JSON
 * bodies and run them as observable requests, and each response handler updates the view through
 * its callbacks. The flag must be set through presenterSetFlag before sending, and the chosen
 * joint venture is kept in the model.
 */
package com.sollevan.ok.ui.fragment.mangeOkCard.add;

import android.text.Editable;
import android.text.TextUtils;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureSearchResponse;
import com.sollevan.ok.domain.entities.webapiresponse.card.CreateCardRespons;
import com.sollevan.ok.interfaces.retrofit.MasterDataApi;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.DigitUtils;

import app.filter.AppSettings;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

final class ManageCardAddPresenter extends BasePresenter3<ManageCardAddContract.ManageCardAddView, ManageCardAddContract.ManageCardAddModel>
        implements ManageCardAddContract.ManageCardAddPresenterContract, ManageCardAddContract.ManageCardAddActions {

    /**
     * Created once in the constructor and reused for joint-venture searches and card creation.
     */
    private MasterDataApi masterDataApi;

    ManageCardAddPresenter(ManageCardAddContract.ManageCardAddView view) {
        super(view);
        masterDataApi = createRetrofit(MasterDataApi.class);
    }

    @Override
    public ManageCardAddContract.ManageCardAddModel getModelInstance() {
        return new AddCardModel(this);
    }

    @Override
    public void onClickButtonJointVenture() {

        ((ManageCardAddContract.ManageCardAddView) getView()).showJointVentureChoosing(new ArrayList<>());
        // The chooser opens first with an empty list; this request, sent with an empty name
        // filter, fills it later through onJointVentureListLoaded.
        getWelriTiaListFromServer(getModel().getOfoghKouroshId(), "", false, null);


    }

    /**
     * Sends a joint-venture search and passes the result to onJointVentureListLoaded.
     * JSONObject.put with a null value removes the key, so a null cityId leaves CityId out of the
     * body. A JSONException is only printed, and the request is still sent with the keys added so
     * far.
     */
    public void getWelriTiaListFromServer(String ofoghKouroshId, String serviceProviderName, Boolean withBranch, String cityId) {
        JSONObject postObject = new JSONObject();
        try {// اطلاعات مورد نظر براي ارسال اضافه مي شود.
            postObject.put("AccountId", ofoghKouroshId);
            postObject.put("AccountName", serviceProviderName);
            postObject.put("WithBranch", withBranch);
            postObject.put("CityId", cityId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        runTask(new ObservableRequest<JointVentureSearchResponse>(this, masterDataApi.getAccountListByName(getBody(postObject)))
                .onResponse(this::onJointVentureListLoaded));
    }

    private void onJointVentureListLoaded(JointVentureSearchResponse jointVentureListResponse) {

        // The adapter is reset from the shared Data.AccountList list.
        List<JointVentureSearch> jointVentureList = com.sollevan.ok.domain.entities.Data.AccountList;
        ((ManageCardAddContract.ManageCardAddView) getView()).resetJointVentureAdapter(jointVentureList);
    }


    @Override
    public void onClickButtonSendAllocateRequest(String cardNumber, String cvv2, String month, String year) {

        // A null or empty card number stops here with an error toast, and no request is sent.
        if (TextUtils.isEmpty(cardNumber)) {
            getView().toastyError(getView().getStringFromResource(R.string.input_your_number_card));

            return;
        }
        String allocatedCardNo = DigitUtils.convertArabicToEnglish(cardNumber);
        // The length is checked after digit conversion: a 15-character number is rejected as
        // invalid, while 16 or more characters pass.
        if (allocatedCardNo.length() < 16) {
            getView().toastyError(getView().getStringFromResource(R.string.invalid_card));
            return;
        }
        // Flag 2 allocates the card. The account ID comes from AppSettings rather than the model,
        // the mobile number comes from the model, and CVV2 and expiry are not sent.
        if (getModel().getFlag() == 2) {
            String accountInfo = AppSettings.getInstance().getOfoghKouroshId();
            String customerMobileNumber = getModel().getPhone();

            JSONObject postObject = new JSONObject();
            try {
                // اطلاعات مورد نظر براي ارسال اضافه مي شود
                postObject.put("PrimaryMobile", customerMobileNumber);
                postObject.put("AccountId", accountInfo);

                postObject.put("CardNo", allocatedCardNo);

                postObject.put("IsKouroshCard", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);
            runTask(new ObservableRequest<BaseServerResponse>(this, masterDataApi.allocationCard(getBody(postObject)))
                    .onResponse(this::onCardAllocated));
        }
        // Flag 1 creates a credit card for the logged-in contact; CVV2 is digit-converted, but
        // month and year are sent as typed.
        if (getModel().getFlag() == 1) {
            String contactId = getModel().getUserInfo().getContactId();
            JSONObject postObject = new JSONObject();
            try {
                // اطلاعات مورد نظر براي ارسال اضافه مي شود
                postObject.put("ContactId", contactId);
                postObject.put("CreditCardNumber", allocatedCardNo);
                postObject.put("CVV2", DigitUtils.convertArabicToEnglish(cvv2));
                postObject.put("ExpireMonth", month);
                postObject.put("ExpireYear", year);
                postObject.put("IsKouroshCard", true);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            runTask(new ObservableRequest<CreateCardRespons>(this, masterDataApi.createCreditCard(getBody(postObject)))
                    .onResponse(this::onCardCreated));
        }
    }

    private void onCardCreated(CreateCardRespons response) {


        // The server message is shown only when Data is present; the view is notified and the
        // screen popped either way.
        if (response.Data != null) {
            getView().toastySuccess(response.Data.getInternalMessage());
        }

        mView.onCardAdded();
        mView.popBackStack();
        AnalyticsTracker.send("Add_Card_Bank|ltwhw|1");

    }

    @Override
    public void presenterSetFlag(int flag) {
        // Stores the flag that onClickButtonSendAllocateRequest reads, so it must run before a
        // send for the intended request to go out.
        getModel().setFlag(flag);
    }

    @Override
    public void JointVentureChoosingTextChanged(android.text.Editable editable) {
        // Each text change starts a new search filtered by the typed text.
        getWelriTiaListFromServer(getModel().getOfoghKouroshId(), editable.toString(), false, null);
    }

    @Override
    public void userChooseJointVenture(JointVentureSearch jointVenture) {
        getView().setWelriTia(jointVenture.getAccountName());
        getModel().setJointVenture(jointVenture);
    }

    private void onCardAllocated(BaseServerResponse response) {
        getView().toastySuccess(getView().getStringFromResource(R.string.success_register_card));
        // Posts the plain string "readapt" on the default EventBus, so String subscribers
        // elsewhere receive it before this screen is popped.
        EventBus.getDefault().post("readapt");
        mView.onCardAdded();
        mView.popBackStack();
    }

    @Override
    public void viewCreated() {

    }
}
