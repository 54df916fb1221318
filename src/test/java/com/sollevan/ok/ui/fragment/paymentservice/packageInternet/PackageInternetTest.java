package com.sollevan.ok.ui.fragment.paymentservice.packageInternet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.sollevan.ok.R;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.paymentservice.packageInternet.main.InternetMainFragment;
import com.sollevan.ok.ui.fragment.services.main.MainServicesFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ClubServer;

/** Job 42: internet packages from the payment module's list, one page per operator, bought through it. */
@RunWith(RobolectricTestRunner.class)
public class PackageInternetTest {

    @After
    public void stop() {
        ClubRun.stop();
    }

    @Test
    public void packagesPerOperatorAndTheHandOverToThePaymentModule() throws Exception {
        FragmentActivity main = ClubRun.start();
        ((MainTabActivity) main).setCurrentItem(0);
        ClubRun.idle();
        ClubRun.click(ClubRun.shown(main, MainServicesFragment.class).getView().findViewById(R.id.fragment_main_service_recycler), "Internet packages");
        View screen = ClubRun.shown(main, InternetMainFragment.class).getView();
        // One page per operator, each showing its first package.
        ClubRun.waitUntil(() -> ClubRun.texts(screen).contains("1 GB daily"));
        assertTrue(ClubRun.texts(screen).containsAll(java.util.Arrays.asList("Talia", "Rightel", "Irancell", "Hamrah-e Aval", "2 GB weekly", "3 GB weekly")));

        // A mistake: a number too short for a mobile.
        EditText mobile = screen.findViewById(R.id.fragment_charge_edit_text_mobile_number);
        mobile.setText("0912345");
        ClubRun.click(screen, "1 GB daily");
        assertEquals("Check phone number", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ClubServer.getReceived("CanUsePaymentCredit").size());

        mobile.setText("09127654321");
        ClubRun.click(screen, "1 GB daily");
        ClubRun.waitUntil(() -> main.findViewById(R.id.charge_payment_snackbar_button_ok) != null);
        View snack = (View) main.findViewById(R.id.charge_payment_snackbar_main_ll).getParent();
        assertTrue(ClubRun.texts(snack).containsAll(java.util.Arrays.asList("09127654321", "1 GB daily", "Pay with 1,200 points", "Pay from your wallet")));
        main.findViewById(R.id.charge_payment_snackbar_button_ok).performClick();
        ClubRun.waitUntil(() -> ClubServer.getReceived("SavePayment").size() == 1);
        assertEquals(9000, ClubServer.getReceived("SavePayment").get(0).get("Amount").getAsInt());
        assertEquals(919, ClubServer.getReceived("SavePayment").get(0).get("PaymentProvider").getAsInt());
        // The payment module takes the package; it stops at the merchant number the code gives it.
        ClubRun.waitUntil(() -> "شماره پذیرندگی صحیح نیست.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("شماره پذیرندگی صحیح نیست.", ShadowToast.getTextOfLatestToast());
    }
}
