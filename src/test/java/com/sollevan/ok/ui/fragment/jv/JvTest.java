/*
 * Drives the merchant tools against the stub server. Each test starts from a fresh install, goes
 * through the first-run screens to the club tab, opens the profile's merchant item and picks the
 * first venture, then works one tool. A @Before step stores a logged-in merchant by calling the
 * contact-info endpoint directly through Retrofit and saving the result the way the login would.
 * The private helpers share the AppDriver instance and the main activity field. They advance the
 * driven clock in small steps and poll for texts, toasts or fragments, failing with an assertion
 * after a bounded number of tries.
 */
package com.sollevan.ok.ui.fragment.jv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.filter.AppSettings;
import app.repository.UserRepository;

import com.github.mikephil.charting.charts.BarChart;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sollevan.ok.R;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.jv.dashboard.JvDashboardFragment;
import com.sollevan.ok.ui.fragment.jv.dashboardChart.DashboardChartFragment;
import com.sollevan.ok.ui.fragment.jv.filter.JvFilterFragment;
import com.sollevan.ok.ui.fragment.jv.identifyWithSms.IdentifyWithSmsFragment;
import com.sollevan.ok.ui.fragment.jv.returnSale.ReturnSaleFragment;
import com.sollevan.ok.ui.fragment.jv.saleRegister.SaleRegisterFragment;
import com.sollevan.ok.ui.fragment.jv.scan.JvScanFragment;
import com.sollevan.ok.ui.fragment.jv.transaction.main.TransactionMainFragment;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import server.ClubServer;

/** Job 36: a merchant opens the JV tools from the profile menu of the club tab and works with them. */
@RunWith(RobolectricTestRunner.class)
public class JvTest {

    /**
     * Driver output goes to a null stream, so its log is thrown away.
     */
    private final AppDriver app = new AppDriver(new PrintStream(OutputStream.nullOutputStream()));
    /**
     * Set by openDashboard and read by every other helper, so openDashboard has to run first in
     * each test.
     */
    private MainTabActivity main;

    /**
     * The server rule resets to a fresh install, which is why openDashboard must get through the
     * first-run screens.
     */
    @Rule
    public final TestRule server = AppDriver.server(AppDriver::freshInstall);

    @Before
    public void logIn() throws Exception {
        // The merchant is stored as the one-time-code login stores the contact the server returns.
        User user = new Retrofit.Builder().baseUrl(ClubServer.getUrl()).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(MasterDataApi.class)
                .iCRMGetContactInfo(RequestBody.create(MediaType.parse("application/json"), "{}")).blockingFirst().Data;
        // The contact, the venture data and the JWT are each stored in turn, as the login keeps
        // them.
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(user);
        AppSettings.getInstance().saveJvData(user.getWelriTiaUserInfo());
        AppSettings.getInstance().setJwtToken(user.getJwtToken());
    }

