/*
 * Gives the presenter access to storage. It reads the sign-up user from the UserSession singleton,
 * writes it through UserRepository, and stores the password, phone numbers, code-request time and
 * verify-screen flag in the AppSettings and VerifyPreferences singletons. The rule fetched by the
 * presenter is kept only in memory.
 */
package com.sollevan.ok.ui.fragment.user.singUpPassword;

import app.filter.AppSettings;
import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.Rule;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.utility.UserSession;
import com.sollevan.ok.utility.VerifyPreferences;

final class SignUpPasswordModel extends BasePresenter<SignUpContract.SignUpPresenterBase> implements SignUpContract.SignUpModelContract {


    /**
     * Starts as an empty Rule, so the rule dialog has an object to read even before setRule runs.
     */
    Rule rule = new Rule();

    SignUpPasswordModel(SignUpContract.SignUpPresenterBase presenter) {
        super(presenter);
    }


    @Override
    public User getSingletonSignUpUser() {
        // Reads the session's current user on every call, with no copy kept here.
        return UserSession.getInstance().getUser();
    }


    @Override
    public void saveUserInDb(User user) {
        UserRepository.getInstance()
                .insertNewContactAndRemoveOldOnes(user);
    }

    @Override
    public void savePasswordAtSharedPreference(String password) {
        AppSettings.getInstance().setPassword(password);
    }

    @Override
    public void setSendCodeTimeToPreference(Long dateRequestCode) {
        VerifyPreferences.getInstance().setDateRequestCode(dateRequestCode);
    }

    @Override
    public void setSendCodePhoneNumberToPreference(String phoneNumber) {
        VerifyPreferences.getInstance().setUserPhoneNumber(phoneNumber);
    }

    @Override
    public void setFlagShowFragmentVerifyCode(boolean show) {
        VerifyPreferences.getInstance().setFlagShowFragmentVerifyCode(show);
    }

    /**
     * Goes to AppSettings, while setSendCodePhoneNumberToPreference writes to VerifyPreferences,
     * so the number ends up in two separate stores.
     */
    @Override
    public void setMobileNumberForVerify(String phoneNumber) {
        AppSettings.getInstance().setUserPhoneNumber(phoneNumber);
    }

    @Override
    public Rule getRule() {
        return rule;
    }

    @Override
    public void setRule(Rule rule) {
        this.rule = rule;
    }
}
