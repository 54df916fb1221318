/*
 * Presenter for the second email-verification step. When submit is clicked, it checks that a code
 * was entered. It then sends the user's country, primary mobile and that code as a JSON body to
 * emailVerificationStep2 through runTask. On a response it dismisses the loading dialog, shows a
 * success toast and pops two back-stack entries. It also serves as the model's DialogHandle, since
 * getModelInstance builds the model with this presenter.
 */
package com.sollevan.ok.ui.fragment.user.verifiEmail;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;

import org.json.JSONObject;

final class VerifyEmailPresenterImpl extends BasePresenter3<VerifyEmailContract.VerifyEmailView, VerifyEmailContract.VerifyEmailModel>
        implements VerifyEmailContract.VerifyEmailModelBase, VerifyEmailContract.VerifyEmailPresenter {
    VerifyEmailPresenterImpl(VerifyEmailContract.VerifyEmailView view) {
        super(view);
    }

    @Override
    public final VerifyEmailContract.VerifyEmailModel getModelInstance() {
        return new VerifyEmailModelImpl(this);
    }

    @Override // com.sollevan.ok.ui.fragment.user.verifiEmail.VerifyEmailContract.VerifyEmailPresenter
    public final void onClickButtonVerifyCodeClick() {
        // Null or empty input stops here with only a toast and no request; a code made only of
        // spaces passes this check.
        if (getView().getCode() == null || getView().getCode().length() == 0) {
            getView().toast(getView().getStringFromResource(R.string.please_enter_correct_validation_code));
            return;
        }
        // The mobile number comes from the stored user, not from the screen, so the request always
        // names the logged-in account's number.
        sendVerifyEmail(getModel().getUserInfo().getPrimaryMobile(), getView().getCode());
    }


    public final void sendVerifyEmail(String primaryMobile, String verificationCode) {
        MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CountryAbbreviationCodeContact", this.mModel.getUserInfo().getUserCountry());
            jsonObject.put("PrimaryMobile", primaryMobile);
            jsonObject.put("VerificationCode", verificationCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only onResponse is wired here, and it routes to onVerifyEmailResponse, which does not
        // read the response.
        runTask(new ObservableRequest<>(this, masterDataApi.emailVerificationStep2(getBody(jsonObject))).onResponse(response -> onVerifyEmailResponse(response)));
    }

    private void onVerifyEmailResponse(BaseServerResponse response) {
        WebApiVerifyEmailSuccessFullResult();
    }

    @Override // com.sollevan.ok.ui.fragment.user.verifiEmail.VerifyEmailContract.VerifyEmailPresenter
    public final void onClickButtonBack() {
        getView().goToBack();
    }

    public final void WebApiVerifyEmailSuccessFullResult() {
        getView().dismissLoadingDialog();
        getView().toast(getView().getStringFromResource(R.string.your_email_register_successful));
        // Popping twice removes this screen and the entry beneath it from the back stack.
        getView().popBackStack();
        getView().popBackStack();
    }

    @Override // com.sollevan.ok.ui.fragment.user.verifiEmail.VerifyEmailContract.VerifyEmailPresenter
    public final void viewCreated() {

    }
}
