package com.sollevan.ok.ui.fragment.paymentservice.packageInternet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.club.ClubRun;
import com.sollevan.ok.ui.fragment.paymentservice.packageInternet.buy.PackageInternetBuyModel;
import com.sollevan.ok.ui.fragment.paymentservice.packageInternet.buy.PackageInternetFragment;
import com.sollevan.ok.ui.fragment.paymentservice.packageInternet.main.InternetMainFragment;
import com.sollevan.ok.ui.fragment.services.main.MainServicesFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ClubServer;

/** Job 42: internet packages from the payment module's list, one page per operator, bought through it. */
@RunWith(RobolectricTestRunner.class)
public class PackageInternetTest {

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void packagesPerOperatorAndTheHandOverToThePaymentModule() throws Exception {
        FragmentActivity main = ClubRun.start();
        View screen = openPackages(main);
        // One page per operator with its packages; the club adds Talia's, which has none.
        AppDriver.waitFor(() -> AppDriver.texts(screen, true).contains("20 GB, one month"));
        assertTrue(AppDriver.texts(screen, true).containsAll(java.util.Arrays.asList("Talia", "Rightel", "Irancell", "Hamrah-e Aval", "1 GB, one day", "5 GB, one week", "2 GB, one day", "30 GB, one month", "3 GB, one week")));

        // A mistake: a number too short for a mobile.
        EditText mobile = screen.findViewById(R.id.fragment_charge_edit_text_mobile_number);
        mobile.setText("0912345");
        AppDriver.click(screen, "1 GB, one day");
        assertEquals("Check phone number", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ClubServer.getReceived("CanUsePaymentCredit").size());

        mobile.setText("09127654321");
        AppDriver.click(screen, "1 GB, one day");
        AppDriver.waitFor(() -> main.findViewById(R.id.charge_payment_snackbar_button_ok) != null);
        View snack = (View) main.findViewById(R.id.charge_payment_snackbar_main_ll).getParent();
        assertTrue(AppDriver.texts(snack).containsAll(java.util.Arrays.asList("09127654321", "1 GB, one day", "Pay with your points (380)", "Pay from your wallet (120,000 rials)")));
        AppDriver.click(main.findViewById(R.id.charge_payment_snackbar_button_ok));
        AppDriver.waitFor(() -> ClubServer.getReceived("SavePayment").size() == 1);
        assertEquals(25000, ClubServer.getReceived("SavePayment").get(0).get("Amount").getAsInt());
        assertEquals(919, ClubServer.getReceived("SavePayment").get(0).get("PaymentProvider").getAsInt());
        // The payment module takes the package; it stops at the merchant number the code gives it.
        AppDriver.waitFor(() -> "شماره پذیرندگی صحیح نیست.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("شماره پذیرندگی صحیح نیست.", ShadowToast.getTextOfLatestToast());

        // The operator's durations: all, daily, weekly, monthly; picking monthly leaves the monthly package.
        AppDriver.texts(screen);
        android.widget.Spinner durations = (android.widget.Spinner) AppDriver.inRow(screen, "20 GB, one month", R.id.fragment_package_internet_spinner);
        assertEquals(4, durations.getCount());
        durations.setSelection(3);
        AppDriver.idle();
        View page = (View) durations.getParent();
        assertTrue(AppDriver.texts(page).contains("20 GB, one month"));
        assertFalse(AppDriver.texts(page).contains("1 GB, one day"));

        AppDriver.click(page, "20 GB, one month");
        AppDriver.waitFor(() -> main.findViewById(R.id.charge_payment_snackbar_button_with_credit_ll) != null);
        // Paid from the wallet this time.
        AppDriver.click(main.findViewById(R.id.charge_payment_snackbar_button_with_credit_ll));
        AppDriver.waitFor(() -> ClubServer.getReceived("SavePayment").size() == 2);
        assertTrue(ClubServer.getReceived("SavePayment").get(1).get("UseWalletCharge").getAsBoolean());
        assertEquals(250000, ClubServer.getReceived("SavePayment").get(1).get("Amount").getAsInt());

        // With points: the receipt shows the package's amount and no charge PIN; Close closes it.
        ClubServer.setPaid(true);
        AppDriver.click(page, "20 GB, one month");
        AppDriver.waitFor(() -> main.findViewById(R.id.charge_payment_snackbar_button_with_score_ll) != null);
        AppDriver.click(main.findViewById(R.id.charge_payment_snackbar_button_with_score_ll));
        View pass = AppDriver.dialogWith("Cancel");
        ((EditText) pass.findViewById(R.id.dialog_enter_pass_et)).setText("1234");
        AppDriver.click(pass.findViewById(R.id.dialog_enter_pass_apply));
        View receipt = AppDriver.dialogWith("731204558812");
        // The points pay for the package on the number typed on this screen.
        assertEquals("09127654321", ClubServer.getReceived("UsePaymentCredit").get(0).get("TargetMobile").getAsString());
        assertTrue(AppDriver.texts(receipt).toString(), AppDriver.texts(receipt).contains("250،000 Rials"));
        assertFalse(AppDriver.texts(receipt).contains("1234 5678 9012 3456"));
        AppDriver.click(receipt.findViewById(R.id.dialog_success_payment_close));
        assertFalse(AppDriver.dialogTexts().contains("731204558812"));
    }

    @Test
    public void theContactIconPicksAMobileWithoutItsSpacesAndDashes() throws Exception {
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        FragmentActivity main = ClubRun.start();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        View screen = openPackages(main);
        AppDriver.click(screen.findViewById(R.id.fragment_charge_image_view_contact));
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertNotNull("No contact picker opened", picker);
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // The picker answers with the contact chosen; its mobile is stored as "0912 765-4321".
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        AppDriver.idle();
        assertEquals("09127654321", ((EditText) screen.findViewById(R.id.fragment_charge_edit_text_mobile_number)).getText().toString());
    }

    @Test
    public void mobileNumbersInLocalOrInternationalForm() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        assertTrue(PackageInternetFragment.validateNumber(context, "09121234567"));
        assertTrue(PackageInternetFragment.validateNumber(context, "+989121234567"));
        assertFalse(PackageInternetFragment.validateNumber(context, "9121234567"));
        assertFalse(PackageInternetFragment.validateNumber(context, "0912 123 4567"));
        assertFalse(PackageInternetFragment.validateNumber(context, null));

        FragmentActivity main = ClubRun.start();
        View screen = openPackages(main);
        // A number in international form is kept in the local form.
        ((EditText) screen.findViewById(R.id.fragment_charge_edit_text_mobile_number)).setText("+989127654321");
        assertEquals("09127654321", PackageInternetBuyModel.phoneNumber);
    }

    /** The Services tab's "Internet packages": its screen. */
    private static View openPackages(FragmentActivity main) {
        ((MainTabActivity) main).setCurrentItem(0);
        AppDriver.idle();
        AppDriver.click(AppDriver.row(AppDriver.shown(main, MainServicesFragment.class).getView().findViewById(R.id.fragment_main_service_recycler), "Internet packages"));
        return AppDriver.shown(main, InternetMainFragment.class).getView();
    }

    /** The phone's contacts: contact 7, whose mobile is stored with a space and a dash. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (uri.toString().startsWith(Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{Phone.NUMBER, Phone.TYPE});
                phones.addRow(new Object[]{"0912 765-4321", Phone.TYPE_MOBILE});
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            contact.addRow(new Object[]{7, "Reza Karimi"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