    @Test
    public void merchantFromTheProfileMenuRegistersASale() {
        openDashboard();
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("Sara's Bakery", "Main branch", "User: Sara Amini")));

        // This customer has no special points at the venture, so the sale is worked out from the total.
        ClubServer.setAnswer("PointManagement/GetSpecialPointContact",
                "{\"Success\": true, \"Message\": \"\", \"SuccessStatus\": 0, \"Data\": {\"SpecialPointContactList\": []}}");
        View sale = identify("Sale", SaleRegisterFragment.class);
        waitFor("Reza Tehrani");
        ((EditText) sale.findViewById(R.id.edittext_total_price)).setText("1000000");
        // Refresh asks the server for the maximum points usable on the entered total; the request
        // it records is checked below.
        click(sale.findViewById(R.id.btn_refresh));
        // The server's maximum of 300 points is used at once; 85 points are earned.
        waitFor("85");
        assertTrue(app.texts().contains("300"));
        // The points a sale may use are the identified customer's, not the merchant's.
        assertEquals("c-200310", ClubServer.getReceived("SaleManagement/GetMaximumConsumptionRatePoint").get(0).get("ContactId").getAsString());
        click(sale.findViewById(R.id.button_register_sale));
        waitFor("The sale is registered");
        assertTrue(app.tap("OK"));
        app.runFor(500);
        assertFalse(shown(SaleRegisterFragment.class) || shown(JvScanFragment.class));
        assertTrue(shown(JvDashboardFragment.class));
    }

    @Test
    public void returnNeedsTheTrackingCodeAndAtMostTheInvoiceTotal() {
        openDashboard();
        View ret = identify("Return", ReturnSaleFragment.class);
        // Refresh with an empty tracking code is refused with a toast.
        click(ret.findViewById(R.id.btn_refresh));
        toastIs(main.getString(R.string.enter_trace_code));

        ((EditText) ret.findViewById(R.id.edittext_tracking_code)).setText("TRK-5521");
        click(ret.findViewById(R.id.btn_refresh));
        // F-1042 is the invoice the stub returns for the tracking code entered above.
        waitFor("F-1042");
        // The invoice total is 850,000: more is refused, less is registered.
        ((EditText) ret.findViewById(R.id.edittext_return_price)).setText("900000");
        click(ret.findViewById(R.id.button_return_sale));
        app.runFor(500);
        toastIs(main.getString(R.string.return_amount_exceeded));
        ((EditText) ret.findViewById(R.id.edittext_return_price)).setText("200000");
        click(ret.findViewById(R.id.button_return_sale));
        waitFor("The return is registered");
        assertTrue(app.tap("OK"));
        app.runFor(500);
        assertFalse(shown(ReturnSaleFragment.class));
    }

    @Test
    public void reportsChartAndFilterOfTheDashboard() throws Exception {
        openDashboard();
        View dashboard = view(JvDashboardFragment.class);
        click(dashboard.findViewById(R.id.fragment_jv_dashboard_sale_report));
        RecyclerView list = view(TransactionMainFragment.class).findViewById(R.id.fragment_sale_list_list);
        // Polls up to 50 times at 100 ms until the adapter holds both transactions.
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            app.runFor(100);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // Back returns to the dashboard whose view was captured above, so its toolbar icons can
        // still be clicked.
        main.onBackPressed();

        click(dashboard.findViewById(R.id.imageview_dashbord_toolbar_chart));
        BarChart money = view(DashboardChartFragment.class).findViewById(R.id.barChart_dashboard_chart_financial);
        for (int i = 0; i < 50 && money.getData() == null; i++) {
            app.runFor(100);
        }
        // One bar a measure, summed over the three months the server gives: the first is the total.
        assertEquals(4, money.getData().getDataSetCount());
        // 4,200,000 + 6,100,000 + 9,800,000 = 20,100,000, with a tolerance of 1 for float
        // rounding.
        assertEquals(4200000f + 6100000f + 9800000f, money.getData().getDataSetByIndex(0).getValues().get(0).getY(), 1f);
        main.onBackPressed();

        // The filter refuses a range that starts after it ends, and stays open.
        ImageView filterIcon = dashboard.findViewById(R.id.imageview_dashbord_toolbar_filter);
        click(filterIcon);
        View filter = view(JvFilterFragment.class);
        click(filter.findViewById(R.id.lineaarLayout_dashboard_filter_fromDate));
        // Index 2 is the year wheel, and one step up moves the start of the range later.
        turnWheel(2, 1);
        click(filter.findViewById(R.id.btn_dashboard_filter));
        waitFor(main.getString(R.string.start_date_before_end_date));
        assertTrue(app.tap("OK"));
        assertTrue(shown(JvFilterFragment.class));
        // From the first of this month, at the start of the day, to now is a filter of its own.
        click(filter.findViewById(R.id.lineaarLayout_dashboard_filter_fromDate));
        // Turning the year back one step restores the start before the filter is applied.
        turnWheel(2, -1);
        click(filter.findViewById(R.id.btn_dashboard_filter));
        assertFalse(shown(JvFilterFragment.class));
        // Robolectric's shadow records which resource the drawable was made from, so the filled
        // filter icon can be compared by its id.
        assertEquals(R.drawable.vector_icon_filter_full, shadowOf(filterIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void customerIdentifiedByScannedCodeOrSentSms() throws Exception {
        openDashboard();
        // The camera permission is granted up front so the scanner dialog opens without asking.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(app.tap("Sale"));
        app.runFor(500);
        View scan = view(JvScanFragment.class);
        // A customer's discount code is read from its code and applied at this venture.
        assertTrue(app.tap("Scan discount code"));
        scanned("{\"Code\": \"D-7731\", \"ContactId\": \"c-200310\"}");
        waitFor("The discount code is applied");
        assertTrue(app.tap("OK"));
        // A scanned customer code needs "guid--code"; anything else is an illegal code.
        assertTrue(app.tap("Scan customer code"));
        scanned("48291");
        waitFor(main.getString(R.string.illegal_code));
        assertTrue(app.tap("OK"));
        assertTrue(app.tap("Scan customer code"));
        scanned("a1b2--48291");
        waitFor("Reza Tehrani");
        // With special points left at the venture the sale screen offers them: how many (120), for how
        // much (250,000), in the Persian digits of the language chosen.
        waitFor("Amount of special point: ۱۲۰ points usable, for a discount of up to ۲۵۰,۰۰۰ Rials");
        // Back and 500 ms leave the sale screen before the SMS option is looked for.
        main.onBackPressed();
        app.runFor(500);

        assertTrue(app.tap("Send code by SMS"));
        app.runFor(1000);
        View sms = view(IdentifyWithSmsFragment.class);
        click(sms.findViewById(R.id.fragment_identify_with_sms_send_verify_code));
        // Sending before a country is chosen gives a dialog and sends no request.
        waitFor("Select country first");
        assertTrue(app.tap("OK"));
        click(sms.findViewById(R.id.fragment_identify_with_sms_country_target));
        app.runFor(500);
        assertTrue(app.tap("Iran"));
        ((RippleValidatorEditText) sms.findViewById(R.id.fragment_identify_with_sms_number)).getEditText().setText("9127654321");
        click(sms.findViewById(R.id.fragment_identify_with_sms_send_verify_code));
        toastIs(main.getString(R.string.message_sent));
        assertFalse(shown(IdentifyWithSmsFragment.class));
    }

    /** From the first run to the club tab, the profile, its merchant item and the first of two ventures. */
    private void openDashboard() {
        // Queues the first-run answers for the driver to use in order as prompts appear: country,
        // Iran, submit, then three swipes.
        app.input("Country", "Iran", "Submit", "swipe", "swipe", "swipe");
        app.start();
        main = (MainTabActivity) app.runUntil(MainTabActivity.class, 60000);
        ((ViewPager) main.findViewById(R.id.activity_dashboard_view_pager)).setCurrentItem(2);
        app.runFor(500);
        click(main.findViewById(R.id.profile_panel));
        waitFor("Merchant tools");
        assertTrue(app.tap("Merchant tools"));
        waitFor("Sara's Bakery North");
        // Picks the first of the two ventures; the assert below checks that the settings now hold
        // its id.
        assertTrue(app.tap("Sara's Bakery"));
        waitFor("Calculate range");
        assertEquals("jv-2001", AppSettings.getInstance().getSelectedJv().getWelriTiaId());
    }

    /** Opens the scan screen from the dashboard button and identifies the customer by mobile and code. */
    private View identify(String button, Class<? extends Fragment> next) {
        // The button text chooses Sale or Return; both go through the same scan screen, where the
        // mobile and code are typed in by hand.
        assertTrue(app.tap(button));
        app.runFor(500);
        View scan = view(JvScanFragment.class);
        assertTrue(app.tap("Enter mobile and code"));
        ((EditText) scan.findViewById(R.id.edittext_verification_code_sale)).setText("48291");
        ((RippleValidatorEditText) scan.findViewById(R.id.edittext_verification_mobile_sale)).getEditText().setText("09127654321");
        click(scan.findViewById(R.id.button_verification));
        // Waits up to 50 steps of 100 ms for the target screen; view then fails the test if that
        // screen never gets a view.
        for (int i = 0; i < 50 && !shown(next); i++) {
            app.runFor(100);
        }
        return view(next);
    }

    /** Turns a wheel (0 day, 1 month, 2 year) of the shown date picker by some steps and confirms it. */
    private void turnWheel(int wheel, int steps) throws Exception {
        // 300 ms lets the date dialog appear, then its wheels are gathered from the latest
        // dialog's view tree in depth-first order.
        app.runFor(300);
        List<NumberPicker> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        NumberPicker picker = wheels.get(wheel);
        // The change listener is read from its private field by reflection and called with the old
        // and new values, so the dialog hears of the change as it would from a scroll.
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        int old = picker.getValue();
        picker.setValue(old + steps);
        ((NumberPicker.OnValueChangeListener) listener.get(picker)).onValueChange(picker, old, old + steps);
        // The positive button confirms the date and closes the dialog.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * A depth-first walk that gathers number pickers in view order; it does not search inside a
     * picker's own children.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** What the camera would read: the scanner view's decoder hands the text on. */
    private void scanned(String text) throws Exception {
        // Lets the scan dialog open; the barcode view is found inside the latest dialog.
        app.runFor(500);
        DecoratedBarcodeView scanner = ShadowDialog.getLatestDialog().findViewById(R.id.fragment_bill_scanner_barcode);
        // The barcode view's private callback is read by reflection so a result can be delivered
        // without a camera, as a QR code holding the given text.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        // This sleep passes 1100 ms of real time, not driven time, before the result is delivered.
        Thread.sleep(1100);
        ((BarcodeCallback) callback.get(scanner.getBarcodeView()))
                .barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    /** Presses a control and lets the screen answer (a bound control takes one press a frame). */
    private void click(View control) {
        // After each press, 300 ms lets the click handler and any screen change run before the
        // next step.
        AppDriver.onScreen(control).performClick();
        app.runFor(300);
    }

    private void toastIs(String text) {
        // Polls up to 50 times at 100 ms for the latest toast to equal the text; the final assert
        // then shows both texts if they differ.
        for (int i = 0; i < 50 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            app.runFor(100);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Matches by prefix, so waitFor("85") is also satisfied by any longer text that begins with
     * 85. It gives up after 100 tries at 100 ms and lists the texts on screen in the error.
     */
    private void waitFor(String text) {
        for (int i = 0; i < 100; i++) {
            for (String shown : app.texts()) {
                if (shown.startsWith(text)) {
                    return;
                }
            }
            app.runFor(100);
        }
        throw new AssertionError("Not shown: " + text + " in " + app.texts());
    }

    /**
     * True only for a fragment of that type whose isVisible holds, so one that is hidden or has no
     * view does not count.
     */
    private boolean shown(Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike shown, this needs only a created view, not visibility; it retries 50 times at 100 ms
     * and then fails, naming the fragment type.
     */
    private View view(Class<? extends Fragment> type) {
        for (int i = 0; i < 50; i++) {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    return fragment.getView();
                }
            }
            app.runFor(100);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }
}
