package com.sollevan.ok.ui.fragment.identifiaction;

import static com.sollevan.ok.start.AppDriver.dialogTexts;
import static com.sollevan.ok.start.AppDriver.waitFor;
import static com.sollevan.ok.ui.fragment.more.MoreMenu.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.utility.UserSessionManager;

import com.sollevan.ok.R;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.more.MoreMenu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ClubServer;

@RunWith(RobolectricTestRunner.class)
public class IdentificationTest {

    @Rule
    public final TestRule server = AppDriver.server(() -> MoreMenu.startLoggedIn("09120000035"));

    @Test
    public void showsTheCodeAsTextQrAndBarcode() throws Exception {
        MainTabActivity activity = MoreMenu.open("My identification code");
        assertTrue(top(activity) instanceof IdentificationFragment);
        View screen = top(activity).requireView();
        TextView code = screen.findViewById(R.id.customTextView_fr_identifiaction_code);
        waitFor(() -> code.getText().toString().endsWith("5817342"));
        assertEquals(activity.getString(R.string.identification_code) + " 5817342", code.getText().toString());
        assertEquals("09120000035", ((TextView) screen.findViewById(R.id.tv_mobile)).getText().toString());
        ImageView barcode = screen.findViewById(R.id.imageView_fr_identifiaction_barcode);
        waitFor(() -> barcode.getDrawable() != null);
        assertNotNull(((ImageView) screen.findViewById(R.id.imageView_fr_identifiaction_qrcod)).getDrawable());
    }

    /** A refused request shows the server's message and is not sent again unasked. */
    @Test
    public void aRefusalIsShownAndNotResent() throws Exception {
        ClubServer.setAnswer("SaleManagement/RequestCustomerIdentificationCode", "{\"Success\": false, \"SuccessStatus\": 0, \"Message\": \"No code can be given now\"}");
        MoreMenu.open("My identification code");
        waitFor(() -> dialogTexts().contains("No code can be given now"));
        AppDriver.idle(2000);
        assertEquals(1, ClubServer.getReceived("SaleManagement/RequestCustomerIdentificationCode").size());
    }

    @Test
    public void aGuestIsAskedToLogIn() throws Exception {
        UserSessionManager.getInstance().logoutUser();
        MainTabActivity activity = MoreMenu.open("My identification code");
        assertTrue(top(activity) instanceof IdentificationFragment);
        String guest = activity.getString(R.string.you_are_guest);
        waitFor(() -> dialogTexts().contains(guest));
        assertTrue(dialogTexts().contains(guest));
    }
}
