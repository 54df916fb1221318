/*
 * Runs the change-password flow: on view creation it requests server time and attaches field
 * validators, and on the send click it checks the fields in order, encrypts both passwords and
 * posts the change request. A successful change shows a toast and then logs out: the notification
 * token goes to the logout endpoint, and that response clears the session and opens the login
 * screen. Requests go through runTask with ObservableRequest, whose onResponse callbacks carry the
 * flow forward.
 */
package com.sollevan.ok.ui.fragment.user.changePass;

import android.widget.Toast;

import app.repository.UserRepository;
import app.filter.AppSettings;
import com.sollevan.ok.utility.InputBoxValidator;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.INotificationApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.FCMTokenResponse;
import com.sollevan.ok.domain.entities.webapiresponse.ServerResponse;
import com.sollevan.ok.utility.DigitUtils;
import com.sollevan.ok.utility.SecurityHelper;
import com.sollevan.ok.utility.UserSessionManager;
import com.sollevan.ok.utility.ValidatorFactory;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

final class ChangePasswordPresenter extends BasePresenter3<ChangePasswordContract.ChangePasswordViewContract, ChangePasswordContract.ChangePasswordModelContract> implements ChangePasswordContract.ChangePasswordPresenterContract, ChangePasswordContract.ChangePasswordPresenterHost {

    /**
     * Built once in the constructor and reused for both the time and the change-password calls.
     */
    private MasterDataApi masterDataApi;

    ChangePasswordPresenter(ChangePasswordContract.ChangePasswordViewContract view) {
        super(view);
        masterDataApi = createRetrofit(MasterDataApi.class);
    }

    @Override
    public final ChangePasswordContract.ChangePasswordModelContract getModelInstance() {
        return new ChangePasswordModel(this);
    }

    @Override
    public final void viewCreated() {

        // Fires the time request first; its answer later sets MasterApplication.epochTime while
        // the validators are being added.
        getTimeFromServer();

        getView().addInputBoxValidator(ChangePasswordContract.InputBox.oldPass,
                ValidatorFactory.EmptyChecker(getView().getStringFromResource(R.string.older_pass_can_not_empty)));
        getView().addInputBoxValidator(ChangePasswordContract.InputBox.newPass, new InputBoxValidator(getView().getStringFromResource(R.string.pass_include_digit_letter)) {
            // only latin letters and digits are allowed
            @Override
            public boolean isValid(final CharSequence s, final boolean isEmpty) {
                // Pattern example: "abc123" passes, "abc-12" fails; an empty string also matches
                // because of the star, so emptiness is left to the empty checker added next.
                return s.toString().matches("^[a-zA-Z0-9]*$");
            }
        });
        getView().addInputBoxValidator(ChangePasswordContract.InputBox.newPass,
                ValidatorFactory.EmptyChecker(getView().getStringFromResource(R.string.pass_can_not_empty)));
        // 8 is passed as the length limit along with its message; the retype field gets the same
        // limit below.
        getView().addInputBoxValidator(ChangePasswordContract.InputBox.newPass,
                ValidatorFactory.LessLengthChecker(mView.getStringFromResource(R.string.password_8_character),8));

        getView().addInputBoxValidator(ChangePasswordContract.InputBox.newPassRetype,
                ValidatorFactory.EmptyChecker(getView().getStringFromResource(R.string.repeat_pass_can_not_empty)));
        getView().addInputBoxValidator(ChangePasswordContract.InputBox.newPassRetype,
                ValidatorFactory.LessLengthChecker(mView.getStringFromResource(R.string.password_repeat_8_character),8));
    }

    public final void getTimeFromServer() {
        runTask(new ObservableRequest<ServerResponse>(this, masterDataApi.getTimeSpan(getBody(new JSONObject()))).onResponse(response ->
                this.onTimeResponse(response)));
    }

    private void onTimeResponse(ServerResponse response) {
        // server time span is in seconds
        int time = response.Data.TimeSpan;
        Date newTime = new Date();
        // The cast to long comes before the multiplication so milliseconds do not overflow int:
        // 3,000,000 seconds gives 3,000,000,000 ms, above the int maximum of 2,147,483,647.
        newTime.setTime((long) time * 1000);
        MasterApplication.epochTime.setTime(newTime);
    }

