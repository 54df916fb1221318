/*
 * Runs the forgot-password flow between the fragment and the server. When the view is created, the
 * presenter caps and validates the phone field and starts a chain of calls. The chain fetches
 * server time, sets the app clock, loads countries and languages, and applies a saved default
 * country. A click on send validates the input, stores the normalized number and posts a
 * resend-code request. On success the presenter saves the number and moves to the recover screen.
 * A failed send shows the error, and dismissing it restarts the time-and-country chain.
 */
package com.sollevan.ok.ui.fragment.user.forgetPass;

import android.content.DialogInterface;
import android.widget.Toast;

import app.answer.AgreementEnums;
import app.repository.CountryRepository;
import app.repository.DictionaryRepository;
import app.filter.AppSettings;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerRequest;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.eventbus.EventBusLoginToolbar;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.domain.entities.webapiresponse.ServerResponse;
import com.sollevan.ok.utility.DigitUtils;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import com.sollevan.ok.utility.InputValidator;

final class ForgotPassPresenterImpl
        extends BasePresenter3<ForgotPassContract.ForgotPassView, ForgotPassContract.ForgotPassModel>
        implements ForgotPassContract.ForgotPassModelView, ForgotPassContract.ForgotPassPresenter
{

    private MasterDataApi masterDataApi;
    private GeneralApi generalApi;

    ForgotPassPresenterImpl(ForgotPassContract.ForgotPassView view) {
        super(view);
        // Both services use createRetrofit's default timeouts; only the send request builds its
        // own longer-timeout instance.
        masterDataApi = createRetrofit(MasterDataApi.class);
        generalApi = createRetrofit(GeneralApi.class);
    }

    @Override
    public final ForgotPassContract.ForgotPassModel getModelInstance() {
        // The model receives this presenter as its view, matching the ForgotPassModelView that
        // this class implements.
        return new ForgotPassModelImpl(this);
    }

    @Override
    public final void viewCreated() {
        mView.setPhoneMaxLength(10);
        // Starts the time-then-countries chain before the validators are added; the request runs
        // asynchronously, so the rest of this method is not delayed.
        fetchTimeSpan();
        getView().changeToolbarTitle(new EventBusLoginToolbar(getView().getStringFromResource(R.string.forget_password),
                true, true));
        // Validator kinds are picked by ValidatorFactory's numeric ids; the third one's argument is the same
        // limit of 10.
        InputValidator[] validators =
                {
                    me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(
                            2,
                            getView().getStringFromResource(R.string.phone_number_can_not_empty),
                            null
                    ),

                    me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(
                            7,
                            getView().getStringFromResource(R.string.structure_mobile_number_is_false),
                            null
                    ),

                    me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(
                            4,
                            mView.getStringFromResource(R.string.phone_number_rule_2),
                            10
                    )
                };
        getView().addInputBoxValidator(validators);
    }

    @Override
    public final void buttonSendCodeClicked() {
        // Invalid input skips the request and plays the field animation instead.
        boolean isValidInputBox = getView().validateInputBox();
        if (isValidInputBox)
        {
            String inputMobile = getView().getInputMobile();
            // The converted string is the value both stored in the model and sent, so later steps
            // see the same number.
            inputMobile = DigitUtils.convertArabicToEnglish(inputMobile);
            getModel().setPhone(inputMobile);
            JSONObject sendObject = new JSONObject();
            try {
                // Without a selected country the field is left out and the rest is still sent, as
                // the recover step also goes on without one.
                sendObject.put("CountryAbbreviationCodeContact", mModel.getSelectedLanguageAndCountry() == null ? null : mModel.getSelectedLanguageAndCountry().getCountryAbbreviationCode());
                sendObject.put("PrimaryMobile", inputMobile);
                sendObject.put("SendMethod", 930830000);
                sendObject.put("CreateReason", AgreementEnums.ApprovalAction.ForgotPassword.getCode());
            } catch (Exception ignore) {
            }

            // Built per click with 60 for each of its three timeout arguments, so this slower
            // request waits longer than the shared masterDataApi.
            MasterDataApi masterDataApiLongerTimeout = createRetrofit(MasterDataApi.class,
                    60,
                    60,
                    60);

            runTask
                    (
                            new ObservableRequest<BaseServerResponse>(
                                    this,
                                    masterDataApiLongerTimeout.icrmResendVerificationCode(getBody(sendObject)))

                                    .onResponse(
                                            response -> onResendCodeResponse(response)
                                    )

                                    .onError(
                                            (error, request) ->
                                                    onResendError(error, request))
                    );

        } else
        {
            getView().animateInputBox();
        }
    }

    private void onResendError(Throwable error, ObservableRequest request)
    {

        // Errors show the exception message, and the dismiss handler starts the time-and-country
        // chain again.
        mView.showConfirmDialog(error.getMessage(), dialogInterface -> onErrorDialogDismissed(dialogInterface));
    }

    private void onErrorDialogDismissed(DialogInterface dialogInterface)
    {

        fetchTimeSpan();
    }

    private void fetchTimeSpan()
    {

        runTask
                (
                        new ObservableRequest<ServerResponse>(
                                masterDataApi.getTimeSpan(getBody(new JSONObject())))

                                .onResponse
                                        (
                                                response -> onTimeSpanReceived(response)
                                        )
                );
    }

    // Server time arrives in seconds since the epoch and becomes the app's reference clock.
    private void onTimeSpanReceived(ServerResponse response)
    {

        // Casting to long before multiplying avoids int overflow, since 1,700,000,000 seconds
        // times 1000 is far beyond the int range.
        int timeSpan = response.Data.TimeSpan;
        Date date = new Date();
        date.setTime((long) timeSpan * 1000);
        MasterApplication.epochTime.setTime(date);

        // Countries load only after the clock is set, so a failed time request also leaves the
        // country list unloaded.
        fetchCountryAndLanguages(new BaseServerRequest());
    }

    @Override
    public final void onActivityResult(int resultCode, int requestCode) {
        // The callback has no effect.
    }

    private void fetchCountryAndLanguages(BaseServerRequest serverRequest) {
        // The country request is sent with no abbreviation code set.
        serverRequest.setCountryAbbreviationCode(null);
        runTask(
                new ObservableRequest<GetCountryAndLanguageResponse>(
                        this,
                        generalApi.getCountryAndLanguage(serverRequest))
                        .onResponse(
                                this::onCountryAndLanguagesReceived)
        );
    }

    private void onCountryAndLanguagesReceived(GetCountryAndLanguageResponse response) {
        // Null data or an empty list changes nothing, so the model list stays null and the next
        // country click triggers another fetch.
        if (response.getData() != null && response.getData().getCountryAndLanguage().size() > 0) {
            mModel.setCountryAndLanguageList(response.getData().getCountryAndLanguage());
            CountryRepository.saveCountryAndLanguages(response.getData().getCountryAndLanguage());
            // The subscription is handed to the model so it can be disposed along with the model's
            // other work.
            mModel.addDispose(DictionaryRepository.getCountryListObservable(
                    response.getData().getCountryAndLanguage()).subscribe(this::onCountryListReady));
        }
    }

    private void onCountryListReady(List list) throws Exception {
        // The adapter must exist before a default is applied and before showCountryDialog runs.
        mView.initCountryAdapter(list);
        if (AppSettings.getInstance().isLanguageSelected()) {
            // Reads the saved bean and sends it through the fragment, which displays it and calls
            // setSelectedCountry, so the model's selection is set by that round trip.
            mView.setDefaultCountryAndLanguage(AppSettings.get("SELECTED_LANGUAGE_COUNTRY",
                    GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class,
                    true));
        }
    }

    @Override
    public final void setSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean defaultLanguage) {
        mModel.setSelectedLanguageAndCountry(defaultLanguage);
    }

    @Override
    public final void onCountryClicked() {

        // The first click before the data arrives only starts a fetch; the user must click again
        // to see the dialog.
        if (mModel.getCountryAndLanguageList() != null) {
            mView.showCountryDialog(mModel.getCountryList());
        } else {
            fetchCountryAndLanguages(new BaseServerRequest());
        }
    }

    private void onResendCodeResponse(BaseServerResponse response) {

        // The loading dialog is dismissed here before navigating; the error path leaves dismissal
        // to whatever showConfirmDialog does.
        getView().dismissLoadingDialog();
        String phone = getModel().getPhone();
        getModel().savePhoneAtSharedPreference(phone);
        getView().toast(getView().getStringFromResource(R.string.send_verification_code), Toast.LENGTH_LONG);
        // Passes the model's current selection, which may be null when no country was picked or
        // saved.
        getView().goToRecoverPassFragment(phone,mModel.getSelectedLanguageAndCountry());
    }
}
