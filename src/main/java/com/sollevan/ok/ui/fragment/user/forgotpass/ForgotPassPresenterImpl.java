/*
 * Runs the forgot-password flow. viewCreated fetches the server time, sets the toolbar title, and
 * installs the input validators. A send click validates the input and stores the phone in the
 * model. It then posts a resend-verification request, whose success handler persists the phone,
 * shows a toast and navigates, and whose error handler fetches the server time again before the
 * base error handling runs.
 */
package com.sollevan.ok.ui.fragment.user.forgotpass;

import android.widget.Toast;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.eventbus.EventBusLoginToolbar;
import com.sollevan.ok.domain.entities.webapiresponse.ServerResponse;
import com.sollevan.ok.utility.DigitUtils;

import app.answer.AgreementEnums;

import me.torririo.ripplevalidatoredittext.ValidatorFactory;

import java.util.Date;

import org.json.JSONObject;

final class ForgotPassPresenterImpl extends BasePresenter3<ForgotPassContract.ForgotPassView, ForgotPassContract.ForgotPassModel> implements ForgotPassContract.ForgotPassModelOwner, ForgotPassContract.ForgotPassPresenter
{

    /**
     * Built once, when the presenter is created, and used only for the server-time request.
     */
    MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);

    ForgotPassPresenterImpl(ForgotPassContract.ForgotPassView view)
    {
        super(view);
    }

    @Override
    public final ForgotPassContract.ForgotPassModel getModelInstance()
    {
        return new ForgotPassModelImpl(this);
    }


    @Override
    public final void buttonSendCodeClicked()
    {
        boolean isValid = getView().validateInputBox();
        if (!isValid)
        {
            // Invalid input only shakes the field; no request is sent.
            getView().animateInputBox();
            return;
        }

        String phone = DigitUtils.convertArabicToEnglish(getView().getInputMobile());
        // Stored in the model because onSendCodeSuccess runs later, asynchronously, and reads the
        // phone back from there.
        getModel().setPhone(phone);

        JSONObject jsonObject = new JSONObject();
        try
        {
            // The request body sends the normalized phone under PrimaryMobile, together with the
            // fixed SendMethod and the ForgotPassword approval code.
            jsonObject.put("PrimaryMobile", phone);
            jsonObject.put("SendMethod", 930830000);
            jsonObject.put("CreateReason", AgreementEnums.ApprovalAction.ForgotPassword.getCode());
        }
        catch (Exception e)
        {
        }


        // A new service instance is built on each click with the 60, 60, 60 settings, separate
        // from the masterDataApi field.
        MasterDataApi service =  createRetrofit(MasterDataApi.class, 60,60,60);
        runTask(new ObservableRequest<BaseServerResponse>(this, service.icrmResendVerificationCode(getBody(jsonObject)))
                .onResponse((t) -> onSendCodeSuccess(t))
                .onError((throwable, request) -> onSendCodeError(throwable, request)));
    }

    private void onSendCodeError(Throwable error, ObservableRequest request)
    {
        // Fetches the server time again before BasePresenter3's onErrorTask handles the failure.
        retryFailedTasks();
        super.onErrorTask(error, request);
    }

    @Override
    public final void viewCreated()
    {

        // Refreshes the stored server time each time the view is created.
        retryFailedTasks();

        getView().changeToolbarTitle(new EventBusLoginToolbar(getView().getStringFromResource(R.string.forget_password),true,true));

        // Validators are added in this order. The first two take messages from resources; the last
        // two take inline messages plus the extra arguments 11 and "09".
        getView().addInputBoxValidator(
                ValidatorFactory.getValidator(2, getView().getStringFromResource(R.string.phone_number_can_not_empty), null)
                , ValidatorFactory.getValidator(7, getView().getStringFromResource(R.string.structure_mobile_number_is_false), null)
                , ValidatorFactory.getValidator(4, "\u0634\u0645\u0627\u0631\u0647 \u0647\u0645\u0631\u0627\u0647 \u062d\u062f\u0627\u0642\u0644 11 \u062d\u0631\u0641 \u0645\u06cc \u0628\u0627\u0634\u062f", 11)
                , ValidatorFactory.getValidator(5,"\u0634\u0645\u0627\u0631\u0647 \u0647\u0645\u0631\u0627\u0647 \u0628\u0627 09 \u0634\u0631\u0648\u0639 \u0645\u06cc \u0634\u0648\u062f", "09"));

    }

    private void retryFailedTasks()
    {
        // Posts an empty JSON body. Only a response handler is attached, so a failure leaves
        // epochTime unchanged.
        runTask(new ObservableRequest<ServerResponse>(masterDataApi.getTimeSpan(getBody(new JSONObject()))).
                onResponse((res) -> saveServerTime((ServerResponse) res)));
    }

    private void saveServerTime(ServerResponse res)
    {
        int seconds = res.Data.TimeSpan;
        Date date = new Date();
        // The cast widens before multiplying, so large values cannot overflow: 1,700,000,000
        // seconds times 1000 is far above the int maximum of 2,147,483,647. The Date's initial
        // current time is overwritten here.
        date.setTime((long) seconds * 1000);
        // Copies the server-derived instant into the shared MasterApplication.epochTime.
        MasterApplication.epochTime.setTime(date);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode)
    {
        // When the call comes from ForgotPassFragment, resultCode here holds the activity request
        // code, because of the argument order there.
        if(resultCode== ForgotPassContract.requestCode)
        {

        }
    }

    @Override
    public final void buttonToolbarBackClicked()
    {
        // Uses popBackStack from FragmentActivityView rather than finishFragmentAndGoBack.
        getView().popBackStack();
    }


    private void onSendCodeSuccess(BaseServerResponse res)
    {
        getView().dismissLoadingDialog();

        String phone = getModel().getPhone();
        // Persists the phone that buttonSendCodeClicked stored, not re-read input, so edits made
        // while the request was pending are ignored.
        getModel().savePhoneAtSharedPreference(phone);
        getView().toast(getView().getStringFromResource(R.string.send_verification_code), Toast.LENGTH_LONG);
        // Reads the selection through the inherited mModel field; it is passed as is, including
        // when it is null.
        getView().goToRecoverPassFragment(phone,mModel.getSelectedLanguageAndCountry());
    }
}