    @Override
    public final void clickButtonChangePass() {

        // Values are read before validation but are only used once every check below has passed.
        String enteredNewPass = getView().getInputBoxValue(ChangePasswordContract.InputBox.newPass);
        String enteredOldPass = getView().getInputBoxValue(ChangePasswordContract.InputBox.oldPass);
        String phoneNumber = getModel().getUserPhone();
        String contactId = getModel().getUserInfo().getContactId();


        // Boxes are checked old, new, retype, then equality; the first failure animates that box
        // and returns, so only one field is flagged per click.
        if (!getView().validateInputBox(ChangePasswordContract.InputBox.oldPass)) {
            getView().animateInputBox(ChangePasswordContract.InputBox.oldPass);
            return;
        }

        if (!getView().validateInputBox(ChangePasswordContract.InputBox.newPass)) {
            getView().animateInputBox(ChangePasswordContract.InputBox.newPass);
            return;
        }

        if (!getView().validateInputBox(ChangePasswordContract.InputBox.newPassRetype)) {
            getView().animateInputBox(ChangePasswordContract.InputBox.newPassRetype);
            return;
        }

        // Compares the retype box against the new password text read above, with the mismatch
        // message as error text.
        if (!getView().validatePasswordFieldsForEqualText(ValidatorFactory.equalChecker(enteredNewPass,
                getView().getStringFromResource(R.string.pass_isnot_same)))) {
            getView().animateInputBox(ChangePasswordContract.InputBox.newPassRetype);
            return;
        }

        //encrypt passwords
        String oldPass = SecurityHelper.getInstance().encrypt(DigitUtils.convertArabicToEnglish(enteredOldPass));
        String newPass = SecurityHelper.getInstance().encrypt(DigitUtils.convertArabicToEnglish(enteredNewPass));


        // The body carries both passwords after the same digit conversion and encryption, so old
        // and new reach the server in matching form.
        JSONObject object = new JSONObject();

        try {
            object.put("CountryAbbreviationCodeContact", mModel.getUserInfo().getUserCountry());
            object.put("ContactId", contactId);
            object.put("PrimaryMobile", phoneNumber);
            object.put("OldPassword", oldPass);
            object.put("NewPassword", newPass);
            object.put("CheckOldPassword", true);
        } catch (Exception e) {
        }


        // The change request runs asynchronously; only its response handler continues the flow.
        runTask(new ObservableRequest<>(this, masterDataApi.icrmChangePassword(getBody(object))).onResponse(response ->
                this.onChangePasswordResponse(response)));
    }



    @Override
    public final void buttonToolbarBackClicked() {
        getView().popBackStack();
    }

    @Override
    public final void sendLogOutTokenToServer() {
        User userInfo = UserRepository.getInstance().getUserInfo();
        // With no stored user nothing is sent, so the login screen is not opened either.
        if (userInfo != null) {

            JSONObject object = new JSONObject();
            try {
                object.put("UserToken", AppSettings.getInstance().getFcmToken());
                object.put("ContactId", userInfo.getContactId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A separate notification API client is created for each logout call.
            INotificationApi service =
                    createRetrofit(INotificationApi.class);

            runTask(new ObservableRequest<FCMTokenResponse>(this, service.logout(getBody(object))).onResponse(response ->
                    this.onLogoutResponse(response)));
        }
    }

    private void onLogoutResponse(FCMTokenResponse response) {
        // Session clearing and the sent-flag reset happen before navigation, so the login screen
        // starts with no session.
        UserSessionManager.getInstance().logoutUser();
        AppSettings.getInstance().setFcmTokenSentStatus(false);
        mView.gotoLoginActivity();
    }


    private void onChangePasswordResponse(BaseServerResponse response) {
        // Shows the success toast, then starts logout, so a password change ends on the login
        // screen once the logout response arrives.
        getView().toast(R.string.chengePass_success, Toast.LENGTH_SHORT);
        sendLogOutTokenToServer();
    }

}
