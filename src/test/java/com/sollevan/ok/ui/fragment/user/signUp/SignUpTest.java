/*
 * Drives sign-up through the steps of SignUpFragment, the password screen, the rules dialog and
 * code entry, using the AccountRun helpers to type, click and read errors. getCurrentStep tells
 * which step the form is on, so a refused step shows as an error with the step still at 0. Tests
 * that fill the form first wait for the education spinner to hold its four items. One case skips
 * the form and seeds VerifyPreferences and AppSettings directly, to open code entry with an old
 * request time.
 */
package com.sollevan.ok.ui.fragment.user.signUp;

import static com.sollevan.ok.start.AppDriver.dialogTexts;
import static com.sollevan.ok.start.AppDriver.shown;
import static com.sollevan.ok.start.AppDriver.waitFor;
import static com.sollevan.ok.ui.activity.login.AccountRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import app.filter.AppSettings;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.login.AccountRun;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.fragment.user.entrance.EntranceFragment;
import com.sollevan.ok.ui.fragment.user.singUpPassword.SignUpPasswordFragment;
import com.sollevan.ok.ui.fragment.user.verifyCode.VerifyCodeFragment;
import com.sollevan.ok.utility.VerifyPreferences;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ClubServer;

/** Job 7: a new member signs up in steps, accepts the rules and activates the account with the code. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Rule
    public final TestRule server = AppDriver.server(AccountRun::chooseLanguage);

    @Test
    public void aNewMemberSignsUpAndActivates() throws Exception {
        LoginActivity activity = openLogin(false);
        click(shown(activity, EntranceFragment.class), R.id.button_entrance_register);
        SignUpFragment signUp = shown(activity, SignUpFragment.class);
        // The result of this wait is not asserted; it only gives the spinner's asynchronous load
        // time to finish.
        waitFor(() -> signUp.spinnerEducation.getCount() == 4);

        type(signUp, R.id.fragment_sign_up_family, "Rahimi");
        type(signUp, R.id.fragment_sign_up_phone, "9121112233");
        // With no first name, the name field shows an error and the form stays on step 0.
        click(signUp, R.id.fragment_sign_up_next);
        assertNotNull(error(signUp, R.id.fragment_sign_up_name));
        assertEquals(0, signUp.getCurrentStep());

        type(signUp, R.id.fragment_sign_up_name, "Ali");
        click(signUp, R.id.fragment_sign_up_birthDate);
        // button1 is the dialog's positive button, so it accepts the date the picker opened with.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        click(signUp, R.id.fragment_sign_up_next);
        click(signUp, R.id.fragment_sign_up_city);
        RecyclerView cities = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_dialog_city);
        // The city is picked by its row text in the dialog's list, and the next button then moves
        // on to education.
        AppDriver.click(AppDriver.row(cities, "Isfahan - Isfahan"));
        click(signUp, R.id.fragment_sign_up_city_next);
        ((Spinner) signUp.getView().findViewById(R.id.fragment_sign_up_education)).setSelection(2);
        // The spinner was set to index 2 just before, so a real choice is made before the last
        // step's next.
        click(signUp, R.id.fragment_sign_up_education_next);

        SignUpPasswordFragment password = shown(activity, SignUpPasswordFragment.class);
        type(password, R.id.edittext_sign_up_password_password, "secret123");
        type(password, R.id.edittext_sign_up_password_retype, "secret123");
        click(password, R.id.fragment_sign_up_password_submit);
        // A matching password pair opens the rules dialog. Its box is ticked before continue,
        // which leads to code entry.
        assertTrue(waitFor(() -> dialogTexts().toString().contains("Points cannot be sold")));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.chx_accept_register));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.continue_rule_register));

        VerifyCodeFragment verify = shown(activity, VerifyCodeFragment.class);
        // The code is the last one ClubServer issued for the new number. A valid code starts a new
        // LoginActivity, after which that number and password can log in.
        type(verify, R.id.fragment_verify_code_code, ClubServer.getLastCode("9121112233"));
        click(verify, R.id.fragment_verify_code_send);
        assertTrue(waitFor(() -> started(activity, LoginActivity.class)));
        assertTrue(canLogIn("9121112233", "secret123"));
    }

    @Test
    public void aNumberAlreadySignedUpIsClearedFromTheBox() throws Exception {
        // The number is signed up first, so typing it again on the form gets the box cleared.
        // waitFor polls until the text is empty.
        signUp("9121112244", "secret123");
        LoginActivity activity = openLogin(false);
        click(shown(activity, EntranceFragment.class), R.id.button_entrance_register);
        SignUpFragment signUp = shown(activity, SignUpFragment.class);
        waitFor(() -> signUp.spinnerEducation.getCount() == 4);

        type(signUp, R.id.fragment_sign_up_phone, "9121112244");
        assertTrue(waitFor(() -> ((RippleValidatorEditText) signUp.getView().findViewById(R.id.fragment_sign_up_phone))
                .getText().toString().isEmpty()));
    }

    @Test
    public void aCodeAskedForSixMinutesAgoShowsNoTimeLeft() {
        // These stored values mark code entry as pending for this number and date the code request
        // 6 * 60 * 1000 = 360000 ms before now.
        VerifyPreferences.getInstance().setFlagShowFragmentVerifyCode(true);
        VerifyPreferences.getInstance().setDateRequestCode(System.currentTimeMillis() - 6 * 60 * 1000L);
        AppSettings.getInstance().setUserPhoneNumber("9121112233");
        LoginActivity activity = openLogin(false);
        click(shown(activity, EntranceFragment.class), R.id.fragment_entrance_verify_code);
        VerifyCodeFragment verify = shown(activity, VerifyCodeFragment.class);
        // With more time passed than the countdown allows, the chronometer shows 00:00.
        assertTrue(showsText(verify, R.id.fragment_verify_code_chronometer, "00:00"));
    }

    @Test
    public void phoneAndNationalCodeRulesKeepTheFirstStep() {
        LoginActivity activity = openLogin(false);
        click(shown(activity, EntranceFragment.class), R.id.button_entrance_register);
        SignUpFragment signUp = shown(activity, SignUpFragment.class);
        waitFor(() -> signUp.spinnerEducation.getCount() == 4);
        type(signUp, R.id.fragment_sign_up_name, "Ali");
        type(signUp, R.id.fragment_sign_up_family, "Rahimi");
        // No birth date picked: it may be left out.

        type(signUp, R.id.fragment_sign_up_phone, "912111223");
        // A nine-digit number fails the mobile rule on step 0.
        click(signUp, R.id.fragment_sign_up_next);
        assertEquals(activity.getString(R.string.structure_mobile_number_is_false), error(signUp, R.id.fragment_sign_up_phone));

        type(signUp, R.id.fragment_sign_up_phone, "9121112233");
        type(signUp, R.id.fragment_sign_up_nationalCode, "1234567890");
        click(signUp, R.id.fragment_sign_up_next);
        // The national-code check also runs on step 0, and a failing code keeps the form there.
        assertEquals(activity.getString(R.string.national_code_is_false), error(signUp, R.id.fragment_sign_up_nationalCode));
        assertEquals(0, signUp.getCurrentStep());

        // This code differs from the rejected one only in its last digit. It passes, and the form
        // advances to step 1 with no birth date given.
        type(signUp, R.id.fragment_sign_up_nationalCode, "1234567891");
        click(signUp, R.id.fragment_sign_up_next);
        assertEquals(1, signUp.getCurrentStep());
    }
}
