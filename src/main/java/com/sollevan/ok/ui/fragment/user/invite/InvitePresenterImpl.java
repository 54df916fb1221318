/*
 * Runs the invite flow. viewCreated reads the stored user and either shows the invited-by dialog
 * or prefills the code field. On a share tap it checks the entered code and the user's presenter
 * id, then posts ContactId and MembershipCode to addContactPresenterInfo. A successful reply
 * triggers iCRMGetContactInfo. The user it returns is saved through the model, and its presenter
 * name is shown in the view.
 */
package com.sollevan.ok.ui.fragment.user.invite;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.ContactInfoResponse;
import com.sollevan.ok.utility.AnalyticsTracker;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

final class InvitePresenterImpl extends BasePresenter3<InviteContract.InviteView, InviteContract.InviteModel>
        implements InviteContract.InvitePresenterBase, InviteContract.InvitePresenter {
    /**
     * Created once in the constructor and shared by both requests.
     */
    private MasterDataApi api;

    private void onContactInfoReceived(ContactInfoResponse response) {
        // The returned user is saved before the null check, so the save happens even when the view
        // is left unchanged.
        User user = response.Data;

        getModel().saveUserInfoDB(user);

        // The field is filled only for a non-null, non-empty presenter name; otherwise it stays
        // editable.
        if (user != null && user.getPresenterName() != null && user.getPresenterName().length() > 0) {
            getView().setPresenterCode(user.getPresenterName());
        }
    }

    private void onPresenterCodeRegistered(BaseServerResponse response) {
        // Runs only when registration succeeds, the callback set in onClick.
        getView().dismissLoadingDialog();
        getView().toast(getView().getStringFromResource(R.string.success_code_register));

        // The stored user is read again so a follow-up request can fetch the contact from the
        // server, and onContactInfoReceived saves that fresh copy locally.
        User user = getModel().getUserInfo();
        if (user != null) {
            String contactId = user.getContactId();
            String mobile = user.getPrimaryMobile();
            JSONObject mainRequestBody = new JSONObject();
            try {
                mainRequestBody.put("ContactId", contactId);
                mainRequestBody.put("CountryAbbreviationCodeContact", mModel.getUserInfo().getUserCountry());
                mainRequestBody.put("PrimaryMobile", mobile);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The response lambda chains the second request's result into onContactInfoReceived.
            runTask(
                    new ObservableRequest<>(this,
                            api.iCRMGetContactInfo(
                                    getBody(mainRequestBody)
                            )).onResponse(response1 -> onContactInfoReceived(response1)));
        }

    }

    InvitePresenterImpl(InviteContract.InviteView view) {
        super(view);

        api = createRetrofit(MasterDataApi.class);
    }

    @Override
    public InviteContract.InviteModel getModelInstance() {
        return new InviteModelImpl(this);
    }

    @Override
    public void viewCreated() {
        User user = getModel().getUserInfo();

        if (user != null) {
            // A user with an existing presenter gets the dialog and no prefill; the name is
            // prefilled only when isExistPresenter is false and the name is non-empty.
            if (user.isExistPresenter()) {
                getView().showDialogInvited(user.getPresenterName());
            } else {
                if (user.getPresenterName() != null && user.getPresenterName().length() > 0) {
                    getView().setPresenterCode(user.getPresenterName());
                }
            }
        }
    }

    @Override
    public void onClickOpenDrawer() {
        getView().OpenDrawer();
    }

    @Override
    public void onClick() {
        // Sent before any check, so every tap is counted, even one with an empty code.
        AnalyticsTracker.send("OK_InviteShare_Taped|lptoh|1");
        String presenterCode = getView().getPresenterCode();
        // An empty field gives a toast and no request.
        if (presenterCode.length() == 0) {
            getView().toast(getView().getStringFromResource(R.string.please_enter_code));
        } else {
            User user = getModel().getUserInfo();
            // With no stored user the tap ends here with no message.
            if (user != null) {
                UUID uuid = new UUID(0, 0);
                // The request is sent only when the presenter id exactly equals the string form of
                // new UUID(0, 0); any other id, or null, leads to the login dialog.
                if (user.getPresenterId() != null && user.getPresenterId().equals(uuid.toString())) {
                    String contactId = user.getContactId();
                    JSONObject jsonBody = new JSONObject();
                    try {
                        jsonBody.put("ContactId", contactId);
                        jsonBody.put("MembershipCode", presenterCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runTask(
                            new ObservableRequest<>(this,
                                    api.addContactPresenterInfo(
                                            getBody(jsonBody)
                                    )).onResponse(response -> onPresenterCodeRegistered(response)));
                } else {
                    getView().showLoginDialogMessage();
                }
            }
        }
    }
}
