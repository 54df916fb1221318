/*
 * Covers the profile screen and its edit and email-verification flows for a logged-in member. open
 * and showProfile store the main activity and the profile fragment in fields that openEditProfile
 * and the tests use, so one of them must run first. Edits are typed into validator fields and
 * submitted. Each outcome is judged by the error, dialog or toast shown, and by whether ClubServer
 * recorded an update request.
 */
package com.sollevan.ok.ui.fragment.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.user.LoggedInUser;
import com.sollevan.ok.ui.fragment.user.editProfile.EditProfileFragment;
import com.sollevan.ok.ui.fragment.user.verifiEmail.VerifyEmailStep2Fragment;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ClubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Mobile number used to log in. The verification case also uses it to read the last code the
     * server issued.
     */
    private static final String MOBILE = "09121110004";
    private MainTabActivity main;
    private ProfileFragment profile;

    @Rule
    public final TestRule server = AppDriver.server();

    private void open() throws Exception {
        showProfile(LoggedInUser.openMainScreen(MOBILE));
    }

    /**
     * Stores the activity and opens its profile, then waits 1000 ms so the profile's server data
     * is on screen before tests read it.
     */
    private void showProfile(MainTabActivity opened) {
        main = opened;
        profile = LoggedInUser.openProfile(main);
        AppDriver.idle(1000);
    }

    /**
     * Requires showProfile to have run, because it taps on the stored profile's view and looks for
     * the editor in the stored activity; it then waits for the form to load.
     */
    private EditProfileFragment openEditProfile() {
        AppDriver.click(profile.requireView(), "Edit profile");
        EditProfileFragment edit = AppDriver.shown(main, EditProfileFragment.class);
        AppDriver.idle(1500);
        return edit;
    }

    /**
     * Sets the text of a RippleValidatorEditText by id. The view must be of that type, or the cast
     * fails.
     */
    private static void type(View screen, int id, String text) {
        ((RippleValidatorEditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void profileShowsTheMemberAndSavesItsEdits() throws Exception {
        // A member who gave no birth date when signing up
        showProfile(LoggedInUser.openMainScreen(MOBILE, null));
        View view = profile.requireView();
        assertNotNull(AppDriver.find(view, "Sara Karimi"));
        assertNotNull(AppDriver.find(view, MOBILE));
        assertNotNull(AppDriver.find(view, "Silver"));
        assertNotNull(AppDriver.find(view, "Change password"));
        assertNotNull(AppDriver.find(view, "Invite friends"));

        EditProfileFragment edit = openEditProfile();
        View form = edit.requireView();
        assertEquals("Karimi", ((RippleValidatorEditText) form.findViewById(R.id.fragment_edit_profile_family)).getText().toString());
        TextView birthDate = form.findViewById(R.id.fragment_edit_profile_birthDate);
        // With no birth date, the field stays empty and shows the select-birth-date hint.
        assertEquals("", birthDate.getText().toString());
        assertEquals(main.getString(R.string.select_birth_date), birthDate.getHint().toString());
        type(form, R.id.fragment_edit_profile_name, "Sahar");
        type(form, R.id.fragment_edit_profile_address, "12 Vali Asr St, Tehran");
        type(form, R.id.fragment_edit_profile_email, "sahar@example.com");
        AppDriver.click(form.findViewById(R.id.button_update_profile));
        AppDriver.idle(1500);

        // The update request must carry the edited name and email and leave BirthDate out
        // altogether, since none was picked. A dialog then confirms the update.
        JsonObject sent = ClubServer.getReceived("MasterData/icrmUpdateUser").get(0);
        assertEquals("Sahar", sent.get("Firstname").getAsString());
        assertEquals("sahar@example.com", sent.get("Email").getAsString());
        assertFalse(sent.has("BirthDate"));
        assertNotNull(AppDriver.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                main.getString(R.string.update_your_info)));
    }

    @Test
    public void emailIsVerifiedWithTheCodeSent() throws Exception {
        open();
        // Tapping verify sends the code at once, confirms it with a toast and moves to the second
        // step.
        AppDriver.click(profile.requireView().findViewById(R.id.fragment_profile_verify_email));
        assertEquals(main.getString(R.string.email_verification_code_has_send), ShadowToast.getTextOfLatestToast());
        VerifyEmailStep2Fragment step2 = AppDriver.shown(main, VerifyEmailStep2Fragment.class);

        // Submitting with no code is refused on the device with a toast.
        AppDriver.click(step2.requireView().findViewById(R.id.fragment_verify_email_submit_target));
        assertEquals(main.getString(R.string.please_enter_correct_validation_code), ShadowToast.getTextOfLatestToast());

        ((EditText) step2.requireView().findViewById(R.id.edittext_verify_code_code)).setText(ClubServer.getLastCode(MOBILE));
        // The code set just before is the last one ClubServer issued for the member's mobile.
        // Submitting it and waiting for the answer gives the success toast.
        AppDriver.click(step2.requireView().findViewById(R.id.fragment_verify_email_submit_target));
        AppDriver.idle(1000);
        assertEquals(main.getString(R.string.your_email_register_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editsAreCheckedBeforeSaving() throws Exception {
        open();
        View form = openEditProfile().requireView();
        // Each edit case fills the address and then breaks one field. An empty name is caught on
        // screen.
        type(form, R.id.fragment_edit_profile_address, "12 Vali Asr St, Tehran");
        type(form, R.id.fragment_edit_profile_name, "");
        AppDriver.click(form.findViewById(R.id.button_update_profile));
        assertNotNull(AppDriver.find(form, main.getString(R.string.name_can_not_empty)));

        type(form, R.id.fragment_edit_profile_name, "Sahar");
        type(form, R.id.fragment_edit_profile_email, "sahar-at-example");
        AppDriver.click(form.findViewById(R.id.button_update_profile));
        // A text without the form of an email address gets the email error.
        assertNotNull(AppDriver.find(form, main.getString(R.string.structure_email_is_false)));
        // Neither invalid submit produced an update request.
        assertTrue(ClubServer.getReceived("MasterData/icrmUpdateUser").isEmpty());
    }

    /** A national code that fails its check digit is shown as wrong and not saved. */
    @Test
    public void aWrongNationalCodeIsNotSaved() throws Exception {
        open();
        View form = openEditProfile().requireView();
        type(form, R.id.fragment_edit_profile_address, "12 Vali Asr St, Tehran");
        // The national code differs from the one SignUpTest accepts only in its last digit. After
        // waiting for any answer, the form shows the national-code error and no update is
        // recorded.
        type(form, R.id.fragment_edit_profile_nationalCode, "1234567890");
        AppDriver.click(form.findViewById(R.id.button_update_profile));
        AppDriver.idle(1500);
        assertNotNull(AppDriver.find(form, main.getString(R.string.national_code_is_false)));
        assertTrue(ClubServer.getReceived("MasterData/icrmUpdateUser").isEmpty());
    }
}
