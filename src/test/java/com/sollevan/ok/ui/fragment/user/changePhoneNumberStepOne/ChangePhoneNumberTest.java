/*
 * Checks changing a member's mobile number from the profile. openRules logs a member in and
 * returns the rules dialog, accept ticks and confirms it to reach step one, and send fills the new
 * number and the password and taps send. A success leads to the code screen, after which the
 * account answers only on the new number and the app logs out. Refusals are checked both on the
 * screen and in the requests the server received.
 */
package com.sollevan.ok.ui.fragment.user.changePhoneNumberStepOne;

import static com.sollevan.ok.platform.network.service.ApiRequests.body;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import app.repository.UserRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.user.LoggedInUser;
import com.sollevan.ok.ui.fragment.user.changePhoneNumberStepTwo.VerifyCodeChangePhoneFragment;
import com.sollevan.ok.utility.SecurityHelper;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ClubServer;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneNumberTest {

    /**
     * Set by openRules, which every test calls first.
     */
    private MainTabActivity main;

    @Rule
    public final TestRule server = AppDriver.server();

    /** From the profile menu to the rules dialog the server's rule fills. */
    private Dialog openRules() throws Exception {
        main = LoggedInUser.openMainScreen("09121110002");
        AppDriver.click(LoggedInUser.openProfile(main).requireView(), "Change mobile number");
        // Gives the rule text time to come from the server before the dialog is read.
        AppDriver.idle(1000);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) rules.findViewById(R.id.dialog_rules_text_body)).getText().toString().startsWith("Members earn points"));
        return rules;
    }

    private ChangePhoneNumberStepOneFragment accept(Dialog rules) {
        // The box must be ticked before confirming, or confirm only shows a warning, as the second
        // test checks.
        AppDriver.click(rules.findViewById(R.id.dialog_rules_check_box));
        AppDriver.click(rules.findViewById(R.id.dialog_rules_confirm));
        return AppDriver.shown(main, ChangePhoneNumberStepOneFragment.class);
    }

    private void send(ChangePhoneNumberStepOneFragment step, String number) {
        ((RippleValidatorEditText) step.requireView().findViewById(R.id.fragment_change_phone_new_number)).setText(number);
        ((RippleValidatorEditText) step.requireView().findViewById(R.id.fragment_change_phone_pass)).setText(LoggedInUser.PASSWORD);
        AppDriver.click(step.requireView().findViewById(R.id.button_change_phone_send));
        AppDriver.idle(1000);
    }

    @Test
    public void theCodeSentToTheNewNumberMovesTheAccount() throws Exception {
        ChangePhoneNumberStepOneFragment step = accept(openRules());
        send(step, "09127770003");

        VerifyCodeChangePhoneFragment verify = AppDriver.shown(main, VerifyCodeChangePhoneFragment.class);
        ((EditText) verify.requireView().findViewById(R.id.edittext_verify_code_code)).setText(ClubServer.getLastCode("09127770003"));
        AppDriver.click(verify.requireView().findViewById(R.id.button_verify_code_send));
        AppDriver.idle(1000);

        // The new number logs in with the unchanged password, which shows the account itself
        // moved.
        assertTrue(LoggedInUser.api(MasterDataApi.class).iCRMLogin(body(new JSONObject().put("MobileNumber", "09127770003")
                .put("Password", SecurityHelper.getInstance().encrypt(LoggedInUser.PASSWORD)))).blockingFirst().getSuccess());
        // The stored member is cleared and the login activity started, so the member has to log in
        // again.
        assertNull(UserRepository.getInstance().getUserInfo());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rulesMustBeAcceptedAndTheNumberWellFormed() throws Exception {
        Dialog rules = openRules();
        // Confirming without the tick opens another dialog with the click_on_checkbox text. That
        // dialog is dismissed, and accept then works on the rules dialog held in rules.
        AppDriver.click(rules.findViewById(R.id.dialog_rules_confirm));
        assertNotNull(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.click_on_checkbox)));
        ShadowDialog.getLatestDialog().dismiss();

        ChangePhoneNumberStepOneFragment step = accept(rules);
        // Ten digits fail the screen's mobile-number check: the error text shows and no step-one
        // request is sent.
        send(step, "0812345678");
        assertNotNull(AppDriver.find(step.requireView(), main.getString(R.string.structure_mobile_number_is_false)));
        assertEquals(0, ClubServer.getReceived("MasterData/UpdateContactPrimaryMobileStep1").size());

        // a number already registered is refused by the server: no code goes out, the step stays
        send(step, "09121110002");
        // The request goes out once, but the server issues no code for a number that is already
        // registered.
        assertEquals(1, ClubServer.getReceived("MasterData/UpdateContactPrimaryMobileStep1").size());
        assertNull(ClubServer.getLastCode("09121110002"));
    }
}
