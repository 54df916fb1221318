package com.sollevan.ok.ui.fragment.user.OTP.OtpCode;

import app.filter.AppSettings;
import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.utility.UserSession;
import com.sollevan.ok.utility.VerifyPreferences;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

/**
 * Supplies the presenter's data: phone numbers, timeout, stored user, password and token. Most
 * calls delegate to app singletons: VerifyPreferences, AppSettings, UserSession and
 * UserRepository. Two values, the digit count and the chronometer-finished flag, live only in this
 * object. The presenter must call setVerifyDigitsCount before anything reads the count, since the
 * field starts at 0.
 */
final class OtpCodeModel extends BasePresenter<OtpCodeContracts.OtpCodePresenterRef>
        implements OtpCodeContracts.OtpCodeModelContract
{
    private int verifyDigitsCount;
    /**
     * Starts false, so the first button press submits rather than resends.
     */
    private boolean chronometerFinished;

    OtpCodeModel(OtpCodeContracts.OtpCodePresenterRef presenter)
    {
        super(presenter);
    }

    @Override
    public final String getUserPhone()
    {
        // Reads VerifyPreferences, the store setPhoneNumber writes, not the AppSettings number
        // that setMobileNumberForVerify writes.
        return VerifyPreferences.getInstance().getUserPhoneNumber();
    }

    @Override
    public final void setPhoneNumber(String phoneNumber) {
        VerifyPreferences.getInstance().setUserPhoneNumber(phoneNumber);

    }

    @Override
    public final void removeAll()
    {
        VerifyPreferences.getInstance().removeAll();
    }

    @Override
    public final long getDateRequestCodeMinutes()
    {
        // Always 0.
        return 0L;
    }

    @Override
    public final long getDateRequestCodeSecond()
    {
        // The configured expiry in seconds; the presenter turns 120 into 120000 ms for the timer.
        return AppSettings.getInstance().getExpiryTime();
    }

    @Override
    public final User getSingletonUserInfo()
    {
        return UserSession.getInstance().getUser();
    }

    @Override
    public final void saveUserInDb(User user)
    {
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(user);
    }

    @Override
    public final void setFlagShowFragmentVerifyCode(boolean value)
    {
        VerifyPreferences.getInstance().setFlagShowFragmentVerifyCode(value);
    }

    @Override
    public void setMobileNumberForVerify(String mobile)
    {
        AppSettings.getInstance().setUserPhoneNumber(mobile);
    }

    @Override
    public String getPassword()
    {
        return AppSettings.getInstance().getPassword();
    }

    @Override
    public int getVerifyDigitsCount()
    {
        return verifyDigitsCount;
    }

    @Override
    public void setVerifyDigitsCount(int verifyDigitsCount)
    {
        this.verifyDigitsCount = verifyDigitsCount;
    }

    @Override
    public void setFireBaseTokenStatusAtSharedPreference() {
        // A null token leaves the previously stored value untouched.
        if(FirebaseInstanceId.getInstance().getToken() != null)
            AppSettings.getInstance().setFcmToken(FirebaseInstanceId.getInstance().getToken());
    }

    @Override
    public boolean isChronometerFinished()
    {
        return chronometerFinished;
    }

    @Override
    public void setChronometerFinished(boolean chronometerFinished)
    {
        this.chronometerFinished = chronometerFinished;
    }

    @Override
    public void saveJvData(List<User.WelriTiaUserInfoBean> welriTiaUserInfo) {
        AppSettings.getInstance().saveJvData(welriTiaUserInfo);

    }
}
