/*
 * Keeps the login screen's country and language state in memory and persists login results to
 * AppSettings, UserRepository and the stored FCM token. The presenter creates it through
 * getModelInstance, passing itself as the callbacks. It then reads and writes the three fields
 * through plain getters and setters, and it calls the save methods after a login or code resend
 * succeeds. Nothing is loaded on construction, so every getter returns null until its matching
 * setter has run.
 */
package com.sollevan.ok.ui.fragment.user.login;

import app.filter.AppSettings;
import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.ui.fragment.user.login.LoginContract.LoginPresenterCallbacks;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

final class LoginModel extends BasePresenter<LoginPresenterCallbacks> implements LoginContract.LoginModelContract
{
    /**
     * All three fields start as null; countryAndLanguageList comes from the country response and
     * selectedLanguageAndCountry from the view's selection via the presenter.
     */
    private List<String> countryList;
    private List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguageList;
    private GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedLanguageAndCountry;

    LoginModel(LoginPresenterCallbacks callbacks)
    {
        super(callbacks);
    }


    @Override
    public void saveUserPhoneAtSharedPreference(String phoneNumber) {

        AppSettings.getInstance().setVerificationMobile(phoneNumber);
    }

    /**
     * Delegates the logged-in user to UserRepository; the presenter calls this only from the
     * successful-login path.
     */
    @Override
    public void saveUserInfoAtDb(User data)
    {
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(data);

    }

    @Override
    public void setVerificationMobileAtSharedPreference(String phoneNumber) {
        AppSettings.getInstance().setVerificationMobile(phoneNumber);
    }

    @Override
    public void setFireBaseTokenStatusAtSharedPreference()
    {

        // The token is fetched twice and written only when non-null, so a missing token leaves
        // whatever value AppSettings already held.
        if (FirebaseInstanceId.getInstance().getToken() != null)
        {
            AppSettings.getInstance().setFcmToken(FirebaseInstanceId.getInstance().getToken());
        }
    }

    @Override
    public void savePasswordAtSharedPreference(String password) {
        // Receives the digit-normalised password after login, but the password exactly as typed
        // after a code resend.
        AppSettings.getInstance().setPassword(password);
    }

    @Override
    public List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getCountryAndLanguageList() {
        return countryAndLanguageList;
    }

    @Override
    public void setCountryAndLanguageList(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguageList) {
        this.countryAndLanguageList = countryAndLanguageList;
    }

    @Override
    public GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean getSelectedLanguageAndCountry() {
        return selectedLanguageAndCountry;
    }

    @Override
    public void setSelectedLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedLanguageAndCountry) {
        this.selectedLanguageAndCountry = selectedLanguageAndCountry;
    }

    @Override
    public List<String> getCountryList() {
        return countryList;
    }

    @Override
    public void setCountryList(List<String> countryList) {
        this.countryList = countryList;
    }


}
